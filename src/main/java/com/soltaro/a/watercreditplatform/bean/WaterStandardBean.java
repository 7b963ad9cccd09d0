/*
 * Data holder with an errcode string, an errmsg string and a list of nested DataBean records, each
 * record being one int ID and eleven String fields. Every accessor reads or writes a single field
 * with no checks. Both the outer class and DataBean are Serializable, so a populated instance can
 * be serialized whole.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's structure; adding,
 * removing or retyping a field changes it, and data serialized before the change then fails to
 * read back.
 */
public class WaterStandardBean implements Serializable{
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

    /**
     * Stores the given list as is, including null; getData then returns null, and callers
     * iterating it must check first.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * ID is the only int and reads 0 when never set; the String fields read null.
         */
        private int ID;
        private String ZYML;
        private String GNXLONE;
        private String GNXLTWO;
        private String BZNAME;
        private String BZSTATUS;
        private String BZNUMBER;
        private String ZCJG;
        private String ZBUNIT;
        private String BZTYPE;
        private String BZCREATETIME;
        private String BZURL;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getZYML() {
            return ZYML;
        }

        public void setZYML(String ZYML) {
            this.ZYML = ZYML;
        }

        public String getGNXLONE() {
            return GNXLONE;
        }

        public void setGNXLONE(String GNXLONE) {
            this.GNXLONE = GNXLONE;
        }

        public String getGNXLTWO() {
            return GNXLTWO;
        }

        public void setGNXLTWO(String GNXLTWO) {
            this.GNXLTWO = GNXLTWO;
        }

        public String getBZNAME() {
            return BZNAME;
        }

        public void setBZNAME(String BZNAME) {
            this.BZNAME = BZNAME;
        }

        public String getBZSTATUS() {
            return BZSTATUS;
        }

        public void setBZSTATUS(String BZSTATUS) {
            this.BZSTATUS = BZSTATUS;
        }

        public String getBZNUMBER() {
            return BZNUMBER;
        }

        public void setBZNUMBER(String BZNUMBER) {
            this.BZNUMBER = BZNUMBER;
        }

        public String getZCJG() {
            return ZCJG;
        }

        public void setZCJG(String ZCJG) {
            this.ZCJG = ZCJG;
        }

        public String getZBUNIT() {
            return ZBUNIT;
        }

        public void setZBUNIT(String ZBUNIT) {
            this.ZBUNIT = ZBUNIT;
        }

        public String getBZTYPE() {
            return BZTYPE;
        }

        public void setBZTYPE(String BZTYPE) {
            this.BZTYPE = BZTYPE;
        }

        public String getBZCREATETIME() {
            return BZCREATETIME;
        }

        /**
         * BZCREATETIME and BZSTATUS are raw Strings; nothing here parses a time or restricts the
         * status values.
         */
        public void setBZCREATETIME(String BZCREATETIME) {
            this.BZCREATETIME = BZCREATETIME;
        }

        public String getBZURL() {
            return BZURL;
        }

        public void setBZURL(String BZURL) {
            this.BZURL = BZURL;
        }
    }
}
