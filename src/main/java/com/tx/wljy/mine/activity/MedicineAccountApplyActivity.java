/*
 * A screen for applying for a medical platform account, with a title bar, three photo areas, a
 * picture grid and a submit button. initData reads an AccountApplyBean from the intent, builds a
 * three-column ImagePickerAdapter grid over selImageList, and at once shows a tip dialog. Clicks
 * reach the activity through onViewClicked, wired by MedicineAccountApplyActivity_ViewBinding, and
 * through onItemClick from the adapter. Photo taps open ChoosePhotoDialog, the protocol link opens
 * WebActivity, and submit leads through a confirmation dialog to a success dialog.
 */
package com.tx.wljy.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.activity.WebActivity;
import com.hx.frame.bean.AccountApplyBean;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.utils.DialogUtils;
import com.tx.wljy.R;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import java.util.ArrayList;

/**
 * @ClassName: MedicineAccountApplyActivity
 * @Description: 医疗账号服务平台
 */
public class MedicineAccountApplyActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * These fields are filled by MedicineAccountApplyActivity_ViewBinding from these ids and set
     * back to null by its unbind. They must stay non-private so the binding class can assign them.
     */
    @BindView(R.id.titleView)
    TitleView titleView;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sureBtn)
    TextView sureBtn;
    //图片选择器的适配器
    private ImagePickerAdapter adapter;
    /**
     * Given to the adapter once, in initData. Changing this field afterwards does not change the
     * limit of an adapter that already exists.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private ArrayList<ImageItemBean> selImageList;   //选择的图片
    /**
     * Comes from the intent extra "bean". tipsDialog and the protocol link both dereference it
     * without a null check, so the starting intent must carry it.
     */
    private AccountApplyBean accountApplyBean;
    @Override
    protected int getLayoutId() {
        return R.layout.medicine_apply_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitle("医疗账号服务平台");
        titleView.setLeftClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The cast needs the extra to be an AccountApplyBean. A different Serializable under
        // "bean" throws ClassCastException here.
        accountApplyBean = (AccountApplyBean) getIntent().getSerializableExtra("bean");
        recyclerView.setHasFixedSize(true);
        // Lays the pictures out three to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After the adapter removes an item, this re-sets and redraws the adapter's images. It
        // then rebuilds selImageList from them, so the activity's list matches what the grid
        // shows.
        adapter.setOnItemRemoveClick(() -> {
            adapter.setImages(adapter.getImages());
            adapter.notifyDataSetChanged();
            selImageList.clear();
            selImageList.addAll(adapter.getImages());
        });
        recyclerView.setAdapter(adapter);
        // The tip is shown as soon as setup finishes. Its text is the bean's tip2 value.
        tipsDialog(accountApplyBean.getTip2());
    }

    /**
     * Shows a two-button tip. BUTTON_POSITIVE closes this screen. BUTTON_NEGATIVE and any other
     * result only dismiss the dialog and leave the user on the form.
     */
    private void tipsDialog(String tip) {
        DialogUtils.showTipsAlertDialogChoose(this,
                getResources().getString(R.string.tip),
                tip,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                (dialog, which) ->
                {
                    dialog.dismiss();
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * One handler for five ids. area_tv is not listed here, so it is not wired to this method.
     */
    @OnClick({R.id.document_behind_lay, R.id.document_front_lay, R.id.gesture_left_hand_lay, R.id.protocol_tv, R.id.sureBtn})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // The three photo areas act alike: each tap opens a new ChoosePhotoDialog, and this
            // method does not record which area was tapped.
            case R.id.document_behind_lay://拍摄证件反面照片
                new ChoosePhotoDialog(this).show();
                break;
            case R.id.document_front_lay://拍摄证件正面照片
                new ChoosePhotoDialog(this).show();
                break;
            case R.id.gesture_left_hand_lay://拍摄手持证件照片
                new ChoosePhotoDialog(this).show();
                break;
            case R.id.protocol_tv://用户申请授权协议
                // Passes the page title and the bean's protocol address to WebActivity under the
                // keys "title" and "url".
                bundle = new Bundle();
                bundle.putString("title", "用户申请授权协议");
                bundle.putString("url", accountApplyBean.getProtocol());
                AppUtils.getInstance().go2Activity(this, WebActivity.class, bundle);
                break;
            case R.id.sureBtn:
                // Asks the user to check the form before submitting. Only the BUTTON_NEGATIVE
                // result goes on to submitSuccessDialog; any other result just dismisses.
                DialogUtils.showAlertDialogChoose(this,
                        getResources().getString(R.string.tip),
                        "请检查您提交的申请资料是否完整准确，如若无误，请点击确定提交！",
                        getResources().getString(R.string.cancle), getResources().getString(R.string.confirm),
                        (dialog, which) -> {
                            dialog.dismiss();
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    submitSuccessDialog();
                                    break;
                                default:
                                    break;
                            }
                        });
                break;
        }
    }

    /**
     * A one-button notice. BUTTON_POSITIVE closes the screen, and any other result only dismisses
     * the dialog.
     */
    private void submitSuccessDialog() {
        DialogUtils.showAlertDialog(this,
                getResources().getString(R.string.tip),
                "您的申请已经成功提交，平台会在1个工作日内完成审核，并将账号信息发送到您的邮箱，请及时关注，谢谢！",
                getResources().getString(R.string.confirm),
                (dialog, which) -> {
                    dialog.dismiss();
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Only position -1 is handled, and it opens the photo chooser. A tap on any other position
     * does nothing here.
     */
    @Override
    public void onItemClick(View view, int position, int viewType) {
        if (position == -1) {
            new ChoosePhotoDialog(this).show();
        }
    }
}
