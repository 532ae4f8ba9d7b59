/*
 * Shows one shop's videos in a three-column grid, under a header with the shop's name, account,
 * counts and logo. The list is not requested on create: a caller passes a shop bean to
 * setViewData, which fills the header, gives the shop id and orderType to the adapter and starts a
 * refresh. After that, onRefreshHeader fetches fresh shop details from the API, and header taps
 * open the comment list. Tapping a video opens PlayerActivity with the whole current list. A
 * VideoEvent replaces the list, and setViewGONE hides the header and empties the list.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.bean.ShoppingInforBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.VideoEvent;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.PlayerActivity;
import com.tx.wljy.home.activity.BuessCommentListActivity;
import com.tx.wljy.home.adapter.FreshVideoAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FreshVideoFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener {

    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private LinearLayout viewLay;
    private CircleImageView logoIv;
    private TextView shoppingNameTv;
    private TextView shoppingNumberTv;
    private TextView fenshi;
    private TextView documentTv;
    private TextView pageviewTv;
    private TextView lookCollectionTv;

    /**
     * An empty value means no shop has been chosen yet. The comment-list click and onRefreshHeader
     * both do nothing while it is empty.
     */
    private String shopping_id = "";
    /**
     * Replaced by setViewData, then sent to the shop-info request and to the comment-list screen.
     */
    private int orderType = 3;
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;

    private FreshVideoAdapter freshVideoAdapter;

    public static FreshVideoFragment newInstance() {
        return new FreshVideoFragment();
    }


    @Override
    public void initAdapter() {
        // Turned off so the list stays empty until setViewData calls startRefresh with a shop set.
        isRequestWhenOnCreate = false;
        lRecyclerView.setHasFixedSize(true);
        lRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        freshVideoAdapter = new FreshVideoAdapter(getActivity(), mLRecyclerView);
        // Stored in the inherited adapter field for the base list. The typed freshVideoAdapter
        // reference is kept for setParameter, getDataList and setDataList.
        adapter = freshVideoAdapter;
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void addHeader() {
        // The header views are saved into fields here, so setViewData and onSetViewData can fill
        // them only after addHeader has run. The header is inflated with no parent and attached
        // through lAdapter at the end.
        View viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.frech_publich_head, null, false);
        viewLay = viewHeader.findViewById(R.id.view_lay);
        logoIv = viewHeader.findViewById(R.id.logo_iv);
        shoppingNameTv = viewHeader.findViewById(R.id.shopping_name_tv);
        shoppingNumberTv = viewHeader.findViewById(R.id.shopping_number_tv);
        fenshi = viewHeader.findViewById(R.id.fenshi_tv);
        documentTv = viewHeader.findViewById(R.id.document_tv);
        pageviewTv = viewHeader.findViewById(R.id.pageview_tv);
        lookCollectionTv = viewHeader.findViewById(R.id.look_collection_tv);
        lookCollectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(shopping_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopping_id", shopping_id);
                    bundle.putInt("orderType", orderType);
                    go2Activity(BuessCommentListActivity.class, bundle);
                }
            }
        });
        lAdapter.addHeaderView(viewHeader);
    }

    /**
     * Does nothing before initAdapter has created the adapter.
     */
    public void setViewGONE() {
        if (freshVideoAdapter != null) {
            viewLay.setVisibility(View.GONE);
            freshVideoAdapter.clear();
        }
    }

    public void setViewData(ShoppingInforBean bean, int orderType) {
        // A call made before the header exists, or with a null bean, is ignored entirely,
        // including the new orderType and shop id.
        if (logoIv != null && bean != null) {
            this.orderType = orderType;
            shopping_id = bean.getId();
            viewLay.setVisibility(View.VISIBLE);
            shoppingNameTv.setText(bean.getShopname());
            shoppingNumberTv.setText("社云账号：" + bean.getUsername());
            documentTv.setText("视频量：" + bean.getV_items());
            pageviewTv.setText("点赞量：" + bean.getV_count());
            fenshi.setText("粉丝：" + bean.getFins());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext, bean.getLogo_img(), logoIv);
            // The adapter gets the same id and orderType before startRefresh, so the refresh uses
            // this shop's parameters.
            freshVideoAdapter.setParameter(bean.getId(), orderType);
            startRefresh();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fresh_video_fragment;
    }

    /**
     * Reloads only the header details, and only once setViewData has supplied a shop id.
     */
    @Override
    public void onRefreshHeader() {
        if (!StringUtils.isEmpty(shopping_id)) {
            onGetShoppingInfor();
        }
    }


    private void onGetShoppingInfor() {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        // Without a stored user the request is skipped, so neither callback runs.
        if (userInfo != null) {
            // The subscription is handed to addDisposable, which keeps it. handleResult turns the
            // response into a ShoppingInforBean or an error message for the two consumers.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .getShoppingInfor(userInfo.getUser_id(), shopping_id,orderType)
                    .compose(RxHelper.<ShoppingInforBean>handleResult())
                    .subscribe(new MySuccessConsumer<ShoppingInforBean>() {
                        @Override
                        public void accept(ShoppingInforBean shoppingInforBean) {
                            hideLoading();
                            onSetViewData(shoppingInforBean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String errorMsg) {
                            hideLoading();
                            showMessage(errorMsg, 2);
                        }
                    }));
        }
    }

    /**
     * Fills the header the same way setViewData does, but leaves shopping_id, orderType and the
     * adapter's parameters alone and starts no new refresh.
     */
    private void onSetViewData(ShoppingInforBean bean) {
        viewLay.setVisibility(View.VISIBLE);
        shoppingNameTv.setText(bean.getShopname());
        shoppingNumberTv.setText("社云账号：" + bean.getUsername());
        documentTv.setText("视频量：" + bean.getV_items());
        pageviewTv.setText("点赞量：" + bean.getV_count());
        fenshi.setText("粉丝：" + bean.getFins());
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, bean.getLogo_img(), logoIv);
    }

    @Override
    public void onItemClick(Object realData, int position) {
        // realData is not used. The whole list and the tapped position go to the player, so it
        // opens at the tapped item, for example position 2 of a five-item list.
        List<PlayerBean> playerBeanList = freshVideoAdapter.getDataList();
        if (playerBeanList != null && playerBeanList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("playerBeanList", (Serializable) playerBeanList);
            bundle.putInt("position", position);
            go2Activity(PlayerActivity.class, bundle);
        }
    }

    /**
     * Delivered by EventBus. An event with an empty list is ignored, so it never clears the grid.
     */
    @Subscribe
    public void onEvent(VideoEvent videoEvent) {
        if (videoEvent != null) {
            if (videoEvent.playerBeanList.size() > 0) {
                freshVideoAdapter.setDataList(videoEvent.playerBeanList);
            }
        }
    }
}
