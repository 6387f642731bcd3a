/*
 * Binds each detail row of a single report: alternating background, 1-based index, product name,
 * ordered amount with a unit, and an editable settle price. The price field is locked with a gray
 * border when reportOrderStatus is "2" and editable with a green border otherwise, so
 * setReportOrderStatus has to run before rows are bound, or be followed by a refresh, for the
 * state to show. Each price field has the system soft keyboard suppressed through KeyboardView, is
 * collected into editTextList, and forwards focus changes with its row position to the registered
 * listener.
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

/**
 * 单项报单详情的adapter
 */

public class AloneLjDetailAdapter extends BaseQuickAdapter<AloneFjDetailBean.DataBean.FinReportDetailsListBean,BaseViewHolder> {
    /**
     * Shared by every row's focus callback; it must be set before any price field can gain focus,
     * since each focus change calls it directly.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    //自定义接口
    public interface OnEdittextChangeFocusListener{

        /**
         * @param v 传入的视图，具体为哪个editText
         * @param position 具体为第几个条目
         * @param hasFocus 是否获得焦点
         */
        void onEdittextChangeFocus(View v, int position, boolean hasFocus);
    }
    private String reportOrderStatus;//1正在分拣 2已分拣

    /**
     * Each row EditText is appended once, the first time it is bound. getEditTextList hands out
     * this same list object.
     */
    private List<EditText> editTextList = new ArrayList<>();

    public AloneLjDetailAdapter(int layoutResId,List<AloneFjDetailBean.DataBean.FinReportDetailsListBean> data) {
        super(layoutResId, data);
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        this.reportOrderStatus = reportOrderStatus;
    }

    public List<EditText> getEditTextList(){
        return editTextList;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final AloneFjDetailBean.DataBean.FinReportDetailsListBean o) {
        // Background follows position parity: position 0 is white, 1 is listBackground, 2 is white
        // again; the index label is position + 1, so position 0 shows "1".
        baseViewHolder.setBackgroundColor(R.id.ll_item_alonelj_xq, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                .setText(R.id.tv_item_alonelj_xq_code,(baseViewHolder.getAdapterPosition()+1)+"")
                .setText(R.id.tv_item_alonelj_xq_spname,o.getProductName());



        // A product counts as present only when productId is non-empty and not "0"; only then does
        // packagedType choose the unit, otherwise the base unit name is used. Amount and unit are
        // joined with no separator.
        if(!TextUtils.isEmpty(o.getProductId())&&!"0".equals(o.getProductId())){//有产品

            // "0" selects the base unit name; any other packagedType, null included, falls to
            // getUnit.
            if("0".equals(o.getPackagedType())) {//按小单位走
               baseViewHolder.setText(R.id.tv_item_alonelj_xq_xdsl,o.getPlaceAmount()+o.getBaseunitName());
            }else {//按大单位走
                baseViewHolder.setText(R.id.tv_item_alonelj_xq_xdsl,o.getPlaceAmount()+o.getUnit());
            }

        }else {//无产品

            baseViewHolder.setText(R.id.tv_item_alonelj_xq_xdsl,o.getPlaceAmount()+o.getBaseunitName());
        }



        final EditText editText = baseViewHolder.getView(R.id.et_item_alonelj_xq_dj);

        // Text, focusability and background are all reset on every bind because holders are
        // reused; skipping any of them would let a recycled row keep the previous item's price or
        // lock state.
        editText.setText(o.getSettlePrice());
        if("2".equals(reportOrderStatus)){//已分拣的，不能输入

            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_5));

        }else {//正在拣货中，可以输入
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
        }

        // A reused holder brings back the same EditText, so the contains check keeps one entry per
        // view; the list's size tracks views created, not data items.
        if(!editTextList.contains(editText)){
            editTextList.add(editText);
        }

        /***取消默认系统键盘*/
        KeyboardView.forbidDefaultSoftKeyboard(editText);

        // The position is read when focus changes rather than at bind time, so the listener gets
        // the row's current place; setting this listener replaces the one left from an earlier
        // bind.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v,baseViewHolder.getAdapterPosition(),hasFocus);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(TextUtils.isEmpty(charSequence)){
                    if(i==0&&i1==0){
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * 自定义监听器的方法，供外部使用
     * @param onEdittextChangeFocusListener
     */
    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
}
