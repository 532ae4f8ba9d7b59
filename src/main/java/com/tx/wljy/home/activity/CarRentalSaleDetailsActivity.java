/*
 * Shows one parking-space listing fetched by id. initView reads the type, propertyId and id
 * extras, sets the price label and starts the request. initData sizes the banner to the screen
 * width. On success, setViewData fills labelled text rows, the price with a unit chosen by type,
 * and a banner whose taps open a full-size image viewer at the tapped position.
 */
package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.CarRentalSaleDetailsBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarRentalSaleDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.car_rental_sale_price_tv)
    TextView carRentalSalePriceTv;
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

    @BindView(R.id.floor_number_tv)
    TextView floorNumberTv;
    @BindView(R.id.property_tv)
    TextView propertyTv;
    @BindView(R.id.construction_time_tv)
    TextView constructionTimeTv;
    @BindView(R.id.payment_requirements_tv)
    TextView paymentRequirementsTv;
    @BindView(R.id.tell_tv)
    TextView tellTv;
    @BindView(R.id.time_slot_tv)
    TextView timeSlotTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;

    /**
     * Replaced by the bean's image list on load, and read by the banner click handler to open the
     * viewer.
     */
    private List<String> mImages = new ArrayList<>();

    private String propertyId = "";
    private String id = "";
    /**
     * A missing extra defaults to 1, so the page shows sale wording unless type is set otherwise.
     */
    private int mtype = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.car_rental_sale_details_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mtype = getIntent().getIntExtra("type", 1);
        propertyId = getIntent().getStringExtra("propertyId");
        id = getIntent().getStringExtra("id");
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any type other than 1 is treated as rental.
        if (mtype == 1) {
            carRentalSalePriceTv.setText("出售价格");
        } else {
            carRentalSalePriceTv.setText("出租价格");
        }
        // The request starts during initView. Its result arrives through the subscription, at
        // which point setViewData runs.
        onLoadData();
    }

    @Override
    protected void initData() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topBanner.getLayoutParams();
        // Keeps a 1080:670 ratio against screen width. For example, a 720-pixel width gives 720 ×
        // 670 / 1080 = 446 after integer division.
        layoutParams.height = DensityUtil.getScreenWidth(this) * 670 / 1080;
        topBanner.setLayoutParams(layoutParams);
    }

    private void onLoadData() {
        // With no stored user, no request is made and setViewData never runs.
        UserBean user = AppUtils.getInstance().getUserInfo();
        if (user != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).carRentSaleDetails(propertyId, user.getUser_id(), id).compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<CarRentalSaleDetailsBean>() {
                @Override
                public void accept(CarRentalSaleDetailsBean bean) {
                    hideLoading();
                    setViewData(bean);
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

    private void setViewData(CarRentalSaleDetailsBean bean) {

        // The scroll view is made visible only once data has arrived.
        viewSv.setVisibility(View.VISIBLE);
        SpannableString spanString1 = new SpannableString("车库楼层：" + bean.getLayer_number());
        // Index 5 is the length of the label with its full-width colon, so only the value is
        // coloured. For example, a layer of "B2" gives a 7-character string with the span from 5
        // to 7.
        spanString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, spanString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        floorNumberTv.setText(spanString1);

        // The year suffix sits inside the coloured range, because the span runs to the end of the
        // string.
        SpannableString spanString2 = new SpannableString("产权年限：" + bean.getYears() + "年");
        spanString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, spanString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        propertyTv.setText(spanString2);

        SpannableString spanString3 = new SpannableString("建筑时间：" + bean.getTimes());
        spanString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, spanString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constructionTimeTv.setText(spanString3);

        SpannableString spanString4 = new SpannableString("联系电话：" + bean.getMobile());
        spanString4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, spanString4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tellTv.setText(spanString4);

        SpannableString spanString5 = new SpannableString("付款要求：" + bean.getRequire());
        spanString5.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, spanString5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        paymentRequirementsTv.setText(spanString5);

        SpannableString spanString6 = new SpannableString("接听时段：" + bean.getTime_slot());
        spanString6.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, spanString6.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        timeSlotTv.setText(spanString6);

        SpannableString spanString7 = new SpannableString("补充信息：" + bean.getDescribe());
        spanString7.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, spanString7.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        describeTv.setText(spanString7);

        nameTv.setText(bean.getTitle());
        // Picks the unit to match the type: ten thousand per space for sale, yuan per month for
        // rent.
        if (mtype == 1) {
            priceTv.setText(bean.getRent() + "万/个");
        } else {
            priceTv.setText(bean.getRent() + "元/月");
        }

        hallTv.setText(bean.getPark_number());
        areaTv.setText(bean.getArea() + "平米");

        // Arrays.asList gives a fixed-size list backed by the bean's array.
        mImages = Arrays.asList(bean.getImg_ids());
        // Slides change every 3000 ms. A tap passes the whole image list and the tapped index to
        // the full-size dialog.
        topBanner.setImages(mImages).setImageLoader(new GlideImageLoader()).setDelayTime(3000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BigImageDialog dialog = new BigImageDialog(CarRentalSaleDetailsActivity.this);
                dialog.onViewData(mImages, position);
                dialog.show();
            }
        }).start();
    }
}
