/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder options a popup honours. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public final class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Sizes in px; 0 means "not set". */
    public int maxWidth, popupWidth, popupHeight;
    public PopupPosition popupPosition;
    public SimpleCallback callback;
}
