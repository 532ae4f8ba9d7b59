/*
 * Shows a form for applying as a candidate in an owners' committee election, either editable or
 * read-only depending on the "type" extra. initView reads the intent extras. When type is 1 or 2
 * it locks the inputs and loads one application through onLoadDetails; otherwise it loads any
 * existing application through onLoadData. Both loads feed setViewData, which fills the views and
 * the fields that are later sent back. Tapping the submit view reads every input, checks it in a
 * fixed order and, after a confirm dialog, either uploads the picked head picture via upLoadPic
 * (which then calls onSubmitData) or calls onSubmitData directly; the picked picture path arrives
 * in onActivityResult and is kept in hashMap.
 */
package com.tx.wljy.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.OwnerElectionBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.BigImageDialog;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.DialogSelectUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 业委会选举报名
 */
public class OwnerElectionApplyActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.top_view_sv)
    ScrollView topViewSv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.age_et)
    EditText ageEt;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.tell_et)
    EditText tellEt;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.face_tv)
    EditText faceTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.desire_et)
    EditText desireEt;
    @BindView(R.id.person_infor_et)
    EditText personInforEt;
    @BindView(R.id.education_tv)
    TextView educationTv;
    @BindView(R.id.idcard_et)
    EditText idcardEt;
    /**
     * businessId, pid and id come from intent extras in initView and are passed unchanged to the
     * server calls; id is used only by the details request.
     */
    private String businessId;
    /**
     * Any other value, including the default 0 when the extra is missing, gives the editable form.
     */
    private int mType = 0; // 1、2 为详情
    /**
     * Stays empty until setViewData copies a stored value or an upload succeeds; onViewClicked
     * uses its emptiness to decide whether a picture must be uploaded before submitting.
     */
    private String img_ids = "";
    /**
     * onActivityResult only writes key 0, so the map holds at most one path, and upLoadPic reads
     * keys 0 to size-1 in order.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>(); // 已选头像路径

    private String name = ""; //姓名
    private String age = ""; //年龄
    /**
     * Set from the picker index or from the loaded bean and sent as-is on submit, while the
     * required-field check looks at sexTv's text instead.
     */
    private int sex = 0; //性别1男2女
    private String education = ""; //学历
    private String mobile = ""; //手机
    private String polity = ""; //政治面貌
    private String address = ""; //居住地
    private String position = ""; //职务
    private String describe = ""; //个人基本情况
    private String intro = ""; //个人参选标语
    private String pid = "";
    /**
     * Set from the picker index or the loaded bean and sent on submit; the required-field check
     * reads positionTv's text, not this value.
     */
    private int is_full = 0;//	(1全职 2兼职)
    private String id = ""; //业主参选id
    private String id_number = "";//	身份证号
    /**
     * Set only by setViewData; in detail mode a non-empty value makes a tap on the head image open
     * a preview instead of the photo chooser.
     */
    private String headUrl = ""; //头像

    @Override
    protected int getLayoutId() {
        return R.layout.owner_election_apply_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing string extra leaves the field null, and that null is passed into the later
        // requests.
        businessId = getIntent().getStringExtra("businessId");
        pid = getIntent().getStringExtra("pid");
        id = getIntent().getStringExtra("id");
        mType = getIntent().getIntExtra("type", 0);
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // In detail mode the submit view is hidden, text inputs become non-focusable and picker
        // views non-clickable, so the loaded application is shown read-only.
        if (mType == 1 || mType == 2) { // 详情接口
            sureTv.setVisibility(View.GONE);
            nameEt.setFocusable(false);
            ageEt.setFocusable(false);
            sexTv.setClickable(false);
            tellEt.setFocusable(false);
            faceTv.setFocusable(false);
            faceTv.setClickable(false);
            addressEt.setFocusable(false);
            positionTv.setClickable(false);
            desireEt.setFocusable(false);
            personInforEt.setFocusable(false);
            educationTv.setClickable(false);
            idcardEt.setFocusable(false);
            onLoadDetails();
        } else {
            // The candidate number row starts hidden in form mode; setViewData shows it again if
            // an existing application is loaded.
            numberTv.setVisibility(View.GONE);
            onLoadData();
        }
    }

    @OnClick({R.id.sure_tv, R.id.sex_tv, R.id.head_iv, R.id.position_tv, R.id.education_tv})
    public void onViewClicked(View view) {
        // Every bound click first closes the soft keyboard, using nameEt as the anchor view.
        SoftKeyboardUtil.collapseSoftInputMethod(nameEt, this);
        switch (view.getId()) {
            case R.id.sure_tv:
                // Inputs are copied into the member fields here because onSubmitData may run
                // later, after an upload, and sends these fields.
                name = nameEt.getText().toString().trim();
                age = ageEt.getText().toString().trim();
                String sexStr = sexTv.getText().toString().trim();
                education = educationTv.getText().toString().trim();
                mobile = tellEt.getText().toString().trim();
                polity = faceTv.getText().toString().trim();
                address = addressEt.getText().toString().trim();
                position = positionTv.getText().toString().trim();
                intro = desireEt.getText().toString().trim();
                describe = personInforEt.getText().toString().trim();
                id_number = idcardEt.getText().toString().trim();
                // Checks stop at the first empty value and show a single prompt; e.g. with the
                // name filled and age blank, only the age prompt appears and nothing is submitted.
                if (StringUtils.isEmpty(name)) {
                    showMessage("请输入姓名", 2);
                } else if (StringUtils.isEmpty(age)) {
                    showMessage("请输入年龄", 2);
                } else if (StringUtils.isEmpty(sexStr)) {
                    showMessage("请选择性别", 2);
                } else if (StringUtils.isEmpty(education)) {
                    showMessage("请选择学历", 2);
                } else if (StringUtils.isEmpty(mobile)) {
                    showMessage("请输入电话", 2);
                } else if (StringUtils.isEmpty(id_number)) {
                    showMessage("请输入身份证号", 2);
                } else if (StringUtils.isEmpty(polity)) {
                    showMessage("请输入政治面貌", 2);
                } else if (StringUtils.isEmpty(address)) {
                    showMessage("请输入居住地", 2);
                } else if (StringUtils.isEmpty(position)) {
                    showMessage("请选择职位", 2);
                } else if (StringUtils.isEmpty(intro)) {
                    showMessage("请输入个人参选标语", 2);
                } else if (StringUtils.isEmpty(describe)) {
                    showMessage("请输入个人基本情况", 2);
                } else if (StringUtils.isEmpty(img_ids)) {
                    // With no stored image id, submitting needs a newly picked picture, so the
                    // confirm dialog appears only when hashMap holds exactly one path.
                    if (hashMap.size() == 1) {
                        DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查数据是否有误，点击确定数据提交！",
                                getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Any button dismisses the dialog; only BUTTON_NEGATIVE
                                        // goes on to upLoadPic.
                                        switch (which) {
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                upLoadPic(hashMap);
                                                break;
                                        }
                                    }
                                });
                    } else {
                        showMessage("请选择上头像图片", 2);
                    }
                } else {
                    // An image id already exists here; a newly picked picture is uploaded and sent
                    // in its place, otherwise the form is submitted with the existing id.
                    if (hashMap.size() > 0) {
                        DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查数据是否有误，点击确定数据提交！",
                                getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        switch (which) {
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                upLoadPic(hashMap);
                                                break;
                                        }
                                    }
                                });
                    } else {
                        DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查数据是否有误，点击确定数据提交！",
                                getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        switch (which) {
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                onSubmitData();
                                                break;
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.sex_tv:
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                DialogSelectUtils.getInstance(this).showPickerView("性别", list, new DialogSelectUtils.OnPickerOneViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int index) {
                        // Picker index 0 or 1 becomes code 1 (男) or 2 (女), the same codes
                        // setViewData reads from the bean.
                        sex = index + 1;
                        sexTv.setText(content);
                    }
                });
                break;
            case R.id.head_iv:
                // && binds tighter than ||, so the chooser opens whenever headUrl is empty or the
                // screen is in form mode; only detail mode with a known avatar shows the full-size
                // preview.
                if (StringUtils.isEmpty(headUrl) || mType != 1 && mType != 2) {
                    ChoosePhotoDialog photoDialog = new ChoosePhotoDialog(this, 0);
                    photoDialog.setMaxCount(1);
                    photoDialog.show();
                } else {
                    List<String> imgList = new ArrayList<>();
                    imgList.add(headUrl);
                    BigImageDialog bigImageDialog = new BigImageDialog(this);
                    // The cast holds because imgList was created as an ArrayList.
                    bigImageDialog.onViewData((ArrayList<String>) imgList, 0);
                    bigImageDialog.show();
                }
                break;
            case R.id.position_tv:
                List<String> stringList = new ArrayList<>();
                stringList.add("全职");
                stringList.add("兼职");
                DialogSelectUtils.getInstance(this).showPickerView("职务", stringList, new DialogSelectUtils.OnPickerOneViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int index) {
                        // Index 0 becomes 1 and index 1 becomes 2, the codes setViewData maps back
                        // to 全职 and 兼职.
                        is_full = index + 1;
                        positionTv.setText(content);
                    }
                });
                break;
            case R.id.education_tv:
                List<String> stringList2 = new ArrayList<>();
                stringList2.add("高中");
                stringList2.add("大专");
                stringList2.add("本科");
                stringList2.add("研究生");
                // Only the label is set; on submit the education value is read back from
                // educationTv's text.
                DialogSelectUtils.getInstance(this).showPickerView("学历", stringList2, new DialogSelectUtils.OnPickerOneViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int index) {
                        educationTv.setText(content);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves hashMap and the head image
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 546) { // 相册
                if (data != null) {
                    // Only the first returned path is used.
                    List<String> stringList = Matisse.obtainPathResult(data);
                    String picPath = stringList.get(0);
                    // Writing key 0 again on a later pick replaces the previous path rather than
                    // adding a second one, keeping the one-path rule checked on submit.
                    hashMap.put(0, picPath);
                    Glide.with(this).load(picPath).into(headIv);
                }
            } else if (requestCode == 273) { // 拍照
                // This branch takes the path from the shared Constants.picPath rather than from
                // the result intent.
                Glide.with(this).load(Constants.picPath).into(headIv);
                hashMap.put(0, Constants.picPath);
            }
        }
    }

    /**
     * Does nothing when no user is logged in. Collects the paths for keys 0 to size-1, uploads
     * them under the user's id with the "owner" tag, and on a non-empty result stores the returned
     * ids in img_ids and calls onSubmitData; a null or empty result ends without submitting.
     */
    public void upLoadPic(HashMap<Integer, String> hashMap) {
        UserBean loginBean = AppUtils.getInstance().getUserInfo();
        if (loginBean != null) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < hashMap.size(); i++) {
                String path = hashMap.get(i);
                stringList.add(path);
            }
            UploadPicUtil.getInstance().upLoadPic(this, loginBean.getUser_id(), "owner", stringList, this, new UploadPicUtil.UpLoadSuccessListener() {
                @Override
                public void success(List<String> result) {
                    if (result != null && result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            img_ids = result.get(i) + ",";
                        }
                        img_ids = img_ids.substring(0, img_ids.length() - 1);
                        onSubmitData();
                    }
                }
            });
        }
    }

    /**
     * Sends the values captured in onViewClicked together with img_ids, sex and is_full; success
     * shows a message and closes the screen, failure shows the server message and keeps the form.
     * Nothing is sent when no user is logged in.
     */
    private void onSubmitData() {
        UserBean loginBean = AppUtils.getInstance().getUserInfo();
        if (loginBean != null) {
            // The subscription is handed to the base activity through addDisposable;
            // RxHelper.handleResult is applied before the consumers run.
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .subOwnerElectionApply(businessId, loginBean.getUser_id(), pid, name, age, sex, education, mobile, polity, address, is_full,
                            intro, describe, id_number, img_ids)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("提交成功", 1);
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

    /**
     * Loads any existing application for this businessId and pid in form mode; whether one exists
     * is decided later by setViewData.
     */
    private void onLoadData() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .ownerElectionApply(businessId, userBean.getUser_id(), pid)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<OwnerElectionBean>() {
                                   @Override
                                   public void accept(OwnerElectionBean ownerElectionBean) {
                                       hideLoading();
                                       setViewData(ownerElectionBean);
                                   }
                               },
                            new MyErrorConsumer<Throwable>() {
                                @Override
                                public void _onError(String message) {
                                    hideLoading();
                                    showMessage(message, 3);
                                }
                            }));
        }
    }

    /**
     * Loads a single application by id for detail mode.
     */
    private void onLoadDetails() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .ownerElectionApplyDetails(businessId, userBean.getUser_id(), id)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<OwnerElectionBean>() {
                                   @Override
                                   public void accept(OwnerElectionBean ownerElectionBean) {
                                       hideLoading();
                                       setViewData(ownerElectionBean);
                                   }
                               },
                            new MyErrorConsumer<Throwable>() {
                                @Override
                                public void _onError(String message) {
                                    hideLoading();
                                    showMessage(message, 3);
                                }
                            }));
        }
    }

    /**
     * A null bean or one with a blank name counts as no prior application, and only the submit
     * label changes. Otherwise it fills every input, restores the sex and is_full codes, headUrl
     * and img_ids, and shows the candidate number, so a resubmission keeps the stored image unless
     * a new one is picked.
     */
    private void setViewData(OwnerElectionBean bean) {
        if (bean != null && !StringUtils.isEmpty(bean.getName())) {
            headUrl = bean.getAvatar();
            nameEt.setText(bean.getName());
            ageEt.setText(String.valueOf(bean.getAge()));
            // Any sex code other than 1 is shown as 女.
            sexTv.setText(bean.getSex() == 1 ? "男" : "女");
            sex = bean.getSex();
            tellEt.setText(bean.getMobile());
            faceTv.setText(bean.getPolity());
            // The residence field is filled from the bean's getHome_num value.
            addressEt.setText(bean.getHome_num());
            idcardEt.setText(bean.getId_number());
            // Any is_full code other than 1 is shown as 兼职.
            positionTv.setText(bean.getIs_full() == 1 ? "全职" : "兼职");
            is_full = bean.getIs_full();
            desireEt.setText(bean.getIntro());
            personInforEt.setText(bean.getDescribe());
            educationTv.setText(bean.getEducation());
            ImageLoaderUtil.getInstance().loadImage(this, bean.getAvatar(), headIv);
            numberTv.setVisibility(View.VISIBLE);
            numberTv.setText("参选号：" + bean.getNumber() + "号");
            img_ids = bean.getImg_ids();
            sureTv.setText("修改并提交");
        } else {
            sureTv.setText("确认并提交");
        }
    }
}
