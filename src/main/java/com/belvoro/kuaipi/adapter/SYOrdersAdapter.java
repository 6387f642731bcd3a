/*
 * Lists payment-entry lines as zebra-striped rows. Each row shows the material name, the supplier
 * with its batch number, the settlement amount, and a quantity line whose form depends on the
 * packaging type. BaseQuickAdapter calls convert for each visible row with that row's holder and
 * item, and convert only writes text and background colours into the row's views.
 */
package com.belvoro.kuaipi.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.PaymentDetailBeanNew;

import java.util.List;

public class SYOrdersAdapter extends BaseQuickAdapter<PaymentDetailBeanNew.DataBean.FinpaymententrylistBean, BaseViewHolder> {
    public SYOrdersAdapter(int layoutResId, List<PaymentDetailBeanNew.DataBean.FinpaymententrylistBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentDetailBeanNew.DataBean.FinpaymententrylistBean item) {
        //设置行下标
        int position = helper.getAdapterPosition();
        //设置斑马线
        if(position % 2 == 0){
                   // Even positions get white and odd ones get listBackground, so positions 0, 1
                   // and 2 are white, shaded and white. Both branches set a colour because a
                   // recycled row keeps its previous background.
                   helper.setBackgroundColor(R.id.ll_item_sy_orders,getContext().getResources().getColor(R.color.white));
        }else {
                   helper.setBackgroundColor(R.id.ll_item_sy_orders,getContext().getResources().getColor(R.color.listBackground));
        }

        helper.setText(R.id.tv_item_sy_orders_name,item.getMaterialname());


        // The supplier and the batch number share one text view, on two lines.
        helper.setText(R.id.tv_item_sy_orders_pccode,item.getSupplierName()+"\n"+item.getBatchNoStr());
        // The currency suffix is appended as text, so an amount of 12.5 shows as "12.5元".
        helper.setText(R.id.tv_item_sy_orders_totalprice,item.getSettleAmt()+"元");
        // packagedType is compared as a string, so the three handled codes are "0", "1" and "2".
        switch (item.getPackagedType()) {
           
            case "0":  //散装
                helper.setText(R.id.tv_item_sy_orders_bztype,"散装");
                helper.setText(R.id.tv_item_sy_orders_spec,"-");
                // Shows the price per base unit times the real quantity. For example, price 3 and
                // real quantity 10 give "3元/<base unit> × 10斤".
                helper.setText(R.id.tv_item_sy_orders_buycount,item.getSettlePrice()+"元/"+ item.getBaseunitName()+" × "+ item.getRealQty()+"斤");
                
                break;
            case "1":  //非定装
                helper.setText(R.id.tv_item_sy_orders_bztype,"非定装");
                helper.setText(R.id.tv_item_sy_orders_spec,"-");
                // Adds the package count after the weight. For example, price 3, base unit kg,
                // real quantity 12, qty 2 and unit box give "3元/kg × 12kg/2box".
                helper.setText(R.id.tv_item_sy_orders_buycount,item.getSettlePrice()+"元/"+ item.getBaseunitName()+" × "+ item.getRealQty()+""+item.getBaseunitName()+"/"+item.getQty()+ item.getUnit());
                break;
            case "2":  //定装
                
                helper.setText(R.id.tv_item_sy_orders_bztype,"定装");
                // The spec shows the per-package factor. For example, factor 5, base unit kg and
                // unit box give "5kg/box".
                helper.setText(R.id.tv_item_sy_orders_spec,item.getFactor()+ item.getBaseunitName()+"/"+item.getUnit());
                // This line is priced per package unit rather than per base unit, and the count
                // comes from qty, not realQty.
                helper.setText(R.id.tv_item_sy_orders_buycount,item.getSettlePrice()+"元/"+ item.getUnit()+" × "+ item.getQty()+""+ item.getUnit());
                break;
        }
        
    }
    
}
