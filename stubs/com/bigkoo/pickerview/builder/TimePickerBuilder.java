/* Stand-in for PickerView (com.bigkoo.pickerview, not served): time and option pickers in a dialog, on Android's DatePicker and NumberPicker, that hand the chosen values to the callbacks. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder extends BasePickerBuilder<TimePickerBuilder> {
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(this, listener);
    }
}
