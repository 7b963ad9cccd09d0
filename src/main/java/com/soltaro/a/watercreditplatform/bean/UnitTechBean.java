package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Technical staff of a unit (GetPERTECH): {"data":[{NAME, TITLE, IDENTITYID, NX}]}.
 */
public class UnitTechBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One person: name, title, ID number (shown masked) and years in the trade.
     */
    public static class DataBean {
        private String NAME;
        private String TITLE;
        /**
         * This holds the full ID number and is only masked when shown, so keep it out of logs and
         * any plain display.
         */
        private String IDENTITYID;
        private String NX;

        public String getNAME() {
            return NAME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getIDENTITYID() {
            return IDENTITYID;
        }

        public String getNX() {
            return NX;
        }
    }
}
