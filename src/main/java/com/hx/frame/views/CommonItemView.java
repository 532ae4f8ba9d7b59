/*
 * Settings-style row with a title, a middle EditText, right-hand text and a divider, inflated into
 * this RelativeLayout. Only the attribute constructor reads XML values. initView then applies
 * them, shows or hides the divider, and makes the middle field non-focusable unless the row is an
 * input. Callers set and read the middle and right text through setMiddleView and getMiddleView.
 */
package com.hx.frame.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hx.frame.R;
import com.hx.frame.utils.StringUtils;

public class CommonItemView extends RelativeLayout {
    private TextView commonTheme;
    private EditText commonContent;
    private TextView commonRight;
    private View lineView;

    private String menuTheme;
    private String menuContent;
    private String menuRight;
    /**
     * These defaults apply to the one- and three-argument constructors, which read no attributes:
     * no divider and a read-only middle field.
     */
    private boolean isLine = false;
    private boolean isInput = false;
    private String inputHint;

    public CommonItemView(Context context) {
        super(context);
        initView(context);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        menuTheme = array.getString(R.styleable.CommonItemView_menu_theme);
        menuContent = array.getString(R.styleable.CommonItemView_menu_content_tv);
        menuRight = array.getString(R.styleable.CommonItemView_menu_right);
        // The XML default differs from the field default: a row declared in XML without menu_line
        // shows the divider, while one built in code does not.
        isLine = array.getBoolean(R.styleable.CommonItemView_menu_line, true);
        isInput = array.getBoolean(R.styleable.CommonItemView_menu_is_input, false);
        inputHint = array.getString(R.styleable.CommonItemView_menu_input_hint);
        if (array != null) {
            array.recycle();
        }
        initView(context);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        // Attaches the layout to this view, so the returned v is this itself.
        View v = LayoutInflater.from(context).inflate(R.layout.view_common_item, this, true);
        commonTheme = (TextView) v.findViewById(R.id.tv_common_theme);
        commonContent = (EditText) v.findViewById(R.id.tv_common_content);
        commonRight = (TextView) v.findViewById(R.id.tv_common_right);
        lineView = v.findViewById(R.id.common_view);

        // Text that StringUtils.isEmpty rejects leaves the layout's own text in place.
        if (commonTheme != null && !StringUtils.isEmpty(menuTheme)) {
            commonTheme.setText(menuTheme);
        }
        if (commonContent != null && !StringUtils.isEmpty(menuContent)) {
            commonContent.setText(menuContent);
        }
        if (commonRight != null && !StringUtils.isEmpty(menuRight)) {
            commonRight.setText(menuRight);
        }
        if (lineView != null) {
            if (isLine) {
                lineView.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the divider still takes up its space.
                lineView.setVisibility(INVISIBLE);
            }
        }
        // A non-input row cannot take focus, so the user cannot type into it, though setText still
        // works.
        if (!isInput)
            commonContent.setFocusable(false);
        commonContent.setHint(inputHint);
    }

    /**
     * Content that StringUtils.isEmpty rejects clears the field, so "" shows nothing rather than
     * the old value.
     */
    public void setMiddleView(String content) {
        if (commonContent != null && !StringUtils.isEmpty(content)) {
            commonContent.setText(content);
        } else {
            commonContent.setText("");
        }
    }

    public void setMiddleView(String content, String rightUrl) {
        if (commonContent != null && !StringUtils.isEmpty(content)) {
            commonContent.setText(content);
        } else {
            commonContent.setText("");
        }

        // The right text follows the same rule, and is skipped entirely when that view was not
        // found.
        if (commonRight != null && !StringUtils.isEmpty(rightUrl)) {
            commonRight.setText(rightUrl);
        } else if (commonRight != null) {
            commonRight.setText("");
        }
    }

    public String getMiddleView() {
        // Returns the text trimmed, so "  12 " reads back as "12".
        return commonContent.getText().toString().trim();
    }

    public EditText getMiddleEditText() {
        return commonContent;
    }
}
