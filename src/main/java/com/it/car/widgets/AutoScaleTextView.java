/*
 * Shrinks a single-line text view's font until the text fits its width. The size read at
 * construction is the upper bound, and a styled minTextSize (5 px by default) is the lower bound.
 * refitText steps down from the upper bound and reruns whenever the text or the width changes.
 */
package com.it.car.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.hx.frame.R;

public class AutoScaleTextView extends TextView {
	private Paint textPaint = new Paint();
	private float preferredTextSize;
	private float minTextSize;
	
	public AutoScaleTextView(Context context) {
		this(context, null);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);
		minTextSize = a.getDimension(R.styleable.AutoScaleTextView_minTextSize, 5);
		a.recycle();
		
		// Captured once, so each refit starts from the original size rather than from an already
		// shrunk one.
		preferredTextSize = getTextSize();
	}
	
	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
	}
	
	private void refitText(String text, int textWidth) {
		if (textWidth <= 0 || text == null || text.length() == 0)
			return;
		
		// 裁剪掉宽度两边的预留
		int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
		
		// 复制当前画笔属性用于测量
		textPaint.set(getPaint());
		
		float trySize = preferredTextSize;
		// Steps down by 0.5 px. With a preferred size of 20 and a minimum of 5 it tries 20, 19.5,
		// … 5.5, and if none fits the size stays as it was.
		while ((trySize > minTextSize)) {
			textPaint.setTextSize(trySize);
			if (textPaint.measureText(text) <= availableWidth) {
				// 可以放的下
				setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
				break;
			}
			trySize -= 0.5f;
		}
	}
	
	/**
	 * 文字改变
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int before,
			int after) {
		// Before the first layout getWidth is 0, so refitText returns at once and onSizeChanged
		// does the fitting later.
		refitText(text.toString(), this.getWidth());
	}
	
	/**
	 * 宽度发生改变时刷新文本显示
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			refitText(this.getText().toString(), w);
		}
	}
}
