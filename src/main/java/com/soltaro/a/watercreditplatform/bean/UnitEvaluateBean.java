package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Credit evaluations of a unit (GetJUDGE): {"data":[{JTEXT, RESULT, VTIME}]}.
 */
public class UnitEvaluateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One evaluation: category, grade and the date it is valid until.
     */
    public static class DataBean {
        private String JTEXT;
        private String RESULT;
        /**
         * VTIME is kept as the server's text, so any comparison by date has to parse it first.
         */
        private String VTIME;

        public String getJTEXT() {
            return JTEXT;
        }

        public String getRESULT() {
            return RESULT;
        }

        public String getVTIME() {
            return VTIME;
        }
    }
}
