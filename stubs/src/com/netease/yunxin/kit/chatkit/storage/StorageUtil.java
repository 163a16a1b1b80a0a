/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: free-space check on the app's cache directory. */
package com.netease.yunxin.kit.chatkit.storage;

import android.content.Context;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import java.io.File;

public final class StorageUtil {
  private StorageUtil() {}

  public static boolean hasEnoughSpaceForWrite(StorageType type) {
    Context c = IMKitClient.getApplicationContext();
    if (c == null) return false;
    File dir = c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir();
    return dir.getUsableSpace() >= type.minBytes;
  }
}
