/*
 * Immutable pair of an index and a tag, both strings, set only by the constructor and read by the
 * two getters.
 */
package com.belvoro.kuaipi.bean;

public class PriceTagsBean {
    private String index;
    private String tag;

    public PriceTagsBean(String index, String tag) {
        this.index = index;
        this.tag = tag;
    }

    public String getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }
}
