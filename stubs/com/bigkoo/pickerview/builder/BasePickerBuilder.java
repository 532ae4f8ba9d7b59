/* Stand-in for PickerView (com.bigkoo.pickerview, not served): time and option pickers in a dialog, on Android's DatePicker and NumberPicker, that hand the chosen values to the callbacks. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

/** the settings both builders share */
@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    public final Context context;
    public String title = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int cancelColor;
    public int submitColor;

    BasePickerBuilder(Context context) {
        this.context = context;
    }

    public B setTitleText(String title) {
        this.title = title;
        return (B) this;
    }

    public B setCancelText(String text) {
        cancelText = text;
        return (B) this;
    }

    public B setSubmitText(String text) {
        submitText = text;
        return (B) this;
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return (B) this;
    }

    /**
     * This and the next two are ignored here; PickerView applies them.
     */
    public B setDividerColor(int color) {
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        return (B) this;
    }

    public B setContentTextSize(int size) {
        return (B) this;
    }
}
