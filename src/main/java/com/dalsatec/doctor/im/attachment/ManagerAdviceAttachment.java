/*
 * Carries an advice message for a patient, made of a patient id and text, and converts it to and
 * from JSON; toJson returns the packed object as a string.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerAdviceAttachment extends BaseCustomAttachment {
    public ManagerAdviceAttachment(int type, int patientId, String content) {
        super(type);
        this.patientId = patientId;
        this.content = content;
        this.messageType = type;
    }

    public int patientId;
    public String content;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("messageType",messageType);
            data.put("patientId",patientId);
            data.put("content",content);
            // The inherited title is written when it is set, but parseData reads back only
            // messageType, patientId and content.
            data.put("title",title);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            this.messageType = data.getInt("messageType");
            // A missing key throws RuntimeException, and any fields read before it have already
            // been overwritten.
            this.patientId = data.getInt("patientId");
            this.content = data.getString("content");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toJson(boolean sendToRemoteEnable) {
        return packData().toString();
    }
}
