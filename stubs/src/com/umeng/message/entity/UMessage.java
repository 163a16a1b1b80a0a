/* Stand-in for Umeng push's UMessage (com.umeng.message.entity): a push message as raw JSON, with
 * the "after_open", "activity" and "custom" values copied into public fields. */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String activity;
    public String custom;
    public String after_open;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        activity = raw.optString("activity", null);
        custom = raw.optString("custom", null);
        after_open = raw.optString("after_open", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
