package com.soltaro.a.watercreditplatform.bean;

import com.soltaro.a.watercreditplatform.newBase.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of news or notices (GetAllNEWS / GetAllTZGG): {"data":[{ID, TITLE, PTIME, SFROM, TYPE}]}.
 */
public class NewsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article; TYPE is its category (1 信用动态, 3 政策法规, 7 信用知识, 11 通知公告, ...).
     */
    public static class DataBean extends BaseBean implements Serializable {
        private int ID;
        private String TITLE;
        private String PTIME;
        private String SFROM;
        /**
         * The category codes listed above are not all of them, so code that reads TYPE needs a
         * branch for other values.
         */
        private int TYPE;

        public int getID() {
            return ID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getPTIME() {
            return PTIME;
        }

        public String getSFROM() {
            return SFROM;
        }

        public int getTYPE() {
            return TYPE;
        }
    }
}
