package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAttachment extends BaseCustomAttachment {

    /**
     * The type passed up is always 1003. messageType, from and title are stored from the arguments.
     */
    public OrderAttachment(int messageType, String from, String title) {
        super(1003);
        this.messageType = messageType;
        this.from = from;
        this.title = title;
    }

    public String from;
    /**
     * Hides BaseCustomAttachment.title, so getContent does not see values assigned here.
     */
    public String title;
    public int age;
    /**
     * These private fields have no setters in this class, and only parseData fills them.
     */
    private String outpatientServiceType;    // 门诊服务类型
    private String visitDate;    // 就诊日期
    private String status;
    private String appointmentCode;
    private String reason;
    private String cancelFrom;
    public String gender;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Null fields are omitted, since JSONObject.put drops null values. age and messageType are
        // always present.
        try {
            data.put("from", from);
            data.put("title", title);
            data.put("gender", gender);
            data.put("age", age);
            data.put("outpatientServiceType", outpatientServiceType);
            data.put("visitDate", visitDate);
            data.put("status", status);
            data.put("appointmentCode", appointmentCode);
            data.put("reason", reason);
            data.put("cancelFrom",cancelFrom);
            data.put("messageType",this.messageType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // messageType, from, title and age are required, and age must be an int. A missing
            // required key throws RuntimeException, leaving the fields read before it already
            // updated. The remaining keys are optional and read as null when absent.
            this.messageType = data.getInt("messageType");
            this.from = data.getString("from");
            this.title = data.getString("title");
            this.age = data.getInt("age");
            this.outpatientServiceType = data.optString("outpatientServiceType", null);
            this.visitDate = data.optString("visitDate", null);
            this.appointmentCode = data.optString("appointmentCode", null);
            this.reason = data.optString("reason", null);
            this.cancelFrom = data.optString("cancelFrom", null);
            this.gender = data.optString("gender", null);
            this.status = data.optString("status", null);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toJson(boolean sendToRemoteEnable) {
        return packData().toString();
    }
}
