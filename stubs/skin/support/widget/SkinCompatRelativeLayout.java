/* Stand-in for skin-support (skin.support, not served): the members the app calls; no skins are loaded. */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Applies no skin, unlike skin-support's own layout.
 */
public class SkinCompatRelativeLayout extends RelativeLayout {
    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
