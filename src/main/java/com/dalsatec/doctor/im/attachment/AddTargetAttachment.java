/*
 * Carries a chat message with a sender tag and separate texts for doctor and patient. packData
 * builds the JSON, parseData rebuilds the fields from it, and toJson returns the packed object as
 * a string.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTargetAttachment extends BaseCustomAttachment {
    public AddTargetAttachment(int type, String from, String doctorMsg, String patientMsg) {
        // The type is given to the superclass and also stored in messageType, which is the value
        // that gets packed.
        super(type);
        this.from = from;
        this.doctorMsg = doctorMsg;
        this.patientMsg = patientMsg;
        this.messageType = type;
    }

    public String from;
    public String doctorMsg;
    public String patientMsg;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("doctorMsg",doctorMsg);
            data.put("patientMsg",patientMsg);
            data.put("from",from);
            // title is the inherited field, which this constructor never sets; Android's org.json
            // removes a key when it is put with a null value, so an unset title writes no key.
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
        // from and patientMsg fall back to null when absent. A missing messageType or doctorMsg
        // key throws RuntimeException.
        try {
            this.messageType = data.getInt("messageType");
            this.doctorMsg = data.getString("doctorMsg");
            this.from = data.optString("from", null);
            this.patientMsg = data.optString("patientMsg", null);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toJson(boolean sendToRemoteEnable) {
        // sendToRemoteEnable is ignored, so local and remote JSON are identical.
        return packData().toString();
    }
}
