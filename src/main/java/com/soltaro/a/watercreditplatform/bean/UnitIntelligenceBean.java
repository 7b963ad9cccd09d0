package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Qualifications of a unit (GetAPTM): {"data":[{APVM, SPECTY, GRADE, CERTID, VTIME}]}.
 */
public class UnitIntelligenceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One qualification: approving office, specialty, grade, certificate number and validity.
     */
    public static class DataBean {
        private String APVM;
        private String SPECTY;
        private String GRADE;
        /**
         * CERTID is kept as text, so letters or leading zeros in a certificate number are kept.
         */
        private String CERTID;
        /**
         * This VTIME is the validity of this one certificate, separate from the unit's evaluation
         * dates.
         */
        private String VTIME;

        public String getAPVM() {
            return APVM;
        }

        public String getSPECTY() {
            return SPECTY;
        }

        public String getGRADE() {
            return GRADE;
        }

        public String getCERTID() {
            return CERTID;
        }

        public String getVTIME() {
            return VTIME;
        }
    }
}
