/*
 * Builds a dialog that collects scale readings into a running list and returns their total. A
 * broadcast receiver updates the live weight field and marks the add button as connected or
 * disconnected. The receiver is registered when create runs and unregistered when the dialog is
 * dismissed. Add appends the displayed weight, delete drops the last entry and clear empties the
 * list. Each change recomputes the count, the "a+b+c" record and the total through setWeightsData,
 * and confirm passes the total text to the listener and dismisses.
 */
package com.belvoro.kuaipi.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DialogBluetoothWeight extends Dialog {

    public DialogBluetoothWeight(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the views and the weight list so the click handlers and the receiver share them.
     * create must run before any of them is used.
     */
    public static class Builder {

        Context mContext;
        TextView tvCount, tvRecord, tvClear, tvWeight, tvAdd, tvTotal, tvConfirm;
        ImageView tvDelete;
        /**
         * Readings are kept as the strings shown on screen and are parsed again on every
         * recompute.
         */
        List<String> weights;
        OnStringClickListener clickListener;

        public Builder(Context context, OnStringClickListener clickListener) {
            this.mContext = context;
            this.clickListener = clickListener;
        }

        public DialogBluetoothWeight create() {
            weights = new ArrayList<>();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DialogBluetoothWeight dialog = new DialogBluetoothWeight(mContext, R.style.custom_progress);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            View dialogLayout = inflater.inflate(R.layout.dialog_bluetooth_weight, null);
            tvCount = dialogLayout.findViewById(R.id.tv_dialog_lycz_count);
            tvRecord = dialogLayout.findViewById(R.id.tv_dialog_lycz_record);
            tvClear = dialogLayout.findViewById(R.id.tv_dialog_lycz_clear);
            tvDelete = dialogLayout.findViewById(R.id.tv_dialog_lycz_delete);
            tvWeight = dialogLayout.findViewById(R.id.tv_dialog_lycz_weight);
            tvAdd = dialogLayout.findViewById(R.id.tv_dialog_lycz_add);
            // Starts selected, so adding is allowed before any connection broadcast arrives.
            tvAdd.setSelected(true);
            tvTotal = dialogLayout.findViewById(R.id.tv_dialog_lycz_totalweight);
            tvConfirm = dialogLayout.findViewById(R.id.tv_dialog_lycz_confirm);
            tvConfirm.setSelected(true);
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvRecord.setText("");
                    weights.clear();
                    setWeightsData(weights);
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (weights.size() > 0) {
                        weights.remove(weights.size() - 1);
                        setWeightsData(weights);
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected state stands for a connected scale. Type "2" broadcasts clear
                    // it and type "1" broadcasts set it.
                    if (tvAdd.isSelected()) {
                        // Empty or zero readings are skipped, so the list never holds a 0 entry.
                        if (TextUtils.isEmpty(tvWeight.getText().toString())) {
                            return;
                        }
                        if (Double.parseDouble(tvWeight.getText().toString()) == 0) {
                            return;
                        }

                        weights.add(tvWeight.getText().toString());
                        setWeightsData(weights);
                    } else {
                        ToastUtils.showToast(mContext, "电子秤已断开连接");
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the formatted total text as it is shown, not the raw sum.
                    clickListener.onStringClick(tvTotal.getText().toString());
                    dialog.dismiss();
                }
            });
            // The receiver's lifetime is tied to this dialog: it is registered here and
            // unregistered in the dismiss listener below.
            registerReceiver();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    unregisterReceiver();
                }
            });
            dialog.setContentView(dialogLayout);
            return dialog;
        }

        /**
         * Example: ["1.5", "2"] gives count "2", record "1.5+2" and UtilBox.ddf(2, 3.5) as the
         * total. An empty list gives count "0", an empty record and ddf(2, 0).
         */
        private void setWeightsData(List<String> weightList) {
            tvCount.setText(weightList.size() + "");
            double weightTemp = 0;
            String weightStr = "";
            for (int i = 0; i < weightList.size(); i++) {
                weightTemp += Double.parseDouble(weightList.get(i));
                // Only the last entry is appended without a trailing "+".
                if (i == weightList.size() - 1) {
                    weightStr += weightList.get(i);
                } else {
                    weightStr += weightList.get(i) + "+";
                }
            }
            tvRecord.setText(weightStr);
            tvTotal.setText(UtilBox.ddf(2, weightTemp));
        }

        private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Type "0" carries a live reading in the "weight" extra. Types "1" and "2" change
                // only the add button's state and color.
                if (action.equals("transmissionWeight")) {
                    String type = intent.getStringExtra("type");
                    if ("0".equals(type)) {
                        String weight = intent.getStringExtra("weight");
                        UtilBox.Log("重量:" + weight);
                        tvWeight.setText(weight);
                    } else if ("1".equals(type)) {//电子称已连接
                        UtilBox.Log("电子秤已连接");
                        tvAdd.setSelected(true);
                        tvAdd.setTextColor(mContext.getResources().getColor(R.color.green));
                    } else if ("2".equals(type)) {
                        UtilBox.Log("电子秤已断开");//电子称已断开
                        tvAdd.setSelected(false);
                        tvAdd.setTextColor(mContext.getResources().getColor(R.color.color9));
                    }

                }
            }
        };

        public void registerReceiver() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("transmissionWeight");
            // On Android 13 and later the receiver is registered as not exported, so only
            // broadcasts from this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mBroadcastReceiver, filter);
            }
        }

        /**
         * Must pair with the single registration in create and is called from the dismiss
         * listener.
         */
        public void unregisterReceiver() {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }

}
