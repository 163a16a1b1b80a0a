/* Stand-in for FormatTextView (com.flyjingfish.formattextview), which no registry serves: a text label,
 * given as a string resource, drawn in a colour resource. */
package com.flyjingfish.formattextview;

import android.content.Context;

public class FormatText extends BaseFormat {
    private int resValue;
    private int textColor;

    /** String resource shown as the label. */
    public FormatText setResValue(int stringRes) {
        this.resValue = stringRes;
        return this;
    }

    /** Colour resource of the label. */
    public FormatText setTextColor(int colorRes) {
        this.textColor = colorRes;
        return this;
    }

    @Override
    CharSequence getText(Context context) {
        return resValue == 0 ? "" : context.getString(resValue);
    }

    @Override
    Integer getColor(Context context) {
        return textColor == 0 ? null : context.getColor(textColor);
    }
}
