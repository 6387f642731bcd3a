/*
 * Rejects any edit to an amount field that would leave text other than digits with at most one
 * point and two decimals, by testing the text as it would look after the edit.
 */
package com.belvoro.kuaipi.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * DESCRIPTION：金额输入过滤器, 只允许数字和一个小数点, 最多两位小数
 */
public class CashierInputFilter implements InputFilter {
    private static final String MONEY = "\\d*(\\.\\d{0,2})?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the resulting text from the kept prefix, the inserted text and the kept suffix;
        // for example, "12.3" with "4" typed at the end gives "12.34" and passes, while a further
        // "5" would give "12.345" and is dropped.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // 输入后的内容不是合法金额时, 本次输入不生效
        return result.matches(MONEY) ? null : "";
    }
}
