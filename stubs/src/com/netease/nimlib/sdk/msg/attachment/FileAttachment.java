/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a file kept on this machine (also used for images). The JSON carries "path", "url" (a
 * file:// or content:// address), "name", "size" and "ext". */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
  protected String path;
  protected String url;
  protected String displayName;
  protected long size;

  public FileAttachment(String path, String url, String displayName, long size) {
    this.path = path;
    this.url = url;
    this.displayName = displayName;
    this.size = size;
  }

  public String getPath() { return path; }

  public String getUrl() { return url; }

  public String getDisplayName() { return displayName; }

  public long getSize() { return size; }

  public String getExtension() {
    int dot = displayName == null ? -1 : displayName.lastIndexOf('.');
    return dot < 0 ? "" : displayName.substring(dot + 1);
  }

  protected JSONObject json() {
    JSONObject o = new JSONObject();
    try {
      o.put("path", path).put("url", url).put("name", displayName).put("size", size).put("ext", getExtension());
    } catch (JSONException ignored) {
    }
    return o;
  }

  @Override
  public String toJson(boolean send) { return json().toString(); }
}
