/*
 * Shows a full-screen popup for adding an item line: a chosen item, a quantity and a unit price.
 * overId holds the id of the current choice, and four places share it. The constructor seeds it
 * from the caller. Picking from a DialogOverList replaces it along with the name and price. The
 * name's clear icon empties it. Confirm reads it. Confirm requires an item id, a quantity and a
 * price, in that order. It then passes id, quantity and price to an OnStringClickListener3, hides
 * the keyboard and closes.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogCreateOver extends PopupWindow {

    @BindView(R.id.iv_createOver_close)
    ImageView ivCreateOverClose;
    @BindView(R.id.tv_createOver_name)
    TextView tvCreateOverName;
    @BindView(R.id.iv_createOver_nameDel)
    ImageView ivCreateOverNameDel;
    @BindView(R.id.et_createOver_num)
    EditText etCreateOverNum;
    @BindView(R.id.iv_createOver_numDel)
    ImageView ivCreateOverNumDel;
    @BindView(R.id.et_createOver_price)
    EditText etCreateOverPrice;
    @BindView(R.id.iv_createOver_priceDel)
    ImageView ivCreateOverPriceDel;
    @BindView(R.id.tv_createOver_confirm)
    TextView tvCreateOverConfirm;


    /**
     * Id of the chosen item; empty means none. Confirm checks this rather than the visible name
     * text.
     */
    String overId = "";

    public DialogCreateOver(Context mContext, String id, String name, String num, String price, final OnStringClickListener3 onDialogClick) {
        super(mContext);

        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_create_over, null);

        ButterKnife.bind(DialogCreateOver.this, view);

        overId = id;
        tvCreateOverName.setText(name);
        // A zero or missing quantity shows as an empty field rather than "0". For example "0.00"
        // parses to 0 and leaves the field blank, while "3" is shown through UtilBox.getFormatNum.
        // A non-empty num must parse as a double.
        if (TextUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
            etCreateOverNum.setText("");
        } else {
            etCreateOverNum.setText(UtilBox.getFormatNum(num));
        }
        // Unlike the quantity, the price is placed as given, without formatting or a zero check.
        etCreateOverPrice.setText(price);

        tvCreateOverName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name opens the item list. A pick delivers id, name and price as
                // result1, result2 and result3, and these replace the current choice wholesale,
                // including any price already typed.
                new DialogOverList(mContext, new OnStringClickListener3() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3) {
                        overId = result1;
                        tvCreateOverName.setText(result2);
                        etCreateOverPrice.setText(result3);
                        // The name is a TextView with no watcher, so its clear icon has to be
                        // shown here. The price icon would also be shown by its watcher once
                        // setText runs.
                        ivCreateOverNameDel.setVisibility(View.VISIBLE);
                        ivCreateOverPriceDel.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        ivCreateOverNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the choice resets both the id and the shown name. The price and the
                // name's clear icon are left as they are.
                overId = "";
                tvCreateOverName.setText("");
            }
        });
        ivCreateOverNumDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCreateOverNum.setText("");
            }
        });
        ivCreateOverPriceDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCreateOverPrice.setText("");
            }
        });

        ivCreateOverClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etCreateOverNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty quantity hides its clear icon and any text shows it; the price watcher
                // below follows the same rule.
                if (TextUtils.isEmpty(s))
                    ivCreateOverNumDel.setVisibility(View.GONE);
                else
                    ivCreateOverNumDel.setVisibility(View.VISIBLE);
            }
        });
        etCreateOverPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s))
                    ivCreateOverPriceDel.setVisibility(View.GONE);
                else
                    ivCreateOverPriceDel.setVisibility(View.VISIBLE);
            }
        });
        tvCreateOverConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: item, then quantity, then price, and only the first gap is
                // reported.
                if (TextUtils.isEmpty(overId)) {
                    ToastUtils.showToast(mContext, "请选择物品");
                } else if (TextUtils.isEmpty(etCreateOverNum.getText())) {
                    ToastUtils.showToast(mContext, "请输入物品数量");
                } else if (TextUtils.isEmpty(etCreateOverPrice.getText())) {
                    ToastUtils.showToast(mContext, "请输入物品单价");
                } else {
                    // Values reach the caller as raw strings: overId, then quantity, then price.
                    onDialogClick.onStringClick(overId, etCreateOverNum.getText().toString(), etCreateOverPrice.getText().toString());
                    // The keyboard is hidden through the tapped view before the popup goes, so the
                    // keyboard does not linger after the popup closes.
                    UtilBox.hintKeyboard(mContext, v);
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

        // Translucent black, alpha 0x50; with the full-screen size it dims whatever lies beneath.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup displays itself as soon as it is constructed.
        showAtLocation(view, Gravity.CENTER, 0, 0);

        view.setOnTouchListener(new View.OnTouchListener() {
            //屏幕点击监听，点击屏幕除popwindow外dismiss
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard is hidden before dismissing, matching the confirm path; the touch
                // is consumed by returning true.
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }
}
