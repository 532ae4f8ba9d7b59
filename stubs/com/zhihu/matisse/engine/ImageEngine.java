/* Stand-in for Matisse (com.zhihu.matisse, not served): picking images returns those of the folder named by the setting wljy.pick.dir (system property or WLJY_PICK_DIR), through the same result intent. */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
