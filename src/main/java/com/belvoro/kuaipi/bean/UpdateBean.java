/*
 * Parses a response nested three levels deep: data.list is a ListBean object, and its own list
 * field holds the ListBeanX rows with id, title and createTime.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class UpdateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Rows sit at getData().getList().getList(); any of the three steps can return null,
             * so callers check each before iterating.
             */
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String id;
                private String title;
                private String createTime;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
