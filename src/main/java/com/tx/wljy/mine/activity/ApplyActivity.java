/*
 * Shows five ApplyFragment pages in a ViewPager with a MagicIndicator tab strip above it, starting
 * on the page given by the "index" intent extra. After setup it loads the current user's account
 * application list once and hands item i to page i. Tab clicks move the pager, and a pager
 * listener forwards scroll and selection events back to the strip. The pager and the strip stay in
 * step only through these two links.
 */
package com.tx.wljy.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.AccountApplyBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MyFragmentPagerAdapter;
import com.tx.wljy.mine.fragment.ApplyFragment;
import com.tx.wljy.utils.AppUtils;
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

public class ApplyActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Tab count comes from this list while the pager gets fragmentList, so tab i matches page i
     * only while both have the same length.
     */
    private List<String> titleList;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Start page. It defaults to 0 when the extra is absent, and ViewPager clamps an out-of-range
     * value into 0..count-1.
     */
    private int index = 0;
    /**
     * Kept as separate fields so the load callback can fill each page directly.
     */
    private ApplyFragment applyFragment1 = null;
    private ApplyFragment applyFragment2 = null;
    private ApplyFragment applyFragment3 = null;
    private ApplyFragment applyFragment4 = null;
    private ApplyFragment applyFragment5 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.apply_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before the pager is built so it can be applied once the adapter is set.
        index = getIntent().getIntExtra("index", 0);
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleList = Arrays.asList(getResources().getStringArray(R.array.mine_apply));
        // Each page gets its own argument, equal to its position plus one.
        applyFragment1 = ApplyFragment.newInstance(1);
        applyFragment2 = ApplyFragment.newInstance(2);
        applyFragment3 = ApplyFragment.newInstance(3);
        applyFragment4 = ApplyFragment.newInstance(4);
        applyFragment5 = ApplyFragment.newInstance(5);
        fragmentList.add(applyFragment1);
        fragmentList.add(applyFragment2);
        fragmentList.add(applyFragment3);
        fragmentList.add(applyFragment4);
        fragmentList.add(applyFragment5);

        // With five pages, a limit of 5 covers all four other pages, so no page is destroyed when
        // swiping away from it.
        mViewPager.setOffscreenPageLimit(5);// 设置viewPage预加载页数

        // 页面adapter
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // The strip's page listener is registered before setCurrentItem, so a jump to a non-zero
        // start page is forwarded to the strip.
        initIndicator();
        mViewPager.setCurrentItem(index);

    }

    @Override
    protected void initData() {
        onLoadData();
    }

    public void initIndicator() {
        // Transparent, so the layout behind the strip shows through.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards a call made before titleList is assigned.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(ApplyActivity.this.getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(ApplyActivity.this.getResources().getColor(R.color.mainColor));
                // Applying COMPLEX_UNIT_PX returns the value unchanged, so 13 stays 13 and is then
                // set as dip, giving 13dp text.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13, ApplyActivity.this.getResources().getDisplayMetrics()));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moving the pager is enough, because the pager listener then updates the
                        // strip.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below instead of the
                // full tab width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Zero offset places the line on the strip's bottom edge.
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(ApplyActivity.this, 30.0f));//线的长度
                indicator.setLineHeight(DensityUtil.Dp2Px(ApplyActivity.this, 1.0f));
                indicator.setColors(ApplyActivity.this.getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Without this forwarding the strip would not follow swipes or the selected page.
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

    private void onLoadData() {
        // With no stored user the method returns without showing loading or making a request.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (null != userBean) {
            showLoading();
            // The subscription is handed to addDisposable so it can be disposed along with the
            // activity.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .applyAccount(userBean.getUser_id())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<List<AccountApplyBean>>() {
                        @Override
                        public void accept(List<AccountApplyBean> accountApplyBeen) {
                            hideLoading();
                            // Requires at least five items; with fewer, no page is filled, and
                            // items beyond the fifth are ignored. Checking only the first fragment
                            // works because initView creates all five together.
                            if (null != applyFragment1 && accountApplyBeen.size() >= 5) {
                                applyFragment1.setViewData(accountApplyBeen.get(0));
                                applyFragment2.setViewData(accountApplyBeen.get(1));
                                applyFragment3.setViewData(accountApplyBeen.get(2));
                                applyFragment4.setViewData(accountApplyBeen.get(3));
                                applyFragment5.setViewData(accountApplyBeen.get(4));
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            // Loading is hidden on both paths, so the indicator never stays up
                            // after the request ends.
                            hideLoading();
                            showMessage(error, 3);
                        }
                    }));

        }
    }
}
