/*
 * Collects an advertising cooperation application through a form and sends it to the server.
 * initView reads the AccountApplyBean passed in the intent and shows its tip text in a dialog.
 * initData fills three grids of placement choices whose adapters clear each other, so only one
 * placement is held in putpositive; choosing from the third grid reveals the delivery area and
 * account fields. onViewClicked sends taps to region, date and ad-type pickers that write into the
 * string fields, and the submit button reads the inputs, checks them in a fixed order, asks for
 * confirmation and then calls submitAdvCooperation. A successful request shows a closing dialog
 * that finishes the activity.
 */
package com.tx.wljy.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.activity.WebActivity;
import com.hx.frame.bean.AccountApplyBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.mine.adapter.PutInSelectAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.DialogSelectUtils;
import com.tx.wljy.utils.ProvinceUtils;
import com.tx.wljy.view.GridSpacesItemDecoration;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告合作
 */
public class AdvCooperationActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.shopmobile_et)
    EditText shopmobileEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.select_time_tv)
    TextView selectTimeTv;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.put_in_area_tv)
    TextView putInAreaTv;
    @BindView(R.id.sureBtn)
    TextView sureBtn;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.company_area_tv)
    TextView companyAreaTv;
    @BindView(R.id.company_streetaddress_et)
    EditText companyStreetaddressEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.select_time_end_tv)
    TextView selectTimeEndTv;
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.adv_type_tv)
    TextView advTypeTv;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    /**
     * Its visibility doubles as state: the ad-type picker shows it for the two jump types, and
     * submit requires jumpAccountEt only while it is visible.
     */
    @BindView(R.id.jump_account_lay)
    LinearLayout jumpAccountLay;
    @BindView(R.id.jump_account_et)
    EditText jumpAccountEt;
    /**
     * Visible only after a choice in the third grid; submit reads and checks putInAreaTv and
     * accountEt only in that case.
     */
    @BindView(R.id.put_in_lay)
    LinearLayout putInLay;

    /**
     * These three hold the positions reported by the ProvinceUtils picker as decimal strings, not
     * looked-up IDs. They stay "" until a delivery area is picked and keep their last value even
     * if putInLay is later hidden.
     */
    private String province_id = "";//投放区域省
    private String city_id = "";//投放区域市
    private String area_id = "";//投放区域区
    private String unitname = "";//单位名称
    private String unitaddress = "";//单位地址
    private String contactname = "";//联系人
    private String phone = "";//手机号
    private String landline = "";//固定电话(可选)
    private String email = "";//电子邮箱
    private String adventtype = "";//广告类型(4图片跳转电商广告,3视频跳转电商广告,2视频类型无跳转广告,1图片类型无跳转广告)
    private String putinstarttime = "";//投放开始时间
    /**
     * Set by whichever grid was tapped last; while it is still "" submission is blocked.
     */
    private String putpositive = "";//投放位置
    /**
     * Filled the same way as the delivery-area trio, from the unit-area picker.
     */
    private String unitprovince = "";//单位信息所属区域省
    private String unitcity = "";//单位信息所属区域市
    private String unitarea = "";//单位信息所属区域区
    /**
     * Refreshed from accountEt only when putInLay is visible at submit time; otherwise it keeps
     * its previous value.
     */
    private String dropaccount = "";//物业服务账号
    /**
     * Set by the end-time picker; the submit check reads selectTimeEndTv instead, which the same
     * picker fills with the same text.
     */
    private String putinendttime = "";//投放结束时间
    private String idcard = "";//电商跳转账号（广告选择电商跳转时需要填写）

    /**
     * Option labels for the three placement grids, loaded from string-array resources in initData.
     */
    private String[] put_in_one;
    private String[] put_in_two;
    private String[] put_in_three;
    /**
     * One adapter per grid. Each selection listener calls onReset on the other two, so all three
     * must exist before the user can tap; this holds because initData creates them all before
     * returning.
     */
    private PutInSelectAdapter putInSelectAdapter1;
    private PutInSelectAdapter putInSelectAdapter2;
    private PutInSelectAdapter putInSelectAdapter3;
    /**
     * Supplies the tip text for the opening dialog and the protocol URL.
     */
    private AccountApplyBean accountApplyBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the launching intent to carry a Serializable AccountApplyBean under "bean"; it
        // is dereferenced right below with no null check, so a missing extra throws.
        accountApplyBean = (AccountApplyBean) getIntent().getSerializableExtra("bean");
        titleView.setTitle("广告合作");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shown as soon as the view is set up; tipsDialog decides which button leaves the screen.
        tipsDialog(accountApplyBean.getTip2());
    }

    @Override
    protected void initData() {
        put_in_one = getResources().getStringArray(R.array.put_in_one);
        put_in_two = getResources().getStringArray(R.array.put_in_two);
        put_in_three = getResources().getStringArray(R.array.put_in_three);
        //位置一
        initRecyclerView(recyclerView1);
        putInSelectAdapter1 = new PutInSelectAdapter(this, put_in_one, 1);
        recyclerView1.setAdapter(putInSelectAdapter1);
        putInSelectAdapter1.setOnItemRemoveClick(new PutInSelectAdapter.OnItemRemoveClick() {
            @Override
            public void onItemSelectPosition(int position, String content) {
                // Keeps the two characters that end three before the end of the label: for a
                // 10-character label this is substring(5, 7). Every label must be at least 5
                // characters long or substring throws.
                putpositive = content.substring(content.length() - 5, content.length() - 3);
                // Choices in grids one and two hide the delivery area and account row, so submit
                // skips those checks.
                putInLay.setVisibility(View.GONE);
                // Clears the other grids so only one placement looks selected, matching the single
                // putpositive value.
                putInSelectAdapter2.onReset();
                putInSelectAdapter3.onReset();
            }
        });
        //位置二
        initRecyclerView(recyclerView2);
        putInSelectAdapter2 = new PutInSelectAdapter(this, put_in_two, 2);
        recyclerView2.setAdapter(putInSelectAdapter2);
        putInSelectAdapter2.setOnItemRemoveClick(new PutInSelectAdapter.OnItemRemoveClick() {
            @Override
            public void onItemSelectPosition(int position, String content) {
                putpositive = content.substring(content.length() - 5, content.length() - 3);
                putInLay.setVisibility(View.GONE);
                putInSelectAdapter1.onReset();
                putInSelectAdapter3.onReset();
            }
        });
        //位置三
        initRecyclerView(recyclerView3);
        putInSelectAdapter3 = new PutInSelectAdapter(this, put_in_three, 3);
        recyclerView3.setAdapter(putInSelectAdapter3);
        putInSelectAdapter3.setOnItemRemoveClick(new PutInSelectAdapter.OnItemRemoveClick() {
            @Override
            public void onItemSelectPosition(int position, String content) {
                putpositive = content.substring(content.length() - 5, content.length() - 3);
                putInSelectAdapter1.onReset();
                putInSelectAdapter2.onReset();
                // The third grid is the only one that reveals putInLay, which brings delivery
                // area, service account and their checks into the submit path.
                putInLay.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * 弹出声明
     */
    private void tipsDialog(String text) {
        // The fourth argument is the cancel label and the fifth the confirm label; the listener
        // below acts on button constants, not on labels.
        DialogUtils.showTipsAlertDialogChoose(this, getResources().getString(R.string.tip), text,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        switch (whichButton) {
                            // The positive button finishes the activity; the negative one only
                            // dismisses, leaving the form open.
                            case DialogInterface.BUTTON_POSITIVE:
                                finish();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.put_in_area_tv, R.id.company_area_tv, R.id.protocol_tv, R.id.sureBtn, R.id.select_time_end_tv,
            R.id.select_time_tv, R.id.adv_type_tv})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any branch runs, so pickers and dialogs open without it
        // in front.
        SoftKeyboardUtil.collapseSoftInputMethod(nameEt, this);
        switch (view.getId()) {
            case R.id.put_in_area_tv:
                // The listener stores the three positions as strings and shows the chosen text;
                // the trailing argument is the picker's title.
                ProvinceUtils.getInstance(this).showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int provincePosition, int cityPosition, int districtPosition) {
                        province_id = String.valueOf(provincePosition);
                        city_id = String.valueOf(cityPosition);
                        area_id = String.valueOf(districtPosition);
                        putInAreaTv.setText(content);
                    }
                }, "投放区域");
                break;
            case R.id.company_area_tv:
                ProvinceUtils.getInstance(this).showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int provincePosition, int cityPosition, int districtPosition) {
                        unitprovince = String.valueOf(provincePosition);
                        unitcity = String.valueOf(cityPosition);
                        unitarea = String.valueOf(districtPosition);
                        companyAreaTv.setText(content);
                    }
                }, "单位区域");
                break;
            case R.id.protocol_tv:    //协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户申请授权协议");
                // Opens the protocol URL from AccountApplyBean in WebActivity, passing the title
                // and url through a Bundle.
                bundle.putString("url", accountApplyBean.getProtocol());
                AppUtils.getInstance().go2Activity(AdvCooperationActivity.this, WebActivity.class, bundle);
                break;
            case R.id.select_time_end_tv:    //结束时间
                // The same content string goes both to the TextView and to putinendttime, so the
                // two stay equal.
                DialogSelectUtils.getInstance(this).showTimePickerView("投放结束时间", new DialogSelectUtils.OnTimePickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        selectTimeEndTv.setText(content);
                        putinendttime = content;
                    }
                });
                break;
            case R.id.select_time_tv:    //开始时间
                DialogSelectUtils.getInstance(this).showTimePickerView("投放开始时间", new DialogSelectUtils.OnTimePickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        selectTimeTv.setText(content);
                        putinstarttime = content;
                    }
                });
                break;
            case R.id.adv_type_tv:
                // Label order matters: the chosen index is turned into the server code below.
                List<String> list = new ArrayList<>();
                list.add("图片跳转电商广告");
                list.add("视频跳转电商广告");
                list.add("视频类型无跳转广告");
                list.add("图片类型无跳转广告");
                DialogSelectUtils.getInstance(this).showPickerView("广告类型", list, new DialogSelectUtils.OnPickerOneViewItemClickListener() {
                    @Override
                    public void onItemClick(String type_id, int position) {
                        advTypeTv.setText(type_id);
                        // Maps the index to a code in reverse: position 0 gives "4" and position 3
                        // gives "1", matching the adventtype field comment.
                        adventtype = String.valueOf(4 - position);
                        // Only the two jump types need a jump account, so the row is shown for
                        // them and hidden otherwise. Hiding it drops its check at submit, though
                        // idcard is still read and sent.
                        if (position == 0 || position == 1) {
                            jumpAccountLay.setVisibility(View.VISIBLE);
                        } else {
                            jumpAccountLay.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.sureBtn:
                // Each value is read fresh from its view, so the request reflects what is on
                // screen at the moment of the tap.
                unitname = companyNameEt.getText().toString().trim();
                String company_areas = companyAreaTv.getText().toString().trim();
                unitaddress = companyStreetaddressEt.getText().toString().trim();
                contactname = nameEt.getText().toString().trim();
                phone = phoneEt.getText().toString().trim();
                landline = shopmobileEt.getText().toString().trim();
                // landline and idcard are optional; when StringUtils reports them empty they are
                // set to "" so the request carries an empty value.
                if (StringUtils.isEmpty(landline)) {
                    landline = "";
                }
                email = emailEt.getText().toString().trim();
                String putinendttimes = selectTimeEndTv.getText().toString().trim();
                idcard = jumpAccountEt.getText().toString().trim();
                if (StringUtils.isEmpty(idcard)) {
                    idcard = "";
                }
                // Checks run in form order and stop at the first failure, showing one message
                // through showMessage with type 2; nothing is sent until every check passes.
                if (StringUtils.isEmpty(unitname)) {
                    showMessage("请输入单位名称", 2);
                } else if (StringUtils.isEmpty(company_areas)) {
                    showMessage("请选择单位区域", 2);
                } else if (StringUtils.isEmpty(unitaddress)) {
                    showMessage("请输入单位信息地址", 2);
                } else if (StringUtils.isEmpty(contactname)) {
                    showMessage("请输入联系人姓名", 2);
                } else if (StringUtils.isEmpty(phone)) {
                    showMessage("请输入手机号码", 2);
                } else if (StringUtils.isEmpty(email)) {
                    showMessage("请输入电子邮箱", 2);
                } else if (StringUtils.isEmpty(adventtype)) {
                    showMessage("请选择广告类型", 2);
                } else if (jumpAccountLay.getVisibility() == View.VISIBLE && StringUtils.isEmpty(idcard)) {
                    showMessage("请输入电商跳转账号", 2);
                } else if (StringUtils.isEmpty(putinstarttime)) {
                    showMessage("请选择投放开始时间", 2);
                } else if (StringUtils.isEmpty(putinendttimes)) {
                    showMessage("请选择投放结束时间", 2);
                } else if (StringUtils.isEmpty(putpositive)) {
                    showMessage("请选择投放位置", 2);
                } else if (putInLay.getVisibility() == View.VISIBLE) {
                    String put_in_areas = putInAreaTv.getText().toString();
                    dropaccount = accountEt.getText().toString().trim();
                    if (StringUtils.isEmpty(put_in_areas)) {
                        showMessage("请选择投放区域", 2);
                    } else if (StringUtils.isEmpty(dropaccount)) {
                        showMessage("请输入物业或业主服务账号", 2);
                    } else if (!selectCb.isChecked()) {
                        showMessage("请阅读授权协议，并点击选中", 2);
                    } else {
                        // submitAdvCooperation runs only from the BUTTON_NEGATIVE branch;
                        // BUTTON_POSITIVE just closes the dialog. Which label sits on each button
                        // is decided inside DialogUtils.
                        DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip),
                                "请检查您提交的申请资料是否完整准确，如若无误，请点击确定提交！",
                                getResources().getString(R.string.cancle),
                                getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        switch (whichButton) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                submitAdvCooperation();
                                                break;
                                        }
                                    }
                                });
                    }
                } else {
                    if (!selectCb.isChecked()) {
                        showMessage("请阅读授权协议，并点击选中", 2);
                    } else {
                        // Same confirmation dialog as the delivery-area branch, reached when
                        // putInLay is hidden.
                        DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip),
                                "请检查您提交的申请资料是否完整准确，如若无误，请点击确定提交！",
                                getResources().getString(R.string.cancle),
                                getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        switch (whichButton) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                submitAdvCooperation();
                                                break;
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }


    /**
     * 提交广告申请
     */
    private void submitAdvCooperation() {
        // Without a logged-in user nothing happens: no loading indicator, no request and no
        // message.
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // Every form field is sent under its key whether filled or not; the delivery-area ids
            // and dropaccount go with whatever value they last held.
            HashMap<String, String> params = new HashMap<>();
            params.put("unitname", unitname);//单位名称
            params.put("user_id", userInfo.getUser_id());//用户id
            params.put("unitaddress", unitaddress);//单位地址
            params.put("contactname", contactname);//联系人
            params.put("phone", phone);//手机号
            params.put("landline", landline);//固定电话(可选)
            params.put("email", email);//电子邮箱
            params.put("adventtype", adventtype);//广告类型(4图片跳转电商广告,3视频跳转电商广告,2视频类型无跳转广告,1图片类型无跳转广告)
            params.put("putinstarttime", putinstarttime);//投放开始时间
            params.put("putpositive", putpositive);//投放位置
            params.put("province_id", province_id);//投放区域省
            params.put("city_id", city_id);//投放区域市
            params.put("area_id", area_id);//投放区域区
            params.put("dropaccount", dropaccount);//物业服务账号
            params.put("putinendttime", putinendttime);//投放结束时间
            params.put("unitprovince", unitprovince);//单位信息所属区域省
            params.put("unitarea", unitarea);//单位信息所属区域区
            params.put("unitcity", unitcity);//单位信息所属区域市
            params.put("idcard", idcard);//电商跳转账号（广告选择电商跳转时需要填写）
            // showLoading is paired with hideLoading on both the success and the error path.
            showLoading();
            // The subscription is handed to addDisposable from the base class, and the response
            // passes through RxHelper.handleResult before reaching either consumer.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .submitAdvCooperation(params)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object bean) {
                            // The returned object is ignored; only success or failure matters
                            // here.
                            hideLoading();
                            submitSuccessDialog();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String code) {
                            hideLoading();
                            // Shows the text handed to _onError with type 3; the form stays filled
                            // so the user can submit again.
                            showMessage(code, 3);
                        }
                    }));
        }
    }


    /**
     * 提交成功弹框
     */
    private void submitSuccessDialog() {
        // Only a confirm button is offered; pressing it finishes the activity and closes the form.
        DialogUtils.showAlertDialog(this, getResources().getString(R.string.tip),
                "亲爱的用户您好：您需要投放在汇邻广告平台上的广告需求已经成功提交，汇邻平台服务人员会在1-3个工作日内，与您联系。请关注，谢谢！",
                getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        switch (whichButton) {
                            case DialogInterface.BUTTON_POSITIVE:
                                finish();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                });
    }

    /**
     * Each grid has two columns. Nested scrolling is turned off so the grid does not scroll on its
     * own inside the page, and fixed size tells RecyclerView that adapter changes do not alter the
     * view's size.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        // 每个item等间距
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Called once per grid from initData, so each grid gets exactly one decoration.
        recyclerView.addItemDecoration(new GridSpacesItemDecoration(8, 5, 2));
    }

    @Override
    protected int getLayoutId() {
        // This layout must define every id bound with @BindView above, or binding fails when the
        // activity starts.
        return R.layout.adv_cooperation_activity;
    }
}
