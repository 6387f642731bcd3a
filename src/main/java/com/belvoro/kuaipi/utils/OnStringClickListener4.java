/*
 * Four-string variant, with values passed by position from string1 to string4.
 */
package com.belvoro.kuaipi.utils;

/**
 * DESCRIPTION：String接口
 */
public interface OnStringClickListener4 {
    void onStringClick(String string1,String string2,String string3,String string4);
}
