/*
 * Models a paged list of orders awaiting separate entry, nested as data, then pageVo, then list,
 * with every value held as a String behind a getter. A reader walks
 * getData().getPageVo().getList() and must check each step for null, since an unset object field
 * reads as null.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finReportOrder/entryNumList response: data.pageVo.list[] plus data.entryNumStatusCount.
 */
public class AloneFjBean {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The count is kept as a String, so callers must parse it before any arithmetic.
         */
        private String entryNumStatusCount;
        private PageVoBean pageVo;

        public String getEntryNumStatusCount() { return entryNumStatusCount; }
        public PageVoBean getPageVo() { return pageVo; }

        public static class PageVoBean {
            private List<ListBean> list;

            public List<ListBean> getList() { return list; }

            public static class ListBean {
                private String id;
                private String customerName;
                private String placeOrderTime;
                /**
                 * Both status values stay as raw Strings, and nothing here checks or maps them.
                 */
                private String entryNumStatus;
                private String entryPriceStatus;

                public String getId() { return id; }
                public String getCustomerName() { return customerName; }
                public String getPlaceOrderTime() { return placeOrderTime; }
                public String getEntryNumStatus() { return entryNumStatus; }
                public String getEntryPriceStatus() { return entryPriceStatus; }
            }
        }
    }
}
