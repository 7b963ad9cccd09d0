package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of GetSTATIS_PNAME: the number of credit records of each province.
 */
public class AllProvinceDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One province with its name and number of records. TNUM is a float, so a fractional value in
     * the reply is kept.
     */
    public static class DataBean {
        private String PNAME;
        private float TNUM;

        public String getPNAME() {
            return PNAME;
        }

        public float getTNUM() {
            return TNUM;
        }
    }
}
