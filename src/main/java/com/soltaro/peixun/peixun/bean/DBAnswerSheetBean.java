/*
 * Holds one question of a sheet together with the user's answer state, as a plain bean that two
 * database mappings read and write through its getters, setters and constructors. greenDAO's
 * DBAnswerSheetBeanDao fills it with the sixteen-argument constructor in column order and sets
 * isindex after insert. ORMLite uses the field annotations, with id as its key. stringTolist turns
 * the JSON-array text of an image field into a list of URLs.
 */
package com.soltaro.peixun.peixun.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question of a practice or test sheet with the user's state for it (stateId 0 unanswered, 1 right,
 * 2 wrong; exerType 1 test, 2 practice). Key isindex is the numeric question id. Kept by greenDAO
 * (DBAnswerSheetBeanDao) and also mapped for ORMLite (utils.database.DBHelper, key id).
 */
@Entity
@DatabaseTable(tableName = "DBAnswerSheetBean")
public class DBAnswerSheetBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long so that null can mean "no row yet": the DAO's hasKey tests it for null and
     * updateKeyAfterInsert fills it with the new row id.
     */
    @Id
    @DatabaseField
    private Long isindex;
    /**
     * ORMLite's key is this String, separate from greenDAO's isindex key, so the two mappings
     * identify a row by different fields.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String kcid;
    @DatabaseField
    private String zjid;
    @DatabaseField
    private String question;
    @DatabaseField
    private String url;
    @DatabaseField
    private String answer;
    @DatabaseField
    private String options;
    @DatabaseField
    private String type;
    @DatabaseField
    private String explains;
    @DatabaseField
    private String imgurl_ex;
    @DatabaseField
    private String knowledge;
    @DatabaseField
    private String trialType;
    /**
     * exerType and stateId are primitives, so they are never null and start at 0 after the no-arg
     * constructor; for stateId that 0 reads as unanswered.
     */
    @DatabaseField
    private int exerType;
    @DatabaseField
    private String userId;
    @DatabaseField
    private int stateId;

    /**
     * Argument order matches the table's column order 0 to 15, which
     * DBAnswerSheetBeanDao.readEntity relies on when it passes cursor values by position.
     */
    public DBAnswerSheetBean(Long isindex, String id, String kcid, String zjid, String question, String url, String answer, String options, String type, String explains, String imgurl_ex, String knowledge, String trialType, int exerType, String userId, int stateId) {
        this.isindex = isindex;
        this.id = id;
        this.kcid = kcid;
        this.zjid = zjid;
        this.question = question;
        this.url = url;
        this.answer = answer;
        this.options = options;
        this.type = type;
        this.explains = explains;
        this.imgurl_ex = imgurl_ex;
        this.knowledge = knowledge;
        this.trialType = trialType;
        this.exerType = exerType;
        this.userId = userId;
        this.stateId = stateId;
    }

    /**
     * ORMLite builds objects through a no-arg constructor, and it is also the starting point for
     * code that fills a bean with setters.
     */
    public DBAnswerSheetBean() {
    }

    public Long getIsindex() {
        return isindex;
    }

    public void setIsindex(Long isindex) {
        this.isindex = isindex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKcid() {
        return kcid;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public String getZjid() {
        return zjid;
    }

    public void setZjid(String zjid) {
        this.zjid = zjid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getImgurl_ex() {
        return imgurl_ex;
    }

    public void setImgurl_ex(String imgurl_ex) {
        this.imgurl_ex = imgurl_ex;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getTrialType() {
        return trialType;
    }

    public void setTrialType(String trialType) {
        this.trialType = trialType;
    }

    public int getExerType() {
        return exerType;
    }

    public void setExerType(int exerType) {
        this.exerType = exerType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    /**
     * Splits an image list kept as JSON array text (e.g. imgurl_ques, an option's url) into its URLs;
     * text that is not a JSON array is taken as a single URL.
     */
    public List<String> stringTolist(String text) {
        // Always returns a new list, never null.
        List<String> list = new ArrayList<>();
        // A null field gives an empty list rather than an exception.
        if (text == null) {
            return list;
        }
        try {
            // Example: the text ["a.png","b.png"] yields two entries in array order, and [] yields
            // none.
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Text that does not parse as a JSON array, such as a.png, becomes the single entry.
            list.add(text);
        }
        return list;
    }
}
