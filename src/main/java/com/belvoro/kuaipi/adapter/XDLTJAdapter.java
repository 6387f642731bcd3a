/*
 * Binds XDLTJBean ListBeanX rows through BaseQuickAdapter. Each row gets a striped background, a
 * 1-based row number, the product name, the placed amount followed by getUni, and a packaging
 * label derived from the product and packaging codes.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.XDLTJBean;

import java.util.List;

public class XDLTJAdapter extends BaseQuickAdapter<XDLTJBean.DataBean.ListBean.ListBeanX, BaseViewHolder> {

    public XDLTJAdapter(int layoutResId, @Nullable List<XDLTJBean.DataBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, XDLTJBean.DataBean.ListBean.ListBeanX s) {
        // Even adapter positions are white and odd ones listBackground, so positions 0 and 2 share
        // a color.
        baseViewHolder.setBackgroundColor(R.id.ll_item_xdltj, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground));
        // The row number is position + 1 in parentheses, so the sum is computed before it is
        // joined to the empty string.
        baseViewHolder.setText(R.id.item_tv_xssptj_code, "" + (baseViewHolder.getAdapterPosition() + 1))
                .setText(R.id.item_tv_xssptj_name, s.getProductName())
                .setText(R.id.item_tv_xssptj_pjdj, s.getPlaceAmount() + s.getUni());

        // Label rules: productId "0" gives 临时商品. Otherwise packagedType "0" gives 散装, "1" gives
        // 非定装 and "2" gives 定装. Any other packagedType sets no text, so item_tv_xssptj_chl keeps
        // whatever the layout or an earlier bind left there.
        if ("0".equals(s.getProductId())) {
            baseViewHolder.setText(R.id.item_tv_xssptj_chl, "临时商品");
        } else {
            if ("0".equals(s.getPackagedType())) {
                baseViewHolder.setText(R.id.item_tv_xssptj_chl, "散装");
            } else {
                if ("1".equals(s.getPackagedType())) {
                    baseViewHolder.setText(R.id.item_tv_xssptj_chl, "非定装");
                } else {
                    if ("2".equals(s.getPackagedType())) {
                        baseViewHolder.setText(R.id.item_tv_xssptj_chl, "定装");
                    }
                }
            }
        }
    }
}
