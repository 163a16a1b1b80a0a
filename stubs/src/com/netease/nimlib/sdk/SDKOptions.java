/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: init options; the stand-in keeps the app key only. */
package com.netease.nimlib.sdk;

public class SDKOptions {
  public String appKey;
}
