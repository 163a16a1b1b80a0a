/*
 * Writes Android log lines under one shared tag and prefixes each with the calling class and
 * method found on the stack. v, d, i and the e without a Throwable only log when
 * ConstantValue.DEBUG is true. w and the e that takes a Throwable always log.
 */
package com.android.base.util;

import android.util.Log;

import java.util.Locale;

/**
 * 日志工具类
 */
public class LogUtil {


    public static  String TAG = ConstantValue.PACKAGENAME;

    public static void setTag(String tag) {
        TAG = tag;
    }
    public static void v(String format, Object... args) {

        if (ConstantValue.DEBUG) {
            Log.v(TAG, buildMessage(format, args));
        }
    }

    public static void d(String format, Object... args) {
        if (ConstantValue.DEBUG) {
            Log.d(TAG, buildMessage(format, args));
        }
    }

    public static void i(String format, Object... args) {
        if (ConstantValue.DEBUG) {
            Log.i(TAG, buildMessage(format, args));
        }
    }

    public static void e(String format, Object... args) {
        if (ConstantValue.DEBUG) {
            format = buildMessage(format, args);
            Log.e(TAG, format );
        }
    }

    public static void e(Throwable ex, String format, Object... args) {
        format = buildMessage(format, args);
        Log.e(TAG, format, ex);
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, buildMessage(format, args));
    }

    private static String buildMessage(String format, Object... args) {
        // Formats only when at least one argument is given. With none, the text is logged as it
        // is, so a literal % stays untouched.
        if (args != null && (args == null || args.length > 0)) {
            format = String.format(Locale.US, format, args);
        }

        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();

        // Frame 0 is buildMessage and frame 1 is the public LogUtil method, so the frame of the
        // code that called LogUtil is at index 2.
        int i = 2;

        String caller = "<unknown>";
        for (; i < trace.length; i++) {
            Class<?> clazz = trace[i].getClass();
            if (!clazz.equals(LogUtil.class)) {
                String callingClass = trace[i].getClassName();
                // Two trims: com.app.Main$Inner becomes Main$Inner, then Inner, giving for example
                // Inner.run.
                callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
                callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
                caller = callingClass + "." + trace[i].getMethodName();
                break;
            }
        }
        return String.format(Locale.US, "%s: %s", caller, format);
    }

}
