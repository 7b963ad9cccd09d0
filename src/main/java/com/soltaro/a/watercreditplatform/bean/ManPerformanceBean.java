/*
 * Holds a person's project list from the reply: code tells whether rows came back and data lists
 * one DataBean per project. Without a code key it stays 0, which reads as nothing found.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of GetPROJByENAME: the projects (业绩) of a person; code 1 when rows were found.
 */
public class ManPerformanceBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One project: row number, project name, two text fields, and the person's name and ID number
     * as sent back.
     */
    public static class DataBean {
        private int RN;
        private String PRJNM;
        private String JTEXT;
        private String STEXT;
        private String ENAME;
        private String IDENTITYID;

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

        public String getENAME() {
            return ENAME;
        }

        public String getIDENTITYID() {
            return IDENTITYID;
        }
    }
}
