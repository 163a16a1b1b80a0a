package com.dalsatec.patient.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a transparent bar the content draws under, dark status bar icons for light
 * pages, and the bar's height for offsetting a title bar.
 */
public class StatusBarUtil {

    /** StatusBarLightMode could not switch the icons. */
    public static final int LIGHT_MODE_NONE = 0;
    /** Switched with the Android 6.0+ system flag. */
    public static final int LIGHT_MODE_ANDROID_M = 3;

    private StatusBarUtil() {
    }

    /**
     * Makes the status bar transparent and lets the content extend under it. Callers then push
     * their title bar down by getStatusHeight.
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons and text, for pages with a light background. Keeps the other system UI
     * flags, so it can follow transparencyBar.
     *
     * @return LIGHT_MODE_ANDROID_M when the icons were switched, LIGHT_MODE_NONE before Android 6.0
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return LIGHT_MODE_NONE;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return LIGHT_MODE_ANDROID_M;
    }

    /**
     * Light status bar icons again, for pages with a dark background.
     */
    public static void StatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Height of the status bar in px, from the system dimension status_bar_height, or 24dp when the
     * system does not define it.
     */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getStatusHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = resources.getDimensionPixelSize(resourceId);
            if (height > 0) {
                return height;
            }
        }
        return Math.round(24 * resources.getDisplayMetrics().density);
    }
}
