/*
 * Carries one call's outcome: code and msg report the result, and data holds a single id string.
 * Every member has only a getter, so callers read these values and never change them.
 */
package com.belvoro.kuaipi.bean;

/**
 * purchase/creatpayment response: data.id is the new open shopping list.
 */
public class CreatePaymentBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A string rather than a number; treat it as an opaque key when passing it on.
         */
        private String id;

        public String getId() { return id; }
    }
}
