/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: registry of custom message types. addCustomAttach maps a type code to its attachment class
 * (used to parse custom messages while the app has registered no parser of its own: the class needs a no-arg or
 * an (int) constructor); addCustomViewHolder maps the code to the view holder that draws it. getChatUIConfig
 * returns the one shared, initially empty, configuration. */
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.nimlib.NimStore;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class ChatKitClient {
  private static final Map<Integer, Class<? extends CustomAttachment>> attachments = new HashMap<>();
  private static final Map<Integer, Class<? extends ChatBaseMessageViewHolder>> holders = new HashMap<>();
  private static final ChatUIConfig config = new ChatUIConfig();

  private ChatKitClient() {}

  public static void addCustomAttach(int type, Class<? extends CustomAttachment> attachmentClass) {
    synchronized (attachments) {
      attachments.put(type, attachmentClass);
    }
    NimStore.setDefaultParser(ChatKitClient::parse);
  }

  public static void addCustomViewHolder(int type, Class<? extends ChatBaseMessageViewHolder> holderClass) {
    synchronized (holders) {
      holders.put(type, holderClass);
    }
  }

  /** The holder class registered for a custom type, or null. */
  public static Class<? extends ChatBaseMessageViewHolder> getCustomViewHolder(int type) {
    synchronized (holders) {
      return holders.get(type);
    }
  }

  public static ChatUIConfig getChatUIConfig() { return config; }

  /** {"type" or "messageType": code, ...} (fields either flat or under "data") -> the registered class, filled. */
  private static CustomAttachment parse(String json) {
    try {
      JSONObject o = new JSONObject(json);
      int type = o.optInt("type", o.optInt("messageType", -1));
      Class<? extends CustomAttachment> c;
      synchronized (attachments) {
        c = attachments.get(type);
      }
      if (c == null) return null;
      CustomAttachment a;
      try {
        a = c.getConstructor().newInstance();
      } catch (NoSuchMethodException e) {
        a = c.getConstructor(int.class).newInstance(type);
      }
      JSONObject data = o.optJSONObject("data");
      a.fromJson(data != null ? data : o);
      return a;
    } catch (Exception e) {
      return null;
    }
  }
}
