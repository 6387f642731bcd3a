/*
 * Shows a full-screen popup listing SelectBean entries and reports the chosen entry's id and name
 * to a listener. The popup displays itself at the end of its own constructor, so creating it is
 * enough to show it. Rows are striped by position, and the row whose id equals the given id is
 * drawn in green. Choosing a row, or pressing the clear view (shown only for one exact title),
 * calls the listener once and dismisses. A touch that reaches the root view also dismisses without
 * calling the listener.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.SelectBean;
import com.belvoro.kuaipi.utils.OnStringClickListener2;

import java.util.List;

/**
 * 选择货物类型弹框
 */

public class DialogGoodsType extends PopupWindow {

    @BindView(R.id.rv_goodstype)
    RecyclerView rvGoodstype;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_clear)
    TextView tvDialogClear;

    /**
     * title must not be null, because it is compared with equals. list is shared by the adapter
     * and the click handler, so an adapter position indexes straight into it.
     */
    public DialogGoodsType(Context mContext, String title, String id, List<SelectBean> list, OnStringClickListener2 onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_goods_type, null);
        ButterKnife.bind(this, view);
        tvDialogTitle.setText(title);
        // The clear view is made visible only when the title is exactly "押物"; for any other title
        // it keeps whatever visibility the layout gives it.
        if (title.equals("押物")){
            tvDialogClear.setVisibility(View.VISIBLE);
        }
        BaseQuickAdapter adapter=new BaseQuickAdapter<SelectBean,BaseViewHolder>(R.layout.item_dialog_goodstype, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SelectBean o) {
                baseViewHolder.setText(R.id.tv_item_dialog_goodstype, o.getName())
                        .setTextColor(R.id.tv_item_dialog_goodstype, TextUtils.equals(id, o.getId()) ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.color3))
                        .setBackgroundColor(R.id.ll_item_dialog_goodstype, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reports the item at the clicked position from the same list the adapter shows,
                // then closes the popup.
                onDialogClick.onStringClick(list.get(position).getId(),list.get(position).getName());
                dismiss();
            }
        });
        rvGoodstype.setAdapter(adapter);
        tvDialogClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty strings for both id and name are how a clear is told apart from a real
                // choice.
                onDialogClick.onStringClick("", "");
                dismiss();
            }
        });
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB colour with alpha 0x50 (80 of 255) over black, giving a translucent dim behind the
        // content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // Shown before the root touch listener is attached; the listener still applies to every
        // later touch.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

}
