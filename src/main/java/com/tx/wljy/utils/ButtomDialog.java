package com.tx.wljy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tx.wljy.R;

public class ButtomDialog extends Dialog {

    /**
     * 上下文对象
     */
    private Context mContext;

    public ButtomDialog(Context context) {
        this(context, R.style.ActionSheetDialog);
        mContext = context;
        init(context);
    }

    public ButtomDialog(Context context, int theme) {
        super(context, theme == 0 ? R.style.ActionSheetDialog : theme);
        init(context);
    }

    private void init(Context context) {
        Window dialogWindow = getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        this.setCancelable(true); // 点击Back键，对话框消失
        this.setCanceledOnTouchOutside(true); // 点击了dialog边界外，dialog消失
    }
}
