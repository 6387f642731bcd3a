/*
 * Extends BaseBean with a data.list of customer order rows. Each row carries ids, pay type, bill
 * and order numbers, amount, arrears, order time and the customer's name, phone and balance, all
 * as strings. Only select can be changed.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class KHDDBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * This differs from id: id belongs to this row, and finReportOrderId points at the
             * related report order.
             */
            private String finReportOrderId;
            private String payType;
            private String billNo;
            private String orderNumber;
            private String amt;
            /**
             * Kept as text like amt, so parse it before summing ticked rows.
             */
            private String arrears;
            private String placeOrderTime;
            private String customerName;
            private String customerPhone;
            private String customermoney;
            /**
             * This is a primitive boolean, so it is false until setSelect changes it. It is the
             * only field on a row with a setter.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getFinReportOrderId() {
                return finReportOrderId;
            }

            public String getPayType() {
                return payType;
            }

            public String getBillNo() {
                return billNo;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getAmt() {
                return amt;
            }

            public String getArrears() {
                return arrears;
            }

            public String getPlaceOrderTime() {
                return placeOrderTime;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getCustomermoney() {
                return customermoney;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
