package com.tx.wljy.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.frame.bean.AccountApplyBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.bean.WxBean;
import com.hx.frame.event.PayMessageEvent;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.activity.BasePayActivity;
import com.tx.wljy.activity.WebActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.DialogSelectUtils;
import com.tx.wljy.utils.ProvinceUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 联合开通业主服务、物业服务平台账号：物业与小区、申请人、三位业主代表（各三张证件照），付款后提交
 */
public class OwnerAccountApplyActivity extends BasePayActivity {
    TitleView titleView;
    EditText shopnameEt;
    EditText communityNameEt;
    EditText adminNameEt;
    EditText adminTellEt;
    EditText adminIdEt;
    EditText adminEmailsEt;
    TextView areaTv;
    EditText streetaddressEt;
    EditText personNameEt1;
    EditText idNumberEt1;
    EditText personMobileEt1;
    EditText houseNumEt1;
    ImageView documentBehindIv1;
    LinearLayout documentBehindLay1;
    ImageView documentFrontIv1;
    LinearLayout documentFrontLay1;
    ImageView gestureLeftHandIv1;
    LinearLayout gestureLeftHandLay1;
    EditText personNameEt2;
    EditText idNumberEt2;
    EditText personMobileEt2;
    EditText houseNumEt2;
    ImageView documentBehindIv2;
    LinearLayout documentBehindLay2;
    ImageView documentFrontIv2;
    LinearLayout documentFrontLay2;
    ImageView gestureLeftHandIv2;
    LinearLayout gestureLeftHandLay2;
    EditText personNameEt3;
    EditText idNumberEt3;
    EditText personMobileEt3;
    EditText houseNumEt3;
    ImageView documentBehindIv3;
    LinearLayout documentBehindLay3;
    ImageView documentFrontIv3;
    LinearLayout documentFrontLay3;
    ImageView gestureLeftHandIv3;
    LinearLayout gestureLeftHandLay3;
    CheckBox selectCb;
    TextView protocolTv;
    TextView sureBtn;
    EditText ownerNameEt;

    /**
     * Only picker results under this code fill a photo slot.
     */
    private static final int REQUEST_PICTURE = 546;
    private AccountApplyBean accountApplyBean;
    private String provinceId = "", cityId = "", areaId = "";
    /** 三位业主、每位三张：身份证反面、正面、手持 */
    private final String[] pictures = new String[9];
    /**
     * The slot the next picked image goes into. It is -1 when the clicked view is not one of the
     * nine photo layouts, and then the result is dropped.
     */
    private int pictureIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.owner_account_apply_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitle("联合开通业主服务/物业服务平台账号");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Carries the protocol link and the fee. The protocol link and the payment both read it,
        // so it must be passed in.
        accountApplyBean = (AccountApplyBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_tv:
                ProvinceUtils.getInstance(this).showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int provinceId, int cityId, int areaId) {
                        // The picker gives int ids. They stay empty strings until a region is
                        // chosen, and onSure checks only provinceId.
                        OwnerAccountApplyActivity.this.provinceId = String.valueOf(provinceId);
                        OwnerAccountApplyActivity.this.cityId = String.valueOf(cityId);
                        OwnerAccountApplyActivity.this.areaId = String.valueOf(areaId);
                        areaTv.setText(content);
                    }
                }, "所在区域");
                break;
            case R.id.protocol_tv:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户申请授权协议");
                bundle.putString("url", accountApplyBean.getProtocol());
                go2Activity(WebActivity.class, bundle);
                break;
            case R.id.sureBtn:
                onSure();
                break;
            default:
                // This order must match pictures and the ImageView array in onActivityResult:
                // owners 1 to 3, each with back, front and hand-held photo.
                List<Integer> lays = Arrays.asList(R.id.document_behind_lay1, R.id.document_front_lay1, R.id.gesture_left_hand_lay1,
                        R.id.document_behind_lay2, R.id.document_front_lay2, R.id.gesture_left_hand_lay2,
                        R.id.document_behind_lay3, R.id.document_front_lay3, R.id.gesture_left_hand_lay3);
                // indexOf returns -1 for any id not in the list.
                pictureIndex = lays.indexOf(view.getId());
                AppUtils.getInstance().album(this, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && pictureIndex >= 0) {
            List<String> images = Matisse.obtainPathResult(data);
            if (images != null && !images.isEmpty()) {
                // Only the first returned path is kept. Picking again for a slot replaces its
                // earlier photo.
                pictures[pictureIndex] = images.get(0);
                ImageView[] views = {documentBehindIv1, documentFrontIv1, gestureLeftHandIv1, documentBehindIv2, documentFrontIv2,
                        gestureLeftHandIv2, documentBehindIv3, documentFrontIv3, gestureLeftHandIv3};
                Glide.with(this).load(images.get(0)).into(views[pictureIndex]);
            }
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void onSure() {
        // Only the first owner's fields are required. Owners 2 and 3 and the email may stay blank.
        EditText[] required = {shopnameEt, communityNameEt, ownerNameEt, adminNameEt, adminTellEt, adminIdEt, streetaddressEt,
                personNameEt1, idNumberEt1, personMobileEt1, houseNumEt1};
        for (EditText editText : required) {
            if (StringUtils.isEmpty(text(editText))) {
                showMessage(editText.getHint() + "不能为空", 2);
                return;
            }
        }
        if (StringUtils.isEmpty(provinceId)) {
            showMessage("请选择所在区域", 2);
            return;
        }
        final List<String> pictureList = new ArrayList<>();
        // The first three photos (owner 1) are required. Later empty slots are skipped, so the
        // list holds 3 to 9 paths in slot order with the gaps closed up.
        for (int i = 0; i < pictures.length; i++) {
            if (pictures[i] != null) {
                pictureList.add(pictures[i]);
            } else if (i < 3) {
                showMessage("请上传第一位业主的证件照", 2);
                return;
            }
        }
        if (!selectCb.isChecked()) {
            showMessage("请阅读并同意用户申请授权协议", 2);
            return;
        }
        // The last check to pass is the agreement box, and only then is the pay choice shown.
        DialogSelectUtils.getInstance(this).showPickerView("支付方式", Arrays.asList("支付宝", "微信"), new DialogSelectUtils.OnPickerViewItemClickListener() {
            @Override
            public void onItemClick(String name, int position) {
                // Option 0 is the first in the list and gives payType 1. success() casts its
                // result by that same value.
                upLoad(position + 1, pictureList);
            }
        });
    }

    /** 三位业主的姓名、身份证、手机、房号各以逗号连起 */
    private void upLoad(final int payType, List<String> pictureList) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        String personNames = join(personNameEt1, personNameEt2, personNameEt3);
        String idNumbers = join(idNumberEt1, idNumberEt2, idNumberEt3);
        String personMobiles = join(personMobileEt1, personMobileEt2, personMobileEt3);
        String houseNums = join(houseNumEt1, houseNumEt2, houseNumEt3);
        UploadPicUtil.getInstance().upLoadPic(this, userBean.getUser_id(), provinceId, cityId, areaId, text(ownerNameEt),
                text(shopnameEt), text(communityNameEt), text(adminNameEt), text(adminTellEt), text(adminIdEt), text(adminEmailsEt),
                text(streetaddressEt), personNames, idNumbers, personMobiles, houseNums, 2, payType, accountApplyBean.getPrice(),
                pictureList, this, new UploadPicUtil.PaySuccessListener() {
                    @Override
                    public void success(Object object) {
                        // payType 1 expects the order string, any other value a WxBean.
                        if (payType == 1) {
                            aliPay((String) object);
                        } else {
                            wxPay((WxBean) object);
                        }
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(PayMessageEvent event) {
        if (event.payState) {
            showMessage("支付成功，等待审核", 1);
            finish();
        } else {
            showMessage("支付失败！", 3);
        }
    }

    /**
     * Joins with commas and keeps each filled field at its position. Example: "A", "", "C" gives
     * "A,,C". "", "B", "" gives ",B". Trailing blanks are dropped, and all blank gives "".
     */
    private static String join(EditText... editTexts) {
        StringBuilder sb = new StringBuilder();
        int last = 0;
        for (int i = 0; i < editTexts.length; i++) {
            if (!StringUtils.isEmpty(text(editTexts[i]))) {
                for (; last < i; last++) {
                    sb.append(',');
                }
                sb.append(text(editTexts[i]));
            }
        }
        return sb.toString();
    }
}
