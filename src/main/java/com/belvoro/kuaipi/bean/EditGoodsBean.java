/*
 * Nests a material's editable state as DataBean, then MaterialListBean with a name and a spec
 * list. The outer class and DataBean declare no fields and only scope the inner types. Every spec
 * value is a string with a setter, so a spec can be filled or changed in place.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * A material being edited with its unit specs (factor = base units per unit, salePrice the price
 * per unit, unitPrice the price per base unit, and the deposit item).
 */
public class EditGoodsBean {

    public static class DataBean {

        public static class MaterialListBean {
            private String name;
            /**
             * Has a getter but no setter, so callers edit the entries of this list rather than
             * replace the list.
             */
            private List<BusMaterialSpecsListBean> busMaterialSpecsList;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<BusMaterialSpecsListBean> getBusMaterialSpecsList() { return busMaterialSpecsList; }

            public static class BusMaterialSpecsListBean {
                private String unitId;
                private String unitName;
                /**
                 * Kept as text. By the definitions above, salePrice = factor × unitPrice should
                 * hold; for example, factor 12 and unitPrice 2.50 give salePrice 30.00. Nothing
                 * here computes or enforces that, so update all three together.
                 */
                private String factor;
                private String salePrice;
                private String unitPrice;
                /**
                 * mortgageId and mortgageName are set separately. Change both together so the id
                 * and the name keep pointing at the same deposit item.
                 */
                private String mortgageId;
                private String mortgageName;

                public String getUnitId() { return unitId; }
                public void setUnitId(String unitId) { this.unitId = unitId; }
                public String getUnitName() { return unitName; }
                public void setUnitName(String unitName) { this.unitName = unitName; }
                public String getFactor() { return factor; }
                public void setFactor(String factor) { this.factor = factor; }
                public String getSalePrice() { return salePrice; }
                public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
                public String getUnitPrice() { return unitPrice; }
                public void setUnitPrice(String unitPrice) { this.unitPrice = unitPrice; }
                public String getMortgageId() { return mortgageId; }
                public void setMortgageId(String mortgageId) { this.mortgageId = mortgageId; }
                public String getMortgageName() { return mortgageName; }
                public void setMortgageName(String mortgageName) { this.mortgageName = mortgageName; }
            }
        }
    }
}
