/*
 * Holds one parsed news list reply as nested beans: NewsBean wraps DataBean, which wraps the list
 * of RowsBean items. Only fields with a getter can be read back; IMG, VTIME, CSTN, bTOP and AUTHOR
 * have only setters.
 */
package com.soltaro.peixun.peixun.bean;

import java.util.List;

/**
 * News list reply, {"data": {"rows": [row...]}}; a row has the keys of /API/GetAllNEWS.
 */
public class NewsBean {

    /**
     * No setter or initializer, so getData returns null until the field is filled; check it before
     * calling getRows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * getRows hands out this list itself, not a copy, and returns null while the field is
         * unset.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One news item. ST 9 is a training notice; RID picks the list icon.
         */
        public static class RowsBean {

            private int ID;
            private String IMG;
            private String PTIME;
            /**
             * RID is a long while ID is an int, so code comparing them must widen ID rather than
             * narrow RID.
             */
            private long RID;
            private String SFROM;
            private int ST;
            private String TITLE;
            private String VTIME;
            private String CSTN;
            private boolean bTOP;
            private String AUTHOR;

            /**
             * Fields start at null, 0 or false until their setters run.
             */
            public RowsBean() {
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getPTIME() {
                return PTIME;
            }

            public void setPTIME(String PTIME) {
                this.PTIME = PTIME;
            }

            public long getRID() {
                return RID;
            }

            public void setRID(long RID) {
                this.RID = RID;
            }

            public String getSFROM() {
                return SFROM;
            }

            public void setSFROM(String SFROM) {
                this.SFROM = SFROM;
            }

            public int getST() {
                return ST;
            }

            public void setST(int ST) {
                this.ST = ST;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public void setVTIME(String VTIME) {
                this.VTIME = VTIME;
            }

            public void setCSTN(String CSTN) {
                this.CSTN = CSTN;
            }

            public void setbTOP(boolean bTOP) {
                this.bTOP = bTOP;
            }

            public void setAUTHOR(String AUTHOR) {
                this.AUTHOR = AUTHOR;
            }
        }
    }
}
