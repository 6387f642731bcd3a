/*
 * Binds the order list rows: alternating backgrounds, a 1-based row number, customer name and
 * order time, plus a status label whose source field depends on the type passed to setType.
 */
package com.belvoro.kuaipi.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.AloneFjBean;

import java.util.List;

public class AloneFjAdapter extends BaseQuickAdapter<AloneFjBean.DataBean.PageVoBean.ListBean, BaseViewHolder> {


    private String type;

    public AloneFjAdapter(int layoutResId, List<AloneFjBean.DataBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Kept as a field, so when type is neither "fj" nor "lj", a row shows the status left by the
     * previous bind.
     */
    String status;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AloneFjBean.DataBean.PageVoBean.ListBean item) {
        // Even positions are white and odd ones listBackground, so position 0 is white and
        // position 1 is shaded.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_item_alonefj, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_item_alonefj, getContext().getResources().getColor(R.color.listBackground));
        }
        helper.setText(R.id.tv_item_ddfj_code, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_ddfj_khname, item.getCustomerName())
                .setText(R.id.tv_item_ddfj_xdsl, item.getPlaceOrderTime());
        if (TextUtils.equals("fj", type))
            status = item.getEntryNumStatus();
        else if (TextUtils.equals("lj", type)) {
            status = item.getEntryPriceStatus();
        }
        // Only "0" (red 未录完) and "1" (color3 已录完) change the label; any other value leaves what
        // the view held before.
        if (TextUtils.equals("0", status)) {
            helper.setText(R.id.tv_item_ddfj_status, "未录完").setTextColor(R.id.tv_item_ddfj_status, getContext().getResources().getColor(R.color.red));
        } else if (TextUtils.equals("1", status)) {
            helper.setText(R.id.tv_item_ddfj_status, "已录完").setTextColor(R.id.tv_item_ddfj_status, getContext().getResources().getColor(R.color.color3));
        }
    }

}
