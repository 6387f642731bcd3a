/*
 * Callback with one method delivering one String, so a lambda can implement it.
 */
package com.belvoro.kuaipi.utils;

/**
 * DESCRIPTION：String接口
 */
public interface OnStringClickListener {
    void onStringClick(String string);
}
