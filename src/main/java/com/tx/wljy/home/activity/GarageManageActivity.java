/*
 * Shows garage management for one property as a list screen. The list body is driven by a
 * PropertyServersAdapter, and a header above it shows garage notices fetched separately.
 * initAdapter reads the property id from the launching intent, builds the list adapter and starts
 * the notice request, while addHeader builds the header with its notice area hidden. The request's
 * success callback writes into viewLay and garageManageAdapter, so addHeader must already have set
 * those fields when a non-empty response arrives.
 */
package com.tx.wljy.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.bean.GarageInforBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.GarageManageAdapter;
import com.tx.wljy.home.adapter.PropertyServersAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.view.MyListView;

import java.util.List;

/**
 * 车库管理
 */

public class GarageManageActivity extends BaseListActivity {

    /**
     * Property id from the intent extra "propertyId". It starts empty but becomes null if the
     * extra is absent, and it is passed both to the list adapter and to the notice request.
     */
    private String propertyId = "";
    private GarageManageAdapter garageManageAdapter;
    private MyListView myListView;
    private LinearLayout viewLay;

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    @Override
    protected int getLayoutId2() {
        return R.layout.list_activity;
    }

    @Override
    protected void initTitle() {
        setTitle("车库管理");
    }

    @Override
    public void initAdapter() {
        propertyId = getIntent().getStringExtra("propertyId");
        // The list adapter is stored in the inherited adapter field. It gets the same propertyId
        // as the notice request, so both parts of the screen describe one property.
        adapter = new PropertyServersAdapter(GarageManageActivity.this,mLRecyclerView,propertyId,"17",1,"车库管理");

        onGarageNotice();
    }

    @Override
    public void addHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.garage_manage_head, null, false);
        viewLay = view.findViewById(R.id.view_lay);
        myListView = view.findViewById(R.id.list_view);
        // Hidden until onGarageNotice receives at least one notice, so an empty or failed result
        // leaves no blank header block.
        viewLay.setVisibility(View.GONE);
        //listview宽度设为屏幕宽度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) myListView.getLayoutParams();
        // The header is inflated without a parent, so its width is pinned explicitly to the screen
        // width in pixels.
        linearParams.width = DensityUtil.getScreenWidth(this);
        myListView.setDividerHeight(0);
        myListView.setLayoutParams(linearParams);
        garageManageAdapter = new GarageManageAdapter(this);
        myListView.setAdapter(garageManageAdapter);


        // Added to lAdapter, the wrapper around the list, so the header scrolls together with the
        // rows.
        lAdapter.addHeaderView(view);
    }

    /**
     * 车库管理，小区物业
     */
    private void onGarageNotice() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        // With no logged-in user, no request is sent and hideLoading is not called here.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .garageNotice(propertyId,userBean.getUser_id())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<List<GarageInforBean>>() {
                        @Override
                        public void accept(List<GarageInforBean> beans) {
                            hideLoading();
                            // A null or empty list leaves the header hidden and its adapter
                            // untouched.
                            if (beans != null && beans.size() > 0) {
                                viewLay.setVisibility(View.VISIBLE);
                                garageManageAdapter.setViewData(beans);
                            }

                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            // A failure only ends the loading state; the header keeps its previous
                            // visibility.
                            hideLoading();

                        }
                    }));
        }
    }
}
