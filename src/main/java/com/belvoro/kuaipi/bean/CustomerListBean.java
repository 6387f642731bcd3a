/*
 * Holds a customer list as code, msg and a flat list of DataBean rows rather than a nested
 * data.list. Unlike the envelope, a row has setters for id, name, phone and price tag, so a row
 * can be built or edited in place.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * Customer list (buscustomer, buscustomerReport, cus-declaration): a plain data[] of customers.
 * money is the balance string; a leading "-" means the customer owes.
 */
public class CustomerListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        private String customerPhone;
        /**
         * Kept as text, so the sign has to be read from the string itself; for example, "-35.00"
         * is a debt of 35.00.
         */
        private String money;
        private String priceTagValue;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCustomerPhone() { return customerPhone; }
        public void setCustomerPhone(String customerPhone) { this.customerPhone = customerPhone; }
        /**
         * Has no setter, so money is the one row value besides none that callers cannot change on
         * a row; it is read only.
         */
        public String getMoney() { return money; }
        public String getPriceTagValue() { return priceTagValue; }
        public void setPriceTagValue(String priceTagValue) { this.priceTagValue = priceTagValue; }
    }
}
