/*
 * Holds the rows of a person search as plain values: data lists one DataBean per person, read
 * through getters only. Keys absent from the reply leave RN at 0 and the text fields null.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of GetPERByNAMEAndIDENTITYID: one row per person found by name and/or ID number.
 */
public class ManAllSearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One person: row number, name, category text, title, ID number, unit and validity text, each
     * field named as its response key.
     */
    public static class DataBean {
        private int RN;
        private String NAME;
        private String JTEXT;
        private String TITLE;
        private String IDENTITYID;
        private String UNITNAME;
        private String VTIME;

        public int getRN() {
            return RN;
        }

        public String getNAME() {
            return NAME;
        }

        public String getJTEXT() {
            return JTEXT;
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

        public String getVTIME() {
            return VTIME;
        }
    }
}
