/*
 * Holds the parsed reply of a project search by name: a result code and the matched rows, each an
 * int row number with three text fields, read through getters only, with no setters.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of GetPROJByPRJNM: projects by name; code 1 when rows were found.
 */
public class ProjectSearchBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One matched row; every value stays as the reply gave it.
     */
    public static class DataBean {
        private int RN;
        private String PRJNM;
        private String JTEXT;
        private String STEXT;

        public int getRN() {
            return RN;
        }

        public String getPRJNM() {
            return PRJNM;
        }

        public String getJTEXT() {
            return JTEXT;
        }

        public String getSTEXT() {
            return STEXT;
        }
    }
}
