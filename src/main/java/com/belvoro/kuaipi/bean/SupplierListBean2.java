/*
 * Parses a list of DataBean rows, each a supplierId, supplierName, batchNo and batchNoStr, all
 * read-only strings. batchNo and batchNoStr are separate fields, and nothing here derives one from
 * the other.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class SupplierListBean2 extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String supplierId;
        private String supplierName;
        private String batchNo;
        private String batchNoStr;

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getBatchNoStr() {
            return batchNoStr;
        }
    }
}
