/*
 * Declares only the nested ListBean row type; the outer class and DataBean have no fields.
 */
package com.belvoro.kuaipi.bean;

public class SortDetailsBean {
    public static class DataBean {
        /**
         * Read-only row whose eleven string fields match same-named fields of
         * PaymentDetailBeanNew.DataBean.FinpaymententrylistBean, minus that type's ids,
         * materialspecs and param fields. The two are separate classes, so a field renamed or
         * added in one is not reflected in the other.
         */
        public static class ListBean {
            private String materialname;
            private String packagedType;
            private String unit;
            private String baseunitName;
            private String factor;
            private String settlePrice;
            /**
             * qty and realQty are separate strings; the bean keeps no relation between them or to
             * settleAmt.
             */
            private String qty;
            private String realQty;
            private String settleAmt;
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

            public String getFactor() {
                return factor;
            }

            public String getSettlePrice() {
                return settlePrice;
            }

            public String getQty() {
                return qty;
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
    }
}
