/* Stand-in for Android-PickerView's wheel data interface (com.contrarywind), which no registry serves:
 * the text a picker row shows for an item. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
