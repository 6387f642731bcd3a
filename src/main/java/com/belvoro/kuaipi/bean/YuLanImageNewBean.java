/*
 * Same shape as StringBean: a BaseBean subclass whose data is one string.
 */
package com.belvoro.kuaipi.bean;

public class YuLanImageNewBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
