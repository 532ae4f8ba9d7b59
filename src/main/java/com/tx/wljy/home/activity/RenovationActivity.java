/*
 * Shows three PropertyListFragment tabs in a ViewPager with a MagicIndicator tab strip above it.
 * propertyId comes from the intent; tab titles come from the renovation string array, and each
 * fragment is built with its own code string and its tab title. initData must fill titleList
 * before initIndicator runs because the navigator adapter reads it. Tab clicks move the pager, and
 * pager events are forwarded back so the strip follows swipes.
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
 * 装修维修
 */
public class RenovationActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<String> titleList;
    /**
     * Fragments are added in the same order as titleList; the pager adapter pairs them by index.
     */
    private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    private String propertyId = "";
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passed unchanged to every tab fragment; it is null when the extra is absent.
        propertyId = getIntent().getStringExtra("propertyId");
        titleView.setTitle("装修维修");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Must hold at least three titles, or the get(2) below throws.
        titleList = Arrays.asList(getResources().getStringArray(R.array.renovation));

        // The tabs differ only in the code string ("13", "14", "15") and the title; the property
        // id and the value 1 are shared.
        fragmentList.add(PropertyListFragment.newInstance(propertyId, "13",1, titleList.get(0)));
        fragmentList.add(PropertyListFragment.newInstance(propertyId, "14",1, titleList.get(1)));
        fragmentList.add(PropertyListFragment.newInstance(propertyId, "15",1, titleList.get(2)));

        // A limit of 3 on each side keeps all three pages alive once created, so switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));

        // Runs last because the navigator adapter reads titleList.
        initIndicator();
    }

    public void initIndicator() {
        // The alpha byte is 00, so the strip background is fully transparent.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs while titleList is unset.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                simplePagerTitleView.setTextSize(14f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that tab's index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width rather than at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(RenovationActivity.this, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(RenovationActivity.this, 1));
                indicator.setColors(getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // Without this forwarding the indicator would not follow swipes or page changes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                mMagicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.clean_greening_activity;
    }
}
