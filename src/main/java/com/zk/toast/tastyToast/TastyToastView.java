package com.zk.toast.tastyToast;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 提示图标：一个彩色圆，startAnim 时由小变大
 */
public class TastyToastView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1, so the full circle shows until startAnim runs.
     */
    private float fraction = 1f;

    public TastyToastView(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        paint.setColor(color);
    }

    public void startAnim() {
        // The radius grows from 0 to full over 500 ms. Each call starts its own animator.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 100x60 view with fraction 0.5 gives a radius of 15.
        float r = Math.min(getWidth(), getHeight()) / 2f * fraction;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
