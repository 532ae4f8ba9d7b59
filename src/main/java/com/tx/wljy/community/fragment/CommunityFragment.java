package com.tx.wljy.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.views.CustomViewPager;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MyFragmentPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 社区：我的社区、我的视界、商业服务、公共服务
 */
public class CommunityFragment extends BaseFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    /**
     * The order must match the R.array.community titles. The index given to newInstance selects
     * from this list, 0 to 3.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> titleList;
    private int currentItem;

    public static CommunityFragment newInstance(int index) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment;
    }

    @Override
    protected void initView() {
        currentItem = getArguments().getInt("index");
        // Arrays.asList gives a fixed-size list; titles cannot be added later.
        titleList = Arrays.asList(getResources().getStringArray(R.array.community));
        fragmentList.add(MineCommunityFragment.newInstance());
        fragmentList.add(MineHorizonFragment.newInstance());
        fragmentList.add(BuessServiceFragment.newInstance());
        fragmentList.add(PublicServiceFragment.newInstance());
        // A limit of 4, at least the 3 off-screen neighbours of any page, keeps all four pages
        // alive so switching never recreates them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList));
        initIndicator();
        // Called after initIndicator, so the indicator already has its navigator when it is told
        // the page.
        setCurrentItemView(currentItem);
    }

    @Override
    protected void initData() {
    }

    /** 底部“社区”“服务”切到对应页 */
    public void setCurrentItemView(int index) {
        // Before initView binds the views, mViewPager is null and the call only records the index.
        currentItem = index;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
            // The indicator is set directly as well, because setCurrentItem on the page already
            // shown does not fire onPageSelected.
            mMagicIndicator.onPageSelected(index);
        }
    }

    private void initIndicator() {
        // Transparent, so the layout background shows through.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles evenly across the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the navigator asking before the titles are loaded.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_tab_color));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap goes through setCurrentItemView, so the pager and the
                        // indicator stay in step.
                        setCurrentItemView(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is a fixed 30dp wide and 1dp tall, not the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.Dp2Px(mContext, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(mContext, 1));
                indicator.setColors(getResources().getColor(R.color.main_tab_color));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step when the user swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }
        });
    }
}
