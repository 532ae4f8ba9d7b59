/*
 * Shows the current user's collected videos as a grid of square thumbnails in a paged list, and
 * lets the user remove one from the collection. The base list adapter drives paging: it calls
 * getRequestObservable with its page and count, and getParseData turns the returned JSON array
 * into PlayerBean items held in mDataList. ViewHolder.buildUI binds each row. A tap on a row goes
 * to the item click listener, and a long press opens a confirmation dialog that can call
 * onCollectionDeleteData. That method relies on the owning fragment for the loading indicator, the
 * messages and disposal of the request.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MineVideoCollectionAdapter extends BaseListAdapter<PlayerBean> {
    /**
     * Side length in pixels used for every thumbnail square and every title width; set once in the
     * constructor.
     */
    private int mWidth = 0;


    /**
     * Read once at construction and used by both the page request and the delete request.
     */
    private String userId = "";
    private BaseListFragment baseListFragment;

    public MineVideoCollectionAdapter(Context activity, LRecyclerView mRecyclerView, BaseListFragment baseListFragment) {
        super(activity, mRecyclerView);

        // Three columns across the screen after taking off 20dp in total; if the screen is 1080px
        // wide and 20dp converts to 60px, each cell is (1080 - 60) / 3 = 340px, and integer
        // division drops any remainder.
        mWidth = (DensityUtil.getScreenWidth(activity) - DensityUtil.Dp2Px(activity, 20.0F)) / 3;

        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.baseListFragment = baseListFragment;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page and count come from the base adapter's state, so each call fetches a single page of
        // the collection.
        return api.mineVideoCollectionList(page, count, userId);
    }

    @Override
    public List<PlayerBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, PlayerBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup group, int i) {
        ViewHolder baseViewHolder = null;
        // Only view type 0 gets a frech_video_item row; for any other type this returns null.
        if (i == 0) {
            View convertView = LayoutInflater.from(group.getContext()).inflate(R.layout.frech_video_item, group, false);
            baseViewHolder = new ViewHolder(convertView);
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder baseViewHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == 0) {
            baseViewHolder.buildUI(i);
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.video_thumbnail_iv)
        ImageView videoThumbnailIv;
        @BindView(R.id.like_tv)
        TextView likeTv;
        @BindView(R.id.thumbnail_ray)
        RelativeLayout thumbnailRay;
        @BindView(R.id.title_tv)
        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);

            // Makes the thumbnail container an mWidth by mWidth square and gives the title the
            // same width, so cells line up whatever sizes the layout file sets.
            ViewGroup.LayoutParams params = thumbnailRay.getLayoutParams();
            params.height = mWidth;
            params.width = mWidth;
            thumbnailRay.setLayoutParams(params);
            ViewGroup.LayoutParams params1 = titleTv.getLayoutParams();
            params1.width = mWidth;
            titleTv.setLayoutParams(params1);
            final PlayerBean playerBean = mDataList.get(position);
            titleTv.setText(playerBean.getVideoname());
            likeTv.setText(playerBean.getLike());

            ImageLoaderUtil.getInstance().loadCircleImage(mContext, playerBean.getCover(), videoThumbnailIv);
            Drawable drawable;
            // The heart icon shows when the video is liked and the other icon when it is not; it
            // is drawn left of the like count with a 5px gap.
            if (playerBean.isIslike()) {
                drawable = mContext.getResources().getDrawable(R.mipmap.video_heart_icon);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.video_thumbnail_ic);
            }

            likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            likeTv.setCompoundDrawablePadding(5);
            // playerBean and position are captured at bind time, so the listener reports the
            // values from this row's last binding.
            thumbnailRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(playerBean, position);
                }
            });

            thumbnailRay.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogUtils.showAlertDialogChoose(mContext, mContext.getResources().getString(R.string.tip), "确定是否取消收藏？",
                            mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Only BUTTON_NEGATIVE starts the removal; any other button
                                    // just closes the dialog, because dismiss has already run.
                                    switch (which) {
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            onCollectionDeleteData(playerBean, position);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                    // Returning true consumes the long press so that a normal click is not
                    // delivered as well.
                    return true;
                }
            });
        }
    }

    /**
     * 取消收藏
     */
    private void onCollectionDeleteData(final PlayerBean playerBean, final int position) {

        // The loading indicator goes up before the request, and both the success and error paths
        // take it down; the disposable is handed to the fragment so the request is tied to it.
        baseListFragment.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .collectionVideoDelete(userId, playerBean.getCid())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object data) {
                        baseListFragment.hideLoading();
                        // On success the row at the captured position is removed locally with no
                        // reload; if the list is now empty and an empty-state layout exists, that
                        // layout switches to type 1.
                        remove(position);
                        baseListFragment.showMessage("取消收藏成功", 1);
                        if (mDataList.size() == 0 && mNullLayout != null) {
                            mNullLayout.setNullLayoutType(1);
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String code) {
                        baseListFragment.hideLoading();
                        // On failure the list stays as it was, and the message is shown with type
                        // 3, where success uses 1.
                        baseListFragment.showMessage("取消收藏失败", 3);
                    }
                });
        baseListFragment.addDisposable(disposable);
    }

}
