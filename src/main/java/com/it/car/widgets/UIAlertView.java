/*
 * A modal alert dialog that shows an optional title and a scrollable message above a row or column
 * of buttons, and reports the outcome to an optional delegate. Callers configure it with initWith
 * before show, because onCreate reads the stored fields once to build the views. Each button
 * carries its index as a view tag; a click parses that index, passes it to the delegate and
 * dismisses. The handled flag ties onClick, onCancel and onDismiss together so that each dismissal
 * sends the delegate exactly one callback.
 */
package com.it.car.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import com.hx.frame.R;

public class UIAlertView extends Dialog implements android.view.View.OnClickListener, DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {

    private String title;
    private String message;
    private boolean cancelable = true;
    private String cancelButtonTitle;
    private String[] otherButtonTitle;

    private AutoScaleTextView mDialogTitleText = null;
    private I18NTextView mDialogMessageText = null;
    private UIAlertViewDelegate delegate;
    private LinearLayout buttonContainer = null;
    public String tag, tag1, tag2;
    /**
     * Set by a click or a cancel so onDismiss skips its own cancel callback; it is reset after
     * every dismiss so a reshown dialog starts clear.
     */
    private boolean handled;

    public UIAlertView(Context context) {
        super(context, R.style.UIAlertView);
        setOnCancelListener(this);
        setOnDismissListener(this);
    }


    public static UIAlertView showMessage(Context context, String title, final String message) {
        UIAlertView dlg = new UIAlertView(context);
        // No delegate is passed, so tapping the single button only dismisses; the empty varargs
        // give a zero-length array, not null.
        dlg.initWith(title, message, true, null, "确定");
        dlg.show();

        return dlg;
    }

    /**
     * Only stores values and returns this for chaining; changing them after the dialog has been
     * created has no effect on the views.
     */
    public UIAlertView initWith(final String title, final String message, final boolean cancelable,
                                final UIAlertViewDelegate delegate, final String cancelButtonTitle,
                                final String... otherButtonTitlesAndNil) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.delegate = delegate;
        this.cancelButtonTitle = cancelButtonTitle;
        this.otherButtonTitle = otherButtonTitlesAndNil;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_widgets_alertview);

        mDialogMessageText = (I18NTextView) findViewById(R.id.dialogText);
        mDialogTitleText = (AutoScaleTextView) findViewById(R.id.dialogTitle);
        // Lets a long message scroll inside its text view instead of growing the dialog.
        mDialogMessageText.setMovementMethod(new ScrollingMovementMethod());

        buttonContainer = (LinearLayout) findViewById(R.id.btnLayout);
        if (!TextUtils.isEmpty(message)) {
            mDialogMessageText.setVisibility(View.VISIBLE);
            mDialogMessageText.setText(message);
        } else {
            mDialogMessageText.setVisibility(View.GONE);
        }
        mDialogTitleText.setText(title == null ? "" : title);
        mDialogTitleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        setCancelable(cancelable);

        boolean isButtonVertical = false;
        if(otherButtonTitle != null){
            // Two or more other titles stack the buttons vertically; in that case the cancel
            // button below them gets the middle background rather than the bottom one.
            isButtonVertical = otherButtonTitle.length > 1;
            buildAlertButtons();
        }

        // The cancel button comes last; its index follows the other buttons
        if (!TextUtils.isEmpty(cancelButtonTitle)) {
            I18NTextView btn = getButton(cancelButtonTitle);
            // Continues the numbering of the other buttons: with two other titles (tags 0 and 1)
            // cancel gets tag 2, and with none it gets 0.
            btn.setTag(otherButtonTitle != null ? otherButtonTitle.length : 0);
            buttonContainer.addView(btn);
            if(!isButtonVertical)
                btn.setBackgroundResource(R.drawable.actionsheet_bottom);
            else
                btn.setBackgroundResource(R.drawable.actionsheet_middle);

        }
    }

    private void buildAlertButtons() {
        // Zero or one other title keeps a horizontal row, where a divider is added after each
        // button, separating it from the cancel button that follows.
        boolean isButtonVertical = otherButtonTitle.length > 1;
        buttonContainer.setOrientation(isButtonVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        for (int i = 0; i < otherButtonTitle.length; i++) {
            View divider = getDivider(isButtonVertical);
            I18NTextView btn = getButton(otherButtonTitle[i]);
            buttonContainer.addView(btn);
            if (!isButtonVertical) {
                buttonContainer.addView(divider);
            }

            btn.setTag(i);
            if (otherButtonTitle.length > 1 && i == 0 && !isButtonVertical) {
                btn.setBackgroundResource(R.drawable.alert_btn_left);
            } else if (i == otherButtonTitle.length - 1) {
                btn.setBackgroundResource(R.drawable.actionsheet_bottom);
            } else if (otherButtonTitle.length > 1) {
                btn.setBackgroundResource(R.drawable.actionsheet_middle);
            } else {
                btn.setBackgroundResource(R.drawable.actionsheet_middle);
            }
        }
    }

    private I18NTextView getButton(final String text) {
        // attachToRoot is false so the container's layout params are used, while the caller adds
        // the view itself.
        I18NTextView btn = (I18NTextView) getLayoutInflater().inflate(R.layout.common_widgets_alertview_cancel,
                buttonContainer, false);
        btn.setText(text);
        btn.setOnClickListener(this);
        return btn;
    }

    private View getDivider(final boolean isButtonVertical) {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.dialog_gray);
        // A vertical divider is a full-width line one divider-width tall; a horizontal one is full
        // height and one divider-width wide.
        int width = isButtonVertical ? LinearLayout.LayoutParams.MATCH_PARENT : (int) getContext().getResources().getDimension(
                R.dimen.dialogBase_divider_width);
        int height = isButtonVertical ? (int) getContext().getResources().getDimension(
                R.dimen.dialogBase_divider_width) : LinearLayout.LayoutParams.MATCH_PARENT;
        divider.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return divider;
    }

    @Override
    public void onClick(View v) {
        // Tags are stored as Integer, so toString followed by parseInt recovers the button index.
        int index = Integer.parseInt(v.getTag().toString());
        handled = true;
        if(delegate != null){
            delegate.onAlertViewButtonClick(this, index);
        }
        this.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The dismiss that follows a cancel sees handled already set and does not report a second
        // cancel.
        handled = true;
        if(delegate != null){
            delegate.onAlertViewCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Reports a cancel for dismissals that came from neither a button nor a cancel, such as a
        // direct call to dismiss().
        if(delegate != null && !handled){
            delegate.onAlertViewCancel(this);
        }
        handled = false;
    }

    /**
     * buttonIndex counts the other buttons from 0, and the cancel button comes after them.
     */
    public interface UIAlertViewDelegate {
        void onAlertViewButtonClick(final UIAlertView alertView, final int buttonIndex);
        void onAlertViewCancel(final UIAlertView alertView);
    }
}
