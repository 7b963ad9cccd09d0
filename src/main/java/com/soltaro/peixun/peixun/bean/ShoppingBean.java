/*
 * Holds one cart row as plain fields, filled through setters after the no-argument constructor;
 * only some fields have a getter, so only those can be read back by other code. The tick state
 * lives in the same object as the server values, so ticking a row changes only this bean.
 */
package com.soltaro.peixun.peixun.bean;

/**
 * One line of the user's cart (a row of /API/GET_ORDERByUSID), plus whether it is ticked in the
 * cart screen.
 */
public class ShoppingBean {

    private int ID;
    private int USID;
    private int KCID;
    private int ZJID;
    private String ZJMC;
    private int NUM;
    private String JYLSH;
    /**
     * Money is a whole int, so any amount with a fraction cannot be held here.
     */
    private int MONEY;
    private int STATUS;
    private String PAYST;
    /**
     * Both times are kept as the text received; nothing in this class parses them.
     */
    private String DTIME;
    private String PAYTIME;
    private int SFROM;
    private int BFP;
    private int KNUM;
    private int TUNM;
    /**
     * Not one of the server values; a newly built bean starts unticked (false).
     */
    private boolean isSelect;

    public ShoppingBean() {
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public void setNUM(int NUM) {
        this.NUM = NUM;
    }

    public void setJYLSH(String JYLSH) {
        this.JYLSH = JYLSH;
    }

    public int getMONEY() {
        return MONEY;
    }

    public void setMONEY(int MONEY) {
        this.MONEY = MONEY;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public void setPAYST(String PAYST) {
        this.PAYST = PAYST;
    }

    public void setDTIME(String DTIME) {
        this.DTIME = DTIME;
    }

    public void setPAYTIME(String PAYTIME) {
        this.PAYTIME = PAYTIME;
    }

    public void setSFROM(int SFROM) {
        this.SFROM = SFROM;
    }

    public void setBFP(int BFP) {
        this.BFP = BFP;
    }

    public int getKNUM() {
        return KNUM;
    }

    public void setKNUM(int KNUM) {
        this.KNUM = KNUM;
    }

    public int getTUNM() {
        return TUNM;
    }

    public void setTUNM(int TUNM) {
        this.TUNM = TUNM;
    }

    /**
     * Reads the flag that setSelect writes; it stays false until setSelect(true) is called.
     */
    public boolean getisSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
