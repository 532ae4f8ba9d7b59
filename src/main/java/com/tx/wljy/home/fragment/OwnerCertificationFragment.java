/*
 * Shows the logged-in user's owner-certification status for one property and offers to apply or
 * reapply. initView reads propertyId from the arguments, and initData then calls onLoadRequest.
 * onLoadRequest asks the API for the status using that property id and the user id. On success,
 * onViewData switches between the apply panel and a filled-in form. It also sets the status label
 * and stores a certified flag in CacheManager. Both clickable views open
 * OwnerCertificationActivity with type 0, and a RefreshListEvent repeats the request.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.OwnerCertificationBean;
import com.hx.frame.bean.RefreshListEvent;
import com.hx.frame.bean.UserBean;
import com.tx.wljy.utils.CacheManager;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.OwnerCertificationActivity;
import com.tx.wljy.utils.AppUtils;

import org.greenrobot.eventbus.Subscribe;

public class OwnerCertificationFragment extends BaseFragment {

    @BindView(R.id.apply_ray)
    RelativeLayout applyRay;


    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_number_et)
    EditText idNumberEt;
    @BindView(R.id.tell_et)
    EditText tellEt;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.address_details_et)
    EditText addressDetailsEt;
    @BindView(R.id.community_name_et)
    EditText communityNameEt;
    @BindView(R.id.building_unit_et)
    EditText buildingUnitEt;
    @BindView(R.id.floor_number_et)
    EditText floorNumberEt;
    @BindView(R.id.floor_space_et)
    EditText floorSpaceEt;
    @BindView(R.id.top_view_sv)
    ScrollView topViewSv;
    @BindView(R.id.static_tv)
    TextView staticTv;

    /**
     * Stays "" until initView copies it from the arguments that newInstance set.
     */
    private String propertyId = "";


    public static OwnerCertificationFragment newInstance(String propertyId) {
        OwnerCertificationFragment fragment = new OwnerCertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("propertyId", propertyId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        propertyId = getArguments().getString("propertyId");
    }

    @Override
    protected void initData() {
        onLoadRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.owner_certification_fragment;
    }


    @OnClick({R.id.apply_ray, R.id.static_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("propertyId", propertyId);
        switch (view.getId()) {
            case R.id.apply_ray:
                //申请认证
                bundle.putInt("type", 0);
                go2Activity(OwnerCertificationActivity.class, bundle);
                break;
            case R.id.static_tv:
                //信息审核失败，请重新提交
                bundle.putInt("type", 0);
                go2Activity(OwnerCertificationActivity.class, bundle);
                break;
        }
    }


    /**
     * 是否业主认证
     */
    private void onLoadRequest() {
        // With no stored user info nothing is requested, and the layout keeps its default
        // visibility.
        UserBean bean = AppUtils.getInstance().getUserInfo();
        if (bean != null) {
            // hideLoading runs on both the success path and the error path, so the loading
            // indicator always clears once the call ends.
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .isOwnerCertification(propertyId, bean.getUser_id())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<OwnerCertificationBean>() {
                        @Override
                        public void accept(OwnerCertificationBean bean) {
                            hideLoading();
                            // A null result leaves the views and the cached flag unchanged.
                            if (bean != null) {
                                onViewData(bean);
                            }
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
     * 视图显示
     */
    private void onViewData(OwnerCertificationBean bean) {
        // Status 0 or below means no application yet: the apply panel shows, the form hides, and
        // false is cached. Statuses 1 to 3 fill the form. A status above 3 also fills the form but
        // leaves staticTv and the cached flag as they were.
        if (bean.getAudit_status() >= 1) {
            applyRay.setVisibility(View.GONE);
            topViewSv.setVisibility(View.VISIBLE);
            nameEt.setText(bean.getName());
            idNumberEt.setText(bean.getId_num());
            tellEt.setText(bean.getMobile());
            addressDetailsEt.setText(bean.getStreet_name());
            communityNameEt.setText(bean.getCell_name());
            // The area gets a square-metre suffix; for example, 89 is shown as "89㎡".
            floorSpaceEt.setText(bean.getArea() + "㎡");
            floorNumberEt.setText(bean.getRoom_num());
            buildingUnitEt.setText(bean.getBuild_num());
            // The province, city and area ids are joined with no separator.
            areaTv.setText(bean.getProvince_id() + bean.getCity_id() + bean.getArea_id());
            // Only status 2 stores true in CacheManager. Statuses 1 and 3 store false, and 1 also
            // greys out the label.
            switch (bean.getAudit_status()) {
                case 1:
                    //审核中
                    staticTv.setBackgroundResource(R.drawable.unclick_btn_bg);
                    staticTv.setText("审核中");
                    staticTv.setClickable(false);
                    staticTv.setVisibility(View.VISIBLE);
                    CacheManager.getInstance().ownerCertification(false);
                    break;
                case 2:
                    //审核完成
                    staticTv.setText("审核通过");
                    staticTv.setClickable(false);
                    // The text is set even though the label is hidden for this status.
                    staticTv.setVisibility(View.GONE);
                    CacheManager.getInstance().ownerCertification(true);
                    break;
                case 3:
                    //信息审核失败，请重新提交
                    staticTv.setBackgroundResource(R.drawable.click_btn_bg);
                    staticTv.setText("信息审核失败，请重新提交");
                    staticTv.setClickable(true);
                    staticTv.setVisibility(View.VISIBLE);
                    CacheManager.getInstance().ownerCertification(false);
                    break;
            }

        } else {
            CacheManager.getInstance().ownerCertification(false);
            applyRay.setVisibility(View.VISIBLE);
            topViewSv.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(RefreshListEvent bean) {
        onLoadRequest();
    }
}
