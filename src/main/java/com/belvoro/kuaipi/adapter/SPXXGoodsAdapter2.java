/*
 * Binds goods management rows: image, number, name, packaging, spec, price, sale status, category
 * and per-row action buttons. Which buttons and icons appear depends on the bean's fields and on
 * two role flags set from outside. Every clickable view forwards to the single OnItemClickListener
 * with the view itself and the row's adapter position, read at click time. The listener must
 * therefore be set before any tap, and it tells actions apart by the view it receives.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.GoodsListBeanNew;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.glide.GlideUtil;

import java.util.List;

public class SPXXGoodsAdapter2 extends BaseQuickAdapter<GoodsListBeanNew.DataBean, BaseViewHolder> {

    /**
     * The role flags decide whether the report and store icons are shown. Changing one does not
     * rebind any rows, so only rows bound afterwards reflect it.
     */
    private boolean role_report;
    private boolean role_store;

    public void setRole_store(boolean role_store) {
        this.role_store = role_store;
    }

    OnItemClickListener itemClickListener;
    private Context context;

    public SPXXGoodsAdapter2(int layoutResId, List<GoodsListBeanNew.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsListBeanNew.DataBean listBean) {
        GlideUtil.ShowImage("https://kp.example" + listBean.getImages(), ((ImageView) baseViewHolder.getView(R.id.iv_item_spxx_img)));
        baseViewHolder.setBackgroundColor(R.id.ll_item_spxx, getContext().getResources().
                        getColor(baseViewHolder.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.listBackground))
                .setText(R.id.tv_item_spxx_code, baseViewHolder.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_spxx_name, listBean.getName());
        TextView tvBaozhuang = (TextView) baseViewHolder.getView(R.id.tv_item_spxx_baozhuang);
        TextView tvGuige = (TextView) baseViewHolder.getView(R.id.tv_item_spxx_guige);
        TextView tvPrivce = (TextView) baseViewHolder.getView(R.id.tv_item_spxx_privce);
        // Packaging types 0 and 1 price per base unit and show no spec. Type 2 shows the spec as
        // specification plus base unit per unit (10, kg and box give 10kg/box) and prices per
        // unit. Any other value, including null, blanks all three cells so recycled rows keep no
        // old text.
        if ("0".equals(listBean.getPackagedType())) {
            tvBaozhuang.setText("散装");
            tvGuige.setText("--");
            tvPrivce.setText("¥" + listBean.getSellingPrice() + "/" + listBean.getBaseunitName());
        } else if ("1".equals(listBean.getPackagedType())) {
            tvBaozhuang.setText("非定装");
            tvGuige.setText("--");
            tvPrivce.setText("¥" + listBean.getSellingPrice() + "/" + listBean.getBaseunitName());
        } else if ("2".equals(listBean.getPackagedType())) {
            tvBaozhuang.setText("定装");
            tvGuige.setText(listBean.getSpecification() + listBean.getBaseunitName() + "/" + listBean.getUnitName());
            tvPrivce.setText("¥" + listBean.getSellingPrice() + "/" + listBean.getUnitName());
        } else {
            tvBaozhuang.setText("");
            tvGuige.setText("");
            tvPrivce.setText("");
        }
        TextView btnEdit = baseViewHolder.getView(R.id.btn_item_addgoods_edit);
        TextView btnTingshou = baseViewHolder.getView(R.id.btn_item_addgoods_tingshou);
        TextView btnKaishou = baseViewHolder.getView(R.id.btn_item_addgoods_kaishou);
        TextView btnDelete = baseViewHolder.getView(R.id.btn_item_addgoods_delete);
        TextView tvStatus = baseViewHolder.getView(R.id.tv_item_spxx_status);
        // Only an enabled value of exactly 1 counts as on sale; any other value shows the stopped
        // status and the start-sale button instead.
        if (listBean.getIsEnabled() == 1) {
            tvStatus.setText("开售中");
            tvStatus.setTextColor(Color.parseColor("#333333"));
            btnTingshou.setVisibility(View.VISIBLE);
            btnKaishou.setVisibility(View.GONE);
        } else {
            tvStatus.setText("已停售");
            tvStatus.setTextColor(Color.parseColor("#AD2E23"));
            btnTingshou.setVisibility(View.GONE);
            btnKaishou.setVisibility(View.VISIBLE);
        }

        // Deletable only when no batch, payment or report order refers to the goods
        boolean delete = "0".equals(listBean.getCountBatch()) && "0".equals(listBean.getCountPayMent()) && "0".equals(listBean.getCountReportOrder());
        // Because the comparison is made on the "0" literal, a null or empty count also hides the
        // button.
        if (delete) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        ImageView ivBaodan = baseViewHolder.getView(R.id.iv_item_spxx_baodan);
        // Without the report role the icon is hidden entirely. With it, the icon shows the checked
        // image when isReportShow is 1 and the plain one otherwise.
        if (role_report) {
            if (listBean.getIsReportShow() == 1)
                ivBaodan.setImageResource(R.mipmap.list_guan_k);
            else
                ivBaodan.setImageResource(R.mipmap.list_guan);

            ivBaodan.setVisibility(View.VISIBLE);
        } else {
            ivBaodan.setVisibility(View.GONE);
        }

        // The position is fetched inside onClick instead of being captured at bind time, so the
        // reported index stays right after rows above are inserted or removed.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, baseViewHolder.getAdapterPosition());
            }
        });
        btnTingshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, baseViewHolder.getAdapterPosition());
            }
        });
        btnKaishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, baseViewHolder.getAdapterPosition());
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, baseViewHolder.getAdapterPosition());
            }
        });
        ivBaodan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, baseViewHolder.getAdapterPosition());
            }
        });
        baseViewHolder.setText(R.id.tv_item_spxx_spfl, listBean.getOnecategoryName());
        // With the store role, an isStore of "0" gets the plain image and any other value gets the
        // checked one; without the role the icon is hidden.
        if (role_store) {
            if (listBean.getIsStore().equals("0")) {
                baseViewHolder.setImageResource(R.id.iv_item_spxx_pf, R.mipmap.list_guan);
            } else {
                baseViewHolder.setImageResource(R.id.iv_item_spxx_pf, R.mipmap.list_guan_k);
            }
        } else {
            baseViewHolder.setGone(R.id.iv_item_spxx_pf, true);
        }
        // Like the buttons above, the store icon reports through the same listener, passing its
        // own view.
        baseViewHolder.getView(R.id.iv_item_spxx_pf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, baseViewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Must be called before any row can be tapped, because every click handler above calls this
     * listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isRole_report() {
        return role_report;
    }

    public void setRole_report(boolean role_report) {
        this.role_report = role_report;
    }
}
