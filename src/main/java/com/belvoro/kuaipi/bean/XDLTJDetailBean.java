/*
 * Uses the same data.list.list nesting as XDLTJBean, but its ListBeanX rows carry id,
 * customerName, orderNumber, placeAmount, uni and placeOrderTime. The classes are distinct, so
 * code written for XDLTJBean rows cannot take these without conversion.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class XDLTJDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String id;
                private String customerName;
                private String orderNumber;
                private String placeAmount;
                private String uni;
                /**
                 * Kept as the parsed string with no date handling, so sorting by this field
                 * compares text.
                 */
                private String placeOrderTime;

                public String getId() {
                    return id;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }

                public String getPlaceAmount() {
                    return placeAmount;
                }

                public String getUni() {
                    return uni;
                }

                public String getPlaceOrderTime() {
                    return placeOrderTime;
                }
            }
        }
    }
}
