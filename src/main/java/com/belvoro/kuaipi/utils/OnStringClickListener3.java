/*
 * Three-string variant, with values passed by position from string1 to string3.
 */
package com.belvoro.kuaipi.utils;

/**
 * DESCRIPTION：String接口
 */
public interface OnStringClickListener3 {
    void onStringClick(String string1,String string2,String string3);
}
