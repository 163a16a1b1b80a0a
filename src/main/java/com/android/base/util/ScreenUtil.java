/*
 * Reads the current DisplayMetrics of the given Context on every call, without caching, so the
 * results follow that Context's configuration.
 */
package com.android.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density conversions.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 16 dp at density 2.0 gives 32.0 px, returned unrounded as a float.
        return dp * metrics.density;
    }
}
