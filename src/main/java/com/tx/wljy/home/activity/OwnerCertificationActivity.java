/*
 * Collects an owner's identity, address and three photos, uploads the photos, then submits the
 * form to one of two certification endpoints. Taps on the area label, the three photo slots and
 * the confirm button all go through onViewClicked. A photo tap records the pending slot in
 * indexPic before the chooser opens, and onActivityResult stores the returned path in hashMap
 * under that slot and shows a preview. Confirm checks every field and requires all three slots,
 * then asks for confirmation. upLoadPic sends the paths in slot order, and its success callback
 * joins the returned ids into img_ids and calls onSubmitData.
 */
package com.tx.wljy.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.RefreshListEvent;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ProvinceUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OwnerCertificationActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.document_behind_iv)
    ImageView documentBehindIv;
    @BindView(R.id.document_behind_lay)
    LinearLayout documentBehindLay;
    @BindView(R.id.document_front_iv)
    ImageView documentFrontIv;
    @BindView(R.id.document_front_lay)
    LinearLayout documentFrontLay;
    @BindView(R.id.gesture_left_hand_iv)
    ImageView gestureLeftHandIv;
    @BindView(R.id.gesture_left_hand_lay)
    LinearLayout gestureLeftHandLay;
    @BindView(R.id.top_view_sv)
    ScrollView topViewSv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_number_et)
    EditText idNumberEt;
    @BindView(R.id.tell_et)
    EditText tellEt;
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
    /**
     * Read from the launching intent and passed unchanged to both submit calls; getStringExtra
     * yields null if the extra is absent, so the "" default does not survive a missing extra.
     */
    private String propertyId = "";
    /**
     * These form values are copied from the inputs only when confirm is tapped, so they hold the
     * last checked text, not live input; the three region ids are set by the area picker instead.
     */
    private String name = "";
    private String mobile = "";
    private String id_num = "";
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    private String street_name = "";
    private String cell_name = "";
    private String room_num = "";
    private String area = "";
    private String build_num = "";
    /**
     * Comma-joined ids returned by the picture upload; cleared at the start of each upload and
     * sent as the last submit argument.
     */
    private String img_ids = "";
    /**
     * Maps photo slot to local path: 0 document behind, 1 document front, 2 gesture left hand.
     * Picking a slot again overwrites its key, so the size reaches 3 only when every slot has a
     * picture.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();
    /**
     * Slot the next chooser result belongs to; each photo tap sets it and onActivityResult reads
     * it, so only one pick can be pending at a time.
     */
    private int indexPic = 0;
    /**
     * Launch mode from the "type" extra, default 0: 0 uploads under "property" and submits via
     * subOwnerCertification, any other value uses "owner" and subOwnerMineCertification.
     */
    private int type = 0;

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras are read here because the upload category and the submit endpoint both
        // depend on them later.
        propertyId = getIntent().getStringExtra("propertyId");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0)
            titleView.setTitle("业主认证");
        else
            titleView.setTitle("业主认证");

        // The back arrow only closes the screen; nothing entered is kept.
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.area_tv, R.id.document_behind_lay, R.id.document_front_lay, R.id.gesture_left_hand_lay, R.id.sure_tv})
    public void onViewClicked(View view) {
        // Hides the soft keyboard, anchored on nameEt, before handling any of the five clickable
        // views.
        SoftKeyboardUtil.collapseSoftInputMethod(nameEt, this);
        switch (view.getId()) {
            case R.id.area_tv:
                // The picker reports numeric ids, stored as strings for the submit call;
                // validation later checks only the label text, not these ids.
                ProvinceUtils.getInstance(OwnerCertificationActivity.this)
                        .showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                            @Override
                            public void onItemClick(String address, int provinceId, int cityId, int areaId) {
                                province_id = String.valueOf(provinceId);
                                city_id = String.valueOf(cityId);
                                area_id = String.valueOf(areaId);
                                areaTv.setText(address);
                            }
                        });
                break;
            case R.id.document_behind_lay:
                // Each photo tap records its slot and opens a chooser limited to one picture; the
                // result arrives later in onActivityResult.
                indexPic = 0;
                ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(OwnerCertificationActivity.this);
                choosePhotoDialog.setMaxCount(1);
                choosePhotoDialog.show();
                break;
            case R.id.document_front_lay:
                indexPic = 1;
                ChoosePhotoDialog choosePhotoDialog1 = new ChoosePhotoDialog(OwnerCertificationActivity.this);
                choosePhotoDialog1.setMaxCount(1);
                choosePhotoDialog1.show();
                break;
            case R.id.gesture_left_hand_lay:
                indexPic = 2;
                ChoosePhotoDialog choosePhotoDialog2 = new ChoosePhotoDialog(OwnerCertificationActivity.this);
                choosePhotoDialog2.setMaxCount(1);
                choosePhotoDialog2.show();
                break;
            case R.id.sure_tv:
                // Snapshot the trimmed inputs into the fields onSubmitData sends; the checks then
                // run in form order and stop at the first empty value with a message.
                name = nameEt.getText().toString().trim();
                id_num = idNumberEt.getText().toString().trim();
                mobile = tellEt.getText().toString().trim();
                street_name = addressDetailsEt.getText().toString().trim();
                cell_name = communityNameEt.getText().toString().trim();
                build_num = buildingUnitEt.getText().toString().trim();
                room_num = floorNumberEt.getText().toString().trim();
                area = floorSpaceEt.getText().toString().trim();
                String areaName = areaTv.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    showMessage("请输入业主姓名", 2);
                    return;
                }
                if (StringUtils.isEmpty(id_num)) {
                    showMessage("请输入业主身份证号", 2);
                    return;
                }
                if (StringUtils.isEmpty(mobile)) {
                    showMessage("请输入手机号码", 2);
                    return;
                }
                if (StringUtils.isEmpty(areaName)) {
                    showMessage("请选择所在区域", 2);
                    return;
                }
                if (StringUtils.isEmpty(street_name)) {
                    showMessage("请输入街道地址", 2);
                    return;
                }
                if (StringUtils.isEmpty(cell_name)) {
                    showMessage("请输入小区名称", 2);
                    return;
                }
                if (StringUtils.isEmpty(build_num)) {
                    showMessage("请输入楼栋单元", 2);
                    return;
                }
                if (StringUtils.isEmpty(room_num)) {
                    showMessage("请输入楼层房号", 2);
                    return;
                }
                if (StringUtils.isEmpty(area)) {
                    showMessage("请输入建筑面积", 2);
                    return;
                }
                // Keys are only ever 0, 1 or 2, so a size of 3 means each slot has a path.
                if (hashMap.size() != 3) {
                    showMessage("请选择上传业主身份证", 2);
                    return;
                }
                // Submission starts only from this dialog's callback, never directly from the tap.
                DialogUtils.showAlertDialogChoose(OwnerCertificationActivity.this,
                        getResources().getString(R.string.tip),
                        "请检查数据是否有误，点击确定数据提交！",
                        getResources().getString(R.string.cancle),
                        getResources().getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                // Only BUTTON_NEGATIVE starts the upload; any other button just
                                // closes the dialog.
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        upLoadPic(hashMap);
                                        break;
                                }
                            }
                        });
                break;
        }
    }


    /**
     * Sends the form plus img_ids with the current user's id; with no stored user nothing is sent
     * and no message appears. On success it hides loading, posts a sticky RefreshListEvent that
     * subscribers registering later still receive, and closes; on error it hides loading, shows
     * the server message and leaves the form open for another try.
     */
    private void onSubmitData() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            // type picks the endpoint; both calls take the same arguments in the same order.
            if (type == 0)
                addDisposable(ApiClient.getInstance()
                        .getRetrofit()
                        .create(Api.class)
                        .subOwnerCertification(propertyId, userBean.getUser_id(), name, mobile, id_num, province_id, city_id, area_id, street_name, cell_name, room_num, area, build_num, img_ids)
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<Object>() {
                            @Override
                            public void accept(Object object) {
                                hideLoading();
                                showMessage("提交成功", 1);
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
            else
                addDisposable(ApiClient.getInstance()
                        .getRetrofit()
                        .create(Api.class)
                        .subOwnerMineCertification(propertyId, userBean.getUser_id(), name, mobile, id_num, province_id, city_id, area_id, street_name, cell_name, room_num, area, build_num, img_ids)
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<Object>() {
                            @Override
                            public void accept(Object object) {
                                hideLoading();
                                showMessage("提交成功", 1);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves hashMap and the previews untouched.
        if (resultCode == RESULT_OK) {
            // 546: picked from the gallery via Matisse, 273: taken with the camera into Constants.picPath
            switch (requestCode) {
                case 546:
                    // The chooser was limited to one picture, so only the first returned path is
                    // used.
                    String path = Matisse.obtainPathResult(data).get(0);
                    if (!StringUtils.isEmpty(path)) {
                        // Stored under the slot recorded when the chooser was opened, replacing
                        // any earlier picture for that slot.
                        hashMap.put(indexPic, path);
                        switch (indexPic) {
                            case 0:
                                Glide.with(OwnerCertificationActivity.this).load(path).into(documentBehindIv);
                                break;
                            case 1:
                                Glide.with(OwnerCertificationActivity.this).load(path).into(documentFrontIv);
                                break;
                            case 2:
                                Glide.with(OwnerCertificationActivity.this).load(path).into(gestureLeftHandIv);
                                break;
                        }
                    }
                    break;
                case 273:
                    // This branch does not read data; it stores the shared Constants.picPath for
                    // the pending slot.
                    hashMap.put(indexPic, Constants.picPath);
                    switch (indexPic) {
                        case 0:
                            Glide.with(OwnerCertificationActivity.this).load(Constants.picPath).into(documentBehindIv);
                            break;
                        case 1:
                            Glide.with(OwnerCertificationActivity.this).load(Constants.picPath).into(documentFrontIv);
                            break;
                        case 2:
                            Glide.with(OwnerCertificationActivity.this).load(Constants.picPath).into(gestureLeftHandIv);
                            break;
                    }
                    break;
            }
        }

    }

    /**
     * Uploads the three local pictures, then submits. img_ids is cleared first so a repeated
     * confirm does not append to ids from an earlier attempt. With no stored user nothing is
     * uploaded and nothing is shown.
     */
    public void upLoadPic(HashMap<Integer, String> hashMap) {
        img_ids = "";
        if (type == 0) {
            List<String> fileUrl = new ArrayList<>();
            // hashMap.get(i) relies on the keys being exactly 0 to size-1, which the size check of
            // 3 ensures; the list order is behind, front, gesture.
            for (int i = 0; i < hashMap.size(); i++) {
                fileUrl.add(hashMap.get(i));
            }
            UserBean userBean = AppUtils.getInstance().getUserInfo();
            if (userBean != null)
                UploadPicUtil.getInstance().upLoadPic(OwnerCertificationActivity.this,
                        userBean.getUser_id(), "property", fileUrl, OwnerCertificationActivity.this, new UploadPicUtil.UpLoadSuccessListener() {
                            @Override
                            public void success(List<String> strings) {
                                // Example: ids x, y, z build "x,y,z," and the substring drops the
                                // trailing comma to give "x,y,z". A null or empty result skips
                                // submission without a message.
                                if (strings != null && strings.size() > 0) {
                                    for (int i = 0; i < strings.size(); i++) {
                                        img_ids += strings.get(i) + ",";
                                    }
                                    img_ids = img_ids.substring(0, img_ids.length() - 1);
                                    onSubmitData();
                                }
                            }
                        });
        } else {
            // Same flow as the branch above, but uploaded under the "owner" category.
            List<String> fileUrl = new ArrayList<>();
            for (int i = 0; i < hashMap.size(); i++) {
                fileUrl.add(hashMap.get(i));
            }
            UserBean userBean = AppUtils.getInstance().getUserInfo();
            if (userBean != null)
                UploadPicUtil.getInstance().upLoadPic(OwnerCertificationActivity.this,
                        userBean.getUser_id(), "owner", fileUrl, OwnerCertificationActivity.this, new UploadPicUtil.UpLoadSuccessListener() {
                            @Override
                            public void success(List<String> strings) {
                                if (strings != null && strings.size() > 0) {
                                    for (int i = 0; i < strings.size(); i++) {
                                        img_ids += strings.get(i) + ",";
                                    }
                                    img_ids = img_ids.substring(0, img_ids.length() - 1);
                                    onSubmitData();
                                }
                            }
                        });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.owner_certification_activity;
    }
}
