/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: temporary files for camera capture and their content URIs. getUriForFile uses the FileProvider
 * "<package>.fileprovider" when the manifest declares it, else a file:// URI. */
package com.netease.yunxin.kit.chatkit.utils;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SendMediaHelper {
  private SendMediaHelper() {}

  public static File createImageFile() throws IOException { return create("IMG_", ".jpg"); }

  public static File createVideoFile() throws IOException { return create("VID_", ".mp4"); }

  public static Uri getUriForFile(File file) {
    Context c = IMKitClient.getApplicationContext();
    try {
      return FileProvider.getUriForFile(c, c.getPackageName() + ".fileprovider", file);
    } catch (RuntimeException e) {
      return Uri.fromFile(file);
    }
  }

  private static File create(String prefix, String suffix) throws IOException {
    Context c = IMKitClient.getApplicationContext();
    if (c == null) throw new IOException("IMKitClient.init was not called");
    File dir = new File(c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir(), "media");
    if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
    String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    File f = new File(dir, prefix + stamp + suffix);
    if (!f.createNewFile()) throw new IOException("cannot create " + f);
    return f;
  }
}
