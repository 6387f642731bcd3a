/*
 * Models one page of orders for the delivery sheet, nested as data, then list, then list, with no
 * status code or message. Rows are read-only except for the tick, which belongs only to this
 * object.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finReportOrderChuHuo/pageList response (shape B, data.list.list[]) with optional sort-status
 * counts. choosed is the row's tick for the delivery sheet.
 */
public class ChdChooseOrderBean {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The nesting matches BDDDBean, but the types are ListBean and ListBeanX rather than
         * ListBean1 and ListBean, so the two row types are not interchangeable.
         */
        private ListBean list;
        /**
         * When countSortNum is absent, getCountSortNum returns null and neither count can be read.
         */
        private CountSortNumBean countSortNum;

        public ListBean getList() { return list; }
        public CountSortNumBean getCountSortNum() { return countSortNum; }

        public static class CountSortNumBean {
            private String noFjSum;
            private String fjzSum;

            public String getNoFjSum() { return noFjSum; }
            public String getFjzSum() { return fjzSum; }
        }

        public static class ListBean {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() { return list; }

            public static class ListBeanX {
                private String id;
                private String customerName;
                private String placeOrderTime;
                private String reportOrderStatus;
                private String isPrint;
                /**
                 * choosed starts false unless it is filled at build time, and setChoosed is its
                 * only setter.
                 */
                private boolean choosed;

                public String getId() { return id; }
                public String getCustomerName() { return customerName; }
                public String getPlaceOrderTime() { return placeOrderTime; }
                public String getReportOrderStatus() { return reportOrderStatus; }
                public String getIsPrint() { return isPrint; }
                public boolean isChoosed() { return choosed; }
                public void setChoosed(boolean choosed) { this.choosed = choosed; }
            }
        }
    }
}
