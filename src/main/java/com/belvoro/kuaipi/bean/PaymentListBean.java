/*
 * Parses a list response into DataBean rows. id is read-only, while the customer fields have
 * setters, so a row can be edited in place after parsing. check is a primitive boolean that starts
 * false and changes only through setCheck.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class PaymentListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String customerId;
        private String customerName;
        private String customerPhone;
        private String customermoney;
        /**
         * Primitive, so it defaults to false rather than null; a row counts as unchecked until
         * setCheck(true).
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getCustomermoney() {
            return customermoney;
        }

        public void setCustomermoney(String customermoney) {
            this.customermoney = customermoney;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
