/* Stand-in for MagicIndicator (net.lucode.hackware, not served): tab titles bound to a ViewPager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * No onEnter or onLeave.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
