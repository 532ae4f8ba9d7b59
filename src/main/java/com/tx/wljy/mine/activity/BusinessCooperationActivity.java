/*
 * Collects a service-provider cooperation application and takes payment for it. The user picks an
 * agency region and a company region, fills in company and contact fields, adds three ID photos
 * and a grid of business-licence images, then confirms. After a payment-method choice, everything
 * goes to UploadPicUtil, whose success callback starts aliPay or wxPay. ID photos are stored in
 * hashMap under the slot held in indexPic. Licence images go in selImageList, and isFlage, set
 * before each ChoosePhotoDialog opens, tells onActivityResult which of the two a returned picture
 * belongs to. The payment result comes back as a PayMessageEvent.
 */
package com.tx.wljy.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.frame.api.Constants;
import com.tx.wljy.activity.WebActivity;
import com.hx.frame.bean.AccountApplyBean;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.bean.WxBean;
import com.hx.frame.event.PayMessageEvent;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.activity.BasePayActivity;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;
import com.tx.wljy.utils.ProvinceUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BusinessCooperationActivity extends BasePayActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tips_title_tv)
    TextView tipsTitleTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.idcard_et)
    EditText idcardEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.shopmobile_et)
    EditText shopmobileEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.company_area_tv)
    TextView companyAreaTv;
    @BindView(R.id.company_streetaddress_et)
    EditText companyStreetaddressEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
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
    @BindView(R.id.sureBtn)
    TextView sureBtn;
    /**
     * Shows selImageList in the three-column grid; its getItemCount is used in onItemClick to work
     * out how many more pictures may be picked.
     */
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItemBean> selImageList; //当前选择的所有图片
    /**
     * Passed to the adapter and used as the upper bound when computing how many licence images the
     * picker may still return.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Read from the "bean" intent extra in initView and dereferenced there at once, so the extra
     * must be present. It supplies the opening tip, the price, the protocol url and the payment
     * dialog texts.
     */
    private AccountApplyBean accountApplyBean;//参数
    /**
     * The agency-region ids below are the picker's int ids turned into strings, and they stay
     * empty until a region is picked. Validation checks the areaTv text rather than these fields.
     */
    private String provience_id = "";//省id
    private String city_id = "";//市id
    private String district_id = "";//区县id
    /**
     * Keys are indexPic values: 0 for the back, 1 for the front and 2 for the hand-held photo.
     * Submission needs keys 0, 1 and 2 to each hold a non-empty path.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();//身份证图片
    /**
     * Set by the three ID-photo tap handlers just before the picker opens and read back in
     * onActivityResult to choose the map key and ImageView.
     */
    private int indexPic = 0;//图片显示位置
    /**
     * False when a picture is for an ID slot, true when it is for the licence grid; every picker
     * entry point sets it first.
     */
    private boolean isFlage = false;//true 满足条件选择相册

    private String unitname = "";//单位名称
    private String contactname = "";//联系人姓名
    private String idcard = "";//身份证
    private String phone = "";//手机号
    private String landline = "";//座机
    private String email = "";//邮箱

    /**
     * The company-region ids below are filled from the second picker in the same way as the agency
     * ids, and are sent as the unit location.
     */
    private String unitprovince = "";//单位所在地省
    private String unitcity = "";//单位所在地市
    private String unitarea = "";//单位所在地区
    private String unitaddress = "";//单位地址

    /**
     * Stays 0 until a row in the payment dialog is tapped. The dialog's confirm button refuses to
     * continue while it is 0.
     */
    private int payType = 0;//支付类型 1支付宝 2微信
    /**
     * Taken from the bean's price in initView and passed unchanged to the upload call as the
     * total.
     */
    private String total = "";//总额

    @Override
    protected int getLayoutId() {
        return R.layout.business_cooperation_activity;
    }

    @Override
    protected void initView(Bundle state) {
        accountApplyBean = (AccountApplyBean) getIntent().getSerializableExtra("bean");
        titleView.setTitle("服务商合作");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The tip is shown as soon as the screen opens; confirming it closes the screen, while
        // cancel leaves the form usable.
        tipsDialog(accountApplyBean.getTip2());

        total = accountApplyBean.getPrice();
    }

    @Override
    protected void initData() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selImageList = new ArrayList<>();
        // The adapter receives the same list object the activity later validates and uploads.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After the adapter removes an image, selImageList is rebuilt from adapter.getImages().
        // This keeps the later count check and the upload list in step with what the grid shows.
        adapter.setOnItemRemoveClick(() -> {
            adapter.setImages(adapter.getImages());
            adapter.notifyDataSetChanged();
            selImageList.clear();
            selImageList.addAll(adapter.getImages());
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Offers cancel and confirm. Only the positive button finishes the activity; any other button
     * just dismisses the dialog.
     */
    private void tipsDialog(String msg){  //提示对话框
        DialogUtils.showTipsAlertDialogChoose(this, getResources().getString(R.string.tip),
                msg, getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        finish();
                                        break;
                                }
                            }
                        });
    }

    @OnClick({R.id.area_tv, R.id.protocol_tv, R.id.document_front_lay, R.id.document_behind_lay, R.id.gesture_left_hand_lay, R.id.company_area_tv, R.id.sureBtn})
    public void onViewClicked(View view) {
        // Hides the keyboard first so the picker, photo dialog or messages are not covered by it.
        SoftKeyboardUtil.collapseSoftInputMethod(nameEt,this);
        switch (view.getId()) {
            case R.id.area_tv:
                // The callback stores each id as text, for example p_id 11 becomes "11", and shows
                // the picked content in areaTv.
                ProvinceUtils.getInstance(this).showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int p_id, int c_id, int d_id) {
                        provience_id = String.valueOf(p_id);
                        city_id = String.valueOf(c_id);
                        district_id = String.valueOf(d_id);
                        areaTv.setText(content);
                    }
                }, "代理区域");
                break;
            case R.id.company_area_tv:
                // Same picker, but the ids go to the unit location fields and the text goes to
                // companyAreaTv.
                ProvinceUtils.getInstance(this).showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int p_id, int c_id, int d_id) {
                        unitprovince = String.valueOf(p_id);
                        unitcity = String.valueOf(c_id);
                        unitarea = String.valueOf(d_id);
                        companyAreaTv.setText(content);
                    }
                }, "单位区域");
                break;
            // Each ID tap sets its slot (front 1, back 0, hand-held 2) and limits the dialog to a
            // single picture.
            case R.id.document_front_lay://身份证正面
                isFlage = false;
                indexPic = 1;
                ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this);
                choosePhotoDialog.setMaxCount(1);
                choosePhotoDialog.show();
                break;
            case R.id.document_behind_lay://身份证反面
                isFlage = false;
                indexPic = 0;
                ChoosePhotoDialog choosePhotoDialog1 = new ChoosePhotoDialog(this);
                choosePhotoDialog1.setMaxCount(1);
                choosePhotoDialog1.show();
                break;
            case R.id.gesture_left_hand_lay://手持证件
                isFlage = false;
                indexPic = 2;
                ChoosePhotoDialog choosePhotoDialog2 = new ChoosePhotoDialog(this);
                choosePhotoDialog2.setMaxCount(1);
                choosePhotoDialog2.show();
                break;
            // Opens the agreement page in WebActivity using the url from the bean.
            case R.id.protocol_tv:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户申请授权协议");
                bundle.putString("url", accountApplyBean.getProtocol());
                AppUtils.getInstance().go2Activity(this, WebActivity.class, bundle);
                break;
            case R.id.sureBtn:
                // This text is only checked for emptiness; the ids sent to the server come from
                // the picker callback.
                String province = areaTv.getText().toString().trim();//代理区域
                unitname = companyNameEt.getText().toString().trim();//单位名称
                contactname = nameEt.getText().toString().trim();//联系人名称
                idcard = idcardEt.getText().toString().trim();//身份证
                phone = phoneEt.getText().toString().trim();//手机号码
                landline = shopmobileEt.getText().toString().trim();//座机
                // The landline field is optional and never validated; an empty value is normalised
                // to "".
                if (StringUtils.isEmpty(landline)) {//没送就是空
                    landline = "";
                }
                email = emailEt.getText().toString().trim();//电子邮箱
                String uniprovince = companyAreaTv.getText().toString().trim();//单位区域
                unitaddress = companyStreetaddressEt.getText().toString().trim();//单位地址 详细地址

                // Checks run in order and the first failure shows its message and returns, so one
                // tap reports at most one problem.
                if (StringUtils.isEmpty(province)) {
                    showMessage("请选择代理区域", 2);
                    return;
                }
                if (StringUtils.isEmpty(unitname)) {
                    showMessage("请输入单位名称", 2);
                    return;
                }
                if (StringUtils.isEmpty(contactname)) {
                    showMessage("请输入联系人姓名", 2);
                    return;
                }
                if (StringUtils.isEmpty(idcard)) {
                    showMessage("请输入联系人身份证", 2);
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showMessage("请输入手机号码", 2);
                    return;
                }
                if (StringUtils.isEmpty(email)) {
                    showMessage("请输入电子邮箱", 2);
                    return;
                }
                if (StringUtils.isEmpty(uniprovince)) {
                    showMessage("请选择单位区域", 2);
                    return;
                }

                if (StringUtils.isEmpty(unitaddress)) {
                    showMessage("请输入单位信息地址", 2);
                    return;
                }

                // An empty map fails here; otherwise each of the three keys is checked on its own,
                // so a missing slot is reported even when other slots are filled.
                if (hashMap.size() <= 0) {
                    showMessage("请上传身份证正面照", 2);
                    return;
                }

                if (StringUtils.isEmpty(hashMap.get(0))) {
                    showMessage("请上传身份证正面照", 2);
                    return;
                }

                if (StringUtils.isEmpty(hashMap.get(1))) {
                    showMessage("请上传身份证反面照", 2);
                    return;
                }

                if (StringUtils.isEmpty(hashMap.get(2))) {
                    showMessage("请上传手持证件合影照", 2);
                    return;
                }

                // At least one licence image is required; there is no upper check here because the
                // picker count already limits it.
                if (selImageList == null || selImageList.size() < 1) {
                    showMessage("请上传公司营业执照照片", 2);
                    return;
                }

                // The agreement checkbox must be ticked last, after all data checks pass.
                if(!selectCb.isChecked()){
                    showMessage("请阅读授权协议，并点击选中", 2);
                    return;
                }

                // Only a BUTTON_NEGATIVE result goes on to the payment dialog; any other button
                // only dismisses it.
                DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip),
                        "请检查数据是否有误，点击确定数据提交！", getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        switch (which){
                                            case DialogInterface.BUTTON_NEGATIVE://跳转到支付界面
                                                onPaymentDialog();
                                                break;
                                        }
                                    }
                                });

                break;
        }
    }

    /**
     * 支付成功后调用 修改状态，返回界面
     */
    @Subscribe
    public void onEventMainThread(PayMessageEvent messageEvent){
        // Receives the PayMessageEvent through EventBus. A true payState shows the success dialog,
        // and anything else shows a failure message of type 3.
        if(messageEvent.payState){
            submitSuccessDialog();
        }else{
            showMessage("支付失败！", 3);
        }
    }

    private void submitSuccessDialog() {  //提示对话框
        // Has a single confirm button; pressing it finishes the activity, ending the application
        // flow.
        DialogUtils.showAlertDialog(this, getResources().getString(R.string.tip),
                "亲爱的用户您好：您的申请已经成功提交，社云平台会在1-3个工作日内完成审核，审核通过后将账号信息，以短信的形式发送到您的手机，请注意查收，谢谢",
                getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                finish();
                                break;
                        }
                    }
                });
    }


    /**
     * Builds a bottom dialog from payment_item. It shows getOpen as the amount to pay and getPrice
     * as the original price, with the discount text between them.
     */
    private void onPaymentDialog() {
        LayoutInflater inflater = getLayoutInflater();
        ButtomDialog mChooseDialog = new ButtomDialog(this);//选择对话框
        View view = inflater.inflate(R.layout.payment_item, null);
        RelativeLayout weixin_rl;
        RelativeLayout pay_ry;
        CheckBox weixin_cb;
        CheckBox pay_cb;
        TextView price_tv;//支付金额
        TextView discount_tv;//优惠方式
        TextView original_price_tv;//原价
        TextView sure_tv;
        price_tv = (TextView) view.findViewById(R.id.price_tv);
        discount_tv = (TextView) view.findViewById(R.id.discount_tv);
        original_price_tv = (TextView) view.findViewById(R.id.original_price_tv);
        sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        //设置金额
        price_tv.setText("¥" + accountApplyBean.getOpen());
        discount_tv.setText(accountApplyBean.getDiscount());//优惠方式
        original_price_tv.setText("¥" + accountApplyBean.getPrice());//原价
        weixin_rl = (RelativeLayout) view.findViewById(R.id.weixin_rl);
        weixin_cb = (CheckBox) view.findViewById(R.id.weixin_cb);
        pay_ry = (RelativeLayout) view.findViewById(R.id.pay_ry);
        pay_cb = (CheckBox) view.findViewById(R.id.pay_cb);
        // The two rows act as a pair of radio buttons. Tapping WeChat sets payType 2, unchecks the
        // Alipay box and checks its own; tapping Alipay then sets payType 1 and reverses the
        // boxes.
        weixin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                if (pay_cb.isChecked()) {
                    pay_cb.setChecked(false);
                }
                weixin_cb.setChecked(true);
            }
        });
        pay_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                if (weixin_cb.isChecked()) {
                    weixin_cb.setChecked(false);
                }
                pay_cb.setChecked(true);
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before onLoadData runs, so the upload starts only after
                // a method is chosen.
                if(payType == 0){
                    showMessage("请选择支付类型", 2);
                }else{
                    mChooseDialog.dismiss();
                    onLoadData();
                }
            }
        });

        mChooseDialog.setContentView(view);//装载 View
        mChooseDialog.show();
    }

    /**
     * Does nothing when AppUtils has no logged-in user. Otherwise it builds the two path lists and
     * passes every collected field to UploadPicUtil, along with the fixed value 6 and payType.
     */
    private void onLoadData(){
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if(userBean != null){
            List<String> personalCard = new ArrayList<>();//身份证
            // Reads keys 0 up to size minus one. With all three slots filled this gives the list
            // [back, front, hand-held].
            for(int i=0;i<hashMap.size();i++){
                personalCard.add(hashMap.get(i));
            }

            List<String> business = new ArrayList<>();//公司营业执照
            for(int i=0;i<selImageList.size();i++){
                // Sends each grid image's picker path in the order the images were added.
                business.add(selImageList.get(i).getImageShowPickerUrl());
            }

            UploadPicUtil.getInstance().upLoadPic(this,userBean.getUser_id(),provience_id,city_id,district_id,unitname,contactname,
                    idcard,phone,landline,email,unitprovince,unitcity,unitarea,unitaddress,total,6,payType,personalCard,business,this, new UploadPicUtil.PaySuccessListener() {
                        @Override
                        public void success(Object object) {
                            // The callback object's type follows payType: a String for Alipay (1),
                            // and a WxBean otherwise.
                            if(payType == 1){//支付宝
                                aliPay((String)object);
                            }else{//微信支付
                                WxBean wxBean = (WxBean) object;
                                wxPay(wxBean);
                            }
                        }
                    });
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // Only position -1 opens the picker for the licence grid; taps at other positions are
        // ignored here.
        if (position == -1) {
            isFlage = true;
            //还能选择图片的张数
            int num = (maxImgCount - adapter.getItemCount()) + 1;
            if (num >= 1) {
                ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this);
                choosePhotoDialog.setMaxCount(num);
                choosePhotoDialog.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick leaves the maps and lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 546://相册
                    if (data != null) {
                        // For an ID slot only the first returned path is used, since those dialogs
                        // were limited to one picture.
                        List<String> pathList = Matisse.obtainPathResult(data);//多张，单张仅返回（pathList.size()=1）
                        String imagePath = pathList.get(0);//单张
                        if (!StringUtils.isEmpty(imagePath)) {
                            if (!isFlage) {
                                // Putting under an existing key replaces the earlier photo, so
                                // picking again for a slot overwrites it.
                                hashMap.put(indexPic, imagePath);
                                switch (indexPic) {
                                    case 0://反面
                                        Glide.with(this).load(imagePath).into(documentBehindIv);
                                        break;
                                    case 1://正面
                                        Glide.with(this).load(imagePath).into(documentFrontIv);
                                        break;
                                    case 2://手持证件
                                        Glide.with(this).load(imagePath).into(gestureLeftHandIv);
                                        break;
                                }
                            } else {
                                // For the grid, every returned path is appended and the adapter is
                                // given the same list again.
                                List<String> paths = Matisse.obtainPathResult(data);//多张，单张仅返回（pathList.size()=1）
                                for (String item : paths) {
                                    ImageItemBean itemBean = new ImageItemBean(item);
                                    selImageList.add(itemBean);
                                }
                                adapter.setImages(selImageList);
                            }
                        }
                    }
                    break;
                case 273://拍照
                    if (!isFlage) {
                        // The camera result is read from Constants.picPath rather than from the
                        // intent, so this branch does not need data to be non-null.
                        hashMap.put(indexPic, Constants.picPath);
                        switch (indexPic) {
                            case 0://反面
                                Glide.with(this).load(Constants.picPath).into(documentBehindIv);
                                break;
                            case 1://正面
                                Glide.with(this).load(Constants.picPath).into(documentFrontIv);
                                break;
                            case 2://手持证件
                                Glide.with(this).load(Constants.picPath).into(gestureLeftHandIv);
                                break;
                        }
                    } else {
                        // A camera shot for the grid adds exactly one image at the end of the
                        // list.
                        ImageItemBean imageItemBean = new ImageItemBean(Constants.picPath);
                        selImageList.add(imageItemBean);
                        adapter.setImages(selImageList);
                    }
                    break;
            }
        }
    }
}
