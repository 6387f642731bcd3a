/*
 * Immutable pair set only by the constructor; both values are strings, so a count is passed as
 * text and any number formatting happens before construction.
 */
package com.belvoro.kuaipi.bean;

/**
 * One returned deposit, sent as an element of the JSON array in backmortgage's "json" field.
 */
public class YwghBean {
    private String yw_id;
    private String backCount;

    public YwghBean(String yw_id, String backCount) {
        this.yw_id = yw_id;
        this.backCount = backCount;
    }

    public String getYw_id() {
        return yw_id;
    }

    public String getBackCount() {
        return backCount;
    }
}
