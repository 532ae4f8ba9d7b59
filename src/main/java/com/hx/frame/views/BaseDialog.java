/*
 * Bottom-sheet style dialog base: it inflates the subclass layout, sizes the window to full width
 * and wrap-content height, then calls the subclass initView hook.
 */
package com.hx.frame.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hx.frame.R;

public abstract class BaseDialog extends Dialog {

    public Context mContext;
    public View contentView;


    public BaseDialog(Context context) {
        this(context, R.style.ActionSheetDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        // A themeResId of 0 falls back to ActionSheetDialog.
        super(context, themeResId==0? R.style.ActionSheetDialog:themeResId);
        // getLayoutId and initView run inside this constructor, before any subclass field
        // initializers, so they must not depend on subclass fields.
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
