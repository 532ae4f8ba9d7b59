package launcher;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: the app as Android starts it, under Robolectric. The activity is the
 * manifest's launcher or -Dlaunch.activity=CLASS, with -Dlaunch.extras=key=value,key=value as
 * string extras; the screen that the app ends on goes to target/screen.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppHost.startBackend();
        String extras = System.getProperty("launch.extras", "");
        Activity activity = AppHost.start(AppHost.intent(System.getProperty("launch.activity"),
                extras.isEmpty() ? new String[0] : extras.split("[,=]")));
        // Follows each activity the current one started, until one starts none.
        for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = AppHost.start(next); // the screen the app goes on to (LoginActivity when signed out) is the one shown
        }
        AppHost.dump(activity, new File("target"), "screen");
        System.out.println("started " + activity.getClass().getName() + "; screen written to target/screen.png and target/screen.txt");
    }
}
