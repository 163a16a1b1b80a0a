/*
 * Carries a medication-use message made of a category id, a long rudId, a summary and doctor and
 * patient texts. packData converts it to JSON, parseData converts it back, and toJson returns the
 * packed object as a string.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class UseDrugAttachment extends BaseCustomAttachment {
    /**
     * The arguments come in a different order from the fields: categoryId, doctorMsg, patientMsg,
     * rudId, summary.
     */
    public UseDrugAttachment(int type, int categoryId, String doctorMsg, String patientMsg, long rudId, String summary) {
        super(type);
        this.categoryId = categoryId;
        this.doctorMsg = doctorMsg;
        this.patientMsg = patientMsg;
        this.rudId = rudId;
        this.summary = summary;
        this.messageType = type;
    }

    public int categoryId;
    public String doctorMsg;
    public String patientMsg;
    public long rudId;
    public String summary;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("categoryId",categoryId);
            data.put("doctorMsg",doctorMsg);
            data.put("patientMsg",patientMsg);
            // rudId is packed as a long and read back with getLong, so values outside the int
            // range survive the round trip.
            data.put("rudId",rudId);
            data.put("summary",summary);
            // The inherited title is written only when a caller sets it.
            data.put("title",title);
            data.put("messageType",messageType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // All fields are restored; patientMsg and summary may be absent because they are
            // dropped when null. Any other missing key throws RuntimeException.
            this.messageType = data.getInt("messageType");
            this.doctorMsg = data.getString("doctorMsg");
            this.categoryId = data.getInt("categoryId");
            this.rudId = data.getLong("rudId");
            this.patientMsg = data.optString("patientMsg", null);
            this.summary = data.optString("summary", null);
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
