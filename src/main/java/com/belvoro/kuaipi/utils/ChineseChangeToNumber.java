/*
 * Splits an order text into pieces at punctuation and whitespace. Each piece is scanned from the
 * end for its last run of number characters; what comes before the run is the name and what comes
 * after is the unit. toNumber then turns the run, which may mix Arabic digits with Chinese
 * numerals, 十, 百, 千, 万 and a decimal point, into a plain decimal string.
 */
package com.belvoro.kuaipi.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION：把报单文字(如"西红柿六点五斤，黄瓜4斤")解析成商品名称、数量、单位, 中文数字转成阿拉伯数字
 */
public class ChineseChangeToNumber {
    /**
     * 与BDDDAddFragment中拆分片段使用的分隔符相同
     */
    private static final String SPLIT = ";|；|、|\\s+|,|，|。|:|：|\\?|？";
    /**
     * DIGITS and DIGIT_VALUES are parallel: the character at index k stands for the value at index
     * k, so the two must change together.
     */
    private static final String DIGITS = "零〇一二两三四五六七八九";
    private static final int[] DIGIT_VALUES = {0, 0, 1, 2, 2, 3, 4, 5, 6, 7, 8, 9};
    /**
     * A number run is a maximal stretch of these characters.
     */
    private static final String NUMBER_CHARS = "0123456789.点十百千万" + DIGITS;

    /**
     * 每个非空片段得到一个GoodsInfo: 片段中最后一段数字之前为名称, 之后为单位; 没有数字时整段为名称
     */
    public List<GoodsInfo> ChineseToNumber(String text) {
        List<GoodsInfo> list = new ArrayList<>();
        for (String part : text.split(SPLIT)) {
            String f = part.trim();
            if (f.length() == 0) {
                continue;
            }
            int start = -1, end = -1;
            // Scanning from the end makes the last number in the piece win; for example, "西红柿六点五斤"
            // gives the run "六点五", the name "西红柿" and the unit "斤".
            int i = f.length() - 1;
            while (i >= 0) {
                if (NUMBER_CHARS.indexOf(f.charAt(i)) >= 0) {
                    int e = i + 1;
                    while (i >= 0 && NUMBER_CHARS.indexOf(f.charAt(i)) >= 0) {
                        i--;
                    }
                    String run = f.substring(i + 1, e);
                    // 只有小数点的片段不是数字, 如"点心"
                    if (!run.replace("点", "").replace(".", "").isEmpty()) {
                        start = i + 1;
                        end = e;
                        break;
                    }
                } else {
                    i--;
                }
            }
            GoodsInfo info = new GoodsInfo();
            if (start < 0) {
                info.setName(f);
                info.setNum("");
                info.setUnit("");
            } else {
                // "两"在末尾且前面还有数字时是重量单位, 如"茶叶3两"
                if (end == f.length() && end - start > 1 && f.charAt(end - 1) == '两') {
                    // A trailing 两 leaves the run and becomes the unit, so "茶叶3两" gives 3 with
                    // unit 两; a run of only 两 stays the number 2.
                    end--;
                }
                info.setName(f.substring(0, start).trim());
                info.setNum(toNumber(f.substring(start, end)));
                info.setUnit(f.substring(end).trim());
            }
            list.add(info);
        }
        return list;
    }

    /**
     * "六点五"→"6.5", "一百二十"→"120", "4.5"→"4.5"
     */
    private String toNumber(String run) {
        // Both 点 and "." act as the decimal point; digits after the first point are read one by
        // one, and any further points are dropped.
        String s = run.replace("点", ".");
        int dot = s.indexOf('.');
        String integer = dot < 0 ? s : s.substring(0, dot);
        String decimal = dot < 0 ? "" : s.substring(dot + 1).replace(".", "");
        // total holds completed 万 groups, section holds the 十/百/千 part of the current group, and
        // number holds pending digits; for example, "一百二十" gives number 1, then section 100, then
        // number 2, then section 120, for a result of 120.
        long total = 0, section = 0, number = 0;
        for (int i = 0; i < integer.length(); i++) {
            char c = integer.charAt(i);
            int unit = c == '十' ? 10 : c == '百' ? 100 : c == '千' ? 1000 : c == '万' ? 10000 : 0;
            // 万 closes a group by multiplying everything so far by 10000; for example, "三万二千"
            // gives 30000 and then adds 2000, for 32000.
            if (unit == 10000) {
                total += (section + number) * 10000;
                section = 0;
                number = 0;
            } else if (unit > 0) {
                // "十五"中的"十"前面没有数字, 按一十算
                section += (number == 0 ? 1 : number) * unit;
                number = 0;
            } else {
                // Consecutive digits build up by position, so "120" and "一二〇" both give 120.
                number = number * 10 + digit(c);
            }
        }
        String result = String.valueOf(total + section + number);
        StringBuilder decimals = new StringBuilder();
        for (int i = 0; i < decimal.length(); i++) {
            // Decimal digits are kept as written, not evaluated, so "五点零五" keeps "05" and gives
            // "5.05".
            decimals.append(digit(decimal.charAt(i)));
        }
        return decimals.length() > 0 ? result + "." + decimals : result;
    }

    private int digit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        // Chinese digits map through their position in DIGITS, so 两 gives 2 and 〇 gives 0.
        return DIGIT_VALUES[DIGITS.indexOf(c)];
    }

    /**
     * Holds one parsed piece; when the piece has no number, num and unit are both "".
     */
    public static class GoodsInfo {
        private String name;
        private String num;
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
