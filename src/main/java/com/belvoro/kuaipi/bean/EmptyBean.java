/*
 * Read-only holder of a call's result code and message. It has no setters and no data field.
 */
package com.belvoro.kuaipi.bean;

/**
 * Envelope of an action call whose data is not read: code and msg only.
 */
public class EmptyBean {

    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
