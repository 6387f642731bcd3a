/*
 * Holds a statistics response: code, msg and a DataBean of ten amounts, all Strings with plain
 * getters and setters. The bean does no summing, so every total it holds is the value as received.
 * Callers check data for null and parse each value before arithmetic.
 */
package com.belvoro.kuaipi.bean;

public class TongjiBean {

    /**
     * code : 200
     * data : {"arrearsMoney":"1900","historyDiscountMoney":"0","youHuiMoney":"0","historyMoney":"0","totalMoney":"0","yiShouMoney":"48300","wx":"7000","xj":"41300","zfb":"0","zhiFuTotalMoney":"48300"}
     * msg : 成功
     */

    private int code;
    /**
     * Null when never set, so check it before reading any amount.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * In the sample, wx, xj and zfb (7000 + 41300 + 0) add up to zhiFuTotalMoney 48300, which also
     * equals yiShouMoney. Nothing in this bean computes or checks either relation, so a response
     * that breaks it is stored as received.
     */
    public static class DataBean {
        /**
         * arrearsMoney : 1900
         * historyDiscountMoney : 0
         * youHuiMoney : 0
         * historyMoney : 0
         * totalMoney : 0
         * yiShouMoney : 48300
         * wx : 7000
         * xj : 41300
         * zfb : 0
         * zhiFuTotalMoney : 48300
         */

        private String arrearsMoney;
        private String historyDiscountMoney;
        private String historyMoney;
        private String totalMoney;
        /**
         * wx, xj and zfb keep the same short names as the sample keys.
         */
        private String wx;
        private String xj;
        private String yiShouMoney;
        private String youHuiMoney;
        private String zfb;
        private String zhiFuTotalMoney;

        /**
         * Each getter returns its field as stored: null for a key the response lacks, never "0",
         * unlike the defaulting getters in OverListBean.
         */
        public String getYouHuiMoney() {
            return youHuiMoney;
        }

        public void setYouHuiMoney(String youHuiMoney) {
            this.youHuiMoney = youHuiMoney;
        }

        public String getArrearsMoney() {
            return arrearsMoney;
        }

        public void setArrearsMoney(String arrearsMoney) {
            this.arrearsMoney = arrearsMoney;
        }

        public String getZfb() {
            return zfb;
        }

        public void setZfb(String zfb) {
            this.zfb = zfb;
        }

        public String getZhiFuTotalMoney() {
            return zhiFuTotalMoney;
        }

        public void setZhiFuTotalMoney(String zhiFuTotalMoney) {
            this.zhiFuTotalMoney = zhiFuTotalMoney;
        }

        public String getHistoryMoney() {
            return historyMoney;
        }

        public void setHistoryMoney(String historyMoney) {
            this.historyMoney = historyMoney;
        }

        public String getHistoryDiscountMoney() {
            return historyDiscountMoney;
        }

        public void setHistoryDiscountMoney(String historyDiscountMoney) {
            this.historyDiscountMoney = historyDiscountMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getYiShouMoney() {
            return yiShouMoney;
        }

        public void setYiShouMoney(String yiShouMoney) {
            this.yiShouMoney = yiShouMoney;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getXj() {
            return xj;
        }

        public void setXj(String xj) {
            this.xj = xj;
        }
    }
}
