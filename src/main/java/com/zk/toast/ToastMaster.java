/*
 * Static helpers that show three kinds of toasts: plain system toasts, styled toasts with an
 * animated icon view chosen by a style constant, and toasts built through SystemToast, centered,
 * with an optional icon. All of them share the single static mToast. Each show method first
 * cancels the last toast; then, if the message is non-null, it builds a new toast, stores it in
 * mToast and shows it, so a new toast replaces the previous one. When extra args are given, the
 * message is built with String.format on response.toString(); otherwise response.toString() is
 * used as is.
 */
package com.zk.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.hx.frame.R;
import com.zk.toast.tastyToast.ConfusingToastView;
import com.zk.toast.tastyToast.DefaultToastView;
import com.zk.toast.tastyToast.ErrorToastView;
import com.zk.toast.tastyToast.InfoToastView;
import com.zk.toast.tastyToast.SuccessToastView;
import com.zk.toast.tastyToast.WarningToastView;
import com.zk.toast.universalToast.SystemToast;

/**
 *
 * 消息提示的工具类
 */

public class ToastMaster {

    //toast成功类型
    public final static int SUCCESS = 1;
    //toast警告类型
    public final static int WARNING = 2;
    //toast异常类型
    public final static int ERROR = 3;
    //toast信息类型
    public final static int INFO = 4;
    //toast默认提示
    public final static int DEFAULT = 5;
    //toast困惑类型
    public final static int CONFUSING = 6;


    /**
     * The last toast created by any method here; cancelToast reads it, and every show method
     * overwrites it.
     */
    private static Toast mToast;


    /**
     * 展示短提示
     */
    public static void showShortToast(Context context, Object response, Object... args) {
        // The cancel comes before the null check, so a call with a null response still dismisses
        // the current toast.
        cancelToast();
        if (response == null) {
            return;
        }
        // E.g. response "Saved %d items" with args {3} gives "Saved 3 items"; with no args, any %
        // in the text is shown as is rather than formatted.
        mToast = Toast.makeText(context, args == null || args.length == 0 ? response.toString() : String.format(response.toString(), args), Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 展示长提示
     */
    public static void showLongToast(Context context, Object response, Object... args) {
        cancelToast();
        if (response == null) {
            return;
        }
        mToast = Toast.makeText(context, args == null || args.length == 0 ? response.toString() : String.format(response.toString(), args), Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * 展示成功提示
     */
    public static void showTastySuccessToast(Context context, Object response, Object... args) {
        // The four wrappers below fix the style to SUCCESS or ERROR and the length to short or
        // long.
        showTastyToast(context, response, SUCCESS, Toast.LENGTH_SHORT, args);
    }

    /**
     * 展示长成功提示
     */
    public static void showTastySuccessToastL(Context context, Object response, Object... args) {
        showTastyToast(context, response, SUCCESS, Toast.LENGTH_LONG, args);
    }

    /**
     * 展示错误提示
     */
    public static void showTastyERRORToast(Context context, Object response, Object... args) {
        showTastyToast(context, response, ERROR, Toast.LENGTH_SHORT, args);
    }

    /**
     * 展示长错误提示
     */
    public static void showTastyERRORToastL(Context context, Object response, Object... args) {
        showTastyToast(context, response, ERROR, Toast.LENGTH_LONG, args);
    }


    /**
     * 封装好了的toast
     */
    public static void showTastyToast(Context context, Object response, int style, int length, Object... args) {
        cancelToast();
        if (response == null) {
            return;
        }
        mToast = new Toast(context);
        // Same formatting rule as the plain toasts.
        String responseStr = args == null || args.length == 0 ? response.toString() : String.format(response.toString(), args);
        TextView message = null;
        View view = null;
        ConfusingToastView confusingView = null;
        DefaultToastView defaultView = null;
        InfoToastView infoView = null;
        ErrorToastView errorView = null;
        SuccessToastView successView = null;
        // Each case inflates its own layout, fills the shared toastMessage text view, sets a style
        // background with white text, and starts that style's icon animation.
        switch (style) {
            case SUCCESS:
                view = LayoutInflater.from(context).inflate(R.layout.success_toast_layout, null, false);

                message = ((TextView) view.findViewById(R.id.toastMessage));
                message.setText(responseStr);
                successView = ((SuccessToastView) view.findViewById(R.id.successView));
                successView.startAnim();
                message.setBackgroundResource(R.drawable.success_toast);
                message.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case WARNING:
                view = LayoutInflater.from(context).inflate(R.layout.warning_toast_layout, null, false);

                message = ((TextView) view.findViewById(R.id.toastMessage));
                message.setText(responseStr);
                final WarningToastView warningView = ((WarningToastView) view.findViewById(R.id.warningView));

                // The spring starts at 1.8, and the listener turns its value into the warning
                // icon's scale.
                final Spring spring = SpringSystem.create().createSpring();
                spring.setCurrentValue(1.8);

                // Tension 40, friction 5, in the library's SpringConfig order.
                spring.setSpringConfig(new SpringConfig(40, 5));
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float value = (float) spring.getCurrentValue();
                        // At the start value 1.8 the scale is 0.9 - 0.9 = 0, and at the end value
                        // 0.4 it is 0.9 - 0.2 = 0.7, so the icon grows from nothing to 70% size.
                        float scale = 0.9f - (value * 0.5f);
                        warningView.setScaleX(scale);
                        warningView.setScaleY(scale);
                    }
                });

                // The spring rests at 1.8 (scale 0) until this thread sets the end value after a
                // 500 ms delay, which starts the motion; if the sleep is interrupted, the end
                // value is still set at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {

                        }
                        spring.setEndValue(0.4f);
                    }
                }).start();


                message.setBackgroundResource(R.drawable.warning_toast);
                message.setTextColor(Color.parseColor("#FFFFFF"));
                mToast.setView(view);
                break;

            case ERROR:
                view = LayoutInflater.from(context).inflate(R.layout.error_toast_layout, null, false);

                message = ((TextView) view.findViewById(R.id.toastMessage));
                message.setText(responseStr);
                errorView = ((ErrorToastView) view.findViewById(R.id.errorView));
                errorView.startAnim();
                message.setBackgroundResource(R.drawable.error_toast);
                message.setTextColor(Color.parseColor("#FFFFFF"));
                mToast.setView(view);
                break;
            case INFO:
                view = LayoutInflater.from(context).inflate(R.layout.info_toast_layout, null, false);

                message = ((TextView) view.findViewById(R.id.toastMessage));
                message.setText(responseStr);
                infoView = ((InfoToastView) view.findViewById(R.id.infoView));
                infoView.startAnim();

                message.setBackgroundResource(R.drawable.info_toast);
                message.setTextColor(Color.parseColor("#FFFFFF"));
                mToast.setView(view);
                break;
            case DEFAULT:

                view = LayoutInflater.from(context).inflate(R.layout.default_toast_layout, null, false);

                message = ((TextView) view.findViewById(R.id.toastMessage));
                message.setText(responseStr);
                defaultView = ((DefaultToastView) view.findViewById(R.id.defaultView));
                defaultView.startAnim();
                message.setBackgroundResource(R.drawable.default_toast);
                message.setTextColor(Color.parseColor("#FFFFFF"));
                mToast.setView(view);
                break;
            case CONFUSING:
                view = LayoutInflater.from(context).inflate(R.layout.confusing_toast_layout, null, false);

                message = ((TextView) view.findViewById(R.id.toastMessage));
                message.setText(responseStr);
                confusingView = ((ConfusingToastView) view.findViewById(R.id.confusingView));
                confusingView.startAnim();
                message.setBackgroundResource(R.drawable.confusing_toast);
                message.setTextColor(Color.parseColor("#FFFFFF"));
                mToast.setView(view);
                break;
        }

        // view was assigned in every matched case, and the SUCCESS case relies on this line
        // because it does not set the view itself.
        mToast.setView(view);
        // length is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as every wrapper in
        // this class passes.
        mToast.setDuration(length);
        mToast.show();
    }


    /**
     * 展示提示  非长
     */
    public static void showUniversalToast(Context context, String msg, int... style) {
        // These two wrappers fix the length to short or long and pass the style through.
        showUniversalToast(context, Toast.LENGTH_SHORT, msg, style);
    }

    /**
     * 展示提示  长
     */
    public static void showUniversalToastL(Context context, String msg, int... style) {
        showUniversalToast(context, Toast.LENGTH_LONG, msg, style);
    }


    /**
     * 展示提示
     *
     * @param style style：
     *              1   带完成图标
     *              2   带错误图标
     *              3   带清除图标
     *              不填或其他  无图标
     */
    public static void showUniversalToast(Context context, int length, String msg, int... style) {
        cancelToast();
        if (msg == null) {
            return;
        }
        // Only the first style value is read; e.g. style {2, 1} shows the error icon and ignores
        // the 1.
        if (style != null && style.length > 0) {
            switch (style[0]) {
                case 1:
                    mToast = SystemToast.makeText(context, msg, length, 0).setGravity(Gravity.CENTER, 0, 0).setIcon(R.mipmap.ic_done_white_24dp).getToast();
                    break;
                case 2:
                    mToast = SystemToast.makeText(context, msg, length, 0).setGravity(Gravity.CENTER, 0, 0).setIcon(R.mipmap.ic_error_outline_white_24dp).getToast();
                    break;
                case 3:
                    mToast = SystemToast.makeText(context, msg, length, 0).setGravity(Gravity.CENTER, 0, 0).setIcon(R.mipmap.ic_clear_white_24dp).getToast();
                    break;
                default:
                    // Any other style value gives the same icon-less centered toast as passing no
                    // style.
                    mToast = SystemToast.makeText(context, msg, length, 0).setGravity(Gravity.CENTER, 0, 0).getToast();
                    break;

            }
        } else {
            mToast = SystemToast.makeText(context, msg, length, 0).setGravity(Gravity.CENTER, 0, 0).getToast();
        }
        // The duration is set again on the toast that SystemToast returns, using the same length.
        mToast.setDuration(length);
        mToast.show();
    }


    /**
     * 关掉最后显示的toast
     */
    public static void cancelToast() {
        // mToast is null until the first toast is shown, so the first call does nothing.
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
