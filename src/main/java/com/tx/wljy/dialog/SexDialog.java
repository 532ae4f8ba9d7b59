/*
 * Shows a full-width gender chooser whose rows ButterKnife wires up in onCreate. Choosing male or
 * female dismisses the dialog and then reports true or false to the listener, if one is set.
 * Cancel and the empty area only dismiss. The listener can be set through setSelectSexListener or
 * the public field at any time before a choice is made.
 */
package com.tx.wljy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tx.wljy.R;

/**
 * 自定义模态对话框（选择性别）
 */

public class SexDialog extends Dialog {

    private Context mContext;
    private Fragment fragment;
    private Handler handler = new Handler();

    public SelectSexListener selectSexListener;

    public SexDialog(Context context) {
        this(context, 0);
    }

    public SexDialog(Context context, int type) {
        super(context, R.style.ChoosePhotoDialogStyle);
        this.mContext = context;
    }

    /**
     * Uses the fragment's activity as the dialog context, so the fragment must be attached when
     * this runs.
     */
    public SexDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);

        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this);
    }

    /**
     * 男
     */
    @OnClick(R.id.layout1)
    public void layout1() {
        dismiss();
        // With no listener set, the choice only closes the dialog.
        if (selectSexListener != null) {
            selectSexListener.onSelect(true);
        }
    }

    /**
     * 女
     */
    @OnClick(R.id.layout2)
    public void layout2() {
        dismiss();
        if (selectSexListener != null) {
            selectSexListener.onSelect(false);
        }
    }

    /**
     * 取消
     */
    @Override
    @OnClick(R.id.layout3)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.nullView)
    public void nullView() {
        dismiss();
    }

    public void setSelectSexListener(SelectSexListener selectSexListener) {
        this.selectSexListener = selectSexListener;
    }

    public interface SelectSexListener {
        /**
         * isMan is true from layout1 and false from layout2.
         */
        void onSelect(boolean isMan);
    }

}
