/*
 * Shows a form for a company invoice title (company name, tax number, address, phone, bank,
 * account) and submits it through the Api addInvoice call, either as a new entry or as an edit of
 * one passed in. initData reads the intent extras that pick the mode, and in edit mode it fills
 * the fields. A click on the add_address_tv view validates the fields, asks for confirmation, and
 * then onLoadData sends the request. On success it posts a sticky refresh event chosen by the
 * "type" extra and closes the screen.
 */
package com.tx.wljy.home.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.InvoiceItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.RefreshListActivityEvent;
import com.hx.frame.event.RefreshListFragmentEvent;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：增加发票
 */

public class AddInvoiceActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.company_unit_et)
    EditText companyUnitEt;
    @BindView(R.id.company_number_et)
    EditText companyNumberEt;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    @BindView(R.id.company_address_et)
    EditText companyAddressEt;
    @BindView(R.id.company_tell_et)
    EditText companyTellEt;
    @BindView(R.id.company_back_et)
    EditText companyBackEt;
    @BindView(R.id.company_account_et)
    EditText companyAccountEt;
    /**
     * Mode read from the "index" extra. A value of 1 means an existing invoice is being edited;
     * any other value means a new one is being added.
     */
    private int mIndex = 0;
    /**
     * Id of the invoice being edited. It stays an empty string in add mode and is passed unchanged
     * to addInvoice, so the same call serves both add and edit.
     */
    private String id = "";

    private InvoiceItemBean invoiceItemBean;
    /**
     * Trimmed copies of the form fields. They are captured on the submit click and read later by
     * onLoadData, once the dialog is answered.
     */
    private String company;
    private String code;
    private String address;
    private String tel;
    private String openbank;
    private String accountinfo;
    /**
     * Read from the "type" extra. It only decides which refresh event is posted after success: 0
     * posts RefreshListFragmentEvent, and any other value posts RefreshListActivityEvent.
     */
    private int mType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.add_invoice_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A click anywhere on the title view closes the screen.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        mIndex = getIntent().getIntExtra("index", 0);
        mType = getIntent().getIntExtra("type", 0);

        // In edit mode the bean extra is read and its id is kept, so the later request targets
        // that invoice. Its values then prefill every field.
        if (mIndex == 1) {
            titleView.setTitle("修改发票信息");
            invoiceItemBean = (InvoiceItemBean) getIntent().getSerializableExtra("invoiceItemBean");
            id = invoiceItemBean.getId();
            companyUnitEt.setText(invoiceItemBean.getCompanyname());
            companyNumberEt.setText(invoiceItemBean.getTaxpayercode());
            companyAddressEt.setText(invoiceItemBean.getCompanyaddress());
            companyTellEt.setText(invoiceItemBean.getCompanytel());
            companyBackEt.setText(invoiceItemBean.getOpenbank());
            companyAccountEt.setText(invoiceItemBean.getAccountinfo());
        }
    }

    @OnClick({R.id.add_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address_tv:
                // Each value is trimmed before the checks, so leading and trailing spaces are
                // neither validated nor sent.
                company = companyUnitEt.getText().toString().trim();
                code = companyNumberEt.getText().toString().trim();
                address = companyAddressEt.getText().toString().trim();
                tel = companyTellEt.getText().toString().trim();
                openbank = companyBackEt.getText().toString().trim();
                accountinfo = companyAccountEt.getText().toString().trim();

                // Fields are checked in a fixed order and only the first empty one is reported.
                // For example, with company and tax number filled but no address, only the address
                // prompt shows.
                if (StringUtils.isEmpty(company)) {
                    showMessage("请输入公司单位", 2);
                } else if (StringUtils.isEmpty(code)) {
                    showMessage("请输入公司税号", 2);
                } else if (StringUtils.isEmpty(address)) {
                    showMessage("请输入公司地址", 2);
                } else if (StringUtils.isEmpty(tel)) {
                    showMessage("请输入公司电话", 2);
                } else if (StringUtils.isEmpty(openbank)) {
                    showMessage("请输入开户银行", 2);
                } else if (StringUtils.isEmpty(accountinfo)) {
                    showMessage("请输入开户账号", 2);
                } else {
                    DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查数据是否有误，点击确定数据提交！", getResources().getString(R.string.cancle),
                            getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Only a BUTTON_NEGATIVE result starts the request;
                                    // BUTTON_POSITIVE just closes the dialog.
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            onLoadData();
                                            break;
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored field values with the invoice id and the current user's id. With no user
     * info, nothing is sent and no loading indicator appears. addDisposable ties the subscription
     * to this screen.
     */
    private void onLoadData() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .addInvoice(id, userBean.getUser_id(), company, code, address, tel, openbank, accountinfo, 1)
                    .compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
                            hideLoading();
                            if (mIndex == 1) {
                                showMessage("修改成功", 1);
                            } else {
                                showMessage("添加成功", 1);
                            }
                            // Sticky posting keeps the event available to a list screen that
                            // registers for it after this one has finished.
                            if (mType == 0){
                                EventBus.getDefault().postSticky(new RefreshListFragmentEvent());
                            }else {
                                EventBus.getDefault().postSticky(new RefreshListActivityEvent());
                            }
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            hideLoading();
                            showMessage(error, 3);
                        }
                    }));
        }
    }
}
