/*
 * Shows the details of one bid. initView reads the "id" and "owner_id" intent extras and computes
 * the width of an image cell. initData then calls onLoadRequest, which asks the server for the
 * details on behalf of the logged-in user. On success, setViewData fills the text views and, when
 * there are images, builds the image grid. The extras and mWidth set in initView are read by the
 * request and the grid setup, so initView has to run before initData.
 */
package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.PicVideoBean;
import com.hx.frame.bean.TenderingServerDetailsBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.TableImageAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.view.MyGridView;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投标方详情
 */
public class TenderingServerDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.view_sv)
    ScrollView viewSv;
    @BindView(R.id.name_et)
    TextView nameEt;
    @BindView(R.id.post_et)
    TextView postEt;
    @BindView(R.id.tell_et)
    TextView tellEt;
    @BindView(R.id.qualification_level_et)
    TextView qualificationLevelEt;
    @BindView(R.id.corporate_name_et)
    TextView corporateNameEt;
    @BindView(R.id.credit_code_et)
    TextView creditCodeEt;
    @BindView(R.id.company_address_et)
    TextView companyAddressEt;
    @BindView(R.id.company_mailbox_et)
    TextView companyMailboxEt;
    @BindView(R.id.describe_et)
    TextView describeEt;
    @BindView(R.id.image_table_gv)
    MyGridView imageTableGv;
    @BindView(R.id.title_et)
    TextView titleEt;
    @BindView(R.id.time_et)
    TextView timeEt;
    @BindView(R.id.tendering_tell_et)
    TextView tenderingTellEt;
    /**
     * These empty defaults are overwritten in initView, where getStringExtra returns null for an
     * extra that is missing.
     */
    private String id = "";
    private String owner_id="";
    /**
     * Pixel width of one image grid cell, computed once in initView and handed to the adapter.
     */
    private int mWidth = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.tendering_server_details_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // For example, if getScreenWidth returns 1080 and Dp2Px returns 270, each cell is (1080 -
        // 270) / 3 = 270; integer division drops any remainder.
        mWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.Dp2Px(this, 90)) / 3;
        id = getIntent().getStringExtra("id");
        owner_id = getIntent().getStringExtra("owner_id");
        titleView.setTitle("投标详情");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        onLoadRequest();
    }

    private void onLoadRequest() {
        // Without stored user info no request is sent and no loader is shown, so the scroll view
        // keeps the visibility the layout gives it.
        UserBean bean = AppUtils.getInstance().getUserInfo();
        if (bean != null) {
            // Every path that shows the loader hides it again, in the success and in the error
            // callback.
            showLoading();
            addDisposable(
                    ApiClient.getInstance().getRetrofit().create(Api.class).tenderingServerDetalis(bean.getUser_id(),owner_id, id)
                            .compose(RxHelper.handleResult())
                            .subscribe(new MySuccessConsumer<TenderingServerDetailsBean>() {
                                @Override
                                public void accept(TenderingServerDetailsBean bean) {
                                    hideLoading();
                                    setViewData(bean);
                                }
                            }, new MyErrorConsumer<Throwable>() {
                                @Override
                                public void _onError(String message) {
                                    hideLoading();
                                    // The server or error text is passed to showMessage unchanged.
                                    showMessage(message, 3);
                                }
                            }));
        }
    }

    public void setViewData(TenderingServerDetailsBean bean) {
        // The content only becomes visible once data has arrived, so a failed request leaves it as
        // the layout defines it.
        viewSv.setVisibility(View.VISIBLE);
        nameEt.setText(bean.getName());
        postEt.setText(bean.getPosition());
        tellEt.setText(bean.getMobile());
        qualificationLevelEt.setText(bean.getId_number());
        corporateNameEt.setText(bean.getCom_name());
        creditCodeEt.setText(bean.getCredit_code());
        companyAddressEt.setText(bean.getAddress());
        companyMailboxEt.setText(bean.getEmail());
        describeEt.setText(bean.getDescribe());

        titleEt.setText(bean.getTitle());
        timeEt.setText(bean.getCandidate_time());
        tenderingTellEt.setText(bean.getTender_mobile());

        // The grid is only made visible and given an adapter when at least one image id is
        // present; with zero ids it stays as the layout defines it.
        if (bean.getImg_ids().length > 0) {
            List<PicVideoBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getImg_ids().length; i++) {
                // Each image id is wrapped in a PicVideoBean with 1 as its first argument, in
                // array order.
                list.add(new PicVideoBean(1, bean.getImg_ids()[i]));
            }
            imageTableGv.setVisibility(View.VISIBLE);
            // The adapter gets mWidth so each cell matches the width computed in initView.
            TableImageAdapter adapter = new TableImageAdapter(this, mWidth, list);
            imageTableGv.setAdapter(adapter);
        }
    }


}
