/*
 * Holds a misconduct list reply where data wraps both a page of rows and the overall total.
 */
package com.soltaro.a.watercreditplatform.bean;

import java.util.List;

/**
 * Reply of /NEWS/GETBADPUBLIST: data holds one page of misconduct rows and the total count.
 */
public class MisconductSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Count over all pages, not the size of rows; with 20 rows per page a total of 45 spans
         * three pages.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * BADID identifies the misconduct record of this row.
             */
            private int BADID;
            private String NAME;

            public int getBADID() {
                return BADID;
            }

            public String getNAME() {
                return NAME;
            }
        }
    }
}
