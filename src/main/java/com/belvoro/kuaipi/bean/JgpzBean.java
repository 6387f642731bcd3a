/*
 * Extends BaseBean and adds a data object whose only field is the price type string.
 */
package com.belvoro.kuaipi.bean;

public class JgpzBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String priceType;

        public String getPriceType() {
            return priceType;
        }
    }
}
