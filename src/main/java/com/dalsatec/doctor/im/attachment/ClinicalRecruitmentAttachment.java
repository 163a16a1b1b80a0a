/*
 * Holds a clinical-trial recruitment message made of a drug name, a trial code and doctor and
 * patient texts, and round-trips it through JSON. packData writes the keys, parseData reads them
 * back, and toJson returns the packed object as a string.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ClinicalRecruitmentAttachment extends BaseCustomAttachment {
    public ClinicalRecruitmentAttachment(int type, String drugName, String trialCode, String doctorMsg, String patientMsg) {
        super(type);
        this.drugName = drugName;
        // The trialCode argument is stored in trailCode, and the JSON key uses the trailCode
        // spelling too, so sender and reader must both use that spelling.
        this.trailCode = trialCode;
        this.doctorMsg = doctorMsg;
        this.patientMsg = patientMsg;
        // messageType repeats the type given to the superclass.
        this.messageType = type;
    }

    public String drugName;
    public String trailCode;
    public String doctorMsg;
    public String patientMsg;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("doctorMsg",doctorMsg);
            data.put("patientMsg",patientMsg);
            data.put("drugName",drugName);
            data.put("trailCode",trailCode);
            // title is the inherited field and isn't set by this constructor; when it is null the
            // key is left out.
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
            // patientMsg falls back to null when absent; any other absent key among those read
            // throws RuntimeException.
            this.messageType = data.getInt("messageType");
            this.drugName = data.getString("drugName");
            this.trailCode = data.getString("trailCode");
            this.doctorMsg = data.getString("doctorMsg");
            this.patientMsg = data.optString("patientMsg", null);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toJson(boolean sendToRemoteEnable) {
        // sendToRemoteEnable is ignored, so both directions get the same JSON.
        return packData().toString();
    }
}
