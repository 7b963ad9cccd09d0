package com.soltaro.a.watercreditplatform.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The table of contents of a standard: one row per chapter with its first and last page.
 */
public class NormListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One chapter; passed to the reader as the extra "normDatas". */
    public static class DataBean implements Serializable {
        private int ID;
        /** The book's id. */
        private int SID;
        private int SORT;
        private String MLNAME;
        /**
         * STARTPAGE and ENDPAGE are the chapter's first and last page, both included. For example,
         * 5 and 9 make a chapter of 5 pages (9 - 5 + 1), and a one-page chapter has both equal.
         */
        private int STARTPAGE;
        private int ENDPAGE;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getSID() {
            return SID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public String getMLNAME() {
            return MLNAME;
        }

        public void setMLNAME(String MLNAME) {
            this.MLNAME = MLNAME;
        }

        public int getSTARTPAGE() {
            return STARTPAGE;
        }

        public void setSTARTPAGE(int STARTPAGE) {
            this.STARTPAGE = STARTPAGE;
        }

        public int getENDPAGE() {
            return ENDPAGE;
        }

        public void setENDPAGE(int ENDPAGE) {
            this.ENDPAGE = ENDPAGE;
        }
    }
}
