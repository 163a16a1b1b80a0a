/*
 * Reads this app's version name from the package manager, returning an empty string if the lookup
 * throws any exception.
 */
package com.dalsatec.patient.im.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

@Deprecated
public class AppUtils {
    public static String getAppVersionName(Context context)  {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // 0 表示不附加额外的查询标志
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // The value is returned as read from the package info, so it can differ from the empty
            // default only when the lookup succeeds.
            versionName = packInfo.versionName;
        } catch (Exception e) {}
        return versionName;
    }
}
