/*
 * Shows election candidates in a list and lets the user tick candidates to vote for.
 * getRequestObservable builds the list request from the inherited page and count plus the stored
 * ids and mType, and getParseData maps the returned JSON array to beans that rows read from
 * mDataList. Each bean keeps its own selection flag. Tapping a row's selector toggles that flag,
 * gated first by isFlage (set through setSelect) and then by the cap from setSelectNumber, which
 * is compared with onSelectNumber's count of ticked beans. mType also decides which vote total
 * each row displays.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hx.frame.bean.OwnerElectionBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.zk.toast.ToastMaster;

import io.reactivex.Observable;

import java.util.List;

public class OwnerElectionAdapter extends BaseListAdapter<OwnerElectionBean> {

    private String propertyId = "";
    private String userId = "";
    private String pid = "";
    private int mType=0;
    /**
     * userId is read from the current user info once, here, so every request from this adapter
     * sends the same id even if the user info later changes.
     */
    public OwnerElectionAdapter(Context context, LRecyclerView refreshRv,String propertyId,String pid,int type){
        super(context,refreshRv);
        this.propertyId = propertyId;
        this.userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.pid = pid;
        this.mType = type;
    }

    /**
     * While false, a tap on a row's selector only shows a warning and changes nothing. It starts
     * true, so ticking is allowed until setSelect(false) is called.
     */
    private boolean isFlage = true;

    public void setSelect(boolean isFlage){
        this.isFlage = isFlage;
        notifyDataSetChanged();
    }

    /**
     * The most candidates that may be ticked. With the default 0 and no bean ticked, the cap check
     * finds 0 equal to 0 and blocks every new tick until setSelectNumber is called.
     */
    private int select_number = 0;
    public void setSelectNumber(int select_number){
        this.select_number = select_number;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        return api.ownerElectionList(page,count,propertyId, userId, pid,mType);
    }

    @Override
    public List<OwnerElectionBean> getParseData(JsonArray result) {

        return ParseUtils.parseList(result,OwnerElectionBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRViewHolder viewHolder = null;
        // Only view type 0 gets a holder. Any other type returns null.
        switch (viewType){
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.owner_election_item,parent,false);
                viewHolder = new ViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {

        // Rows of any other view type are left unbound.
        if (getItemViewType(position)==0){

            holder.buildUI(position);
        }

    }


    class ViewHolder extends BaseRViewHolder{
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.sex_tv)
        TextView sexTv;
        @BindView(R.id.education_tv)
        TextView educationTv;
        @BindView(R.id.face_tv)
        TextView faceTv;
        @BindView(R.id.position_tv)
        TextView positionTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.vote_tv)
        TextView voteTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.select_ry)
        RelativeLayout selectRy;
        @BindView(R.id.intro_tv)
        TextView introTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            // The click listeners below capture both this bean and position, so they act on the
            // row as it was when it was last bound.
            OwnerElectionBean ownerElectionBean = mDataList.get(position);
            nameTv.setText("姓名："+ownerElectionBean.getName());
            ageTv.setText("\uf98e\u9f84\uff1a"+ownerElectionBean.getAge()+"岁");
            // A sex code of 1 shows the first label. Any other value, 0 included, shows the
            // second.
            sexTv.setText("性别："+(ownerElectionBean.getSex()==1?"男":"女"));
            educationTv.setText("学历："+ownerElectionBean.getEducation());
            faceTv.setText("\u653f\u6cbb\u2faf\u8c8c\uff1a"+ownerElectionBean.getPolity());
            // An is_full value of 1 shows the first label. Every other value shows the second.
            positionTv.setText("兼职/全职："+(ownerElectionBean.getIs_full()==1?"全职":"兼职"));
            numberTv.setText(ownerElectionBean.getNumber()+"号");
            // mType 1 shows sea_num as the vote total. Every other type shows post_num.
            if(mType == 1){
                voteTv.setText(ownerElectionBean.getSea_num()+"票");
            }else {
                voteTv.setText(ownerElectionBean.getPost_num()+"票");
            }
            if (ownerElectionBean.isSelect()) {
                selectIv.setImageResource(R.mipmap.select_ic);
            } else {
                selectIv.setImageResource(R.mipmap.no_select_ic);
            }
            introTv.setText(ownerElectionBean.getIntro());
            ImageLoaderUtil.getInstance().loadImage(mContext,ownerElectionBean.getAvatar(),headIv);
            selectRy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This guard runs before the tick or untick branch, so a blocked vote stops
                    // unticking as well as ticking.
                    if(!isFlage){
                        ToastMaster.showLongToast(mContext, "您已参与投票，不能重复参与哦", 2);
                        return;
                    }
                    if(ownerElectionBean.isSelect()){
                        ownerElectionBean.setSelect(false);
                        setUpdate(position,ownerElectionBean);
                    }else {
                        // The cap is only checked when adding a tick. For example, with
                        // select_number 3 and three beans ticked, a fourth tap warns and returns
                        // without ticking.
                        if(select_number == onSelectNumber()){
                            ToastMaster.showLongToast(mContext, "您最多能选择" + select_number + "人进行投票，请勿多选", 2);
                            return;
                        }
                        ownerElectionBean.setSelect(true);
                        setUpdate(position,ownerElectionBean);
                    }
                }
            });
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row body hands the bean and position to onItemClickListener,
                    // but only if a listener has been set.
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(ownerElectionBean,position);
                    }
                }
            });

        }
    }

    /**
     * Counts ticked beans by scanning all of mDataList, including rows that are off screen. It
     * runs on each tap that tries to add a tick.
     */
    private int onSelectNumber(){
        int countNumber = 0;
        for (int i = 0; i < mDataList.size();i++){
           if(mDataList.get(i).isSelect()){
               countNumber+=1;
           }
        }
        return countNumber;
    }
}
