/*
 * Feeds a paged list of one user's house and parking-space listings for one property, and lets
 * each row be shown, opened, switched between listed and unlisted, or deleted. The base list
 * adapter asks getRequestObservable for each page and getParseData to turn the returned JSON array
 * into beans. ViewHolder.buildUI then fills a row and wires its buttons. Button taps open a
 * confirm dialog whose callback calls onUpper or onDeleteData. Those methods pick the house or car
 * endpoint from house_park and show the fragment's loading state. On success they change the bean
 * or remove the row through the adapter's own update and remove methods.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.PublicationManageBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PublicationManagementFragment;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 房屋信息
 */

public class PublicationManagementAdapter extends BaseListAdapter<PublicationManageBean> {
    /**
     * Both ids are sent with every list, toggle and delete request.
     */
    private String propertyId = "";
    /**
     * Read once from AppUtils at construction, so later changes to the stored user info do not
     * reach this adapter.
     */
    private String userId = "";
    /**
     * Fragment that shows loading and messages and receives the disposable of every request this
     * adapter starts.
     */
    private PublicationManagementFragment baseListActivity;

    public PublicationManagementAdapter(Context context, LRecyclerView rvList, String id, PublicationManagementFragment baseListActivity) {
        super(context, rvList);
        this.propertyId = id;
        this.userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.baseListActivity = baseListActivity;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page and count come from the base adapter, so the same call serves every page of the
        // list.
        return api.publichManagementList(page, count, propertyId, userId);
    }

    @Override
    public List<PublicationManageBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, PublicationManageBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder baseRViewHolder = null;
        // Only view type 0 yields a holder; any other type returns null.
        switch (viewType) {
            case 0:
                View listItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.publication_management_item, parent, false);
                baseRViewHolder = new ViewHolder(listItem);
                break;
        }
        return baseRViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of any other view type are not built.
        if (getItemViewType(position) == 0)
            holder.buildUI(position);
    }

    /**
     * One row; ButterKnife.bind in the constructor fills the fields that buildUI reads.
     */
    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.image_tv)
        ImageView imageTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.hall_tv)
        TextView hallTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;
        @BindView(R.id.one_bt)
        Button oneBt;
        @BindView(R.id.two_bt)
        Button twoBt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);

            // Captured final so the click handlers below act on this row's item and on the
            // position it had at bind time.
            final PublicationManageBean bean = mDataList.get(position);
            // house_park 1 renders a house and 2 a parking space; any other value leaves the
            // title, price, area and layout texts as they were.
            if (bean.getHouse_park() == 1) {
                titleTv.setText(bean.getCommunity());
                // Type 1 gets the 万/套 suffix and any other type 元/月; for example, rent 80 with
                // type 1 shows 80万/套.
                if (bean.getType() == 1) {
                    priceTv.setText(bean.getRent() + "万/套");
                } else {
                    priceTv.setText(bean.getRent() + "元/月");
                }
                remarkTv.setText("房屋面积：" + bean.getArea() + "㎡");
                hallTv.setText("房屋户型：" + bean.getHall());
            } else if (bean.getHouse_park() == 2) {
                titleTv.setText(bean.getCommunity());
                if (bean.getType() == 1) {
                    priceTv.setText(bean.getRent() + "万/个");
                } else {
                    priceTv.setText(bean.getRent() + "元/月");
                }
                remarkTv.setText("车位面积：" + bean.getArea() + "㎡");
                // Hall and park number are joined with no separator, so hall A and number 12 give
                // 车位编号：A12.
                hallTv.setText("车位编号：" + bean.getHall() + bean.getPark_number());
            }

            //设置图片
            ImageLoaderUtil.getInstance().loadImage(mContext, bean.getImg_ids(), imageTv);

            // shelves 1 labels the button 下架 (take down) and any other value 上架 (put up), so the
            // label names the action a tap requests.
            if (bean.getShelves() == 1) {
                oneBt.setText("下架");
            } else {
                oneBt.setText("上架");
            }
            // The whole row forwards the bean and its bound position to the adapter's listener, if
            // one is set.
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(bean, position);
                }
            });
            //上、下架
            oneBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, not bind time, so it reflects any toggle that succeeded
                    // after the row was built.
                    final int pos = bean.getShelves();
                    String message;
                    if (pos == 1) {
                        oneBt.setText("下架");
                        message = "确定是否下架";
                    } else {
                        oneBt.setText("上架");
                        message = "确定是否上架";
                    }
                    DialogUtils.showAlertDialogChoose(mContext, mContext.getResources().getString(R.string.tip), message,
                            mContext.getResources().getString(R.string.cancel),
                            mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The action runs only when the dialog reports the negative
                                    // button; any other button just dismisses it.
                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        onUpper(bean, position, pos);
                                    }
                                }
                            });
                }
            });

            //删除
            twoBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showAlertDialogChoose(mContext, mContext.getResources().getString(R.string.tip), "确定要删除该条记录吗？",
                            mContext.getResources().getString(R.string.cancel),
                            mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        onDeleteData(bean, position);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * 上架、下架
     */
    private void onUpper(final PublicationManageBean bean, final int position, final int pos) {
        // Loading is shown before the request and hidden in both the success and the error
        // callback.
        baseListActivity.showLoading();
        // house_park 1 uses the house endpoint; every other value, not only 2, goes to the car
        // endpoint.
        if (bean.getHouse_park() == 1) {
            int num;
            // The stored state flips: a current value of 1 becomes 2 and anything else becomes 1,
            // while the request itself carries the current value pos.
            if (pos == 1) {
                num = 2;
            } else {
                num = 1;
            }
            // Copied into a final local so the anonymous success callback can read it.
            final int finalNum = num;
            Disposable disposable = ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .houseRentSaleUpper(propertyId, userId, bean.getId(), pos)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            baseListActivity.hideLoading();
                            // The bean changes only after the server reports success, and the
                            // changed bean is then passed to setUpdate for this position.
                            bean.setShelves(finalNum);
                            setUpdate(position, bean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListActivity.hideLoading();
                            // On failure the bean keeps its old state and the server's message is
                            // shown.
                            baseListActivity.showMessage(message, 3);
                        }
                    });
            // Registered with the fragment rather than kept by the adapter.
            baseListActivity.addDisposable(disposable);
        } else {
            // Same flip and callbacks as the house branch, sent through carRentSaleUpper.
            int num;
            if (pos == 1) {
                num = 2;
            } else {
                num = 1;
            }
            final int finalNum1 = num;
            Disposable disposable = ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .carRentSaleUpper(propertyId, userId, bean.getId(), pos)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            baseListActivity.hideLoading();
                            bean.setShelves(finalNum1);
                            setUpdate(position, bean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListActivity.hideLoading();
                            baseListActivity.showMessage(message, 3);
                        }
                    });
            baseListActivity.addDisposable(disposable);
        }
    }

    /**
     * 删除数据
     */
    private void onDeleteData(final PublicationManageBean bean, final int position) {
        // Loading is cleared in both outcomes; the endpoint is chosen from house_park as in
        // onUpper.
        baseListActivity.showLoading();
        if (bean.getHouse_park() == 1) {
            Disposable disposable = ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .houseRentSaleDelete(propertyId, userId, bean.getId())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            baseListActivity.hideLoading();
                            // Removes by the position captured at bind time; if the list is then
                            // empty and an empty layout exists, that layout is switched to type 1.
                            remove(position);
                            baseListActivity.showMessage("删除成功", 1);
                            if (mDataList.size() == 0 && mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListActivity.hideLoading();
                            // The server's message is ignored in favour of a fixed failure text,
                            // and the row stays.
                            baseListActivity.showMessage("删除失败", 3);
                        }
                    });
            baseListActivity.addDisposable(disposable);
        } else {
            // Any house_park other than 1 deletes through the car endpoint, with the same success
            // and failure handling.
            Disposable disposable = ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .carRentSaleDelete(propertyId, userId, bean.getId())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            baseListActivity.hideLoading();
                            remove(position);
                            baseListActivity.showMessage("删除成功", 1);
                            if (mDataList.size() == 0 && mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListActivity.hideLoading();
                            baseListActivity.showMessage("删除失败", 3);
                        }
                    });
            baseListActivity.addDisposable(disposable);
        }
    }
}
