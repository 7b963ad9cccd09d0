/*
 * Same shape as the other list beans here: an int code, a msg string and a list of nested DataBean
 * records, each a flat set of ints and strings with matching getters and setters. Nothing is
 * validated or computed; every accessor just reads or writes its field, so the bean only carries
 * values between whoever fills it and whoever reads it.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.io.Serializable;
import java.util.List;

public class UnitDefiniteBean implements Serializable{
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * RN, ID and JINDEX are ints and default to 0 when unset; the rest are Strings and default to
     * null.
     */
    public static class DataBean implements Serializable{
        private int RN;
        private int ID;
        private String NAME;
        private String IDENTITYID;
        private String TITLE;
        private String VTIME;
        private String JTEXT;
        private int JINDEX;

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getIDENTITYID() {
            return IDENTITYID;
        }

        public void setIDENTITYID(String IDENTITYID) {
            this.IDENTITYID = IDENTITYID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getVTIME() {
            return VTIME;
        }

        public void setVTIME(String VTIME) {
            this.VTIME = VTIME;
        }

        public String getJTEXT() {
            return JTEXT;
        }

        public void setJTEXT(String JTEXT) {
            this.JTEXT = JTEXT;
        }

        public int getJINDEX() {
            return JINDEX;
        }

        public void setJINDEX(int JINDEX) {
            this.JINDEX = JINDEX;
        }
    }
}
