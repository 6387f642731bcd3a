/*
 * Shows a full-screen refund form, prefilled with the owed amount and the current time, and posts
 * the refund to the server when confirmed. Construction binds the views and shows the popup at
 * once, and all clicks go through onClick, which the generated binding wires up. Confirming
 * validates the typed amount against the owed amount and sends the request. Only a zero response
 * code notifies the caller with an empty string and closes the form.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class DialogTuiKuan extends PopupWindow {
    @BindView(R.id.iv_dialog_tk_close)
    ImageView ivDialogTkClose;
    @BindView(R.id.et_dialog_tk_qkmoney)
    EditText etDialogTkQkmoney;
    @BindView(R.id.et_dialog_tk_tkmoney)
    EditText etDialogTkTkmoney;
    @BindView(R.id.iv_dialog_tk_clear)
    ImageView ivDialogTkClear;
    @BindView(R.id.tv_dialog_tk_time)
    TextView tvDialogTkTime;
    @BindView(R.id.et_dialog_tk_remark)
    EditText etDialogTkRemark;
    @BindView(R.id.tv_dialog_tk_sure)
    TextView tvDialogTkSure;

    private Context mContext;
    private String money;
    private String id;
    /**
     * Sent unchanged with the refund request alongside id; neither value is read anywhere else
     * here.
     */
    private String finReportOrderId;
    private OnStringClickListener onStringClickListener;

    public DialogTuiKuan(Context context, String money, String id, String finReportOrderId, OnStringClickListener onStringClickListener) {
        super(context);
        mContext = context;
        this.money = money;
        this.id = id;
        this.finReportOrderId = finReportOrderId;
        this.onStringClickListener = onStringClickListener;
        init();
    }


    private void init() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_tuikuan, null);
        ButterKnife.bind(this, view);
        // The owed amount sits in an editable field, and the confirm check reads it back from that
        // field rather than from money.
        etDialogTkQkmoney.setText(money);
        // dateformat3 formats both this initial time and any picked time, so refundTime is always
        // sent in the same format.
        tvDialogTkTime.setText(UtilBox.dateformat3.format(new Date()));
        etDialogTkTkmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the refund amount has text.
                if (TextUtils.isEmpty(editable)) {
                    ivDialogTkClear.setVisibility(View.GONE);
                } else {
                    ivDialogTkClear.setVisibility(View.VISIBLE);
                }
            }
        });

        //设置View
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置宽和高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //启动焦点，点击屏幕其他地方消失
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that reach the root view hide the keyboard and dismiss the popup; returning true
        // consumes them.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    @OnClick({R.id.iv_dialog_tk_close, R.id.iv_dialog_tk_clear, R.id.tv_dialog_tk_time, R.id.tv_dialog_tk_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_tk_close:
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
                break;
            case R.id.iv_dialog_tk_clear:
                // Emptying the field also hides this icon through the text watcher.
                etDialogTkTkmoney.setText("");
                break;
            case R.id.tv_dialog_tk_time:
                //时间选择器
                new TimePickerBuilder1(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Picking a time only changes the displayed text, which is what gets
                        // submitted; cancelling leaves it unchanged.
                        tvDialogTkTime.setText(UtilBox.dateformat3.format(date));
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                        .setLabel("", "", "", "", "", "")
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setCancelColor(Color.parseColor("#666666"))
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                        .setOutSideCancelable(true)
                        .isCyclic(false)
                        .setBgColor(Color.WHITE)
                        .isDialog(true)
                        .build()
                        .show();
                break;
            case R.id.tv_dialog_tk_sure:
                // Checks run in order: empty, not a number, zero, then above the owed amount; the
                // first failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(etDialogTkTkmoney.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入退款金额");
                    return;
                }
                try {
                    Float.parseFloat(etDialogTkTkmoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mContext, "请输入退款金额");
                    return;
                }
                // For example, "0.00" parses to 0 and stops here.
                if (Float.parseFloat(etDialogTkTkmoney.getText().toString()) == 0) {
                    ToastUtils.showToast(mContext, "退款金额需大于0");
                    return;
                }
                // With an owed amount of "100", a refund of "100" passes because only a strictly
                // larger amount is rejected, while "100.01" stops here.
                if (Float.parseFloat(etDialogTkTkmoney.getText().toString()) > Float.parseFloat(etDialogTkQkmoney.getText().toString())) {
                    ToastUtils.showToast(mContext, "退款金额不可大于欠款金额");
                    return;
                }
                // The amount is sent trimmed, the time as the displayed text, and the remarks
                // exactly as typed.
                HashMap<String, String> paramsss = new HashMap<>();
                paramsss.put("id", id);
                paramsss.put("finReportOrderId", finReportOrderId);
                paramsss.put("refundTime", tvDialogTkTime.getText().toString());
                paramsss.put("refundAmount", etDialogTkTkmoney.getText().toString().trim());
                paramsss.put("remarks", etDialogTkRemark.getText().toString());
                OkHttpUtils.post().url("https://app-server.example/api/finReportOrder/refundAmount")
                        .params(paramsss)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Cancelled calls show nothing; other failures pass the context to
                                // UtilBox.TER.
                                if (!call.isCanceled()) {
                                    UtilBox.TER(mContext);
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UtilBox.Log("===" + response);
                                // The server message is toasted whatever the code. Only code 0
                                // notifies the caller, hides the keyboard and dismisses, so after
                                // a failed refund the form stays open for another try.
                                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                                ToastUtils.showToast(mContext, bean.getMsg());
                                if (bean.getCode() == 0) {
                                    onStringClickListener.onStringClick("");
                                    // view here is the confirm button passed into onClick and
                                    // captured by this callback.
                                    UtilBox.hintKeyboard(mContext, view);
                                    dismiss();
                                }
                            }
                        });
                break;
        }
    }
}
