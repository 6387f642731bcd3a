/*
 * Models a list of cashier orders as code, msg and a flat data list. Each row carries a bill
 * number, customer details, amounts, a status and a creation time. isPrint is the only field with
 * a setter, so the print flag is the one value callers can change on a row.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * fin-payment/paymentList response: a plain data[] of cashier orders. payAmt and amt are numbers;
 * fin-payment/orderPrint is read through this bean too (code and msg only).
 */
public class DDXXBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String billNo;
        private String customerId;
        private String customerName;
        private String customerPhone;
        private String payable;
        private String billProcStatus;
        /**
         * This is a boxed Double, so it can be null when unset. Unboxing a null value throws
         * NullPointerException.
         */
        private Double payAmt;
        /**
         * This is a primitive double, so it reads 0.0 when unset instead of null.
         */
        private double amt;
        /**
         * Kept as text, unlike payAmt and amt, so it must be parsed before any arithmetic with
         * them.
         */
        private String discountAmt;
        private String isPrint;
        private String createTime;

        public String getId() { return id; }
        public String getBillNo() { return billNo; }
        public String getCustomerId() { return customerId; }
        public String getCustomerName() { return customerName; }
        public String getCustomerPhone() { return customerPhone; }
        public String getPayable() { return payable; }
        public String getBillProcStatus() { return billProcStatus; }
        public Double getPayAmt() { return payAmt; }
        public double getAmt() { return amt; }
        public String getDiscountAmt() { return discountAmt; }
        public String getIsPrint() { return isPrint; }
        public void setIsPrint(String isPrint) { this.isPrint = isPrint; }
        public String getCreateTime() { return createTime; }
    }
}
