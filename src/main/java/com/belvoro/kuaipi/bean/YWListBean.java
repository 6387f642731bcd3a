/*
 * Parses a list of DataBean rows, each an id and a name; like UnitListBean it has no superclass of
 * its own and only the data field.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class YWListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
