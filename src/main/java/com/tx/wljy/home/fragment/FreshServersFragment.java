/*
 * Hosts a merchant storefront screen: four child tabs in a ViewPager, with a MagicIndicator tab
 * strip that a page-change listener keeps in step with the pager. The merchant is chosen by
 * businessId and a service type (3, 4 or 5), which come from the fragment arguments, from
 * setLoadData or from a CollectionSelectEvent; when businessId is empty, the first entry of the
 * user's collection list is used. For that merchant it requests business info, which fills the
 * shop name and collect icon, and shop info, which is pushed into every child tab and may raise a
 * frozen, reset or closed alert. Requests are registered through addDisposable.
 */
package com.tx.wljy.home.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.BuessServiceItem;
import com.hx.frame.bean.BusinessInfoBean;
import com.hx.frame.bean.QRCodeBean;
import com.hx.frame.bean.ShoppingInforBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.CollectionSelectEvent;
import com.hx.frame.event.PaySuccessEvent;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MyFragmentPagerAdapter;
import com.tx.wljy.event.HomeEvent;
import com.tx.wljy.home.activity.BuessCollectionListActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.NaviUtils;
import com.tx.wljy.utils.QRCodeUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 生鲜
 */

public class FreshServersFragment extends BaseFragment {

    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.leftLayout)
    RelativeLayout leftLayout;
    @BindView(R.id.dao_hang_tv)
    TextView daoHangTv;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.top_ray)
    RelativeLayout topRay;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.collection_iv)
    ImageView collectionIv;
    @BindView(R.id.menu_iv)
    ImageView menuIv;
    @BindView(R.id.scroll_container)
    LinearLayout scrollContainer;
    @BindView(R.id.shopping_name_tv)
    TextView shoppingNameTv;
    @BindView(R.id.erweima_iv)
    ImageView erweimaIv;
    @BindView(R.id.erweima_lay)
    LinearLayout erweimaLay;
    /**
     * Filled from R.array.fresh_servers in initView; the indicator draws one tab per entry, and
     * the list is handed to the pager adapter together with fragmentList.
     */
    private List<String> titleList;
    private FreshSelectionFragment freshSelectionFragment;
    private FreshPublishFragment freshPublishFragment;
    private FreshVideoFragment freshVideoFragment;
    private FreshConversationFragment freshConversationFragment;
    /**
     * Insertion order in initView sets the page indices: selection 0, publish 1, video 2,
     * conversation 3.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Re-read from AppUtils on every setViewLoad; while it is null, neither merchant request is
     * sent.
     */
    private UserBean userBean = null;
    /**
     * Stays 3 until initData reads the arguments, and 3 is also the fallback when the "type"
     * argument is absent.
     */
    private int type = 3;//3生鲜4商业服务5医疗服务
    /**
     * An empty value makes setViewLoad fall back to the first collected merchant instead of
     * loading a specific one.
     */
    private String businessId = "";
    /**
     * Last shop info received; onResume re-shows its alert, and a CollectionSelectEvent clears it
     * so the previous merchant's alert is not repeated.
     */
    private ShoppingInforBean shoppingInforBean;
    /**
     * Set only when business info arrives non-null; navigation and the QR-code dialog do nothing
     * useful until it is set.
     */
    private BusinessInfoBean buessServiceItem;

    /**
     * Arguments written here are read back in initData, so creating the fragment another way
     * leaves getArguments without these keys.
     */
    public static FreshServersFragment newInstance(String businessId, int type) {
        FreshServersFragment fragment = new FreshServersFragment();
        Bundle arg = new Bundle();
        arg.putString("businessId", businessId);
        arg.putInt("type", type);
        fragment.setArguments(arg);
        return fragment;
    }

    public static final String TAG = "FreshServersFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_servers_fragment;
    }

    @Override
    protected void initView() {
        // Arrays.asList gives a fixed-size list, which is fine because titles are never added or
        // removed.
        titleList = Arrays.asList(getResources().getStringArray(R.array.fresh_servers));
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the top-left area posts HomeEvent(-1) on the default bus; what happens
                // next is up to its subscribers.
                EventBus.getDefault().post(new HomeEvent(-1));
            }
        });
        ViewGroup.LayoutParams layoutParams = topRay.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        // The bar height scales with screen width at 130/1080; a 1080-px screen gives 130 px, and
        // a 720-px screen gives 720*130/1080 = 86 after integer division. Multiplying before
        // dividing keeps the precision.
        layoutParams.height = screenWidth * 130 / 1080;
        topRay.setLayoutParams(layoutParams);

        freshSelectionFragment = FreshSelectionFragment.newInstance();
        fragmentList.add(freshSelectionFragment);
        freshPublishFragment = FreshPublishFragment.newInstance();
        fragmentList.add(freshPublishFragment);
        freshVideoFragment = FreshVideoFragment.newInstance();
        fragmentList.add(freshVideoFragment);
        freshConversationFragment = FreshConversationFragment.newInstance();
        fragmentList.add(freshConversationFragment);
        // With four pages, a limit of 4 keeps every page retained instead of destroying pages as
        // the user swipes away.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getFragmentManager(), titleList, fragmentList));
        // The indicator is wired after the adapter is set, so its page-change listener follows
        // this pager.
        initIndicator();
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        businessId = getArguments().getString("businessId");
        // Falls back to 3 when the argument is missing, matching the field default.
        type = getArguments().getInt("type", 3);
        setViewLoad();
    }

    /**
     * Lets a caller switch an existing fragment to another merchant and type, then reloads it just
     * as initData does.
     */
    public void setLoadData(String businessId, int type) {
        this.businessId = businessId;
        this.type = type;
        setViewLoad();

    }

    /**
     * Reloads the current user, sets the header label for types 3, 4 and 5 (any other type keeps
     * the previous label), empties the selection tab's cart, then starts the merchant requests.
     */
    private void setViewLoad() {
        userBean = AppUtils.getInstance().getUserInfo();
        if (type == 3) {
            leftTV.setText("生鲜服务");
        } else if (type == 4) {
            leftTV.setText("商业服务");
        } else if (type == 5) {
            leftTV.setText("医疗服务");
        }
        // The null check lets this run even before initView has created the child fragments.
        if (freshSelectionFragment != null) {
            freshSelectionFragment.clearCar();
        }
        if (!StringUtils.isEmpty(businessId)) {
            // Business info needs a logged-in user; onGetShoppingInfor makes its own user check.
            if (userBean != null) {
                onBusinessInfo(userBean.getUser_id(), type, businessId);
            }
            onGetShoppingInfor(businessId);
        } else {
            onFreshCollection();
        }
    }

    /**
     * Both outcomes call hideLoading; on failure the shop name and collect icon keep whatever they
     * showed before.
     */
    private void onBusinessInfo(String userId, int type, String id) {
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .businessInfo(userId, type, id)
                .compose(RxHelper.<BusinessInfoBean>handleResult())
                .subscribe(new MySuccessConsumer<BusinessInfoBean>() {
                    @Override
                    public void accept(BusinessInfoBean bean) {
                        hideLoading();
                        setBusinessInfo(bean);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                    }
                }));
    }

    /**
     * A merchant that is already collected gets the collected icon and a non-clickable collect
     * button, so onCollect cannot be triggered again.
     */
    private void setBusinessInfo(BusinessInfoBean buessServiceItem) {
        if (buessServiceItem != null) {
            this.buessServiceItem = buessServiceItem;
            shoppingNameTv.setText(buessServiceItem.getName());
            if (buessServiceItem.isIscollection()) {
                collectionIv.setClickable(false);
                collectionIv.setBackgroundResource(R.mipmap.isready_collect);
            } else {
                collectionIv.setClickable(true);
                collectionIv.setBackgroundResource(R.mipmap.shoucang);
            }
        }
    }

    /**
     * Builds the tab strip: adjust mode spreads the tabs across the available width, and each
     * title comes from titleList by index.
     */
    public void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.textColor1));
                titleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager, and the listener added below then
                        // updates the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the indicator use the fixed line width set below, giving a
                // 30dp by 1dp line under the selected tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                linePagerIndicator.setLineWidth(DensityUtil.Dp2Px(getActivity(), 30));
                linePagerIndicator.setLineHeight(DensityUtil.Dp2Px(getActivity(), 1));
                linePagerIndicator.setColors(getResources().getColor(R.color.mainColor));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards every pager callback to the indicator so the line tracks swipes as well as
        // title taps.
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

    /**
     * Fetches page 1 with 20 items of the user's collection for the current type and adopts the
     * first merchant; an empty list or a missing user leaves the screen without a merchant.
     */
    private void onFreshCollection() {
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .freshCollection(1, 20, type, userBean.getUser_id())
                    .compose(RxHelper.<BaseListBean>handleResult())
                    .subscribe(new MySuccessConsumer<BaseListBean>() {
                        @Override
                        public void accept(BaseListBean bean) {
                            hideLoading();
                            List<BuessServiceItem> list = ParseUtils.parseList(bean.getList(), BuessServiceItem.class);
                            if (list != null && list.size() > 0) {
                                BuessServiceItem buessServiceItem = list.get(0);
                                // Storing the id here lets the collect, QR-code and reload paths
                                // use the merchant chosen from the list.
                                businessId = buessServiceItem.getId();
                                onBusinessInfo(userBean.getUser_id(), type, businessId);
                                onGetShoppingInfor(businessId);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                        }
                    }));
        }

    }

    /**
     * 商铺信息
     *
     * @param businessId
     */
    private void onGetShoppingInfor(String businessId) {
        // Requires a logged-in user; on success the shop info goes to every tab, and on failure an
        // error message shows and each tab's content is hidden through setView.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .getShoppingInfor(userBean.getUser_id(), businessId, type)
                    .compose(RxHelper.<ShoppingInforBean>handleResult())
                    .subscribe(new MySuccessConsumer<ShoppingInforBean>() {
                        @Override
                        public void accept(ShoppingInforBean bean) {
                            hideLoading();
                            onSetViewData(bean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage(msg, 2);
                            setView();
                        }
                    }));
        }
    }

    /**
     * Hides content in each child tab that exists; it is called only when the shop-info request
     * fails.
     */
    private void setView() {
        if (freshSelectionFragment != null) {
            freshSelectionFragment.setViewGONE();
        }
        if (freshPublishFragment != null) {
            freshPublishFragment.setViewGONE();
        }
        if (freshVideoFragment != null) {
            freshVideoFragment.setViewGONE();
        }
        if (freshConversationFragment != null) {
            freshConversationFragment.setViewGONE();
        }
    }

    /**
     * Stores the bean first so onResume can re-show its alert, then pushes it into each tab; the
     * conversation tab takes the bean without the type.
     */
    private void onSetViewData(ShoppingInforBean shoppingInforBean) {
        this.shoppingInforBean = shoppingInforBean;
        onDialogTips(shoppingInforBean);
        if (freshSelectionFragment != null) {
            freshSelectionFragment.setViewData(shoppingInforBean, type);
        }
        if (freshPublishFragment != null) {
            freshPublishFragment.setViewData(shoppingInforBean, type);
        }
        if (freshVideoFragment != null) {
            freshVideoFragment.setViewData(shoppingInforBean, type);
        }
        if (freshConversationFragment != null) {
            freshConversationFragment.setViewData(shoppingInforBean);
        }
    }

    /**
     * Checks run in order: ispass 3 gives the frozen alert, ispass 4 gives the reset alert, and
     * only then status 1 gives the closed alert. For example, a bean with ispass 3 and status 1
     * shows only the frozen alert, and any other combination shows nothing.
     */
    private void onDialogTips(ShoppingInforBean shoppingInforBean) {
        if (shoppingInforBean.getIspass() == 3) {
            DialogUtils.showAlertDialogHtml(getActivity(), "冻结提醒", "该商户已被冻结，如有需要请与平台客服联系。", getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Only the confirm button opens the collection list, passing the current
                    // header title and type so the user can pick another merchant.
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", leftTV.getText().toString());
                        bundle.putInt("type", type);
                        go2Activity(BuessCollectionListActivity.class, bundle);
                    }
                }
            });
        } else if (shoppingInforBean.getIspass() == 4) {
            DialogUtils.showAlertDialogHtml(getActivity(), "商户重置", "该商户已被重置，如有需要请与平台客服联系。", getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", leftTV.getText().toString());
                        bundle.putInt("type", type);
                        go2Activity(BuessCollectionListActivity.class, bundle);
                    }
                }
            });

        } else if (shoppingInforBean.getStatus() == 1) {
            // The closed alert only dismisses and does not leave the merchant.
            DialogUtils.showAlertDialogHtml(getActivity(), "打烊提醒", "本店已经打烊休息了，暂停线上实时配送接单。", getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

        }
    }

    /**
     * One handler serves four views; the bundle is filled only in the menu case.
     */
    @OnClick({R.id.menu_iv, R.id.dao_hang_tv, R.id.erweima_lay, R.id.collection_iv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.menu_iv:
                bundle.putString("title", leftTV.getText().toString());
                bundle.putInt("type", type);
                go2Activity(BuessCollectionListActivity.class, bundle);
                break;
            case R.id.dao_hang_tv:
                NaviUtils naviUtils = new NaviUtils();
                // Navigation needs both an installed navigation app and loaded business info for
                // the coordinates and name.
                if (naviUtils.isNavi() && buessServiceItem != null) {
                    naviUtils.NaviDialog(getActivity(), buessServiceItem.getLat(), buessServiceItem.getLng(), buessServiceItem.getName());
                } else {
                    showMessage("您手机未安装导航应用", 2);
                }
                break;
            case R.id.erweima_lay:
                // The QR payload is the Gson JSON of a QRCodeBean carrying the current businessId
                // and type; the dialog also shows the account login and the displayed shop name.
                if (buessServiceItem != null) {
                    QRCodeBean qrCodeBean = new QRCodeBean();
                    qrCodeBean.app_key = "com.sheyun";
                    qrCodeBean.id = businessId;
                    qrCodeBean.type = type;
                    String s = new Gson().toJson(qrCodeBean);
                    String s1 = "社云账号：" + buessServiceItem.getLogin();
                    String name = shoppingNameTv.getText().toString().trim();
                    QRCodeUtils.showAlertDialog(getActivity(), s1, name, s);
                }
                break;
            case R.id.collection_iv:
                // An empty businessId means no merchant is loaded yet, so there is nothing to
                // collect.
                if (!StringUtils.isEmpty(businessId)) {
                    onCollect(businessId, type);
                }
                break;
        }
    }

    /**
     * Reads the user afresh instead of using the field; on success it puts the icon into the same
     * collected, non-clickable state that setBusinessInfo uses.
     */
    private void onCollect(String businessId, int code) {
        final UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .searchCollect(userBean.getUser_id(), businessId, code)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("收藏成功！", 1);
                            collectionIv.setClickable(false);
                            collectionIv.setBackgroundResource(R.mipmap.isready_collect);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage(msg, 3);
                        }
                    }));
        }
    }

    @Subscribe
    public void onEvent(CollectionSelectEvent event) {
        if (event.bean != null) {
            if (event.type == type) {
                // Clearing the bean stops onResume from re-showing the previous merchant's alert
                // before the new shop info arrives.
                shoppingInforBean = null;
                businessId = event.bean.getId();
                if (userBean != null) {
                    onBusinessInfo(userBean.getUser_id(), type, businessId);
                }
                onGetShoppingInfor(businessId);
            }
        }
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        if (freshSelectionFragment != null) {
            freshSelectionFragment.clearCar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shoppingInforBean != null) {
            onDialogTips(shoppingInforBean);
        }
    }
}
