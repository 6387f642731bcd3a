/*
 * Declares its own code, msg and data instead of extending BaseBean, then nests the rows as
 * data.list. Each ListBean pairs customerName with six read-only string measures, so totalling a
 * column means parsing each value and handling null or blank text first.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * Response of /api/finReportOrder/statisticsPageList: one row per customer in data.list. The
 * measures are kept as the strings sent.
 */
public class XSTJBean {
    /**
     * Primitive int, so a response without code reads as 0; callers compare it with whatever
     * success value they expect.
     */
    private int code;
    private String msg;
    /**
     * Null when nothing set it, in which case getData().getList() throws a NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * xdSum 下单量, orderMoney 订单金额, settleMoney 已结, noSettleMoney 未结, refundMoney 退款,
         * discountMoney 优惠.
         */
        public static class ListBean {
            private String customerName;
            private String xdSum;
            private String orderMoney;
            private String settleMoney;
            private String noSettleMoney;
            private String refundMoney;
            /**
             * None of the six measures is derived from another in this class; each holds exactly
             * the text parsed into it.
             */
            private String discountMoney;

            public String getCustomerName() {
                return customerName;
            }

            public String getXdSum() {
                return xdSum;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public String getSettleMoney() {
                return settleMoney;
            }

            public String getNoSettleMoney() {
                return noSettleMoney;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }
        }
    }
}
