/*
 * Maps a detail response whose data object holds four parts: a PaymentBean header, a CustomerBean,
 * the FinpaymententrylistBean rows and the StkmortgagedetailedlistBean rows. Every field is
 * private and has only a getter, so values are set only through reflection, as a JSON parser does,
 * and the app reads them without changing them. Amounts, quantities and ids stay strings, so
 * callers parse them and must handle null or empty text. A part that nothing sets stays null,
 * including the two lists, so callers check before iterating.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class PaymentDetailBeanNew extends BaseBean {
    /**
     * Stays null unless deserialization sets it, because no constructor or setter assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaymentBean payment;
        private CustomerBean customer;
        /**
         * May be null rather than empty, since nothing initialises the list.
         */
        private List<FinpaymententrylistBean> finpaymententrylist;
        private List<StkmortgagedetailedlistBean> stkmortgagedetailedlist;

        public PaymentBean getPayment() {
            return payment;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public List<FinpaymententrylistBean> getFinpaymententrylist() {
            return finpaymententrylist;
        }

        public List<StkmortgagedetailedlistBean> getStkmortgagedetailedlist() {
            return stkmortgagedetailedlist;
        }

        /**
         * Only an id and a createTime string; the time keeps whatever text format was parsed, with
         * no date handling here.
         */
        public static class PaymentBean {
            private String id;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * money is a string, so arithmetic needs a parse first, and Double.parseDouble throws on
         * null or blank text.
         */
        public static class CustomerBean {
            private String id;
            private String name;
            private String customerPhone;
            private String money;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getMoney() {
                return money;
            }
        }

        /**
         * Besides the read-only fields it shares by name with SortDetailsBean.DataBean.ListBean,
         * it adds the ids id, mid, materialId and batchEntryId, plus materialspecs and param1 to
         * param4.
         */
        public static class FinpaymententrylistBean {
            private String id;
            private String mid;
            private String materialId;
            private String batchEntryId;
            private String materialname;
            private String packagedType;
            private String unit;
            private String baseunitName;
            private String materialspecs;
            private String factor;
            private String settlePrice;
            private String qty;
            private String realQty;
            private String settleAmt;
            private String supplierName;
            private String batchNoStr;
            /**
             * The four param fields carry no fixed meaning in this class; they are passed through
             * exactly as parsed.
             */
            private String param1;
            private String param2;
            private String param3;
            private String param4;

            public String getId() {
                return id;
            }

            public String getMid() {
                return mid;
            }

            public String getMaterialId() {
                return materialId;
            }

            public String getBatchEntryId() {
                return batchEntryId;
            }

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

            public String getParam1() {
                return param1;
            }

            public String getParam2() {
                return param2;
            }

            public String getParam3() {
                return param3;
            }

            public String getParam4() {
                return param4;
            }
        }

        /**
         * Carries its own id plus mortgageId and sourceId references and a mortgageName; qty and
         * money are strings like the other measures.
         */
        public static class StkmortgagedetailedlistBean {
            private String id;
            private String mortgageId;
            private String mortgageName;
            private String qty;
            private String money;
            private String sourceId;

            public String getId() {
                return id;
            }

            public String getMortgageId() {
                return mortgageId;
            }

            public String getMortgageName() {
                return mortgageName;
            }

            public String getQty() {
                return qty;
            }

            public String getMoney() {
                return money;
            }

            public String getSourceId() {
                return sourceId;
            }
        }
    }
}
