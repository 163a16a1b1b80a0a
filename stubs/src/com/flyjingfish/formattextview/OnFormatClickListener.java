/* Stand-in for FormatTextView (com.flyjingfish.formattextview), which no registry serves. */
package com.flyjingfish.formattextview;

public interface OnFormatClickListener {
    /** labelPos is the index, in the array given to setFormatText, of the tapped label. */
    void onLabelClick(int labelPos);
}
