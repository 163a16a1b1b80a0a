/*
 * Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly.crashreport): the served SDK
 * uploads to its own servers, which can't be reached from here. This one keeps the settings it
 * is started with and lets crashes go to the default handler.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    /** The app id of the last start, null before it. */
    public static String getAppId() {
        return appId;
    }
}
