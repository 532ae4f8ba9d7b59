package com.tx.wljy.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.bean.OrderBean;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对订单说点什么：文字、评分、图片；评价与退货共用
 */
public abstract class OrderFeedbackActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    protected OrderBean orderBean;
    protected int position;
    protected int orderType;
    private final List<ImageItemBean> selImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.order_feedback_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // position defaults to 0 and orderType to 3 when the caller leaves them out.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        position = getIntent().getIntExtra("position", 0);
        orderType = getIntent().getIntExtra("orderType", 3);
        titleView.setTitle(getTitleText());
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // At most 9 pictures, shown three per row.
        adapter = new ImagePickerAdapter(this, selImageList, 9);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onItemClick(View view, int index, int playitem) {
        // Index -1 is the add cell. Tapping a picture does nothing here.
        if (index == -1) {
            ChoosePhotoDialog dialog = new ChoosePhotoDialog(this, 0);
            // Limits the picker to the slots still free, e.g. 4 chosen leaves 5.
            dialog.setMaxCount(9 - selImageList.size());
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 273 adds the single image stored at Constants.picPath. 546 adds every path the picker
        // returned.
        if (resultCode == RESULT_OK && requestCode == 273) {
            selImageList.add(new ImageItemBean(Constants.picPath));
        } else if (resultCode == RESULT_OK && requestCode == 546 && data != null) {
            for (String path : Matisse.obtainPathResult(data)) {
                selImageList.add(new ImageItemBean(path));
            }
        }
        // Refreshes on every result, including a cancelled one.
        adapter.setImages(selImageList);
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked(View view) {
        String content = contentEt.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            showMessage("请填写内容", 2);
            return;
        }
        List<String> paths = new ArrayList<>();
        for (ImageItemBean item : selImageList) {
            paths.add(item.getImageShowPickerUrl());
        }
        // The rating is cast to int, so 3.5 stars are sent as 3.
        submit(content, (int) ratingBar.getRating(), paths, new UploadPicUtil.UpLoadHeadSuccessListener() {
            @Override
            public void success(String s) {
                // Runs before finish() so the event is posted while this page still exists.
                onSubmitted();
                finish();
            }
        });
    }

    protected abstract String getTitleText();

    protected abstract void submit(String content, int experience, List<String> paths, UploadPicUtil.UpLoadHeadSuccessListener done);

    /** 通知订单列表 */
    protected abstract void onSubmitted();
}
