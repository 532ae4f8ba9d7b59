/*
 * Splits each touch gesture into a horizontal or vertical drag once it passes the touch slop, and
 * drives the view holder stored in its tag only for horizontal drags. Both onInterceptTouchEvent
 * and onTouchEvent reset state on ACTION_DOWN and classify on ACTION_MOVE through handleDrop,
 * because when no child takes the down event the later events arrive only at onTouchEvent. After a
 * horizontal drag is found, this layout intercepts the gesture, blocks ancestor interception and
 * disables the parent view. It then feeds the offset from the down point to the holder, which
 * opens or closes the tool view. A gesture never classified counts as a click on ACTION_UP.
 */
package com.zk.scrolldelete.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.zk.scrolldelete.viewholder.ScrollDeleteBaseViewHolder;

/**
 * Description: 根据触摸方向允许左右滑动,并拦截事件
 */
public class ScrollDeleteItemLayout extends RelativeLayout {

    /**
     * Read from the tag on every down event; while null, no drag is classified or forwarded.
     */
    private ScrollDeleteBaseViewHolder mViewHolder;
    private boolean allowScroll = true;

    private int mDownX;//触摸点x坐标
    private int mDownY;//触摸点y坐标
    /**
     * Stays -1 until handleDrop picks a direction, then stays fixed until the next ACTION_DOWN.
     */
    private int mCurtScrollType = -1;//当前滚动类型
    private static final int TYPE_SCROLL_X = 1;//X轴方向滑动
    private static final int TYPE_SCROLL_Y = 2;//Y轴方向滑动

    public ScrollDeleteItemLayout(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public ScrollDeleteItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    /**
     * Returned by onInterceptTouchEvent; once true, the child gets ACTION_CANCEL and later events
     * go to onTouchEvent.
     */
    boolean mCanIntercept = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, no state is tracked and RelativeLayout decides alone.
        if (!allowScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        // The superclass result is ignored; only mCanIntercept decides interception.
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                mCurtScrollType = -1;
                mCanIntercept = false;
                // The tag must be a ScrollDeleteBaseViewHolder or null, or this cast throws
                // ClassCastException.
                mViewHolder = (ScrollDeleteBaseViewHolder) getTag();
                break;
            case MotionEvent.ACTION_MOVE:
                handleDrop(ev);
                break;

            default:
                break;
        }
        return mCanIntercept;
    }

    /**
     * 判别触摸方向,并拦截事件
     */
    private void handleDrop(MotionEvent ev) {
        // Runs only while the direction is undecided. For example, with slop 8, down at x=100 and
        // a move to x=85 with no y change: dx=-15, |dx|>8 and |dx|>|dy|, so a closed row becomes a
        // horizontal drag. An open row accepts only a rightward drag. Otherwise the gesture locks
        // to vertical once |dy| passes slop, so a later horizontal motion in that gesture is
        // ignored.
        if (mCurtScrollType == -1 && mViewHolder != null) {
            int moveX = (int) ev.getX();
            int moveY = (int) ev.getY();
            int dx = moveX - mDownX;
            int dy = moveY - mDownY;
            int mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dx < 0 && !mViewHolder.isOpenTool() && Math.abs(dx) > mScaledTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mCurtScrollType = TYPE_SCROLL_X;
                mCanIntercept = true;
                // Keeps ancestors from taking the gesture for their own scrolling; onTouchEvent
                // enables the parent again on up and cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                ((View) getParent()).setEnabled(false);
            } else if (dx > 0 && mViewHolder.isOpenTool() && Math.abs(dx) > mScaledTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mCurtScrollType = TYPE_SCROLL_X;
                mCanIntercept = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                ((View) getParent()).setEnabled(false);
            } else if (Math.abs(dy) > mScaledTouchSlop) {
                mCurtScrollType = TYPE_SCROLL_Y;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowScroll) {
            return super.onTouchEvent(event);
        }
        // The offset is always measured from the down point, not from the last move; the holder
        // clamps it. Up or cancel passes true so the holder animates to the end position.
        if (mCurtScrollType == TYPE_SCROLL_X && mViewHolder != null) {
            if (!mViewHolder.isOpenTool()) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    mViewHolder.startOpenScroll((int) (event.getX() - mDownX), true);
                } else {
                    mViewHolder.startOpenScroll((int) (event.getX() - mDownX), false);
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    mViewHolder.startCloseScroll((int) (event.getX() - mDownX), true);
                } else {
                    mViewHolder.startCloseScroll((int) (event.getX() - mDownX), false);
                }
            }
        }
        // Repeats the down and move handling for gestures that no child consumed, since
        // onInterceptTouchEvent is then not called.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                mCurtScrollType = -1;
                mCanIntercept = false;
                mViewHolder = (ScrollDeleteBaseViewHolder) getTag();
                break;
            case MotionEvent.ACTION_MOVE:
                handleDrop(event);
                break;
            case MotionEvent.ACTION_UP:
                // Only a gesture that was never classified as a drag becomes a click.
                if (mCurtScrollType == -1) {
                    performClick();
                }
                ((View) getParent()).setEnabled(true);
                break;
            default:
                ((View) getParent()).setEnabled(true);
                break;
        }
        // Consumes every event so the rest of the gesture keeps coming here.
        return true;
    }

}
