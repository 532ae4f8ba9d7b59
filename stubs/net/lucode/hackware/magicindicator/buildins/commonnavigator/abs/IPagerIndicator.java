/* Stand-in for MagicIndicator (net.lucode.hackware, not served): tab titles bound to a ViewPager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * MagicIndicator passes an index.
 */
public interface IPagerIndicator {
    /** marks the selected title */
    void onPageSelected(View selectedTitle);
}
