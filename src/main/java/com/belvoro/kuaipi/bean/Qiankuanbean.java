/*
 * Holds four string totals under data: arrearsNum, arrearsPersonNum, arrearsTotalMoney and
 * mortagageMoney. They are never converted here, so callers parse them and must cope with null
 * when nothing set a field.
 */
package com.belvoro.kuaipi.bean;

public class Qiankuanbean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String arrearsNum;
        private String arrearsPersonNum;
        private String arrearsTotalMoney;
        private String mortagageMoney;

        public String getArrearsNum() {
            return arrearsNum;
        }

        public String getArrearsPersonNum() {
            return arrearsPersonNum;
        }

        public String getArrearsTotalMoney() {
            return arrearsTotalMoney;
        }

        public String getMortagageMoney() {
            return mortagageMoney;
        }
    }
}
