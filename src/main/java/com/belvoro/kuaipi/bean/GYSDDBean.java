/*
 * Wraps supplier invoices as code, msg and data.list. Each entry holds an id, bill number, amount,
 * arrears and creation time as strings, plus a selection flag.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * fin-invoice/repaymentList response (data.list[]): supplier invoices with arrears; select is the
 * row's tick.
 */
public class GYSDDBean {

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
            private String billNo;
            private String amt;
            /**
             * Kept as text, so any sum over ticked rows must parse each value first.
             */
            private String arrears;
            private String createTime;
            /**
             * This is a primitive boolean, so it starts false. setSelect is the only way to change
             * it and is the only setter on a row.
             */
            private boolean select;

            public String getId() { return id; }
            public String getBillNo() { return billNo; }
            public String getAmt() { return amt; }
            public String getArrears() { return arrears; }
            public String getCreateTime() { return createTime; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
        }
    }
}
