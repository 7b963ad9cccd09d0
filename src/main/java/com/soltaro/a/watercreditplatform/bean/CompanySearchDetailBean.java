package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Units found by name (GetUNITByCHNM): {"data":[{ID, CHNM, ADDRESS, LR, PTIME, JTEXT}]}.
 */
public class CompanySearchDetailBean {

    /**
     * Fields are named exactly as the keys of the reply, so a renamed field no longer matches its
     * key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One unit: id, name, address, legal representative, publication date and unit type.
     */
    public static class DataBean {
        private int ID;
        private String CHNM;
        private String ADDRESS;
        private String LR;
        private String PTIME;
        /**
         * JTEXT is kept as the text the reply sends.
         */
        private String JTEXT;

        public int getID() {
            return ID;
        }

        public String getCHNM() {
            return CHNM;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getLR() {
            return LR;
        }

        public String getPTIME() {
            return PTIME;
        }

        public String getJTEXT() {
            return JTEXT;
        }
    }
}
