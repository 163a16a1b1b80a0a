/*
 * Base for the app's custom chat attachments. It holds messageType, title and tag, packs only
 * messageType into JSON and reads it back, and builds preview text from tag and title. Subclasses
 * override packData and parseData to add their own keys.
 */
package com.dalsatec.doctor.im.attachment;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCustomAttachment extends CustomAttachment {
    public int messageType;
    public String title;
    public String tag;

    public BaseCustomAttachment(int type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("messageType",messageType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // A missing messageType key throws RuntimeException.
            messageType = data.getInt("messageType");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getContent() {
        // With tag "Plan" and title "Week 1" the content is "[Plan]Week 1"; a field left null
        // prints as "null".
        return "["+tag+"]"+title;
    }

    @Override
    public String toJson(boolean sendToRemoteEnable) {
        return packData().toString();
    }
}
