/*
 * Shows a full-screen popup for entering a goods category's name and sort value, prefilled from
 * the caller's strings. The constructor does all the work: it inflates the layout, binds the
 * views, wires the listeners, then shows itself centred. Each clear icon empties its field. A text
 * watcher shows that icon only while the field has text. Confirm checks both fields and hands them
 * to the OnStringClickListener before dismissing.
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
import com.belvoro.kuaipi.utils.ToastUtils;

public class DialogCreateGoodsCategory extends PopupWindow {

    @BindView(R.id.iv_create_goods_category_close)
    ImageView ivClose;
    @BindView(R.id.et_create_goods_category_sort)
    EditText etSort;
    @BindView(R.id.iv_create_goods_category_sortDel)
    ImageView ivSortDel;
    @BindView(R.id.et_create_goods_category_name)
    EditText etName;
    @BindView(R.id.iv_create_goods_category_nameDel)
    ImageView ivNameDel;
    @BindView(R.id.tv_create_goods_category_confirm)
    TextView tvConfirm;

    public DialogCreateGoodsCategory(Context mContext, String name, String sort , final OnStringClickListener onDialogClick) {
        super(mContext);

        // Inflating with a null root gives a detached view tree, which setContentView later hands
        // to the popup.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_create_goods_category, null);

        // Must run before any field below is touched, since binding is what assigns them.
        ButterKnife.bind(DialogCreateGoodsCategory.this, view);
        // The watchers are attached further down, so these initial values do not change the clear
        // icons' visibility; the icons keep whatever visibility the layout gives them until the
        // first edit.
        etName.setText(name);
        etSort.setText(sort);

        ivNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });
        ivSortDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSort.setText("");
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides its clear icon and any text shows it, so clearing through
                // the icon also hides the icon itself.
                if(TextUtils.isEmpty(s))
                    ivNameDel.setVisibility(View.GONE);
                else
                    ivNameDel.setVisibility(View.VISIBLE);
            }
        });
        etSort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s))
                    ivSortDel.setVisibility(View.GONE);
                else
                    ivSortDel.setVisibility(View.VISIBLE);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked before sort and only the first gap is reported. With both fields
                // empty the user sees only the name prompt.
                if(TextUtils.isEmpty(etName.getText())){
                    ToastUtils.showToast(mContext,"请输入分类名称");
                }else if(TextUtils.isEmpty(etSort.getText())){
                    ToastUtils.showToast(mContext,"请输入排序");
                }else{
                    // The callback receives the name as result1 and the sort as result2, as raw
                    // strings, and the popup closes only after it returns.
                    onDialogClick.onStringClick(etName.getText().toString(),etSort.getText().toString());
                    dismiss();
                }
            }
        });


        this.setContentView(view);
        //需设置一个高度,不然界面不会显示
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Width and height MATCH_PARENT make the popup cover the screen, so the translucent
        // background below acts as a dimming backdrop.
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // An ARGB colour: alpha 0x50 over black gives a partly see-through dark overlay.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Showing happens inside the constructor, so creating an instance is enough to display it.
        showAtLocation(view, Gravity.CENTER, 0, 0);

        // Returning true consumes the touch. Only touches that reach the root view, rather than
        // being handled by a child, close the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            //屏幕点击监听，点击屏幕除popwindow外dismiss
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Carries the confirmed name and sort back to the caller, in that order.
     */
    public interface OnStringClickListener {
        void onStringClick(String result1,String result2);
    }
}
