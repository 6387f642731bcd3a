/*
 * Models the goods of one batch page by page, nested as data, then list. Each row carries material
 * details, a mortgage item and stock figures. All fields are read-only Strings, so any sums or
 * checks over the figures happen outside this class.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finBatchManageEntry/pageList response (shape A): the goods of a batch with their stock-in,
 * stock-out and current figures, zjj the total cost and zsj the total sales.
 */
public class BatchGoodsListBean {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String materialId;
            private String materialName;
            private String materialImage;
            private String materialType;
            private String unitName;
            private String qtyName;
            private String materialspecs;
            /**
             * materialPrice and materialSellingPrice are separate Strings, and no margin or total
             * is derived from them here.
             */
            private String materialPrice;
            private String materialSellingPrice;
            /**
             * type is a raw String beside materialType, and the two are not checked against each
             * other.
             */
            private String type;
            /**
             * param1 to param4 carry no meaning assigned in this type.
             */
            private String param1;
            private String param2;
            private String param3;
            private String param4;
            /**
             * The four busMaterialMortgage fields are independent, so any of them may be null
             * while the others are set, and nothing keeps the four together.
             */
            private String busMaterialMortgageId;
            private String busMaterialMortgageName;
            private String busMaterialMortgagePrice;
            private String busMaterialMortgageWeight;
            /**
             * Each stock stage comes as a Num and Qty pair. Nothing here checks that the current
             * figure equals stock-in minus stock-out, so income 10 and out 4 may arrive with any
             * cur value rather than 6.
             */
            private String incomeNum;
            private String incomeQty;
            private String outNum;
            private String outQty;
            private String curNum;
            private String curQty;
            /**
             * zjj and zsj are returned as sent and are never summed from the rows' prices and
             * counts.
             */
            private String zjj;
            private String zsj;

            public String getId() { return id; }
            public String getMaterialId() { return materialId; }
            public String getMaterialName() { return materialName; }
            public String getMaterialImage() { return materialImage; }
            public String getMaterialType() { return materialType; }
            public String getUnitName() { return unitName; }
            public String getQtyName() { return qtyName; }
            public String getMaterialspecs() { return materialspecs; }
            public String getMaterialPrice() { return materialPrice; }
            public String getMaterialSellingPrice() { return materialSellingPrice; }
            public String getType() { return type; }
            public String getParam1() { return param1; }
            public String getParam2() { return param2; }
            public String getParam3() { return param3; }
            public String getParam4() { return param4; }
            public String getBusMaterialMortgageId() { return busMaterialMortgageId; }
            public String getBusMaterialMortgageName() { return busMaterialMortgageName; }
            public String getBusMaterialMortgagePrice() { return busMaterialMortgagePrice; }
            public String getBusMaterialMortgageWeight() { return busMaterialMortgageWeight; }
            public String getIncomeNum() { return incomeNum; }
            public String getIncomeQty() { return incomeQty; }
            public String getOutNum() { return outNum; }
            public String getOutQty() { return outQty; }
            public String getCurNum() { return curNum; }
            public String getCurQty() { return curQty; }
            public String getZjj() { return zjj; }
            public String getZsj() { return zsj; }
        }
    }
}
