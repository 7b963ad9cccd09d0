/*
 * Holds one stored record of a question: its texts, links, answer, options and explanation, plus
 * the user and date it belongs to, as a plain bean with a getter and setter per field.
 * DBErrorBeanDao maps each field to one column of DBERROR_BEAN. When reading rows it builds
 * instances through the full constructor, and when binding an insert or update it reads the values
 * back through the getters.
 */
package com.soltaro.peixun.peixun.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * A question the user answered wrong, with the day it was recorded. Kept by greenDAO (DBErrorBeanDao); the
 * key isindex is given by the database on insert.
 */
@Entity
public class DBErrorBean implements Serializable {

    /**
     * Fixes the serialized form's version, so copies written through Java serialization stay
     * readable while the class keeps this value; changing it makes earlier serialized copies fail
     * to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long so an unsaved bean can hold null: the DAO then binds NULL, SQLite assigns the row
     * id, and updateKeyAfterInsert copies that id back here.
     */
    @Id
    private Long isindex;
    private String id;
    private String kcid;
    private String zjid;
    private String question;
    private String url;
    private String answer;
    private String options;
    private String type;
    private String explains;
    private String imgurl_ex;
    private String knowledge;
    private String trialType;
    /**
     * Primitive int, so it is never null: a bean made with the no-arg constructor holds 0, and its
     * column is declared NOT NULL.
     */
    private int exerType;
    private String userId;
    /**
     * Saved as milliseconds since the epoch in an INTEGER column and rebuilt into a new Date on
     * read; null stays NULL.
     */
    private Date addDate;

    /**
     * Parameter order follows the column order 0 to 15 in which DBErrorBeanDao.readEntity passes
     * values; reordering parameters here without changing that call would put values into the
     * wrong fields.
     */
    public DBErrorBean(Long isindex, String id, String kcid, String zjid, String question, String url, String answer, String options, String type, String explains, String imgurl_ex, String knowledge, String trialType, int exerType, String userId, Date addDate) {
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
        this.addDate = addDate;
    }

    public DBErrorBean() {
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

    public Date getAddDate() {
        return addDate;
    }

    public void setAddDate(Date addDate) {
        this.addDate = addDate;
    }
}
