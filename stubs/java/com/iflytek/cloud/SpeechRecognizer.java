// Stand-in for the iFlytek MSC speech SDK: there is no cloud recognizer here. It keeps the parameters
// it is given; the text itself comes from ui.RecognizerDialog, where it is typed.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /**
     * No method here reads these back, so unlike the SDK the parameters change nothing.
     */
    private Map<String, String> params = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        // PARAMS with a null value clears every parameter.
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public void stopListening() {
        // Nothing is recorded, so there is nothing to stop.
    }
}
