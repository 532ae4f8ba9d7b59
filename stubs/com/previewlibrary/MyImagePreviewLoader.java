/* Stand-in for previewlibrary (com.previewlibrary, not served): the app only sets its image loader at start. */
package com.previewlibrary;

public class MyImagePreviewLoader {
}
