/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: callback told when a popup closes. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Called after the popup has been dismissed (after the popup's own onDismiss()). */
    public void onDismiss(BasePopupView popupView) {
    }
}
