/*
 * Holds under data one summary with xdSum, orderMoney, settleMoney and noSettleMoney, the same
 * names as the first four measures of XSTJBean.DataBean.ListBean, but with no customer, refund or
 * discount fields.
 */
package com.belvoro.kuaipi.bean;

public class XSTJBena1 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String xdSum;
        private String orderMoney;
        private String settleMoney;
        private String noSettleMoney;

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
    }
}
