/* Stand-in for skin-support (skin.support, not served): the members the app calls; no skins are loaded. */
package skin.support;

import android.app.Application;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {

    public static SkinCompatManager withoutActivity(Application application) {
        return new SkinCompatManager();
    }

    /**
     * Ignores the inflater, unlike skin-support.
     */
    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        return this;
    }

    /** the default skin: nothing to load */
    public void loadSkin() {
    }
}
