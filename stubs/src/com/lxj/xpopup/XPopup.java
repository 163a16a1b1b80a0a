/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a builder that collects popup options
 * and hands them to the custom popup view. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /** The popup uses its own context; this one is only taken for call-site compatibility. */
        public Builder(Context context) {
        }

        /** Drag-to-close is not supported; the option is accepted and ignored. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder maxWidth(int px) {
            info.maxWidth = px;
            return this;
        }

        public Builder popupWidth(int px) {
            info.popupWidth = px;
            return this;
        }

        public Builder popupHeight(int px) {
            info.popupHeight = px;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.callback = callback;
            return this;
        }

        /** Gives the popup a copy of the options collected so far; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            PopupInfo copy = new PopupInfo();
            copy.dismissOnTouchOutside = info.dismissOnTouchOutside;
            copy.dismissOnBackPressed = info.dismissOnBackPressed;
            copy.maxWidth = info.maxWidth;
            copy.popupWidth = info.popupWidth;
            copy.popupHeight = info.popupHeight;
            copy.popupPosition = info.popupPosition;
            copy.callback = info.callback;
            popupView.setPopupInfo(copy);
            return popupView;
        }
    }
}
