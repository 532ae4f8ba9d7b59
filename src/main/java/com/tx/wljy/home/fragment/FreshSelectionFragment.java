/*
 * Runs a shop's goods menu together with a cart: a left list of groups, a right list of the goods
 * in the chosen group, and a bottom-sheet cart with a badge count and a total price. setViewData
 * stores the shop and type, empties the cart, loads the groups and shows the first group's goods;
 * tapping a group swaps the right list. Plus and minus taps go through onAddDealCar and
 * onSubDealCar. These keep the cart list, badge, total and right list in agreement by matching
 * FoodBean ids, and they refuse orders while the shop's status is not 0. A SelectGoodsEvent
 * replaces the cart from outside and re-syncs the counts, and checkout passes the cart to
 * SureOrderActivity.
 */
package com.tx.wljy.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.FoodBean;
import com.hx.frame.bean.ShoppingGroupBean;
import com.hx.frame.bean.ShoppingInforBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.SelectGoodsEvent;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.FreshGoodsDetailsActivity;
import com.tx.wljy.home.activity.SureOrderActivity;
import com.tx.wljy.home.adapter.CarAdapter;
import com.tx.wljy.home.adapter.FoodAdapter;
import com.tx.wljy.home.adapter.GroupingAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.Arith;
import com.tx.wljy.utils.ViewUtils;
import com.tx.wljy.view.AddItemWidget;
import com.tx.wljy.view.AddWidget;
import com.tx.wljy.view.ListContainer;
import com.tx.wljy.view.MaxHeightRecyclerView;
import com.tx.wljy.view.ShopCarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 生鲜买菜-生鲜精选
 *
 */

public class FreshSelectionFragment extends BaseFragment implements GroupingAdapter.OnItemClickListener
        , AddWidget.OnAddClick, AddItemWidget.OnAddClick, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.left_lv)
    ListView leftLv;
    @BindView(R.id.listcontainer)
    ListContainer rightLv;
    @BindView(R.id.car_recyclerview)
    MaxHeightRecyclerView carRecyclerview;
    @BindView(R.id.blackview)
    View blackview;
    @BindView(R.id.distribution_fee_tv)
    TextView distributionFeeTv;
    @BindView(R.id.car_container)
    LinearLayout carContainer;
    @BindView(R.id.rootview)
    CoordinatorLayout rootview;
    @BindView(R.id.car_mainfl)
    ShopCarView shopCarView;
    @BindView(R.id.nullLayout)
    NullLayout nullLayout;

    /**
     * Bottom-sheet behavior of the cart container. Its state decides whether the right list is
     * redrawn before a cart change.
     */
    private BottomSheetBehavior behavior;
    private GroupingAdapter groupingAdapter;
    private CarAdapter carAdapter;
    private UserBean userBean = null;
    /**
     * Shop last passed to setViewData. While it is null, plus, minus, checkout and the goods
     * detail screen all do nothing.
     */
    private ShoppingInforBean shoppingInforBean = null;
    /**
     * Type from setViewData. It is sent with the group and customer-service requests and passed on
     * to the order and detail screens.
     */
    private int mType = 0;


    public static FreshSelectionFragment newInstance() {
        return new FreshSelectionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_selection_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        userBean = AppUtils.getInstance().getUserInfo();
        //给底部加上行为
        behavior = BottomSheetBehavior.from(carContainer);
        shopCarView.setBehavior(behavior, blackview);

        carRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        //关闭item更新动画
        ((DefaultItemAnimator) carRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cart adapter starts with an empty list and takes this fragment as its listener. The
        // same adapter instance is then given to shopCarView.
        carAdapter = new CarAdapter(new ArrayList<FoodBean>(), this);
        carAdapter.bindToRecyclerView(carRecyclerview);
        shopCarView.setCarAdapter(carAdapter);

        //左边的ListView用这个适配器
        groupingAdapter = new GroupingAdapter(mActivity);
        leftLv.setAdapter(groupingAdapter);
        groupingAdapter.setOnItemClickListener(this);

        //右边的listView有自己的控件ListContainer
        rightLv.setAddClick(this, this);


    }

    public void setViewData(ShoppingInforBean shoppingInforBean, int type) {
        this.shoppingInforBean = shoppingInforBean;
        this.mType = type;
        // The cart is emptied first, even when the new shop is null, so items chosen for a
        // previous shop are dropped.
        clearCar();
        if (this.shoppingInforBean != null) {
            // The fee text and group loading run only for a non-null shop. With a null shop, the
            // old groups stay on screen.
            distributionFeeTv.setText("另需配送费¥" + shoppingInforBean.getSend_cost() + "元");
            onLoadLeftData(shoppingInforBean.getId(), type);
        }
    }

    public void setViewGONE() {
        if (groupingAdapter != null) {
            groupingAdapter.clearListData();
            rightLv.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            if (nullLayout != null) {
                nullLayout.setNullLayoutType(1);
            }
        }
    }

    private void onLoadLeftData(String shoppingid, int type) {
        // The user is read again on each load. With no user, no request is sent and the lists keep
        // their current content.
        userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .shoppingGroupLeftList(userBean.getUser_id(), shoppingid, type)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<List<ShoppingGroupBean>>() {
                        @Override
                        public void accept(List<ShoppingGroupBean> shoppingGroupBeans) {
                            hideLoading();
                            // Only the first group's goods are shown at first. An empty or null
                            // group list, or a failed request, clears the groups and shows the
                            // empty layout with type 1.
                            if (shoppingGroupBeans != null && shoppingGroupBeans.size() > 0) {
                                groupingAdapter.setViewData(shoppingGroupBeans);
                                List<FoodBean> foodBeans = shoppingGroupBeans.get(0).getList();

                                // If the first group's list is null, the right list keeps its
                                // previous goods and visibility.
                                if (foodBeans != null) {
                                    getFoodAdapter().setNewData(foodBeans);
                                    if (foodBeans != null && foodBeans.size() > 0) {
                                        rightLv.setVisibility(View.VISIBLE);
                                        nullLayout.setVisibility(View.GONE);
                                    }else {
                                        rightLv.setVisibility(View.GONE);
                                        nullLayout.setVisibility(View.VISIBLE);
                                        if (nullLayout != null) {
                                            nullLayout.setNullLayoutType(1);
                                        }
                                    }
                                }

                            } else {
                                groupingAdapter.clearListData();
                                rightLv.setVisibility(View.GONE);
                                nullLayout.setVisibility(View.VISIBLE);
                                if (nullLayout != null) {
                                    nullLayout.setNullLayoutType(1);
                                }
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            groupingAdapter.clearListData();
                            rightLv.setVisibility(View.GONE);
                            nullLayout.setVisibility(View.VISIBLE);
                            if (nullLayout != null) {
                                nullLayout.setNullLayoutType(1);
                            }
                        }
                    }));
        }
    }


    @Override
    public void onItemClick(Object o) {
        // GroupingAdapter hands over the item as an Object, so it is cast here. The group's list
        // replaces the right list and decides whether the goods or the empty layout is shown.
        ShoppingGroupBean bean = (ShoppingGroupBean) o;
        if (bean != null) {
            getFoodAdapter().setNewData(bean.getList());
            if (bean.getList() != null && bean.getList().size() > 0) {
                rightLv.setVisibility(View.VISIBLE);
                nullLayout.setVisibility(View.GONE);
            } else {
                rightLv.setVisibility(View.GONE);
                nullLayout.setVisibility(View.VISIBLE);
                if (nullLayout != null) {
                    nullLayout.setNullLayoutType(1);
                }
            }
        }
    }

    public FoodAdapter getFoodAdapter() {
        // Reads the adapter directly from ListContainer's public field; every right-list change in
        // this class goes through it.
        return rightLv.foodAdapter;
    }

    //右边列表点击加号
    @Override
    public void onAddClick(View view, FoodBean foodBean) {
        // Adding needs a shop with status 0. Any other status shows a closed-shop message and
        // leaves the cart unchanged. With no shop set, nothing happens.
        if (shoppingInforBean != null) {
            if (shoppingInforBean.getStatus() == 0) {
                onAddDealCar(foodBean);
                // The fly-to-cart animation runs from the tapped view to the cart icon, after the
                // cart totals have been updated.
                ViewUtils.addTvAnim(view, shopCarView.carLoc, getActivity(), rootview);//调用动画
            } else {
                showMessage("商家已打烊，暂不支持下单");
            }
        }

    }

    @Override
    public void onSubClick(FoodBean foodBean) {
        if (shoppingInforBean != null) {
            if (shoppingInforBean.getStatus() == 0) {
                onSubDealCar(foodBean);
            } else {
                showMessage("商家已打烊，暂不支持下单");
            }
        }

    }

    @Override
    public void onMsgTips(String msg) {
        showMessage(msg, 2);
    }

    //处理添加的逻辑
    private void onAddDealCar(FoodBean bean) {
        //1，选择在集合中，直接更新UI
        //2，没有选择过在集合中，不仅更新UI，还得添加数据和notifyDataSetChanged
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)   //展开状态的时候，才需要更新
            //刷新FoodAdapter
            getFoodAdapter().notifyDataSetChanged();
        //集合数据
        List<FoodBean> carBeans = carAdapter.getData();
        //集合中有没有选择过的标记
        boolean isSelected = false;
        // number and total are rebuilt from the whole cart on every tap instead of being changed
        // by one step. Example: the cart holds A at price "2.5" with count 2 and B at "1" with
        // count 3, and B arrives with count 4. B's row is replaced, giving number = 2 + 4 = 6 and
        // total = 5 + 4 = 9.0.
        int number = 0;
        double total = 0;
        for (int index = 0; index < carBeans.size(); index++) {
            FoodBean carBean = carBeans.get(index);
            //两个id相等，说明用户选择过，就把数量覆盖，而不是新插入
            if (carBean.getId().equals(bean.getId())) {
                carAdapter.setData(index, bean);
                carBean = bean;
                isSelected = true;
            }
            number += carBean.getSelectCount();
            //单价*数量
            total = Arith.add(total, Arith.mul(Double.valueOf(carBean.getSell_price()), carBean.getSelectCount()));
        }
        //如果没选择过,这里就自动添加数据
        if (!isSelected) {
            // A new id is appended and the sums are taken again over the longer list, so the new
            // item's count and price are included.
            carAdapter.addData(bean);
            //重新查看价格
            List<FoodBean> foodBeansAgain = carAdapter.getData();
            number = 0;
            total = 0;
            for (int index = 0; index < foodBeansAgain.size(); index++) {
                FoodBean carBean = carBeans.get(index);
                number += carBean.getSelectCount();
                //单价*数量
                total = Arith.add(total, Arith.mul(Double.valueOf(carBean.getSell_price()), carBean.getSelectCount()));
            }
        }
        //显示角标
        shopCarView.showBadge(number);
        shopCarView.updateAmount(total);


        // 注意：add操作和sub操作处理的逻辑
        onRightListView(bean);
    }

    //客服接口
    private void onCustomer(FoodBean foodBean) {
        // Sends the goods id and mType to the customer-service endpoint while a loading indicator
        // shows. Success only hides the indicator; failure shows the message with style 3.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null && foodBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .onCustomer(userBean.getUser_id(), foodBean.getId(), mType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();

                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage(msg, 3);

                        }
                    }));
        }
    }

    //处理减少的逻辑
    private void onSubDealCar(FoodBean bean) {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {    //展开状态的时候才去更新UI
            //刷新FoodAdapter
            getFoodAdapter().notifyDataSetChanged();
        }

        // Uses the same full rescan as adding: the matching row is replaced by the incoming bean,
        // and its count is kept in lastCount. Example: A has count 2 at "2.5" and B drops from 1
        // to 0 at "1". This gives number = 2 and total = 5.0, and B's row at index 1 is then
        // removed.
        List<FoodBean> foodBeans = carAdapter.getData();
        //记录位置
        int index = -1;
        //记录数量
        long lastCount = -1;
        //包含的个数
        int number = 0;
        //商品的总价
        double totalMoney = 0d;

        for (int i = 0; i < foodBeans.size(); i++) {
            FoodBean carBean = foodBeans.get(i);
            if (carBean.getId().equals(bean.getId())) {
                carAdapter.setData(i, bean);
                carBean = bean;
                index = i;
                lastCount = carBean.getSelectCount();
            }

            number += carBean.getSelectCount();
            // sell_price is a string parsed with Double.valueOf, so a non-numeric price throws
            // NumberFormatException here. Arith does the add and the multiply.
            totalMoney = Arith.add(totalMoney, Arith.mul(Double.valueOf(carBean.getSell_price()), carBean.getSelectCount()));
        }
        //如果是最后一个那么删掉
        if (index >= 0 && lastCount == 0) {
            // The row is removed only after the sums are taken; a zero-count row adds nothing to
            // them. If the bean's id is not in the cart, index stays -1 and nothing is removed.
            carAdapter.remove(index);
        }

        shopCarView.showBadge(number);
        shopCarView.updateAmount(totalMoney);
        //注意修改右边列表数据
        onRightListView(bean);
    }

    @OnClick({R.id.clear_car_tv, R.id.car_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_limit://去结算

                // Checkout needs a shop and at least one cart row. The cart list, type, shop id,
                // shop name and delivery fee are passed to SureOrderActivity.
                List<FoodBean> foodBeans = carAdapter.getData();
                if (foodBeans != null) {
                    if (shoppingInforBean != null) {
                        if (foodBeans.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("foodBeanList", (Serializable) foodBeans);
                            bundle.putInt("type", mType);
                            bundle.putString("shop_id", shoppingInforBean.getId());
                            bundle.putString("shoppingName", shoppingInforBean.getShopname());
                            bundle.putString("fee", String.valueOf(shoppingInforBean.getSend_cost()));
                            go2Activity(SureOrderActivity.class, bundle);
                        }
                    }
                }
                break;
            case R.id.clear_car_tv://点击清空
                //清空所有的选择
                DialogUtils.showAlertDialogChoose(getActivity(), getResources().getString(R.string.tip), "确实是否清空购物车？"
                        , getResources().getString(R.string.cancel)
                        , getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The cart is emptied only after the dialog is answered, and
                                // clearCar runs only when the dialog reports BUTTON_NEGATIVE.
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //点击确定后的操作
                                        clearCar();
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        //点击取消，什么都不做
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    //清空购物车
    public void clearCar() {
        //所有数据全部清除
        if (carAdapter != null) {
            // Counts are set to zero on the FoodBean objects before the cart list is replaced.
            // Right-list goods that hold the same objects therefore show 0 after the redraw.
            // Nothing happens before initData has created carAdapter.
            List<FoodBean> foodBeans = carAdapter.getData();
            for (int i = 0; i < foodBeans.size(); i++) {
                FoodBean bean = foodBeans.get(i);
                bean.setSelectCount(0);
            }
            carAdapter.setNewData(new ArrayList<FoodBean>());
            //更新右边的listView
            getFoodAdapter().notifyDataSetChanged();
            //图标和角标变成初始状态
            shopCarView.showBadge(0);
            shopCarView.updateAmount(0d);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //点击了菜单
        final FoodBean foodBean = rightLv.foodAdapter.getItem(position);
        // The detail screen receives the tapped goods, the current cart list, the shop and the
        // type. Nothing opens while no shop is set.
        List<FoodBean> foodBeans = carAdapter.getData();
        if (foodBean != null) {
            if (shoppingInforBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("foodBean", foodBean);
                bundle.putSerializable("foodBeanList", (Serializable) foodBeans);
                bundle.putSerializable("shoppingInforBean", shoppingInforBean);
                bundle.putInt("type", mType);
                go2Activity(FreshGoodsDetailsActivity.class, bundle);
            }
        }

    }

    private void onRightListView(FoodBean foodBean) {
        // Every right-list row with the bean's id is replaced by the bean itself, so both lists
        // share that object and its selectCount. The list is then set back into ListContainer and
        // redrawn.
        List<FoodBean> datas = rightLv.foodAdapter.getData();
        //更新右边的ListView
        for (int index = 0; index < datas.size(); index++) {
            if (datas.get(index).getId().equals(foodBean.getId())) {
                datas.set(index, foodBean);
            }
        }
        //设置数据
        rightLv.setViewData(datas);
        //重新刷新FoodAdapter
        getFoodAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(SelectGoodsEvent event) {
        //当购物车数据有改动的时候，这里同步购物车和右边列表
        List<FoodBean> foodBeans = event.foodBeans;
        // The event's list becomes the cart and sets the badge and total. An empty or null list
        // clears the cart instead.
        if (foodBeans != null && foodBeans.size() > 0) {
            int numeber = 0;
            double moneySea = 0d;
            for (int i = 0; i < foodBeans.size(); i++) {
                FoodBean bean = foodBeans.get(i);
                //计算上下两个栏数量
                long count = bean.getSelectCount();
                numeber += count;
                moneySea = Arith.add(moneySea, Arith.mul(Double.valueOf(bean.getSell_price()), bean.getSelectCount()));
            }
            //底下的购物车，设置数据
            carAdapter.setNewData(foodBeans);
            //设置角标和价格
            shopCarView.showBadge(numeber);
            shopCarView.updateAmount(moneySea);
            //右边的列表，设置数据
            List<FoodBean> foodBeanList = rightLv.foodAdapter.getData();
            for (int index = 0; index < foodBeanList.size(); index++) {
                FoodBean bean1 = foodBeanList.get(index);
                // Every right-list count is first reset to 0 and then copied from the cart row
                // with the same id, so goods missing from the event show 0. Example: a right list
                // of A, B and C with an event of A×2 and C×1 gives A 2, B 0 and C 1.
                bean1.setSelectCount(0);    //默认数量是0
                //靠id来判断，如果id相同，就强制赋值给他
                for (int i = 0; i < foodBeans.size(); i++) {
                    FoodBean bean = foodBeans.get(i);
                    if (bean1.getId().equals(bean.getId())) {
                        bean1.setSelectCount(bean.getSelectCount());
                    }
                }
                //更新数据
                foodBeanList.set(index, bean1);
            }
            //设置到listContainer中
            rightLv.setViewData(foodBeanList);
            //主动更新
            getFoodAdapter().notifyDataSetChanged();
        } else {
            clearCar();
        }


    }
}
