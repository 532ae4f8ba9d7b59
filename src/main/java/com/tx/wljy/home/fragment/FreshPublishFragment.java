/*
 * Shows one shop's published items as a refreshable list, with a header card on top showing the
 * shop's logo, name, account, document count, like count and fan count. A host calls setViewData
 * with the shop and an order type. That call stores the shop id and the type, fills the header,
 * gives the id to FreshPublishAdapter and starts a refresh. Each later refresh reloads the shop
 * info through getShoppingInfor and repaints the header. setViewGONE hides the header and empties
 * the list. The stored id and type are also handed to the comment list screen when its link is
 * tapped.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.ShoppingInforBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.BuessCommentListActivity;
import com.tx.wljy.home.adapter.FreshPublishAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 生鲜买菜-生鲜发布
 *
 */

public class FreshPublishFragment extends BaseListFragment {

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    private FreshPublishAdapter freshPublishAdapter;

    private LinearLayout viewLay;
    private CircleImageView logoIv;
    private TextView shoppingNameTv;
    private TextView shoppingNumberTv;
    private TextView fenshi;
    private TextView documentTv;
    private TextView pageviewTv;
    private TextView lookCollectionTv;
    /**
     * Stays empty until setViewData runs. While it is empty, a refresh skips the shop request and
     * tapping the comment link does nothing.
     */
    private String shopping_id = "";
    /**
     * Order type sent with every shop request and passed to the comment list. It starts at 3 and
     * is replaced by the type argument of setViewData.
     */
    private int orderType = 3;

    public static FreshPublishFragment newInstance() {
        return new FreshPublishFragment();
    }

    @Override
    public void initAdapter() {
        // Set to false so the list does not load on creation. Loading starts from setViewData
        // through startRefresh, once a shop id exists.
        isRequestWhenOnCreate = false;
        freshPublishAdapter = new FreshPublishAdapter(getActivity(), mLRecyclerView);
        adapter = freshPublishAdapter;
    }

    @Override
    public void addHeader() {
        // Inflated with no parent. Its views are looked up here and kept in fields so that
        // setViewData and onSetViewData can fill them later.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.frech_publich_head, null, false);
        viewLay = headerView.findViewById(R.id.view_lay);
        logoIv = headerView.findViewById(R.id.logo_iv);
        shoppingNameTv = headerView.findViewById(R.id.shopping_name_tv);
        shoppingNumberTv = headerView.findViewById(R.id.shopping_number_tv);
        fenshi = headerView.findViewById(R.id.fenshi_tv);
        documentTv = headerView.findViewById(R.id.document_tv);
        pageviewTv = headerView.findViewById(R.id.pageview_tv);
        lookCollectionTv = headerView.findViewById(R.id.look_collection_tv);
        lookCollectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(shopping_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopping_id", shopping_id);
                    bundle.putInt("orderType", orderType);
                    go2Activity(BuessCommentListActivity.class, bundle);
                }
            }
        });
        lAdapter.addHeaderView(headerView);
    }

    public void setViewGONE() {
        if (freshPublishAdapter != null) {
            // The adapter check matters because the adapter exists only after initAdapter. The
            // header is hidden and the items are cleared, but shopping_id and orderType keep their
            // old values.
            viewLay.setVisibility(View.GONE);
            freshPublishAdapter.clear();
        }
    }

    public void setViewData(ShoppingInforBean shoppingInforBean, int type) {
        // logoIv stays null until addHeader has run, so a call made before the header exists is
        // dropped. A null shop is dropped the same way.
        if (logoIv == null || shoppingInforBean == null) {
            return;
        }
        this.orderType = type;
        this.shopping_id = shoppingInforBean.getId();
        viewLay.setVisibility(View.VISIBLE);
        shoppingNameTv.setText(shoppingInforBean.getShopname());
        shoppingNumberTv.setText("社云账号：" + shoppingInforBean.getUsername());
        documentTv.setText("文档量：" + shoppingInforBean.getDocument());
        pageviewTv.setText("点赞量：" + shoppingInforBean.getLike());
        fenshi.setText("粉丝：" + shoppingInforBean.getFins());
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, shoppingInforBean.getLogo_img(), logoIv);
        // The adapter receives the id, name and type before startRefresh is called, so the refresh
        // requests this shop's items.
        freshPublishAdapter.setParameter(shoppingInforBean.getId(), shoppingInforBean.getShopname(), type);
        startRefresh();
    }

    @Override
    public void onRefreshHeader() {
        // Each refresh also re-reads the shop's header data, but only after a shop has been set.
        if (!StringUtils.isEmpty(shopping_id)) {
            onGetShoppingInfor();
        }
    }

    private void onGetShoppingInfor() {
        // No request is sent when there is no stored user.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .getShoppingInfor(userBean.getUser_id(), shopping_id, orderType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<ShoppingInforBean>() {
                        @Override
                        public void accept(ShoppingInforBean shoppingInforBean) {
                            hideLoading();
                            // Only the header is repainted here; shopping_id and orderType keep
                            // their current values.
                            onSetViewData(shoppingInforBean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage(msg, 2);
                        }
                    }));
        }
    }

    private void onSetViewData(ShoppingInforBean shoppingInforBean) {
        viewLay.setVisibility(View.VISIBLE);
        shoppingNameTv.setText(shoppingInforBean.getShopname());
        shoppingNumberTv.setText("社云账号：" + shoppingInforBean.getUsername());
        documentTv.setText("文档量：" + shoppingInforBean.getDocument());
        pageviewTv.setText("点赞量：" + shoppingInforBean.getLike());
        fenshi.setText("粉丝：" + shoppingInforBean.getFins());
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, shoppingInforBean.getLogo_img(), logoIv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_publish_fragment;
    }
}
