/*
 * Shows a paged list of complaint and suggestion posts and sends taps to a detail screen or to the
 * author's profile. getRequestObservable builds the request for a page, and getParseData turns the
 * returned JSON array into beans; rows of view type 0 are inflated and then filled by
 * ViewHolder.buildUI. On an item's first bind, the post text is measured just before drawing and
 * folded to six lines with a toggle. That fold state is kept in mTextStateList under the item id,
 * so recycled rows restore it without measuring again. The constructor's propertyId, type and self
 * values feed both the list request and the bundle sent to the detail screen.
 */
package com.tx.wljy.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hx.frame.bean.PicVideoBean;
import com.hx.frame.bean.SuggestionItemBean;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.community.activity.OtherHorizonActivity;
import com.tx.wljy.community.activity.SuggestionDetailsActivity;
import com.tx.wljy.community.adapter.TableImageAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.view.MyGridView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议列表适配器
 */
public class SuggestionAdapter extends BaseListAdapter<SuggestionItemBean> {
    /**
     * Side length of one image cell: the screen width less 90dp, split three ways with integer
     * division. For example, on a 1080px screen where 90dp converts to 270px, (1080 - 270) / 3 =
     * 270px.
     */
    private int mWidth=0;
    private String propertyId="";
    private int mType=0;
    private String userId="";
    /**
     * Sent unchanged with each list request; in the detail bundle, 0 means ownership is decided
     * for each item by comparing it with userId.
     */
    private int self=0;
    private int fromType=0;
    /**
     * Fold state for each item, keyed by its id parsed as an int. It belongs to the adapter, not
     * the holder, so a row keeps its state after its view is recycled into another position.
     */
    private SparseArray<Integer> mTextStateList;
    private Activity activity;
    private final int MAX_LINE_COUNT = 6;// 最大显示行数
    /**
     * Also serves as the default that the SparseArray returns for an id that has not been measured
     * yet.
     */
    private final int STATE_UNKNOW = -1;// 未知状态
    private final int STATE_NOT_OVERFLOW = 1;// 文本行数无溢出
    private final int STATE_COLLAPSED = 2;// 折叠状态
    private final int STATE_EXPANDED = 3;// 展开状态
    public SuggestionAdapter(Activity activity, Context context, LRecyclerView recyclerView, String propertyId, int type,int self,int fromType) {
        super(context, recyclerView);
        this.activity=activity;
        mWidth =(DensityUtil.getScreenWidth(context)-DensityUtil.Dp2Px(context,90))/3;
        this.propertyId=propertyId;
        this.mType=type;
        // Read only once, here; the list request and the ownership check both use this value.
        userId= AppUtils.getInstance().getUserInfo().getUser_id();
        this.self=self;
        mTextStateList = new SparseArray<>();
        this.fromType=fromType;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page and count are not declared in this class; the filters are the values fixed in the
        // constructor.
        return api.complaintSuggestionList(page,count,propertyId,userId,mType,self);
    }

    @Override
    public List<SuggestionItemBean> getParseData(JsonArray mList) {
        return ParseUtils.parseList(mList, SuggestionItemBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a holder; any other type returns null.
        BaseRViewHolder viewHolder=null;
        switch (viewType){
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_hotspot_item, parent, false);
                viewHolder=new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of any other type are left unbound.
        switch (getItemViewType(position)){
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.nick_name_tv)
        TextView nickNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.tv_expand_or_fold)
        TextView tvExpandOrFold;
        @BindView(R.id.details_lay)
        LinearLayout detailsLay;
        @BindView(R.id.image_table_gv)
        MyGridView imageTableGv;
        @BindView(R.id.infor_lay)
        LinearLayout inforLay;
        @BindView(R.id.browse_tv)
        TextView browseTv;
        @BindView(R.id.click_zan_iv)
        ImageView clickZanIv;
        @BindView(R.id.praise_tv)
        TextView praiseTv;
        @BindView(R.id.click_zan_lay)
        LinearLayout clickZanLay;
        @BindView(R.id.comment_tv)
        TextView commentTv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            final SuggestionItemBean bean=mDataList.get(position);
            timeTv.setText(bean.getCreate_time());
            browseTv.setText(bean.getView_num()+"");
            commentTv.setText(bean.getComment_num()+"");
            nickNameTv.setText(bean.getNickname());
            // INVISIBLE rather than GONE, so the like area still takes up its space in the row.
            clickZanLay.setVisibility(View.INVISIBLE);
            // Integer.parseInt throws NumberFormatException if the id is null or not a number, so
            // every item id must be a numeric string.
            int state = mTextStateList.get(Integer.parseInt(mDataList.get(position).getId()), STATE_UNKNOW);
            if (state == STATE_UNKNOW) {
                // First bind of this item: the line count is only meaningful after layout, so the
                // check runs in the pre-draw pass.
                contentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the check runs once for this bind rather than before
                        // every frame.
                        contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        // For example, 9 laid-out lines is more than 6, so the text is cut to 6
                        // lines and the toggle shows 全文; 6 lines or fewer hide the toggle.
                        if (contentTv.getLineCount() > MAX_LINE_COUNT) {
                            contentTv.setMaxLines(MAX_LINE_COUNT);
                            tvExpandOrFold.setVisibility(View.VISIBLE);
                            tvExpandOrFold.setText("全文");
                            // 保存TextView的状态
                            mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_COLLAPSED);
                        } else {
                            tvExpandOrFold.setVisibility(View.GONE);
                            // 保存TextView的状态
                            mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_NOT_OVERFLOW);
                        }
                        // Returning true lets this frame draw, with the line limit already
                        // applied.
                        return true;
                    }
                });
                // Lifts any limit left by an earlier item in a recycled row before the text is
                // set, so the measured count covers the full content.
                contentTv.setMaxLines(Integer.MAX_VALUE);
                contentTv.setText(bean.getContent());
            } else {
                // The state is already known: it is applied directly, without another measuring
                // pass.
                switch (state) {
                    case STATE_NOT_OVERFLOW:
                        tvExpandOrFold.setVisibility(View.GONE);
                        break;
                    case STATE_COLLAPSED:
                        contentTv.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrFold.setVisibility(View.VISIBLE);
                        tvExpandOrFold.setText("全文");
                        break;
                    case STATE_EXPANDED:
                        contentTv.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrFold.setVisibility(View.VISIBLE);
                        tvExpandOrFold.setText("收起");
                        break;
                }
                contentTv.setText(bean.getContent());
            }

            tvExpandOrFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is read again at click time. Only collapsed and expanded items
                    // switch, so a tap on an unknown or non-overflowing item does nothing.
                    int state = mTextStateList.get(Integer.parseInt(mDataList.get(position).getId()), STATE_UNKNOW);
                    if (state == STATE_COLLAPSED) {
                        contentTv.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrFold.setText("收起");
                        mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_EXPANDED);
                    } else if (state == STATE_EXPANDED) {
                        contentTv.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrFold.setText("全文");
                        mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_COLLAPSED);
                    }
                }
            });
            if (!StringUtils.isEmpty(bean.getAvatar())) {
                ImageLoaderUtil.getInstance().loadCircleImage(activity, bean.getAvatar(), headIv);
            }
            String[] imgIds=bean.getImg_ids();
            // Each image id becomes a PicVideoBean built with 1 and that id; a null or empty array
            // hides the grid instead.
            if(imgIds!=null&&imgIds.length>0){
                List<PicVideoBean> mData=new ArrayList<>();
                for (int i=0;i<imgIds.length;i++){
                    mData.add(new PicVideoBean(1, imgIds[i]));
                }
                imageTableGv.setVisibility(View.VISIBLE);
                // A new grid adapter is created on each bind, with cells sized by mWidth.
                TableImageAdapter picVideoAdapter=new TableImageAdapter(activity,mWidth,mData);
                imageTableGv.setAdapter(picVideoAdapter);
            }else {
                imageTableGv.setVisibility(View.GONE);
            }

            inforLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("width",mWidth);
                    bundle.putInt("type",mType);
                    // With self 0, the key is set to 1 only when the current user wrote this item
                    // and is left out otherwise; any other self value is passed on as it is.
                    if(self==0){
                        if(userId.equals(bean.getUser_id())){
                            bundle.putInt("self",1);
                        }
                    }else {
                        bundle.putInt("self",self);
                    }
                    bundle.putBoolean("isflage",true);
                    // Position at bind time, handed to the detail screen together with the item
                    // itself.
                    bundle.putInt("position",position);
                    bundle.putInt("fromType",fromType);
                    bundle.putSerializable("suggestionItemBean",bean);
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext, SuggestionDetailsActivity.class,bundle);
                }
            });
            // Builds the same bundle for the same screen as the info area, so both taps open the
            // same detail view.
            commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("width",mWidth);
                    bundle.putInt("type",mType);
                    if(self==0){
                        if(userId.equals(bean.getUser_id())){
                            bundle.putInt("self",1);
                        }
                    }else {
                        bundle.putInt("self",self);
                    }
                    bundle.putBoolean("isflage",true);
                    bundle.putInt("position",position);
                    bundle.putInt("fromType",fromType);
                    bundle.putSerializable("suggestionItemBean",bean);
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext, SuggestionDetailsActivity.class,bundle);
                }
            });


            headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The profile opens only when the item carries a user id; the nickname becomes
                    // the title of that screen.
                    if (!StringUtils.isEmpty(bean.getUser_id())) {
                        Bundle b = new Bundle();
                        b.putString("user_id", bean.getUser_id());
                        b.putString("title", bean.getNickname());
                        BaseAppUtils.getInstance().go2Activity((Activity) mContext, OtherHorizonActivity.class, b);
                    }
                }
            });
        }
    }
}
