/*
 * Wraps the call's code and msg around one data object. Its declarationList holds one entry per
 * bound orderer, each giving an id, a WeChat name, a name and a phone. All members are read-only.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * buscustomerReport/getBusCustomerById response: the WeChat orderers bound to a customer.
 */
public class CustomerReportBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Starts as null, the field default, until it is filled, so check it before iterating.
         */
        private List<DeclarationListBean> declarationList;

        public List<DeclarationListBean> getDeclarationList() { return declarationList; }

        public static class DeclarationListBean {
            private String id;
            private String wechatName;
            private String name;
            private String phone;

            public String getId() { return id; }
            public String getWechatName() { return wechatName; }
            public String getName() { return name; }
            public String getPhone() { return phone; }
        }
    }
}
