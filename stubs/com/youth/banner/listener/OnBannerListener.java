/* Stand-in for youth banner (com.youth.banner, not served): an image pager that turns by itself and reports clicks by position. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
