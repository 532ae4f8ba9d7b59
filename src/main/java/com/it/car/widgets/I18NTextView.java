/*
 * Routes plain text set on the view through I18N.convert so it follows the locale.
 */
package com.it.car.widgets;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 国际化的文本转换控件
 */
public class I18NTextView extends TextView {
	
	public I18NTextView(Context context) {
		super(context);
	}
	
	public I18NTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public I18NTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Spanned text is kept as it is so its styling survives; other text, including null, goes
		// through conversion, which turns null into "".
		if (text instanceof Spanned) {
			super.setText(text, type);
		} else {
			super.setText(I18N.convert(text), type);
		}
	}
}
