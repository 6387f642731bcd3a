/*
 * Shows a full-screen popup with four amount fields for a good's price tags, prefilled from param1
 * to param4. ButterKnife binds the views and routes the close, the four clear icons and confirm to
 * onViewClicked. Confirm calls changeParam, which posts goodId and the four values. Only server
 * code 0 posts three string events on the default EventBus, passes the four trimmed texts to the
 * caller's listener and dismisses. Any other code shows the server message and keeps the popup
 * open for another try.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.utils.CashierInputFilter;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DialogEditPriceTags extends PopupWindow {
    /**
     * Sent as the "id" parameter by changeParam and set once in the constructor.
     */
    private String goodId = "";
    @BindView(R.id.iv_editjq_close)
    ImageView ivEditjqClose;
    @BindView(R.id.et_editjq_1)
    EditText etEditjq1;
    @BindView(R.id.iv_editjq_Del1)
    ImageView ivEditjqDel1;
    @BindView(R.id.et_editjq_2)
    EditText etEditjq2;
    @BindView(R.id.iv_editjq_Del2)
    ImageView ivEditjqDel2;
    @BindView(R.id.et_editjq_3)
    EditText etEditjq3;
    @BindView(R.id.iv_editjq_Del3)
    ImageView ivEditjqDel3;
    @BindView(R.id.et_editjq_4)
    EditText etEditjq4;
    @BindView(R.id.iv_editjq_Del4)
    ImageView ivEditjqDel4;
    @BindView(R.id.tv_editjq_confirm)
    TextView tvEditjqConfirm;
    /**
     * Kept as fields because changeParam's callback runs after the constructor has returned and
     * still needs the context and the listener.
     */
    private Context context;
    OnStringClickListener4 onStringClickListener;

    public DialogEditPriceTags(final Context mContext, String id,String param1,String param2,String param3,String param4, OnStringClickListener4 onStringClickListener4) {
        super(mContext);
        context = mContext;
        onStringClickListener = onStringClickListener4;
        goodId = id;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_edit_pricetags, null);
        ButterKnife.bind(this, view);

        //限制输入框的结构
        etEditjq1.setFilters(new InputFilter[]{new CashierInputFilter()});
        // The filter is installed first, so setText passes the prefilled value through it too. The
        // same order is used for the other three fields.
        etEditjq1.setText(param1);
        //设置光标位置再结尾
        etEditjq1.setSelection(etEditjq1.getText().toString().length());

        etEditjq2.setFilters(new InputFilter[]{new CashierInputFilter()});
        etEditjq2.setText(param2);
        //设置光标位置再结尾
        etEditjq2.setSelection(etEditjq2.getText().toString().length());

        etEditjq3.setFilters(new InputFilter[]{new CashierInputFilter()});
        etEditjq3.setText(param3);
        //设置光标位置再结尾
        etEditjq3.setSelection(etEditjq3.getText().toString().length());

        etEditjq4.setFilters(new InputFilter[]{new CashierInputFilter()});
        etEditjq4.setText(param4);
        //设置光标位置再结尾
        etEditjq4.setSelection(etEditjq4.getText().toString().length());

        //显示 键盘，光标移到第一个输入框
        UtilBox.showSoftInput(mContext);
        // Focus goes to the first field, and each field's cursor was already moved to the end of
        // its text.
        etEditjq1.requestFocus();

        // Same window setup as the other popups: full screen, translucent background, resize for
        // the keyboard, shown straight from the constructor.
        this.setContentView(view);
        this.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // 设置弹出窗体显示的位置，为屏幕的宽度和高度
        this.showAtLocation(view, Gravity.CENTER, 0, 0);

        // 点击弹出框背景时收起键盘并关闭
        view.setOnTouchListener(new View.OnTouchListener() {

            // Touches that reach the root view without a child handling them close the popup, and
            // returning true consumes them.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext,v);
                dismiss();
                return true;
            }
        });

    }

    /**
     * The id list must match the case labels below, since an id listed here without a case label
     * does nothing in the switch.
     */
    @OnClick({R.id.iv_editjq_close, R.id.iv_editjq_Del1, R.id.iv_editjq_Del2, R.id.iv_editjq_Del3, R.id.iv_editjq_Del4, R.id.tv_editjq_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editjq_close:
                UtilBox.hintKeyboard(context,view);
                dismiss();
                break;

            case R.id.iv_editjq_Del1:
                // The clear icons only empty their field, and nothing is sent until confirm.
                etEditjq1.setText("");
                break;
            case R.id.iv_editjq_Del2:
                etEditjq2.setText("");
                break;
            case R.id.iv_editjq_Del3:
                etEditjq3.setText("");
                break;
            case R.id.iv_editjq_Del4:
                etEditjq4.setText("");
                break;

            case R.id.tv_editjq_confirm:
                changeParam();
                break;
        }
    }



    //修改价签
    private void changeParam() {
        Map<String, String> params = new HashMap<>();
        params.put("id", goodId);
        // Empty fields are sent as "0.00" and other text is trimmed, so "12.5 " goes as "12.5" and
        // "" goes as "0.00".
        params.put("param1", TextUtils.isEmpty(etEditjq1.getText().toString())?"0.00":etEditjq1.getText().toString().trim());
        params.put("param2", TextUtils.isEmpty(etEditjq2.getText().toString())?"0.00":etEditjq2.getText().toString().trim());
        params.put("param3", TextUtils.isEmpty(etEditjq3.getText().toString())?"0.00":etEditjq3.getText().toString().trim());
        params.put("param4", TextUtils.isEmpty(etEditjq4.getText().toString())?"0.00":etEditjq4.getText().toString().trim());
        UtilBox.Log("\u5165\u53c2=="+params);
        OkHttpUtils.post().url("https://service.example/api/bus-material/changeParam")
                .params(params).build().execute(new StringCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request leaves the popup open with the entered values.
                UtilBox.Log("Logs\u9519\u8bef=="+e.toString());
                UtilBox.TER(context);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs\u4fee\u6539\u4ef7\u7b7e="+response);
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                // On code 0 the three events are posted before the listener runs. The listener
                // gets the trimmed field text, so an empty field arrives as "" even though "0.00"
                // was sent.
                if (bean.getCode() == 0){

                    EventBus.getDefault().post("UpdatePcGoods");
                    EventBus.getDefault().post("UpdateOrderGoods");
                    EventBus.getDefault().post("UpdateBDSelectGoods");

                    onStringClickListener.onStringClick(etEditjq1.getText().toString().trim(),etEditjq2.getText().toString().trim(),etEditjq3.getText().toString().trim(),etEditjq4.getText().toString().trim());
                    UtilBox.hintKeyboard(context,getContentView());
                    dismiss();
                }else {
                    ToastUtils.showToast(context,bean.getMsg());
                }
            }
        });
    }
}
