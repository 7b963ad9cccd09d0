/*
 * Holds a category search reply: code tells whether rows came back, and data lists one DataBean
 * per person. Fields are only read through getters; a missing key leaves code or RN at 0 and text
 * null, so a reply without a code reads as 0, not as found.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of GetPERByJINDEX: the people of one category; code 1 when rows were found.
 */
public class ManClassSearchBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One person of the category, with speciality, certificate and registration numbers besides
     * the identity fields, each named as its response key.
     */
    public static class DataBean {
        private int RN;
        private String NAME;
        private String SPECTY;
        private String TITLE;
        private String IDENTITYID;
        private String UNITNAME;
        private String CERTID;
        private String REGID;
        private String VTIME;

        public int getRN() {
            return RN;
        }

        public String getNAME() {
            return NAME;
        }

        public String getSPECTY() {
            return SPECTY;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getIDENTITYID() {
            return IDENTITYID;
        }

        public String getUNITNAME() {
            return UNITNAME;
        }

        public String getCERTID() {
            return CERTID;
        }

        public String getREGID() {
            return REGID;
        }

        public String getVTIME() {
            return VTIME;
        }
    }
}
