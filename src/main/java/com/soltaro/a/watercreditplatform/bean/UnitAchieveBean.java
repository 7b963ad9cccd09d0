package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Projects of a unit (GetPROJ): {"data":[{RN, PRJNM, ID, JINDEX}]}.
 */
public class UnitAchieveBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One project: row number, name, project id and its type (JINDEX), both sent to GetPROJDt.
     */
    public static class DataBean {
        private int RN;
        private String PRJNM;
        /**
         * ID and JINDEX go to GetPROJDt together. RN is only the row number and does not identify
         * the project.
         */
        private int ID;
        private int JINDEX;

        public int getRN() {
            return RN;
        }

        public String getPRJNM() {
            return PRJNM;
        }

        public int getID() {
            return ID;
        }

        public int getJINDEX() {
            return JINDEX;
        }
    }
}
