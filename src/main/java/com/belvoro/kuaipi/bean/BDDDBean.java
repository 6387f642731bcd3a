/*
 * Models one page of report orders plus two status counts, nested as data, then list, then list,
 * beside a status code and message. The row type alone has setters: report status, pay status and
 * print flag can be overwritten so that a row already shown can be changed in place. select is a
 * local tick that sits alongside the response values.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finReportOrder/pageList response (shape B, data.list.list[]) with the sort-status counts.
 * select is the row's tick for batch printing.
 */
public class BDDDBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * ListBean1 wraps the row list one level deeper, so rows are read as
         * getData().getList().getList(), with a null check at each step.
         */
        private ListBean1 list;
        private CountSortNumBean countSortNum;

        public ListBean1 getList() { return list; }
        public CountSortNumBean getCountSortNum() { return countSortNum; }

        public static class CountSortNumBean {
            /**
             * Both counts are Strings, so parse them before adding or comparing; compared as text,
             * "10" sorts before "9".
             */
            private String noFjSum;
            private String fjzSum;

            public String getNoFjSum() { return noFjSum; }
            public String getFjzSum() { return fjzSum; }
        }

        public static class ListBean1 {
            private List<ListBean> list;

            public List<ListBean> getList() { return list; }

            public static class ListBean {
                private String id;
                private String customerName;
                private String cueDeclarationName;
                private String cueDeclarationPhone;
                private String deliveryTime;
                private String placeOrderTime;
                private String reportOrderStatus;
                private String reportPayStatus;
                private String isPrint;
                /**
                 * select starts false unless it is filled when the row is built, so a fresh page
                 * starts with nothing ticked until setSelect is called.
                 */
                private boolean select;

                public String getId() { return id; }
                public String getCustomerName() { return customerName; }
                public String getCueDeclarationName() { return cueDeclarationName; }
                public String getCueDeclarationPhone() { return cueDeclarationPhone; }
                public String getDeliveryTime() { return deliveryTime; }
                public String getPlaceOrderTime() { return placeOrderTime; }
                public String getReportOrderStatus() { return reportOrderStatus; }
                public void setReportOrderStatus(String reportOrderStatus) { this.reportOrderStatus = reportOrderStatus; }
                public String getReportPayStatus() { return reportPayStatus; }
                public void setReportPayStatus(String reportPayStatus) { this.reportPayStatus = reportPayStatus; }
                public String getIsPrint() { return isPrint; }
                public void setIsPrint(String isPrint) { this.isPrint = isPrint; }
                public boolean isSelect() { return select; }
                public void setSelect(boolean select) { this.select = select; }
            }
        }
    }
}
