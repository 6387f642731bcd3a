/*
 * Parses a list of DataBean rows, each an id, a name and an images value; images is a single
 * String field, not a list.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class TongChengBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String images;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }
    }
}
