// Stand-in for the iFlytek MSC speech SDK's dictation dialog: no microphone or cloud service is used.
// The text is typed into an EditText; OK hands it to the listener as a recognition result in the IAT
// JSON shape ({"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}), in one result flagged last, as the SDK
// gives a short phrase.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;
    private EditText editText;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("请输入要说的话");
        title.setTextColor(Color.BLACK);
        layout.addView(title);
        editText = new EditText(context);
        editText.setMinWidth(pad * 20);
        layout.addView(editText);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishInput();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        layout.addView(ok, lp);
        setContentView(layout);
        // Init reports ErrorCode.SUCCESS at once from the constructor here, with no engine behind
        // it; the SDK reports its own engine's init result.
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        editText.setText("");
        super.show();
    }

    private void finishInput() {
        String text = editText.getText().toString().trim();
        dismiss();
        if (listener == null) {
            return;
        }
        if (text.length() == 0) {
            listener.onError(new SpeechError(1, "没有输入内容"));
            return;
        }
        listener.onResult(new RecognizerResult(iatJson(text)), true);
    }

    private static String iatJson(String text) {
        try {
            JSONArray ws = new JSONArray().put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text))));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", ws).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
