/*
 * Delivers two strings, in order, through a single onStringClick method.
 */
package com.belvoro.kuaipi.utils;

/**
 * DESCRIPTION：String接口
 */
public interface OnStringClickListener2 {
    void onStringClick(String string1,String string2);
}
