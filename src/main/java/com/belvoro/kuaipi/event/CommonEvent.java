/*
 * Plain mutable carrier with a tag and four payload slots. It is filled by a constructor or
 * setters and read back through getters.
 */
package com.belvoro.kuaipi.event;

/**
 * DESCRIPTION：通用EventBus事件, tag区分用途, a/b/c携带字符串, x携带位置
 */
public class CommonEvent {
    private String tag;
    private String a;
    private String b;
    private String c;
    /**
     * No constructor takes this value, so it stays 0 unless setX is called.
     */
    private int x;

    /**
     * Leaves every field unset: the strings null and x zero.
     */
    public CommonEvent() {
    }

    public CommonEvent(String tag) {
        this.tag = tag;
    }

    public CommonEvent(String tag, String a) {
        this.tag = tag;
        this.a = a;
    }

    /**
     * c is only ever set through setC; no constructor takes it.
     */
    public CommonEvent(String tag, String a, String b) {
        this.tag = tag;
        this.a = a;
        this.b = b;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }
}
