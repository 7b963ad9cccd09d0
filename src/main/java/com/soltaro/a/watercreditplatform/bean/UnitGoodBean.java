package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Good-credit records of a unit (GetUNRW): {"data":[{NAME, RTIME, ORGAN}]}.
 */
public class UnitGoodBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record: award name, date and awarding body.
     */
    public static class DataBean {
        private String NAME;
        /**
         * RTIME stays a string as sent, so any ordering or formatting by date must parse it first.
         */
        private String RTIME;
        private String ORGAN;

        public String getNAME() {
            return NAME;
        }

        public String getRTIME() {
            return RTIME;
        }

        public String getORGAN() {
            return ORGAN;
        }
    }
}
