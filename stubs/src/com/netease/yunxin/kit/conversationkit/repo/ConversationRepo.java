/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: conversation operations: pin a session to the top of the list or unpin it. Callbacks run on
 * the main thread; code 1000 when nobody is logged in, 404 when the session was not pinned. */
package com.netease.yunxin.kit.conversationkit.repo;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

public final class ConversationRepo {
  private ConversationRepo() {}

  public static void addStickTop(String sessionId, SessionTypeEnum type, String ext, FetchCallback<StickTopSessionInfo> callback) {
    StickTopSessionInfo info = NimStore.addStickTop(sessionId, type, ext);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (info != null) callback.onSuccess(info);
      else callback.onFailed(1000);
    });
  }

  public static void removeStickTop(String sessionId, SessionTypeEnum type, String ext, FetchCallback<Void> callback) {
    int code = NimStore.currentAccount() == null ? 1000 : NimStore.removeStickTop(sessionId, type) ? 200 : 404;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (code == 200) callback.onSuccess(null);
      else callback.onFailed(code);
    });
  }
}
