/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: opens a received file with another app (a toast when none can). */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.utils.SendMediaHelper;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import java.io.File;

public final class ChatUtils {
  private ChatUtils() {}

  public static void openFileWithApp(Context context, IMMessage message) {
    if (!(message.getAttachment() instanceof FileAttachment)) return;
    FileAttachment f = (FileAttachment) message.getAttachment();
    if (f.getPath() == null) return;
    Uri uri = SendMediaHelper.getUriForFile(new File(f.getPath()));
    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(f.getExtension().toLowerCase());
    Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime == null ? "*/*" : mime)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastX.showShortToast("没有可以打开此文件的应用");
    }
  }
}
