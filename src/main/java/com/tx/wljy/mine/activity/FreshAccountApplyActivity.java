/*
 * Collects an account-opening application (names, ID and contact details, area, three identity
 * photos, a grid of supporting images and protocol consent), then takes payment and submits. Each
 * form field is checked in a fixed order on submit. On success a confirmation dialog opens a
 * payment-type sheet, and its confirm button calls onLoadData, which uploads everything through
 * UploadPicUtil and hands the result to aliPay or wxPay from BasePayActivity. The photo-picking
 * code shares the isFlage and indexPic fields with onActivityResult to route each returned image
 * either to one of the three identity slots or to the supporting-image grid. The pay outcome comes
 * back as a PayMessageEvent.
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
import com.tx.wljy.view.GridSpacesItemDecoration;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName: FreshAccountApplyActivity
 * @Description: 开立相关账户申请
 */
public class FreshAccountApplyActivity extends BasePayActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.sureBtn)
    TextView sureBtn;
    @BindView(R.id.shopname_et)
    EditText shopnameEt;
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
    @BindView(R.id.streetaddress_et)
    EditText streetaddressEt;
    @BindView(R.id.maininformation_et)
    EditText maininformationEt;
    @BindView(R.id.platform_name_tv)
    TextView platformNameTv;
    @BindView(R.id.tips_title_tv)
    TextView tipsTitleTv;
    @BindView(R.id.tips_content_tv)
    TextView tipsContentTv;
    @BindView(R.id.area_tv)
    TextView areaTv;

    /**
     * Grid adapter for the supporting images; it is given selImageList and the maxImgCount limit,
     * and reports taps on its add slot as position -1.
     */
    private ImagePickerAdapter adapter;
    /**
     * Upper bound on supporting images; onItemClick subtracts the current grid item count from it
     * to cap each new pick.
     */
    private int maxImgCount = 9;
    /**
     * Supporting-image paths in pick order; onLoadData turns this list into the upload list, so it
     * must track removals made in the adapter.
     */
    private ArrayList<ImageItemBean> selImageList;
    /**
     * Read from the "bean" extra; supplies the tip text, prices, discount and protocol URL, and is
     * used without a null check.
     */
    private AccountApplyBean accountApplyBean;
    private String province_id = "", city_id = "", area_id = "";
    /**
     * Identity photo paths keyed by slot: 0 from document_behind_lay, 1 from document_front_lay, 2
     * from gesture_left_hand_lay. Only these three keys are ever put.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();
    /**
     * Slot key (0–2) recorded when an identity-photo row is tapped, and read back in
     * onActivityResult to choose the map key and target ImageView.
     */
    private int indexPic = 0;
    /**
     * Routing flag for picker results: false sends the image to the hashMap slot at indexPic, true
     * appends it to the supporting-image grid.
     */
    private boolean isFlage = false;
    /**
     * Snapshots of the form text taken on submit; onLoadData sends these copies, not the live
     * EditText contents.
     */
    private String shopName = "", name = "", idcard = "", phone = "", shopmobile = "", email = "";
    /**
     * total is set from the bean's price in initData and sent as the order amount.
     */
    private String streetaddress = "", maininformation = "", total = "";
    /**
     * payType is 0 until a row in the payment sheet is tapped (1 or 2); ordertype is replaced from
     * the intent in initView.
     */
    private int payType = 0, ordertype = 3;

    /**
     * Reads ordertype and the title from the intent and relabels the account-name row. Only values
     * 1, 3, 4 and 5 change the labels; any other value keeps the layout's text.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, overwriting the field's initial 3, and 0 matches none of the
        // branches below.
        ordertype = getIntent().getIntExtra("ordertype", 0);
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only type 1 also rewrites the tips title and content, asking for proof of property
        // ownership.
        if (ordertype == 1) {
            platformNameTv.setText("物业服务账号名称");
            shopnameEt.setHint("请输入物业服务名称");
            tipsTitleTv.setText("建筑物业权属证明");
            tipsContentTv.setText("(能够证明建筑物业的合同房产证等文件)");
        } else if (ordertype == 3) {
            platformNameTv.setText("生鲜服务账号名称");
            shopnameEt.setHint("请输入生鲜服务账号名称");
        } else if (ordertype == 4) {
            platformNameTv.setText("社交电商账号名称");
            shopnameEt.setHint("请输入社交电商账号名称");
        } else if (ordertype == 5) {
            platformNameTv.setText("企业服务账号名称");
            shopnameEt.setHint("请输入企业服务账号名称");
        }
    }

    /**
     * Builds the three-column supporting-image grid, wires its item and remove callbacks, then
     * shows the opening tip dialog and stores the price.
     */
    @Override
    protected void initData() {
        accountApplyBean = (AccountApplyBean) getIntent().getSerializableExtra("bean");
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Three columns, with GridSpacesItemDecoration adding 12 of spacing both ways between
        // cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int margin = 12;
        recyclerView.addItemDecoration(new GridSpacesItemDecoration(
                margin, margin, 3));
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After the adapter removes an image, its list is re-set and redrawn, then copied into
        // selImageList so the submit check and upload see the removal.
        adapter.setOnItemRemoveClick(() -> {
            adapter.setImages(adapter.getImages());
            adapter.notifyDataSetChanged();
            selImageList.clear();
            selImageList.addAll(adapter.getImages());
        });
        recyclerView.setAdapter(adapter);
        // Shown as soon as the screen loads; a positive click in tipsDialog closes the activity,
        // while any other button only dismisses.
        tipsDialog(accountApplyBean.getTip2());
        total = accountApplyBean.getPrice();
    }

    /**
     * Shows the bean's tip text with cancel and confirm labels; every click dismisses the dialog
     * first.
     */
    private void tipsDialog(String tips) {
        DialogUtils.showTipsAlertDialogChoose(this, getResources().getString(R.string.tip),
                tips, getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Handles every tappable row and button. The keyboard is hidden first so the picker, dialogs
     * or web page are not covered by it.
     */
    @OnClick({R.id.area_tv, R.id.document_behind_lay, R.id.document_front_lay, R.id.protocol_tv,
            R.id.gesture_left_hand_lay, R.id.sureBtn})
    public void onViewClicked(View view) {
        SoftKeyboardUtil.collapseSoftInputMethod(nameEt, this);
        switch (view.getId()) {
            case R.id.area_tv:
                ProvinceUtils.getInstance(this).showPickerView(new ProvinceUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String cityStr, int option1, int option2, int option3) {
                        // The three picker option values are stored as strings and later passed as
                        // the province, city and area fields of the upload; areaTv holds the
                        // readable text.
                        province_id = String.valueOf(option1);
                        city_id = String.valueOf(option2);
                        area_id = String.valueOf(option3);
                        areaTv.setText(cityStr);
                    }
                });
                break;
            case R.id.sureBtn:// 提交
                // All text is copied into the fields here so onLoadData, reached later through two
                // dialogs, uploads what was on screen at submit time.
                shopName = shopnameEt.getText().toString();
                name = nameEt.getText().toString();
                idcard = idcardEt.getText().toString();
                phone = phoneEt.getText().toString();
                shopmobile = shopmobileEt.getText().toString();
                email = emailEt.getText().toString();
                String area = areaTv.getText().toString();
                streetaddress = streetaddressEt.getText().toString();
                maininformation = maininformationEt.getText().toString();
                // The shop phone is the only text field not checked below, so it is normalised to
                // an empty string.
                shopmobile = StringUtils.isEmpty(shopmobile) ? "" : shopmobile;
                // Checks run top to bottom and only the first failure is shown. The empty-name
                // message depends on ordertype and shows nothing for other types.
                if (StringUtils.isEmpty(shopName)) {
                    if (ordertype == 1) {
                        showMessage("请输入物业服务平台名称", 2);
                    } else if (ordertype == 3) {
                        showMessage("请输入生鲜服务平台名称", 2);
                    } else if (ordertype == 4) {
                        showMessage("请输入社交电商账号名称", 2);
                    } else if (ordertype == 5) {
                        showMessage("请输入医疗服务平台名称", 2);
                    }
                } else if (StringUtils.isEmpty(name)) {
                    showMessage("请输入申请人姓名", 2);
                } else if (StringUtils.isEmpty(idcard)) {
                    showMessage("请输入申请人身份证", 2);
                } else if (StringUtils.isEmpty(phone)) {
                    showMessage("请输入手机号码", 2);
                } else if (StringUtils.isEmpty(email)) {
                    showMessage("请输入电子邮箱", 2);
                } else if (StringUtils.isEmpty(area)) {
                    showMessage("请选择所在区域", 2);
                } else if (StringUtils.isEmpty(streetaddress)) {
                    showMessage("请输入街道地址", 2);
                } else if (StringUtils.isEmpty(maininformation)) {
                    showMessage("请输入主营业务简述", 2);
                } else if (hashMap.size() <= 0) {
                    showMessage("请上传身份证正面照", 2);
                } else if (StringUtils.isEmpty(hashMap.get(0))) {
                    showMessage("请上传身份证正面照", 2);
                } else if (StringUtils.isEmpty(hashMap.get(1))) {
                    showMessage("请上传身份证反面照", 2);
                } else if (StringUtils.isEmpty(hashMap.get(2))) {
                    showMessage("请上传手持证件合影照", 2);
                } else if (selImageList == null || selImageList.size() < 1) {
                    showMessage("请上传营业执照，营业资质等证明文件", 2);
                } else if (!selectCb.isChecked()) {
                    showMessage("请阅读授权协议，并点击选中", 2);
                } else {
                    // Final confirmation: only a BUTTON_NEGATIVE click continues to
                    // onPaymentDialog; any other button just dismisses.
                    DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查您提交的申请资料是否完整准确，如若无误，请点击确定提交！", getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    onPaymentDialog();
                                    break;
                            }
                        }
                    });
                }
                break;
            // Each identity-photo row sets isFlage to false and records its slot key before
            // opening a single-image chooser, so onActivityResult files the result under that key.
            case R.id.document_behind_lay:
                isFlage = false;
                indexPic = 0;
                ChoosePhotoDialog dialog1 = new ChoosePhotoDialog(this);
                dialog1.setMaxCount(1);
                dialog1.show();
                break;
            case R.id.document_front_lay:
                isFlage = false;
                indexPic = 1;
                ChoosePhotoDialog dialog2 = new ChoosePhotoDialog(this);
                dialog2.setMaxCount(1);
                dialog2.show();
                break;
            case R.id.gesture_left_hand_lay:
                isFlage = false;
                indexPic = 2;
                ChoosePhotoDialog dialog3 = new ChoosePhotoDialog(this);
                dialog3.setMaxCount(1);
                dialog3.show();
                break;
            // Opens the authorization protocol page from the bean's URL in WebActivity.
            case R.id.protocol_tv:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户申请授权协议");
                bundle.putString("url", accountApplyBean.getProtocol());
                AppUtils.getInstance().go2Activity(FreshAccountApplyActivity.this, WebActivity.class, bundle);
                break;
        }
    }

    /**
     * Called by the grid adapter. Only position -1 (the add slot) is acted on; it switches routing
     * to the grid and opens a chooser limited to the remaining capacity.
     */
    @Override
    public void onItemClick(View view, int position, int flag) {
        if (position == -1) {
            isFlage = true;
            // Remaining capacity, assuming the add slot counts as one grid item. For example, if
            // getItemCount returns 4, the limit is 9 - 4 + 1 = 6; at 10 or more it drops below 1
            // and no chooser opens.
            int selMaxCount = maxImgCount - adapter.getItemCount() + 1;
            if (selMaxCount < 1) {
                return;
            }
            ChoosePhotoDialog dialog = new ChoosePhotoDialog(this);
            dialog.setMaxCount(selMaxCount);
            dialog.show();
        }
    }

    /**
     * Takes the images returned by the chooser. Only RESULT_OK results are used, and isFlage and
     * indexPic, set before the chooser opened, decide where each image goes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 273:// 拍照
                    // Camera path: the photo path is read from the shared Constants.picPath, not
                    // from the intent, and is either stored in the slot and shown, or appended to
                    // the grid.
                    if (!isFlage) {
                        hashMap.put(indexPic, Constants.picPath);
                        switch (indexPic) {
                            case 0:
                                Glide.with(FreshAccountApplyActivity.this).load(Constants.picPath).into(documentBehindIv);
                                break;
                            case 1:
                                Glide.with(FreshAccountApplyActivity.this).load(Constants.picPath).into(documentFrontIv);
                                break;
                            case 2:
                                Glide.with(FreshAccountApplyActivity.this).load(Constants.picPath).into(gestureLeftHandIv);
                                break;
                        }
                    } else {
                        ImageItemBean imageItem = new ImageItemBean(Constants.picPath);
                        selImageList.add(imageItem);
                        adapter.setImages(selImageList);
                    }
                    break;
                case 546:// 相册选择
                    // Gallery path: Matisse supplies the chosen paths. An empty first path
                    // discards the whole result.
                    if (data != null) {
                        List<String> images = Matisse.obtainPathResult(data);
                        // In slot mode the chooser was capped at 1, so only the first path is
                        // used.
                        String image = images.get(0);
                        if (!StringUtils.isEmpty(image)) {
                            if (!isFlage) {
                                hashMap.put(indexPic, image);
                                switch (indexPic) {
                                    case 0:
                                        Glide.with(FreshAccountApplyActivity.this).load(image).into(documentBehindIv);
                                        break;
                                    case 1:
                                        Glide.with(FreshAccountApplyActivity.this).load(image).into(documentFrontIv);
                                        break;
                                    case 2:
                                        Glide.with(FreshAccountApplyActivity.this).load(image).into(gestureLeftHandIv);
                                        break;
                                }
                            } else {
                                // Grid mode appends every returned path, then hands the whole list
                                // back to the adapter.
                                for (String str : Matisse.obtainPathResult(data)) {
                                    ImageItemBean imageItem = new ImageItemBean(str);
                                    selImageList.add(imageItem);
                                }
                                adapter.setImages(selImageList);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds the upload from the stored field snapshots and image lists and sends it with the
     * chosen payType. With no logged-in user nothing is sent.
     */
    private void onLoadData() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            String user_id = userBean.getUser_id();
            List<String> imgFileList = new ArrayList<>();
            // Reads keys 0..size-1; since validation ensured keys 0, 1 and 2, this gives the three
            // identity photos in slot order.
            for (int i = 0; i < hashMap.size(); i++) {
                imgFileList.add(hashMap.get(i));
            }
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < selImageList.size(); i++) {
                imgList.add(selImageList.get(i).getImageShowPickerUrl());
            }
            // On success the util returns a payload whose type depends on payType, and the pay
            // call started here reports back through onEventMainThread.
            UploadPicUtil.getInstance().upLoadPic(FreshAccountApplyActivity.this, user_id, province_id, city_id, area_id, shopName, name, idcard, phone, shopmobile, email, streetaddress, maininformation, total, ordertype, payType, imgFileList, imgList, FreshAccountApplyActivity.this, new UploadPicUtil.PaySuccessListener() {
                @Override
                public void success(Object obj) {
                    // payType 1 expects a String for aliPay; any other value, in practice 2,
                    // expects a WxBean for wxPay.
                    if (payType == 1) {
                        aliPay((String) obj);
                    } else {
                        WxBean wxBean = (WxBean) obj;
                        wxPay(wxBean);
                    }
                }
            });
        }
    }

    /**
     * Shows the bottom payment sheet with the price, discount and original price, lets the user
     * pick one of two pay types, and submits on confirm.
     */
    private void onPaymentDialog() {
        LayoutInflater inflater = getLayoutInflater();
        final ButtomDialog mChooseDialog = new ButtomDialog(this);
        View view = inflater.inflate(R.layout.payment_item, null);// 得到加载view
        TextView price_tv = (TextView) view.findViewById(R.id.price_tv);
        TextView discount_tv = (TextView) view.findViewById(R.id.discount_tv);
        TextView original_price_tv = (TextView) view.findViewById(R.id.original_price_tv);
        TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        // The displayed pay price comes from getOpen, while the amount stored in total and
        // uploaded comes from getPrice, which is shown here as the original price.
        price_tv.setText("¥" + accountApplyBean.getOpen());
        discount_tv.setText(accountApplyBean.getDiscount());
        original_price_tv.setText("¥" + accountApplyBean.getPrice());
        RelativeLayout weixin_rl = (RelativeLayout) view.findViewById(R.id.weixin_rl);
        CheckBox weixin_cb = (CheckBox) view.findViewById(R.id.weixin_cb);
        RelativeLayout pay_ry = (RelativeLayout) view.findViewById(R.id.pay_ry);
        CheckBox pay_cb = (CheckBox) view.findViewById(R.id.pay_cb);
        // The two rows work as a radio pair: each sets payType and unchecks the other box. payType
        // is an activity field, so it keeps its value across openings of this sheet.
        weixin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                if (pay_cb.isChecked()) {
                    pay_cb.setChecked(false);
                }
                weixin_cb.setChecked(true);
            }
        });
        pay_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                if (weixin_cb.isChecked()) {
                    weixin_cb.setChecked(false);
                }
                pay_cb.setChecked(true);
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the check, so with no type chosen the user sees
                // the message and must submit again to reopen it.
                mChooseDialog.dismiss();
                if (payType == 0) {
                    showMessage("请选择支付类型", 2);
                } else {
                    onLoadData();// 提交申请
                }
            }
        });
        mChooseDialog.setContentView(view);
        mChooseDialog.show();
    }

    /**
     * 支付成功或者失败的返回结果
     */
    @Subscribe
    public void onEventMainThread(PayMessageEvent messageEvent) {
        // Receives the pay outcome as a PayMessageEvent: success shows the submitted dialog,
        // failure shows a message and leaves the form as it was.
        if (messageEvent.payState) {
            submitSuccessDialog();
        } else {
            showMessage("支付失败！", 3);
        }
    }

    /**
     * Tells the user the application was submitted and is awaiting review; a positive click closes
     * the activity.
     */
    private void submitSuccessDialog() {
        DialogUtils.showAlertDialog(this, getResources().getString(R.string.tip), "亲爱的用户您好：您的申请已经成功提交，社云平台会在1-3个工作日内完成审核，审核通过后将账号信息，以短信的形式发送到您的手机，请注意查收，谢谢。",
                getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Layout resource for the screen, holding every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fresh_apply_activity;
    }


}
