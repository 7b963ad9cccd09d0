/*
 * Holds one page of a red-list reply as rows, each an int row number and four strings, read
 * through getters only, with no setters.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of GetREDUNIT: one page of red-list units (evaluated AAA).
 */
public class RedListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int RN;
        private String UNITNAME;
        private String JTEXT;
        private String RESULT;
        /**
         * VTIME stays as the reply's text and is not parsed into a date here.
         */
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

        public String getVTIME() {
            return VTIME;
        }
    }
}
