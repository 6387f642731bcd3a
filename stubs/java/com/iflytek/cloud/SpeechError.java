// Stand-in for the iFlytek MSC speech SDK: an error handed to the recognizer dialog's listener.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
