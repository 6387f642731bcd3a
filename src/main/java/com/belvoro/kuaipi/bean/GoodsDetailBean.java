/*
 * Holds code and a list of unit entries, each just a unit string. Unlike most envelopes here, it
 * declares no msg field.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * purchase/materialdetail response: data[] is a material's unit options, cached on the row.
 */
public class GoodsDetailBean {

    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String unit;

        public String getUnit() { return unit; }
    }
}
