/*
 * Hosts the shop screen: a swipeable pager of four pages under a title strip whose titles come
 * from the shopping_type string array. initView adds the pages in a fixed order: fresh orders,
 * social orders, medical orders, then the manager page. Pager index 0 to 3 therefore lines up with
 * the array entries. initIndicator links the strip and the pager in both directions, and a
 * PayNextEvent can jump to an order page and select one of its inner tabs.
 */
package com.tx.wljy.shopping.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.event.PayNextEvent;
import com.hx.frame.views.CustomViewPager;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商城
 */
public class ShoppingFragment extends BaseFragment {
    public static final String TAG = "ShoppingFragment";
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    private FreshOrderFragment freshOrderFragment;
    private SocialContactOrderFragment socialContactOrderFragment;
    private MedicalOrderFragment medicalOrderFragment;
    /**
     * The order of this list sets each page's pager index, which both the title array and the
     * switch in onEventMainThread depend on.
     */
    private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    private List<String> titleList;
    public static ShoppingFragment newInstance() {
        return new ShoppingFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_fragment;
    }

    @Override
    protected void initView() {
        titleList = Arrays.asList(getResources().getStringArray(R.array.shopping_type));
        freshOrderFragment = FreshOrderFragment.newInstance(3);
        fragmentList.add(freshOrderFragment);
        // The argument becomes that page's order_type, which it passes to each of its order lists.
        socialContactOrderFragment = SocialContactOrderFragment.newInstance(4);
        fragmentList.add(socialContactOrderFragment);
        //医保
        medicalOrderFragment = MedicalOrderFragment.newInstance(5);
        fragmentList.add(medicalOrderFragment);
        fragmentList.add(ManagerFragment.newInstance());
        // With four pages and a limit of 4, no page is destroyed while off screen, so the fragment
        // fields above keep pointing at live pages.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setScroll(true);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList));
        initIndicator();
       mViewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onEventMainThread(PayNextEvent event) {
        // Types 0 to 2 also move the inner pager of that order page to event.index; type 3, the
        // manager page, and any other value only change the outer page.
        mViewPager.setCurrentItem(event.type);
        switch (event.type) {
            case 0:
                freshOrderFragment.setPageCurrentItem(event.index);
                break;
            case 1:
                socialContactOrderFragment.setPageCurrentItem(event.index);
                break;
            case 2:
                medicalOrderFragment.setPageCurrentItem(event.index);
                break;

        }
    }

    public void initIndicator() {
        // Fully transparent, so the layout behind the strip shows through.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Before initView sets titleList, the strip reports zero titles instead of
                // failing.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_tab_color));
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so 14.0F passes
                // through and the title is drawn at 14 dip.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14.0F, getResources().getDisplayMetrics()));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the page change listener below then
                        // updates the strip.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null means no selection line is drawn; only the title colors show the
                // selected tab.
                return null;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);

        // Forwards every pager scroll and selection to the strip, so the title highlight follows
        // swipes as well as taps.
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
