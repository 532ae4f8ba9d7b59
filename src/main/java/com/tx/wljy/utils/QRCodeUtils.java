package com.tx.wljy.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hx.frame.utils.DensityUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 二维码名片
 */
public class QRCodeUtils {

    /** 弹出名片：标题、名字和内容的二维码 */
    public static void showAlertDialog(Context context, String title, String name, String content) {
        // 200dp in pixels, used for both the bitmap and the ImageView, so the code is drawn
        // without scaling.
        int size = DensityUtil.Dp2Px(context, 200);
        Bitmap qrCode = CodeCreator.createQRCode(content, size, size, null);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView nameTv = new TextView(context);
        nameTv.setText(name);
        ImageView codeIv = new ImageView(context);
        codeIv.setImageBitmap(qrCode);
        layout.addView(nameTv);
        layout.addView(codeIv, new LinearLayout.LayoutParams(size, size));
        // The dialog is shown at once and not returned, so callers cannot dismiss it from code.
        new AlertDialog.Builder(context).setTitle(title).setView(layout).show();
    }
}
