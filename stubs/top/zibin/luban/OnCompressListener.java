/* Stand-in for Luban (top.zibin.luban, not served): compresses images for real with Bitmap.compress, off the main thread, reporting on it. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
