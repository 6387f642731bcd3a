/*
 * Shows a centred popup that records a repayment for a customer: the amount owed is shown without
 * its sign, the user types a repayment amount and picks one of three payment methods, and confirm
 * posts all of it to the repayment endpoint. The chosen method is kept in payway, and onClick with
 * initOffline keeps it in step with the selected state and colour of the three method views. On a
 * code 0 reply the caller's listener receives an empty string and the popup closes; on any other
 * reply it stays open.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DialogRecharge extends PopupWindow {
    @BindView(R.id.et_dialog_cz_money)
    EditText etDialogCzMoney;
    @BindView(R.id.et_dialog_cz_money2)
    EditText etDialogCzMoney2;
    @BindView(R.id.iv_dialog_cz_clear)
    ImageView ivDialogCzClear;
    @BindView(R.id.tv_dialog_cz_wx)
    TextView tvDialogCzWx;
    @BindView(R.id.tv_dialog_cz_xj)
    TextView tvDialogCzXj;
    @BindView(R.id.tv_dialog_cz_zfb)
    TextView tvDialogCzZfb;
    /**
     * Kept from the constructor so that onClick and the request callbacks can use them after
     * construction has finished.
     */
    private Context mContext;
    private View view;
    private String khid, money;
    private OnStringClickListener onStringClickListener;

    /**
     * money must not be null because startsWith is called on it. type becomes the orderType sent
     * with the request.
     */
    public DialogRecharge(Context mContext, String khid, String money, String type, OnStringClickListener onStringClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.khid = khid;
        this.money = money;
        this.type = type;
        this.onStringClickListener = onStringClickListener;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_chongzhi, null);
        ButterKnife.bind(this, view);

        // A leading minus is dropped for display, so "-120.5" is shown as "120.5"; recharge later
        // sends this displayed text as paymoney.
        if (money.startsWith("-")) {
            etDialogCzMoney.setText(money.substring(1, money.length()));
        } else {
            etDialogCzMoney.setText(money);
        }
        etDialogCzMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the repayment field holds text.
                if (TextUtils.isEmpty(s)) {
                    ivDialogCzClear.setVisibility(View.GONE);
                } else {
                    ivDialogCzClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts with the zfb option highlighted, which matches payway's initial value "2".
        // Changing one without the other would send a method that differs from the highlighted
        // one.
        tvDialogCzZfb.setSelected(true);
        tvDialogCzZfb.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Sets all three method views back to unselected with color3, so the calling branch can then
     * highlight exactly one.
     */
    private void initOffline() {
        tvDialogCzZfb.setSelected(false);
        tvDialogCzZfb.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
        tvDialogCzWx.setSelected(false);
        tvDialogCzWx.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
        tvDialogCzXj.setSelected(false);
        tvDialogCzXj.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
    }

    /**
     * These initializers run before the constructor body, so the type passed to the constructor
     * replaces the empty default.
     */
    private String type = "", payway = "2";

    @OnClick({R.id.iv_dialog_cz_close, R.id.tv_dialog_cz_zfb, R.id.tv_dialog_cz_wx, R.id.tv_dialog_cz_xj, R.id.iv_dialog_cz_clear, R.id.tv_dialog_cz_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_cz_close:
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
                break;
            case R.id.tv_dialog_cz_zfb:
                // Each method branch sets payway first, then clears all three views and highlights
                // its own.
                payway = "2";
                initOffline();
                tvDialogCzZfb.setSelected(true);
                tvDialogCzZfb.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.tv_dialog_cz_wx:
                payway = "1";
                initOffline();
                tvDialogCzWx.setSelected(true);
                tvDialogCzWx.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.tv_dialog_cz_xj:
                payway = "3";
                initOffline();
                tvDialogCzXj.setSelected(true);
                tvDialogCzXj.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.iv_dialog_cz_clear:
                // Emptying the field also fires the watcher, which hides this clear icon.
                etDialogCzMoney2.setText("");
                break;
            case R.id.tv_dialog_cz_sure:
                // Only emptiness is checked here; the repayment text is sent exactly as typed.
                if (TextUtils.isEmpty(etDialogCzMoney2.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入还款金额");
                    return;
                }
                recharge();
                break;
        }
    }

    /**
     * Sends customerId, the displayed amount owed, the typed repayment, payway and type as form
     * parameters.
     */
    private void recharge() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", khid);
        map.put("paymoney", etDialogCzMoney.getText().toString());
        map.put("huankuan", etDialogCzMoney2.getText().toString());
        map.put("payType", payway);
        map.put("orderType", type);
        UtilBox.Log("入参===" + map);
        OkHttpUtils.post()
                .url("https://api.example/api/buscustomer/huankuan")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls are ignored. Other failures go to UtilBox.TER and leave
                        // the popup open so the user can try again.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("===" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // The server message is shown for every reply, whether or not it
                        // succeeded.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            // The caller is told of success with an empty string before the
                            // keyboard is hidden and the popup closes.
                            onStringClickListener.onStringClick("");
                            UtilBox.hintKeyboard(mContext, view);
                            dismiss();
                        }
                    }
                });
    }
}
