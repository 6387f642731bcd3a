/*
 * Parses rows nested as data.list.list, where the inner ListBeanX rows carry productId,
 * productName, baseunitName, packagedType, placeAmount and uni, all strings. The two outer levels
 * hold nothing else, so reaching a row means calling getData().getList().getList() with a null
 * check at each step.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class XDLTJBean extends BaseBean {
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
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String productId;
                private String productName;
                private String baseunitName;
                private String packagedType;
                /**
                 * placeAmount is text, and uni is a separate field beside it; this class never
                 * combines the two.
                 */
                private String placeAmount;
                private String uni;

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getBaseunitName() {
                    return baseunitName;
                }

                public String getPackagedType() {
                    return packagedType;
                }

                public String getPlaceAmount() {
                    return placeAmount;
                }

                public String getUni() {
                    return uni;
                }
            }
        }
    }
}
