/*
 * Response whose data is a single string, read through getData.
 */
package com.belvoro.kuaipi.bean;

public class StringBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
