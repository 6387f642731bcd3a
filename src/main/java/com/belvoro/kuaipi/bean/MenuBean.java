/*
 * Holds a menu entry's name and icon, both fixed by the constructor, plus two flags that start
 * false and change only through their setters.
 */
package com.belvoro.kuaipi.bean;

/**
 * One entry of the main left menu. It is saved in the "menuStr" pref as JSON, so the order, the
 * home flag and the icon id survive a restart; select marks the tab now showing.
 */
public class MenuBean {
    private String name;
    private int icon;
    /**
     * Nothing here keeps select true on just one entry; callers clear the others themselves.
     */
    private boolean select;
    private boolean home;

    /**
     * There is no no-argument constructor, so select and home always start false.
     */
    public MenuBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }
}
