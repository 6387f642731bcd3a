/*
 * Holds only nested types: the outer class and DataBean declare no fields, so code uses
 * FinpaymententrylistBean directly. Its materialId, materialName, unit, factor, settlePrice and
 * qty are read-only strings, while listUnit is its only field with a setter, so app code can fill
 * it after construction.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class PaymentDetailBean {
    public static class DataBean {
        public static class FinpaymententrylistBean {
            private String materialId;
            private String materialName;
            private String unit;
            private String factor;
            private String settlePrice;
            private String qty;
            // Not sent by the server: the adapter caches the fetched unit list here.
            private List<GoodsDetailBean.DataBean> listUnit;

            public String getMaterialId() {
                return materialId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getUnit() {
                return unit;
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

            public List<GoodsDetailBean.DataBean> getListUnit() {
                return listUnit;
            }

            /**
             * Stores the given reference unchanged, so passing null clears the cached list and
             * getListUnit then returns null again.
             */
            public void setListUnit(List<GoodsDetailBean.DataBean> listUnit) {
                this.listUnit = listUnit;
            }
        }
    }
}
