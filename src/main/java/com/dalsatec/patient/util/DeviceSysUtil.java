package com.dalsatec.patient.util;

import android.os.Build;

/**
 * Checks on the phone maker, for vendor-specific features such as the launcher badge.
 */
public class DeviceSysUtil {

    private DeviceSysUtil() {
    }

    /**
     * Whether the device is a Xiaomi (Mi or Redmi) phone.
     */
    public static boolean isXiaomiBrand() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || "xiaomi".equalsIgnoreCase(Build.BRAND)
                || "redmi".equalsIgnoreCase(Build.BRAND);
    }
}
