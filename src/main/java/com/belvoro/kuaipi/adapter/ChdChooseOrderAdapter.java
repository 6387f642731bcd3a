/*
 * Shows one selectable order per row: customer name, order time, a checked or unchecked box taken
 * from the item's choosed flag, a print status and a sorting status. BaseQuickAdapter inflates the
 * layout id passed to the constructor and calls convert once per item.
 */
package com.belvoro.kuaipi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.ChdChooseOrderBean;

import java.util.List;

public class ChdChooseOrderAdapter extends BaseQuickAdapter<ChdChooseOrderBean.DataBean.ListBean.ListBeanX, BaseViewHolder> {
    public ChdChooseOrderAdapter(int viewID, List<ChdChooseOrderBean.DataBean.ListBean.ListBeanX> data) {
        super(viewID, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChdChooseOrderBean.DataBean.ListBean.ListBeanX s) {
        baseViewHolder.setText(R.id.tv_item_chd_orderkhname, s.getCustomerName())
                .setText(R.id.tv_item_chd_ordertime, s.getPlaceOrderTime())
                .setImageResource(R.id.iv_item_chd_order
                        , s.isChoosed() ? R.mipmap.check_square_s : R.mipmap.check_square_uns);
        // Print flag "0" reads not printed and "1" reads printed. Any other value leaves whatever
        // text the recycled view last showed.
        switch (s.getIsPrint()) {
            case "0":
                baseViewHolder.setText(R.id.tv_item_chd_orderprint, "未打印");
                break;
            case "1":
                baseViewHolder.setText(R.id.tv_item_chd_orderprint, "已打印");
                break;
        }
        // Sorting status "0", "1" and "2" read not sorted, sorting and sorted. Other values also
        // leave the previous text in place.
        if (s.getReportOrderStatus().equals("0")) {
            baseViewHolder.setText(R.id.tv_item_chd_orderfj, "未分拣");
        } else if (s.getReportOrderStatus().equals("1")) {
            baseViewHolder.setText(R.id.tv_item_chd_orderfj, "正在分拣");
        } else if (s.getReportOrderStatus().equals("2")) {
            baseViewHolder.setText(R.id.tv_item_chd_orderfj, "已分拣");
        }
    }
}
