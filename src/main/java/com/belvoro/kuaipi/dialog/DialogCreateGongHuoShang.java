/*
 * Shows a full-screen popup for entering a supplier's name and phone, prefilled from the
 * constructor's arguments, and passes both strings to an OnStringClickListener2 once they are
 * valid. Everything happens in the constructor: layout inflation, ButterKnife binding, the clear
 * and close buttons, text watchers that show each clear icon only while its field has text, the
 * confirm check, window setup and showing. Confirm dismisses only after the listener has received
 * values that passed every check; the close button and outside touches dismiss without calling it.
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
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

/**
 * 供货商信息填写窗口
 */

public class DialogCreateGongHuoShang extends PopupWindow{

    @BindView(R.id.iv_createGonghuoshang_close)
    ImageView ivCreateGonghuoshangClose;
    @BindView(R.id.et_createGonghuoshang_name)
    EditText etCreateGonghuoshangName;
    @BindView(R.id.iv_createGonghuoshang_nameDel)
    ImageView ivCreateGonghuoshangNameDel;
    @BindView(R.id.et_createGonghuoshang_phone)
    EditText etCreateGonghuoshangPhone;
    @BindView(R.id.iv_createGonghuoshang_phoneDel)
    ImageView ivCreateGonghuoshangPhoneDel;
    @BindView(R.id.tv_createGonghuoshang_confirm)
    TextView tvCreateGonghuoshangConfirm;


    public DialogCreateGongHuoShang(final Context mContext, String name,String phone, final OnStringClickListener2 onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_create_gonghuoshang, null);
        // Fields stay null until this bind, so it must precede the setText calls and all listener
        // wiring.
        ButterKnife.bind(this, view);
        // Set before the watchers exist, so the initial text does not change the clear icons'
        // visibility.
        etCreateGonghuoshangName.setText(name);
        etCreateGonghuoshangPhone.setText(phone);
        //清空姓名
        ivCreateGonghuoshangNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText fires the name watcher below, which then hides this
                // icon.
                etCreateGonghuoshangName.setText("");
            }
        });
        //清空手机号
        ivCreateGonghuoshangPhoneDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCreateGonghuoshangPhone.setText("");
            }
        });
        //关闭弹窗
        ivCreateGonghuoshangClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //姓名
        etCreateGonghuoshangName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text, and hides again once it is
                // emptied by typing or by the clear button.
                if(TextUtils.isEmpty(s)){
                    ivCreateGonghuoshangNameDel.setVisibility(View.GONE);
                }else{
                    ivCreateGonghuoshangNameDel.setVisibility(View.VISIBLE);
                }
            }
        });
        //手机号
        etCreateGonghuoshangPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    ivCreateGonghuoshangPhoneDel.setVisibility(View.GONE);
                }else{
                    ivCreateGonghuoshangPhoneDel.setVisibility(View.VISIBLE);
                }
            }
        });

        //确定
        tvCreateGonghuoshangConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Checks run in order and stop at the first failure: empty name, empty phone,
                    // then a phone that UtilBox.isMobileNO rejects. Each shows its own toast and
                    // keeps the popup open; for example, a filled name with an empty phone yields
                    // only the phone-missing toast.
                    if (TextUtils.isEmpty(etCreateGonghuoshangName.getText())) {
                        ToastUtils.showToast(mContext, "请输入供货商姓名");
                    } else if (TextUtils.isEmpty(etCreateGonghuoshangPhone.getText())) {
                        ToastUtils.showToast(mContext, "请输入供货商手机号");
                    } else if (!UtilBox.isMobileNO(etCreateGonghuoshangPhone.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入正确的手机号");
                    } else {
                        // The listener receives name then phone as plain strings, and dismiss
                        // follows only on this branch.
                        onDialogClick.onStringClick(etCreateGonghuoshangName.getText().toString(), etCreateGonghuoshangPhone.getText().toString());
                        dismiss();
                    }

            }
        });

        //设置弹窗内容
        this.setContentView(view);
        //设置弹窗软键盘状态
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions lets the translucent background dim the whole
        // screen behind the form.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        this.setFocusable(true);
        //设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置显示隐藏动画
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //设置显示
        showAtLocation(view, Gravity.CENTER, 0, 0);
        //点击弹窗外部,弹窗消失
        view.setOnTouchListener(new View.OnTouchListener() {
            // Any touch that reaches the root view, one no child consumed, closes the popup
            // without calling the listener, so unsaved input is dropped.
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
