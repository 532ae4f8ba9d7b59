/* Stand-in for skin-support (skin.support, not served): the members the app calls; no skins are loaded. */
package skin.support.app;

public interface SkinLayoutInflater {
}
