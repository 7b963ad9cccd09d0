package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Credit-evaluation results (GetJUDGESLB): {"data":[{RN, UNITNAME, JTEXT, RESULT, YEAR, VTIME}]}.
 */
public class EvaluateSearchBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One result: row number, unit, category, grade, year and validity.
     */
    public static class DataBean {
        private int RN;
        private String UNITNAME;
        private String JTEXT;
        /**
         * The grade is kept as text, not as a number.
         */
        private String RESULT;
        /**
         * The year is text too, so comparing two years compares characters.
         */
        private String YEAR;
        private String VTIME;

        public int getRN() {
            return RN;
        }

        public String getUNITNAME() {
            return UNITNAME;
        }

        public String getJTEXT() {
            return JTEXT;
        }

        public String getRESULT() {
            return RESULT;
        }

        public String getYEAR() {
            return YEAR;
        }

        public String getVTIME() {
            return VTIME;
        }
    }
}
