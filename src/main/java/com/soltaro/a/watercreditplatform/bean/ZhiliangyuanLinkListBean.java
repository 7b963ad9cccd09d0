/*
 * Holds an int code, a msg string and a single nested DataBean, not a list as in the sibling
 * beans, so getData returns one record or null. The record mixes int ids and counters with String
 * fields and has only plain accessors. Both classes are Serializable, so the pair can be
 * serialized together.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.io.Serializable;

public class ZhiliangyuanLinkListBean implements Serializable {
    private int code;
    private String msg;
    /**
     * A null data means there is no record; callers must check for it before calling any DataBean
     * getter.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int RN;
        private int ID;
        /**
         * USID is an int here, while UserInfoBean keeps USID as a String, so any value moved
         * between the two needs an explicit conversion, for example Integer.parseInt on the String
         * side.
         */
        private int USID;
        private int JINDEX;
        private String USNAME;
        private String USPWD;
        private int RID;
        private String YZMM;
        private String RTIME;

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

        public int getUSID() {
            return USID;
        }

        public void setUSID(int USID) {
            this.USID = USID;
        }

        public int getJINDEX() {
            return JINDEX;
        }

        public void setJINDEX(int JINDEX) {
            this.JINDEX = JINDEX;
        }

        public String getUSNAME() {
            return USNAME;
        }

        public void setUSNAME(String USNAME) {
            this.USNAME = USNAME;
        }

        public String getUSPWD() {
            return USPWD;
        }

        public void setUSPWD(String USPWD) {
            this.USPWD = USPWD;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getYZMM() {
            return YZMM;
        }

        public void setYZMM(String YZMM) {
            this.YZMM = YZMM;
        }

        public String getRTIME() {
            return RTIME;
        }

        /**
         * RTIME is kept as a raw String, so no date parsing or format check happens when it is
         * set.
         */
        public void setRTIME(String RTIME) {
            this.RTIME = RTIME;
        }
    }
}
