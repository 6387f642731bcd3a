/*
 * Holds the category list as code, msg and data.list entries of id, name and onum. All three are
 * strings and read-only.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * bus-material-category/list response (data.list[]); onum is the sort order.
 */
public class GoodsCategoryBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String name;
            /**
             * This is a string, so comparing it as text puts "10" before "2". Parse it to an
             * integer before sorting.
             */
            private String onum;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getOnum() { return onum; }
        }
    }
}
