/*
 * Shows found Bluetooth devices as name and address rows on item_device layouts, marking connected
 * ones with the theme color and a visible selector icon. The list is held by reference from the
 * constructor, and taps on a row's button go to one OnItemClickListener.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BluetoothBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class BlueToothListAdapter extends RecyclerView.Adapter<BlueToothListAdapter.ViewHolder> {
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because onClick calls
     * it without a null check.
     */
    OnItemClickListener itemClickListener;
    private Context mContext;
    private List<BluetoothBean> list;

    public BlueToothListAdapter(Context mContext, List<BluetoothBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public BlueToothListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final BlueToothListAdapter.ViewHolder holder, final int position) {
        BluetoothBean entity = list.get(position);
        holder.tvItemDeviceName.setText(entity.getName() + "\n" + entity.getAddress());
        // Both branches set color and icon visibility, so a recycled holder never keeps a previous
        // device's connected look.
        if (entity.isConnect()) {
            holder.tvItemDeviceName.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            holder.ivItemDeviceSelector.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemDeviceName.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.ivItemDeviceSelector.setVisibility(View.GONE);
        }
        holder.btnItemDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, not a lookup at tap time.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly, so the caller must notify the adapter
        // after changing it.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_device_name)
        TextView tvItemDeviceName;
        @BindView(R.id.iv_item_device_selector)
        ImageView ivItemDeviceSelector;
        @BindView(R.id.btn_item_device)
        LinearLayout btnItemDevice;
        
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
