/*
 * Course record of kcid, kcgs and kcmc. TopicApplication builds its fixed course list with the
 * three-argument constructor.
 */
package com.soltaro.peixun.peixun.bean;

/**
 * 课程
 */

public class CoureBean {

    private int kcid;
    private int kcgs;
    private String kcmc;

    /**
     * Leaves both ints at 0 and kcmc null.
     */
    public CoureBean() {
    }

    public CoureBean(int kcid, int kcgs, String kcmc) {
        this.kcid = kcid;
        this.kcgs = kcgs;
        this.kcmc = kcmc;
    }

    public int getKcid() {
        return kcid;
    }

    public void setKcid(int kcid) {
        this.kcid = kcid;
    }

    public int getKcgs() {
        return kcgs;
    }

    public void setKcgs(int kcgs) {
        this.kcgs = kcgs;
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }
}
