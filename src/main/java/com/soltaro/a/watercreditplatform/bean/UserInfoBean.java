/*
 * Maps one row of an ORMLite table with seven String columns, each named after its field since no
 * column names are given. USID, not ID, is the primary key, so rows are looked up and replaced by
 * USID.
 */
package com.soltaro.a.watercreditplatform.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class UserInfoBean implements Serializable{

    /**
     * ID is an ordinary column here; two rows may share a value, and it plays no part in row
     * identity.
     */
    @DatabaseField
    private String ID;
    /**
     * The key comes from the caller, not from the database, because id = true does not generate
     * values.
     */
    @DatabaseField(id = true)
    private String USID;
    @DatabaseField
    private String JINDE;
    @DatabaseField
    private String USNAME;
    @DatabaseField
    private String USPWD;
    @DatabaseField
    private String RTIME;
    @DatabaseField
    private String USERPHONE;

    public String getUSERPHONE() {
        return USERPHONE;
    }

    public void setUSERPHONE(String USERPHONE) {
        this.USERPHONE = USERPHONE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUSID() {
        return USID;
    }

    public void setUSID(String USID) {
        this.USID = USID;
    }

    public String getJINDE() {
        return JINDE;
    }

    public void setJINDE(String JINDE) {
        this.JINDE = JINDE;
    }

    public String getUSNAME() {
        return USNAME;
    }

    public void setUSNAME(String USNAME) {
        this.USNAME = USNAME;
    }

    public String getUSPWD() {
        return USPWD;
    }

    public void setUSPWD(String USPWD) {
        this.USPWD = USPWD;
    }

    public String getRTIME() {
        return RTIME;
    }

    public void setRTIME(String RTIME) {
        this.RTIME = RTIME;
    }
}
