/*
 * Wraps a response whose data holds a printNum string and a printFail list; with no setters, both
 * are set only by reflection.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class PrintBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String printNum;
        // Only the size is read, so the elements may be of any shape.
        private List<Object> printFail;

        public String getPrintNum() {
            return printNum;
        }

        public List<Object> getPrintFail() {
            return printFail;
        }
    }
}
