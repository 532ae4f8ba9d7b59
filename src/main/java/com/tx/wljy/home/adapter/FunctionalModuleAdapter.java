/*
 * Shows a caller-supplied list of function modules as tiles, each with an icon and a name, and
 * reports taps by position to an optional listener. The adapter keeps the list reference given to
 * the constructor and reads it for the count and for every bind. The tile height is derived from
 * the screen width on each bind.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hx.frame.bean.FunctionalModuleBean;
import com.hx.frame.utils.DensityUtil;
import com.tx.wljy.R;

import java.util.List;

public class FunctionalModuleAdapter extends RecyclerView.Adapter<FunctionalModuleAdapter.SelectedPicViewHolder> {

    private List<FunctionalModuleBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Optional. It stays null until setOnItemClickListener is called, and clicks check it before
     * use.
     */
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public FunctionalModuleAdapter(Context mContext, List<FunctionalModuleBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so no layout params are built from the RecyclerView at this
        // point.
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.function_modules_item, null, false));
    }

    @Override
    public void onBindViewHolder(final SelectedPicViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero tiles.
        if (mData == null || mData.size() < 0) {
            return 0;
        } else {
            return mData.size();
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image_iv)
        ImageView imageIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position){
            ViewGroup.LayoutParams layoutParams = viewLay.getLayoutParams();
            // Resizing is skipped when the container has no layout params to change.
            if (layoutParams != null){
                // The multiplication runs before the divisions, which limits integer truncation.
                // For example, a width of 1080 gives 1080*500/1080/2 = 250, and a width of 720
                // gives 360000/1080 = 333, then 166.
                layoutParams.height = DensityUtil.getScreenWidth(mContext) * 500 / 1080 / 2;
                viewLay.setLayoutParams(layoutParams);
            }
            FunctionalModuleBean bean = mData.get(position);
            nameTv.setText(bean.getName());
            // getIndex is used directly as a drawable resource id for the icon's background.
            imageIv.setBackgroundResource(bean.getIndex());
            // The tap reports the position captured at bind time, and does nothing when no
            // listener is set.
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}
