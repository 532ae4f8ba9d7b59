/*
 * Shows the property-service home screen: two image banners, a grid of service shortcuts, the
 * current property's name and buttons for QR code, favouriting, switching and navigation. Loading
 * is a chain: with a known businessId the adverts are fetched and their success triggers the
 * property-details request; without one, the user's first favourited property supplies the id
 * before the chain runs. businessId is shared state that every shortcut, button and request reads,
 * and it can be replaced by the arguments, setLoadData or a CollectionSelectEvent. initView must
 * run before initData, because initData attaches a click listener to the adapter that initView
 * creates.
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
import com.tx.wljy.home.activity.CleanGreeningActivity;
import com.tx.wljy.home.activity.ComplaintSuggestionActivity;
import com.tx.wljy.home.activity.GarageManageActivity;
import com.tx.wljy.home.activity.HouseCarRentSaleActivity;
import com.tx.wljy.home.activity.HydroelectricityActivity;
import com.tx.wljy.home.activity.MyPropertyActivity;
import com.tx.wljy.home.activity.PropertyCostActivity;
import com.tx.wljy.home.activity.PropertyNoticeActivity;
import com.tx.wljy.home.activity.RenovationActivity;
import com.tx.wljy.home.activity.SecurityActivity;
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
 * 物业服务
 */
public class PropertyServersFragment extends BaseFragment {
    /**
     * Each bound view is looked up as required by the binding class, so a layout lacking any of
     * these ids fails when the view is bound, not later on use.
     */
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.leftLayout)
    RelativeLayout leftLayout;
    @BindView(R.id.top_ray)
    RelativeLayout topRay;
    @BindView(R.id.top_banner)
    Banner topBanner;

    @BindView(R.id.midle_recyclerView)
    RecyclerView midleRecyclerView;
    @BindView(R.id.middle_banner)
    Banner middleBanner;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.property_name_tv)
    TextView propertyNameTv;
    @BindView(R.id.erweima_iv)
    ImageView erweimaIv;
    @BindView(R.id.collection_iv)
    ImageView collectionIv;
    @BindView(R.id.menu_iv)
    ImageView menuIv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public static final String TAG = "PropertyServersFragment";
    /**
     * Created in initView; initData attaches the grid click listener to it, so it must exist
     * before initData runs.
     */
    private FunctionalModuleAdapter midleFunctionalModuleAdapter;
    /**
     * The order of entries fixes the grid positions that the switch in initData maps to screens.
     */
    private List<FunctionalModuleBean> midleFunctionalModuleBeanList = new ArrayList<>();
    /**
     * Image paths for the top banner, cleared and refilled on every advert response so refreshes
     * do not pile up entries.
     */
    private List<String> mImagesTop = new ArrayList<>();
    private List<String> mImagesDown = new ArrayList<>();
    /**
     * Read once in initData; while it is null, neither the advert request nor the favourites
     * request is sent.
     */
    private UserBean userBean = null;
    /**
     * Starts empty so that, unless arguments or later calls set it, onLoadData falls back to the
     * favourites lookup.
     */
    private String businessId = "";
    /**
     * Stays null until a property-details response arrives; the QR and navigation actions do
     * nothing useful before then.
     */
    private BusinessInfoBean buessServiceItem;

    /**
     * The "businessId" key stored here must match the key read back in initData.
     */
    public static PropertyServersFragment newInstance(String businessId) {
        PropertyServersFragment testFragment = new PropertyServersFragment();
        Bundle args = new Bundle();
        args.putString("businessId", businessId);
        testFragment.setArguments(args);
        return testFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.property_servers_fragment;
    }

    @Override
    protected void initView() {
        leftTV.setText("物业服务");
        // Sets how far the finger must drag before a refresh is triggered.
        swipeRefreshLayout.setDistanceToTriggerSync(300);// 手指滑动距离
        // 设置颜色变化的图案
        swipeRefreshLayout.setColorSchemeResources(R.color.mainColor);

        ViewGroup.LayoutParams layoutParams = topRay.getLayoutParams();
        // Height scales with screen width: a 720-pixel-wide screen gives 720 * 130 / 1080 = 86
        // pixels after integer division.
        layoutParams.height = DensityUtil.getScreenWidth(mContext) * 130 / 1080;
        topRay.setLayoutParams(layoutParams);

        // The same LayoutParams object is given to both banners, so both get the height set here,
        // 670/1080 of the screen width.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) topBanner.getLayoutParams();
        ll.height = DensityUtil.getScreenWidth(getActivity()) * 670 / 1080;
        topBanner.setLayoutParams(ll);
        middleBanner.setLayoutParams(ll);
        LinearLayout.LayoutParams llRe = (LinearLayout.LayoutParams) midleRecyclerView.getLayoutParams();
        // For a 1080-pixel-wide screen the grid is 500 pixels tall.
        llRe.height = DensityUtil.getScreenWidth(getActivity()) * 500 / 1080;
        midleRecyclerView.setLayoutParams(llRe);

        // Ten shortcuts are added; with 5 columns they form two rows of five.
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("物业公告", R.mipmap.wy_01));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("清洁绿化", R.mipmap.wy_02));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("安保消防", R.mipmap.wy_03));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("水电气", R.mipmap.wy_04));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("装修维修", R.mipmap.wy_08));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("物业费用", R.mipmap.wy_06));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("车库管理", R.mipmap.wy_05));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("房屋租售", R.mipmap.wy_07));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("投诉建议", R.mipmap.wy_09));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("认证发布", R.mipmap.wy_10));

        midleFunctionalModuleAdapter = new FunctionalModuleAdapter(getActivity(), midleFunctionalModuleBeanList);
        midleRecyclerView.setHasFixedSize(true);
        midleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        midleRecyclerView.setAdapter(midleFunctionalModuleAdapter);
    }

    @Override
    protected void initData() {
        // Must be read before onLoadData below, since both network paths check it.
        userBean = AppUtils.getInstance().getUserInfo();
        //设置item点击监听
        midleFunctionalModuleAdapter.setOnItemClickListener(new FunctionalModuleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0://物业公告
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(PropertyNoticeActivity.class, bundle);
                        }
                        break;
                    case 1://清洁绿化
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(CleanGreeningActivity.class, bundle);
                        }
                        break;
                    case 2://安保消防
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(SecurityActivity.class, bundle);
                        }
                        break;
                    case 3://水电气
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(HydroelectricityActivity.class, bundle);
                        }
                        break;
                    case 4://装修维修
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(RenovationActivity.class, bundle);
                        }
                        break;
                    case 5://物业费用
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(PropertyCostActivity.class, bundle);
                        }
                        break;
                    case 6://车库管理
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(GarageManageActivity.class, bundle);
                        }
                        break;
                    case 7://房屋租售
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(HouseCarRentSaleActivity.class, bundle);
                        }
                        break;
                    case 8://投诉建议
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            // Only the complaints screen also receives type 1.
                            bundle.putInt("type", 1);
                            go2Activity(ComplaintSuggestionActivity.class, bundle);
                        }
                        break;
                    case 9://认证发布
                        if (!StringUtils.isEmpty(businessId)) {
                            bundle.putString("propertyId", businessId);
                            go2Activity(MyPropertyActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header posts a HomeEvent with -1 for whatever listens on the default
                // bus.
                EventBus.getDefault().post(new HomeEvent(-1));
            }
        });
        // Read after the listeners are set but before the first onLoadData call, which depends on
        // it.
        businessId = getArguments().getString("businessId");

        // A pull gesture reruns the same loading chain as the first load.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLoadData();
            }
        });
        onLoadData();
    }

    /**
     * Lets the host replace the property and reload; an empty id sends loading down the favourites
     * path.
     */
    public void setLoadData(String buessServiceId) {
        businessId = buessServiceId;
        onLoadData();
    }

    /**
     * 数据请求
     */
    private void onLoadData() {
        // Chooses between loading the known property and first looking up the user's first
        // favourited property.
        if (!StringUtils.isEmpty(businessId)) {
            onAdvRequest();
        } else {
            onPropertyCollection();
        }
    }

    /**
     * 物业详情
     */
    private void onBusinessInfo(String userId, int type, String businessId) {
        // Fetches details for the given property with type 1; on success the result drives the
        // name and favourite icon; on failure only the loading indicator is hidden.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).businessInfo(userId, type, businessId)
                .compose(RxHelper.<BusinessInfoBean>handleResult())
                .subscribe(new MySuccessConsumer<BusinessInfoBean>() {
                    @Override
                    public void accept(BusinessInfoBean result) {
                        hideLoading();
                        setBusinessInfo(result);
                    }
                }, new MyErrorConsumer<Throwable>() {

                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                    }
                }));
    }

    /**
     * Keeps the details for the QR and navigation actions and sets the favourite icon: an already
     * favourited property gets a non-clickable icon, so it cannot be favourited again from here.
     */
    private void setBusinessInfo(BusinessInfoBean buessServiceItem) {
        if (buessServiceItem != null) {
            this.buessServiceItem = buessServiceItem;
            propertyNameTv.setText(buessServiceItem.getName());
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
     * 物业收藏列表(收藏的业务
     */
    private void onPropertyCollection() {
        // Requests the user's favourites with fixed arguments 1, 1, 1; only a non-empty list
        // continues the chain, taking the first item's id as businessId and loading its adverts.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .freshCollection(1, 1, 1, userBean.getUser_id())
                    .compose(RxHelper.<BaseListBean>handleResult())
                    .subscribe(new MySuccessConsumer<BaseListBean>() {
                        @Override
                        public void accept(BaseListBean result) {
                            hideLoading();
                            List<BuessServiceItem> itemList = ParseUtils.parseList(result.getList(), BuessServiceItem.class);
                            if (itemList != null && itemList.size() > 0) {
                                businessId = itemList.get(0).getId();
                                onAdvRequest();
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
     * One handler for four buttons, each told apart by view id; the bundle is only filled for the
     * switch-property case.
     */
    @OnClick({R.id.erweima_iv, R.id.collection_iv, R.id.menu_iv, R.id.dao_hang_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.erweima_iv://生成二维码
                // The QR content is the JSON of a QRCodeBean with businessId and type 1; the label
                // uses the login from loaded details and the title uses the shown name, so details
                // must have loaded first.
                if (!StringUtils.isEmpty(businessId)) {
                    if (buessServiceItem != null) {
                        QRCodeBean bean = new QRCodeBean();
                        bean.app_key = "com.sheyun";
                        bean.id = businessId;
                        bean.type = 1;
                        Gson gson = new Gson();
                        String qrContent = gson.toJson(bean);
                        String ad = "社云账号：" + buessServiceItem.getLogin();
                        QRCodeUtils.showAlertDialog(getActivity(), ad, propertyNameTv.getText().toString().trim(), qrContent);

                    }
                }
                break;
            case R.id.collection_iv://收藏
                if (!StringUtils.isEmpty(businessId)) {
                    // The current businessId is sent as the item to favourite, with business type
                    // 1.
                    onCollect(businessId, 1);
                }
                break;
            case R.id.menu_iv://切换物业
                // The current header text is passed on as the title of the favourites list screen,
                // opened with type 1.
                bundle.putString("title", leftTV.getText().toString());
                bundle.putInt("type", 1);
                go2Activity(BuessCollectionListActivity.class, bundle);
                break;
            case R.id.dao_hang_tv://导航
                NaviUtils naviUtils = new NaviUtils();
                // The dialog needs coordinates and a name from loaded details; when those are
                // missing or isNavi is false, the message is shown instead.
                if (naviUtils.isNavi() && buessServiceItem != null) {
                    naviUtils.NaviDialog(getActivity(), buessServiceItem.getLat(), buessServiceItem.getLng(), buessServiceItem.getName());
                } else {
                    showMessage("您手机未安装导航应用", 2);
                }
                break;

        }
    }

    /**
     * 收藏
     */
    private void onCollect(String name, int businesstype) {
        // Reads the user again at click time rather than using the stored userBean.
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).searchCollect(userInfo.getUser_id(), name, businesstype)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object result) {
                            hideLoading();
                            showMessage("收藏成功！", 1);
                            // On success the icon is set to the same non-clickable favourited
                            // state that setBusinessInfo uses.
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

    /**
     * Only events with a bean and type 1 switch the property; the new id then reloads details and
     * adverts.
     */
    @Subscribe
    public void onEvent(CollectionSelectEvent event) {
        if (event.bean != null) {
            if (event.type == 1) {
                businessId = event.bean.getId();
                onBusinessInfo(userBean.getUser_id(), 1, businessId);
                onAdvRequest();
            }
        }
    }

    /**
     * Requests adverts for businessId with type 2; success fills the banners and then requests
     * property details, so details only load after adverts succeed.
     */
    private void onAdvRequest() {
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .adv(userBean.getUser_id(), 2, businessId)
                    .compose(RxHelper.<AdvBean>handleResult())
                    .subscribe(new MySuccessConsumer<AdvBean>() {
                        @Override
                        public void accept(AdvBean result) {
                            hideLoading();
                            setAdvView(result);
                            onBusinessInfo(userBean.getUser_id(), 1, businessId);
                        }
                    }, new MyErrorConsumer<Throwable>() {

                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            // Stops the refresh spinner on failure, since setAdvView, which stops
                            // it on success, is not reached.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }));
        }
    }

    private void setAdvView(AdvBean advBean) {
        // Stopped before the null check, so a null response still ends the refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (advBean != null) {
            // Both path lists are cleared before refilling; without this each refresh would append
            // duplicates.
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
                for (int j = 0; j < downlist.size(); j++) {
                    mImagesDown.add(downlist.get(j).getPath());

                }
            }
            // Each banner gets its path list together with the raw item list it came from,
            // possibly null or empty.
            BannerUtils.getInstance().onInitBanner(getActivity(), topBanner, mImagesTop, uplist);
            BannerUtils.getInstance().onInitBanner(getActivity(), middleBanner, mImagesDown, downlist);
        }
    }
}
