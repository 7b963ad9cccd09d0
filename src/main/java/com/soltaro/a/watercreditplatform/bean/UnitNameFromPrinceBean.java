/*
 * Carries an int code, a msg string and a list of nested DataBean records, each a flat set of
 * fifty values: forty-one Strings, eight ints and one double. There is no behaviour beyond field
 * access; each getter returns its field and each setter overwrites it without checks. Both levels
 * are Serializable, so a filled instance can travel with its records as one serialized object
 * graph, provided the List put in is itself serializable.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.io.Serializable;
import java.util.List;

public class UnitNameFromPrinceBean implements Serializable {
    /**
     * An int, so a code that was never set reads 0 and cannot be told apart from an explicit 0 by
     * this field alone.
     */
    private int code;
    private String msg;
    /**
     * getData returns this same reference and setData replaces it without copying, so changes made
     * through either side's list are visible to the other.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no constructor, so it has the implicit public no-argument one: an instance starts
     * empty, with every field at its default (null, 0 or 0.0), and is filled one setter at a time.
     */
    public static class DataBean implements Serializable {
        /**
         * Accessor names follow the JavaBeans rule, so several property names differ from their
         * field names: getProvinceID gives provinceID, whereas getNAME keeps NAME because its
         * first two letters are both upper case. Code that matches by field name and code that
         * matches by property name therefore see different keys for the mixed-case fields.
         */
        private int ProvinceID;
        private String NAME;
        private String CertificateID;
        private String CertificateID2;
        private String CertificateIDSG;
        private String CertificateType;
        private String TECH;
        private String TRANK;
        private String TTILE;
        private String LR;
        private String LRRANK;
        private String LRTITLE;
        /**
         * The only double. When unset it reads 0.0, and because it is binary floating point it may
         * not hold a decimal amount exactly; for example, 0.1 is stored as the nearest double, not
         * one tenth.
         */
        private double REGCAP;
        private String ADDRESS;
        private String TEL;
        private String LINKMAN;
        private String PHONE;
        private String FAX;
        private String PSCODE;
        private String EMAIL;
        private String SETIME;
        private String EconomyType;
        private String Licencecode;
        private String BANKCODE;
        private String CertificatelevelSG;
        private String UNSTID;
        private String VLTIME;
        /**
         * The six BATCHTIME fields and the six ApplyProp fields below share suffixes but are
         * independent Strings; nothing here requires a matching pair to be set together. Their
         * property names differ too: getBATCHTIMEYT keeps BATCHTIMEYT, while getApplyPropYt gives
         * applyPropYt.
         */
        private String BATCHTIMEYT;
        private String BATCHTIMEHNT;
        private String BATCHTIMEJSJG;
        private String BATCHTIMEJXDQ;
        private String BATCHTIMECL;
        private String BATCHTIMESG;
        private String ApplyPropYt;
        private String ApplyPropHnt;
        private String ApplyPropJsjg;
        private String ApplyPropJxdq;
        private String ApplyPropCl;
        private String ApplyPropSG;
        private String BANK;
        /**
         * PERNUM through TECHNX are ints with no range check, so negative numbers pass through
         * unchanged and any of them left unset reads 0.
         */
        private int PERNUM;
        private int TECHNUM;
        private int GJNUM;
        private int ZJNUM;
        private int LRNX;
        private int TECHNX;
        private String REGTIME;
        private String ApplyGrade;
        private String CREDITID;
        private int WatchUnitID;

        /**
         * Like every int getter here, returns 0 if the setter was never called.
         */
        public int getWatchUnitID() {
            return WatchUnitID;
        }

        /**
         * The parameter watchUnitID differs from the field WatchUnitID only by case, so this bare
         * assignment writes the field; renaming the parameter to match the field would make it
         * assign to itself and leave the field at 0.
         */
        public void setWatchUnitID(int watchUnitID) {
            WatchUnitID = watchUnitID;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        /**
         * Here the parameter has the field's exact name and shadows it, which is why the
         * assignment needs this. The same holds for the other setters, apart from setWatchUnitID.
         */
        public void setProvinceID(int ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCertificateID() {
            return CertificateID;
        }

        public void setCertificateID(String CertificateID) {
            this.CertificateID = CertificateID;
        }

        public String getCertificateID2() {
            return CertificateID2;
        }

        public void setCertificateID2(String CertificateID2) {
            this.CertificateID2 = CertificateID2;
        }

        public String getCertificateIDSG() {
            return CertificateIDSG;
        }

        public void setCertificateIDSG(String CertificateIDSG) {
            this.CertificateIDSG = CertificateIDSG;
        }

        public String getCertificateType() {
            return CertificateType;
        }

        public void setCertificateType(String CertificateType) {
            this.CertificateType = CertificateType;
        }

        public String getTECH() {
            return TECH;
        }

        public void setTECH(String TECH) {
            this.TECH = TECH;
        }

        public String getTRANK() {
            return TRANK;
        }

        public void setTRANK(String TRANK) {
            this.TRANK = TRANK;
        }

        public String getTTILE() {
            return TTILE;
        }

        public void setTTILE(String TTILE) {
            this.TTILE = TTILE;
        }

        public String getLR() {
            return LR;
        }

        public void setLR(String LR) {
            this.LR = LR;
        }

        public String getLRRANK() {
            return LRRANK;
        }

        public void setLRRANK(String LRRANK) {
            this.LRRANK = LRRANK;
        }

        public String getLRTITLE() {
            return LRTITLE;
        }

        public void setLRTITLE(String LRTITLE) {
            this.LRTITLE = LRTITLE;
        }

        public double getREGCAP() {
            return REGCAP;
        }

        /**
         * Accepts any double, including negatives, NaN and infinities; nothing here rejects them.
         */
        public void setREGCAP(double REGCAP) {
            this.REGCAP = REGCAP;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public void setLINKMAN(String LINKMAN) {
            this.LINKMAN = LINKMAN;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getFAX() {
            return FAX;
        }

        public void setFAX(String FAX) {
            this.FAX = FAX;
        }

        public String getPSCODE() {
            return PSCODE;
        }

        public void setPSCODE(String PSCODE) {
            this.PSCODE = PSCODE;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getSETIME() {
            return SETIME;
        }

        public void setSETIME(String SETIME) {
            this.SETIME = SETIME;
        }

        /**
         * Seen as property economyType, while getLicencecode below gives licencecode and
         * getBANKCODE gives BANKCODE, since only names starting with two capitals keep their case.
         */
        public String getEconomyType() {
            return EconomyType;
        }

        public void setEconomyType(String EconomyType) {
            this.EconomyType = EconomyType;
        }

        public String getLicencecode() {
            return Licencecode;
        }

        public void setLicencecode(String Licencecode) {
            this.Licencecode = Licencecode;
        }

        public String getBANKCODE() {
            return BANKCODE;
        }

        public void setBANKCODE(String BANKCODE) {
            this.BANKCODE = BANKCODE;
        }

        /**
         * Gives property certificatelevelSG, just as getCertificateIDSG gives certificateIDSG.
         */
        public String getCertificatelevelSG() {
            return CertificatelevelSG;
        }

        public void setCertificatelevelSG(String CertificatelevelSG) {
            this.CertificatelevelSG = CertificatelevelSG;
        }

        public String getUNSTID() {
            return UNSTID;
        }

        public void setUNSTID(String UNSTID) {
            this.UNSTID = UNSTID;
        }

        public String getVLTIME() {
            return VLTIME;
        }

        public void setVLTIME(String VLTIME) {
            this.VLTIME = VLTIME;
        }

        public String getBATCHTIMEYT() {
            return BATCHTIMEYT;
        }

        public void setBATCHTIMEYT(String BATCHTIMEYT) {
            this.BATCHTIMEYT = BATCHTIMEYT;
        }

        public String getBATCHTIMEHNT() {
            return BATCHTIMEHNT;
        }

        public void setBATCHTIMEHNT(String BATCHTIMEHNT) {
            this.BATCHTIMEHNT = BATCHTIMEHNT;
        }

        public String getBATCHTIMEJSJG() {
            return BATCHTIMEJSJG;
        }

        public void setBATCHTIMEJSJG(String BATCHTIMEJSJG) {
            this.BATCHTIMEJSJG = BATCHTIMEJSJG;
        }

        public String getBATCHTIMEJXDQ() {
            return BATCHTIMEJXDQ;
        }

        public void setBATCHTIMEJXDQ(String BATCHTIMEJXDQ) {
            this.BATCHTIMEJXDQ = BATCHTIMEJXDQ;
        }

        public String getBATCHTIMECL() {
            return BATCHTIMECL;
        }

        public void setBATCHTIMECL(String BATCHTIMECL) {
            this.BATCHTIMECL = BATCHTIMECL;
        }

        public String getBATCHTIMESG() {
            return BATCHTIMESG;
        }

        public void setBATCHTIMESG(String BATCHTIMESG) {
            this.BATCHTIMESG = BATCHTIMESG;
        }

        public String getApplyPropYt() {
            return ApplyPropYt;
        }

        public void setApplyPropYt(String ApplyPropYt) {
            this.ApplyPropYt = ApplyPropYt;
        }

        public String getApplyPropHnt() {
            return ApplyPropHnt;
        }

        public void setApplyPropHnt(String ApplyPropHnt) {
            this.ApplyPropHnt = ApplyPropHnt;
        }

        public String getApplyPropJsjg() {
            return ApplyPropJsjg;
        }

        public void setApplyPropJsjg(String ApplyPropJsjg) {
            this.ApplyPropJsjg = ApplyPropJsjg;
        }

        public String getApplyPropJxdq() {
            return ApplyPropJxdq;
        }

        public void setApplyPropJxdq(String ApplyPropJxdq) {
            this.ApplyPropJxdq = ApplyPropJxdq;
        }

        public String getApplyPropCl() {
            return ApplyPropCl;
        }

        public void setApplyPropCl(String ApplyPropCl) {
            this.ApplyPropCl = ApplyPropCl;
        }

        public String getApplyPropSG() {
            return ApplyPropSG;
        }

        public void setApplyPropSG(String ApplyPropSG) {
            this.ApplyPropSG = ApplyPropSG;
        }

        /**
         * BANK and BANKCODE are separate fields with no link enforced between them; setting one
         * leaves the other as it was.
         */
        public String getBANK() {
            return BANK;
        }

        public void setBANK(String BANK) {
            this.BANK = BANK;
        }

        public int getPERNUM() {
            return PERNUM;
        }

        public void setPERNUM(int PERNUM) {
            this.PERNUM = PERNUM;
        }

        public int getTECHNUM() {
            return TECHNUM;
        }

        public void setTECHNUM(int TECHNUM) {
            this.TECHNUM = TECHNUM;
        }

        public int getGJNUM() {
            return GJNUM;
        }

        public void setGJNUM(int GJNUM) {
            this.GJNUM = GJNUM;
        }

        public int getZJNUM() {
            return ZJNUM;
        }

        public void setZJNUM(int ZJNUM) {
            this.ZJNUM = ZJNUM;
        }

        public int getLRNX() {
            return LRNX;
        }

        public void setLRNX(int LRNX) {
            this.LRNX = LRNX;
        }

        public int getTECHNX() {
            return TECHNX;
        }

        public void setTECHNX(int TECHNX) {
            this.TECHNX = TECHNX;
        }

        public String getREGTIME() {
            return REGTIME;
        }

        /**
         * REGTIME, like SETIME, VLTIME and the BATCHTIME fields, is held as raw text; no parsing
         * or format check happens, so whatever String is passed is stored as given, null included.
         */
        public void setREGTIME(String REGTIME) {
            this.REGTIME = REGTIME;
        }

        public String getApplyGrade() {
            return ApplyGrade;
        }

        public void setApplyGrade(String ApplyGrade) {
            this.ApplyGrade = ApplyGrade;
        }

        public String getCREDITID() {
            return CREDITID;
        }

        /**
         * Like every String setter here it accepts null, and getCREDITID then returns null, so
         * callers comparing the result should guard against it.
         */
        public void setCREDITID(String CREDITID) {
            this.CREDITID = CREDITID;
        }
    }
}
