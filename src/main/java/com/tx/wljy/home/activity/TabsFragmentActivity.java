package com.tx.wljy.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.utils.DensityUtil;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MyFragmentPagerAdapter;
import com.zk.titleView.TitleView;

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
 * 标题栏下分页的页面，页标题来自字符串数组（或由子类从接口取得）
 */
public abstract class TabsFragmentActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Replaced in initView by the "propertyId" extra, which is null if the extra is missing.
     */
    protected String propertyId = ""; //物业公司id
    private final List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> titleList;

    @Override
    protected int getLayoutId() {
        // All tab pages share this layout and need its titleView, magicIndicator and viewPager.
        return R.layout.clean_greening_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Subclasses pass this to their pages in createFragment.
        propertyId = getIntent().getStringExtra("propertyId");
        titleView.setTitle(getTitleText());
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Subclasses that get their titles elsewhere can call showTabs themselves.
        showTabs(Arrays.asList(getResources().getStringArray(getTitleArray())));
    }

    /** 按页标题建页 */
    protected void showTabs(List<String> titles) {
        titleList = titles;
        for (int i = 0; i < titleList.size(); i++) {
            fragmentList.add(createFragment(i, titleList.get(i)));
        }
        // Keeps all pages alive. A page held in a subclass field is never destroyed by swiping
        // away from it.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly over the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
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
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line is a fixed 30 dp wide and 1 dp high, whatever the title length.
                indicator.setLineWidth(DensityUtil.Dp2Px(context, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(context, 1));
                indicator.setColors(getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Only selection is passed to the indicator and not scroll offsets, so the line moves when
        // a page is selected rather than following the finger.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }
        });
    }

    /** 切到第 index 页 */
    public void setCurrentPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    protected abstract String getTitleText();

    /**
     * Resource id of a string array. Its number of entries sets the number of pages.
     */
    protected abstract int getTitleArray();

    /** 第 index 页 */
    protected abstract BaseFragment createFragment(int index, String title);
}
