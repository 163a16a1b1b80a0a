/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: where a popup sits in its window. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
