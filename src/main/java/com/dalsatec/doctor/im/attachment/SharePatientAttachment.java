/*
 * Carries a message that shares a patient, holding a sender tag, content and doctor and patient
 * texts. packData turns it into JSON, parseData rebuilds it, and toJson returns the packed object
 * as a string.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePatientAttachment extends BaseCustomAttachment {
    public SharePatientAttachment(int type, String from, String content, String doctorMsg, String patientMsg) {
        super(type);
        this.from = from;
        this.content = content;
        this.doctorMsg = doctorMsg;
        this.patientMsg = patientMsg;
        // messageType repeats the type given to the superclass.
        this.messageType = type;
    }

    public String from;
    public String content;
    public String doctorMsg;
    public String patientMsg;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("doctorMsg",doctorMsg);
            data.put("patientMsg",patientMsg);
            data.put("from",from);
            data.put("content",content);
            // title is the inherited field and isn't set by this constructor; when it is null the
            // key is left out.
            data.put("title",title);
            data.put("messageType",messageType);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so callers see a RuntimeException.
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // from, content and patientMsg fall back to null when absent. A missing messageType or
            // doctorMsg key throws RuntimeException.
            this.messageType = data.getInt("messageType");
            this.doctorMsg = data.getString("doctorMsg");
            this.from = data.optString("from", null);
            this.content = data.optString("content", null);
            this.patientMsg = data.optString("patientMsg", null);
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
