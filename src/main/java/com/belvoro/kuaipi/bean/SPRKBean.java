/*
 * Declares only the nested BusMaterialSpecsListBean row; the outer class and DataBean have no
 * fields.
 */
package com.belvoro.kuaipi.bean;

public class SPRKBean {
    public static class DataBean {
        /**
         * name, unitName, factor, salePrice and count are read-only, while weight, total and lanya
         * have setters, so code fills those three per row after parsing. The bean never computes
         * total from the other fields, so whoever sets weight or total must update the other
         * values it relies on.
         */
        public static class BusMaterialSpecsListBean {
            private String name;
            private String unitName;
            private String factor;
            private String salePrice;
            private String count;
            private String weight;
            private String total;
            /**
             * Primitive boolean, false until setLanya(true).
             */
            private boolean lanya;

            public String getName() {
                return name;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getFactor() {
                return factor;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getCount() {
                return count;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public boolean isLanya() {
                return lanya;
            }

            public void setLanya(boolean lanya) {
                this.lanya = lanya;
            }
        }
    }
}
