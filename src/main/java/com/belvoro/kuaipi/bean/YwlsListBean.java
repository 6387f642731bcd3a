/*
 * Parses one record under data: a name and phone, three amount strings yue, leijimoney and
 * weihuanmoney, and a list of ListBean entries. It does not extend BaseBean, so data is its only
 * field. All values are read-only strings taken as parsed, with no computation here.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class YwlsListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;
        private String yue;
        private String leijimoney;
        private String weihuanmoney;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getYue() {
            return yue;
        }

        public String getLeijimoney() {
            return leijimoney;
        }

        public String getWeihuanmoney() {
            return weihuanmoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Entry rows with yw_kuangname, yw_type, yw_num, yw_money, zmoney and create_time; zmoney
         * is stored as parsed, not computed from yw_num and yw_money.
         */
        public static class ListBean {
            private String yw_kuangname;
            private String yw_type;
            private String yw_num;
            private String yw_money;
            private String zmoney;
            private String create_time;

            public String getYw_kuangname() {
                return yw_kuangname;
            }

            public String getYw_type() {
                return yw_type;
            }

            public String getYw_num() {
                return yw_num;
            }

            public String getYw_money() {
                return yw_money;
            }

            public String getZmoney() {
                return zmoney;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
