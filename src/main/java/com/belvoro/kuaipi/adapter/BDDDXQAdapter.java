/*
 * Shows one row per FinReportDetailsListBean in a RecyclerView and lets the user edit each row's
 * price and actual quantity. onBindViewHolder fills the texts from the bean and picks unit labels
 * from its product, material and packaging fields. It uses reportOrderStatus to decide whether the
 * two edit fields can take focus and whether the delete and edit buttons appear. Clicks and focus
 * changes are forwarded with the bound position to the two listeners set through the setters; the
 * handlers call them directly, so both must be set before the user can touch a row. Two
 * TextWatchers per holder recompute the row total shown in itemTvBdddxqMoney from both edit fields
 * on every edit.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BDDDXQBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.view.KeyboardView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BDDDXQAdapter extends RecyclerView.Adapter<BDDDXQAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so the caller
     * must notify the adapter after changing it.
     */
    private List<BDDDXQBean.DataBean.FinReportDetailsListBean> list;
    /**
     * Gets clicks from the sort button, delete, edit and the whole row alike; it tells them apart
     * only by the View passed in.
     */
    OnItemClickListener itemClickListener;
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;
    /**
     * A value of "2" makes rows read-only; any other value, including null before
     * setReportOrderStatus is called, leaves them editable.
     */
    private String reportOrderStatus;
    /**
     * The first bind of a holder appends its two fields, price first and then actual quantity. A
     * recycled holder does not append them again.
     */
    private List<EditText> editTextList=new ArrayList<>();

    /**
     * Returns the adapter's own list rather than a copy; its length grows with the number of
     * distinct holders bound, not with getItemCount.
     */
    public List<EditText> getEditTextList() {
        return editTextList;
    }

    /**
     * Called with the EditText, the position the row had when it was bound, and whether the field
     * gained or lost focus.
     */
    public static interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }

    public BDDDXQAdapter(Context mContext, List<BDDDXQBean.DataBean.FinReportDetailsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row take the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bdddxq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The index is one-based, so position 0 shows "1".
        holder.itemTvBdddxqIndex.setText((position + 1) + "");
        holder.itemTvBdddxqName.setText(list.get(position).getProductName());
        // With productId "0" the base unit is used regardless of packaging; otherwise packagedType
        // "0" uses the base unit, and every other value, null included, uses getUnit.
        String unit = "";
        if ("0".equals(list.get(position).getProductId())) {
            unit = list.get(position).getBaseunitName();//产品id为0，获取基本单位
        } else {
            if ("0".equals(list.get(position).getPackagedType())) {
                unit = list.get(position).getBaseunitName();//当前产品为散装
            } else if ("1".equals(list.get(position).getPackagedType())) {
                unit = list.get(position).getUnit();//当前产品为非定装 获取包装单位
            } else {
                unit = list.get(position).getUnit();// 当前产品为定装 获取包装单位
            }
        }
        holder.itemTvBdddxqXiadanNum.setText(list.get(position).getPlaceAmount() + unit);
        // A row with a non-null materialId other than "0" follows the material's packaging:
        // chPackagedType "2" shows qty with chUnit, anything else shows realAmount with
        // chBaseunitName. Without a material, realAmount is shown with chBaseunitName once
        // sortStatus is "2", and with baseunitName before that.
        if (list.get(position).getMaterialId() != null && !"0".equals(list.get(position).getMaterialId())) {
            if ("2".equals(list.get(position).getChPackagedType())) {
                holder.itemEtBdddxqShijiNum.setText(list.get(position).getQty());
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getChUnit());
            } else {
                holder.itemEtBdddxqShijiNum.setText(list.get(position).getRealAmount());
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getChBaseunitName());
            }
        } else {
            if ("2".equals(list.get(position).getSortStatus())) {
                holder.itemEtBdddxqShijiNum.setText(list.get(position).getRealAmount());
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getChBaseunitName());
            } else {
                holder.itemEtBdddxqShijiNum.setText(list.get(position).getRealAmount());
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getBaseunitName());
            }
        }

        // sortStatus "0" and "1" show the sort button and clear the price unit label, while "2"
        // hides the button but keeps its space. Any other value blanks only the status text and
        // leaves the button and label as this holder last had them.
        if ("0".equals(list.get(position).getSortStatus())) {
            holder.itemTvBdddxqFenjianStatus.setText("未分拣");
            holder.itemTvBdddxqFenjian.setVisibility(View.VISIBLE);
            holder.item_tv_bdddxq_danjia.setText("");
        } else if ("1".equals(list.get(position).getSortStatus())) {
            holder.itemTvBdddxqFenjianStatus.setText("正在分拣");
            holder.itemTvBdddxqFenjian.setVisibility(View.VISIBLE);
            holder.item_tv_bdddxq_danjia.setText("");
        } else if ("2".equals(list.get(position).getSortStatus())) {
            holder.itemTvBdddxqFenjianStatus.setText("分拣完成");
            // The price unit label follows the same material and packaging choice as the quantity
            // unit above, so the price reads per the unit the quantity is shown in.
            if (list.get(position).getMaterialId() != null && !"0".equals(list.get(position).getMaterialId())) {
                if ("2".equals(list.get(position).getChPackagedType())) {
                    holder.item_tv_bdddxq_danjia.setText("元/" + list.get(position).getChUnit());
                } else {
                    holder.item_tv_bdddxq_danjia.setText("元/" + list.get(position).getChBaseunitName());
                }
            } else {
                if ("2".equals(list.get(position).getSortStatus())) {
                    holder.item_tv_bdddxq_danjia.setText("元/" + list.get(position).getChBaseunitName());
                } else {
                    holder.item_tv_bdddxq_danjia.setText("元/" + list.get(position).getBaseunitName());
                }
            }
            holder.itemTvBdddxqFenjian.setVisibility(View.INVISIBLE);
        } else {
            holder.itemTvBdddxqFenjianStatus.setText("");
        }
        // The watchers from this holder's previous bind are still attached here, because they are
        // only swapped further down. Setting the price text can therefore run them, and the
        // subtotal written on the next line overrides whatever they computed.
        holder.item_et_bdddxq_danjia.setText(list.get(position).getSettlePrice());
        holder.itemTvBdddxqMoney.setText("¥" + list.get(position).getSubtotal());
        // Even positions get white and odd ones listBackground, so row 0 is plain and row 1
        // shaded; the color is set on every bind because recycled holders keep their old one.
        if (position % 2 == 0) {
            holder.itemLlayoutBdddxq.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutBdddxq.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        // This listener and the ones below are created anew on each bind, so a recycled holder
        // reports the position it was most recently bound to.
        holder.itemTvBdddxqFenjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // Both branches set all six properties, so a recycled holder never keeps the other mode's
        // visibility or focus settings.
        if (!"2".equals(reportOrderStatus)) {//订单状态不为2时可以修改数值
            holder.item_tv_bdddxq_delete.setVisibility(View.VISIBLE);
            holder.item_tv_bdddxq_edit.setVisibility(View.VISIBLE);
            holder.item_et_bdddxq_danjia.setFocusable(true);
            holder.item_et_bdddxq_danjia.setFocusableInTouchMode(true);
            holder.itemEtBdddxqShijiNum.setFocusable(true);
            holder.itemEtBdddxqShijiNum.setFocusableInTouchMode(true);
        } else {
            holder.item_tv_bdddxq_delete.setVisibility(View.INVISIBLE);
            holder.item_tv_bdddxq_edit.setVisibility(View.INVISIBLE);
            holder.item_et_bdddxq_danjia.setFocusable(false);
            holder.item_et_bdddxq_danjia.setFocusableInTouchMode(false);
            holder.itemEtBdddxqShijiNum.setFocusable(false);
            holder.itemEtBdddxqShijiNum.setFocusableInTouchMode(false);
        }
        holder.item_tv_bdddxq_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.item_tv_bdddxq_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemLlayoutBdddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // Only the price field is checked, which is enough because the two fields of a holder are
        // always added together.
        if (!editTextList.contains(holder.item_et_bdddxq_danjia)) {
            editTextList.add(holder.item_et_bdddxq_danjia);
            editTextList.add(holder.itemEtBdddxqShijiNum);
        }
        KeyboardView.forbidDefaultSoftKeyboard(holder.item_et_bdddxq_danjia);
        KeyboardView.forbidDefaultSoftKeyboard(holder.itemEtBdddxqShijiNum);
        // The listener must already be set when a field can gain focus, since it is called without
        // a check.
        holder.item_et_bdddxq_danjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus);
            }
        });
        holder.itemEtBdddxqShijiNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus);
            }
        });
        // Removing the watcher from the previous bind keeps one watcher per field; without this,
        // every rebind would stack another one on the same field.
        if (holder.danjiaWatcher != null) {
            holder.item_et_bdddxq_danjia.removeTextChangedListener(holder.danjiaWatcher);
        }
        // The watcher reads both fields from the holder rather than only s, so changing the price
        // alone still recomputes price × quantity.
        holder.danjiaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) && start == 0 && before == 0) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0, and so does text that does not parse as a BigDecimal. Example:
                // price "2.5" × quantity "4" gives 10.0, shown as "¥10.0", because the product's
                // scale is the sum of the input scales.
                BigDecimal deail=new BigDecimal("0");
                BigDecimal detail;
                if (!TextUtils.isEmpty(holder.item_et_bdddxq_danjia.getText().toString())) {
                    detail = toDecimal(holder.item_et_bdddxq_danjia.getText().toString());
                }else {
                    detail=deail;
                }
                BigDecimal sijiqty;
                BigDecimal deailSiji=new BigDecimal("0");
                if (!TextUtils.isEmpty(holder.itemEtBdddxqShijiNum.getText().toString())) {
                    sijiqty = toDecimal(holder.itemEtBdddxqShijiNum.getText().toString());
                }else {
                    sijiqty=deailSiji;
                }
                BigDecimal finamount = detail.multiply(sijiqty);
                // Only the view changes; the row's bean keeps its subtotal, so a later rebind
                // shows getSubtotal again instead of this value.
                holder.itemTvBdddxqMoney.setText("¥" + finamount.toString());
            }
        };
        holder.item_et_bdddxq_danjia.addTextChangedListener(holder.danjiaWatcher);
        if (holder.shijiWatcher != null) {
            holder.itemEtBdddxqShijiNum.removeTextChangedListener(holder.shijiWatcher);
        }
        // Same computation as danjiaWatcher but attached to the quantity field, so editing either
        // field produces the same total.
        holder.shijiWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) && start == 0 && before == 0) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal deailSiji=new BigDecimal("0");
                BigDecimal sijiqty;
                if (!TextUtils.isEmpty(holder.itemEtBdddxqShijiNum.getText().toString())) {
                    sijiqty = toDecimal(holder.itemEtBdddxqShijiNum.getText().toString());
                }else {
                    sijiqty = deailSiji;
                }
                BigDecimal deail=new BigDecimal("0");
                BigDecimal detail;
                if (!TextUtils.isEmpty(holder.item_et_bdddxq_danjia.getText().toString())) {
                    detail = toDecimal(holder.item_et_bdddxq_danjia.getText().toString());
                }else {
                    detail=deail;

                }
                BigDecimal finamount = detail.multiply(sijiqty);
                holder.itemTvBdddxqMoney.setText("¥" + finamount.toString());
            }
        };
        holder.itemEtBdddxqShijiNum.addTextChangedListener(holder.shijiWatcher);
    }

    /**
     * Any text that BigDecimal rejects, such as "-" or ".", becomes 0. Exponent forms do parse:
     * "1e2" × "3" gives 3E+2, and that is printed as "¥3E+2".
     */
    private static BigDecimal toDecimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_bdddxq_index)
        TextView itemTvBdddxqIndex;
        @BindView(R.id.item_tv_bdddxq_name)
        TextView itemTvBdddxqName;
        @BindView(R.id.item_tv_bdddxq_xiadan_num)
        TextView itemTvBdddxqXiadanNum;
        @BindView(R.id.item_et_bdddxq_shiji_num)
        EditText itemEtBdddxqShijiNum;
        @BindView(R.id.item_tv_bdddxq_shiji_num)
        TextView itemTvBdddxqShijiNum;
        @BindView(R.id.item_tv_bdddxq_fenjian_status)
        TextView itemTvBdddxqFenjianStatus;
        @BindView(R.id.item_tv_bdddxq_money)
        TextView itemTvBdddxqMoney;
        @BindView(R.id.item_tv_bdddxq_fenjian)
        TextView itemTvBdddxqFenjian;
        @BindView(R.id.item_llayout_bdddxq)
        LinearLayout itemLlayoutBdddxq;
        @BindView(R.id.item_tv_bdddxq_danjia)
        TextView item_tv_bdddxq_danjia;
        @BindView(R.id.item_et_bdddxq_danjia)
        EditText item_et_bdddxq_danjia;
        @BindView(R.id.item_tv_bdddxq_delete)
        TextView item_tv_bdddxq_delete;
        @BindView(R.id.item_tv_bdddxq_edit)
        TextView item_tv_bdddxq_edit;
        /**
         * Kept so the next bind of this holder can remove them before adding new ones.
         */
        TextWatcher danjiaWatcher;
        TextWatcher shijiWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes effect only for rows bound after the call; visible rows keep their current mode until
     * they are bound again.
     */
    public void setReportOrderStatus(String status) {
        reportOrderStatus = status;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
}
