/*
 * Shows a full-screen popup for entering a customer's name and phone, prefilled from the
 * constructor's arguments, and hands the entered values to an OnStringClickListener3 on confirm.
 * The constructor does everything in order: it inflates the layout, binds the view fields with
 * ButterKnife, wires the clear, close and confirm buttons and the text watchers, fills the tag
 * row, then configures the window and shows it at once. When khtype is "2" an extra section
 * becomes visible and the selected tag position is passed on as the third string; otherwise that
 * string is empty.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 客户信息填写窗口
 */

public class DialogCreateCustomer extends PopupWindow {


    private boolean isHavePhone = true;
    @BindView(R.id.iv_createCustomer_close)
    ImageView ivCreateCustomerClose;
    @BindView(R.id.et_createCustomer_name)
    EditText etCreateCustomerName;
    @BindView(R.id.iv_createCustomer_nameDel)
    ImageView ivCreateCustomerNameDel;
    @BindView(R.id.et_createCustomer_phone)
    EditText etCreateCustomerPhone;
    @BindView(R.id.iv_createCustomer_phoneDel)
    ImageView ivCreateCustomerPhoneDel;
    @BindView(R.id.tv_createCustomer_confirm)
    TextView tvCreateCustomerConfirm;
    @BindView(R.id.ll_createCustomer_jgqz)
    LinearLayout llCreateCustomerJgqz;
    /**
     * Tag row filled further down with five fixed labels; its selected positions feed the third
     * callback argument only when khtype is "2".
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;


    public void setHavePhone(boolean havePhone) {
        isHavePhone = havePhone;
    }

    public DialogCreateCustomer(final Context mContext, String name, String phone, final String khtype, final OnStringClickListener3 onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_create_customer, null);
        // Every @BindView field stays null until this bind, so it must come before any field use
        // below.
        ButterKnife.bind(this, view);
        // Only khtype "2" reveals this section; any other value, null included, leaves the
        // layout's own visibility in place.
        if ("2".equals(khtype)) {
            llCreateCustomerJgqz.setVisibility(View.VISIBLE);
        }
        // The text is set before the watchers are attached, so it does not trigger them and the
        // clear icons start with whatever visibility the layout gives them.
        etCreateCustomerName.setText(name);
        etCreateCustomerPhone.setText(phone);
        //清空姓名
        ivCreateCustomerNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText fires the name watcher below, which then hides this
                // icon.
                etCreateCustomerName.setText("");
            }
        });
        //清空手机号
        ivCreateCustomerPhoneDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCreateCustomerPhone.setText("");
            }
        });
        //关闭弹窗
        ivCreateCustomerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
            }
        });
        //姓名
        etCreateCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text; TextUtils.isEmpty counts
                // an empty Editable as empty.
                if (TextUtils.isEmpty(s)) {
                    ivCreateCustomerNameDel.setVisibility(View.GONE);
                } else {
                    ivCreateCustomerNameDel.setVisibility(View.VISIBLE);
                }
            }
        });
        //手机号
        etCreateCustomerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivCreateCustomerPhoneDel.setVisibility(View.GONE);
                } else {
                    ivCreateCustomerPhoneDel.setVisibility(View.VISIBLE);
                }
            }
        });

        //确定
        tvCreateCustomerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is required. Phone is optional, but any non-empty phone must pass
                // UtilBox.isMobileNO. Each failure shows a toast and returns, so the popup stays
                // open with the input kept.
                if (TextUtils.isEmpty(etCreateCustomerName.getText())) {
                    ToastUtils.showToast(mContext, "请输入客户姓名");
                    return;
                } else if (!TextUtils.isEmpty(etCreateCustomerPhone.getText())) {
                    if (!UtilBox.isMobileNO(etCreateCustomerPhone.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入正确的手机号");
                        return;
                    }
                }
                UtilBox.hintKeyboard(mContext, v);

                if ("2".equals(khtype)) {
                    // Positions index the tag list built below, so choosing the third tag gives
                    // position 2 and the third argument "2"; with nothing selected the argument is
                    // "". If several are selected, only the first in the set's iteration order is
                    // sent.
                    Set<Integer> selectedList = idFlowlayout.getSelectedList();
                    List<Integer> integers = new ArrayList<>(selectedList);
                    onDialogClick.onStringClick(etCreateCustomerName.getText().toString(), etCreateCustomerPhone.getText().toString(), integers.size() == 0 ? "" : integers.get(0) + "");
                } else {
                    // Any other khtype sends an empty third string, whatever tags happen to be
                    // selected.
                    onDialogClick.onStringClick(etCreateCustomerName.getText().toString(), etCreateCustomerPhone.getText().toString(), "");
                }


                // Reached only on the valid path, after the listener has returned.
                dismiss();
            }
        });
        // Position 0 is the first label here, so the index sent on confirm counts from this entry.
        List<String> list = new ArrayList<>();
        list.add("原价");
        list.add("标签1");
        list.add("标签2");
        list.add("标签3");
        list.add("标签4");
        idFlowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a TextView inflated from layout_flowlayout against parent without
                // attaching, leaving placement to the flow layout.
                TextView view2 = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout, parent, false);
                view2.setText(s);
                return view2;
            }
        });


        //设置弹窗内容
        this.setContentView(view);
        //设置弹窗软键盘状态
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions lets the translucent background dim the whole
        // screen; the focusable flag that follows lets the EditTexts take input from the soft
        // keyboard.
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
            // Touches that no child view consumes reach this listener on the root view and close
            // the popup without calling the listener; returning true consumes the event.
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }


}
