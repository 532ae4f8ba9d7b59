/*
 * Collects a property tender application (nine text fields plus up to six images) and submits it
 * in two steps: upload the images, then send the form. initView reads businessId and pid from the
 * launching intent, and initData builds a three-column image grid backed by selImageList. Image
 * picks arrive in onActivityResult and are appended to that list. Tapping sure_tv validates the
 * fields and opens a confirm dialog; upLoadPic then uploads the images, and only its success
 * callback fills img_ids and calls onSubmitData. A successful submit posts a sticky
 * RefreshListFragmentEvent and closes the screen.
 */
package com.tx.wljy.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.RefreshListFragmentEvent;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 物业招标申请
 */
public class PropertyTenderingApplyActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.post_et)
    EditText postEt;
    @BindView(R.id.tell_et)
    EditText tellEt;
    @BindView(R.id.qualification_level_et)
    EditText qualificationLevelEt;
    @BindView(R.id.corporate_name_et)
    EditText corporateNameEt;
    @BindView(R.id.credit_code_et)
    EditText creditCodeEt;
    @BindView(R.id.company_address_et)
    EditText companyAddressEt;
    @BindView(R.id.company_mailbox_et)
    EditText companyMailboxEt;
    @BindView(R.id.describe_et)
    EditText describeEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Grid adapter that draws selImageList and reports taps and removals back to this activity.
     */
    private ImagePickerAdapter adapter;

    /**
     * Upper limit on images; the photo dialog is only allowed the slots still free below it.
     */
    private int maxImgCount = 6;
    /**
     * Images picked so far, in display order; it drives the slot count, the validation check and
     * the upload order.
     */
    private ArrayList<ImageItemBean> selImageList;
    private String businessId = "";
    /**
     * Comma-joined image ids returned by the upload, rebuilt on every upload before the form is
     * sent.
     */
    private String img_ids = "";
    /**
     * These form values are captured from the inputs on each submit tap and read later by
     * onSubmitData.
     */
    private String name = "";
    private String e_mail = "";
    private String position = "";
    private String grade = "";
    private String mobile = "";
    private String com_name = "";
    private String credit_code = "";
    private String address = "";
    private String describe = "";
    private String pid = "";
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras are passed straight into the submit call, and they are null when the intent
        // does not carry them.
        businessId = getIntent().getStringExtra("businessId");
        pid = getIntent().getStringExtra("pid");
        titleView.setTitle("申请招标");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //设置图片
        recyclerView.setHasFixedSize(true);
        // Three columns, so the six-image maximum fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After the adapter drops an image, its list is copied back into selImageList so the
        // free-slot count and the upload list match what is shown.
        adapter.setOnItemRemoveClick(() -> {
            adapter.setImages(adapter.getImages());
            adapter.notifyDataSetChanged();
            selImageList.clear();
            selImageList.addAll(adapter.getImages());
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // Only position -1 opens the photo chooser; taps on other cells are ignored here.
        if (position == -1) {
            ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this, 0);
            // Example: with 2 images already picked, the dialog may add at most 6 - 2 = 4.
            choosePhotoDialog.setMaxCount(maxImgCount - selImageList.size());
            choosePhotoDialog.show();
        }
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // Every field is trimmed first, so input made only of spaces counts as empty.
                name = nameEt.getText().toString().trim();
                position = postEt.getText().toString().trim();
                mobile = tellEt.getText().toString().trim();
                grade = qualificationLevelEt.getText().toString().trim();
                com_name = corporateNameEt.getText().toString().trim();
                credit_code = creditCodeEt.getText().toString().trim();
                address = companyAddressEt.getText().toString().trim();
                e_mail = companyMailboxEt.getText().toString().trim();
                describe = describeEt.getText().toString().trim();
                // Checks run in form order and stop at the first failure, showing one message per
                // tap; at least one image is also required.
                if(StringUtils.isEmpty(name)){
                    showMessage("请输入申请人姓名",2);
                }else if(StringUtils.isEmpty(position)){
                    showMessage("请输入申请人职务",2);
                }else if(StringUtils.isEmpty(mobile)){
                    showMessage("请输入申请人电话",2);
                }else if(StringUtils.isEmpty(grade)){
                    showMessage("请输入申请人身份证",2);
                }else if(StringUtils.isEmpty(com_name)){
                    showMessage("投标公司名称",2);
                }else if(StringUtils.isEmpty(credit_code)){
                    showMessage("请输入公司信用代码",2);
                }else if(StringUtils.isEmpty(address)){
                    showMessage("请输入投标公司地址",2);
                }else if(StringUtils.isEmpty(e_mail)){
                    showMessage("请输入投标联系邮箱",2);
                }else if(StringUtils.isEmpty(describe)){
                    showMessage("请输入投标信息情况",2);
                }else if(selImageList == null || selImageList.size() < 1){
                    showMessage("请自少上传1张图片",2);
                }else{
                    // The confirm dialog appears only after every check passes.
                    DialogUtils.showAlertDialogChoose(
                            this,
                            getResources().getString(R.string.tip),
                            "请检查数据是否有误，点击确定数据提交！",
                            getResources().getString(R.string.cancle),
                            getResources().getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed for any button, but only
                                    // BUTTON_NEGATIVE starts the upload.
                                    switch (which) {
                                        case DialogInterface.BUTTON_NEGATIVE://确定
                                            upLoadPic();
                                            break;
                                        default:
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

    /******************************** 调用上传接口 **********************************/
    /**
     * 调用上传接口
     */
    public void upLoadPic() {
        // Without a stored user nothing is uploaded and no message is shown.
        UserBean user = AppUtils.getInstance().getUserInfo();
        if (user != null) {
            List<String> listPath = new ArrayList<>();
            // Collects the local paths in display order for the uploader.
            for(int i = 0; i < selImageList.size(); i++){
                listPath.add(selImageList.get(i).getImageShowPickerUrl());
            }
            // Uploads under the "owner" category; the callback receives the server-side image ids.
            UploadPicUtil.getInstance().upLoadPic(PropertyTenderingApplyActivity.this, user.getUser_id(),"owner",listPath, this, new UploadPicUtil.UpLoadSuccessListener() {
                @Override
                public void success(List<String> piclist) {
                    // Reset first so a repeated upload does not append to the ids from an earlier
                    // attempt.
                    img_ids = "";
                    if(piclist!=null && piclist.size()>0) {
                        for(int j = 0; j < piclist.size(); j++){
                            img_ids += piclist.get(j) + ",";
                        }
                        // Drops the trailing comma: ids ["a","b"] become "a,b," and then "a,b". An
                        // empty or null result never reaches onSubmitData.
                        img_ids = img_ids.substring(0,img_ids.length()-1);
                        onSubmitData();
                    }
                }
            });
        }
    }

    private void onSubmitData() {
        UserBean user = AppUtils.getInstance().getUserInfo();
        if(user != null) {
            // Sends the captured fields, the joined ids and the intent ids. RxHelper.handleResult
            // processes the response, and addDisposable ties the subscription to this activity.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).applyTendering(businessId,user.getUser_id(),name,position,grade,mobile,com_name,credit_code,address,describe,e_mail,img_ids,pid)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object result) {
                            // The loading indicator is hidden on both the success path and the
                            // error path.
                            hideLoading();
                            showMessage("提交成功",1);
                            // The event is posted sticky, so a list screen that registers later
                            // still receives the refresh.
                            EventBus.getDefault().postSticky(new RefreshListFragmentEvent());
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage(msg,3);
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {//图片选取返回刷新适配器
            switch(requestCode){
                // This branch reads several paths from the Matisse result and appends each one as
                // an image item.
                case 546:
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    for(int i = 0; i < mSelected.size(); i++){
                        selImageList.add(new ImageItemBean(mSelected.get(i)));
                    }
                    adapter.setImages(selImageList);
                    break;
                case 273:
                    // This branch appends the single path held in Constants.picPath.
                    selImageList.add(new ImageItemBean(Constants.picPath));
                    adapter.setImages(selImageList);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.property_tendering_activity;
    }
}
