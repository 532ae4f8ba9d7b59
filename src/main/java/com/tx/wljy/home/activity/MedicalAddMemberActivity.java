package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.MedicalMemberBean;
import com.hx.frame.bean.RefreshListEvent;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.dialog.SexDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.DialogSelectUtils;
import com.zk.titleView.TitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加、修改就医成员
 */
public class MedicalAddMemberActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_number_et)
    EditText idNumberEt;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.social_number_et)
    EditText socialNumberEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;

    private MedicalMemberBean bean;
    /**
     * 1 is male and 2 is female. A new member starts as male.
     */
    private int sex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.medical_add_member_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With a "bean" extra the form is filled and its id is sent on save. Without one the id
        // sent is null.
        bean = (MedicalMemberBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            nameEt.setText(bean.getName());
            idNumberEt.setText(bean.getId_number());
            sex = bean.getSex();
            // Any value other than 1 shows as female.
            sexTv.setText(sex == 1 ? "男" : "女");
            birthTv.setText(bean.getDatebirth());
            socialNumberEt.setText(bean.getSocial_number());
            mobileEt.setText(bean.getMobile());
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.sex_tv, R.id.birth_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_tv:
                SexDialog sexDialog = new SexDialog(this);
                sexDialog.setSelectSexListener(new SexDialog.SelectSexListener() {
                    @Override
                    public void onSelect(boolean isMan) {
                        sex = isMan ? 1 : 2;
                        sexTv.setText(isMan ? "男" : "女");
                    }
                });
                sexDialog.show();
                break;
            case R.id.birth_tv:
                // The picked date text is stored as shown and sent as the birth date.
                DialogSelectUtils.getInstance(this).showTimePickerView("出生日期", new DialogSelectUtils.OnTimePickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String time) {
                        birthTv.setText(time);
                    }
                });
                break;
            case R.id.save_tv:
                onSave();
                break;
        }
    }

    /**
     * Only name, ID number and mobile are checked. The birth and social number fields are sent as
     * they are and may be empty.
     */
    private void onSave() {
        // Trimmed, so input made only of spaces fails the empty check.
        String name = nameEt.getText().toString().trim();
        String idNumber = idNumberEt.getText().toString().trim();
        String mobile = mobileEt.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showMessage("请输入姓名", 2);
            return;
        }
        if (StringUtils.isEmpty(idNumber)) {
            showMessage("请输入身份证号", 2);
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            showMessage("请输入手机号", 2);
            return;
        }
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .medicalAddMember(AppUtils.getInstance().getUserInfo().getUser_id(), name, idNumber, sex,
                        birthTv.getText().toString(), socialNumberEt.getText().toString().trim(), mobile, bean == null ? null : bean.getId())
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        showMessage("保存成功", 1);
                        // Posted sticky, so EventBus keeps the last RefreshListEvent for
                        // subscribers that register later with sticky = true.
                        EventBus.getDefault().postSticky(new RefreshListEvent());
                        // Closes only on success. On error the form stays open with its input.
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // A failed save only shows the message.
                        showMessage(error, 3);
                    }
                }));
    }
}
