/* Stand-in for Umeng push's UMessage (com.umeng.message.entity): a push message as raw JSON, with
 * the "activity" and "custom" values the app reads copied into public fields. */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String activity;
    public String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        activity = raw.optString("activity", null);
        custom = raw.optString("custom", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
