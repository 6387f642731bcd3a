/*
 * Models the full detail of one report order: a status code and message, then the payment id, the
 * order header, the bill totals and three lists, which hold ordered lines, sorted material entries
 * and refunds. The header, bill, entries and refunds are read-only. Only an ordered line can be
 * changed, through setters for actual amount, quantity, settle price and the select tick. An entry
 * carries finReportOrderDetailsId and batchEntryId, the keys a caller has for matching it against
 * a line's id and batchEntryId. Every number is a String, and every unset object field reads as
 * null.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finReportOrder/get/{id} (and the v1 twin) response: a report order with its bill, ordered
 * lines, sorted (shipped) entries and refunds. select is the line's tick in the sorting list.
 */
public class BDDDXQBean {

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
        private FinPaymentBean finPayment;
        private FinReportOrderBean finReportOrder;
        private BillInfoBean billInfo;
        /**
         * The three lists are independent: nothing here keeps their lengths or order in step, and
         * each reads as null rather than empty when it was never filled.
         */
        private List<FinReportDetailsListBean> finReportDetailsList;
        private List<PaymentMaterialListBean> paymentMaterialList;
        private List<RefundListBean> refundList;

        public FinPaymentBean getFinPayment() { return finPayment; }
        public FinReportOrderBean getFinReportOrder() { return finReportOrder; }
        public BillInfoBean getBillInfo() { return billInfo; }
        public List<FinReportDetailsListBean> getFinReportDetailsList() { return finReportDetailsList; }
        public List<PaymentMaterialListBean> getPaymentMaterialList() { return paymentMaterialList; }
        public List<RefundListBean> getRefundList() { return refundList; }

        public static class FinPaymentBean {
            private String id;

            public String getId() { return id; }
        }

        public static class FinReportOrderBean {
            private String id;
            private String customerId;
            private String orderNumber;
            private String customerName;
            private String customerPhone;
            private String cueDeclarationName;
            private String cueDeclarationPhone;
            private String deliveryTime;
            private String placeOrderTime;
            private String remarks;
            /**
             * The header's status, pay status and print flag have no setters, unlike the same
             * fields on a BDDDBean row, so a changed order is only seen by building a new
             * instance.
             */
            private String reportOrderStatus;
            private String reportPayStatus;
            private String isPrint;

            public String getId() { return id; }
            public String getCustomerId() { return customerId; }
            public String getOrderNumber() { return orderNumber; }
            public String getCustomerName() { return customerName; }
            public String getCustomerPhone() { return customerPhone; }
            public String getCueDeclarationName() { return cueDeclarationName; }
            public String getCueDeclarationPhone() { return cueDeclarationPhone; }
            public String getDeliveryTime() { return deliveryTime; }
            public String getPlaceOrderTime() { return placeOrderTime; }
            public String getRemarks() { return remarks; }
            public String getReportOrderStatus() { return reportOrderStatus; }
            public String getReportPayStatus() { return reportPayStatus; }
            public String getIsPrint() { return isPrint; }
        }

        public static class BillInfoBean {
            private String id;
            /**
             * The bill totals are separate Strings that nothing here checks against one another.
             * With receivable 100, payAmt 60 and balance 40, each is returned as sent, and none is
             * recomputed from the others.
             */
            private String receivable;
            private String materialAmt;
            private String discountAmt;
            private String payAmt;
            private String balance;
            private String refundAmount;

            public String getId() { return id; }
            public String getReceivable() { return receivable; }
            public String getMaterialAmt() { return materialAmt; }
            public String getDiscountAmt() { return discountAmt; }
            public String getPayAmt() { return payAmt; }
            public String getBalance() { return balance; }
            public String getRefundAmount() { return refundAmount; }
        }

        public static class FinReportDetailsListBean {
            private String id;
            private String productId;
            private String productName;
            private String materialId;
            /**
             * materialname has a lower-case n here, unlike materialName in the batch beans, so its
             * getter is getMaterialname.
             */
            private String materialname;
            private String packagedType;
            private String unit;
            private String baseunitName;
            private String materialspecs;
            private String dj;
            private String placeAmount;
            /**
             * realAmount and qty have setters while placeAmount and realQty do not, so an edit can
             * change the entered figures but not the ordered amount or the stored real quantity.
             */
            private String realAmount;
            private String qty;
            private String realQty;
            private String settlePrice;
            /**
             * subtotal is not recomputed when setQty or setSettlePrice change the line, so after
             * an edit it still holds the value it was built with.
             */
            private String subtotal;
            /**
             * sortStatus is a raw String with no setter, so a line's sorting state stays fixed for
             * the life of this object.
             */
            private String sortStatus;
            private String chPackagedType;
            private String chUnit;
            private String chBaseunitName;
            private String chMaterialspecs;
            /**
             * The ch-prefixed fields have getters only in this type, unlike the line type in
             * AloneFjDetailBean, where chUnit and chBaseunitName can be set.
             */
            private String chremark;
            private String finPaymentEntryId;
            private String batchEntryId;
            /**
             * select starts false unless it is filled at build time, and setSelect changes it
             * without touching any other field.
             */
            private boolean select;

            public String getId() { return id; }
            public String getProductId() { return productId; }
            public String getProductName() { return productName; }
            public String getMaterialId() { return materialId; }
            public String getMaterialname() { return materialname; }
            public String getPackagedType() { return packagedType; }
            public String getUnit() { return unit; }
            public String getBaseunitName() { return baseunitName; }
            public String getMaterialspecs() { return materialspecs; }
            public String getDj() { return dj; }
            public String getPlaceAmount() { return placeAmount; }
            public String getRealAmount() { return realAmount; }
            public void setRealAmount(String realAmount) { this.realAmount = realAmount; }
            public String getQty() { return qty; }
            public void setQty(String qty) { this.qty = qty; }
            public String getRealQty() { return realQty; }
            public String getSettlePrice() { return settlePrice; }
            public void setSettlePrice(String settlePrice) { this.settlePrice = settlePrice; }
            public String getSubtotal() { return subtotal; }
            public String getSortStatus() { return sortStatus; }
            public String getChPackagedType() { return chPackagedType; }
            public String getChUnit() { return chUnit; }
            public String getChBaseunitName() { return chBaseunitName; }
            public String getChMaterialspecs() { return chMaterialspecs; }
            public String getChremark() { return chremark; }
            public String getFinPaymentEntryId() { return finPaymentEntryId; }
            public String getBatchEntryId() { return batchEntryId; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
        }

        public static class PaymentMaterialListBean {
            private String id;
            private String finReportOrderDetailsId;
            private String batchEntryId;
            private String materialId;
            private String materialname;
            private String reportOrderMaterialName;
            private String packagedType;
            private String unit;
            private String baseunitName;
            private String materialspecs;
            private String settlePrice;
            /**
             * qty, realQty and settleAmt are separate Strings, and settleAmt is not derived here
             * from qty and settlePrice: a qty of 2 at a settlePrice of 5.00 returns whatever
             * settleAmt was received.
             */
            private String qty;
            private String realQty;
            private String settleAmt;
            private String supplierName;
            private String batchNoStr;
            /**
             * bdBaseunitName sits beside baseunitName as a second unit name, and nothing here
             * chooses between the two.
             */
            private String bdBaseunitName;
            private String remark;
            private String image;
            /**
             * param1 to param4 are opaque Strings with no meaning assigned in this type.
             */
            private String param1;
            private String param2;
            private String param3;
            private String param4;

            public String getId() { return id; }
            public String getFinReportOrderDetailsId() { return finReportOrderDetailsId; }
            public String getBatchEntryId() { return batchEntryId; }
            public String getMaterialId() { return materialId; }
            public String getMaterialname() { return materialname; }
            public String getReportOrderMaterialName() { return reportOrderMaterialName; }
            public String getPackagedType() { return packagedType; }
            public String getUnit() { return unit; }
            public String getBaseunitName() { return baseunitName; }
            public String getMaterialspecs() { return materialspecs; }
            public String getSettlePrice() { return settlePrice; }
            public String getQty() { return qty; }
            public String getRealQty() { return realQty; }
            public String getSettleAmt() { return settleAmt; }
            public String getSupplierName() { return supplierName; }
            public String getBatchNoStr() { return batchNoStr; }
            public String getBdBaseunitName() { return bdBaseunitName; }
            public String getRemark() { return remark; }
            public String getImage() { return image; }
            public String getParam1() { return param1; }
            public String getParam2() { return param2; }
            public String getParam3() { return param3; }
            public String getParam4() { return param4; }
        }

        public static class RefundListBean {
            /**
             * A refund holds only money, time and remarks as Strings and names no line or entry.
             */
            private String refundMoney;
            private String refundTime;
            private String remarks;

            public String getRefundMoney() { return refundMoney; }
            public String getRefundTime() { return refundTime; }
            public String getRemarks() { return remarks; }
        }
    }
}
