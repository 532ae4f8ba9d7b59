/*
 * Hosts four order-list pages for one order type behind a tab strip, using the same construction
 * as the fresh-order screen. initView takes order_type from the arguments, creates an
 * OrderListFragment for each tab and hands them to MyFragmentPagerAdapter. It then calls
 * initIndicator to make the tab strip and the pager follow each other. setPageCurrentItem lets the
 * owner switch tabs and reload that tab's list once initView has set up the adapter.
 */
package com.tx.wljy.shopping.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

/**
 * 医药订单列表
 */

public class MedicalOrderFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> titleList;
    /**
     * Stays null until initView, and setPageCurrentItem checks it to skip the refresh before that.
     */
    private MyFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Order type read from the arguments and handed unchanged to each page.
     */
    private int order_type = 0;

    /**
     * The order type goes into the arguments, which survive when the system recreates the
     * fragment.
     */
    public static MedicalOrderFragment newInstance(int orderType) {
        MedicalOrderFragment fragment = new MedicalOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments is non-null only when the fragment came from newInstance, which this line
        // relies on.
        order_type = getArguments().getInt("order_type");
        // The strip counts this array's entries while the pager counts the four pages below, so
        // they match only while the array has four entries.
        titleList = Arrays.asList(getResources().getStringArray(R.array.shopping_one));
        // The first argument numbers the tabs 1 to 4, and the second is the same order type for
        // every tab.
        fragmentList.add(OrderListFragment.newInstance(1, order_type));
        fragmentList.add(OrderListFragment.newInstance(2, order_type));
        fragmentList.add(OrderListFragment.newInstance(3, order_type));
        fragmentList.add(OrderListFragment.newInstance(4, order_type));
        // ViewPager retains this many pages on either side of the current one. Four pages are at
        // most three apart, so every page stays alive after creation.
        mViewPager.setOffscreenPageLimit(4);
        fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Runs after titleList is set, because the navigator adapter reads the titles from it.
        initIndicator();
        mViewPager.setCurrentItem(0);

    }
    /**
     * Switches to a position from 0 to 3 and then reloads that page's list. The cast holds because
     * initView adds only OrderListFragments. For example, position 0 shows the first tab and
     * refreshes the fragment built with 1.
     */
    public void setPageCurrentItem(int position){
        mViewPager.setCurrentItem(position);
        if(fragmentPagerAdapter!=null) {
            OrderListFragment orderListFragment = (OrderListFragment) fragmentPagerAdapter.getItem(position);
            orderListFragment.startRefresh();
        }
    }
    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_community_fragment;
    }


    public void initIndicator() {
        // The hex value's alpha of 00 leaves the strip background fully transparent.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode divides the full width evenly among the titles rather than scrolling them.
        commonNavigator.setAdjustMode(true  );
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 before initView fills titleList, and the strip then has no tabs.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                // Converting 14 from px to px returns 14 unchanged, so each title is 14dp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects that page in the pager, and the listener added below then
                        // moves the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width from the next lines
                // instead of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(mContext, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(mContext, 1));
                indicator.setColors(mContext.getResources().getColor(R.color.mainColor));

                return indicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Passing each pager callback on to the strip keeps the highlighted tab and underline
        // following swipes as well as taps.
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
