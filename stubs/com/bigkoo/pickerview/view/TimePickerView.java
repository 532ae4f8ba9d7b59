/* Stand-in for PickerView (com.bigkoo.pickerview, not served): time and option pickers in a dialog, on Android's DatePicker and NumberPicker, that hand the chosen values to the callbacks. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final DatePicker datePicker;
    private final OnTimeSelectListener listener;

    public TimePickerView(TimePickerBuilder builder, OnTimeSelectListener listener) {
        super(builder);
        this.listener = listener;
        datePicker = new DatePicker(builder.context);
        content.addView(datePicker);
    }

    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    void onSubmit(View v) {
        // Date only, at midnight; PickerView can also pick the time.
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(date.getTime(), v);
    }
}
