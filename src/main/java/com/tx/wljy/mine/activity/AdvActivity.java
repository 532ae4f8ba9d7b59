/*
 * Shows two AdvFragment pages in a swipeable pager with a tab indicator, then loads a list of
 * AccountApplyBean entries from the server and gives one entry to each page. initView builds the
 * fragments, the pager adapter and the indicator, and initData then runs onLoadData. The indicator
 * and pager stay in step in both directions: tapping a title sets the pager item, and the pager's
 * page-change callbacks are passed on to the indicator.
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
import com.tx.wljy.mine.fragment.AdvFragment;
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

public class AdvActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab titles from the mine_adv string array. Its size sets the number of indicator titles, and
     * the pager receives both this list and fragmentList.
     */
    private List<String> titleList;
    /**
     * Kept as fields so onLoadData can push server data into each page after the pager is built.
     */
    private AdvFragment advFragment1;
    private AdvFragment advFragment2;
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleList = Arrays.asList(getResources().getStringArray(R.array.mine_adv));

        // The pages are created with arguments 1 and 2, and the first one is shown at index 0.
        advFragment1 = AdvFragment.newInstance(1);
        advFragment2 = AdvFragment.newInstance(2);

        fragmentList.add(advFragment1);
        fragmentList.add(advFragment2);

        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With two pages, a limit of 2 keeps both fragments retained while switching, so neither
        // is rebuilt on a swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
                titleList,fragmentList));
        initIndicator();
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        onLoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adv_activity;
    }

    public void initIndicator(){
        // A fully transparent colour (alpha 00), so the layout behind shows through.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if titleList is unset; initView assigns it before calling
                // initIndicator.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.textColor1));
                titleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                // applyDimension with the pixel unit returns 14 unchanged, so the text size ends
                // up as 14 dip.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14,
                                getResources().getDisplayMetrics()));
                // index is final, so each title's listener switches the pager to that title's own
                // page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below: 30dp wide and 1dp
                // high, with no vertical offset.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context,0));
                indicator.setLineWidth(DensityUtil.Dp2Px(AdvActivity.this,30));
                indicator.setLineHeight(DensityUtil.Dp2Px(AdvActivity.this, 1));
                indicator.setColors(getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);

        // Passes on every pager callback, so the indicator's selection and line position follow
        // swipes.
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

    private void onLoadData(){
        UserBean userModel = AppUtils.getInstance().getUserInfo();
        // Without a stored user nothing is loaded and the pages receive no data.
        if (userModel != null){
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .applyAdv(userModel.getUser_id())
                    .compose(RxHelper.<List<AccountApplyBean>>handleResult())
                    .subscribe(new MySuccessConsumer<List<AccountApplyBean>>() {
                        @Override
                        public void accept(List<AccountApplyBean> list) {
                            hideLoading();
                            // Needs at least two entries. The first goes to page 1 and the second
                            // to page 2; a shorter list leaves both pages unchanged, and any
                            // entries after the second are ignored.
                            if (advFragment1 != null && list.size() >= 2){
                                advFragment1.setViewData(list.get(0));
                                advFragment2.setViewData(list.get(1));
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            hideLoading();
                            // The error text is shown to the user after the loading indicator is
                            // hidden.
                            showMessage(error,3);
                        }
                    }));
        }
    }
}
