/*
 * Carries a knowledge article card made of a title, a summary and an article id, each written
 * under a JSON key with the same name. Every one of these keys is required when parsing.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeAttachment extends BaseCustomAttachment {
    public KnowledgeAttachment(int type, String title, String summary,int articalId) {
        super(type);
        this.messageType = type;
        this.title = title;
        this.summary = summary;
        this.articalId = articalId;
    }

    /**
     * This class declares its own title, separate from the inherited one, and the constructor,
     * packData and parseData all use this field.
     */
    public String title;

    public String summary;

    public int articalId;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("messageType",messageType);
            data.put("title",title);
            data.put("summary",summary);
            data.put("articalId",articalId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // A missing key, or an articalId that can't be read as a number, throws
            // RuntimeException, and any fields read before it have already been overwritten.
            this.messageType = data.getInt("messageType");
            this.title = data.getString("title");
            this.summary = data.getString("summary");
            this.articalId = data.getInt("articalId");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toJson(boolean sendToRemoteEnable) {
        // sendToRemoteEnable is ignored.
        return packData().toString();
    }

}
