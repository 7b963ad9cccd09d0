package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Units of one type (GetUNIT): {"code":1,"data":[{ID, CHNM}]}; code 0 when nothing matched.
 */
public class UnitSearchBean {

    /**
     * Read data only when code is 1. With 0, nothing matched and there is no list to show.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One unit: its id and name.
     */
    public static class DataBean {
        private int ID;
        private String CHNM;

        public int getID() {
            return ID;
        }

        public String getCHNM() {
            return CHNM;
        }
    }
}
