/*
 * Carries a consultation-opening message, made of a summary and doctor and patient texts, and
 * converts it to and from JSON. toJson returns packData's output as a string.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenConsultationAttachment extends BaseCustomAttachment {
    public OpenConsultationAttachment(int type, String summary, String doctorMsg, String patientMsg) {
        super(type);
        this.summary = summary;
        this.doctorMsg = doctorMsg;
        this.patientMsg = patientMsg;
        // messageType repeats the type given to the superclass.
        this.messageType = type;
    }

    public String summary;
    public String doctorMsg;
    public String patientMsg;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("messageType",messageType);
            data.put("doctorMsg",doctorMsg);
            data.put("patientMsg",patientMsg);
            data.put("summary",summary);
            // The inherited title isn't set here; when it is null, org.json leaves the key out.
            data.put("title",title);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // messageType, summary, doctorMsg and patientMsg are restored; a missing patientMsg
            // becomes null. Any other missing key throws RuntimeException.
            this.messageType = data.getInt("messageType");
            this.summary = data.getString("summary");
            this.doctorMsg = data.getString("doctorMsg");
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
