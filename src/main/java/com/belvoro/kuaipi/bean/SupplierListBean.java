/*
 * Parses a list of DataBean rows with id, name, supplierPhone and money strings. id and money are
 * read-only; name and supplierPhone have setters so a row can be edited in place. money stays
 * text, so callers parse it.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class SupplierListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String supplierPhone;
        private String money;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public void setSupplierPhone(String supplierPhone) {
            this.supplierPhone = supplierPhone;
        }

        public String getMoney() {
            return money;
        }
    }
}
