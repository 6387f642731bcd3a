/*
 * An unchanging pair of a display name and an icon id, both set once in the constructor with no
 * setters.
 */
package com.belvoro.kuaipi.bean;

/**
 * One cell of the 更多功能 grid: its display name and icon resource.
 */
public class MoreBean {
    private String name;
    private int icon;

    public MoreBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
