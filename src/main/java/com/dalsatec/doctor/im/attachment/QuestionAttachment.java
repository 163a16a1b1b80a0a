/*
 * Carries a questionnaire link made of a name, a URL and an id. In the JSON the name goes under
 * the key title and qaId under evaId.
 */
package com.dalsatec.doctor.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAttachment extends BaseCustomAttachment {
    public QuestionAttachment(int type, String name, String url, int id) {
        super(type);
        this.messageType = type;
        this.name = name;
        // The url argument is stored in qaUrl and the id argument in qaId.
        this.qaUrl = url;
        this.qaId = id;
    }

    public String name;

    public String qaUrl;

    public int qaId;

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("messageType",messageType);
            data.put("title",name);
            data.put("qaUrl",qaUrl);
            data.put("evaId",qaId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        try {
            this.messageType = data.getInt("messageType");
            this.name = data.getString("title");
            this.qaUrl = data.getString("qaUrl");
            this.qaId = data.getInt("evaId");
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
