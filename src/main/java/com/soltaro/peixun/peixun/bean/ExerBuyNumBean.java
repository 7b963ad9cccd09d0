package com.soltaro.peixun.peixun.bean;

/**
 * Bought and buyable question counts of one course for a user (a row of /API/BUY_KT_NUM): YNUM
 * bought, KNUM buyable.
 */
public class ExerBuyNumBean {

    /**
     * All counts are int, so a field the reply does not set reads as 0.
     */
    private int USID;
    private int KCID;
    private int ZJID;
    private int TNUM;
    private int YNUM;
    private int DNUM;
    private int KNUM;

    public ExerBuyNumBean() {
    }

    public int getKCID() {
        return KCID;
    }

    public int getYNUM() {
        return YNUM;
    }

    public int getKNUM() {
        return KNUM;
    }

    public void setUSID(int USID) {
        this.USID = USID;
    }

    public void setKCID(int KCID) {
        this.KCID = KCID;
    }

    public void setZJID(int ZJID) {
        this.ZJID = ZJID;
    }

    public void setTNUM(int TNUM) {
        this.TNUM = TNUM;
    }

    public void setYNUM(int YNUM) {
        this.YNUM = YNUM;
    }

    public void setDNUM(int DNUM) {
        this.DNUM = DNUM;
    }

    public void setKNUM(int KNUM) {
        this.KNUM = KNUM;
    }
}
