/*
 * Shows one merchant's storefront under a four-tab pager, for the merchant kind 3, 4 or 5 read
 * from the launching intent. initView builds the pager and its tab strip. initData picks the
 * merchant: it uses the "businessId" extra, or else the first entry of the user's favourites list.
 * It then fires two independent requests: one fills the header (name, favourite state, location),
 * and the other loads shop settings that are handed to every tab fragment. The fields type,
 * businessId, business_account and shoppingInforBean are shared by these callbacks, the click
 * handler and the event subscribers. A CollectionSelectEvent therefore reruns the same two
 * requests for another merchant, and status dialogs appear when settings arrive and again on each
 * resume.
 */
package com.tx.wljy.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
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
import com.hx.frame.base.activity.BaseFragmentActivity;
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
import com.tx.wljy.home.fragment.FreshConversationFragment;
import com.tx.wljy.home.fragment.FreshPublishFragment;
import com.tx.wljy.home.fragment.FreshSelectionFragment;
import com.tx.wljy.home.fragment.FreshVideoFragment;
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

public class FreshServersActivity extends BaseFragmentActivity {
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.leftLayout)
    RelativeLayout leftLayout;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.erweima_iv)
    ImageView erweimaIv;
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
    @BindView(R.id.dao_hang_tv)
    TextView daoHangTv;
    @BindView(R.id.scroll_container)
    LinearLayout scrollContainer;
    @BindView(R.id.shopping_name_tv)
    TextView shoppingNameTv;
    private FreshSelectionFragment freshSelectionFragment;
    private FreshPublishFragment freshPublishFragment;
    private FreshVideoFragment freshVideoFragment;
    private FreshConversationFragment freshConversationFragment;
    private List<String> titleList;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Header data from the last successful businessInfo call; navigation reads its coordinates and
     * address, so it stays null until that call succeeds.
     */
    private BusinessInfoBean buessServiceItem;
    private UserBean userBean = null;
    /**
     * Merchant kind sent with every request; 3 is used when the intent carries no "type" extra.
     */
    private int type = 3;
    /**
     * Stays empty until shop settings load; the QR dialog is only offered once it holds the
     * settings' username.
     */
    private String business_account = "";
    private String businessId = "";
    /**
     * Non-null only while settings for the current merchant are loaded; onResume uses it to decide
     * whether to repeat the status dialog.
     */
    private ShoppingInforBean shoppingInforBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_servers_activity;
    }

    @Override
    protected void initView(Bundle state) {
        // The order of these titles must match the order fragments are added below, because the
        // adapter pairs them by index and the tab strip takes its count from this list.
        titleList = Arrays.asList(getResources().getStringArray(R.array.fresh_servers));
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeEvent(-1));
                finish();
            }
        });

        ViewGroup.LayoutParams layoutParams = topRay.getLayoutParams();
        // Scales the top bar's height to 130/1080 of the screen width. Multiplying before dividing
        // keeps integer precision: a 1080px-wide screen gives 130px, and a 720px one gives
        // 93600/1080 = 86px.
        layoutParams.height = (DensityUtil.getScreenWidth(this)) * 130 / 1080;
        topRay.setLayoutParams(layoutParams);

        // Each fragment is kept in a field as well as in the list, so settings, error hiding and
        // cart clearing can later be pushed straight to it; the add order sets the tab index.
        freshSelectionFragment = FreshSelectionFragment.newInstance();
        fragmentList.add(freshSelectionFragment);

        freshPublishFragment = FreshPublishFragment.newInstance();
        fragmentList.add(freshPublishFragment);

        freshVideoFragment = FreshVideoFragment.newInstance();
        fragmentList.add(freshVideoFragment);

        freshConversationFragment = FreshConversationFragment.newInstance();
        fragmentList.add(freshConversationFragment);

        // A limit of 4 covers all four tabs, so no page is torn down while the user swipes between
        // them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        initIndicator();

        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        userBean = AppUtils.getInstance().getUserInfo();
        businessId = getIntent().getStringExtra("businessId");
        // Falls back to 3, which matches the field's default.
        type = getIntent().getIntExtra("type", 3);
        // Both requests below run concurrently, with no order between their callbacks. Without an
        // id, the merchant comes from the favourites list instead.
        if (!StringUtils.isEmpty(businessId)) {
            //商店简介信息
            onBusinessInfo(userBean.getUser_id(), type, businessId);
            //商店的一些设置
            onGetShoppingInfor(businessId);
        } else {
            //优先获取一条收藏
            onFreshCollection();
        }
        // Any other type leaves the label as the layout sets it; the label text is later reused as
        // the title passed to the favourites list screen.
        if (type == 3) {
            leftTV.setText("生鲜服务");
        } else if (type == 4) {
            leftTV.setText("商业服务");
        } else if (type == 5) {
            leftTV.setText("企业服务");
        }
    }

    /**
     * 商店简介信息
     *
     * @param user_id   用户id
     * @param type      商品类型3.生鲜，4.商业，5.企业
     * @param companyId 商店id
     */
    private void onBusinessInfo(String user_id, int type, String companyId) {
        // On success the header is refreshed. On failure only the loading state is hidden, so the
        // header keeps whatever it showed before.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).businessInfo(user_id, type, companyId)
                                 .compose(RxHelper.handleResult())
                                 .subscribe(new MySuccessConsumer<BusinessInfoBean>() {
                                                @Override
                                                public void accept(BusinessInfoBean bean) {
                                                    hideLoading();
                                                    setBusinessInfo(bean);
                                                }
                                            },
                                            new MyErrorConsumer<Throwable>() {
                                                @Override
                                                public void _onError(String message) {
                                                    hideLoading();
                                                }
                                            }));
    }

    /**
     * 设置商店详情
     *
     * @param items
     */
    private void setBusinessInfo(BusinessInfoBean items) {
        // A null result is ignored, leaving both the header and buessServiceItem unchanged.
        if (items != null) {
            buessServiceItem = items;
            shoppingNameTv.setText(items.getName());
            // An already-favourited merchant gets a non-clickable icon so the favourite request
            // cannot be sent again; otherwise the icon is re-enabled, which matters when switching
            // merchants.
            if (items.isIscollection()) {
                collectionIv.setClickable(false);
                collectionIv.setBackgroundResource(R.mipmap.isready_collect);
            } else {
                collectionIv.setClickable(true);
                collectionIv.setBackgroundResource(R.mipmap.shoucang);
            }
        }
    }

    /**
     * Couples the tab strip to the pager in both directions. Title clicks move the pager, and the
     * page listener below forwards pager movement to the indicator.
     */
    public void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero if the titles were never loaded, so the strip draws no tabs rather
                // than failing.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline is a fixed 30dp wide and 1dp tall, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(FreshServersActivity.this, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(FreshServersActivity.this, 1));
                indicator.setColors(getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // The indicator receives no pager events on its own, so each callback is relayed; without
        // this the underline and selected colour would not follow swipes.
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

    /**
     * 收藏商户列表
     */
    private void onFreshCollection() {
        // Does nothing without a logged-in user. Otherwise it asks for page 1 with 20 items and
        // uses only the first one.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                                     .freshCollection(1, 20, type, userBean.getUser_id()).compose(RxHelper.handleResult())
                                     .subscribe(new MySuccessConsumer<BaseListBean>() {
                                                    @Override
                                                    public void accept(BaseListBean bean) {
                                                        hideLoading();
                                                        List<BuessServiceItem> items = ParseUtils.parseList(bean.getList(), BuessServiceItem.class);
                                                        // An empty or unparseable list loads no merchant, so
                                                        // the header and tabs keep their initial content.
                                                        if (items != null && items.size() > 0) {
                                                            BuessServiceItem item = items.get(0);
                                                            // Stored so the favourite button, the QR payload and
                                                            // later reloads refer to this merchant.
                                                            businessId = item.getId();
                                                            //商店信息
                                                            onBusinessInfo(userBean.getUser_id(), type, businessId);
                                                            //商店的一些设置
                                                            onGetShoppingInfor(businessId);
                                                        }
                                                    }
                                                },
                                                new MyErrorConsumer<Throwable>() {
                                                    @Override
                                                    public void _onError(String message) {
                                                        hideLoading();
                                                    }
                                                }));
        }
    }

    /**
     * 获取商店设置
     */
    private void onGetShoppingInfor(String shop_id) {
        // Does nothing without a logged-in user. On failure the error message is shown and every
        // tab hides its content through setView.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                                     .getShoppingInfor(userBean.getUser_id(), shop_id, type).compose(RxHelper.handleResult())
                                     .subscribe(new MySuccessConsumer<ShoppingInforBean>() {
                                                    @Override
                                                    public void accept(ShoppingInforBean result) {
                                                        hideLoading();
                                                        onSetViewData(result);
                                                    }
                                                },
                                                new MyErrorConsumer<Throwable>() {
                                                    @Override
                                                    public void _onError(String message) {
                                                        hideLoading();
                                                        showMessage(message, 2);
                                                        setView();
                                                    }
                                                }));
        }
    }

    /**
     * 获取商家失败时隐藏各页面内容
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
     * 设置界面数据
     *
     * @param shoppingInforBean
     */
    private void onSetViewData(ShoppingInforBean shoppingInforBean) {
        // Keeping the settings lets onResume repeat the status dialog; the username becomes the
        // account shown in the QR dialog.
        this.shoppingInforBean = shoppingInforBean;
        this.business_account = shoppingInforBean.getUsername();
        // The status dialog is raised before the tabs are filled, but the tabs are filled
        // regardless of status.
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
            // This tab receives the settings without the merchant kind, unlike the other three.
            freshConversationFragment.setViewData(shoppingInforBean);
        }
    }

    /**
     * 商家状态提示,ispass:3冻结，4重置；status:1打烊
     *
     * @param shoppingInforBean
     */
    private void onDialogTips(ShoppingInforBean shoppingInforBean) {
        // ispass is checked before status, so a frozen (3) or reset (4) merchant shows only that
        // dialog. For example, ispass 3 with status 1 shows the freeze dialog and never the closed
        // one. The confirm button opens the favourites list with the current title and type, so
        // the user can pick another merchant.
        if (shoppingInforBean.getIspass() == 3) {
            DialogUtils.showAlertDialogHtml(this, "冻结提醒", "该商户已被冻结，如有需要请与平台客服联系。",
                                            getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                //跳转到收藏列表
                                Bundle bundle = new Bundle();
                                bundle.putString("title", leftTV.getText().toString());
                                bundle.putInt("type", type);
                                go2Activity(BuessCollectionListActivity.class, bundle);
                            }
                        }
                    });
        } else if (shoppingInforBean.getIspass() == 4) {
            DialogUtils.showAlertDialogHtml(this, "商户重置", "该商户已被重置，如有需要请与平台客服联系。",
                                            getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                //跳转到收藏列表
                                Bundle bundle = new Bundle();
                                bundle.putString("title", leftTV.getText().toString());
                                bundle.putInt("type", type);
                                go2Activity(BuessCollectionListActivity.class, bundle);
                            }
                        }
                    });
        } else if (shoppingInforBean.getStatus() == 1) {
            // The closed notice only dismisses; the user stays on the storefront.
            DialogUtils.showAlertDialogHtml(this, "打烊提醒", "本店已经打烊休息了，暂停线上接单。",
                                            getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * One handler serves all four views. The bundle is built up front, but only the menu case
     * fills it.
     */
    @OnClick({R.id.collection_iv, R.id.menu_iv, R.id.dao_hang_tv, R.id.erweima_lay})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.collection_iv:
                // Clicks are ignored until some merchant id is known.
                if (!StringUtils.isEmpty(businessId)) {
                    onCollect(businessId, type);
                }
                break;
            case R.id.menu_iv:
                bundle.putString("title", leftTV.getText().toString());
                bundle.putInt("type", type);
                go2Activity(BuessCollectionListActivity.class, bundle);
                break;
            case R.id.dao_hang_tv:
                NaviUtils naviUtils = new NaviUtils();
                // Needs both an installed navigation app and loaded header data for coordinates;
                // otherwise the else branch shows its message.
                if (naviUtils.isNavi() && buessServiceItem != null) {
                    naviUtils.NaviDialog(this, buessServiceItem.getLat(), buessServiceItem.getLng(), buessServiceItem.getAddress());
                } else {
                    showMessage("您手机未安装导航应用", 2);
                }
                break;
            case R.id.erweima_lay:
                // Offered only after settings have loaded. The QR text is the JSON of a fixed app
                // key, the merchant id and the type; the dialog shows the account and the trimmed
                // shop name.
                if (!StringUtils.isEmpty(business_account)) {
                    QRCodeBean qrCodeBean = new QRCodeBean();
                    qrCodeBean.app_key = "com.sheyun";
                    qrCodeBean.id = businessId;
                    qrCodeBean.type = type;
                    Gson gson = new Gson();
                    String qRCodeStr = gson.toJson(qrCodeBean);
                    QRCodeUtils.showAlertDialog(this, "社云账号：" + business_account, shoppingNameTv.getText().toString().trim(), qRCodeStr);
                }
                break;
        }
    }

    /**
     * 收藏商户
     */
    private void onCollect(String shop_id, int type) {
        // Reads the user afresh instead of the field. On success the icon is locked the same way
        // setBusinessInfo locks it for an already-favourited merchant.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                                     .searchCollect(userBean.getUser_id(), shop_id, type).compose(RxHelper.handleResult())
                                     .subscribe(new MySuccessConsumer<Object>() {
                                                    @Override
                                                    public void accept(Object result) {
                                                        hideLoading();
                                                        showMessage("收藏成功！", 1);
                                                        collectionIv.setClickable(false);
                                                        collectionIv.setBackgroundResource(R.mipmap.isready_collect);
                                                    }
                                                },
                                                new MyErrorConsumer<Throwable>() {
                                                    @Override
                                                    public void _onError(String message) {
                                                        hideLoading();
                                                        showMessage(message, 3);
                                                    }
                                                }));
        }
    }

    /**
     * 选择收藏商户
     *
     * @param event
     */
    @Subscribe
    public void onEvent(CollectionSelectEvent event) {
        // Clearing the old settings first stops onResume from re-showing the previous merchant's
        // status dialog before the new settings arrive.
        if (event.bean != null) {
            shoppingInforBean = null;
            businessId = event.bean.getId();
            onBusinessInfo(userBean.getUser_id(), type, businessId);
            onGetShoppingInfor(businessId);
        }
    }

    /**
     * 购买成功清空购物车
     *
     * @param event
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // Only the selection tab holds a cart, so it alone is cleared after payment.
        if (freshSelectionFragment != null) {
            freshSelectionFragment.clearCar();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the status dialog on every resume once settings exist. For example, returning
        // from the favourites list to a still-frozen merchant shows the freeze notice again.
        if (shoppingInforBean != null) {
            //商家状态提示
            onDialogTips(shoppingInforBean);
        }
    }
}
