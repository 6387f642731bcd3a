/*
 * Wraps a delivery sheet as code, msg and data.list. Each line names a customer, a product, its
 * first-level category and the ordered quantity. Every member is read-only.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finReportOrderChuHuo/detailsList response (data.list[]): delivery sheet lines; xdsl is the
 * ordered quantity with its unit.
 */
public class DeliveryOrderBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The lines sit one level down, under data.list, not directly in data.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String customerName;
            private String productName;
            private String xdsl;
            /**
             * Only the category name is held here, not its id.
             */
            private String onecategoryName;

            public String getCustomerName() { return customerName; }
            public String getProductName() { return productName; }
            public String getXdsl() { return xdsl; }
            public String getOnecategoryName() { return onecategoryName; }
        }
    }
}
