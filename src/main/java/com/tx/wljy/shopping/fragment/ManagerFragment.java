/*
 * Shows two tabs, delivery addresses and invoices, in a swipeable pager with a tab strip. initView
 * builds an AddressListFragment and an InvoiceListFragment and attaches them through
 * MyFragmentPagerAdapter. initIndicator then links the strip and the pager, so that tapping a tab
 * moves the pager and swiping moves the strip.
 */
package com.tx.wljy.shopping.fragment;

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

/**
 * 收货地址与发票管理
 */

public class ManagerFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> titleList;


    public static ManagerFragment newInstance() {
        ManagerFragment fragment = new ManagerFragment();
        return fragment;
    }


    @Override
    protected void initView() {
        // Titles come from R.array.manager. The strip shows one tab per entry and the pager one
        // page per fragment below, so they line up only while the array has two entries.
        titleList = Arrays.asList(getResources().getStringArray(R.array.manager));
        fragmentList.add(AddressListFragment.newInstance());
        fragmentList.add(InvoiceListFragment.newInstance());
        // With two pages the other one is at most one away, so a limit of 2 keeps both alive. Each
        // list still loads only on its own first resume, as its onMyResume arranges.
        mViewPager.setOffscreenPageLimit(2);
        // The adapter is not kept in a field, so unlike the order fragments this one offers no
        // call to switch tabs from outside.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), titleList,
                fragmentList));
        initIndicator();
        mViewPager.setCurrentItem(0);

    }

   
    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_community_fragment;
    }

    public void initIndicator() {
        // Alpha 00 in this hex value makes the strip background fully transparent.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode gives the two titles equal shares of the full width instead of a scrolling
        // row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 until initView has set titleList, so an early call shows no tabs.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                // Converting 14 from px to px returns 14 unchanged, so the titles render at 14dp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the page listener below then
                        // updates the strip.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 30dp width set below, whatever the
                // title length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(mContext, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(mContext, 1));
                indicator.setColors(mContext.getResources().getColor(R.color.mainColor));

                return indicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwarding every pager callback keeps the tab strip's selection and underline moving
        // with swipes.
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
