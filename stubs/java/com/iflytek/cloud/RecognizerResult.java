// Stand-in for the iFlytek MSC speech SDK: one recognition result, a JSON string in the IAT shape.
package com.iflytek.cloud;

public class RecognizerResult {
    private String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
