/*
 * Models batches grouped with their goods: data holds a list of batches, and each batch has a
 * supplier name, a batch number and its own entry list. Reading it takes two nested loops, batches
 * then entries, with a null check at each list, since an absent list reads as null. Everything is
 * read-only, and every value, prices included, is a String.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finBatchManageEntry/selectListByMaterial response: on-sale batches, each with its goods.
 */
public class BatchAndGoodsBena {

    /**
     * code is a primitive, so an absent code reads as 0 rather than null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<FinBatchManageListBean> finBatchManageList;

        public List<FinBatchManageListBean> getFinBatchManageList() { return finBatchManageList; }

        public static class FinBatchManageListBean {
            private String supplierName;
            /**
             * The supplier and batch number live on the batch, not on the entry, so a flattened
             * entry loses them unless the caller copies them across.
             */
            private String batchNoStr;
            private List<FinBatchManageEntryListBean> finBatchManageEntryList;

            public String getSupplierName() { return supplierName; }
            public String getBatchNoStr() { return batchNoStr; }
            public List<FinBatchManageEntryListBean> getFinBatchManageEntryList() { return finBatchManageEntryList; }

            public static class FinBatchManageEntryListBean {
                private String id;
                private String materialId;
                private String materialName;
                private String materialImage;
                private String materialType;
                private String unitName;
                private String qtyName;
                private String materialspecs;
                /**
                 * materialSellingPrice is text, so a total such as 3 times "12.50" needs parsing
                 * first, and nothing here checks the format.
                 */
                private String materialSellingPrice;
                /**
                 * param1 to param4 carry no meaning assigned in this type.
                 */
                private String param1;
                private String param2;
                private String param3;
                private String param4;

                public String getId() { return id; }
                public String getMaterialId() { return materialId; }
                public String getMaterialName() { return materialName; }
                public String getMaterialImage() { return materialImage; }
                public String getMaterialType() { return materialType; }
                public String getUnitName() { return unitName; }
                public String getQtyName() { return qtyName; }
                public String getMaterialspecs() { return materialspecs; }
                public String getMaterialSellingPrice() { return materialSellingPrice; }
                public String getParam1() { return param1; }
                public String getParam2() { return param2; }
                public String getParam3() { return param3; }
                public String getParam4() { return param4; }
            }
        }
    }
}
