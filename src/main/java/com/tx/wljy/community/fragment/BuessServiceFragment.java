/*
 * Hosts four swipeable pages under a tab strip: three BuessServiceListFragment pages built with
 * types 3, 4 and 5, then one NearBuessServiceListFragment. initView loads the tab titles from a
 * string array, fills the page list and sets the ViewPager adapter, then calls initIndicator,
 * which builds a MagicIndicator navigator from the same titles. The two widgets are kept in step
 * both ways: tapping a title moves the pager, and the pager's scroll and selection events are
 * forwarded to the indicator. Titles and pages are paired by index, so their order must match.
 */
package com.tx.wljy.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.utils.DensityUtil;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BuessServiceFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Filled once in initView; a title tap at index i opens the page at the same index here.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Set in initView before initIndicator runs; the navigator adapter reads its size and entries.
     */
    private List<String> titleList;


    public static BuessServiceFragment newInstance() {
        BuessServiceFragment buessServiceFragment = new BuessServiceFragment();
        return buessServiceFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_community_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // This array's length drives the tab count, independently of the four pages added below.
        titleList = Arrays.asList(getResources().getStringArray(R.array.community_three));
        fragmentList.add(BuessServiceListFragment.newInstance(3));
        fragmentList.add(BuessServiceListFragment.newInstance(4));
        fragmentList.add(BuessServiceListFragment.newInstance(5));
        fragmentList.add(NearBuessServiceListFragment.newInstance());
        // A limit of 4 exceeds the three neighbours any of the four pages can have, so the pager
        // keeps every page alive instead of destroying and recreating them while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList));
        initIndicator();
        // Requests the first page once the indicator and its page listener are in place.
        mViewPager.setCurrentItem(0);
    }

    public void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titleList is null, so the navigator shows no tabs rather than
                // failing.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // index is final so the click handler can capture it; tapping a title jumps the
                // pager to that same position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below rather than
                // matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                linePagerIndicator.setLineWidth(DensityUtil.Dp2Px(mContext, 30));
                linePagerIndicator.setLineHeight(DensityUtil.Dp2Px(mContext, 1));
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.mainColor));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwarding all three pager callbacks lets the indicator follow swipes in progress, not
        // only final selections.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
