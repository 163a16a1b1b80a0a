/*
 * Describes a drug shared in chat by its company, name, type and id, together with doctor and
 * patient texts. packData converts it to JSON, parseData converts it back, and toJson returns the
 * packed object as a string.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class DrugAttachment extends BaseCustomAttachment {
    public DrugAttachment(int type, String company, String doctorMsg, String drugName, String drugType, String patientMsg) {
        super(type);
        this.company = company;
        this.doctorMsg = doctorMsg;
        this.drugName = drugName;
        this.drugType = drugType;
        this.patientMsg = patientMsg;
        // messageType repeats the type given to the superclass.
        this.messageType = type;
    }

    public String company;
    public String doctorMsg;
    public String drugName;
    public String drugType;
    public String patientMsg;
    /**
     * drugId isn't a constructor argument, so callers must assign it after construction; otherwise
     * 0 is packed.
     */
    public long drugId;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("company",company);
            data.put("drugId",drugId);
            data.put("doctorMsg",doctorMsg);
            data.put("drugName",drugName);
            data.put("drugType",drugType);
            data.put("patientMsg",patientMsg);
            // No title key is written by this class.
            data.put("messageType",messageType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Every key read here except patientMsg is required. A missing one throws RuntimeException, leaving the
            // fields read before it already updated and patientMsg unchanged.
            this.messageType = data.getInt("messageType");
            this.company = data.getString("company");
            this.doctorMsg = data.getString("doctorMsg");
            this.drugName = data.getString("drugName");
            this.drugType = data.getString("drugType");
            this.drugId = data.getInt("drugId");
            // A missing patientMsg keeps the field's current value instead of becoming null: if it
            // held "x" and the key is absent, it stays "x".
            this.patientMsg = data.optString("patientMsg", patientMsg);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toJson(boolean sendToRemoteEnable) {
        // sendToRemoteEnable is ignored, so the output is always packData's JSON.
        return packData().toString();
    }
}
