/*
 * Lets the user record a medical visit (date, hospital, cost, doctor, symptoms, treatment, photos)
 * and submit it. When the type extra is 2, it instead shows an existing record read-only, with its
 * images fetched from the server. Photos come from a chooser dialog and arrive in
 * onActivityResult, where selImageList and the picker adapter are kept in step. Submission
 * validates the fields and asks for confirmation. It then uploads any photos first and sends the
 * record with the returned image ids joined by commas.
 */
package com.tx.wljy.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseActivity;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.bean.MedicalRecordsBean;
import com.hx.frame.bean.MedicalRecordsDetailsBean;
import com.hx.frame.bean.PicVideoBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.bean.RefreshListEvent;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.community.adapter.TableImageAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.DialogSelectUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.tx.wljy.view.GridSpacesItemDecoration;
import com.tx.wljy.view.MyGridView;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 就诊记录
 */
public class AddMedicalRecordsActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.hospital_name_et)
    EditText hospitalNameEt;
    @BindView(R.id.total_et)
    EditText totalEt;
    @BindView(R.id.attending_doctor_et)
    EditText attendingDoctorEt;
    @BindView(R.id.symptom_description_et)
    EditText symptomDescriptionEt;
    @BindView(R.id.treatment_plan_et)
    EditText treatmentPlanEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.image_table_gv)
    MyGridView imageTableGv;
    /**
     * Shows selImageList in the editable grid. setImages is called after each change so the grid
     * matches the list.
     */
    private ImagePickerAdapter adapter;
    private int maxImgCount = 9; //设置最大支持选择9张图片
    private MedicalRecordsBean recordsBean;
    private int mType = 0;//1添加  2查看详情

    /**
     * Comma-separated image ids returned by the upload. It stays empty when the record is
     * submitted without photos.
     */
    private String img_ids = "";

    /**
     * Read from the "pid" extra and sent along with the record.
     */
    private String pid = "";
    /**
     * Field values captured on the submit click. The upload callback and onSubmitData read them
     * later.
     */
    private String treat_time = "";
    private String hospital = "";
    private String symptom = "";
    private String total_consum = "";
    private String doctor = "";
    private String programme = "";

    private ArrayList<ImageItemBean> selImageList; //当前选择的所有图片
    /**
     * Width in pixels of each cell in the read-only image grid, computed in initView and handed to
     * TableImageAdapter.
     */
    private int mWidth = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.add_medical_records_activity;
    }

    @Override
    protected void initView() {
        // Screen width minus 90dp, split into three columns. For example, a 1080px screen at
        // density 3 gives (1080 - 270) / 3 = 270px. Integer division drops any remainder.
        mWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.Dp2Px(this, 90.0F)) / 3;
        recordsBean = (MedicalRecordsBean) getIntent().getSerializableExtra("bean");
        pid = getIntent().getStringExtra("pid");
        mType = getIntent().getIntExtra("type", 0);

        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The picker grid has three columns with a spacing of 12 on each axis. Nested scrolling is
        // turned off for it.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacesItemDecoration(12, 12, 3));

        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After an image is removed, selImageList is refilled from the adapter's list. This way
        // the remaining-slot count and the upload use only the images still shown.
        adapter.setOnItemRemoveClick(() -> {
            adapter.setImages(adapter.getImages());
            adapter.notifyDataSetChanged();
            selImageList.clear();
            selImageList.addAll(adapter.getImages());
        });
        recyclerView.setAdapter(adapter);

        // Detail mode hides the submit button and the picker, fills the fields, and makes them
        // non-focusable so they cannot be edited. With no bean, the fields stay empty and nothing
        // is fetched.
        if (mType == 2) {
            sureTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            if (recordsBean != null) {
                dateTv.setEnabled(false);
                dateTv.setText(recordsBean.getTreat_time());
                hospitalNameEt.setText(recordsBean.getHospital());
                totalEt.setText(recordsBean.getTotal_consum());
                attendingDoctorEt.setText(recordsBean.getDoctor());
                treatmentPlanEt.setText(recordsBean.getProgramme());
                symptomDescriptionEt.setText(recordsBean.getSymptom());

                dateTv.setFocusable(false);
                hospitalNameEt.setFocusable(false);
                totalEt.setFocusable(false);
                attendingDoctorEt.setFocusable(false);
                treatmentPlanEt.setFocusable(false);
                symptomDescriptionEt.setFocusable(false);

                onLoadData();
            }
        }


    }

    /**
     * Fetches the record's details by user id and record id, only to get its image addresses. Each
     * address becomes a PicVideoBean for the fixed-width read-only grid, which is hidden when
     * there are none. A null bean leaves the grid as it was.
     */
    private void onLoadData() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).healthyRecordsDetails(userBean.getUser_id(), recordsBean.getId())
                    .compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<MedicalRecordsDetailsBean>() {
                        @Override
                        public void accept(MedicalRecordsDetailsBean bean) {
                            hideLoading();
                            if (bean != null) {
                                //图片
                                String[] image_hosts = bean.getImg_ids();
                                if (image_hosts != null && image_hosts.length > 0) {
                                    List<PicVideoBean> picVideoBeans = new ArrayList<>();
                                    for (int i = 0; i < image_hosts.length; i++) {
                                        PicVideoBean picVideoBean = new PicVideoBean(1, image_hosts[i]);
                                        picVideoBeans.add(picVideoBean);
                                    }

                                    imageTableGv.setVisibility(View.VISIBLE);
                                    TableImageAdapter imageAdapter = new TableImageAdapter(AddMedicalRecordsActivity.this, mWidth, picVideoBeans);
                                    imageTableGv.setAdapter(imageAdapter);
                                } else {
                                    imageTableGv.setVisibility(View.GONE);
                                }
                            }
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

    @Override
    public void onItemClick(View view, int position, int type) {
        // Only position -1 opens the chooser; other positions do nothing here. The chooser's limit
        // is the number of slots left, for example 9 - 4 selected = 5.
        switch (position) {
            case -1:
                ChoosePhotoDialog dialog = new ChoosePhotoDialog(this);
                dialog.setMaxCount(maxImgCount - selImageList.size());
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The camera result adds the single file at
        // Constants.picPath, and the album result adds every path Matisse returns. Both then push
        // the updated list to the adapter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 273://拍照回调
                    ImageItemBean imageItemBean = new ImageItemBean(Constants.picPath);
                    selImageList.add(imageItemBean);
                    adapter.setImages(selImageList);
                    break;
                case 546://相册多选返回
                    if (data != null) {
                        List<String> imagePath = Matisse.obtainPathResult(data);
                        for (String path : imagePath) {
                            selImageList.add(new ImageItemBean(path));
                        }
                        adapter.setImages(selImageList);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.date_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        // The keyboard is closed before either action, so the time picker or the dialog is not
        // covered by it.
        SoftKeyboardUtil.collapseSoftInputMethod(hospitalNameEt, this);
        switch (view.getId()) {
            case R.id.date_tv:
                // The chosen time goes straight into dateTv, which is the value validated and sent
                // on submit.
                DialogSelectUtils.getInstance(this).showTimePickerView("就诊时间", new DialogSelectUtils.OnTimePickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String value) {
                        dateTv.setText(value);
                    }
                });
                break;
            case R.id.sure_tv:
                // Values are taken as typed, without trimming. They are checked in a fixed order,
                // and only the first empty field is reported.
                treat_time = dateTv.getText().toString();
                hospital = hospitalNameEt.getText().toString();
                total_consum = totalEt.getText().toString();
                doctor = attendingDoctorEt.getText().toString();
                symptom = symptomDescriptionEt.getText().toString();
                programme = treatmentPlanEt.getText().toString();

                if (StringUtils.isEmpty(treat_time)) {
                    showMessage("请选择就诊时间", 2);
                } else if (StringUtils.isEmpty(hospital)) {
                    showMessage("请输入医院名称", 2);
                } else if (StringUtils.isEmpty(total_consum)) {
                    showMessage("请输入消费金额", 2);
                } else if (StringUtils.isEmpty(doctor)) {
                    showMessage("请输入主治医师", 2);
                } else if (StringUtils.isEmpty(symptom)) {
                    showMessage("请输入症状描述", 2);
                } else if (StringUtils.isEmpty(programme)) {
                    showMessage("请输入治疗方案", 2);
                } else {
                    DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查数据是否有误，点击确定数据提交！", getResources().getString(R.string.cancle),
                            getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Only BUTTON_NEGATIVE continues. With photos, the upload runs
                                    // first and the record is sent from its callback; otherwise
                                    // the record is sent right away with the loading indicator
                                    // shown.
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            if (selImageList.size() > 0) {
                                                upLoadPic();
                                            } else {
                                                onSubmitData(true);
                                            }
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
     * Uploads each selected image path under the "health" category for the current user. On
     * success, the returned ids are joined into img_ids. If the id list comes back null or empty,
     * the record is not submitted.
     */
    public void upLoadPic() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < selImageList.size(); i++) {
                pathList.add(selImageList.get(i).getImageShowPickerUrl());
            }
            UploadPicUtil.getInstance().upLoadPic(AddMedicalRecordsActivity.this,
                    userBean.getUser_id(),"health", pathList, AddMedicalRecordsActivity.this, new UploadPicUtil.UpLoadSuccessListener() {
                        @Override
                        public void success(List<String> imageId) {
                            img_ids = "";
                            if (imageId != null && imageId.size() > 0) {
                                for (int i = 0; i < imageId.size(); i++) {
                                    img_ids = img_ids + imageId.get(i) + ",";
                                }
                                // Drops the trailing comma: ["a","b"] builds "a,b," and becomes
                                // "a,b". The list is known to be non-empty here, so there is
                                // always a comma to cut. The following onSubmitData(false) does
                                // not start a loading indicator itself.
                                img_ids = img_ids.substring(0, img_ids.length() - 1);

                                //提交数据
                                onSubmitData(false);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the captured fields, pid and img_ids for the current user. On success a sticky
     * RefreshListEvent is posted, so a list screen that subscribes later still receives it, and
     * the screen closes. On failure the error text is shown and the form stays filled for another
     * try.
     */
    private void onSubmitData(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .addHealthyRecords(userBean.getUser_id(), pid, treat_time, hospital, symptom, total_consum, doctor, programme, img_ids)
                    .compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
                            hideLoading();
                            showMessage("添加成功", 1);
                            EventBus.getDefault().postSticky(new RefreshListEvent());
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
