/*
 * Collects a parking-space sale or rental listing from a form, uploads the chosen photos, then
 * posts the listing. The "type" intent extra picks sale (1) or rental (2); it changes the price
 * label, hint and keyboard, and is also sent as the last request field. Photos come back from the
 * picker dialog through onActivityResult into selImageList, which the three-column grid adapter
 * shows. Confirming the form runs the checks, asks for confirmation and uploads the photos. Only
 * after the upload returns ids does onSubmitData send the form values held in the string fields.
 */
package com.tx.wljy.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.DialogSelectUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives grid item clicks from the adapter so that the add tile can open the photo chooser.
 */
public class CarRentalSaleActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.title_et)
    EditText titleEt;
    //车库楼层
    @BindView(R.id.garage_floor_et)
    EditText garageFloorEt;

    //选择出售价格 或者 出租售价
    @BindView(R.id.selling_price_tv)
    TextView sellingPriceTv;
    @BindView(R.id.selling_price_et)
    EditText sellingPriceEt;

    //车位号
    @BindView(R.id.car_number_et)
    EditText carNumberEt;

    //产权年限
    @BindView(R.id.property_et)
    EditText propertyEt;

    //建筑时间
    @BindView(R.id.construction_time_tv)
    TextView constructionTimeEt;

    //付款要求
    @BindView(R.id.payment_requirements_et)
    EditText paymentRequirementsEt;

    //联系电话
    @BindView(R.id.tell_et)
    EditText tellEt;

    //接听时段
    @BindView(R.id.time_slot_et)
    EditText timeSlotEt;

    //补充信息
    @BindView(R.id.describe_et)
    EditText describeEt;

    //建筑面积
    @BindView(R.id.built_area_et)
    EditText builtAreaEt;

    private ImagePickerAdapter adapter;
    /**
     * Given to the adapter in initData and kept in step with it. Its size limits how many more
     * photos the chooser may add.
     */
    private ArrayList<ImageItemBean> selImageList; //当前选择的所有图片
    /**
     * Upper limit on photos, used both by the adapter and by the remaining-count sum in
     * onItemClick.
     */
    private int maxImgCount = 9;

    /**
     * Any other value, such as the default 0, leaves the price label and hint as the layout
     * defines them.
     */
    private int mType = 0; //1：出售  2：出租

    /**
     * Replaced in initView by the intent extra, which is null if the extra is absent.
     */
    private String propertyId = "";
    /**
     * Ids returned by the photo upload, joined with commas and sent with the listing.
     */
    private String img_ids = "";
    /**
     * These form fields are filled from the inputs on confirm and read later by onSubmitData, once
     * the upload callback fires.
     */
    private String title = "";
    private String rent = "";
    private String layer_number = "";
    private String park_number = "";
    private String years = "";
    private String times = "";
    private String mobile = "";
    private String time_slot = "";
    private String describe = "";
    private String require = "";
    private String area = "";

    @Override
    protected int getLayoutId() {
        return R.layout.car_rental_sale_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, which matches neither branch below.
        mType = getIntent().getIntExtra("type", 0);
        propertyId = getIntent().getStringExtra("propertyId");
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (mType == 1) {
            sellingPriceTv.setText("出售价格");
            sellingPriceEt.setHint("请输入出售价格(单位：万/个)");
            // A sale price may have a sign and a decimal point, for example 12.5 (in units of ten
            // thousand per space).
            sellingPriceEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        } else if (mType == 2) {
            sellingPriceTv.setText("出租售价");
            sellingPriceEt.setHint("请输入出租售价(单位：元/月)");
            // A rental price accepts digits only, so a monthly rent such as 800 cannot carry a
            // fraction.
            sellingPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Override
    protected void initData() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //初始化图片配置并设置大小限制
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After a removal, selImageList is rebuilt from the adapter's images. The remaining-count
        // sum in onItemClick and the at-least-one-photo check both depend on it.
        adapter.setOnItemRemoveClick(new ImagePickerAdapter.OnItemRemoveClick() {
            @Override
            public void onItemRemoveClick() {
                adapter.setImages(adapter.getImages());
                adapter.notifyDataSetChanged();
                selImageList.clear();
                selImageList.addAll(adapter.getImages());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position, int playitem) {
        // Taps on existing photo tiles fall through and do nothing here.
        if (position == -1) { //点击的加号

            ChoosePhotoDialog dialog = new ChoosePhotoDialog(this, 0);
            // For example, with 3 photos chosen, the dialog allows 6 more (9 − 3).
            dialog.setMaxCount(maxImgCount - selImageList.size());  //最大可添加数量
            dialog.show();
        }
    }

    @OnClick({R.id.sure_tv, R.id.construction_time_tv})
    public void onViewClicked(View view) {
        // Hides the keyboard before either the time picker or the confirm dialog opens.
        SoftKeyboardUtil.collapseSoftInputMethod(sellingPriceEt, this);
        switch (view.getId()) {
            case R.id.construction_time_tv: //建筑时间
                DialogSelectUtils.getInstance(this).showTimePickerView("建筑时间", new DialogSelectUtils.OnTimePickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        constructionTimeEt.setText(item);
                    }
                });
                break;
            case R.id.sure_tv: //确认提交
                // Values are stored in fields, not locals, because the submit happens later inside
                // the upload callback.
                title = titleEt.getText().toString().trim();
                rent = sellingPriceEt.getText().toString().trim();
                layer_number = garageFloorEt.getText().toString().trim();
                park_number = carNumberEt.getText().toString().trim();
                area = builtAreaEt.getText().toString().trim();
                years = propertyEt.getText().toString().trim();
                times = constructionTimeEt.getText().toString().trim();
                require = paymentRequirementsEt.getText().toString().trim();
                mobile = tellEt.getText().toString().trim();
                time_slot = timeSlotEt.getText().toString().trim();
                describe = describeEt.getText().toString().trim();


                // Checks run in this order, and only the first empty field is reported. The photo
                // check comes last.
                if (StringUtils.isEmpty(title)) {
                    showMessage("请输入标题信息", 2);
                } else if (StringUtils.isEmpty(layer_number)) {
                    showMessage("请输入车库楼层", 2);
                } else if (StringUtils.isEmpty(rent)) {
                    // The field's hint is reused as the message, so it reads as a sale or rental
                    // prompt to match initView.
                    showMessage(sellingPriceEt.getHint().toString(), 2);
                } else if (StringUtils.isEmpty(park_number)) {
                    showMessage("请输入车位号", 2);
                } else if (StringUtils.isEmpty(years)) {
                    showMessage("请输入产权年限", 2);
                } else if (StringUtils.isEmpty(area)) {
                    showMessage("请输入建筑面积", 2);
                } else if (StringUtils.isEmpty(times)) {
                    showMessage("请选择建筑时间", 2);
                } else if (StringUtils.isEmpty(require)) {
                    showMessage("请输入付款要求", 2);
                } else if (StringUtils.isEmpty(mobile)) {
                    showMessage("请输入联系电话", 2);
                } else if (StringUtils.isEmpty(time_slot)) {
                    showMessage("请输入接听时段", 2);
                } else if (StringUtils.isEmpty(describe)) {
                    showMessage("请输入补充信息", 2);
                } else if (selImageList == null || selImageList.size() < 1) {
                    showMessage("请自少上传1张图片", 2);
                } else {
                    DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查数据是否有误，点击确定数据提交！", getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The upload starts only when the dialog reports BUTTON_NEGATIVE. Any
                            // other button just closes it.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    upLoadPic();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                }
                break;
        }
    }

    /**
     * 上传图片
     */
    public void upLoadPic() {
        // With no stored user, nothing is uploaded and nothing is shown.
        UserBean user = AppUtils.getInstance().getUserInfo();
        if (user != null) {
            // Collects each selected photo's path in selection order for the upload.
            List<String> files = new ArrayList<>();
            for (int i = 0; i < selImageList.size(); i++) {
                files.add(selImageList.get(i).getImageShowPickerUrl());
            }
            UploadPicUtil.getInstance().upLoadPic(CarRentalSaleActivity.this, user.getUser_id(), "property", files, this, new UploadPicUtil.UpLoadSuccessListener() {
                @Override
                public void success(List<String> img_ids) {
                    // Resets the joined ids first, so a repeated upload does not append to ids
                    // from an earlier attempt.
                    CarRentalSaleActivity.this.img_ids = "";
                    // A null or empty id list skips the submit entirely, with no message.
                    if (img_ids != null && img_ids.size() > 0) {
                        for (int i = 0; i < img_ids.size(); i++) {
                            CarRentalSaleActivity.this.img_ids = CarRentalSaleActivity.this.img_ids + img_ids.get(i) + ",";
                        }
                        // Drops the trailing comma. For example, ids 12 and 15 build "12,15," and
                        // become "12,15".
                        CarRentalSaleActivity.this.img_ids = CarRentalSaleActivity.this.img_ids.substring(0, CarRentalSaleActivity.this.img_ids.length() - 1);
                        //发起网络请求
                        onSubmitData();
                    }
                }
            });
        }
    }

    private void onSubmitData() {

        UserBean user = AppUtils.getInstance().getUserInfo();
        if (user != null) {
            // Sends every form field, the joined image ids and mType as text ("1" or "2"). The
            // subscription is handed to addDisposable.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).carPublish(propertyId, user.getUser_id(), title, layer_number, rent, park_number, area, years, times, require, mobile, time_slot, describe, img_ids, String.valueOf(mType)).compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                @Override
                public void accept(Object o) {
                    // On success, shows the message and closes the form. On error, the form stays
                    // open with the server's message.
                    hideLoading();
                    showMessage("发布成功", 1);
                    finish();
                }
            }, new MyErrorConsumer<Throwable>() {

                @Override
                public void _onError(String errorMessage) {
                    hideLoading();
                    showMessage(errorMessage, 3);
                }
            }));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so selImageList stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 273: //系统相机返回

                    // Each camera result appends a new item built from Constants.picPath.
                    ImageItemBean imageItem = new ImageItemBean(Constants.picPath);
                    selImageList.add(imageItem);
                    adapter.setImages(selImageList);

                    break;
                case 546: //相册选择返回

                    // Skips gallery results that carry no data. Otherwise, each returned path
                    // becomes an item, and the adapter is refreshed once after the loop.
                    if (data != null) {
                        List<String> pathList = Matisse.obtainPathResult(data);
                        for (String imageItemPath : pathList) {
                            ImageItemBean imageItem2 = new ImageItemBean(imageItemPath);

                            selImageList.add(imageItem2);
                        }
                        adapter.setImages(selImageList);
                    }

                    break;
            }
        }
    }
}
