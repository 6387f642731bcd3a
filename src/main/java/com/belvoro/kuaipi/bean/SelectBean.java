/*
 * Immutable id and name pair built only through the constructor, which also takes a select flag.
 */
package com.belvoro.kuaipi.bean;

public class SelectBean {
    private String id;
    private String name;
    private boolean select;

    public SelectBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
