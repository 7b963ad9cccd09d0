/*
 * Read-only rows of a blacklist reply. Fields have no setters and keep Java defaults when a key is
 * absent, so a missing ID or RN reads as 0 and a missing text as null.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of GetBLACKUNIT: one page of blacklisted units; ID opens the detail.
 */
public class BlackListBean {
    /**
     * Null until filled, for instance when the reply carries no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ID;
        private int RN;
        private String UNITNAME;
        private String TEXTID;
        private String VTIME;

        public int getID() {
            return ID;
        }

        public int getRN() {
            return RN;
        }

        public String getUNITNAME() {
            return UNITNAME;
        }

        public String getTEXTID() {
            return TEXTID;
        }

        public String getVTIME() {
            return VTIME;
        }
    }
}
