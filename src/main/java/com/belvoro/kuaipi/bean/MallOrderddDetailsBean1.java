/*
 * Extends BaseBean and types its data as MallOrderddDetailsBean.
 */
package com.belvoro.kuaipi.bean;

public class MallOrderddDetailsBean1 extends BaseBean {
    private MallOrderddDetailsBean data;

    public MallOrderddDetailsBean getData() {
        return data;
    }
}
