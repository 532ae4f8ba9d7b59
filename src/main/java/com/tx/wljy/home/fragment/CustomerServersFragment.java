/*
 * Shows a customer-service page with a header row, two image banners, a five-column grid of ten
 * service entries and a flipping line of system message titles, all sized from the screen width.
 * initView lays out the views and creates the grid adapter, and initData then uses that adapter,
 * so initView must have run first. Loading runs as a chain: initData and every pull-to-refresh
 * call onAdvRequest, and only its success fills both banners and then requests the message titles.
 * Tapping a grid entry asks the server for that service's chat contact and opens a private RongIM
 * chat with it. userBean holds the logged-in user read from AppUtils, and each request is skipped
 * while it is null.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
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

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.AdvBean;
import com.hx.frame.bean.AdvItemBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.CustomerInforBean;
import com.hx.frame.bean.FunctionalModuleBean;
import com.hx.frame.bean.MessageItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.MessageListActivity;
import com.tx.wljy.event.HomeEvent;
import com.tx.wljy.home.adapter.FunctionalModuleAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.BannerUtils;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerServersFragment extends BaseFragment {
    public static final String TAG = "CustomerServersFragment";
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.leftLayout)
    RelativeLayout leftLayout;
    @BindView(R.id.top_ray)
    LinearLayout topRay;
    @BindView(R.id.top_banner)
    Banner topBanner;
    @BindView(R.id.midle_recyclerView)
    RecyclerView midleRecyclerView;
    @BindView(R.id.middle_banner)
    Banner middleBanner;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Ten fixed entries are added in initView, and the five-column grid shows them as two rows.
     */
    private List<FunctionalModuleBean> midleFunctionalModuleBeanList = new ArrayList<>();
    private FunctionalModuleAdapter midleFunctionalModuleAdapter;
    /**
     * Image paths for the top and middle banners, cleared and rebuilt on every successful ad
     * response so a refresh replaces them rather than appending.
     */
    private List<String> mImagesTop = new ArrayList<>();
    private List<String> mImagesDown = new ArrayList<>();
    /**
     * Logged-in user; it is re-read from AppUtils before most requests, but onAdvRequest uses
     * whatever value was last stored here.
     */
    private UserBean userBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.customer_servers_fragment;
    }

    @Override
    protected void initView() {
        leftTV.setText("客服服务");

        swipeRefreshLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.mainColor);

        ViewGroup.LayoutParams rayParams = topRay.getLayoutParams();
        // Heights scale from a 1080-wide design, multiplying before dividing to keep integer
        // precision; for example, a 720 px wide screen gives 130*720/1080 = 86 px.
        rayParams.height = 130 * DensityUtil.getScreenWidth(mContext) / 1080;
        topRay.setLayoutParams(rayParams);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topBanner.getLayoutParams();
        layoutParams.height = 670 * DensityUtil.getScreenWidth(getActivity()) / 1080;
        topBanner.setLayoutParams(layoutParams);
        // Both banners get the same LayoutParams instance, so they share the 670/1080 height (446
        // px on a 720 px screen).
        middleBanner.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) midleRecyclerView.getLayoutParams();
        // 500/1080 of the screen width holds the two grid rows, which is 333 px on a 720 px
        // screen.
        layoutParamss.height = 500 * DensityUtil.getScreenWidth(getActivity()) / 1080;
        midleRecyclerView.setLayoutParams(layoutParamss);

        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("物业客服", R.mipmap.kf_01));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("业主客服", R.mipmap.kf_02));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("生鲜客服", R.mipmap.kf_03));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("商业客服", R.mipmap.kf_04));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("医药客服", R.mipmap.kf_05));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("健康客服", R.mipmap.kf_06));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("理财客服", R.mipmap.kf_07));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("综合客服", R.mipmap.kf_08));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("平台建议", R.mipmap.kf_09));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("商业合作", R.mipmap.kf_10));
        midleFunctionalModuleAdapter = new FunctionalModuleAdapter(getActivity(), midleFunctionalModuleBeanList);
        midleRecyclerView.setHasFixedSize(true);
        midleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        midleRecyclerView.setAdapter(midleFunctionalModuleAdapter);

        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 4 matches the type passed to getMessageList in onSystemMessage, so the
                // opened list shows the same kind of messages the flipper cycles through.
                Bundle bundle = new Bundle();
                bundle.putString("title", "客服服务系统消息");
                bundle.putInt("type", 4);
                go2Activity(MessageListActivity.class, bundle);
            }
        });
    }

    /**
     * Fetches message titles of type 4 for the current user and rebuilds the flipper with one
     * inflated text row per title; it runs only from the success path of the ad request.
     */
    private void onSystemMessage() {
        userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class).getMessageList(1, 5, userBean.getUser_id(), 4)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<BaseListBean>() {
                        @Override
                        public void accept(BaseListBean baseListBean) {
                            hideLoading();
                            List<MessageItemBean> list = ParseUtils.parseList(baseListBean.getList(), MessageItemBean.class);
                            if (list != null) {
                                // Old rows are removed first so repeated refreshes don't stack
                                // duplicate titles.
                                marqueeView.removeAllViews();
                                for (int i = 0; i < list.size(); i++) {
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.adv_text_item, null);
                                    TextView textView = view.findViewById(R.id.adv_tv);
                                    textView.setText(list.get(i).getTitle());
                                    // Each row is tagged with its index in the response list.
                                    view.setTag(i);
                                    marqueeView.addView(view);
                                }
                                marqueeView.startFlipping();
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            // A failed request leaves the flipper showing the rows it already had.
                            hideLoading();
                        }
                    }));
        }
    }

    @Override
    protected void initData() {
        // Stored here because onAdvRequest reads the field rather than querying AppUtils itself.
        userBean = AppUtils.getInstance().getUserInfo();
        midleFunctionalModuleAdapter.setOnItemClickListener(new FunctionalModuleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Grid positions are zero-based while the request takes 1 to 10, so position 0 is
                // sent as 1 and position 9 as 10.
                onCustomerData(i + 1);
            }
        });
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts HomeEvent(-1) on the default EventBus, and its subscribers decide what
                // happens.
                EventBus.getDefault().post(new HomeEvent(-1));
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLoadData();
            }
        });

        // Initial load, which takes the same path as a pull-to-refresh.
        onLoadData();
    }

    private void onLoadData() {
        onAdvRequest();
    }

    /**
     * Asks the server for the contact of service number i (1 to 10) and opens a chat with it; a
     * null result opens nothing.
     */
    private void onCustomerData(int i) {
        userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class).getCustomerInfor(userBean.getUser_id(), i)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<CustomerInforBean>() {
                        @Override
                        public void accept(CustomerInforBean customerInforBeanList) {
                            hideLoading();
                            if (customerInforBeanList != null) {
                                onChartUser(customerInforBeanList);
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
     * Starts a RongIM private chat whose target id is the contact's username and whose title is
     * its nickname.
     */
    private void onChartUser(CustomerInforBean item) {
        RongIM.getInstance().startPrivateChat(getActivity(), item.getUsername(), item.getNickname());
    }

    /**
     * Requests the ad lists for the user; success fills the banners and then chains
     * onSystemMessage, while failure stops the refresh spinner.
     */
    private void onAdvRequest() {
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class).adv(userBean.getUser_id(), 6, "")
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<AdvBean>() {
                        @Override
                        public void accept(AdvBean advBean) {
                            hideLoading();
                            setAdvView(advBean);
                            onSystemMessage();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                            // On the success path the spinner is stopped inside setAdvView
                            // instead.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }));
        }
    }

    private void setAdvView(AdvBean advBean) {
        // Stopped before the null check so a null response still ends the pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (advBean != null) {
            mImagesTop.clear();
            mImagesDown.clear();
            List<AdvItemBean> uplist = advBean.getUplist();
            // A null or empty list leaves its path list empty, and the item list, possibly null,
            // is still handed to BannerUtils.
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
            // Paths and items are passed together, index i of one matching index i of the other;
            // the top banner uses the up list and the middle banner the down list.
            BannerUtils.getInstance().onInitBanner(getActivity(), topBanner, mImagesTop, uplist);
            BannerUtils.getInstance().onInitBanner(getActivity(), middleBanner, mImagesDown, downlist);
        }
    }

}
