/*
 * Builds the home screen: it sizes the header, two banners and a three-column grid of six service
 * modules from the screen width, then loads banner images and system messages from the server.
 * Loading runs as a chain. onLoadData starts the advert request, and its success fills both
 * banners and only then requests the messages, which are inflated into the flipping marquee.
 * Pull-to-refresh reruns the same chain. A Handler re-posts itself every second until the fragment
 * pauses or is destroyed, copying the province into the location label once a fix exists. Grid
 * taps go to MainActivity as a HomeEvent.
 */
package com.tx.wljy.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.AdvBean;
import com.hx.frame.bean.AdvItemBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.FunctionalModuleBean;
import com.hx.frame.bean.LocationBean;
import com.hx.frame.bean.MessageItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;
import com.tx.wljy.activity.MessageListActivity;
import com.tx.wljy.activity.SearchListActivity;
import com.tx.wljy.app.MyApplication;
import com.tx.wljy.event.HomeEvent;
import com.tx.wljy.home.adapter.FunctionalModuleAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.BannerUtils;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Tag under which HomeGroupFragment adds this fragment to its child FragmentManager and later
     * finds it again.
     */
    public static final String TAG = "HomeFragment";

    @BindView(R.id.dingwei_tv)
    TextView dingweiTv;
    @BindView(R.id.search_ray)
    RelativeLayout searchRay;
    @BindView(R.id.zxing_iv)
    ImageView collectionIv;
    @BindView(R.id.midle_recyclerView)
    RecyclerView midleRecyclerView;
    @BindView(R.id.top_ray)
    LinearLayout topRay;
    @BindView(R.id.top_banner)
    Banner topBanner;
    @BindView(R.id.middle_banner)
    Banner middleBanner;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Six-entry list filled once in initView; its order decides the grid positions that are sent
     * out as HomeEvent indices.
     */
    private List<FunctionalModuleBean> midleFunctionalModuleBeanList = new ArrayList<>();
    private FunctionalModuleAdapter midleFunctionalModuleAdapter;

    /**
     * Image paths for the top and middle banners, cleared and rebuilt on each successful advert
     * response.
     */
    private List<String> mImagesTop = new ArrayList<>();
    private List<String> mImagesDown = new ArrayList<>();

    /**
     * Read in initData and re-read in onSystemMessage; while it is null no request is made and a
     * refresh simply stops its indicator.
     */
    private UserBean userBean = null;
    /**
     * Last parsed message list; null until the first successful message response.
     * onStartSystemMessage and onStopSystemMessage do nothing while it is null or empty.
     */
    private List<MessageItemBean> itemBeanList = null;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView() {

        // The user must pull 300 pixels before onRefresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.mainColor);

        // With a fix already held, the province is shown at once; otherwise locating starts and
        // the handler loop keeps checking each second until the label can be filled.
        LocationBean locationBean = MyApplication.getApplication().getLocationBean();
        if (locationBean.isLocation) {
            dingweiTv.setText(locationBean.province);
        } else {
            MyApplication.getApplication().startLocation();
            handler.sendEmptyMessage(1);
        }

        ViewGroup.LayoutParams layoutParams = topRay.getLayoutParams();
        // Heights scale from a 1080-wide reference with integer division: a 1080 px screen gives a
        // 130 px header, and a 720 px screen gives 720*130/1080 = 86 px.
        layoutParams.height = DensityUtil.getScreenWidth(mContext) * 130 / 1080;
        topRay.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) topBanner.getLayoutParams();
        // Banner height is width*670/1080, for example 670 px on a 1080 px wide screen.
        linearParams.height = (int) (DensityUtil.getScreenWidth(getActivity()) * 670 / 1080);
        topBanner.setLayoutParams(linearParams);

        // The middle banner is given the same LayoutParams object as the top banner, so both get
        // one height and a later change to that instance affects both.
        middleBanner.setLayoutParams(linearParams);

        LinearLayout.LayoutParams recyclerViewParams =
                (LinearLayout.LayoutParams) midleRecyclerView.getLayoutParams();
        // Grid height is width*500/1080, 500 px at 1080 px; nested scrolling is turned off below
        // so the grid does not scroll on its own inside the page.
        recyclerViewParams.height = (int)
                (DensityUtil.getScreenWidth(getActivity()) * 500 / 1080);
        midleRecyclerView.setLayoutParams(recyclerViewParams);

        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("物业服务",
                R.mipmap.home_01));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("业主服务",
                R.mipmap.home_02));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("健康服务",
                R.mipmap.home_03));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("生鲜服务",
                R.mipmap.home_04));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("资讯服务",
                R.mipmap.home_05));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("客服服务",
                R.mipmap.home_06));

        midleFunctionalModuleAdapter = new FunctionalModuleAdapter(getActivity(),
                midleFunctionalModuleBeanList);

        midleRecyclerView.setHasFixedSize(true);
        midleRecyclerView.setNestedScrollingEnabled(false);
        midleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        midleRecyclerView.setAdapter(midleFunctionalModuleAdapter);

        // A tap anywhere on the marquee opens the message list with type 1, whichever message is
        // showing at the time.
        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "社云首页系统消息");
                bundle.putInt("type", 1);
                go2Activity(MessageListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

        // Read before the first load; without a logged-in user, onAdvRequest only stops the
        // refresh indicator.
        userBean = AppUtils.getInstance().getUserInfo();

        // Positions 0 to 5 follow the add order in initView, the same order as cases 0 to 5 in
        // HomeGroupFragment.setViewFragment; the null check skips the tap when the fragment is
        // detached.
        midleFunctionalModuleAdapter.setOnItemClickListener(new FunctionalModuleAdapter.
                OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.setHomeFragment(new HomeEvent(position));
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLoadData();
            }
        });
        onLoadData();

    }

    /**
     * Single entry point for both the first load and every refresh; messages are requested only
     * after the advert call succeeds.
     */
    private void onLoadData() {
        onAdvRequest();
    }

    @OnClick({R.id.search_ray, R.id.zxing_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ray:
                //搜索页面
                go2Activity(SearchListActivity.class);
                break;
            case R.id.zxing_iv:
                //扫码页面
                checkPermission();
                break;
        }
    }

    //广告信息
    private void onAdvRequest() {
        // On failure the indicator is stopped here, and on success setAdvView stops it, so a
        // refresh ends either way; an advert failure also skips the message request.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).adv(
                    userBean.getUser_id(), 1, "").
                    compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<AdvBean>() {
                @Override
                public void accept(AdvBean bean) {
                    hideLoading();
                    setAdvView(bean);
                    onSystemMessage();
                }
            }, new MyErrorConsumer<Throwable>() {
                @Override
                public void _onError(String msg) {
                    hideLoading();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }));
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the refresh indicator even for a null bean, and a null bean leaves the previous banner
     * images in place.
     */
    private void setAdvView(AdvBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // Both lists are cleared before refilling so a refresh replaces entries rather than
            // appending; two top items give mImagesTop a size of 2 after every refresh.
            mImagesTop.clear();
            mImagesDown.clear();
            //顶部广告
            List<AdvItemBean> uplist = bean.getUplist();
            if (uplist != null && uplist.size() > 0) {
                for (int i = 0; i < uplist.size(); i++) {
                    mImagesTop.add(uplist.get(i).getPath());
                }
            }
            //底部广告
            List<AdvItemBean> downlist = bean.getDownlist();
            if (downlist != null && downlist.size() > 0) {
                for (int i = 0; i < downlist.size(); i++) {
                    mImagesDown.add(downlist.get(i).getPath());
                }
            }

            //给Banner设置资源
            BannerUtils.getInstance().onInitBanner(getActivity(), topBanner, mImagesTop, uplist);
            // The raw item lists are passed alongside the paths; they can be null when the
            // response lacks a section, and the matching path list is then empty.
            BannerUtils.getInstance().onInitBanner(getActivity(), middleBanner, mImagesDown, downlist);
        }
    }

    /**
     * 获取系统消息
     */
    private void onSystemMessage() {

        // User info is read again because this runs later, after the advert response.
        userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).getMessageList(
                    1, 5, userBean.getUser_id(), 1).compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<BaseListBean>() {
                @Override
                public void accept(BaseListBean bean) {
                    hideLoading();
                    JsonArray list = bean.getList();
                    itemBeanList = ParseUtils.parseList(list, MessageItemBean.class);
                    if (itemBeanList != null) {
                        // Old rows are removed first so a refresh replaces the marquee; each
                        // message becomes one inflated row tagged with its index, and flipping
                        // starts after all rows are added.
                        marqueeView.removeAllViews();
                        for (int i = 0; i < itemBeanList.size(); i++) {
                            View moreView = LayoutInflater.from(getActivity()).inflate(
                                    R.layout.adv_text_item,
                                    null);
                            TextView mTextView = moreView.findViewById(R.id.adv_tv);
                            mTextView.setText(itemBeanList.get(i).getTitle());
                            moreView.setTag(i);
                            marqueeView.addView(moreView);
                        }
                        marqueeView.startFlipping();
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
     * The scanner opens only when all three permissions are granted, and any denial sends the user
     * to the permission settings. The result returns to the hosting activity under request code
     * 1010, not to this fragment.
     */
    private void checkPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        XXPermissions.with((Activity) mContext)
                .constantRequest()
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            getActivity().startActivityForResult(intent, 1010);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        XXPermissions.gotoPermissionSettings((Activity) mContext);
                    }
                });
    }

    /**
     * Each message 1 updates the label if a fix exists and then posts the next one a second later,
     * so the loop runs until removeMessages(1) in onPause or onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LocationBean locationBean = MyApplication.getApplication().getLocationBean();
                if (locationBean.isLocation) {
                    dingweiTv.setText(locationBean.province);
                }
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the once-a-second location check whenever the fragment resumes.
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    /**
     * Called through HomeGroupFragment when the home page is shown again; with no messages loaded
     * there is nothing to flip.
     */
    public void onStartSystemMessage() {
        if (marqueeView != null && itemBeanList != null && itemBeanList.size() > 0) {
            marqueeView.startFlipping();
        }
    }

    /**
     * Called when another page replaces the home page, so the hidden marquee stops animating.
     */
    public void onStopSystemMessage() {
        if (marqueeView != null && itemBeanList != null && itemBeanList.size() > 0) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending poll so the handler stops touching views after the fragment is gone.
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

}
