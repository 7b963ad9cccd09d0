package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Credit-promise letters (GetBOOK): {"data":[{PATH, CHNM, LR, RTIME}]}.
 */
public class CreditPromiseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One letter: image address, unit name, legal representative and signing date.
     */
    public static class DataBean {
        /**
         * The image address is kept as the reply gives it.
         */
        private String PATH;
        private String CHNM;
        private String LR;
        private String RTIME;

        public String getPATH() {
            return PATH;
        }

        public String getCHNM() {
            return CHNM;
        }

        public String getLR() {
            return LR;
        }

        /**
         * The signing date stays text and is not parsed here.
         */
        public String getRTIME() {
            return RTIME;
        }
    }
}
