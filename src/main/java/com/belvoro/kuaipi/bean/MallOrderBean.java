/*
 * Gives the order page two levels: the outer list field is a ListBean, and that ListBean's own
 * list holds ListBean1 rows. Callers therefore reach orders through getList().getList(). Each row
 * holds id, order number, status, member name and phone, total and creation time.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * The data object of a mall order page (MallOrderBean1): list.list holds the orders.
 */
public class MallOrderBean {
    /**
     * Despite its name, this field holds a single ListBean object, not a collection.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ListBean1> list;

        public List<ListBean1> getList() {
            return list;
        }

        public static class ListBean1 {
            private String id;
            private String orderNumber;
            private String orderStatus;
            private String memberName;
            private String memberPhone;
            /**
             * The total is text; parse it before arithmetic.
             */
            private String orderTotalMoney;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            /**
             * Status and total are the only row fields with setters, so a row can show a new
             * status or total in place.
             */
            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getOrderTotalMoney() {
                return orderTotalMoney;
            }

            public void setOrderTotalMoney(String orderTotalMoney) {
                this.orderTotalMoney = orderTotalMoney;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
