/*
 * Parses chart data: data.list holds ListBean points, each a day label string and an amt double.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class ShouYinTongJiChartBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String day;
            /**
             * Primitive double, so a point that never had amt set reads as 0.0 rather than null.
             */
            private double amt;

            public String getDay() {
                return day;
            }

            public double getAmt() {
                return amt;
            }
        }
    }
}
