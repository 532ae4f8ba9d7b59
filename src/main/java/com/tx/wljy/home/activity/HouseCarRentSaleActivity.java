/*
 * Tabbed screen for house and vehicle rent and sale listings of one property: a ViewPager holds
 * four fragments, and a MagicIndicator above it shows the tab titles. initView reads the property
 * id and sets up the title bar. initData loads the titles, builds the fragments, attaches the
 * pager adapter and then calls initIndicator. Indicator and pager stay in step both ways: tapping
 * a title moves the pager, and pager scroll events are forwarded to the indicator.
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
import com.tx.wljy.home.fragment.CarRentSaleFragment;
import com.tx.wljy.home.fragment.HouseRentSaleFragment;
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
 * 房屋租售 车辆租售
 */
public class HouseCarRentSaleActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab titles from the house_rent_sale string array. The field is null until initData runs,
     * which is why the navigator's getCount checks it.
     */
    private List<String> titleList;
    /**
     * Page order is house type 1, house type 2, car type 1, car type 2. Tab title i is shown for
     * page i, so the string array must list its titles in that same order.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String propertyId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.clean_greening_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null when the extra is missing; passed unchanged to all four fragments.
        propertyId = getIntent().getStringExtra("propertyId");
        titleView.setTitle("房屋租售信息");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //Tab标题列表
        titleList = Arrays.asList(getResources().getStringArray(R.array.house_rent_sale));

        fragmentList.add(HouseRentSaleFragment.newInstance(1,propertyId));
        fragmentList.add(HouseRentSaleFragment.newInstance(2,propertyId));

        fragmentList.add(CarRentSaleFragment.newInstance(1,propertyId));
        fragmentList.add(CarRentSaleFragment.newInstance(2,propertyId));

        // With four pages and an offscreen limit of four, every page stays alive once created, so
        // switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        // Called after the pager adapter is set, so the indicator's titles and pages come from the
        // lists already filled above.
        initIndicator();
    }

    public void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index is the tab position; the click listener below captures it to select the
                // same pager page.
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                simplePagerTitleView.setTextSize(14);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line under the selected tab is a fixed 30dp by 1dp bar in the main color,
                // with no vertical offset.
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                //设置指示器线宽为固定值
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置指示器Y轴偏移
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                //设置指示器线性宽
                indicator.setLineWidth(DensityUtil.Dp2Px(HouseCarRentSaleActivity.this, 30));
                //设置指示器线性高度
                indicator.setLineHeight(DensityUtil.Dp2Px(HouseCarRentSaleActivity.this, 1));
                //设置指示器线性颜色
                indicator.setColors(getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // The navigator does not watch the pager itself. Every scroll, selection and state change
        // is forwarded here to keep the underline and highlighted title in step with swipes.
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
