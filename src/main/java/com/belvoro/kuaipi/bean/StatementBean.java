/*
 * Holds a statement summary response: a status code and msg plus a DataBean of seven money
 * amounts, each kept as a String. No getter supplies a default or does arithmetic. A missing
 * amount comes back as null, and callers parse text such as "200.00" before use.
 */
package com.belvoro.kuaipi.bean;

public class StatementBean {


    /**
     * code : 200
     * data : {"customermoney":"0","discount":"2.00","materialmoney":"0","mortgagemoney":"200","needpaymoney":"0.00","paymoney":"0.00","totalmoney":"200.00"}
     * msg : 成功
     */

    private int code;
    /**
     * Null when never set, so check it before calling its getters.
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
     * The sample's amounts mix formats: "200" and "0" have no fraction, while "2.00" and "0.00"
     * have two places. Compare them as numbers, not strings, since "200" and "200.00" differ as
     * text.
     */
    public static class DataBean {
        /**
         * customermoney : 0
         * discount : 2.00
         * materialmoney : 0
         * mortgagemoney : 200
         * needpaymoney : 0.00
         * paymoney : 0.00
         * totalmoney : 200.00
         */

        private String customermoney;
        private String discount;
        private String materialmoney;
        private String mortgagemoney;
        private String needpaymoney;
        private String paymoney;
        private String totalmoney;

        /**
         * Each of these plain pass-throughs returns its own field; none of the seven is computed
         * from the others.
         */
        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getNeedpaymoney() {
            return needpaymoney;
        }

        public void setNeedpaymoney(String needpaymoney) {
            this.needpaymoney = needpaymoney;
        }

        public String getMaterialmoney() {
            return materialmoney;
        }

        public void setMaterialmoney(String materialmoney) {
            this.materialmoney = materialmoney;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getMortgagemoney() {
            return mortgagemoney;
        }

        public void setMortgagemoney(String mortgagemoney) {
            this.mortgagemoney = mortgagemoney;
        }

        public String getCustomermoney() {
            return customermoney;
        }

        public void setCustomermoney(String customermoney) {
            this.customermoney = customermoney;
        }
    }
}
