/* Stand-in for FormatTextView (com.flyjingfish.formattextview), which no registry serves: one value
 * put into a %n$s placeholder of the format text. */
package com.flyjingfish.formattextview;

import android.content.Context;

public abstract class BaseFormat {
    /** Text shown in place of the placeholder. */
    abstract CharSequence getText(Context context);

    /** Colour of that text, or null to keep the view's colour. */
    abstract Integer getColor(Context context);
}
