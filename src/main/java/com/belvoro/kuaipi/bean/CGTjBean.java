/*
 * Models the purchase report list, nested as data, then list, beside a status code and message.
 * Each row pairs a product's ordered amount with its current stock, all as read-only Strings.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * purchaseReport/purchaseReportList response (data.list[]): ordered quantity against stock per
 * product; chaZhi is the shortfall.
 */
public class CGTjBean {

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
            private String productId;
            private String productName;
            private String packagedType;
            private String placeAmount;
            private String curNum;
            /**
             * chaZhi is returned as sent and is not computed here from placeAmount and curNum, so
             * placeAmount 10 with curNum 7 gives whatever chaZhi was received, not necessarily 3.
             */
            private String chaZhi;
            /**
             * Both baseunitName and unit are held, and nothing here picks which one labels the
             * amounts.
             */
            private String baseunitName;
            private String unit;

            public String getProductId() { return productId; }
            public String getProductName() { return productName; }
            public String getPackagedType() { return packagedType; }
            public String getPlaceAmount() { return placeAmount; }
            public String getCurNum() { return curNum; }
            public String getChaZhi() { return chaZhi; }
            public String getBaseunitName() { return baseunitName; }
            public String getUnit() { return unit; }
        }
    }
}
