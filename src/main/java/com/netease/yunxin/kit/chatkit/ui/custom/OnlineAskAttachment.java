/*
 * Carries a title, source, service type, description and list of image URLs as a custom attachment
 * with type code 1002. packData writes these into a JSONObject, parseData fills them back from
 * one, and toJson returns the packed object as text.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineAskAttachment extends CustomAttachment{

    private static final String KEY_FROM = "from";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TYPE = "type";
    private static final String KEY_DESC = "desc";
    private static final String KEY_IMGURLS = "imgUrls";

    private String title;

    private String from;

    private String type;
    private String desc;

    private List<String> imgUrls = new ArrayList<>();

    public OnlineAskAttachment(){
        super(1002);
    }

    /**
     * A null field is left out, since org.json drops a key that is put with a null value; if a put
     * throws, the keys added before it are returned.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("title",title);
            data.put("from",from);
            data.put("type",type);
            data.put("desc",desc);
            data.put("imgUrls",new JSONArray(imgUrls));
        }catch (Exception e){

        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing string key leaves that field null; the other fields are still read.
        try {
            title = data.optString("title", null);
            from = data.optString("from", null);
            type = data.optString("type", null);
            desc = data.optString("desc", null);
            // A missing or non-array imgUrls throws here after the four strings are already set,
            // so the list stays as it was.
            JSONArray jsonArray = data.getJSONArray("imgUrls");
            // URLs are appended to the current list, so parsing into a fresh instance yields
            // exactly the URLs that were sent.
            for(int i =0 ; i<jsonArray.length();i++)
            imgUrls.add(jsonArray.getString(i));
        }catch (Exception e){

        }

    }

    /**
     * The send flag is ignored; for example, only a title set gives {"title":"t","imgUrls":[]}.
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

    /**
     * The service type is stored under the JSON key type.
     */
    public String getServiceType(){
        return this.type;
    }

    public void setServiceType(String serviceType){
        this.type = serviceType;
    }


    public String getDesc(){
        return this.desc;
    }

    public void setDesc(String desc){
        this.desc = desc;
    }

    /**
     * Returns the held list itself, so edits made by a caller reach the next packData.
     */
    public List<String> getImgUrls(){
        return this.imgUrls;
    }

    public void setImgUrls(List<String> imgUrls){
        this.imgUrls = imgUrls;
    }
}
