/*
 * Reads the iFlytek dictation result JSON in one pass over the ws array. It takes the w text of
 * each entry's first cw candidate and concatenates them.
 */
package com.belvoro.kuaipi.iflytek;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析讯飞听写结果
 */
public class JsonParser {

    /**
     * Joins the first candidate word of every ws entry; "" for empty or bad input.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            // A null or unparsable json, or a missing or non-array ws, throws and ends in "".
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 只取第一个候选词
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // An entry with an empty cw array throws here, and any words already appended are
                // discarded.
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return ret.toString();
    }
}
