/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup centred in the window, at most
 * 85% of the screen width unless the builder sets maxWidth or popupWidth. */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int defaultMaxWidth() {
        return getResources().getDisplayMetrics().widthPixels * 85 / 100;
    }
}
