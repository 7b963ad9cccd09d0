package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * A list of water standards (books) from the api/SLBZInfo lists: the rows in data. Field names
 * are the response keys.
 */
public class CountryNormBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One book. Field names must stay equal to the reply's keys, including their mixed case.
     */
    public static class DataBean {
        private int ID;
        private String BZNAME;
        private String BZNUMBER;
        /** Cover path on the standards server, e.g. /Upload/BZIMG/1.jpg. */
        private String BZIMGURL;
        /** PDF path on the standards server; empty or "null" when no file was uploaded. */
        private String BZURL;
        /** Book type, sent back as bookType / TYPE. */
        private int IsSLBZORAQBZ;
        /** 0 while the user has not bought the book. */
        private int IsPurchased;
        /**
         * The price is a float, so amounts with cents keep their fraction but are not exact
         * decimals.
         */
        private float MONEY;
        /** .NET date, /Date(ms)/. */
        private String BZCREATETIME;
        private String ZYML;

        public int getID() {
            return ID;
        }

        public String getBZNAME() {
            return BZNAME;
        }

        public String getBZNUMBER() {
            return BZNUMBER;
        }

        public String getBZIMGURL() {
            return BZIMGURL;
        }

        public String getBZURL() {
            return BZURL;
        }

        public int getIsSLBZORAQBZ() {
            return IsSLBZORAQBZ;
        }

        public int getIsPurchased() {
            return IsPurchased;
        }

        public float getMONEY() {
            return MONEY;
        }

        /**
         * This is the raw text. The number between the parentheses is milliseconds since the Unix
         * epoch and has to be parsed before display.
         */
        public String getBZCREATETIME() {
            return BZCREATETIME;
        }

        public String getZYML() {
            return ZYML;
        }
    }
}
