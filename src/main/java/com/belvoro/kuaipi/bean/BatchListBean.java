/*
 * Models one page of batches, nested as data, then list. Each row holds the supplier, batch
 * number, type, creation time and purchase and sell totals as read-only Strings.
 */
package com.belvoro.kuaipi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * finBatchManage/pageList response (shape A). A batch row is passed to BatchAnalysisFragment in
 * a Bundle, so it is Serializable.
 */
public class BatchListBean {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Every field is a String, and String is Serializable, so a whole row can be written into
         * a Bundle without extra handling.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String supplierName;
            private String batchNoStr;
            private String batchType;
            private String createTime;
            /**
             * The totals stay as text, so parse them before comparing: as Strings, "900" sorts
             * above "1000".
             */
            private String totalPurchase;
            private String totalSell;

            public String getId() { return id; }
            public String getSupplierName() { return supplierName; }
            public String getBatchNoStr() { return batchNoStr; }
            public String getBatchType() { return batchType; }
            public String getCreateTime() { return createTime; }
            public String getTotalPurchase() { return totalPurchase; }
            public String getTotalSell() { return totalSell; }
        }
    }
}
