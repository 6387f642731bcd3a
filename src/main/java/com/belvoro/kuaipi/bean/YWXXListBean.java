/*
 * Parses a list of DataBean rows with id, name, price and weight, all read-only strings; price and
 * weight are never combined here, so any product of the two is computed by the caller after
 * parsing.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class YWXXListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String price;
        private String weight;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getWeight() {
            return weight;
        }
    }
}
