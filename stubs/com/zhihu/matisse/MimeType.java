/* Stand-in for Matisse (com.zhihu.matisse, not served): picking images returns those of the folder named by the setting wljy.pick.dir (system property or WLJY_PICK_DIR), through the same result intent. */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
