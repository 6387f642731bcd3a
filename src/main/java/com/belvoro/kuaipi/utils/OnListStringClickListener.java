/*
 * Delivers a whole List of strings in one lambda-compatible call.
 */
package com.belvoro.kuaipi.utils;

import java.util.List;

/**
 * DESCRIPTION：String列表接口
 */
public interface OnListStringClickListener {
    void onListStringClick(List<String> strings);
}
