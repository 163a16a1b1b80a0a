/*
 * Carries a management-plan card and maps its fields onto JSON keys with other names: planName to
 * title, count to taskNumber, dayDiff to taskTimes and id to plainId. parseData needs every one of
 * these keys, and one missing throws RuntimeException.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagePlanAttachment extends BaseCustomAttachment {
    public ManagePlanAttachment(int type, String title,int count,int dayDiff,int id) {
        super(type);
        // The title argument goes into planName, not into the inherited title field.
        this.planName = title;
        this.count = count;
        this.dayDiff = dayDiff;
        this.id = id;
        this.messageType = type;
    }

    public String planName;
    public int count;
    public int dayDiff;
    public int id;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("messageType",messageType);
            // planName is written under the key title, so renaming the key on either side breaks
            // parsing.
            data.put("title",planName);
            data.put("taskNumber",count);
            data.put("taskTimes",dayDiff);
            data.put("plainId",id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            this.messageType = data.getInt("messageType");
            this.planName = data.getString("title");
            this.count = data.getInt("taskNumber");
            this.dayDiff = data.getInt("taskTimes");
            this.id = data.getInt("plainId");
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
