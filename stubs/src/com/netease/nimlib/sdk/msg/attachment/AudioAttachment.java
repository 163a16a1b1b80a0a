/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a voice recording; adds "dur" (milliseconds) to the file JSON. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
  private final long duration;

  public AudioAttachment(String path, String url, String displayName, long size, long duration) {
    super(path, url, displayName, size);
    this.duration = duration;
  }

  public long getDuration() { return duration; }

  @Override
  protected JSONObject json() {
    JSONObject o = super.json();
    try {
      o.put("dur", duration);
    } catch (JSONException ignored) {
    }
    return o;
  }
}
