/*
 * Shows a full-screen popup asking for one tare weight value, opening the soft keyboard with focus
 * on its input. The field is prefilled from the caller and restricted by a CashierInputFilter.
 * Confirm refuses an empty field, otherwise passes the text to this class's single-argument
 * OnStringClickListener, hides the keyboard and closes. The clear icon empties the field, and the
 * close icon or a touch on the backdrop closes the popup.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.CashierInputFilter;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogCreateQp extends PopupWindow {

    @BindView(R.id.iv_createqp_close)
    ImageView ivcreateqpClose;
    @BindView(R.id.et_createqp_name)
    EditText etcreateqpName;
    @BindView(R.id.iv_createqp_nameclear)
    ImageView ivcreateqpNameclear;
    @BindView(R.id.tv_createqp_sure)
    TextView tvcreateqpSure;

    /**
     * All setup happens here, and the popup shows itself before the constructor returns.
     */
    public DialogCreateQp(Context context, String name, final OnStringClickListener onDialogClick) {
        super(context);

        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_create_qp, null);

        ButterKnife.bind(DialogCreateQp.this, view);
        // The keyboard is requested first and focus moved to the field next, so typing lands in
        // the weight input.
        UtilBox.showSoftInput(context);
        etcreateqpName.requestFocus();
        etcreateqpName.setText(name);
        // The filter is installed after setText, so it limits later edits but not the prefilled
        // value.
        etcreateqpName.setFilters(new InputFilter[]{new CashierInputFilter()});//数字过滤器

        ivcreateqpNameclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etcreateqpName.setText("");
            }
        });

        ivcreateqpClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvcreateqpSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a prompt and keeps the popup open.
                if (TextUtils.isEmpty(etcreateqpName.getText())) {
                    ToastUtils.showToast(context, "请输入去皮重量");
                } else {
                    onDialogClick.onStringClick(etcreateqpName.getText().toString());
                    // Hides the keyboard from the input field itself before closing, since the
                    // popup brought it up on open.
                    UtilBox.hintKeyboard(etcreateqpName);
                    dismiss();
                }
            }
        });


        this.setContentView(view);
        //需设置一个高度,不然界面不会显示
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);

        view.setOnTouchListener(new View.OnTouchListener() {
            //屏幕点击监听，点击屏幕除popwindow外dismiss
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that reach the root view hide the keyboard and close the popup;
                // returning true consumes them.
                UtilBox.hintKeyboard(context,v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Single-value callback, distinct from the two-value interface of the same name in
     * DialogCreateGoodsCategory; it carries the entered weight text.
     */
    public interface OnStringClickListener {
        void onStringClick(String result1);
    }
}
