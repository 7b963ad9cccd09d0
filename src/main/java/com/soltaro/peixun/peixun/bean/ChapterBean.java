/*
 * Per-chapter question counts with their identifying ids, held in plain fields with accessors and
 * no logic. The class computes nothing; every value comes from whoever fills it.
 */
package com.soltaro.peixun.peixun.bean;

/**
 * 章节试题信息
 */
public class ChapterBean {

    /**
     * All three ids default to 0 until set.
     */
    private int USID, KCID, ZJID;
    private String ZJMC;// 章节名称
    /**
     * Setters store the counts as given, and nothing here checks them against KNUM or each other.
     */
    private int TNUM;// 未写过的题个数
    private int YNUM;// 正确的题个数？
    private int DNUM;// 错误题个数？
    private int KNUM;// 题目总个数

    public int getUSID() {
        return USID;
    }

    public void setUSID(int USID) {
        this.USID = USID;
    }

    public int getKCID() {
        return KCID;
    }

    public void setKCID(int KCID) {
        this.KCID = KCID;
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

    public int getTNUM() {
        return TNUM;
    }

    public void setTNUM(int TNUM) {
        this.TNUM = TNUM;
    }

    public int getYNUM() {
        return YNUM;
    }

    public void setYNUM(int YNUM) {
        this.YNUM = YNUM;
    }

    public int getDNUM() {
        return DNUM;
    }

    public void setDNUM(int DNUM) {
        this.DNUM = DNUM;
    }

    public int getKNUM() {
        return KNUM;
    }

    public void setKNUM(int KNUM) {
        this.KNUM = KNUM;
    }


}
