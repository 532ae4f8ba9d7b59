/*
 * Base for popups that dim the host activity while shown. The constructor inflates getLayoutId's
 * layout, then calls initWidthHeight, initBg, initAnimStyle and initView in that order, before
 * subclass fields are initialized. showAsDropDown and both show methods lower the activity window
 * alpha. onDismiss, registered on the popup itself, restores the alpha to 1.0 and then notifies
 * customDismissListener.
 */
package com.hx.frame.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * description：PopupWindow抽象类
 * <p>
 * <p>2、对外提供修改背景透明度的方法  setWindowBackground(float alpha)</p>
 */
public abstract class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * activity owns the window whose alpha setWindowBackground changes; mContext holds the same
     * object.
     */
    public Activity activity;
    public Context mContext;
    public View contentView;
    public CustomDismissListener customDismissListener;
    public SelectListener selectListener;

    public BasePopupWindow(Activity context) {
        super(context);
        this.activity = context;
        this.mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup is its own dismiss listener; replacing it through setOnDismissListener would
        // leave the activity dimmed after closing.
        setOnDismissListener(this);
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);

        initWidthHeight();
        initBg();
        initAnimStyle();
        initView();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setCustomDismissListener(CustomDismissListener customDismissListener) {
        this.customDismissListener = customDismissListener;
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Dims to alpha 0.5 once the popup is showing.
        setWindowBackground(0.5f);
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether by outside touch or dismiss(), so the dim is undone
        // each time.
        setWindowBackground(1.0f);
        if (customDismissListener != null) {
            customDismissListener.onDismiss();
        }
    }

    /**
     * description：设置窗口背景透明度
     *
     * @param alpha 范围0-1
     */
    public void setWindowBackground(float alpha) {
        // Alpha applies to the whole activity window, so everything behind the popup fades; 0 is
        // fully transparent and 1 is opaque.
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * 设置Popupwindows弹出时的动画
     */
    public void initAnimStyle() {

    }

    /**
     * @return 内容布局资源id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 为控件设置点击事件
     * 初始化Popupwindow
     */

    protected abstract void initView();

    /**
     * 设置Popupwindows的宽高
     */
    protected abstract void initWidthHeight();

    /**
     * 设置Popupwindows的弹出和灰色背景
     */
    protected abstract void initBg();

    /**
     * 弹窗依附的锚点view 作为默认显示的位置
     *
     * @param v
     */
    public void show(View v) {
        int res[] = new int[2];
        v.getLocationOnScreen(res);
        // Shows at the bottom of the window that v belongs to, with zero offsets; v only supplies
        // that window.
        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f);
    }

    /**
     * 按指定方位显示
     *
     * @param v       弹窗依附的view
     * @param gravity 方位
     */
    public void show(View v, int gravity, float colorValue) {
        int res[] = new int[2];
        v.getLocationOnScreen(res);
        this.showAtLocation(v, gravity, 0, 0);
        // colorValue is the alpha applied, e.g. 0.5f halves the window's opacity.
        setWindowBackground(colorValue);
    }

    /**
     * Callback for subclasses to report a chosen item position.
     */
    public interface SelectListener {
        void onSelect(int position);
    }

    public interface CustomDismissListener {
        void onDismiss();
    }

}
