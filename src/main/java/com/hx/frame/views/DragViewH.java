/*
 * Horizontal three-page carousel that expects three children, placed one width apart so that
 * scrollX 0 shows the middle one. Interception claims a gesture once it is clearly horizontal, and
 * onTouchEvent scrolls with the finger. On release the view either snaps back through the Scroller
 * or animates a full width to a neighbour. After that animation, the edge child moves to the far
 * side and scrollX resets to 0, so pages rotate endlessly while currentChild cycles through 0, 1
 * and 2.
 */
package com.hx.frame.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class DragViewH extends FrameLayout {
    /**
     * 页面切换动画执行时间(ms)
     */
    private static final int ANIM_PAGE_DURATION = 300;
    /**
     * LEFT means the finger moves left (dx < 0), toward the next page; RIGHT means dx > 0, toward
     * the previous one. mCurrentDragType stays -1 until a direction is chosen and is reset on each
     * down and after each release.
     */
    private static final int DRAG_TYPE_LEFT = 1;
    private static final int DRAG_TYPE_RIGHT = 2;
    /**
     * 当前拖动的方向
     */
    private int mCurrentDragType = -1;

    private static final int TYPE_HOR = 1;
    private static final int TYPE_V = 2;
    /**
     * 当前拖动的类型 水平还是垂直
     */
    private int mCurrentType = -1;

    /**
     * Down position of the current gesture; every move and release distance is measured from it.
     */
    private float mStartX, mStartY;

    private Scroller mScroller = null;
    /**
     * 动画对象
     */
    private Animator mAnimator = null;

    float canTouchWidth;
    float screenWidth;

    /**
     * 当前view，0,1,2
     */
    private int currentChild = 1;

    public DragViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    /**
     * currentChild is a cyclic counter of switches, not a child index: starting at 1, three
     * next-page switches give 2, 0, 1.
     */
    public int getCurrentChild() {
        return currentChild;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width means new child positions, and the scroll resets to show the middle child.
        layoutChild(0);
    }

    private void layoutChild(int scroll_x) {
        // getChildAt returns null past the child count, so fewer than three children fails here; a
        // width of 1080 gives lefts of -1080, 0 and 1080.
        for (int i = 0; i < 3; i++) {
            View mView = getChildAt(i);
            measureAndPositionChild(mView, getWidth() * (i - 1), 0);
        }
        if (scroll_x == 0) {
            scrollTo(scroll_x, getScrollY());
        }
    }

    /**
     * 对一个View放置位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // FrameLayout's own placement is overwritten by the side-by-side placement below.
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < 3; i++) {
            View mView = getChildAt(i);
            measureAndPositionChild(mView, getWidth() * (i - 1), 0);
        }
    }

    private void measureAndPositionChild(View child, int x, int y) {
        // Width comes from the measured size; height always fills this view.
        child.layout(x, y, x + child.getMeasuredWidth(), y + getHeight());
    }

    /**
     * canScroll_LR false blocks rightward drags (previous page); canScroll_RL false blocks
     * leftward drags (next page).
     */
    boolean canScroll_LR = true;
    boolean canScroll_RL = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int currentDragType = -1;
        float downX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentDragType = -1;
                mStartX = ev.getX();
                mStartY = ev.getY();
                mCurrentType = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float x1 = ev.getX();
                float y1 = ev.getY();
                if (mCurrentType == -1) {
                    // The axis is decided once per gesture: movement must pass touch slop and
                    // exceed the other axis. With a slop of 24, dx 30 and dy 10 make the gesture
                    // horizontal and RIGHT. The two tests can never both hold.
                    if (Math.abs(x1 - mStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && Math.abs(x1 - mStartX) > Math.abs(y1 - mStartY)) {
                        mCurrentType = TYPE_HOR;
                        mCurrentDragType = currentDragType = (x1 - mStartX) > 0 ? DRAG_TYPE_RIGHT : DRAG_TYPE_LEFT;
                        // Stops ancestors from intercepting the rest of this gesture.
                        requestDisallowInterceptTouchEvent(true);
                    }
                    if (Math.abs(y1 - mStartY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && Math.abs(y1 - mStartY) > Math.abs(x1 - mStartX)) {
                        mCurrentType = TYPE_V;
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mCurrentType == TYPE_HOR) {
                    return true;
                }
                break;
        }
        // A blocked direction lets the children keep the gesture.
        if (!canScroll_LR && mCurrentDragType == DRAG_TYPE_RIGHT) {
            return false;
        }
        if (!canScroll_RL && mCurrentDragType == DRAG_TYPE_LEFT) {
            return false;
        }
        return mCurrentType == TYPE_HOR;
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    private AnimationEndListener mAnimationEndListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        // While a page-switch animation runs, every event is swallowed.
        if (mAnimator != null && mAnimator.isRunning()) {
            return true;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mCurrentDragType = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = event.getX();
                System.out.println("x=" + x2);
                // If the gesture began on this view, the direction comes from the first move's
                // sign; if it was intercepted, the direction set during interception is kept.
                if (mCurrentDragType == -1) {
                    mCurrentDragType = (x2 - mStartX) > 0 ? DRAG_TYPE_RIGHT : DRAG_TYPE_LEFT;
                }
                if (mCurrentDragType != -1) {
                    // Offsets against the locked direction clamp to 0: a LEFT drag whose finger
                    // ends 20 px right of the start stays at scrollX 0.
                    int x2_start = (int) (x2 - mStartX);
                    if (mCurrentDragType == DRAG_TYPE_LEFT) {
                        if (x2_start > 0) {
                            x2_start = 0;
                        }
                    } else if (mCurrentDragType == DRAG_TYPE_RIGHT) {
                        if (x2_start < 0) {
                            x2_start = 0;
                        }
                    }
                    // Negated so the content follows the finger: a 100 px leftward drag gives
                    // scrollX 100, revealing the next child.
                    scrollTo(-x2_start, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                int dx = (int) (event.getX() - mStartX);
                if (mCurrentDragType == DRAG_TYPE_LEFT && dx < 0) {
                    // The switch threshold is an eighth of the width: at 1080 px, a 200 px
                    // leftward release goes to the next page, while 100 px snaps back in 200 ms.
                    if (Math.abs(dx) > getWidth() / 8) {
                        showNextView();
                    } else {
                        smoothScrollTo(0, 200);
                    }
                } else if (mCurrentDragType == DRAG_TYPE_RIGHT && dx > getWidth() / 8) {
                    showPreView();
                } else {
                    smoothScrollTo(0, 200);
                }
                mCurrentDragType = -1;
                break;
        }
        // Events in a blocked direction are reported as not consumed.
        if (!canScroll_LR && mCurrentDragType == DRAG_TYPE_RIGHT) {
            return false;
        }
        if (!canScroll_RL && mCurrentDragType == DRAG_TYPE_LEFT) {
            return false;
        }
        // Returns true only for gestures that interception classified as horizontal.
        if (mCurrentType == TYPE_HOR) {
            result = true;
        }

        return result;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    private void smoothScrollTo(int destX, int dur) {
        // Any running scroll is cut off, so the new one starts from the current scrollX.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        int scrollX = getScrollX();
        mScroller.startScroll(scrollX, 0, destX - scrollX, 0, dur);
        invalidate();
    }

    /**
     * 展示前一个view
     */
    public void showPreView() {
        // Animates scrollX to -width, bringing the left child into view; on completion
        // currentChild wraps from 0 to 2.
        mAnimator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), -getWidth());
        mAnimator.setDuration(ANIM_PAGE_DURATION);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentChild--;
                if (currentChild < 0) {
                    currentChild = 2;
                }
                View childAt = getChildAt(getChildCount() - 1);
                // Moving the last child to the front makes the page now shown the middle child,
                // and layoutChild then resets scrollX to 0 without a visible jump. The InLayout
                // calls skip per-call layout requests; a single requestLayout follows.
                removeViewInLayout(childAt);
                addViewInLayout(childAt, 0, childAt.getLayoutParams(), false);
                layoutChild(0);
                requestLayout();
                notifyChanged();
            }
        });
        mAnimator.start();
    }

    /**
     * 显示下一个view
     */
    public void showNextView() {
        // Mirrors showPreView: scrolls to +width, then moves the first child to the end and wraps
        // currentChild from 2 to 0.
        mAnimator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), getWidth());
        mAnimator.setDuration(ANIM_PAGE_DURATION);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentChild++;
                if (currentChild > 2) {
                    currentChild = 0;
                }
                View childAt = getChildAt(0);
                removeViewInLayout(childAt);
                addViewInLayout(childAt, -1, childAt.getLayoutParams(), false);
                layoutChild(0);
                requestLayout();
                notifyChanged();
            }
        });
        mAnimator.start();
    }

    /**
     * 界面切换完成通知
     */
    public void notifyChanged() {
        // Called only after a completed switch, never after a snap-back.
        if (mAnimationEndListener != null) {
            mAnimationEndListener.onAnimationEnd();
        }
    }

    /**
     * 设置界面切换完成的监听事件
     *
     * @param listener
     */
    public void setonAnimationEndListener(AnimationEndListener listener) {
        // Holds a single listener; a later call replaces it.
        mAnimationEndListener = listener;
    }

    public void setCanScroll_LR(boolean canScroll_LR) {
        this.canScroll_LR = canScroll_LR;
    }

    public void setCanScroll_RL(boolean canScroll_RL) {
        this.canScroll_RL = canScroll_RL;
    }

}
