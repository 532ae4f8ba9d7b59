/*
 * Hosts the owner-services page for one residential property: a header, two image carousels, a
 * five-column grid of ten service entries, and buttons for navigation, favourites, QR code and the
 * favourites list. Loading is a chain of requests keyed by propertyId. onLoadData picks the
 * property (the argument, or else the first favourite), onAdvRequest fills the carousels,
 * onBusinessInfo fills the name and favourite state, and onLoadRequest silently refreshes the
 * owner-certification state in tips. Grid clicks, the header buttons and the CollectionSelectEvent
 * handler all read or replace the shared propertyId, so every request after a switch targets the
 * new property.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.hx.frame.bean.AdvBean;
import com.hx.frame.bean.AdvItemBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.BuessServiceItem;
import com.hx.frame.bean.BusinessInfoBean;
import com.hx.frame.bean.FunctionalModuleBean;
import com.hx.frame.bean.OwnerCertificationBean;
import com.hx.frame.bean.QRCodeBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.CollectionSelectEvent;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.event.HomeEvent;
import com.tx.wljy.home.activity.BuessCollectionListActivity;
import com.tx.wljy.home.activity.ComplaintSuggestionActivity;
import com.tx.wljy.home.activity.OwnerElectionActivity;
import com.tx.wljy.home.activity.OwnerMineActivity;
import com.tx.wljy.home.activity.HealthyNoticeServersActivity;
import com.tx.wljy.home.activity.PropertyTenderingActivity;
import com.tx.wljy.home.adapter.FunctionalModuleAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.BannerUtils;
import com.tx.wljy.utils.NaviUtils;
import com.tx.wljy.utils.QRCodeUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Built through newInstance so that initData can read the property id from the "businessId"
 * argument; getLayoutId, initView and initData are hooks the BaseFragment parent drives.
 */
public class OwnerServersFragment extends BaseFragment {

    public static final String TAG = "OwnerServersFragment";

    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.top_banner)
    Banner topBanner;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.middle_banner)
    Banner middleBanner;
    @BindView(R.id.midle_recyclerView)
    RecyclerView midleRecyclerView;
    @BindView(R.id.erweima_iv)
    ImageView erweimaIv;
    @BindView(R.id.menu_iv)
    ImageView menuIv;
    @BindView(R.id.collection_iv)
    ImageView collectionIv;
    @BindView(R.id.top_ray)
    RelativeLayout topRay;
    @BindView(R.id.leftLayout)
    RelativeLayout leftLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Grid entries in display order; the position of each entry is the case number used in the
     * grid click switch, so reordering this list changes which screen each tile opens.
     */
    private List<FunctionalModuleBean> midleFunctionalModuleBeanList = new ArrayList<>();
    private FunctionalModuleAdapter midleFunctionalModuleAdapter;

    /**
     * Image URLs for the top and middle carousels; both are cleared and rebuilt on every
     * successful advert response.
     */
    private List<String> mImagesTop = new ArrayList<>();
    private List<String> mImagesDown = new ArrayList<>();
    /**
     * Cached once in initData and used by the advert and favourites requests, while onCollect and
     * onLoadRequest fetch the user again from AppUtils.
     */
    private UserBean userBean = null;

    /**
     * Current property id shared by every request and click handler; replaced by the fragment
     * argument, setLoadData, the first favourite, or a CollectionSelectEvent.
     */
    private String propertyId = "";// 小区id
    /**
     * Holds the certification prompt; an empty string means certification was approved and lets
     * the election tile open the election screen directly instead of querying the server.
     */
    private String tips = "请提交业主认证";
    /**
     * Stays null until the first non-null business-info response, and the navigation and QR-code
     * buttons check it before use.
     */
    private BusinessInfoBean buessServiceItem;

    private String userName = "";

    /**
     * Puts the id under "businessId", the same key initData reads back through getArguments.
     */
    public static OwnerServersFragment newInstance(String businessId) {
        OwnerServersFragment fragment = new OwnerServersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("businessId", businessId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.owner_servers_fragment;
    }

    @Override
    protected void initView() {
        leftTV.setText("业主服务");

        swipeRefreshLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.mainColor);// 设置下拉刷新进度条的颜色

        ViewGroup.LayoutParams params = topRay.getLayoutParams();
        // Heights scale with screen width against a 1080-pixel reference, and the integer division
        // drops any fraction: on a 720-pixel-wide screen this header gets 720*130/1080 = 86
        // pixels, and on a 1080-pixel screen exactly 130.
        params.height = DensityUtil.getScreenWidth(mContext) * 130 / 1080;
        topRay.setLayoutParams(params);
//      设置图片的高
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topBanner.getLayoutParams();
        // On a 720-pixel screen the carousel height is 720*670/1080 = 446 pixels.
        layoutParams.height = DensityUtil.getScreenWidth(getActivity()) * 670 / 1080;
        topBanner.setLayoutParams(layoutParams);
        // Passes the same LayoutParams object to the middle carousel, so both carousels share one
        // height.
        middleBanner.setLayoutParams(layoutParams);

//      设置Recyclerview 高度
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) midleRecyclerView.getLayoutParams();
        // Grid height of 500/1080 of the screen width, for example 333 pixels on a 720-pixel
        // screen, to fit the two rows that ten entries make in five columns.
        layoutParams2.height = DensityUtil.getScreenWidth(getActivity()) * 500 / 1080;
        midleRecyclerView.setLayoutParams(layoutParams2);

        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("公告通知", R.mipmap.yz_01));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("业主大会", R.mipmap.yz_02));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("业委管理", R.mipmap.yz_04));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("财务管理", R.mipmap.yz_07));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("选举服务", R.mipmap.yz_03));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("物业管理", R.mipmap.yz_05));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("招标服务", R.mipmap.yz_06));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("活动关爱", R.mipmap.yz_08));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("投诉建议", R.mipmap.yz_09));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("业主认证", R.mipmap.yz_10));

        // The adapter receives the list that was just filled; click positions later map back to it
        // by index.
        midleFunctionalModuleAdapter = new FunctionalModuleAdapter(getActivity(), midleFunctionalModuleBeanList);

        midleRecyclerView.setHasFixedSize(true);
        // Five columns, so entries 0 to 4 form the first row and 5 to 9 the second.
        midleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        midleRecyclerView.setAdapter(midleFunctionalModuleAdapter);
    }

    @Override
    protected void initData() {
        // Must run before onLoadData, because onAdvRequest and onPropertyCollection do nothing
        // while userBean is null.
        userBean = AppUtils.getInstance().getUserInfo();

        midleFunctionalModuleAdapter.setOnItemClickListener(new FunctionalModuleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();

                // Every case requires a non-empty propertyId, so taps do nothing until a property
                // has been chosen; most cases open the shared notice screen with type 2, and a
                // distinct "index" string picks the category.
                switch (position) {
                    case 0:// 公告通知 业主服务对应的分类ID
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            bundle.putString("title", "公告通知");
                            bundle.putInt("type", 2);
                            bundle.putString("index", "1");
                            go2Activity(HealthyNoticeServersActivity.class, bundle);
                        }
                        break;
                    case 1:// 业主大会 业主服务对应的分类ID
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            bundle.putString("title", "业主大会");
                            bundle.putInt("type", 2);
                            bundle.putString("index", "2");
                            go2Activity(HealthyNoticeServersActivity.class, bundle);
                        }
                        break;
                    case 2:// 业委管理 业主服务对应的分类ID
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            bundle.putString("title", "业委管理");
                            bundle.putInt("type", 2);
                            bundle.putString("index", "3");
                            go2Activity(HealthyNoticeServersActivity.class, bundle);
                        }
                        break;
                    case 3:// 财务管理 业主服务对应的分类ID
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            bundle.putString("title", "财务管理");
                            bundle.putInt("type", 2);
                            bundle.putString("index", "4");
                            go2Activity(HealthyNoticeServersActivity.class, bundle);
                        }
                        break;
                    case 4:// 选举服务 根据是否认证成为业主进行跳转
                        if (!StringUtils.isEmpty(propertyId)) {
                            // tips is emptied only after an approved check in onViewData, so the
                            // first tap on a fresh fragment always goes through the server check.
                            if (StringUtils.isEmpty(tips)) {// 跳转到选举界面
                                bundle.putString("businessId", propertyId);
                                bundle.putInt("type", 2);
                                go2Activity(OwnerElectionActivity.class, bundle);
                            } else {// 判断业主是否认证需要跳转到 选举界面 发起选举提示语
                                // The true flag makes onViewData show the status message, or open
                                // the election screen when approved.
                                onLoadRequest(true, propertyId);
                            }
                        }
                        break;
                    case 5:// 物业管理
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            bundle.putString("title", "物业管理");
                            bundle.putInt("type", 2);
                            bundle.putString("index", "9");
                            go2Activity(HealthyNoticeServersActivity.class, bundle);
                        }
                        break;
                    case 6:// 招标服务
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            bundle.putString("title", "招标服务");
                            bundle.putInt("type", 2);
                            bundle.putString("index", "10");
                            go2Activity(PropertyTenderingActivity.class, bundle);
                        }
                        break;
                    case 7:// 活动关心
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            bundle.putString("title", "活动关心");
                            bundle.putInt("type", 2);
                            bundle.putString("index", "11");
                            go2Activity(HealthyNoticeServersActivity.class, bundle);
                        }
                        break;
                    case 8:// 投诉建议
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("propertyId", propertyId);
                            bundle.putInt("type", 2);
                            go2Activity(ComplaintSuggestionActivity.class, bundle);
                        }
                        break;
                    case 9:// 业主认证
                        if (!StringUtils.isEmpty(propertyId)) {
                            bundle.putString("businessId", propertyId);
                            go2Activity(OwnerMineActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeEvent(-1));// 返回首页
            }
        });

        // Read after the click listeners are set and before the first load, so onLoadData sees the
        // argument value.
        propertyId = getArguments().getString("businessId");

        // Pull-to-refresh reruns the same chain; the spinner is cleared in setAdvView or in the
        // advert error handler.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLoadData();
            }
        });

        onLoadData();// 加载数据
    }

    /**
     * 设置加载数据
     */
    public void setLoadData(String businessId) {
        // Lets the host switch property from outside and reload the whole page in one call.
        propertyId = businessId;
        onLoadData();
    }

    /**
     * 全部数据
     */
    private void onLoadData() {
        // With an id the chain starts at adverts; without one it first asks the favourites list
        // for a property, which then starts the same chain.
        if (!StringUtils.isEmpty(propertyId)) {// 判断小区id是否为空，如果不为空 直接加载数据
            onAdvRequest();
        } else {// 小区id为空时，取收藏列表中的第一个小区
            onPropertyCollection();
        }
    }

    /**
     * 获取业主服务基本信息
     */
    private void onBusinessInfo(String userId, int type, String id) {
        // The disposable is registered with the base fragment through addDisposable, and on
        // success the certification check runs next for the same id.
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .businessInfo(userId, type, id)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<BusinessInfoBean>() {
                    @Override
                    public void accept(BusinessInfoBean servicesTypeBeans) {
                        hideLoading();
                        setBusinessInfo(servicesTypeBeans);

                        // Passes false so the certification state is refreshed into tips without
                        // showing messages or opening screens.
                        onLoadRequest(false, id);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        // Failure ends the chain here, so the certification state is not
                        // refreshed.
                        hideLoading();
                    }
                }));
    }

    /**
     * 设置基本信息
     *
     * @param buessServiceItem
     */
    private void setBusinessInfo(BusinessInfoBean buessServiceItem) {
        // A null response leaves the previous name, favourite icon and stored business info in
        // place.
        if (buessServiceItem != null) {
            this.buessServiceItem = buessServiceItem;
            ownerNameTv.setText(buessServiceItem.getName());
            boolean isiscollection = buessServiceItem.isIscollection();
            // An already-favourited property shows the filled icon and disables the button, so
            // onCollect cannot be triggered a second time for it.
            if (isiscollection) {
                collectionIv.setClickable(false);
                collectionIv.setBackgroundResource(R.mipmap.isready_collect);
            } else {
                collectionIv.setClickable(true);
                collectionIv.setBackgroundResource(R.mipmap.shoucang);
            }
        }
    }

    /**
     * 获取我的收藏列表
     */
    private void onPropertyCollection() {
        // Without a logged-in user nothing is requested and propertyId stays empty.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .freshCollection(1, 20, 2, userBean.getUser_id())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<BaseListBean>() {
                        @Override
                        public void accept(BaseListBean baseListBean) {
                            hideLoading();
                            // Fetches the first page of 20 favourites of type 2 and takes only the
                            // first entry; an empty list leaves the page unloaded.
                            List<BuessServiceItem> list = ParseUtils.parseList(baseListBean.getList(), BuessServiceItem.class);
                            if (list != null && list.size() > 0) {
                                // Stores the id before onAdvRequest, which reads propertyId rather
                                // than taking a parameter.
                                propertyId = list.get(0).getId();
                                onAdvRequest();
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                        }
                    }));
        }
    }

    /**
     * Butter Knife routes the four bound views here; the shared bundle is used only by the
     * favourites-list case.
     */
    @OnClick({R.id.dao_hang_tv, R.id.collection_iv, R.id.erweima_iv, R.id.menu_iv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.dao_hang_tv:// 导航
                NaviUtils naviUtils = new NaviUtils();
                // The else branch runs if no navigation app is found or if business info has not
                // yet loaded, and in both cases it shows the same message.
                if (naviUtils.isNavi() && buessServiceItem != null) {
                    naviUtils.NaviDialog(getActivity(), buessServiceItem.getLat(), buessServiceItem.getLng(), buessServiceItem.getName());
                } else {
                    showMessage("您手机未安装导航应用", 2);
                }
                break;
            case R.id.collection_iv:// 收藏
                // Sends status 2 to the favourite endpoint; the button is disabled afterwards by
                // onCollect or by setBusinessInfo.
                if (!StringUtils.isEmpty(propertyId)) {
                    onCollect(propertyId, 2);// 收藏
                }
                break;
            case R.id.erweima_iv:// 二维码
                // The QR payload is the QRCodeBean serialized to JSON with the app key, property
                // id and type 2, and the dialog caption uses the account login from the loaded
                // business info.
                if (!StringUtils.isEmpty(propertyId) && buessServiceItem != null) {
                    QRCodeBean qrCodeBean = new QRCodeBean();
                    qrCodeBean.app_key = "com.sheyun";
                    qrCodeBean.id = propertyId;
                    qrCodeBean.type = 2;
                    String content = new Gson().toJson(qrCodeBean);
                    String info = "社云账号：" + buessServiceItem.getLogin();
                    QRCodeUtils.showAlertDialog(getActivity(), info, ownerNameTv.getText().toString().trim(), content);
                }
                break;
            case R.id.menu_iv:// 收藏列表
                // Passes the current header text as the title and type 2 to the favourites-list
                // screen.
                bundle.putString("title", leftTV.getText().toString());
                bundle.putInt("type", 2);
                go2Activity(BuessCollectionListActivity.class, bundle);
                break;
        }
    }

    /**
     * 业主服务 收藏
     */
    private void onCollect(String catid, int status) {
        // Reads the user again from AppUtils; with no user it returns without a request or loading
        // indicator.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .searchCollect(userBean.getUser_id(), catid, status)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("收藏成功！", 1);

                            // Matches the favourited state that setBusinessInfo applies, so the
                            // icon stays consistent until the next business-info load.
                            collectionIv.setClickable(false);
                            collectionIv.setBackgroundResource(R.mipmap.isready_collect);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                            showMessage(message, 3);
                        }
                    }));
        }
    }

    /**
     * 获取首页数据
     */
    private void onAdvRequest() {
        // Needs both a user and a property id; otherwise it does nothing and a pull-to-refresh
        // spinner would stay visible.
        if (userBean != null && !StringUtils.isEmpty(propertyId)) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .adv(userBean.getUser_id(), 3, propertyId)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<AdvBean>() {
                        @Override
                        public void accept(AdvBean advBean) {
                            hideLoading();
                            setAdvView(advBean);

                            // Only a successful advert response continues to business info, so an
                            // advert failure also leaves the name and certification state
                            // unchanged.
                            onBusinessInfo(userBean.getUser_id(), 2, propertyId);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                            // Stops the pull-to-refresh spinner on failure, since setAdvView never
                            // runs in that case.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }));
        }
    }

    /**
     * 首页-广告轮播图片
     */
    private void setAdvView(AdvBean advBean) {
        // Stops the spinner before the null check, so a null response still ends the refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (advBean != null) {
            // Clearing first stops images from an earlier load or another property from piling up
            // on reload.
            mImagesTop.clear();
            mImagesDown.clear();
            List<AdvItemBean> uplist = advBean.getUplist();
            if (uplist != null && uplist.size() > 0) {
                for (int i = 0; i < uplist.size(); i++) {
                    mImagesTop.add(uplist.get(i).getPath());
                }
            }

            List<AdvItemBean> downlist = advBean.getDownlist();
            if (downlist != null && downlist.size() > 0) {
                for (int i = 0; i < downlist.size(); i++) {
                    mImagesDown.add(downlist.get(i).getPath());
                }
            }
            // Each carousel receives both the URL list and the original item list, which
            // BannerUtils uses to build it.
            BannerUtils.getInstance().onInitBanner(getActivity(), topBanner, mImagesTop, uplist);

            BannerUtils.getInstance().onInitBanner(getActivity(), middleBanner, mImagesDown, downlist);
        }
    }

    /**
     * 判断业主当前状态
     */
    private void onLoadRequest(boolean isflage, String businessIds) {
        // The isflage value decides whether the result only updates tips (false, after loading) or
        // also shows messages and may open the election screen (true, after a tap).
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .isOwnerMineCertification(businessIds, userBean.getUser_id())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<OwnerCertificationBean>() {
                        @Override
                        public void accept(OwnerCertificationBean ownerCertificationBean) {
                            hideLoading();
                            if (ownerCertificationBean != null) {
                                // A null response leaves tips unchanged.
                                onViewData(ownerCertificationBean, isflage);
                            }

                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                            showMessage(message, 3);
                        }
                    }));
        }
    }

    /**
     * Turns the audit status into the tips text. Statuses 1 and 3 set their messages, 2 clears
     * tips only when isflage is true, any value of 0 or below resets the prompt, and any value
     * above 3 leaves tips unchanged.
     */
    private void onViewData(OwnerCertificationBean ownerCertificationBean, boolean isflage) {
        // For example, status 3 sets the failure text and, when isflage is true, shows it, so the
        // next election tap checks the server again.
        if (ownerCertificationBean.getAudit_status() >= 1) {
            switch (ownerCertificationBean.getAudit_status()) {
                case 1:// 审核中
                    tips = "业主认证审核中";
                    if (isflage) {
                        showMessage(tips);
                    }
                    break;

                case 2:// 审核成功
                    if (isflage) {// 跳转到选举界面
                        // tips is cleared only on this interactive path, so an approved status
                        // found during the background load still leaves the old prompt.
                        tips = "";
                        Bundle bundle = new Bundle();
                        bundle.putString("businessId", propertyId);
                        bundle.putInt("type", 2);
                        go2Activity(OwnerElectionActivity.class, bundle);
                    }
                    break;

                case 3:// 审核失败
                    tips = "业主认证审核失败，请重新提交认证。";
                    if (isflage) {
                        showMessage(tips);
                    }
                    break;
            }
        } else {
            // Covers status 0 and any negative value, putting back the same prompt the field
            // starts with.
            tips = "请提交业主认证";
            if (isflage) {
                showMessage(tips);
            }
        }
    }

    /*---------------------------------------------通用分类切换---------------------------------------------*/
    @Subscribe
    public void onEvent(CollectionSelectEvent event) {
        // Handles only selections of type 2, which is the type this page passes to the favourites
        // list; other types are ignored.
        if (event.bean != null) {
            // Unlike setLoadData this starts at onAdvRequest directly, skipping the favourites
            // lookup because the event already carries the id.
            if (event.type == 2) {
                propertyId = event.bean.getId();
                onAdvRequest();

            }
        }
    }


}
