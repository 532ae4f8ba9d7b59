/*
 * Shows the user's collections as five swipeable pages under a row of tab titles. initView loads
 * the tab labels from a string array and builds one CollectionFragment per page with arguments 1
 * to 5. It hands both lists to a pager adapter, then calls initIndicator to build the title bar.
 * The title bar and the ViewPager stay in sync in both directions: tapping a title moves the
 * pager, and pager callbacks move the indicator. Page position is the only key that links a title,
 * a fragment and a tab.
 */
package com.tx.wljy.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.utils.DensityUtil;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MyFragmentPagerAdapter;
import com.tx.wljy.mine.fragment.CollectionFragment;
import com.zk.titleView.TitleView;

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

/**
 * 我的收藏
 */
public class MineCollectionActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Filled once in initView with five pages; each list position is also the pager position and
     * the tab index used by the navigator.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Null until initView runs; the navigator's getCount checks for that and then reports zero
     * tabs.
     */
    private List<String> titleList;

    @Override
    protected int getLayoutId() {
        return R.layout.collection_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Entry i of the resource array labels page i, so the array order must follow the fragment
        // order below.
        titleList = Arrays.asList(getResources().getStringArray(R.array.mine_collection));

        // Each page is a CollectionFragment created with a different argument, 1 to 5, in page
        // order.
        fragmentList.add(CollectionFragment.newInstance(1));
        fragmentList.add(CollectionFragment.newInstance(2));
        fragmentList.add(CollectionFragment.newInstance(3));
        fragmentList.add(CollectionFragment.newInstance(4));
        fragmentList.add(CollectionFragment.newInstance(5));

        // With five pages, a limit of 5 keeps every other page attached, so switching tabs does
        // not destroy and rebuild a fragment.
        mViewPager.setOffscreenPageLimit(5);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
                titleList, fragmentList);
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // Must run after titleList is assigned, because the navigator adapter reads it for its
        // count and its labels.
        initIndicator();
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    public void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the indicator's width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so this sets
                // the text to 14 dip.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Changing the page also fires the page-change listener added below, and
                        // that listener moves the indicator line.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30 dp width set below rather than
                // spanning the whole title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(MineCollectionActivity.this, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(MineCollectionActivity.this, 1));
                indicator.setColors(getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Forwarding all three pager callbacks keeps the indicator in step with swipes. Without
        // this, the tabs would only reflect taps.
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
