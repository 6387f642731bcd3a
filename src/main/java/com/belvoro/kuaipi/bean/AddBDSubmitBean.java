/*
 * Holds a report order so the caller can turn it into JSON. The outer class has only setters, so
 * it is filled field by field before being serialised. Each detail line is built whole through its
 * constructor and carries the unit, amount, product id, name and type.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * A new report order, sent as JSON in the "str" field of wx/bus-material/addPlaceOrder.
 */
public class AddBDSubmitBean {

    private String customerId;
    private String companyId;
    private String remarks;
    private String deliveryTime;
    private String placeOrderTime;
    private String source;
    /**
     * The ordered lines, null until setDetailsList is called.
     */
    private List<DetailsListBean> detailsList;

    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public void setDeliveryTime(String deliveryTime) { this.deliveryTime = deliveryTime; }
    public void setPlaceOrderTime(String placeOrderTime) { this.placeOrderTime = placeOrderTime; }
    public void setSource(String source) { this.source = source; }
    public void setDetailsList(List<DetailsListBean> detailsList) { this.detailsList = detailsList; }

    /**
     * One ordered line. type 1 is a catalogue product, 2 a custom one with an empty productId.
     */
    public static class DetailsListBean {
        private String baseunitName;
        private String placeAmount;
        private String productId;
        private String productName;
        /**
         * The only int field; every other field of the order and its lines is a String.
         */
        private int type;

        /**
         * The arguments follow the field order: unit name, amount, product id, product name, type.
         * The amount is passed as text, not as a number.
         */
        public DetailsListBean(String baseunitName, String placeAmount, String productId, String productName, int type) {
            this.baseunitName = baseunitName;
            this.placeAmount = placeAmount;
            this.productId = productId;
            this.productName = productName;
            this.type = type;
        }

        public String getBaseunitName() { return baseunitName; }
        public void setBaseunitName(String baseunitName) { this.baseunitName = baseunitName; }
        public String getPlaceAmount() { return placeAmount; }
        public void setPlaceAmount(String placeAmount) { this.placeAmount = placeAmount; }
        public String getProductId() { return productId; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public int getType() { return type; }
    }
}
