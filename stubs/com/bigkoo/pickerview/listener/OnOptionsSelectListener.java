/* Stand-in for PickerView (com.bigkoo.pickerview, not served): time and option pickers in a dialog, on Android's DatePicker and NumberPicker, that hand the chosen values to the callbacks. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
