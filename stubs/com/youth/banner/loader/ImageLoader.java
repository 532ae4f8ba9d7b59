/* Stand-in for youth banner (com.youth.banner, not served): an image pager that turns by itself and reports clicks by position. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
