/*
 * Holds the purchase rows of a reply; each row keeps every value, including the amount and the
 * time, as the reply's raw strings, read through getters only.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * The user's purchase history of standards: one row per bought book.
 */
public class ShoppingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String BZNAME;
        /** .NET date, /Date(ms)/. */
        private String BUYTIME;
        private String BZTYPE;
        /**
         * The amount is text, so any sum or comparison needs it parsed first.
         */
        private String BUYMONEY;
        private String TradeNo;

        public String getBZNAME() {
            return BZNAME;
        }

        public String getBUYTIME() {
            return BUYTIME;
        }

        public String getBZTYPE() {
            return BZTYPE;
        }

        public String getBUYMONEY() {
            return BUYMONEY;
        }

        public String getTradeNo() {
            return TradeNo;
        }
    }
}
