package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.HouseRentalSaleDetailsBean;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.BigImageDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zk.titleView.TitleView;

import java.util.Arrays;
import java.util.List;

/**
 * 房屋出租、出售详情
 */
public class HouseRentalSaleDetailsActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.view_sv)
    ScrollView viewSv;
    @BindView(R.id.top_banner)
    Banner topBanner;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.hall_tv)
    TextView hallTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;

    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.house_rental_sale_details_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Type 1 prices in 万/套. Any other value prices in 元/月.
        mType = getIntent().getIntExtra("type", 1);
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .houseRentSaleDetails(getIntent().getStringExtra("propertyId"), AppUtils.getInstance().getUserInfo().getUser_id(),
                        getIntent().getStringExtra("id"))
                .compose(RxHelper.<HouseRentalSaleDetailsBean>handleResult())
                .subscribe(new MySuccessConsumer<HouseRentalSaleDetailsBean>() {
                    @Override
                    public void accept(HouseRentalSaleDetailsBean bean) {
                        setViewData(bean);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String errorMessage) {
                        showMessage(errorMessage, 3);
                    }
                }));
    }

    private void setViewData(HouseRentalSaleDetailsBean bean) {
        // The content stays hidden until data arrives.
        viewSv.setVisibility(View.VISIBLE);
        nameTv.setText(bean.getCommunity());
        priceTv.setText(bean.getRent() + (mType == 1 ? "万/套" : "元/月"));
        hallTv.setText(bean.getHall());
        areaTv.setText(bean.getArea() + "平米");
        // The order of these rows is the display order. Each row is a label and then its value.
        String[][] rows = {{"装修：", bean.getDecoration()}, {"朝向：", bean.getToward()}, {"楼层：", bean.getL_floor()},
                {"产权年限：", bean.getYears() + "年"}, {"建筑时间：", bean.getTimes()}, {"付款要求：", bean.getRequire()},
                {"联系电话：", bean.getMobile()}, {"接听时段：", bean.getTime_slot()}, {"补充信息：", bean.getDescribe()}};
        StringBuilder text = new StringBuilder();
        for (String[] row : rows) {
            text.append(row[0]).append(row[1]).append('\n');
        }
        // trim drops the final newline and any trailing blanks of the last value. This is why the
        // end is clamped below.
        SpannableString describe = new SpannableString(text.toString().trim());
        int start = 0;
        for (String[] row : rows) {
            // start is where each row begins. A row spans the label, then the value, then one
            // newline. For "装修：" (3) + "精装" (2), the value spans 3..5 and the next row starts at
            // 6.
            int valueStart = start + row[0].length();
            // String.valueOf matches append, which writes null as "null" (4 chars). This keeps the
            // offsets aligned.
            int end = Math.min(valueStart + String.valueOf(row[1]).length(), describe.length());
            // Only the value is coloured, not the label.
            describe.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), valueStart, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = end + 1;
        }
        describeTv.setText(describe);
        // Null image ids give an empty list. The list is final so the click listener can use it.
        final List<String> images = bean.getImg_ids() == null ? Arrays.<String>asList() : Arrays.asList(bean.getImg_ids());
        // Slides change every 3000 ms. A tap opens the image viewer at the tapped position.
        topBanner.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(3000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BigImageDialog dialog = new BigImageDialog(HouseRentalSaleDetailsActivity.this);
                dialog.onViewData(images, position);
                dialog.show();
            }
        }).start();
    }
}
