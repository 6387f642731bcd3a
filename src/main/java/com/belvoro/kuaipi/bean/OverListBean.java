/*
 * Models a nested money-summary response as a tree. DataBean holds customer-level values, its list
 * holds ListBean groups, and each group holds MxlistBean detail rows in mxlist. Two getters
 * substitute "0" for a null or empty money value, and one name getter falls back between two
 * fields. Every other accessor passes its field straight through. ListBean also carries an isOpen
 * flag that has no key in the sample and is changed through setOpen.
 */
package com.belvoro.kuaipi.bean;

import android.text.TextUtils;

import java.util.List;

public class OverListBean {


    /**
     * code : 200
     * data : {"customerid":"1462829330940407808","leijimoney":"200000","list":[{"count":"5","mxlist":[{"yw_kuangname":"矿名抗名","yw_id":"1430033463376953344","yw_money":"480"},{"yw_kuangname":"135汽油报表打印_2","yw_id":"1430034145723633664","yw_money":"5"}],"yw_kuangname":"以前的矿","zmoney":"1100"}],
     * "yue":"0","weihuanmoney":"1900"}
     * msg : 成功
     */

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * customerid : 1462829330940407808
         * leijimoney : 200000
         * list : [{"count":"5","mxlist":[{"yw_kuangname":"矿名抗名","yw_id":"1430033463376953344","yw_money":"480"},{"yw_kuangname":"135汽油报表打印_2","yw_id":"1430034145723633664","yw_money":"5"}],"yw_kuangname":"以前的矿","zmoney":"1100"}]
         * yue : 0
         * weihuanmoney : 1900
         */

        private String customerid;
        private String leijimoney;
        /**
         * name and phone have no key in the sample, and they stay null unless set.
         */
        private String name;
        private String phone;
        /**
         * Unlike weihuanmoney, yue gets no default, so a null here reaches the caller as null.
         */
        private String yue;
        private String weihuanmoney;
        private List<ListBean> list;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getYue() {
            return yue;
        }

        public void setYue(String yue) {
            this.yue = yue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getLeijimoney() {
            return leijimoney;
        }

        public void setLeijimoney(String leijimoney) {
            this.leijimoney = leijimoney;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either one returns "0", while "1900"
         * comes back unchanged. A blank such as " " is not empty, so it is returned as is.
         */
        public String getWeihuanmoney() {
            if (TextUtils.isEmpty(weihuanmoney)) {
                return "0";
            } else {
                return weihuanmoney;
            }
        }

        public void setWeihuanmoney(String weihuanmoney) {
            this.weihuanmoney = weihuanmoney;
        }

        /**
         * Returns the stored list itself, which may be null.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One group: count, yw_kuangname and zmoney as text, plus detail rows in mxlist. count is
         * stored, not derived from mxlist: the sample has count "5" with two mxlist entries.
         */
        public static class ListBean {
            /**
             * count : 5
             * mxlist : [{"yw_kuangname":"矿名抗名","yw_id":"1430033463376953344","yw_money":"480"},{"yw_kuangname":"135汽油报表打印_2","yw_id":"1430034145723633664","yw_money":"5"}]
             * yw_kuangname : 以前的矿
             * zmoney : 1100
             */

            private String count;
            private String yw_kuangname;
            private String zmoney;
            /**
             * Defaults to false, and the sample has no such key. The accessor pair is isOpen and
             * setOpen.
             */
            private boolean isOpen;
            private List<MxlistBean> mxlist;

            public String getYw_kuangname() {
                return yw_kuangname;
            }

            public void setYw_kuangname(String yw_kuangname) {
                this.yw_kuangname = yw_kuangname;
            }

            public String getZmoney() {
                return zmoney;
            }

            public void setZmoney(String zmoney) {
                this.zmoney = zmoney;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public List<MxlistBean> getMxlist() {
                return mxlist;
            }

            public void setMxlist(List<MxlistBean> mxlist) {
                this.mxlist = mxlist;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            /**
             * One detail row. backCount, backMoney, znum1, zmoney1 and ywKuangname have no key in
             * the sample above.
             */
            public static class MxlistBean {
                /**
                 * yw_kuangname : 矿名抗名
                 * yw_id : 1430033463376953344
                 * yw_money : 480
                 */

                private String ywKuangname;
                /**
                 * This underscore field matches the sample key but has no accessor of its own. The
                 * camel-case ywKuangname above has the setter, and getYwKuangname reads both.
                 */
                private String yw_kuangname;
                private String backCount;
                private String backMoney;

                private String yw_id;
                private String znum1;
                private String yw_money;
                private String zmoney1;

                public String getZmoney1() {
                    return zmoney1;
                }

                public void setZmoney1(String zmoney1) {
                    this.zmoney1 = zmoney1;
                }

                public String getYw_money() {
                    return yw_money;
                }

                public void setYw_money(String yw_money) {
                    this.yw_money = yw_money;
                }

                public String getYw_id() {
                    return yw_id;
                }

                public void setYw_id(String yw_id) {
                    this.yw_id = yw_id;
                }

                public String getZnum1() {
                    return znum1;
                }

                public void setZnum1(String znum1) {
                    this.znum1 = znum1;
                }

                /**
                 * Returns ywKuangname whenever it is non-null, even when it is "", and only
                 * otherwise falls back to yw_kuangname. With ywKuangname null and yw_kuangname
                 * "abc" it returns "abc"; with both null it returns null.
                 */
                public String getYwKuangname() {
                    return ywKuangname != null ? ywKuangname : yw_kuangname;
                }

                public void setYwKuangname(String ywKuangname) {
                    this.ywKuangname = ywKuangname;
                }

                public String getBackCount() {
                    return backCount;
                }

                public void setBackCount(String backCount) {
                    this.backCount = backCount;
                }

                /**
                 * Follows the same empty-to-"0" rule as getWeihuanmoney. backCount has no such
                 * default and can still return null.
                 */
                public String getBackMoney() {
                    if (TextUtils.isEmpty(backMoney)) {
                        return "0";
                    } else {
                        return backMoney;
                    }
                }

                public void setBackMoney(String backMoney) {
                    this.backMoney = backMoney;
                }
            }
        }
    }
}
