/*
 * Collects the text of a complaint or suggestion plus up to nine images and submits them for one
 * property. The chosen images live in selImageList, which the grid's ImagePickerAdapter displays;
 * setImageAdapter appends newly picked images from outside. On submit the text is required. If
 * there are images, upLoadPic sends them first and joins the returned ids into img_ids before
 * onSubmitData runs; otherwise the request goes out at once with an empty img_ids. After a
 * successful submit the form is reset and setCurrentItem is called on the host activity.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.home.activity.ComplaintSuggestionActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.tx.wljy.view.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议
 */
public class ComplaintSuggestionFragment extends BaseFragment implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.publish_content_et)
    EditText publishContentEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    private ImagePickerAdapter adapter;  //适配器

    /**
     * Caps the chooser: the dialog may pick maxImgCount minus the images already held, e.g. 9 - 4
     * = 5.
     */
    private int maxImgCount = 9; // 允许选择图片最大数
    /**
     * The list the adapter shows and the upload reads. It is created in initData, so
     * setImageAdapter calls before initData would hit null.
     */
    private ArrayList<ImageItemBean> selImageList;

    private String propertyId = "";
    /**
     * Comma-joined ids from the last upload. It is cleared at each upload result and after a
     * successful submit, so old ids do not reach the next complaint.
     */
    private String img_ids = "";
    private String contentStr = "";
    /**
     * Mode 1 uploads under "property" and 2 under "owner"; the value is also sent with the submit.
     */
    private int mType = 0;


    public static ComplaintSuggestionFragment newInstance(String propertyId, int type) {
        ComplaintSuggestionFragment frag = new ComplaintSuggestionFragment();
        Bundle args = new Bundle();
        args.putString("propertyId", propertyId);
        args.putInt("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected void initView() {
        propertyId = getArguments().getString("propertyId");
        // Defaults to 0 when missing; an upload in that case is tagged with an empty string.
        mType = getArguments().getInt("type", 0);

    }

    @Override
    protected void initData() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        //添加分割线
        recyclerView.addItemDecoration(new GridSpacesItemDecoration(12, 12, 3));
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(getActivity(), selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // After the adapter drops an image, its list is copied back into selImageList. This keeps
        // the remaining count and the upload on the same images the grid shows.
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
        // Only position -1 opens the photo chooser; taps at any other position do nothing here.
        if (position == -1) {
            ChoosePhotoDialog dialog = new ChoosePhotoDialog(getActivity(), 0);
            dialog.setMaxCount(maxImgCount - selImageList.size());
            dialog.show();
        }
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                contentStr = publishContentEt.getText().toString();
                // Empty text stops the submit with a message; images alone are not enough.
                if (StringUtils.isEmpty(contentStr)) {
                    showMessage("请输入投诉或意见内容", 2);
                } else {
                    if (selImageList.size() >= 1) {
                        //先上传图片获取图片ID
                        upLoadPic();
                    } else {
                        // true makes onSubmitData show the loading indicator; the upload path
                        // passes false and skips it.
                        onSubmitData(true);
                    }
                }
                break;
        }
    }

    /**
     * Does nothing when no user info is available: no upload, no request and no message.
     */
    public void upLoadPic() {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            List<String> imgList = new ArrayList<>();
            // Gathers each image's picker URL in list order, so the upload sees the same order as
            // the grid.
            for (int i = 0; i < selImageList.size(); i++) {
                imgList.add(selImageList.get(i).getImageShowPickerUrl());
            }
            // Any mode other than 1 or 2 leaves the application tag empty.
            String appciation = "";
            if (mType == 1) {
                appciation = "property";
            } else if (mType == 2) {
                appciation = "owner";
            }
            UploadPicUtil.getInstance().upLoadPic(getActivity(), userInfo.getUser_id(), appciation, imgList, this, new UploadPicUtil.UpLoadSuccessListener() {
                @Override
                public void success(List<String> ids) {
                    img_ids = "";
                    // A null or empty id list leaves img_ids empty and sends no submit request.
                    if (ids != null && ids.size() > 0) {
                        for (int i = 0; i < ids.size(); i++) {
                            img_ids += ids.get(i) + ",";
                        }
                        // Drops the trailing comma, e.g. ids 12 and 15 give "12,15," and then
                        // "12,15".
                        img_ids = img_ids.substring(0, img_ids.length() - 1);
                        onSubmitData(false);
                    }
                }
            });
        }
    }

    /**
     * w only decides whether loading is shown here; hideLoading runs on both the success and the
     * error path.
     */
    private void onSubmitData(boolean w) {
        if (w) {
            showLoading();
        }
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // Arguments go in this order: property id, user id, mode, image ids, text. The
            // subscription is handed to addDisposable.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .complaintSuggestionSubmit(propertyId, userInfo.getUser_id(), mType, img_ids, contentStr)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                                   @Override
                                   public void accept(Object result) {
                                       hideLoading();
                                       // The next step casts the host to
                                       // ComplaintSuggestionActivity, so another host type throws
                                       // ClassCastException. The form is then reset: text, image
                                       // list and ids are emptied, and the adapter is pointed at
                                       // the cleared list.
                                       showMessage("提交成功", 1);
                                       ((ComplaintSuggestionActivity) getActivity()).setCurrentItem();
                                       publishContentEt.setText("");
                                       selImageList.clear();
                                       img_ids = "";
                                       adapter.setImages(selImageList);
                                   }
                               }, new MyErrorConsumer<Throwable>() {
                                   @Override
                                   public void _onError(String message) {
                                       hideLoading();
                                       // Shows the error text with message type 3 and leaves the
                                       // form as it was, so the user can retry.
                                       showMessage(message, 3);
                                   }
                               }
                    ));
        }
    }


    /**
     * Appends one image and refreshes the grid. The nine-image cap is applied only through the
     * chooser's max count.
     */
    public void setImageAdapter(ImageItemBean imageItemBean) {
        selImageList.add(imageItemBean);
        adapter.setImages(selImageList);
    }

    /**
     * Wraps each path string in an ImageItemBean in order, then refreshes the grid once.
     */
    public void setImageAdapter(List<String> imageItemBeans) {
        for (String s : imageItemBeans) {
            selImageList.add(new ImageItemBean(s));
        }
        adapter.setImages(selImageList);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.complaint_suggestion_fragment;
    }

}
