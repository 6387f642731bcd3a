/*
 * Shows a full-screen popup form for an item's name, price and weight and passes them back through
 * OnStringClickListener2. The constructor inflates dialog_create_yw, binds the fields with
 * ButterKnife, pre-fills them and wires the clear buttons and watchers. It then configures the
 * window and shows it immediately, so constructing the object displays it. Price input passes
 * through CashierInputFilter. Confirm requires name and price but not weight, then calls the
 * listener, hides the keyboard and dismisses; the close button and touches on the root view
 * dismiss without the callback.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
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
import com.belvoro.kuaipi.utils.CashierInputFilter;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogCreateYw extends PopupWindow {


    @BindView(R.id.iv_createyw_close)
    ImageView ivCreateywClose;
    @BindView(R.id.et_createyw_name)
    EditText etCreateywName;
    @BindView(R.id.iv_createyw_nameclear)
    ImageView ivCreateywNameclear;
    @BindView(R.id.et_createyw_price)
    EditText etCreateywPrice;
    @BindView(R.id.iv_createyw_priceclear)
    ImageView ivCreateywPriceclear;
    @BindView(R.id.et_createyw_weight)
    EditText etCreateywWeight;
    @BindView(R.id.iv_createyw_weightclear)
    ImageView ivCreateywWeightClear;
    @BindView(R.id.tv_createyw_sure)
    TextView tvCreateywSure;

    /**
     * context is used for the toasts and the keyboard helper. onDialogClick must be non-null
     * because confirm calls it unchecked.
     */
    public DialogCreateYw(Context context, String name, String price, String weight, final OnStringClickListener2 onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View view = mLayoutInflater.inflate(R.layout.dialog_create_yw,
                null);
        // This must come before the setText calls, because every @BindView field is null until
        // bind runs.
        ButterKnife.bind(this, view);


        // These values are set before the watchers are attached, so they do not change
        // clear-button visibility; the layout decides that at first.
        etCreateywName.setText(name);
        etCreateywPrice.setText(price);
        etCreateywWeight.setText(weight);

        // setFilters replaces the price field's whole filter array, including any length limit the
        // layout set. The pre-filled price was set above, before this filter was installed, so it
        // did not pass through the filter.
        etCreateywPrice.setFilters(new InputFilter[]{new CashierInputFilter()});

        ivCreateywNameclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCreateywName.setText("");
            }
        });
        ivCreateywPriceclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCreateywPrice.setText("");
            }
        });
        ivCreateywWeightClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCreateywWeight.setText("");
            }
        });


        ivCreateywClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        etCreateywName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as for the name: once this watcher is attached, the price clear button
                // is visible only while the price has text.
                if (TextUtils.isEmpty(editable)) {
                    ivCreateywNameclear.setVisibility(View.GONE);
                } else {
                    ivCreateywNameclear.setVisibility(View.VISIBLE);
                }
            }
        });
        etCreateywPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivCreateywPriceclear.setVisibility(View.GONE);
                } else {
                    ivCreateywPriceclear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Name is checked before price. Weight may be empty and is then passed as an empty string.
        // Example: name filled and price empty shows the price prompt and keeps the popup open.
        tvCreateywSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etCreateywName.getText())) {
                    ToastUtils.showToast(context, "请输入物品名称");
                } else if (TextUtils.isEmpty(etCreateywPrice.getText())) {
                    ToastUtils.showToast(context, "请输入物品价格");
                } else {
                    // The callback runs first, with the popup still visible; then the keyboard is
                    // hidden from the name field and the popup is dismissed.
                    onDialogClick.onStringClick(etCreateywName.getText().toString(), etCreateywPrice.getText().toString(),
                            etCreateywWeight.getText().toString());
                    UtilBox.hintKeyboard(etCreateywName);
                    dismiss();
                }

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
        // All window settings are applied before showing because PopupWindow uses them at show
        // time. The background alpha 0x50 is 80 of 255, about 31% opaque black over the full-size
        // window.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);// 这四个参数的意义为----1.父view
        // 2.对齐方式 3.x偏移 4.y偏移

        // 触摸弹出框背景时收起键盘并关闭弹出框
        view.setOnTouchListener(new View.OnTouchListener() {
            // This listener is reached only by touches that no child consumes. It hides the
            // keyboard using the touched view, dismisses, and returns true to consume the event.
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context,v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Receives a non-empty name and price and a weight that may be empty. All three are raw
     * strings, so any number parsing is up to the implementer.
     */
    public interface OnStringClickListener2 {
        void onStringClick(String name, String price, String weight);
    }


}
