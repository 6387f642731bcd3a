/*
 * Extends BaseBean with an order's detail: billInfo for the header status and totals,
 * paymentMaterialList for the settled goods lines, and mortgageList for the deposit lines. All
 * values are read-only. Money fields are strings except payAmt, which is a boxed Double.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class OrderDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BillInfoBean billInfo;
        private List<PaymentMaterialListBean> paymentMaterialList;
        /**
         * Deposit lines, each with a name, quantity and money as text, kept apart from the goods
         * lines.
         */
        private List<MortgageListBean> mortgageList;

        public BillInfoBean getBillInfo() {
            return billInfo;
        }

        public List<PaymentMaterialListBean> getPaymentMaterialList() {
            return paymentMaterialList;
        }

        public List<MortgageListBean> getMortgageList() {
            return mortgageList;
        }

        /**
         * Order header: creation time, status, pay type and the money figures for the whole bill.
         */
        public static class BillInfoBean {
            private String createTime;
            /**
             * The status is a string; compare it as text.
             */
            private String billProcStatus;
            // A number: callers compare it with doubleValue().
            private Double payAmt;
            private String payType;
            /**
             * receivable, materialAmt, mortagageAmtAll, discountAmt and balance are separate
             * strings. Nothing here ties them together, so any total check must parse each one.
             */
            private String receivable;
            private String materialAmt;
            private String mortagageAmtAll;
            private String discountAmt;
            private String balance;

            public String getCreateTime() {
                return createTime;
            }

            public String getBillProcStatus() {
                return billProcStatus;
            }

            public Double getPayAmt() {
                return payAmt;
            }

            public String getPayType() {
                return payType;
            }

            public String getReceivable() {
                return receivable;
            }

            public String getMaterialAmt() {
                return materialAmt;
            }

            public String getMortagageAmtAll() {
                return mortagageAmtAll;
            }

            public String getDiscountAmt() {
                return discountAmt;
            }

            public String getBalance() {
                return balance;
            }
        }

        public static class PaymentMaterialListBean {
            private String materialname;
            private String packagedType;
            private String unit;
            private String baseunitName;
            private String materialspecs;
            /**
             * Kept as given. Nothing here checks that settleAmt equals settlePrice × settleQty,
             * for example 2.50 × 4 = 10.00.
             */
            private String settlePrice;
            private String settleQty;
            /**
             * This is a separate value from settleQty; neither is derived from the other here.
             */
            private String realQty;
            private String settleAmt;
            /**
             * The supplier and batch number are held per goods line, not on billInfo.
             */
            private String supplierName;
            private String batchNoStr;

            public String getMaterialname() {
                return materialname;
            }

            public String getPackagedType() {
                return packagedType;
            }

            public String getUnit() {
                return unit;
            }

            public String getBaseunitName() {
                return baseunitName;
            }

            public String getMaterialspecs() {
                return materialspecs;
            }

            public String getSettlePrice() {
                return settlePrice;
            }

            public String getSettleQty() {
                return settleQty;
            }

            public String getRealQty() {
                return realQty;
            }

            public String getSettleAmt() {
                return settleAmt;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getBatchNoStr() {
                return batchNoStr;
            }
        }

        /**
         * One deposit line, with name, quantity and money all as text; parse qty and money before
         * any arithmetic.
         */
        public static class MortgageListBean {
            private String mortgageName;
            private String qty;
            private String money;

            public String getMortgageName() {
                return mortgageName;
            }

            public String getQty() {
                return qty;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
