/*
 * Models the detail of one order: a status code and message, then the order header, its payment
 * record and its line list. The header and payment are read-only. Only the line type has setters,
 * for quantity, actual amount, settle price and two ch-prefixed unit names, so an entry screen can
 * write edited values back into the same line objects it shows. All numbers stay as Strings, and
 * any getter returns null when its field was never filled.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finReportOrder/entryNumDetails response: the order, its fin-payment id and its lines, for
 * separate quantity (fj) or price (lj) entry.
 */
public class AloneFjDetailBean {

    /**
     * code is a primitive int, so a missing value reads as 0, while msg and data read as null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private FinReportOrderBean finReportOrder;
        private FinPaymentBean finPayment;
        /**
         * The list reads as null, not empty, when it was never filled, so iterate only after a
         * null check.
         */
        private List<FinReportDetailsListBean> finReportDetailsList;

        public FinReportOrderBean getFinReportOrder() { return finReportOrder; }
        public FinPaymentBean getFinPayment() { return finPayment; }
        public List<FinReportDetailsListBean> getFinReportDetailsList() { return finReportDetailsList; }

        public static class FinReportOrderBean {
            private String id;
            private String customerName;
            private String orderNumber;
            private String placeOrderTime;
            private String deliveryTime;
            private String remarks;
            private String reportOrderStatus;
            /**
             * Quantity entry and price entry each keep their own status String, so one can change
             * without the other.
             */
            private String entryNumStatus;
            private String entryPriceStatus;

            public String getId() { return id; }
            public String getCustomerName() { return customerName; }
            public String getOrderNumber() { return orderNumber; }
            public String getPlaceOrderTime() { return placeOrderTime; }
            public String getDeliveryTime() { return deliveryTime; }
            public String getRemarks() { return remarks; }
            public String getReportOrderStatus() { return reportOrderStatus; }
            public String getEntryNumStatus() { return entryNumStatus; }
            public String getEntryPriceStatus() { return entryPriceStatus; }
        }

        public static class FinPaymentBean {
            private String id;

            public String getId() { return id; }
        }

        public static class FinReportDetailsListBean {
            private String id;
            private String productId;
            private String productName;
            private String materialId;
            private String packagedType;
            private String unit;
            private String baseunitName;
            /**
             * Of the ch-prefixed fields, only chUnit and chBaseunitName have setters, so
             * chPackagedType can be read but not changed here.
             */
            private String chPackagedType;
            private String chUnit;
            private String chBaseunitName;
            /**
             * placeAmount has no setter while realAmount does, so the ordered figure stays as
             * received and only the actual figure can be overwritten.
             */
            private String placeAmount;
            private String realAmount;
            /**
             * setQty and setSettlePrice store their argument verbatim, with no parsing or range
             * check, so an empty or non-numeric entry is kept as it is.
             */
            private String qty;
            private String settlePrice;

            public String getId() { return id; }
            public String getProductId() { return productId; }
            public String getProductName() { return productName; }
            public String getMaterialId() { return materialId; }
            public String getPackagedType() { return packagedType; }
            public String getUnit() { return unit; }
            public String getBaseunitName() { return baseunitName; }
            public void setBaseunitName(String baseunitName) { this.baseunitName = baseunitName; }
            public String getChPackagedType() { return chPackagedType; }
            public String getChUnit() { return chUnit; }
            public void setChUnit(String chUnit) { this.chUnit = chUnit; }
            public String getChBaseunitName() { return chBaseunitName; }
            public void setChBaseunitName(String chBaseunitName) { this.chBaseunitName = chBaseunitName; }
            public String getPlaceAmount() { return placeAmount; }
            public String getRealAmount() { return realAmount; }
            public void setRealAmount(String realAmount) { this.realAmount = realAmount; }
            public String getQty() { return qty; }
            public void setQty(String qty) { this.qty = qty; }
            public String getSettlePrice() { return settlePrice; }
            public void setSettlePrice(String settlePrice) { this.settlePrice = settlePrice; }
        }
    }
}
