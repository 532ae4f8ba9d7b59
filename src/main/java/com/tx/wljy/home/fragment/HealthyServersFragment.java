/*
 * Builds a health-services screen with a header strip, two ad banners, a five-column grid of ten
 * fixed modules and a one-line message ticker. initView sizes these views from the screen width
 * and creates the grid adapter. initData then attaches click handlers to that adapter and to other
 * views, so it must run after initView. onLoadData runs once at start and again on every
 * pull-to-refresh, fetching the ticker messages and the banner images for the stored user. Grid
 * taps open activities chosen by position, passing a title and type in a Bundle, and the header's
 * left area posts a HomeEvent.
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
import com.tx.wljy.home.activity.HealthyNoticeServersActivity;
import com.tx.wljy.home.activity.HealthyServersActivity;
import com.tx.wljy.home.activity.MedicalRecordsActivity;
import com.tx.wljy.home.activity.MentalHealthActivity;
import com.tx.wljy.home.adapter.FunctionalModuleAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.BannerUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HealthyServersFragment extends BaseFragment {

    public static final String TAG = "HealthyServersFragment";

    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.leftTV)
    TextView leftTV;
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
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;

    /**
     * Filled once in initView; the order of the entries fixes the positions that the switch in
     * initData matches, so reordering here changes where each tile leads.
     */
    private List<FunctionalModuleBean> midleFunctionalModuleBeanList = new ArrayList<>();
    private FunctionalModuleAdapter midleFunctionalModuleAdapter;

    /**
     * Image paths for the two banners. Both lists are rebuilt from scratch on every ad response.
     */
    private List<String> mImagesTop = new ArrayList<>();
    private List<String> mImagesDown = new ArrayList<>();

    /**
     * Null means no stored user, and then neither network request is made. It is read in initData
     * and again at the start of every onSystemMessage.
     */
    private UserBean userBean = null;

    @Override
    protected void initView() {
        leftTV.setText("健康服务");

        swipeRefreshLayout.setDistanceToTriggerSync(300);//设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.mainColor);

        ViewGroup.LayoutParams ray_param = topRay.getLayoutParams();
        // The height keeps a 130:1080 ratio to the screen width using integer math. For example, a
        // 720 px wide screen gives 720*130/1080 = 86 px, with the fraction dropped.
        ray_param.height = DensityUtil.getScreenWidth(mContext) * 130 / 1080;
        topRay.setLayoutParams(ray_param);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topBanner.getLayoutParams();
        // A width of 1080 px gives 670 px. The same LayoutParams instance is then set on both
        // banners, so both get this height and share the object.
        layoutParams.height = DensityUtil.getScreenWidth(getActivity()) * 670 / 1080;
        topBanner.setLayoutParams(layoutParams);
        middleBanner.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) midleRecyclerView.getLayoutParams();
        // The grid is 500/1080 of the screen width tall. With 5 columns, the ten modules fill two
        // rows.
        layoutParams1.height = DensityUtil.getScreenWidth(getActivity()) * 500 / 1080;
        midleRecyclerView.setLayoutParams(layoutParams1);

        // Positions 0 to 9 follow this order and must stay in step with the switch in initData.
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("疾病分类", R.mipmap.jk_01));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("药物健康", R.mipmap.jk_02));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("健康指数", R.mipmap.jk_03));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("心理健康", R.mipmap.jk_04));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("健康档案", R.mipmap.jk_05));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("饮食健康", R.mipmap.jk_06));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("睡眠健康", R.mipmap.jk_07));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("健康文化", R.mipmap.jk_08));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("健康保障", R.mipmap.jk_09));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("健康资讯", R.mipmap.jk_10));
        midleFunctionalModuleAdapter = new FunctionalModuleAdapter(getActivity(), midleFunctionalModuleBeanList);

        midleRecyclerView.setHasFixedSize(true);
        midleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        midleRecyclerView.setAdapter(midleFunctionalModuleAdapter);

        // Tapping the ticker opens the message list with type 2. This is the same value passed as
        // the last argument of getMessageList in onSystemMessage.
        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "健康服务系统消息");
                bundle.putInt("type", 2);
                go2Activity(MessageListActivity.class, bundle);
            }
        });

    }

    /**
     * 获取健康服务系统消息
     */
    private void onSystemMessage() {
        // The user is re-read on every load, so a user stored after initData is picked up on the
        // next refresh. onAdvRequest also relies on this refreshed field.
        userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            // The request uses the fixed arguments 1 and 5, the user id and 2. The subscription is
            // handed to addDisposable rather than kept here.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .getMessageList(1, 5, userBean.getUser_id(), 2)
                    .compose(RxHelper.<BaseListBean>handleResult())
                    .subscribe(new MySuccessConsumer<BaseListBean>() {
                        @Override
                        public void accept(BaseListBean listBean) {
                            hideLoading();
                            // When the parsed list is null, the existing ticker views are left
                            // untouched. When it is empty, the ticker is cleared and flipping
                            // starts with no children.
                            List<MessageItemBean> messageItemBeanList = ParseUtils.parseList(listBean.getList(), MessageItemBean.class);
                            if (messageItemBeanList != null) {
                                marqueeView.removeAllViews();//清除原有数据
                                for (int i = 0; i < messageItemBeanList.size(); i++) {
                                    // Each message gets its own inflated row showing its title, so
                                    // the flipper cycles through one title at a time in list
                                    // order.
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.adv_text_item, null);
                                    TextView noticeTV = (TextView) view.findViewById(R.id.adv_tv);
                                    noticeTV.setText(messageItemBeanList.get(i).getTitle());
                                    view.setTag(i);
                                    marqueeView.addView(view);
                                }
                                marqueeView.startFlipping();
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

    @Override
    protected void initData() {
        userBean = AppUtils.getInstance().getUserInfo();

        // The listener is attached to the adapter created in initView, so initView must have run
        // first.
        midleFunctionalModuleAdapter.setOnItemClickListener(new FunctionalModuleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Positions 0 to 2 open HealthyServersActivity with types 1 to 3. Position 3 opens
                // MentalHealthActivity with only a title, and position 4 opens
                // MedicalRecordsActivity with no bundle. Positions 5 to 9 open
                // HealthyNoticeServersActivity with type 4 and an index string one below the
                // position; for example, position 7 sends "6". Any other position does nothing.
                switch (position) {
                    case 0:
                        bundle.putString("title", "疾病分类");
                        bundle.putInt("type", 1);
                        go2Activity(HealthyServersActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("title", "药物健康");
                        bundle.putInt("type", 2);
                        go2Activity(HealthyServersActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("title", "健康指数");
                        bundle.putInt("type", 3);
                        go2Activity(HealthyServersActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("title", "心理健康");
                        go2Activity(MentalHealthActivity.class, bundle);
                        break;
                    case 4:
                        go2Activity(MedicalRecordsActivity.class);
                        break;
                    case 5:
                        bundle.putString("title", "饮食健康");
                        bundle.putInt("type", 4);
                        bundle.putString("index","4");
                        go2Activity(HealthyNoticeServersActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putString("title", "睡眠健康");
                        bundle.putInt("type", 4);
                        bundle.putString("index","5");
                        go2Activity(HealthyNoticeServersActivity.class, bundle);
                        break;
                    case 7:
                        bundle.putString("title", "健康文化");
                        bundle.putInt("type", 4);
                        bundle.putString("index","6");
                        go2Activity(HealthyNoticeServersActivity.class, bundle);
                        break;
                    case 8:
                        bundle.putString("title", "健康保障");
                        bundle.putInt("type", 4);
                        bundle.putString("index","7");
                        go2Activity(HealthyNoticeServersActivity.class, bundle);
                        break;
                    case 9:
                        bundle.putString("title", "健康资讯");
                        bundle.putInt("type", 4);
                        bundle.putString("index","8");
                        go2Activity(HealthyNoticeServersActivity.class, bundle);
                        break;
                }
            }
        });

        // The back area does not navigate by itself. It posts HomeEvent(-1) on the default
        // EventBus for whichever subscriber handles it.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeEvent(-1));
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLoadData();
            }
        });

        // This is the first load. Later loads come only from the refresh listener above.
        onLoadData();
    }


    /**
     * The order matters: onSystemMessage refreshes userBean first, and onAdvRequest then checks
     * that same field.
     */
    private void onLoadData() {
        onSystemMessage();
        onAdvRequest();
    }
    /**
     * 获取广告轮播图
     */
    private void onAdvRequest() {
        if (userBean != null) {
            // Requests ads with the fixed arguments 4 and an empty string for the current user id.
            // The result goes through RxHelper.handleResult before reaching setAdvView.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .adv(userBean.getUser_id(), 4, "")
                    .compose(RxHelper.<AdvBean>handleResult())
                    .subscribe(new MySuccessConsumer<AdvBean>() {
                        @Override
                        public void accept(AdvBean advBean) {
                            hideLoading();
                            setAdvView(advBean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            // On failure the loading state is hidden and pull-to-refresh is ended,
                            // so the user can try again.
                            hideLoading();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }));
        }
    }

    private void setAdvView(final AdvBean advBean) {
        // The refresh indicator stops even when advBean is null. On a null bean, though, the
        // banners keep their previous images.
        swipeRefreshLayout.setRefreshing(false);
        if (advBean != null) {
            // The lists are cleared first so that each refresh replaces the images instead of
            // appending duplicates.
            mImagesTop.clear();
            mImagesDown.clear();
            List<AdvItemBean> list = advBean.getUplist();
            // A null or empty uplist leaves mImagesTop empty. The banner is still initialised
            // below with that empty path list and the null or empty item list.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    mImagesTop.add(list.get(i).getPath());
                }
            }

            List<AdvItemBean> list1 = advBean.getDownlist();
            if (list1 != null && list1.size() > 0) {
                for (int i = 0; i < list1.size(); i++) {
                    mImagesDown.add(list1.get(i).getPath());
                }
            }

            // Each banner gets both its path list and the matching AdvItemBean list. The index of
            // a path in one lines up with the bean it came from in the other.
            BannerUtils.getInstance().onInitBanner(getActivity(), topBanner, mImagesTop, list);
            BannerUtils.getInstance().onInitBanner(getActivity(), middleBanner, mImagesDown, list1);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout resource that must contain every view id bound by the generated
        // HealthyServersFragment_ViewBinding.
        return R.layout.healthy_servers_fragment;
    }
}
