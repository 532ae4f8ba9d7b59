/*
 * Lets the user create or edit a delivery address and submit it to the server. initData reads the
 * intent: index 1 loads an AddressItemBean and fills the form, otherwise the form starts empty.
 * Picking a region stores province, city and area ids from the picker. The submit button validates
 * the four inputs in order, asks for confirmation, and then sends them with the current user id.
 * On success it posts a sticky refresh event chosen by the intent's type and finishes.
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
import com.hx.frame.bean.AddressItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.RefreshListActivityEvent;
import com.hx.frame.event.RefreshListFragmentEvent;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ProvinceUtils;
import com.zk.titleView.TitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.user_name_et)
    EditText userNameEt;
    @BindView(R.id.user_phone_et)
    EditText userPhoneEt;
    @BindView(R.id.user_address_tv)
    TextView userAddressTv;
    @BindView(R.id.details_address_et)
    EditText detailsAddressEt;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    private int mIndex = 0; // 0：新增收货地址  1：修改收货地址
    /**
     * Region ids are kept as strings. They start empty, come from the bean in edit mode, and are
     * replaced by each picker selection.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    private String username = "";
    private String phone = "";
    private String detailed = "";
    /**
     * Empty for a new address and the bean's id when editing; it is sent as the first request
     * argument in both cases.
     */
    private String id = "";
    private AddressItemBean addressItemBean = null;
    private int mType = 0; // 0：刷新列表碎片，其他：刷新列表页面

    @Override
    protected int getLayoutId() {
        return R.layout.add_address_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both extras default to 0, so an intent without them means a new address that refreshes
        // the list fragment.
        mIndex = getIntent().getIntExtra("index", 0);
        mType = getIntent().getIntExtra("type", 0);
        if (mIndex == 1) {
            // In edit mode the address extra is dereferenced directly, so callers passing index 1
            // must include it.
            addressItemBean = (AddressItemBean) getIntent().getSerializableExtra("address");
            titleView.setTitle("修改收货地址");
            id = addressItemBean.getId();
            province_id = addressItemBean.getProvince_id();
            area_id = addressItemBean.getArea_id();
            city_id = addressItemBean.getCity_id();
            userNameEt.setText(addressItemBean.getName());
            userPhoneEt.setText(addressItemBean.getMobile());
            detailsAddressEt.setText(addressItemBean.getAddress());
            // Region names are joined without separators to fill the area field, which also
            // satisfies the region check on submit.
            userAddressTv.setText(addressItemBean.getProvincename() + addressItemBean.getCityname() + addressItemBean.getAreaname());
        }
    }

    @OnClick({R.id.user_address_tv, R.id.add_address_tv})
    public void onViewClicked(View view) {
        SoftKeyboardUtil.collapseSoftInputMethod(userNameEt, this);
        switch (view.getId()) {
            case R.id.user_address_tv:
                // The picker hands back numeric ids, which are stored as strings; for example,
                // province 11 becomes "11". The visible text is replaced with the picker's address
                // string.
                ProvinceUtils.getInstance(this).showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String address, int province, int city, int area) {
                        province_id = String.valueOf(province);
                        city_id = String.valueOf(city);
                        area_id = String.valueOf(area);
                        userAddressTv.setText(address);
                    }
                });
                break;
            case R.id.add_address_tv:
                username = userNameEt.getText().toString().trim();
                phone = userPhoneEt.getText().toString().trim();
                detailed = detailsAddressEt.getText().toString().trim();
                // The region check uses the displayed text, not the stored ids.
                String address = userAddressTv.getText().toString().trim();

                // Checks stop at the first empty field, in the order name, phone, region, detail,
                // and show a single message.
                if (StringUtils.isEmpty(username)) {
                    showMessage("请输入姓名", 2);
                } else if (StringUtils.isEmpty(phone)) {
                    showMessage("请输入电话", 2);
                } else if (StringUtils.isEmpty(address)) {
                    showMessage("请选择所在区域", 2);
                } else if (StringUtils.isEmpty(detailed)) {
                    showMessage("请输入详细地址", 2);
                } else {
                    DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip),
                            "请检查数据是否有误，点击确定数据提交！",
                            getResources().getString(R.string.cancle),
                            getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Only BUTTON_NEGATIVE starts onLoadData; BUTTON_POSITIVE and
                                    // any other result just close the confirmation dialog.
                                    switch (i) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            onLoadData();
                                            break;
                                        default:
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

    private void onLoadData() {
        // When no user info is stored, nothing is sent and no message is shown.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            // The subscription goes to addDisposable. The same call serves both add and edit, with
            // id empty for a new address.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .addAddress(id, userBean.getUser_id(), username, phone, province_id, city_id, area_id, detailed, 1)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object data) {
                            // The loading indicator is hidden before any message on both the
                            // success and the error paths.
                            hideLoading();
                            if (mIndex == 1) {
                                showMessage("修改成功", 1);
                            } else {
                                showMessage("添加成功", 1);
                            }
                            // EventBus keeps sticky events and also delivers them to subscribers
                            // that register later, so the list refreshes even if it is not yet
                            // listening.
                            if (mType == 0) {
                                EventBus.getDefault().postSticky(new RefreshListFragmentEvent());
                            } else {
                                EventBus.getDefault().postSticky(new RefreshListActivityEvent());
                            }
                            // Finishes only on success; on error the form stays open and shows the
                            // server message.
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                            showMessage(message, 3);
                        }
                    }));
        }
    }
}
