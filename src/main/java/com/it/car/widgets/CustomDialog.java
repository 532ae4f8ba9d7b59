/*
 * Builds an alert-style dialog from settings stored by chained setters. initWith and the setters
 * only record fields, and onCreate, which runs on first show, inflates custom_dialog and applies
 * them, so they must be called before showing. Each button name becomes an inflated button tagged
 * with its index, and a click reports that index to the ButtonClickListener.
 */
package com.it.car.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hx.frame.R;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;

public class CustomDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * which is the zero-based position of the pressed button among the names passed to initWith.
	 */
	public interface ButtonClickListener {
		void onButtonClick(CustomDialog dialog, int which);
	}
	
	LinearLayout mBtnLayout;
	private Context mContext;
	AutoScaleTextView mTitleTV;
	View mDeleteLine;
	View mContentLayout;
	TextView mContentTV;
	EditText mInputET;		// 基本输入编辑框，目前只有一个
	private ButtonClickListener listener;
	
	private String title;
	private String content;
	private boolean showDeleteLine;
	private String[] btnNameArray;
	
	/**
	 * -1 means not set, and onCreate then leaves the view's own gravity or color.
	 */
	private int titleTVGravity = -1;
	private int contentTVGravity = -1;
	/**
	 * A color of -1 is the int value of opaque white, so that color is skipped as unset.
	 */
	private int contentTVColor = -1;

	private boolean showInput = false;
	private String hint = "";
	private int inputType = -1;
	private int maxLength = -1;
	
	public CustomDialog(Context context) {
		super(context, R.style.UIAlertView);
		this.mContext = context;
	}
	
	/**
	 * Each name becomes one button in the given order; with no names the button row stays empty.
	 */
	public CustomDialog initWith(String title, String content, ButtonClickListener listener, String ...btnNameArray) {
		this.title = title;
		this.content = content;
		this.listener = listener;
		this.btnNameArray = btnNameArray;
		return this;
	}
	
	/**
	 * 设置标题的位置
	 */
	public CustomDialog setTitleTVGravity(int gravity){
		this.titleTVGravity = gravity;
		return this;
	}
	
	/**
	 * 设置内容的位置
	 */
	public CustomDialog setContentTVGravity(int gravity){
		this.contentTVGravity = gravity;
		return this;
	}
	
	/**
	 * 设置内容的颜色
	 */
	public CustomDialog setContentTVColor(int color){
		this.contentTVColor = color;
		return this;
	}

	/**
	 * 显示标题下有删除线
	 */
	public CustomDialog showDeleteLine(boolean showDeleteLine){
		this.showDeleteLine = showDeleteLine;
		return this;
	}

	/**
	 * 显示输入框
	 */
	public CustomDialog showInput(){
		this.showInput = true;
		return this;
	}

	/**
	 * 显示输入框的提示
	 */
	public CustomDialog setHint(String hint){
		this.hint = hint;
		return this;
	}

	/**
	 * 输入框输入类型，InputType中的常量
	 */
	public CustomDialog setInputType(int inputType){
		this.inputType = inputType;
		return this;
	}

	/**
	 * 设置输入长度，-1为不需要设置
	 */
	public CustomDialog setInputMaxLength(int maxLength){
		this.maxLength = maxLength;
		return this;
	}


	/**
	 * Get the input edit text(now only support one) if you want to show
	 */
	public EditText getInputET(){
		return mInputET;
	}

	/**
	 * Get the title Text View
	 */
	public TextView getTitleTV(){
		return mTitleTV;
	}

	/**
	 * Get the contentTV
	 */
	public TextView getContentTV(){
		return mContentTV;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		
		mTitleTV = (AutoScaleTextView)findViewById(R.id.titleTV);
		mDeleteLine = findViewById(R.id.deleteLine);
		mContentLayout = findViewById(R.id.contentLayout);
		mContentTV = (TextView)findViewById(R.id.contentTV);
		mInputET = (EditText) findViewById(R.id.inputET);
		mBtnLayout = (LinearLayout)findViewById(R.id.btnLayout);
		
		mTitleTV.setText(title == null ? "" : title);
		// A title that is null or empty is hidden entirely.
		mTitleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		if(showDeleteLine) {
			((RelativeLayout.LayoutParams)mTitleTV.getLayoutParams()).width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			mDeleteLine.setVisibility(View.VISIBLE);
		}
		// Lets long content scroll inside the text view.
		mContentTV.setMovementMethod(new ScrollingMovementMethod());

		if (!TextUtils.isEmpty(content)) {
			mContentLayout.setVisibility(View.VISIBLE);
			mContentTV.setText(content);
		} else {
			mContentLayout.setVisibility(View.GONE);
		}
		
		if (btnNameArray != null) {
			// Three or more buttons stack vertically (1 is LinearLayout.VERTICAL), and fewer sit
			// side by side (0 is HORIZONTAL).
			int orientation = (btnNameArray.length >= 3 ? 1 : 0);
			mBtnLayout.setOrientation(orientation); 
			for (int i=0; i<btnNameArray.length; i++) {
				I18NTextView btn = getButton(btnNameArray[i]);
				// onClick parses this index tag back into which.
				btn.setTag(i);
				if (orientation == 0) { // 横向
					// Horizontal mode only ever holds one or two buttons. With two, the first gets
					// alert_btn_left and the second alert_btn_right; a lone button gets
					// actionsheet_bottom.
					if (btnNameArray.length > 1) {
						if (i == 0) {
							btn.setBackgroundResource(R.drawable.alert_btn_left);
						} else if (i == btnNameArray.length-1) {
							btn.setBackgroundResource(R.drawable.alert_btn_right);
						}
					} else {
						btn.setBackgroundResource(R.drawable.actionsheet_bottom);
					}
		        } else {	// 竖向
		        	// In vertical mode the last button takes actionsheet_bottom and all buttons
		        	// above it take actionsheet_middle.
		        	if (i == btnNameArray.length-1) {
		        		btn.setBackgroundResource(R.drawable.actionsheet_bottom);
		        	} else {
		        		btn.setBackgroundResource(R.drawable.actionsheet_middle);
		        	}
		        }
				mBtnLayout.addView(btn);
				// Only horizontal rows get dividers, one after each button including the last.
				// getDivider(false) gives a divider-width column stretched to the row height.
				if (orientation == 0) {
					View view = getDivider(orientation == 0 ? false : true);
					mBtnLayout.addView(view);
				}
			}
		}
		if (titleTVGravity != -1){
			mTitleTV.setGravity(titleTVGravity);
		}
		if (contentTVGravity != -1){
			mContentTV.setGravity(contentTVGravity);
		}
		if (contentTVColor != -1){
			mContentTV.setTextColor(contentTVColor);
		}
		if (showInput) {
			mInputET.setVisibility(View.VISIBLE);
			SoftKeyboardUtil.showSoftInputMethod(mInputET, mContext);
			// A blank hint is not applied, so the layout's own hint stays.
			if(!StringUtils.isBlank(hint)){
				mInputET.setHint(hint);
			}
			if(inputType != -1){
				mInputET.setInputType(inputType);
			}
			if (maxLength != -1){
				// Replaces any filters already on the field with just this length limit.
				mInputET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
			}
		}
	}
	
	private I18NTextView getButton(String btnName) {
		// Inflated against mBtnLayout only to get its layout params; the view is not attached
		// until addView.
		I18NTextView view = (I18NTextView) getLayoutInflater().inflate(R.layout.common_widgets_alertview_cancel, mBtnLayout, false);
		view.setText(btnName);
		view.setOnClickListener(this);
		return view;
	}
	
	private View getDivider(boolean isVertical) {
		View view = new View(getContext());
		view.setBackgroundResource(R.color.dialog_gray);
		int w = isVertical ? LinearLayout.LayoutParams.MATCH_PARENT : (int)getContext().getResources().getDimension(R.dimen.dialogBase_divider_width);
		int h = isVertical ? (int)getContext().getResources().getDimension(R.dimen.dialogBase_divider_width) : LinearLayout.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		return view;
	}
	
	@Override
	public void onClick(View v) {
		// The tag holds the Integer index, which toString and parseInt recover. A click does not
		// dismiss the dialog, and with a null listener the buttons do nothing.
		int which = Integer.parseInt(v.getTag().toString());
		if (listener != null) {
			listener.onButtonClick(this, which);
		}
	}
}
