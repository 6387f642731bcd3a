/*
 * Binds batch goods items to rows showing an image loaded through GlideUtil, the material name and
 * a packaging label. The image is loaded from a fixed base URL with the item's image path
 * appended. The label is chosen from the material type.
 */
package com.belvoro.kuaipi.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BatchGoodsListBean;
import com.belvoro.kuaipi.utils.glide.GlideUtil;

import java.util.List;

public class NewSYGoodsAdapter extends BaseQuickAdapter<BatchGoodsListBean.DataBean.ListBean,BaseViewHolder>{
    public NewSYGoodsAdapter(int layoutResId, @Nullable List<BatchGoodsListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatchGoodsListBean.DataBean.ListBean s) {
        GlideUtil.ShowImage("https://images.example"+s.getMaterialImage(),(ImageView) baseViewHolder.getView(R.id.iv_item_newsy_goods_img));

        baseViewHolder.setText(R.id.item_newsy_goods_name,s.getMaterialName());

        // "0" means bulk and "1" means non-fixed packaging; "2" adds spec, qty name, "/" and unit
        // name, so spec "5", qty "kg" and unit "bag" give "定装·5kg/bag". Any other type leaves the
        // label text a recycled row already had.
        switch (s.getMaterialType()){
            case "0":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"散装");
                break;
            case "1":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"非定装");
                break;
            case "2":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"定装·"+s.getMaterialspecs()+s.getQtyName()+"/"+s.getUnitName());
                break;
        }
    }
}
