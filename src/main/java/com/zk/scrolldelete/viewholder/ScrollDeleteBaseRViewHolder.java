/*
 * Lays out an item's content view and tool view inside a ScrollDeleteItemLayout and slides the
 * tool view in from the right by shifting the margins of both views. Open state lives in a
 * ScrollDeleteHelper shared by the holders as an open model plus the open holder, so opening one
 * row first animates the recorded open row closed. buildUI registers the holder as the layout's
 * tag so drags reach it, and restores the open or closed position from whether its model equals
 * the open model. While the finger moves, startOpenScroll and startCloseScroll set margins
 * directly; on up or cancel they hand off to the open or close animation.
 */
package com.zk.scrolldelete.viewholder;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hx.frame.R;
import com.hx.frame.base.BaseRViewHolder;
import com.zk.scrolldelete.ScrollDeleteHelper;
import com.zk.scrolldelete.view.ScrollDeleteItemLayout;

public abstract class ScrollDeleteBaseRViewHolder<T> extends BaseRViewHolder implements ScrollDeleteBaseViewHolder {

    /**
     * Position from the last buildUI call.
     */
    public int mPosition;
    /**
     * Equality with the helper's open model decides whether this row shows its tool view.
     */
    private T mModel;
    public ScrollDeleteItemLayout mSdLayout;
    public View mContentView;
    /**
     * Sits to the right of the content and is GONE while closed.
     */
    View mToolView;
    /**
     * Shared by the holders, so it records the open row for the whole list.
     */
    private ScrollDeleteHelper helper;

    public Object getOpenModel() {
        return helper.getOpenModel();
    }

    public void setOpenModel(T openModel) {
        helper.setOpenModel(openModel);
    }

    public ScrollDeleteBaseRViewHolder getOpenViewHolder() {
        return helper.getOpenViewHolder();
    }

    public void setOpenViewHolder(ScrollDeleteBaseRViewHolder openViewHolder) {
        helper.setOpenViewHolder(openViewHolder);
    }

    public ScrollDeleteBaseRViewHolder(View rootView, ScrollDeleteHelper helper) {
        super(rootView);
        this.helper = helper;
        // The item layout must contain the ids sdLayout, contentLayout and toolLayout.
        mSdLayout = rootView.findViewById(R.id.sdLayout);
        mContentView = rootView.findViewById(R.id.contentLayout);
        mToolView = rootView.findViewById(R.id.toolLayout);
        ButterKnife.bind(this, rootView);
    }

    public abstract T getModel();


    @Override
    public void buildUI(final int position) {
        super.buildUI(position);
        this.mPosition = position;
        mModel = getModel();
        mSdLayout.setAllowScroll(true);
        // Lets ScrollDeleteItemLayout fetch this holder on each down event.
        mSdLayout.setTag(this);
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        RelativeLayout.LayoutParams toolLayoutParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
        // Runs once at the next draw so the tool view gets the content's measured height.
        // Returning false cancels that frame so the new height is laid out first.
        mContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mContentView.getViewTreeObserver().isAlive()) {
                    mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                toolLayoutParams.height = mContentView.getMeasuredHeight();
                mToolView.requestLayout();
                return false;
            }
        });
        // A rebound open model is shown already open, with no animation, and this holder is
        // recorded as the open one.
        if (isOpenTool()) {
            setOpenViewHolder(this);
            // An UNSPECIFIED measure gives the tool view's natural width. For example, tool 200
            // and content 1080 give content margins -200/200 and a tool left margin of 880.
            mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mToolView.setVisibility(View.VISIBLE);
            contentLayoutParams.leftMargin = -mToolView.getMeasuredWidth();
            contentLayoutParams.rightMargin = mToolView.getMeasuredWidth();
            toolLayoutParams.leftMargin = mContentView.getWidth() - mToolView.getMeasuredWidth();
            toolLayoutParams.rightMargin = 0;
            mContentView.requestLayout();
            mToolView.requestLayout();
        } else {
            contentLayoutParams.leftMargin = 0;
            contentLayoutParams.rightMargin = 0;
            mToolView.setVisibility(View.GONE);
            mContentView.requestLayout();
        }
    }

    /**
     * Partial rebinds with a payload change nothing here.
     */
    @Override
    public void buildUI(int position, int payload) {

    }

    @Override
    public boolean isOpenTool() {
        // Relies on the model's equals; a null open model means no row is open.
        return getOpenModel() == null ? false : getOpenModel().equals(mModel);
    }


    /*************************左滑出现工具栏相关*********************************/

    /**
     * 手指滑动出现item滚动,更新UI
     */
    @Override
    public void startOpenScroll(int dx, boolean isActionDropped) {
        // Clears the record when no row is open, this row is the recorded one, or the recorded
        // holder now shows a different model. Otherwise the other open row animates closed over
        // the full distance.
        if (getOpenViewHolder() == null || getOpenViewHolder().equals(this) || !getOpenViewHolder().getModel().equals(getOpenModel())) {
            //1、没有其他已显示工具栏的itemView,清空记录
            setOpenViewHolder(null);
            setOpenModel(null);
        } else if (getOpenViewHolder() != null) {
            //2、有已经滚动出工具栏的itemView，但不是自己
            getOpenViewHolder().startCloseToolAnimation(0);
        }
        // Keeps dx in [-toolWidth, 0]: with tool 200, -250 becomes -200 and 30 becomes 0.
        if (dx > 0) {
            dx = 0;
        }
        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (dx < -mToolView.getMeasuredWidth()) {
            dx = -mToolView.getMeasuredWidth();
        }
        if(!mToolView.isShown()) {
            mToolView.setVisibility(View.VISIBLE);
        }
        // While dragging, margins follow the finger. With content 1080, tool 200 and dx -50,
        // content margins become -50/50 and tool margins 1030/-150.
        if (isActionDropped) {
            startOpenToolAnim(dx);
        } else {
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            RelativeLayout.LayoutParams toolLayoutParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
            contentLayoutParams.leftMargin = dx;
            contentLayoutParams.rightMargin = -dx;
            toolLayoutParams.leftMargin = mContentView.getWidth() + dx;
            toolLayoutParams.rightMargin = -mToolView.getMeasuredWidth() - dx;
            mToolView.requestLayout();
            mContentView.requestLayout();
        }
    }

    /**
     * 开启关闭动画
     */
    @Override
    public void startCloseScroll(int dx, boolean isActionDropped) {
        // Keeps dx in [0, toolWidth]; a positive dx is a rightward drag from the open position.
        if (dx < 0) {
            dx = 0;
        }
        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (dx > mToolView.getMeasuredWidth()) {
            dx = mToolView.getMeasuredWidth();
        }
        if (isActionDropped) {
            startCloseToolAnimation(dx);
        } else {
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            RelativeLayout.LayoutParams toolLayoutParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
            // Uses the laid-out tool width. With tool 200 and dx 50, content margins become
            // -150/150 and the tool right margin becomes -50.
            contentLayoutParams.leftMargin = -mToolView.getWidth() + dx;
            contentLayoutParams.rightMargin = mToolView.getWidth() - dx;
            toolLayoutParams.leftMargin = mContentView.getWidth() - mToolView.getWidth() + dx;
            toolLayoutParams.rightMargin = -dx;
            mToolView.requestLayout();
            mContentView.requestLayout();
        }
    }

    /**
     * 开启自动滚动动画
     */
    private void startOpenToolAnim(final int dx) {
        final RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        final RelativeLayout.LayoutParams toolLayoutParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Duration scales with the distance left: tool 200 and dx -50 give 300*150/200 = 225 ms.
        valueAnimator.setDuration(300 * ((mToolView.getMeasuredWidth() - Math.abs(dx))) / mToolView.getMeasuredWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // Moves the content's left margin from dx at value 0 to -toolWidth at value 1.
                // With tool 200 and dx -50, value 0.5 gives -50 - 150*0.5 = -125.
                contentLayoutParams.leftMargin = (int) (dx - (mToolView.getMeasuredWidth() + dx) * value);
                contentLayoutParams.rightMargin = -(int) (dx - (mToolView.getMeasuredWidth() + dx) * value);
                mContentView.requestLayout();
                toolLayoutParams.leftMargin = (int) (mContentView.getWidth() + dx - (mToolView.getMeasuredWidth() + dx) * value);
                toolLayoutParams.rightMargin = (int) (-mToolView.getMeasuredWidth() - dx + (mToolView.getMeasuredWidth() + dx) * value);
                mToolView.requestLayout();
            }

        });
        valueAnimator.start();
        // Open state is recorded when the animation starts, so isOpenTool is true at once.
        setOpenViewHolder(this);
        setOpenModel(mModel);
    }

    /**
     * 关闭打开动画
     */
    public void startCloseToolAnimation(final int dx) {
        final RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        final RelativeLayout.LayoutParams toolLayoutParams = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
        mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        // When another row is opening, dx is 0 and this takes the full 300 ms.
        valueAnimator.setDuration(300 * ((mToolView.getMeasuredWidth() - Math.abs(dx))) / mToolView.getMeasuredWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // The content's left margin goes from -toolWidth+dx to 0, and the tool's left
                // margin ends at the content width, pushing the tool off the right edge.
                contentLayoutParams.leftMargin = (int) (-mToolView.getWidth() + dx + (mToolView.getWidth() - dx) * value);
                contentLayoutParams.rightMargin = (int) (mToolView.getWidth() - dx - (mToolView.getWidth() - dx) * value);
                mContentView.requestLayout();
                toolLayoutParams.leftMargin = (int) (mContentView.getWidth() - mToolView.getWidth() + dx + (mToolView.getWidth() - dx) * value);
                toolLayoutParams.rightMargin = (int) (-dx - (mToolView.getWidth() - dx) * value);
                mToolView.requestLayout();
            }

        });
        valueAnimator.start();
        // Open state is cleared as the close animation starts, not when it ends.
        setOpenViewHolder(null);
        setOpenModel(null);
    }

}
