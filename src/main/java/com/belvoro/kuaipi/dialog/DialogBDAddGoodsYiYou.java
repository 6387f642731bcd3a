/*
 * Shows a full-screen, dimmed popup for entering a quantity of an existing goods item, then
 * returns the item's id, name and unit with the typed quantity through OnStringClickListener. The
 * constructor stores the item data, binds the views, shows the name as the title and the unit
 * beside the number field, raises the keyboard, wires the delete, close and confirm controls, and
 * shows itself centered at once. Close, confirm and backdrop touches all hide the keyboard and
 * dismiss.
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

/**
 * 订单报单添加已有商品dialog
 */
public class DialogBDAddGoodsYiYou extends PopupWindow {
    @BindView(R.id.iv_add_yiyou_goods_close)
    ImageView ivClose;
    @BindView(R.id.tv_add_yiyou_goods_title)
    TextView tvTitle;
    @BindView(R.id.et_add_yiyou_goods_num)
    EditText etNum;
    @BindView(R.id.iv_add_yiyou_goods_numDel)
    ImageView ivNumDel;
    @BindView(R.id.tv_add_yiyou_goods_unit)
    TextView tvUnit;
    @BindView(R.id.tv_add_yiyou_goods_confirm)
    TextView tvConfirm;
    private Context mContext;
    private String id;
    private String name;
    private String unit;
    /**
     * Initial text of the number field; DialogBDDDAdd passes "", so there the field opens blank.
     */
    private String num;
    OnStringClickListener onStringClickListener;

    public DialogBDAddGoodsYiYou(Context context, String id, String name, String unit, String num, OnStringClickListener onStringClickListener) {
        super(context);
        this.mContext = context;
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.num = num;
        this.onStringClickListener = onStringClickListener;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_yiyou_goods, null);
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, view);

        tvTitle.setText(name);
        etNum.setText(num);
        tvUnit.setText(unit);

        //显示软键盘
        UtilBox.showSoftInput(context);
        etNum.requestFocus();//获取焦点 光标出现

        ivNumDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the quantity; confirm then refuses until something is typed again.
                etNum.setText("");
            }
        });
        //关闭弹框
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not parsed here, so any non-empty input, "0" included, reaches the
                // listener.
                if (TextUtils.isEmpty(etNum.getText())) {
                    ToastUtils.showToast(mContext, "请输入数量");
                } else {
                    UtilBox.hintKeyboard(context, view);
                    // id, name and unit come back unchanged from the constructor and only the
                    // quantity is read from the field, so the caller does not need to remember
                    // which item was picked.
                    onStringClickListener.onStringClick(id, name, unit, etNum.getText().toString());
                    dismiss();
                }
            }
        });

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

        // Touches not consumed by a child close the popup without calling the listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Called once per successful confirm, with num as the raw field text.
     */
    public interface OnStringClickListener {
        void onStringClick(String id, String name, String unit, String num);
    }
}
