/*
 * Extends BaseBean and types its data as MallOrderBean.
 */
package com.belvoro.kuaipi.bean;

public class MallOrderBean1 extends BaseBean {
    private MallOrderBean data;

    public MallOrderBean getData() {
        return data;
    }
}
