/*
 * Shows a full-screen popup form for entering a device's name, SN and key under a preset type, and
 * hands those three values back through OnStringClickListener. The constructor does all the work:
 * it inflates the layout, lets ButterKnife fill the @BindView fields, pre-fills the form, wires
 * the clear buttons, text watchers and confirm button, configures the window and shows it at once,
 * so creating an instance is what displays it. Confirm checks the fields in order and calls the
 * listener, then dismisses, only when none is empty. The close button and touches on the popup's
 * root view dismiss without calling the listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.ToastUtils;

public class DialogCreateShebei extends PopupWindow {


    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.et_createShebei_type)
    EditText etCreateShebeiType;
    @BindView(R.id.et_createShebei_name)
    EditText etCreateShebeiName;
    @BindView(R.id.iv_createShebei_nameDel)
    ImageView ivCreateShebeiNameDel;
    @BindView(R.id.et_createShebei_sn)
    EditText etCreateShebeiSn;
    @BindView(R.id.et_createShebei_key)
    EditText etCreateShebeiKey;
    @BindView(R.id.iv_createShebei_snDel)
    ImageView ovCreateShebeiSnDel;
    @BindView(R.id.iv_createShebei_keyDel)
    ImageView ovCreateShebeiKeyDel;
    @BindView(R.id.tv_createShebei_confirm)
    TextView tvCreateShebeiConfirm;


    /**
     * name, sn and key only pre-fill the form. onDialogClick must be non-null because confirm
     * calls it without a check, and mContext is used for the validation toasts.
     */
    public DialogCreateShebei(Context mContext, String name, String sn, String key, final OnStringClickListener onDialogClick) {
        super(mContext);
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View view = mLayoutInflater.inflate(R.layout.dialog_create_shebei,
                null);
        // This must run before any field is touched: it assigns every @BindView field from the
        // inflated view, and until then they are null.
        ButterKnife.bind(this, view);

        // The type field gets a fixed preset text, which is what lets the first confirm check pass
        // while that text is there; the type itself is not passed to the listener.
        etCreateShebeiType.setText("飞鹅小票打印机");

        // Pre-filling happens before the text watchers are attached, so these setText calls do not
        // toggle the clear buttons; their starting visibility comes from the layout.
        etCreateShebeiName.setText(name);
        etCreateShebeiSn.setText(sn);
        etCreateShebeiKey.setText(key);

        // Clearing with setText("") fires the name watcher below, which then hides this same
        // button.
        ivCreateShebeiNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCreateShebeiName.setText("");
            }
        });
        ovCreateShebeiSnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCreateShebeiSn.setText("");
            }
        });
        ovCreateShebeiKeyDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCreateShebeiKey.setText("");
            }
        });

        //关闭
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //name
        etCreateShebeiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty treats null and zero length alike, so once this watcher is
                // attached the clear button shows only while the field holds at least one
                // character.
                if (TextUtils.isEmpty(editable)) {
                    ivCreateShebeiNameDel.setVisibility(View.GONE);
                } else {
                    ivCreateShebeiNameDel.setVisibility(View.VISIBLE);
                }
            }
        });
        //sn
        etCreateShebeiSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ovCreateShebeiSnDel.setVisibility(View.GONE);
                } else {
                    ovCreateShebeiSnDel.setVisibility(View.VISIBLE);
                }
            }
        });
        //key
        etCreateShebeiKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ovCreateShebeiKeyDel.setVisibility(View.GONE);
                } else {
                    ovCreateShebeiKeyDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Checks run in a fixed order: type, name, SN, key. The first empty one shows its prompt
        // and returns, leaving the popup open with the input intact. Example: name filled, SN and
        // key empty shows only the SN prompt.
        tvCreateShebeiConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(etCreateShebeiType.getText())){
                    ToastUtils.showToast(mContext,"请选择设备类型");
                    return;
                }

                if(TextUtils.isEmpty(etCreateShebeiName.getText())){
                    ToastUtils.showToast(mContext,"请输入设备名称");
                    return;
                }
                if(TextUtils.isEmpty(etCreateShebeiSn.getText())){
                    ToastUtils.showToast(mContext,"请输入SN码");
                    return;
                }
                if(TextUtils.isEmpty(etCreateShebeiKey.getText())){
                    ToastUtils.showToast(mContext,"请输入KEY");
                    return;
                }


                // The listener runs before dismiss, while the popup is still shown. Values are
                // passed untrimmed, so a name of only spaces passes the emptiness check.
                onDialogClick.onStringClick(etCreateShebeiName.getText().toString(),
                        etCreateShebeiSn.getText().toString(),etCreateShebeiKey.getText().toString());
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 软键盘弹出时调整窗体大小
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);  //界面应该是填满父窗体的

        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // PopupWindow applies content, size, focus, background and animation when it is shown, so
        // they are all set first. The 0x50000000 background is black with alpha 0x50, 80 of 255 or
        // about 31% opaque, which dims everything under the full-size window.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);// 这四个参数的意义为----1.父view
        // 2.对齐方式 3.x偏移 4.y偏移

        // 触摸弹出框背景时关闭弹出框
        view.setOnTouchListener(new View.OnTouchListener() {
            // Touches reach this listener only when no child view consumes them, such as presses
            // on the root's own background. Returning true consumes the event, so the first such
            // touch event dismisses the popup.
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });


    }

    /**
     * Receives the confirmed name, SN and key, each non-empty when called from the confirm button.
     */
    public interface OnStringClickListener {
        void onStringClick(String name, String sn, String key);
    }

}
