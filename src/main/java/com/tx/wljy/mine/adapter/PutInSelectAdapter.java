/*
 * Shows a fixed array of labels as checkbox rows and allows one to be selected. The selection
 * lives in a single index shared by all rows: a tap stores the row's position, tells the listener,
 * and redraws every row so that only that row appears checked. type is fixed at construction and
 * only chooses the text colour. onReset clears the selection.
 */
package com.tx.wljy.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tx.wljy.R;

/**
 * 入驻类型
 */
public class PutInSelectAdapter extends RecyclerView.Adapter<PutInSelectAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private String[] mData;
    /**
     * -1 means nothing is selected; otherwise it is the position of the checked row.
     */
    private int index = -1;
    /**
     * Types 1 and 2 use one text colour; every other value uses the other colour.
     */
    private int type = 0;
    public PutInSelectAdapter(Context context, String[] _data, int _type) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = _data;
        type = _type;
        notifyDataSetChanged();
    }

    private OnItemRemoveClick onItemRemoveClick;

    public void setOnItemRemoveClick(OnItemRemoveClick onItemRemoveClick) {
        this.onItemRemoveClick = onItemRemoveClick;
    }

    @Override
    public PutInSelectAdapter.SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.put_in_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PutInSelectAdapter.SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.length;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {

        private CheckBox selectCb;
        private LinearLayout viewLay;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            selectCb = (CheckBox) itemView.findViewById(R.id.select_cb);
            viewLay = (LinearLayout) itemView.findViewById(R.id.view_lay);
        }

        public void bind(final int position) {
            selectCb.setText(mData[position]);

            if(type == 1 || type == 2){
                selectCb.setTextColor(Color.parseColor("#1C86EE"));
            }else{
                selectCb.setTextColor(Color.parseColor("#008B8B"));
            }

            // Each row sets its checked state explicitly, because a recycled checkbox would
            // otherwise keep the state it had for the last row shown. The result is checked only
            // when index equals this position, so with index -1 every row is cleared.
            if (index < 0) {
                selectCb.setChecked(false);
            } else if(index == position){
                selectCb.setChecked(true);
            }else{
                selectCb.setChecked(false);
            }

            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an already selected row keeps it selected rather than toggling it
                    // off. The listener gets the position and its label, for example 2 and
                    // mData[2].
                    index = position;
                    if (onItemRemoveClick != null) {
                        onItemRemoveClick.onItemSelectPosition(position, mData[position]);
                    }
                    // Redrawing every row is what unchecks the previously selected one.
                    notifyDataSetChanged();
                }
            });

        }
    }

    public void onReset() {
        // Redrawn rows then all show unchecked. The listener is not called.
        index = -1;
        notifyDataSetChanged();
    }

    public interface OnItemRemoveClick {
        void onItemSelectPosition(int index, String name);
    }
}
