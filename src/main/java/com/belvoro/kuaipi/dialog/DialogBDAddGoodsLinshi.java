/*
 * Full-screen popup form for entering a goods name, quantity and unit, prefilled from constructor
 * arguments and shown as soon as it is constructed. Each field has a clear icon that empties it.
 * Confirm checks name, quantity and unit for emptiness in that order, then hides the keyboard,
 * passes the three texts to OnStringClickListener and closes. The close icon and a backdrop touch
 * both hide the keyboard and close without calling the listener.
 */
package com.belvoro.kuaipi.dialog;

import android.annotation.SuppressLint;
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

@SuppressLint("ClickableViewAccessibility")
public class DialogBDAddGoodsLinshi extends PopupWindow {
    /**
     * These copies of the constructor arguments only prefill the form; confirm reads the current
     * EditText contents instead.
     */
    private Context mContext;
    private String unit;
    private String name;
    private String num;
    OnStringClickListener onStringClickListener;

    /**
     * Parameters run name, unit, num, while the fields are filled in name, num, unit order; keep
     * the call sites matched to the parameter order.
     */
    public DialogBDAddGoodsLinshi(Context mContext, String name, String unit, String num, OnStringClickListener onStringClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.name = name;
        this.unit = unit;
        this.num = num;
        this.onStringClickListener = onStringClickListener;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_linshi_goods, null);
        // Fills the @BindView fields from the inflated view; it must come before any use of etName
        // and the other views, which are null until then.
        ButterKnife.bind(this, view);
        etName.setText(name);
        etNum.setText(num);
        etUnit.setText(unit);

        // Asks for the keyboard and puts focus in the name field so typing can start as soon as
        // the popup shows.
        UtilBox.showSoftInput(mContext);
        etName.requestFocus();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
            }
        });

        ivNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });
        ivNumDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNum.setText("");
            }
        });
        ivUnitDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etUnit.setText("");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field and show its toast, leaving the popup open.
                // TextUtils.isEmpty only tests for null or length 0, so a name of " " passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入商品名称");
                } else if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入下单数量");
                } else if (TextUtils.isEmpty(etUnit.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入单位");
                } else {
                    UtilBox.hintKeyboard(mContext, v);
                    // Passes name, unit, num, which matches the interface order but not the name,
                    // num, unit order of the form fields.
                    onStringClickListener.onStringClick(etName.getText().toString(), etUnit.getText().toString(),etNum.getText().toString());
                    dismiss();
                }
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);


        showAtLocation(view, Gravity.CENTER, 0, 0);
        // A backdrop touch hides the keyboard and closes the form without calling the listener, so
        // any edits are discarded.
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
     * Receives the three entered texts, each checked as non-empty, in name, unit, num order.
     */
    public interface OnStringClickListener {
        void onStringClick(String name, String unit,String num);
    }

    /**
     * Package-private rather than private so that DialogBDAddGoodsLinshi_ViewBinding, in the same
     * package, can assign these fields directly.
     */
    @BindView(R.id.iv_add_linshi_goods_close)
    ImageView ivClose;
    @BindView(R.id.et_add_linshi_goods_name)
    EditText etName;
    @BindView(R.id.iv_add_linshi_goods_nameDel)
    ImageView ivNameDel;
    @BindView(R.id.et_add_linshi_goods_num)
    EditText etNum;
    @BindView(R.id.iv_add_linshi_goods_numDel)
    ImageView ivNumDel;
    @BindView(R.id.et_add_linshi_goods_unit)
    EditText etUnit;
    @BindView(R.id.iv_add_linshi_goods_unitDel)
    ImageView ivUnitDel;
    @BindView(R.id.tv_add_linshi_goods_confirm)
    TextView tvConfirm;
}
