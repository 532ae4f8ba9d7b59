/*
 * Builds the app's modal dialogs on top of AlertDialog. Each public method creates a dialog, shows
 * it, swaps the window content for a custom layout, fills in the title, text and buttons, and
 * wires the clicks to the caller's listener. The short show...Dialog helpers only pick string
 * resources and hand off to showAlertDialog. Clicks report BUTTON1 for the confirm or left button
 * and BUTTON2 for the right one. Whether a click closes the dialog depends on the method, so
 * callers often dismiss it through the dialog handed to their listener.
 */
package com.hx.frame.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hx.frame.R;

/**
 * 对话框	
 */
public class DialogUtils {
	 
	/**
	 * Same value as DialogInterface.BUTTON_POSITIVE (-1). It is passed as the which argument when
	 * the single confirm button or the left button is clicked.
	 */
	public static final int BUTTON1 = -1;
	 
	/**
	 * Same value as DialogInterface.BUTTON_NEGATIVE (-2). It is passed when the right button of a
	 * two-button dialog is clicked.
	 */
	public static final int BUTTON2 = -2; 

	private OnInputValuesListener onInputValuesListener;

	/**
	 * Shows msg under the tip title resource. No listener is passed, so the confirm button only
	 * dismisses the dialog.
	 */
	public static void showOkAlertDialog(Context context, String msg){
		Resources r = context.getResources();
		DialogUtils.showAlertDialog(context, r.getString(R.string.tip), msg, r
				.getString(R.string.confirm), null);
	}

	public static void showOkAlertDialog(Context context, String tip_title, String msg){
		Resources r = context.getResources();
		DialogUtils.showAlertDialog(context, tip_title, msg, r
				.getString(R.string.confirm), null);
	}

	/**
	 * Fixed failure message under the tip title, with a confirm button that only dismisses.
	 */
	public static void showFailAlertDialog(Context context){
		Resources r = context.getResources();
		DialogUtils.showAlertDialog(context, r.getString(R.string.tip), r
				.getString(R.string.prompt_fail), r
				.getString(R.string.confirm), null);
	}

	/**
	 * Fixed exception message under the tip title, with a confirm button that only dismisses.
	 */
	public static void showExceptionAlertDialog(Context context){
		Resources r = context.getResources();
		DialogUtils.showAlertDialog(context, r.getString(R.string.tip), r
				.getString(R.string.prompt_exception), r
				.getString(R.string.confirm), null);
	}

	/**
	 * Single-button dialog: the two-button row is hidden and only the confirm button shows. With a
	 * null onConfirmClicked the button dismisses the dialog. Otherwise it calls the listener with
	 * (dialog, BUTTON1) and leaves closing to the listener.
	 */
	public static void showAlertDialog(Context act, String tip_title,
			String content, String confirm_button_text, final DialogInterface.OnClickListener onConfirmClicked) {
		final AlertDialog dg = new AlertDialog.Builder(act).create();
		// Neither the back key nor a tap outside can close it, so the buttons are the only way
		// out.
		dg.setCanceledOnTouchOutside(false);
		dg.setCancelable(false);
		// show() comes before setContentView so that the custom layout replaces the content
		// AlertDialog installs when it is first shown. Content set before show() would be
		// overwritten by that step.
		dg.show();
		Window window = dg.getWindow();
		// An empty BitmapDrawable draws nothing, so the default window frame disappears and only
		// the layout's own background shows.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setContentView(R.layout.common_ui_dialog);
		LinearLayout layout = (LinearLayout) window.findViewById(R.id.alert_dialog_choose_layout);
		layout.setVisibility(View.GONE);
		TextView title_text = (TextView) window.findViewById(R.id.alert_dialog_title_tv);
		TextView content_text = (TextView) window
				.findViewById(R.id.alert_dialog_content_tv);
		title_text.setText(tip_title);
		content_text.setText(content);
		Button confirm_button = (Button) window
				.findViewById(R.id.alert_dialog_confirm_btn);
		confirm_button.setVisibility(View.VISIBLE);
		confirm_button.setText(confirm_button_text);
		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON1);
				} else {
					dg.dismiss();
				}
			}
		});
	}

	/**
	 * Same as showAlertDialog, but the content is treated as HTML and left-aligned. parseContent
	 * turns each \r\n into two <br/> tags before Html.fromHtml, so "a\r\nb" shows a and b with a
	 * blank line between them.
	 */
	public static void showAlertDialogHtml(Context act, String tip_title,
			String content, String confirm_button_text, final DialogInterface.OnClickListener onConfirmClicked) {
		final AlertDialog dg = new AlertDialog.Builder(act).create();
		dg.setCanceledOnTouchOutside(false);
		dg.setCancelable(false);
		dg.show();
		Window window = dg.getWindow();
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setContentView(R.layout.common_ui_dialog);
		LinearLayout layout = (LinearLayout) window.findViewById(R.id.alert_dialog_choose_layout);
		layout.setVisibility(View.GONE);
		TextView title_text = (TextView) window.findViewById(R.id.alert_dialog_title_tv);
		TextView content_text = (TextView) window
				.findViewById(R.id.alert_dialog_content_tv);
		Button confirm_button = (Button) window
				.findViewById(R.id.alert_dialog_confirm_btn);
		confirm_button.setVisibility(View.VISIBLE);
		confirm_button.setText(confirm_button_text);
		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON1);
				} else {
					dg.dismiss();
				}
			}
		});
		title_text.setText(tip_title);
		content_text.setText(Html.fromHtml(parseContent(content)));
		content_text.setGravity(Gravity.LEFT);
	}

	/**
	 * Two-button dialog on the same layout, with the confirm button hidden. The left button calls
	 * the listener with BUTTON1 and then dismisses. The right button calls it with BUTTON2 and
	 * does not dismiss, so the listener must close the dialog for that choice. With a null
	 * listener, clicks on either button do nothing.
	 */
	public static void showAlertDialogChoose(Context context, String tip_title,
			String content, String left, String right,  final DialogInterface.OnClickListener onConfirmClicked) {
		final AlertDialog dg = new AlertDialog.Builder(context).create();
		dg.setCanceledOnTouchOutside(false);
		dg.setCancelable(false);
		dg.show();
		Window window = dg.getWindow();
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setContentView(R.layout.common_ui_dialog);
		Button confirm_button = (Button) window
				.findViewById(R.id.alert_dialog_confirm_btn);
		confirm_button.setVisibility(View.GONE);
		TextView title_text = (TextView) window.findViewById(R.id.alert_dialog_title_tv);
		TextView content_text = (TextView) window
				.findViewById(R.id.alert_dialog_content_tv);
		Button left_button = (Button) window
				.findViewById(R.id.alert_dialog_left_btn);
		Button right_button = (Button) window
				.findViewById(R.id.alert_dialog_right_btn);
		left_button.setText(left);
		right_button.setText(right);
		title_text.setText(tip_title);
		content_text.setText(content);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON1);
					dg.dismiss();
				}
			}
		});
		right_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON2);
				} 
			}
		});
	}

	/**
	 * Same two-button click behaviour as showAlertDialogChoose, but the content passes through
	 * parseContent and Html.fromHtml and is left-aligned.
	 */
	public static void showTipsAlertDialogChoose(Context context, String tip_title,
			String content, String left, String right,  final DialogInterface.OnClickListener onConfirmClicked) {
		final AlertDialog dg = new AlertDialog.Builder(context).create();
		dg.setCanceledOnTouchOutside(false);
		dg.setCancelable(false);
		dg.show();
		Window window = dg.getWindow();
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setContentView(R.layout.common_ui_dialog);
		Button confirm_button = (Button) window
				.findViewById(R.id.alert_dialog_confirm_btn);
		confirm_button.setVisibility(View.GONE);
		TextView title_text = (TextView) window.findViewById(R.id.alert_dialog_title_tv);
		TextView content_text = (TextView) window
				.findViewById(R.id.alert_dialog_content_tv);
		Button left_button = (Button) window
				.findViewById(R.id.alert_dialog_left_btn);
		Button right_button = (Button) window
				.findViewById(R.id.alert_dialog_right_btn);
		left_button.setText(left);
		right_button.setText(right);
		title_text.setText(tip_title);
		content_text.setText(Html.fromHtml(parseContent(content)));
		content_text.setGravity(Gravity.LEFT);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON1);
					dg.dismiss();
				}
			}
		});
		right_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON2);
				} 
			}
		});
	}

	/**
	 * Content that StringUtils.isEmpty reports as empty is returned unchanged. Otherwise each \r\n
	 * becomes <br/><br/>, because Html.fromHtml collapses raw newlines into spaces.
	 */
	private static String parseContent(String contentStr){
		if(!StringUtils.isEmpty(contentStr)) contentStr = contentStr.replace("\r\n", "<br/>" + "<br/>");
		return  contentStr;
	}

	/**
	 * Text-entry dialog on the input layout, with hintStr shown as the field's hint. The left
	 * button only dismisses and never reports. The right button hides the keyboard, then hands the
	 * dialog and the trimmed text (possibly "") to the listener, which decides whether to dismiss.
	 */
	public static void showAlertDialogInputContent(final Context context, String tip_title,
			String hintStr, String content, String left, String right,  final OnInputValuesListener listener) {
		final AlertDialog dg = new AlertDialog.Builder(context).create();
		dg.setCanceledOnTouchOutside(false);
		dg.setCancelable(false);
		dg.show();
		Window window = dg.getWindow();
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setContentView(R.layout.common_input_dialog);
		window.clearFlags( // 清除这些标志，使输入框可以获得焦点并弹出软键盘
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// The keyboard stays hidden until the field is tapped, and the window resizes so the
		// buttons stay above the keyboard.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		TextView title_text = (TextView) window.findViewById(R.id.alert_dialog_title_tv);
		final Button left_button = (Button) window
				.findViewById(R.id.alert_dialog_left_btn);
		final Button right_button = (Button) window
				.findViewById(R.id.alert_dialog_right_btn);
		final EditText content_et = (EditText) window
				.findViewById(R.id.alert_dialog_content_tv);
		left_button.setText(left);
		right_button.setText(right);
		title_text.setText(tip_title);
		content_et.setHint(hintStr);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dg.dismiss();
			}
		});
		right_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (listener != null) {
					// The keyboard is hidden first, so it is already closed if the listener
					// dismisses the dialog.
					SoftKeyboardUtil.collapseSoftInputMethod(content_et, context);
					listener.onInputValues(dg, content_et.getText().toString().trim());
				}
			}
		});

	}

	/**
	 * Receives the dialog and the trimmed entry when the right button of
	 * showAlertDialogInputContent is clicked.
	 */
	public interface OnInputValuesListener{
		void onInputValues(AlertDialog dg, String value);
	}

	/**
	 * Two-button dialog like showAlertDialogChoose, on a layout with an extra agreement line. The
	 * two bracketed titles in that line are tappable links, reported to protocolClickListener as
	 * type 1 and type 2.
	 */
	public static void showAlertDialogChooseTips(Context context, String tip_title,
			String content, String left, String right,  final DialogInterface.OnClickListener onConfirmClicked, final ProtocolClickListener protocolClickListener) {
		final AlertDialog dg = new AlertDialog.Builder(context).create();
		dg.setCanceledOnTouchOutside(false);
		dg.setCancelable(false);
		dg.show();
		Window window = dg.getWindow();
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setContentView(R.layout.common_ui_dialogss);
		Button confirm_button = window
				.findViewById(R.id.alert_dialog_confirm_btn);
		confirm_button.setVisibility(View.GONE);
		TextView title_text = window.findViewById(R.id.alert_dialog_title_tv);
		TextView content_text = window
				.findViewById(R.id.alert_dialog_content_tv);
		Button left_button = (Button) window
				.findViewById(R.id.alert_dialog_left_btn);
		Button right_button = (Button) window
				.findViewById(R.id.alert_dialog_right_btn);

		TextView protocol_tv = window.findViewById(R.id.protocol_tv);

		SpannableStringBuilder builder = new SpannableStringBuilder();
		// The span offsets below are counted in this exact string. Offsets 4 to 10 cover the first
		// bracketed title including its brackets, and 11 to 17 cover the second, so any change to
		// the text means recounting them.
		builder.append("你可阅读《服务协议》和《隐私政策》了解详情信息。如你同意，请点击同意开始接受我们的服务。");
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context
				.getResources().getColor(R.color.mainColor));
		ClickableSpan clickable1 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (protocolClickListener != null) {
					protocolClickListener.onClick(1);
				}
			}
		};
		// The end offset is exclusive, so characters 4 to 9 are clickable and coloured. The colour
		// span is inclusive only at its start, so text inserted at offset 4 would also take the
		// colour.
		builder.setSpan(clickable1, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(
				foregroundColorSpan1, 4, 10,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		protocol_tv.setText(builder);
		ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context
				.getResources().getColor(R.color.mainColor));
		ClickableSpan clickable2 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (protocolClickListener != null) {
					protocolClickListener.onClick(2);
				}
			}
		};
		builder.setSpan(clickable2, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(
				foregroundColorSpan2, 11, 17,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// ClickableSpans respond to taps only when the TextView uses LinkMovementMethod.
		protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
		protocol_tv.setText(builder);

		left_button.setText(left);
		right_button.setText(right);
		title_text.setText(tip_title);
		content_text.setText(content);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON1);
					dg.dismiss();
				}
			}
		});
		right_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onConfirmClicked != null) {
					onConfirmClicked.onClick(dg, DialogUtils.BUTTON2);
				}
			}
		});
	}

	/**
	 * Receives 1 for the first linked title and 2 for the second.
	 */
	public interface ProtocolClickListener{
		void onClick(int type);
	}
}
