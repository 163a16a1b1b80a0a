/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called on confirm with the selected row of each column (0 for a column that is not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
