package com.soltaro.peixun.peixun.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer option of a question: its text and its images. A question keeps its options as JSON
 * array text, [{"name": text, "url": image list}], where url is a JSON array (or its text).
 */
public class OptionBean {

    private String name;
    private String url;

    public OptionBean() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the options of a question from its JSON array text. A missing name stays null; a
     * missing url is empty.
     */
    public List<OptionBean> OptionBean(String json) throws JSONException {
        // An instance method that shares the class name. Call it on any instance, e.g. new
        // OptionBean().OptionBean(json); the receiver is left unchanged.
        List<OptionBean> list = new ArrayList<>();
        // Throws JSONException if the text is not an array or an element is not an object; "[]"
        // gives an empty list.
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            OptionBean bean = new OptionBean();
            bean.name = object.isNull("name") ? null : object.getString("name");
            // isNull is true for a missing key and for JSON null. An array value becomes its JSON
            // text, e.g. ["a.png"], and a string value is kept as it is.
            bean.url = object.isNull("url") ? "" : object.get("url").toString();
            list.add(bean);
        }
        return list;
    }
}
