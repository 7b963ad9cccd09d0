/*
 * Plain data holder with no logic: an errcode string, an errmsg string and a list of nested
 * DataBean records, set and read through the paired accessors. Both levels implement Serializable,
 * so an instance can be serialized together with its records as one object graph, provided the
 * List instance put in is itself serializable.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.io.Serializable;
import java.util.List;

public class ShortVideoShowBean implements Serializable {
    /**
     * errcode is a String here, unlike the int code in sibling beans, so checks against it must be
     * string comparisons, and it stays null when never set.
     */
    private String errcode;
    private String errmsg;
    private List<DataBean> data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each record's int fields (ID, DZS, ISTG) read as 0 when never set, so an absent value cannot
     * be told apart from a real 0; the String fields read as null instead.
     */
    public static class DataBean implements Serializable {
        private int ID;
        private String NAME;
        private String UNITNAME;
        private String CREATTIME;
        private String VURL;
        private int DZS;
        private int ISTG;
        private String VCONTENT;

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

        public String getUNITNAME() {
            return UNITNAME;
        }

        public void setUNITNAME(String UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        public String getCREATTIME() {
            return CREATTIME;
        }

        public void setCREATTIME(String CREATTIME) {
            this.CREATTIME = CREATTIME;
        }

        public String getVURL() {
            return VURL;
        }

        public void setVURL(String VURL) {
            this.VURL = VURL;
        }

        public int getDZS() {
            return DZS;
        }

        public void setDZS(int DZS) {
            this.DZS = DZS;
        }

        public int getISTG() {
            return ISTG;
        }

        public void setISTG(int ISTG) {
            this.ISTG = ISTG;
        }

        public String getVCONTENT() {
            return VCONTENT;
        }

        public void setVCONTENT(String VCONTENT) {
            this.VCONTENT = VCONTENT;
        }
    }
}
