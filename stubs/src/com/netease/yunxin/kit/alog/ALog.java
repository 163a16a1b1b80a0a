/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: logging, forwarded to android.util.Log. */
package com.netease.yunxin.kit.alog;

import android.util.Log;

public final class ALog {
  private ALog() {}

  public static void d(String tag, String msg) { Log.d(tag, msg); }

  public static void d(String module, String tag, String msg) { Log.d(tag, "[" + module + "] " + msg); }

  public static void i(String tag, String msg) { Log.i(tag, msg); }

  public static void w(String module, String tag, String msg) { Log.w(tag, "[" + module + "] " + msg); }

  public static void e(String module, String tag, String msg) { Log.e(tag, "[" + module + "] " + msg); }
}
