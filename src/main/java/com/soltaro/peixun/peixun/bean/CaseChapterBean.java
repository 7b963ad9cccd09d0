/*
 * Data holder for one chapter, made of plain fields with getters and setters and a nested list of
 * tTITLE items. Each tTITLE repeats the chapter's KCGS and ZJID next to its own ID, TMID and
 * TITLE, so a single item can be matched back to its chapter. There is no logic, and values are
 * stored exactly as given.
 */
package com.soltaro.peixun.peixun.bean;

import java.util.List;

/**
 * 案例分析课程
 */
public class CaseChapterBean {

    private int ID;
    private int KCGS;
    private int ZJID;
    private String ZJMC;
    /**
     * Null until set. The getter returns the stored list reference itself, so changes made by
     * callers show up here.
     */
    private List<tTITLE> lstTITLEl;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getKCGS() {
        return KCGS;
    }

    public void setKCGS(int KCGS) {
        this.KCGS = KCGS;
    }

    public int getZJID() {
        return ZJID;
    }

    public void setZJID(int ZJID) {
        this.ZJID = ZJID;
    }

    public String getZJMC() {
        return ZJMC;
    }

    public void setZJMC(String ZJMC) {
        this.ZJMC = ZJMC;
    }

    public List<tTITLE> getLstTITLEl() {
        return lstTITLEl;
    }

    public void setLstTITLEl(List<tTITLE> lstTITLEl) {
        this.lstTITLEl = lstTITLEl;
    }

    /**
     * Static nested, so items can be created without an enclosing CaseChapterBean instance.
     */
    public static class tTITLE {

        private int ID;

        private int KCGS;
        private int ZJID;
        private int TMID;
        private String TITLE;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getKCGS() {
            return KCGS;
        }

        public void setKCGS(int KCGS) {
            this.KCGS = KCGS;
        }

        public int getZJID() {
            return ZJID;
        }

        public void setZJID(int ZJID) {
            this.ZJID = ZJID;
        }

        public int getTMID() {
            return TMID;
        }

        public void setTMID(int TMID) {
            this.TMID = TMID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }
}
