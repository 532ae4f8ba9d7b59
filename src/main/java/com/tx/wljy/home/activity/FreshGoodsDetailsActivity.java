package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.FoodBean;
import com.hx.frame.bean.GoodsDetailsBean;
import com.hx.frame.bean.ShoppingInforBean;
import com.hx.frame.event.SelectGoodsEvent;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.zk.titleView.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情：加入购物车（同步到商家页）、去结算
 */
public class FreshGoodsDetailsActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.top_banner)
    Banner topBanner;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.car_number_tv)
    TextView carNumberTv;

    private FoodBean foodBean;
    private List<FoodBean> foodBeanList;
    private ShoppingInforBean shoppingInforBean;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_goods_details_activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        foodBean = (FoodBean) getIntent().getSerializableExtra("foodBean");
        List<FoodBean> cart = (List<FoodBean>) getIntent().getSerializableExtra("foodBeanList");
        // Works on its own list. A missing extra gives an empty cart instead of null.
        foodBeanList = cart == null ? new ArrayList<FoodBean>() : new ArrayList<>(cart);
        shoppingInforBean = (ShoppingInforBean) getIntent().getSerializableExtra("shoppingInforBean");
        // Type defaults to 3. It goes to the details request and on to SureOrderActivity.
        type = getIntent().getIntExtra("type", 3);
        titleView.setTitle("商品详情");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cart count is shown at once, before the details request returns.
        showCartNumber();
    }

    @Override
    protected void initData() {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .goodsDetails(AppUtils.getInstance().getUserInfo().getUser_id(), foodBean.getId(), type)
                .compose(RxHelper.<GoodsDetailsBean>handleResult())
                .subscribe(new MySuccessConsumer<GoodsDetailsBean>() {
                    @Override
                    public void accept(GoodsDetailsBean bean) {
                        nameTv.setText(bean.getTitle());
                        priceTv.setText("¥" + bean.getSell_price() + "  原价¥" + bean.getOrigin_price());
                        describeTv.setText(bean.getDesc());
                        // With no image ids the banner is left unstarted.
                        if (bean.getImg_ids() != null) {
                            topBanner.setImages(Arrays.asList(bean.getImg_ids())).setImageLoader(new GlideImageLoader()).start();
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        showMessage(error, 3);
                    }
                }));
    }

    /**
     * Counts units, not distinct goods. Counts of 2 and 3 show 购物车(5).
     */
    private void showCartNumber() {
        long number = 0;
        for (FoodBean bean : foodBeanList) {
            number += bean.getSelectCount();
        }
        carNumberTv.setText("购物车(" + number + ")");
    }

    @OnClick({R.id.add_car_tv, R.id.settle_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_car_tv) {
            FoodBean inCart = null;
            // Matched by id, not by reference, because foodBean and the cart entries come from
            // separate extras.
            for (FoodBean bean : foodBeanList) {
                if (bean.getId().equals(foodBean.getId())) {
                    inCart = bean;
                }
            }
            boolean isNew = inCart == null;
            if (isNew) {
                inCart = foodBean;
            }
            // The stock check runs before the item is added, so a refused new item never enters
            // the list. A count at or above stock refuses one more.
            if (inCart.getSelectCount() >= inCart.getStock()) {
                showMessage("库存不足", 2);
                return;
            }
            if (isNew) {
                foodBeanList.add(inCart);
            }
            // A new entry is foodBean itself, so its count grows from the count it arrived with.
            inCart.setSelectCount(inCart.getSelectCount() + 1);
            showCartNumber();
            // Sends the whole list so the shop page can take over this cart.
            EventBus.getDefault().post(new SelectGoodsEvent(foodBeanList));
        } else if (foodBeanList.isEmpty()) {
            showMessage("购物车是空的", 2);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("foodBeanList", (Serializable) foodBeanList);
            bundle.putInt("type", type);
            // Settling needs the "shoppingInforBean" extra. Only the add-to-cart path works
            // without it.
            bundle.putString("shop_id", shoppingInforBean.getId());
            bundle.putString("shoppingName", shoppingInforBean.getShopname());
            bundle.putString("fee", String.valueOf(shoppingInforBean.getSend_cost()));
            go2Activity(SureOrderActivity.class, bundle);
        }
    }
}
