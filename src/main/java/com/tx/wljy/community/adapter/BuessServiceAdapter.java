/*
 * Supplies the paged list of merchant services. Each fetch calls getBussServiceList with the
 * inherited page and count, this adapter's type and the signed-in user id, and the returned JSON
 * array is parsed into BuessServiceItem objects. Each item is shown in a buess_service_item row
 * with name, signature, fan count and a circular avatar, plus distance when type is 6. Row taps go
 * to the inherited onItemClickListener. Taps on the operation area go to
 * OperationItemClickListener with the item's cid and position.
 */
package com.tx.wljy.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.BuessServiceItem;
import com.hx.frame.bean.LocationBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.app.MyApplication;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 商家服务
 */
public class BuessServiceAdapter extends BaseListAdapter<BuessServiceItem> {

    /**
     * Fixed per adapter; sent with each request and checked in buildUI to decide whether distance
     * is shown.
     */
    private int type = 0;
    private String userId = "";
    private LocationBean locationBean;
    public BuessServiceAdapter(Context context, LRecyclerView lRecyclerView, int type) {
        super(context, lRecyclerView);
        this.type = type;
        // Captured once, so every request from this adapter uses the user id that was current at
        // construction.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        locationBean = MyApplication.getApplication().getLocationBean();
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api mApi) {
        return mApi.getBussServiceList(page,count,type,userId);
    }

    @Override
    public List<BuessServiceItem> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, BuessServiceItem.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 is inflated; other types return a null holder.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buess_service_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.infor_tv)
        TextView inforTv;
        @BindView(R.id.fans_tv)
        TextView fansTv;
        @BindView(R.id.view_lay)
        RelativeLayout viewLay;
        @BindView(R.id.operation_ray)
        RelativeLayout operationRay;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            final BuessServiceItem buessServiceItem = mDataList.get(position);
            nameTv.setText(buessServiceItem.getName());
             // Because type is fixed, all rows of one adapter take the same branch; for other
             // types distanceTv keeps its layout visibility.
             if (type == 6){
                 distanceTv.setVisibility(View.VISIBLE);
                 distanceTv.setText(buessServiceItem.getDistance());
             }
            inforTv.setText(buessServiceItem.getAutograph());
            fansTv.setText("粉丝："+buessServiceItem.getFollow_num());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext,buessServiceItem.getAvatar(),logoIv);
            // The listener is read when the tap happens, so one set after binding still works;
            // position is the value given at bind time.
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(buessServiceItem,position);
                    }
                }
            });
            // Unlike the collection list, the operation area stays visible here whatever the
            // item's collect flag is.
            operationRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (operationItemClickListener != null){
                        // The item's cid, not its id, is passed as the interface's id argument.
                        operationItemClickListener.operationItemClick(buessServiceItem.getCid(),position);
                    }
                }
            });

        }

    }

    /**
     * While this is null, operation taps are ignored.
     */
    public OperationItemClickListener operationItemClickListener;

    public void setOperationItemClickListener(BuessServiceAdapter.OperationItemClickListener operationItemClickListener) {
        this.operationItemClickListener = operationItemClickListener;
    }

    public interface OperationItemClickListener {
        void operationItemClick(String id,int position);
    }
}
