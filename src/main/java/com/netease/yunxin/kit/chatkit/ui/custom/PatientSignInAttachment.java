/*
 * Carries a title, source, disease name and disease description as a custom attachment with type
 * code 1004. packData and parseData map these four fields to and from JSON keys of the same names,
 * and toJson turns the packed object into text.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

public class PatientSignInAttachment extends CustomAttachment{

    private static final String KEY_FROM = "from";
    private static final String KEY_TITLE = "title";
    private static final String DISEASE_NAME = "diseaseName";
    private static final String DISEASE_DESC = "diseaseDesc";
    private String from;
    private String title;
    private String diseaseName;
    private String diseaseDesc;

    public PatientSignInAttachment(){
        super(1004);
    }

    /**
     * A null field is omitted because org.json removes a key that is put with null; if a put
     * throws, whatever was added before it is returned.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("title",title);
            data.put("from",from);
            data.put("diseaseName",diseaseName);
            data.put("diseaseDesc",diseaseDesc);
        }catch (Exception e){

        }
        return data;
    }

    /**
     * All four fields are reassigned, so values set before parsing are replaced even when their
     * key is absent from data.
     */
    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves that field null; the other fields are still read.
        try {
            title = data.optString("title", null);
            from = data.optString("from", null);
            diseaseName = data.optString("diseaseName", null);
            diseaseDesc = data.optString("diseaseDesc", null);
        }catch (Exception e){

        }
    }

    /**
     * Ignores send and returns the packData output, for example {"title":"t","from":"f"} when only
     * those two fields are set.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject jsonObject = packData();
        return jsonObject.toString();
    }

    public String getTitle(){
        return this.title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getFrom(){
        return this.from;
    }

    public void setFrom(String from){
        this.from = from;
    }

    public String getDiseaseName(){
        return this.diseaseName;
    }

    public void setDiseaseName(String diseaseName){
        this.diseaseName = diseaseName;
    }

    public String getDiseaseDesc(){
        return this.diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc){
        this.diseaseDesc = diseaseDesc;
    }
}
