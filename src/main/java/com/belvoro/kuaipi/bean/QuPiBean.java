/*
 * Parses a list of DataBean rows, each an id and a jin string; both fields have setters, so rows
 * can also be built or edited in code.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class QuPiBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String jin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJin() {
            return jin;
        }

        public void setJin(String jin) {
            this.jin = jin;
        }
    }
}
