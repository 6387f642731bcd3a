/*
 * Shows a full-screen, dimmed popup for editing one remarks string and hands the confirmed text
 * back through OnStringClickListener. The constructor does everything in order: it inflates the
 * layout, binds the views, pre-fills and focuses the text box, raises the keyboard, wires the
 * close, clear and confirm buttons, applies the window settings and finally shows itself centered,
 * so creating the object is all a caller has to do. Close, confirm and any touch on the backdrop
 * hide the keyboard and dismiss.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogBDAddGoodsRemarks extends PopupWindow {
    @BindView(R.id.iv_add_linshi_goods_close)
    ImageView ivClose;
    @BindView(R.id.et_add_remarks_dialog)
    EditText etRemarks;
    @BindView(R.id.tv_add_linshi_goods_clear)
    TextView tvClear;
    @BindView(R.id.tv_add_linshi_goods_confirm)
    TextView tvConfirm;
    private Context mContext;
    private String remarks;
    OnStringClickListener onStringClickListener;

    public DialogBDAddGoodsRemarks(Context context, String remarks, OnStringClickListener onStringClickListener) {
        super(context);
        this.mContext = context;
        this.remarks = remarks;
        this.onStringClickListener = onStringClickListener;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_remarks, null);
        // Fills ivClose, etRemarks, tvClear and tvConfirm from the inflated view; every use of
        // those fields below depends on this call coming first.
        ButterKnife.bind(this, view);

        etRemarks.setText(remarks);
        etRemarks.setFocusable(true);
        etRemarks.setFocusableInTouchMode(true);
        etRemarks.requestFocus();//获取焦点 光标出现
        UtilBox.showSoftInput(context);

        //关闭弹框
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etRemarks.setText("");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only zero-length text is rejected; a value of three spaces is not empty, so it
                // passes and is sent as-is.
                if (TextUtils.isEmpty(etRemarks.getText().toString())) {
                    ToastUtils.showToast(context, "请输入备注");
                } else {
                    UtilBox.hintKeyboard(context, view);
                    onStringClickListener.onStringClick(etRemarks.getText().toString());
                    dismiss();
                }
            }
        });

        // Size, focus, background and animation are all set after the content and before
        // showAtLocation, so they take effect on the first display.
        setContentView(view);
        //软键盘弹出时调整窗口大小
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗口的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗口的高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口可获取焦点
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(dw);
        //设置弹出窗口动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Touches that no child consumes reach the root view; returning true swallows them after
        // dismissing, so tapping the dimmed area closes the popup without calling the listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Receives the remarks text only when confirm is pressed with non-empty input.
     */
    public interface OnStringClickListener {
        void onStringClick(String remarks);
    }
}
