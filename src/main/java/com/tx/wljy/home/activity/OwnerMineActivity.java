/*
 * Shows the current user's owner certification for one property. initData reads businessId and
 * requests the certification. An audit status of 1 or more shows the filled-in details and a
 * status label; a lower status shows the "not certified" layout. The certify link and status label
 * open OwnerCertificationActivity with type 1, and the apply link opens ApplyActivity with index
 * 1. Any RefreshListEvent repeats the request so the screen follows the latest audit state.
 */
package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.OwnerCertificationBean;
import com.hx.frame.bean.RefreshListEvent;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.mine.activity.ApplyActivity;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import org.greenrobot.eventbus.Subscribe;

public class OwnerMineActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.owner_attestation_tv)
    TextView ownerAttestationTv;
    @BindView(R.id.owner_applay_tv)
    TextView ownerApplayTv;
    @BindView(R.id.no_attestation_lay)
    LinearLayout noAttestationLay;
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
    @BindView(R.id.static_tv)
    TextView staticTv;
    @BindView(R.id.top_view_sv)
    ScrollView topViewSv;
    /**
     * Set in initData from the "businessId" extra; both the request and every click handler use
     * it, and the handlers pass it on as "propertyId".
     */
    private String businessId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitle("我的业主");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        businessId = getIntent().getStringExtra("businessId");
        onLoadRequest();
    }

    @OnClick({R.id.owner_attestation_tv, R.id.owner_applay_tv, R.id.static_tv})
    public void onViewClicked(View view) {
        // Every target screen gets the property id. Only the value added per case ("type" or
        // "index") differs.
        Bundle bundle = new Bundle();
        bundle.putString("propertyId", businessId);
        switch (view.getId()) {
            case R.id.owner_attestation_tv:
                bundle.putInt("type", 1);
                go2Activity(OwnerCertificationActivity.class, bundle);
                break;
            case R.id.owner_applay_tv:
                bundle.putInt("index", 1);
                go2Activity(ApplyActivity.class, bundle);
                break;
            // The status label opens the same screen as the certify link. Only for status 3 is it
            // clickable, so only then does a resubmission start here.
            case R.id.static_tv:
                bundle.putInt("type", 1);
                go2Activity(OwnerCertificationActivity.class, bundle);
                break;
        }
    }

    private void onLoadRequest() {
        // With no stored user the request is skipped and the loading state is never shown.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient
                    .getInstance()
                    .getRetrofit()
                    .create(Api.class).isOwnerMineCertification(businessId, userBean.getUser_id())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<OwnerCertificationBean>() {

                        @Override
                        public void accept(OwnerCertificationBean jsonObject) {
                            hideLoading();
                            // A null result hides loading but leaves the views as they were.
                            if (jsonObject != null){
                                onViewData(jsonObject);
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
     * 赋值
     *
     * @param bean
     */
    private void onViewData(OwnerCertificationBean bean) {
        // Status 0 or below counts as not certified. Statuses 1 to 3 also set the label, and a
        // higher status fills the form but leaves the label untouched.
        if (bean.getAudit_status()>=1){
            noAttestationLay.setVisibility(View.GONE);
            topViewSv.setVisibility(View.VISIBLE);
            nameEt.setText(bean.getName());
            idNumberEt.setText(bean.getId_num());
            tellEt.setText(bean.getMobile());
            addressDetailsEt.setText(bean.getStreet_name());
            communityNameEt.setText(bean.getCell_name());
            floorSpaceEt.setText(bean.getArea());
            floorNumberEt.setText(bean.getRoom_num());
            buildingUnitEt.setText(bean.getBuild_num());
            // The three region values are joined with no separator, exactly as the server returns
            // them.
            areaTv.setText(bean.getProvince_id() + bean.getCity_id() + bean.getArea_id());
            switch (bean.getAudit_status()){
                case 1:
                    // Pending review: a grey, unclickable label with "审核中".
                    staticTv.setBackgroundResource(R.drawable.unclick_btn_bg);
                    staticTv.setText("审核中");
                    staticTv.setClickable(false);
                    staticTv.setVisibility(View.VISIBLE);
                    break;
                // Approved: the label is hidden, so nothing more can be done on this screen.
                case 2:
                    staticTv.setText("审核通过");
                    staticTv.setClickable(false);
                    staticTv.setVisibility(View.GONE);
                    break;
                case 3:
                    // Rejected: a clickable label that leads back to OwnerCertificationActivity
                    // through onViewClicked.
                    staticTv.setBackgroundResource(R.drawable.click_btn_bg);
                    staticTv.setText("信息审核失败，请重新提交");
                    staticTv.setClickable(true);
                    staticTv.setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            noAttestationLay.setVisibility(View.VISIBLE);
            topViewSv.setVisibility(View.GONE);
        }
    }

    /**
     * Handles any RefreshListEvent by requesting again, so the form and status reflect the
     * server's current record.
     */
    @Subscribe
    public void onEvent(RefreshListEvent event) {
        onLoadRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.owner_mine_activity;
    }
}
