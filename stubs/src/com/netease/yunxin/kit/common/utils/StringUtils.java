/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: string checks. */
package com.netease.yunxin.kit.common.utils;

public final class StringUtils {
  private StringUtils() {}

  public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }

  public static boolean isNotEmpty(CharSequence s) { return !isEmpty(s); }
}
