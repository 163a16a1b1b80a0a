/* Stand-in for CountTimeProgressView (com.sfyc.ctpv), which no registry serves: the app only declares it
 * in a layout binding, so a plain View is enough. */
package com.sfyc.ctpv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CountTimeProgressView extends View {
    public CountTimeProgressView(Context context) {
        super(context);
    }

    public CountTimeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
