/*
 * Shows a list page for one business whose header holds a top image and a tendering title line.
 * newInstance packs businessId, index, type and title into the arguments. initAdapter reads them
 * back, builds the list adapter with them and fires two requests, and onRefreshHeader fires the
 * same two again. addHeader inflates the header and keeps its image and title views in fields,
 * which the request callbacks later fill: onTopAdv passes a string to setViewData for the image,
 * and onOwnerTendering passes a TenderingBean to setTenderingView for the title. Both requests are
 * sent only when AppUtils returns user info.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.TenderingBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.PropertyTenderingApplyActivity;
import com.tx.wljy.home.adapter.PropertyServersAdapter;
import com.tx.wljy.utils.AppUtils;

public class PropertyTenderingFragment extends BaseListFragment {

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    /**
     * Copied from the arguments in initAdapter and passed to both the adapter and the requests;
     * businessId is also handed on to the apply screen.
     */
    private String businessId;
    private String index;
    private int type = 0;
    private String title;
    /**
     * Created in addHeader; topIv and topTitleTv are the views written by setViewData and
     * setTenderingView.
     */
    private View header = null;
    private ImageView topIv;
    private TextView topTitleTv = null;

    @Override
    protected int getLayoutId() {
        return R.layout.property_list_activity;
    }

    /**
     * The keys written here must match the ones initAdapter reads, and type is stored with putInt
     * to match the getInt read.
     */
    public static PropertyTenderingFragment newInstance(String businessId, String index,int type,String title) {
        PropertyTenderingFragment listSubFragment = new PropertyTenderingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("businessId", businessId);
        bundle.putString("index", index);
        bundle.putString("title", title);
        bundle.putInt("type",type);
        listSubFragment.setArguments(bundle);
        return listSubFragment;
    }

    @Override
    public void initAdapter() {
        // getArguments() returns null unless arguments were set, as newInstance does, so creating
        // the fragment any other way makes these reads throw NullPointerException.
        this.businessId = getArguments().getString("businessId");
        this.index = getArguments().getString("index");
        this.type = getArguments().getInt("type");
        this.title = getArguments().getString("title");
        adapter = new PropertyServersAdapter(getActivity(),mLRecyclerView, businessId,index,type,title);
        // Both requests start here during setup, and onRefreshHeader sends the same pair again.
        onTopAdv();
        onOwnerTendering();
    }

    @Override
    public void addHeader() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.owner_election_head, null, false);
        topIv = (ImageView) header.findViewById(R.id.top_image_iv);
        topTitleTv = (TextView) header.findViewById(R.id.top_title_tv);
        // The cast requires top_image_iv to sit directly inside a LinearLayout in
        // owner_election_head; any other parent makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topIv.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(getActivity());
        // The height keeps a 1080:670 width-to-height ratio in integer arithmetic: a 1080 px wide
        // screen gives 670, and a 720 px screen gives 720*670/1080 = 446 (446.67 truncated).
        // FIT_XY then stretches the image to fill exactly this box.
        layoutParams.height = DensityUtil.getScreenWidth(getActivity()) * 670 / 1080;
        topIv.setLayoutParams(layoutParams);
        topIv.setScaleType(ImageView.ScaleType.FIT_XY);
        lAdapter.addHeaderView(header);
    }

    @Override
    public void onRefreshHeader() {
        onTopAdv();
        onOwnerTendering();
    }

    /**
     * 顶部
     */
    private void onTopAdv() {
        // Without user info no request is sent and hideLoading is not called, so the header image
        // is left as it was.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .propertyNoticeAdv(businessId, index, userBean.getUser_id(), type)
                    .compose(RxHelper.<String>handleResult())
                    .subscribe(new MySuccessConsumer<String>() {
                        @Override
                        public void accept(String s) {
                            hideLoading();
                            setViewData(s);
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
     * 业主竞标
     */
    private void onOwnerTendering() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .onOwnerTendering(businessId, userBean.getUser_id())
                    .compose(RxHelper.<TenderingBean>handleResult())
                    .subscribe(new MySuccessConsumer<TenderingBean>() {
                        @Override
                        public void accept(final TenderingBean bean) {
                            hideLoading();
                            setTenderingView(bean);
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
     * Sets the header title to one of three states. It is hidden when the bean is null or its id
     * is empty. It is shown in mainColor and made clickable when status is 1, and shown in
     * textColor_hint otherwise. Example: with status 1 and id "7", a click opens
     * PropertyTenderingApplyActivity with businessId and pid "7".
     */
    private void setTenderingView(final TenderingBean bean) {
        if (bean != null && !StringUtils.isEmpty(bean.getId())) {
            if (bean.getStatus() == 1) {
                topTitleTv.setVisibility(View.VISIBLE);
                topTitleTv.setText(bean.getTitle());
                topTitleTv.setTextColor(getResources().getColor(R.color.mainColor));
                // The anonymous listener captures the final bean, so pid is always the id from the
                // response that set up this listener.
                topTitleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("businessId", businessId);
                        bundle.putString("pid", bean.getId());
                        go2Activity(PropertyTenderingApplyActivity.class, bundle);
                    }
                });
            } else {
                topTitleTv.setVisibility(View.VISIBLE);
                topTitleTv.setText(bean.getTitle());
                topTitleTv.setTextColor(getResources().getColor(R.color.textColor_hint));
            }
        } else {
            topTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * An empty result skips the load and leaves the current image in place.
     */
    private void setViewData(String s) {
        if (!StringUtils.isEmpty(s)) {
            // Glide.with(mActivity) ties the request to the activity's lifecycle.
            // DiskCacheStrategy.ALL caches both the source and the transformed image, and a failed
            // load shows mipmap load_image instead.
            Glide
                    .with(mActivity)
                    .load(s)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.load_image)
                    .into(topIv);
        }
    }

}
