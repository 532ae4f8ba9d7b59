/*
 * Shows the security and fire-protection page: a title bar whose left button closes the screen, a
 * ViewPager of four PropertyListFragment pages, and a MagicIndicator tab strip above it. initView
 * keeps the propertyId extra. initData builds the pages from the R.array.security titles and the
 * category codes 5 to 8. initIndicator then wires tabs and pager in both directions: tapping a tab
 * moves the pager, and the pager's scroll events are forwarded back so the tab highlight and
 * underline follow swipes.
 */
package com.tx.wljy.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.utils.DensityUtil;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MyFragmentPagerAdapter;
import com.tx.wljy.home.fragment.PropertyListFragment;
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
 * 示列 -安保消防
 */

public class SecurityActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Filled in initData. The pager adapter and the tabs index into it in step with titleList, so
     * both lists must keep the same order and length.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> titleList;
    /**
     * Replaced by the intent extra in initView. getStringExtra returns null when the caller passed
     * no propertyId, so the fragments may receive null rather than this empty default.
     */
    private String propertyId = ""; //物业公司id

    @Override
    protected int getLayoutId() {
        return R.layout.clean_greening_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        propertyId = getIntent().getStringExtra("propertyId");
        titleView.setTitle("安保消防");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Arrays.asList gives a fixed-size list backed by the resource array. The four get calls
        // below need at least four entries, and a shorter array throws IndexOutOfBoundsException.
        titleList = Arrays.asList(getResources().getStringArray(R.array.security));
        // Each page gets the same propertyId and the value 1 but its own category code, so tab 0
        // lists code 5, tab 1 code 6, and so on. The title passed along is the tab's own label.
        fragmentList.add(PropertyListFragment.newInstance(propertyId, "5", 1, titleList.get(0)));
        fragmentList.add(PropertyListFragment.newInstance(propertyId, "6", 1, titleList.get(1)));
        fragmentList.add(PropertyListFragment.newInstance(propertyId, "7", 1, titleList.get(2)));
        fragmentList.add(PropertyListFragment.newInstance(propertyId, "8", 1, titleList.get(3)));

        // With four pages, a limit of 4 pages on each side keeps every fragment alive, so
        // switching tabs never destroys and reloads a list.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        // Runs after titleList is filled, since the navigator adapter reads its size and entries.
        initIndicator();
    }

    public void initIndicator() {
        // An alpha of 00 makes the strip fully transparent, so the layout background shows
        // through.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll, which
        // fits a fixed set of four titles.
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
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per tab, so a tap on the third title selects page 2.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, with the 1dp
                // height and no vertical offset, rather than matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(SecurityActivity.this, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(SecurityActivity.this, 1));
                indicator.setColors(getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // The indicator does not observe the ViewPager by itself. Without these three forwards,
        // the highlight would stay put while the user swipes between pages.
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
