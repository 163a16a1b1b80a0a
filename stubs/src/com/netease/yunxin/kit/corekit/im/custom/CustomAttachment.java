/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: base of custom message attachments. Subclasses write their fields in packData and read them in
 * parseData; the type code (1002, 1006, ...) picks the view holder registered with ChatKitClient. */
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {
  private final int type;

  public CustomAttachment(int type) { this.type = type; }

  public int getType() { return type; }

  protected abstract JSONObject packData();

  protected abstract void parseData(JSONObject data);

  /** Fills this attachment from its JSON (used when no app parser is registered). */
  public void fromJson(JSONObject json) { parseData(json); }

  /** The type and the packed fields, as {"type":..., "data":{...}}. */
  @Override
  public String toJson(boolean send) {
    JSONObject o = new JSONObject();
    try {
      o.put("type", type).put("data", packData());
    } catch (JSONException ignored) {
    }
    return o.toString();
  }

  /** The summary shown in conversation lists. */
  public String getContent() { return "[自定义消息]"; }
}
