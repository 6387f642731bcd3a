/*
 * Binds one detail row per product or material: row number, product name, ordered amount with its
 * unit, and two EditTexts for the entered quantity and unit. Which fields accept input depends on
 * reportOrderStatus and on the row's product and material ids, and the text shown depends on its
 * packaging types. Quantity fields are gathered into editTextList for the hosting screen to read,
 * and focus changes on either field are forwarded with the row position and the partner field.
 * setOnEdittextChangeFocusListener must be called before any field can gain focus, because the
 * focus handlers call the listener without a null check.
 */
package com.belvoro.kuaipi.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.AloneFjDetailBean;
import com.belvoro.kuaipi.view.KeyboardView;

import java.util.ArrayList;
import java.util.List;

public class AloneFjDetailAdapter extends BaseQuickAdapter<AloneFjDetailBean.DataBean.FinReportDetailsListBean, BaseViewHolder> {

    /**
     * A value of "2" locks both fields of every row; any other value, null included, keeps the
     * quantity field editable. Only rows bound afterwards see a change.
     */
    private String reportOrderStatus;
    /**
     * A quantity field is added the first time it is bound. A recycled EditText is not added
     * again.
     */
    private List<EditText> editTextList = new ArrayList<>();//管理集合

    public AloneFjDetailAdapter(int layoutResId, List<AloneFjDetailBean.DataBean.FinReportDetailsListBean> data) {
        super(layoutResId, data);
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        this.reportOrderStatus = reportOrderStatus;
    }

    /**
     * Returns the field itself, so the caller sees additions made by later binds.
     */
    public List<EditText> getEditTextList() {
        return editTextList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AloneFjDetailBean.DataBean.FinReportDetailsListBean item) {
        // For example, position 0 gets white and row number "1", and position 1 gets
        // listBackground and "2".
        helper.setBackgroundColor(R.id.ll_item_alonefj_xq, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                .setText(R.id.tv_item_alonefj_xq_code, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_alonefj_xq_spname, item.getProductName());
        // A product id other than empty or "0" marks a product row; its amount takes the base unit
        // name when packagedType is "0" and unit otherwise, so 5 and "kg" give "5kg". Rows without
        // a product id always use the base unit name.
        if (!TextUtils.isEmpty(item.getProductId()) && !"0".equals(item.getProductId()))
            if ("0".equals(item.getPackagedType())) {
                helper.setText(R.id.tv_item_alonefj_xq_xdsl, item.getPlaceAmount() + item.getBaseunitName());
            } else {
                helper.setText(R.id.tv_item_alonefj_xq_xdsl, item.getPlaceAmount() + item.getUnit());
            }
        else {
            helper.setText(R.id.tv_item_alonefj_xq_xdsl, item.getPlaceAmount() + item.getBaseunitName());
        }
        EditText et_item_alonefj_xq_fjsl = helper.getView(R.id.et_item_alonefj_xq_fjsl);
        EditText et_item_alonefj_xq_fjdw = helper.getView(R.id.et_item_alonefj_xq_fjdw);
        // Status "2" makes both fields gray and unfocusable, whatever the row type.
        if ("2".equals(reportOrderStatus)) {
            et_item_alonefj_xq_fjdw.setFocusable(false);
            et_item_alonefj_xq_fjdw.setFocusableInTouchMode(false);
            et_item_alonefj_xq_fjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_5));
            et_item_alonefj_xq_fjsl.setFocusable(false);
            et_item_alonefj_xq_fjsl.setFocusableInTouchMode(false);
            et_item_alonefj_xq_fjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_5));
        } else {
            et_item_alonefj_xq_fjsl.setFocusable(true);
            et_item_alonefj_xq_fjsl.setFocusableInTouchMode(true);
            et_item_alonefj_xq_fjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            // The unit field is editable only when neither product id nor material id is set, that
            // is, each is empty or "0".
            if (!TextUtils.isEmpty(item.getProductId()) && !"0".equals(item.getProductId())) {
                et_item_alonefj_xq_fjdw.setFocusable(false);
                et_item_alonefj_xq_fjdw.setFocusableInTouchMode(false);
                et_item_alonefj_xq_fjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_5));
            } else if (!TextUtils.isEmpty(item.getMaterialId()) && !"0".equals(item.getMaterialId())) {
                et_item_alonefj_xq_fjdw.setFocusable(false);
                et_item_alonefj_xq_fjdw.setFocusableInTouchMode(false);
                et_item_alonefj_xq_fjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_5));
            } else {
                et_item_alonefj_xq_fjdw.setFocusable(true);
                et_item_alonefj_xq_fjdw.setFocusableInTouchMode(true);
                et_item_alonefj_xq_fjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            }
        }
        // EditText keeps Object equality, so contains matches the same instance, and the list
        // grows with the fields created rather than with the rows bound.
        if (!editTextList.contains(et_item_alonefj_xq_fjsl))
            editTextList.add(et_item_alonefj_xq_fjsl);
        KeyboardView.forbidDefaultSoftKeyboard(et_item_alonefj_xq_fjsl);
        // Product rows show qty when chPackagedType is "2" and realAmount otherwise. The unit is
        // the base unit name for packagedType "0" or "1" and unit for "2"; any other value leaves
        // the unit text from the view's previous row.
        if (!TextUtils.isEmpty(item.getProductId()) && !"0".equals(item.getProductId())) {
            if ("2".equals(item.getChPackagedType()))
                et_item_alonefj_xq_fjsl.setText(item.getQty());
            else et_item_alonefj_xq_fjsl.setText(item.getRealAmount());
            if ("0".equals(item.getPackagedType()))
                et_item_alonefj_xq_fjdw.setText(item.getBaseunitName());
            else if ("1".equals(item.getPackagedType()))
                et_item_alonefj_xq_fjdw.setText(item.getBaseunitName());
            else if ("2".equals(item.getPackagedType()))
                et_item_alonefj_xq_fjdw.setText(item.getUnit());
        } else {
            et_item_alonefj_xq_fjsl.setText(item.getRealAmount());
            // Non-product rows always show realAmount. An empty material id gives the base unit
            // name and "0" gives chBaseunitName; otherwise chPackagedType "0" or "1" gives
            // chBaseunitName and "2" gives chUnit.
            if (TextUtils.isEmpty(item.getMaterialId()))
                et_item_alonefj_xq_fjdw.setText(item.getBaseunitName());
            else {
                if ("0".equals(item.getMaterialId())) {
                    et_item_alonefj_xq_fjdw.setText(item.getChBaseunitName());
                } else {
                    if ("0".equals(item.getChPackagedType()))
                        et_item_alonefj_xq_fjdw.setText(item.getChBaseunitName());
                    else if ("1".equals(item.getChPackagedType()))
                        et_item_alonefj_xq_fjdw.setText(item.getChBaseunitName());
                    else if ("2".equals(item.getChPackagedType()))
                        et_item_alonefj_xq_fjdw.setText(item.getChUnit());
                }
            }
        }
        // A new focus listener replaces the one from the view's previous row, and the position is
        // read when focus changes, so it follows the current item; each field reports itself
        // together with its partner.
        et_item_alonefj_xq_fjdw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getAdapterPosition(), hasFocus, et_item_alonefj_xq_fjsl);
            }
        });
        et_item_alonefj_xq_fjsl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getAdapterPosition(), hasFocus, et_item_alonefj_xq_fjdw);
            }
        });

        // Each bind adds one more watcher to the recycled field; none of its callbacks change any
        // state.
        et_item_alonefj_xq_fjsl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                } else {
                    if (start == 0 && before == 0) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Shared by every row and read when focus changes, so a later setter call takes effect for all
     * fields at once.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * v is the field whose focus changed, position is its row's current adapter position, and et
     * is the other field of the same row.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View v, int position, boolean hasFocus, EditText et);
    }
}
