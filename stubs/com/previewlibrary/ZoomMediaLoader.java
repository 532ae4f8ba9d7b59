/* Stand-in for previewlibrary (com.previewlibrary, not served): the app only sets its image loader at start. */
package com.previewlibrary;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private MyImagePreviewLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The loader is only kept; this stub shows no previews, unlike previewlibrary.
     */
    public void init(MyImagePreviewLoader loader) {
        this.loader = loader;
    }
}
