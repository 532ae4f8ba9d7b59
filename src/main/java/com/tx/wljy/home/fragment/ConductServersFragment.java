/*
 * Builds an information-services page: a header strip, two image banners, a five-column grid of
 * ten category tiles and a flipping strip of system messages, all inside a pull-to-refresh layout.
 * initView sizes views from the screen width and fills the grid, then initData wires the clicks
 * and starts the first load. Loading is a chain: the ad request fills both banners and, only on
 * success, requests the message list. A pull to refresh reruns the same chain. userBean is shared
 * state, read in initData and again in onSystemMessage; while it is null no request is made.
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
import com.tx.wljy.home.adapter.FunctionalModuleAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.BannerUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConductServersFragment extends BaseFragment {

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
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private FunctionalModuleAdapter midleFunctionalModuleAdapter;
    private List<FunctionalModuleBean> midleFunctionalModuleBeanList = new ArrayList<>();
    private List<String> mImagesTop = new ArrayList<>();
    private List<String> mImagesDown= new ArrayList<>();
    private UserBean userBean=null;
    public static final String TAG = ConductServersFragment.class.getSimpleName();
    /**
     * Titles are looked up by grid position in onItemClick, so this order must match the tiles
     * added in initView; a tile added there without a matching entry here makes
     * functionalStr[position] throw ArrayIndexOutOfBoundsException.
     */
    private String[] functionalStr={"三农生态","房产资讯","经济头条","民生资讯","国际资讯","一带一路","品牌资讯","交易资讯","金属资讯","汇率资讯"};


    @Override
    protected int getLayoutId() {
        return R.layout.conduct_servers_fragment;
    }

    @Override
    protected void initView() {
        leftTV.setText("资讯服务");
        swipeRefreshLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.mainColor);

        ViewGroup.LayoutParams wrap1 = topRay.getLayoutParams();
        int screenWidth1 = DensityUtil.getScreenWidth(mContext);
        // The strip's height is 130/1080 of the screen width, multiplied before dividing so
        // integer truncation happens once: 1080px gives 130, 720px gives 93600/1080 = 86.
        wrap1.height = screenWidth1 * 130/ 1080;
        topRay.setLayoutParams(wrap1);

        LinearLayout.LayoutParams wrap =(LinearLayout.LayoutParams) topBanner.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        wrap.height = screenWidth * 670/ 1080;
        topBanner.setLayoutParams(wrap);
        // middleBanner is given the same LayoutParams instance as topBanner, so both banners get
        // 670/1080 of the width (670px on a 1080px screen).
        middleBanner.setLayoutParams(wrap);

        LinearLayout.LayoutParams wrap3 =(LinearLayout.LayoutParams) midleRecyclerView.getLayoutParams();
        int screenWidth3 = DensityUtil.getScreenWidth(getActivity());
        // The grid is 500/1080 of the width (500px at 1080px), shared by two rows of five tiles.
        wrap3.height = screenWidth3 * 500/ 1080;
        midleRecyclerView.setLayoutParams(wrap3);

        // List order sets each tile's position, and onItemClick sends position+1 as "index", so
        // reordering these lines changes what each tile opens.
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("三农生态", R.mipmap.lc_01));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("房产资讯", R.mipmap.lc_02));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("经济头条", R.mipmap.lc_03));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("民生资讯", R.mipmap.lc_04));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("国际资讯", R.mipmap.lc_05));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("一带一路", R.mipmap.lc_06));

        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("品牌资讯", R.mipmap.lc_07));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("交易资讯", R.mipmap.lc_08));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("金属资讯", R.mipmap.lc_09));
        midleFunctionalModuleBeanList.add(new FunctionalModuleBean("汇率资讯", R.mipmap.lc_10));
        midleFunctionalModuleAdapter = new FunctionalModuleAdapter(getActivity(), midleFunctionalModuleBeanList);
        //有利于RecyclerView的优化
        midleRecyclerView.setHasFixedSize(true);
        //设置布局管理器
        midleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        midleRecyclerView.setAdapter(midleFunctionalModuleAdapter);
        // A tap anywhere on the flipper, not on a single message, opens the full list with type 3,
        // the same value passed as the last argument of getMessageList.
        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "资讯服务系统消息");
                bundle.putInt("type", 3);
                go2Activity(MessageListActivity.class, bundle);
            }
        });


    }



    private void onSystemMessage(){

        // userBean is re-read here rather than reusing the copy from initData; with no user, the
        // method returns and the strip keeps whatever it showed.
        userBean= AppUtils.getInstance().getUserInfo();
        if (userBean == null)
            return;

        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getMessageList(1, 5, userBean.getUser_id(), 3)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<BaseListBean>() {
                    @Override
                    public void accept(BaseListBean baseDataBean) {
                        hideLoading();

                        // If parsing yields null, the old messages stay. An empty list clears the
                        // flipper and starts flipping with no children.
                        List<MessageItemBean> messageItemBeanList = ParseUtils.parseList(baseDataBean.getList(), MessageItemBean.class);
                        if (messageItemBeanList != null) {
                            // Old children are removed first so that each refresh replaces the
                            // messages instead of appending a second copy.
                            marqueeView.removeAllViews();
                            for (int i = 0; i < messageItemBeanList.size(); i++) {
                                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adv_text_item, null);
                                TextView text = (TextView) inflate.findViewById(R.id.adv_tv);
                                text.setText(messageItemBeanList.get(i).getTitle());
                                inflate.setTag(i);
                                marqueeView.addView(inflate);
                            }
                            // 开始轮播
                            marqueeView.startFlipping();
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                      // On failure only the loading indicator is hidden; the strip keeps its
                      // previous messages.
                      hideLoading();
                    }
                }));
    }



    @Override
    protected void initData() {
        // If this is null, onAdvRequest returns at once, so neither the banners nor the messages
        // are requested.
        userBean= AppUtils.getInstance().getUserInfo();

        midleFunctionalModuleAdapter.setOnItemClickListener(new FunctionalModuleAdapter.OnRecyclerViewItemClickListener(){

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Position 0 sends index "1" with title functionalStr[0]; position 9 sends "10"
                // with functionalStr[9].
                bundle.putString("index",String.valueOf(position+1));
                bundle.putInt("type", 3);
                bundle.putString("title",functionalStr[position] );
                go2Activity(HealthyNoticeServersActivity.class,bundle);
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts HomeEvent(-1) on the default bus; what happens next depends on the
                // subscribers.
                EventBus.getDefault().post(new HomeEvent(-1));
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reruns the whole chain, ads first and then messages.
                onLoadData();
            }
        });

        onLoadData();

    }
    /**
     * Only the ad request starts here; the message request runs from its success callback.
     */
    private void onLoadData(){
        onAdvRequest();
    }


    private void onAdvRequest() {
        if (userBean == null)
            return;

        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .adv(userBean.getUser_id(),5,"")
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<AdvBean>() {
                    @Override
                    public void accept(AdvBean baseDataBean) {
                        hideLoading();
                        setAdvView(baseDataBean);
                        // The messages load only after the ads succeed, so an ad failure leaves
                        // the strip as it was.
                        onSystemMessage();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        hideLoading();
                        // The spinner must be stopped here because setAdvView, which normally
                        // stops it, is not reached on failure.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }));
    }

    private void setAdvView(AdvBean advBean) {
        // The spinner is stopped before the null check, so it clears even when no ad data came
        // back.
        swipeRefreshLayout.setRefreshing(false);
        if (advBean == null)
            return;
        // The lists are cleared before refilling, so repeated refreshes do not pile up paths.
        mImagesTop.clear();
        mImagesDown.clear();

        List<AdvItemBean> uplist = advBean.getUplist();

        // mImagesTop[i] is the path of uplist[i]; the helper gets both lists side by side. A null
        // uplist yields an empty path list plus a null item list.
        if (uplist != null && uplist.size() > 0)
            for (int i = 0; i < uplist.size(); i++)
                mImagesTop.add(uplist.get(i).getPath());

        List<AdvItemBean> downlist = advBean.getDownlist();

        if (downlist != null && downlist.size() > 0)
            for (int i = 0; i < downlist.size(); i++)
                mImagesDown.add(downlist.get(i).getPath());

        BannerUtils.getInstance().onInitBanner(getActivity(), topBanner, mImagesTop,uplist);
        // Both banners are rebuilt on every successful load, including after a refresh.
        BannerUtils.getInstance().onInitBanner(getActivity(), middleBanner, mImagesDown,downlist);

    }


}
