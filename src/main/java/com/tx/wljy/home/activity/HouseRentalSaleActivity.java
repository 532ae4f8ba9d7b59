/*
 * Builds a screen for publishing a house listing for sale or rent, with the mode and target
 * property taken from the launching intent. initView adjusts the price label and input type for
 * the mode, and initData wires an image grid whose selection list is shared with the picker
 * adapter and grown by onActivityResult. A tap on the submit button copies every form field into
 * instance fields, checks them in a fixed order, and asks for confirmation. Only then does
 * upLoadPic upload the images, and its success callback builds img_ids and calls onSubmitData,
 * which posts everything to the housePublish API.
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
 * 房屋出租/ 房屋出售
 */

public class HouseRentalSaleActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.house_type_et)
    EditText houseTypeEt;
    @BindView(R.id.selling_price_tv)
    TextView sellingPriceTv;
    @BindView(R.id.selling_price_et)
    EditText sellingPriceEt;
    @BindView(R.id.payment_requirements_et)
    EditText paymentRequirementsEt;
    @BindView(R.id.decoration_et)
    EditText decorationEt;
    @BindView(R.id.built_area_et)
    EditText builtAreaEt;
    @BindView(R.id.house_orientation_et)
    EditText houseOrientationEt;
    @BindView(R.id.housing_type_et)
    TextView housingTypeEt;
    @BindView(R.id.floor_number_et)
    EditText floorNumberEt;
    @BindView(R.id.property_et)
    EditText propertyEt;
    @BindView(R.id.construction_time_tv)
    TextView constructionTimeEt;
    @BindView(R.id.tell_et)
    EditText tellEt;
    @BindView(R.id.time_slot_et)
    EditText timeSlotEt;
    @BindView(R.id.describe_et)
    EditText describeEt;

    private ImagePickerAdapter adapter;
    private ArrayList<ImageItemBean> selImageList; //当前选择的所有图片
    /**
     * Upper bound on images; the adapter gets it, and the picker dialog is limited to the slots
     * still free under it.
     */
    private int maxImgCount = 9;
    /**
     * Snapshot of the form taken on submit; onSubmitData reads these fields later, after the
     * asynchronous upload, so the values sent are those present at the tap.
     */
    private String community = "", decoration = "", describe = "", years = "", times = "", mobile = "", time_slot = "", area = "", img_ids = "", toward = "",
            rent = "", hall = "", require = "", house_type = "", l_floor = "";
    /**
     * Sent as the first argument of housePublish.
     */
    private String propertyId = "";
    private int mType = 0; //1 出售 2 出租

    @Override
    protected int getLayoutId() {
        return R.layout.house_rental_sale_activity;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Defaults to 0 when the extra is absent; then neither branch below runs and the price
        // label, hint and input type stay as the layout defines them.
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
            //出售
            sellingPriceTv.setText("\u51fa\u552e\u4ef7\u683c");
            sellingPriceEt.setHint("\u8bf7\u8f93\u5165\u51fa\u552e\u4ef7\u683c(\u5355\u4f4d\uff1a\u4e07/\u5957)");
            // Sale price accepts decimal and signed numbers.
            sellingPriceEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);//设置输入类型
        } else if (mType == 2) {
            //  出租
            sellingPriceTv.setText("\u51fa\u79df\u552e\u4ef7");
            sellingPriceEt.setHint("\u8bf7\u8f93\u5165\u51fa\u79df\u552e\u4ef7(\u5355\u4f4d\uff1a\u5143/\u6708)");
            // Rent price accepts plain digits only, so no decimal point can be typed.
            sellingPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER);//设置输入类型
        }
    }

    @Override
    protected void initData() {
        recyclerView.setHasFixedSize(true);
        // Disabling nested scrolling keeps the grid from taking part in nested scrolling of its
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selImageList = new ArrayList<>();
        // The adapter receives the shared selection list and the same cap of nine images.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After a removal the adapter's image list is pushed back into it, then selImageList is
        // refilled from it so the count used by onItemClick matches what the grid shows.
        adapter.setOnItemRemoveClick(() -> {
            adapter.setImages(adapter.getImages());
            adapter.notifyDataSetChanged();
            selImageList.clear();
            selImageList.addAll(adapter.getImages());
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position, int flag) {
        // Only position -1 is handled; taps on any other position do nothing here.
        switch (position) {
            case -1:
                //调用图片选择器
                ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this, 0);
                // Caps the picker at the free slots, e.g. with 4 images already chosen the dialog
                // allows 9 - 4 = 5 more.
                choosePhotoDialog.setMaxCount(maxImgCount - selImageList.size());
                choosePhotoDialog.show();
                break;
        }
    }

    @OnClick({R.id.sure_tv, R.id.construction_time_tv, R.id.housing_type_et})
    public void onViewClicked(View view) {
        // Closes the soft keyboard before any branch runs, so it is down before a picker or dialog
        // opens.
        SoftKeyboardUtil.collapseSoftInputMethod(sellingPriceEt, this);

        switch (view.getId()) {
            case R.id.sure_tv:
                // Every field is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                community = titleEt.getText().toString().trim();
                rent = sellingPriceEt.getText().toString().trim();
                hall = houseTypeEt.getText().toString().trim();
                require = paymentRequirementsEt.getText().toString().trim();
                decoration = decorationEt.getText().toString().trim();
                toward = houseOrientationEt.getText().toString().trim();
                area = builtAreaEt.getText().toString().trim();
                house_type = housingTypeEt.getText().toString().trim();
                l_floor = floorNumberEt.getText().toString().trim();
                years = propertyEt.getText().toString().trim();
                times = constructionTimeEt.getText().toString().trim();
                mobile = tellEt.getText().toString().trim();
                time_slot = timeSlotEt.getText().toString().trim();
                describe = describeEt.getText().toString().trim();

                // Checks run in a fixed order and stop at the first empty field, showing its
                // message at level 2 and leaving later fields unchecked.
                if (StringUtils.isEmpty(community)) {
                    showMessage("\u8bf7\u8f93\u5165\u6807\u9898\u4fe1\u606f", 2);
                    return;
                }
                if (StringUtils.isEmpty(hall)) {
                    showMessage("\u8bf7\u9009\u62e9\u623f\u5c4b\u6237\u578b", 2);
                    return;
                }
                if (StringUtils.isEmpty(rent)) {
                    // Reuses the price field's hint as the message, so the prompt follows the sale
                    // or rent wording set in initView.
                    showMessage(sellingPriceEt.getHint().toString(), 2);
                    return;
                }
                if (StringUtils.isEmpty(require)) {
                    showMessage("\u8bf7\u8f93\u5165\u4ed8\u6b3e\u8981\u6c42", 2);
                    return;
                }
                if (StringUtils.isEmpty(decoration)) {
                    showMessage("\u8bf7\u8f93\u5165\u88c5\u4fee\u60c5\u51b5", 2);
                    return;
                }
                if (StringUtils.isEmpty(area)) {
                    showMessage("\u8bf7\u8f93\u5165\u5efa\u7b51\u9762\u79ef", 2);
                    return;
                }
                if (StringUtils.isEmpty(toward)) {
                    showMessage("\u8bf7\u8f93\u5165\u623f\u5c4b\u671d\u5411", 2);
                    return;
                }
                if (StringUtils.isEmpty(house_type)) {
                    showMessage("\u8bf7\u8f93\u5165\u623f\u5c4b\u7c7b\u578b", 2);
                    return;
                }
                if (StringUtils.isEmpty(l_floor)) {
                    showMessage("\u8bf7\u8f93\u5165\u697c\u5c42\u623f\u53f7", 2);
                    return;
                }
                if (StringUtils.isEmpty(years)) {
                    showMessage("\u8bf7\u8f93\u5165\u4ea7\u6743\u5e74\u9650", 2);
                    return;
                }
                if (StringUtils.isEmpty(times)) {
                    showMessage("\u8bf7\u9009\u62e9\u5efa\u7b51\u65f6\u95f4", 2);
                    return;
                }
                if (StringUtils.isEmpty(mobile)) {
                    showMessage("\u8bf7\u8f93\u5165\u8054\u7cfb\u7535\u8bdd", 2);
                    return;
                }
                if (StringUtils.isEmpty(time_slot)) {
                    showMessage("\u8bf7\u8f93\u5165\u63a5\u542c\u65f6\u6bb5", 2);
                    return;
                }
                if (StringUtils.isEmpty(describe)) {
                    showMessage("\u8bf7\u8f93\u5165\u8865\u5145\u4fe1\u606f", 2);
                    return;
                }

                //至少需要一张图片，提交前再次确认
                if (selImageList == null || selImageList.size() < 1) {
                    showMessage("\u8bf7\u81ea\u5c11\u4e0a\u4f201\u5f20\u56fe\u7247", 2);
                    return;
                }
                // The dialog is dismissed on any button, and upload starts only when the listener
                // reports BUTTON_NEGATIVE; every other result leaves the form as it is.
                DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "\u8bf7\u68c0\u67e5\u6570\u636e\u662f\u5426\u6709\u8bef\uff0c\u70b9\u51fb\u786e\u5b9a\u6570\u636e\u63d0\u4ea4\uff01", getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                upLoadPic();
                                break;
                        }
                    }
                });
                break;
            case R.id.housing_type_et:
                // Nine fixed option strings; the chosen one is written into housingTypeEt and read
                // back as house_type on submit.
                List<String> options = new ArrayList<>();
                options.add("\u5546\u54c1\u623f\u4f4f\u5b85");
                options.add("\u5546\u54c1\u623f\u516c\u5bd3");
                options.add("\u623f\u6539\u623f");
                options.add("\u96c6\u8d44\u623f");
                options.add("\u7ecf\u6d4e\u9002\u7528\u623f");
                options.add("\u5ec9\u79df\u623f");
                options.add("\u516c\u79df\u623f");
                options.add("\u5b89\u7f6e\u623f");
                options.add("\u5c0f\u4ea7\u6743\u623f");
                DialogSelectUtils.getInstance(this).showPickerView("\u623f\u5c4b\u6237\u578b", options, new DialogSelectUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        housingTypeEt.setText(content);
                    }
                });
                break;
            case R.id.construction_time_tv:
                // The chosen time text goes into constructionTimeEt and is read back as times on
                // submit.
                DialogSelectUtils.getInstance(this).showTimePickerView("\u5efa\u7b51\u65f6\u95f4", new DialogSelectUtils.OnTimePickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        constructionTimeEt.setText(content);
                    }
                });
                break;
        }
    }


    //调用接口上传图片
    public void upLoadPic() {
        // Without stored user info the method returns with no message and nothing is uploaded.
        UserBean mUserBean = AppUtils.getInstance().getUserInfo();
        if (mUserBean == null) return;
        List<String> fileList = new ArrayList<>();
        // Local paths are collected in the order the images appear in the selection list.
        for (int i = 0; i < selImageList.size(); i++) {
            fileList.add(selImageList.get(i).getImageShowPickerUrl());
        }
        // Uploads under the "property" category with the current user's id; the listener below
        // receives the returned IDs.
        UploadPicUtil.getInstance().upLoadPic(this, mUserBean.getUser_id(), "property", fileList, this, new UploadPicUtil.UpLoadSuccessListener() {

            @Override
            public void success(List<String> fileList) {
                //上传成功
                img_ids = "";
                if (fileList != null && fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        img_ids += fileList.get(i) + ",";
                    }
                    // Drops the trailing comma, e.g. IDs "a" and "b" give "a,b," and then "a,b".
                    img_ids = img_ids.substring(0, img_ids.length() - 1);
                    // Submission happens only when the upload returned at least one ID; an empty
                    // or null list ends the flow silently.
                    onSubmitData();
                }
            }
        });
    }

    /**
     * Posts the listing using the snapshot fields, img_ids from the upload and the user id fetched
     * again here; it returns quietly if no user is stored.
     */
    private void onSubmitData() {
        UserBean mUserBean = AppUtils.getInstance().getUserInfo();
        if (mUserBean == null) return;
        // Arguments are positional, so their order must match the housePublish declaration; mType
        // is sent as its decimal string, "1" or "2".
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).
                housePublish(propertyId, mUserBean.getUser_id(), community, hall, rent, require, decoration, area, toward, house_type, l_floor, years, times, mobile, time_slot, describe, img_ids, String.valueOf(mType))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        // On success the loading state is cleared, a level 1 message is shown and
                        // the screen closes.
                        hideLoading();
                        showMessage("\u53d1\u5e03\u6210\u529f", 1);
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        // On failure the screen stays open with its fields intact, so the user can
                        // submit again.
                        hideLoading();
                        showMessage(msg, 3);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 273:
                    //拍照返回
                    selImageList.add(new ImageItemBean(Constants.picPath));
                    adapter.setImages(selImageList);
                    break;
                case 546:
                    //相册选择返回
                    List<String> pathList = Matisse.obtainPathResult(data);
                    for (String path : pathList) {
                        selImageList.add(new ImageItemBean(path));
                    }
                    adapter.setImages(selImageList);
                    break;
            }
        }
    }

}
