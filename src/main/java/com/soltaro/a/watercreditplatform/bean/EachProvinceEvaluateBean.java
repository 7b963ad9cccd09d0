package com.soltaro.a.watercreditplatform.bean;

/**
 * The data of a STATIS_JUDGEByPNAME reply: the evaluation grade counts of one province or organisation in
 * one year.
 */
public class EachProvinceEvaluateBean {
    /**
     * One row of grade counts. The total over all grades is AAA + AA + A + BBB + CCC, for example
     * 3 + 5 + 2 + 1 + 0 = 11.
     */
    public static class DataBean {
        private String PNAME;
        private int AAA;
        private int AA;
        private int A;
        private int BBB;
        private int CCC;

        public String getPNAME() {
            return PNAME;
        }

        public int getAAA() {
            return AAA;
        }

        public int getAA() {
            return AA;
        }

        public int getA() {
            return A;
        }

        public int getBBB() {
            return BBB;
        }

        public int getCCC() {
            return CCC;
        }
    }
}
