/*
 * Shows a dialog with the live weight read from a scale and passes the displayed weight string to
 * a listener when the user confirms. Builder.create inflates the layout, wires the close and
 * confirm buttons, and registers a receiver for "transmissionWeight" broadcasts on the builder's
 * context. Dismissal unregisters it, so a dialog that is created but never dismissed leaves the
 * receiver registered. The confirm button's selected state serves as the scale-connection flag:
 * broadcasts set it, and the confirm click reads it.
 */
package com.belvoro.kuaipi.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

/**
 * Adds only a constructor; all setup lives in Builder.
 */
public class DialogWeight extends Dialog {
    public DialogWeight(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        Context mContext;
        OnStringClickListener clickListener;

        /**
         * create fills these views and the receiver writes to them later, so they are shared
         * between the dialog and the broadcast callbacks.
         */
        ImageView ivWeightClose;
        TextView tvWeightNum;
        TextView tvWeightConfirm;

        public Builder(Context context, OnStringClickListener clickListener) {
            mContext = context;
            this.clickListener = clickListener;
        }

        public DialogWeight create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DialogWeight dialog = new DialogWeight(mContext, R.style.custom_progress);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            View view = inflater.inflate(R.layout.dialog_weight, null);
            ivWeightClose = view.findViewById(R.id.iv_weight_close);
            tvWeightNum = view.findViewById(R.id.tv_weight_num);
            tvWeightConfirm = view.findViewById(R.id.tv_weight_confirm);
            // Starts selected, so confirm works until a disconnect broadcast (type "2") arrives.
            tvWeightConfirm.setSelected(true);
            ivWeightClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvWeightConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvWeightConfirm.isSelected()) {
                        // Passes whatever text is showing, which is the layout's initial text if
                        // no weight broadcast has arrived yet.
                        clickListener.onStringClick(tvWeightNum.getText().toString());
                        dialog.dismiss();
                    } else {
                        ToastUtils.showToast(mContext, "电子秤已断开连接");
                    }
                }
            });

            // Registered only after the views are looked up, so the first broadcast can safely
            // write to them.
            registerReceiver();

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Close, confirm, back press and outside touch all end in a dismiss, so every
                    // path reaches this unregister.
                    unregisterReceiver();
                }
            });

            dialog.setContentView(view);
            return dialog;

        }

        public void registerReceiver() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("transmissionWeight");//重量广播
            mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        }

        public void unregisterReceiver() {
            // Must follow a matching registration; unregistering a receiver that is not registered
            // throws IllegalArgumentException.
            mContext.unregisterReceiver(mBroadcastReceiver);
        }


        private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("transmissionWeight")) {
                    // The "type" extra selects the case: "0" is a reading with the value in
                    // "weight", "1" means connected, "2" means disconnected. Any other value is
                    // ignored.
                    String value = intent.getStringExtra("type");
                    if ("0".equals(value)) {
                        String weight = intent.getStringExtra("weight");
                        UtilBox.Log("重量:" + weight);
                        tvWeightNum.setText(weight);
                    } else if ("1".equals(value)) {
                        UtilBox.Log("电子秤已连接");
                        tvWeightConfirm.setSelected(true);
                        // The background changes together with the selected flag, so the button's
                        // look always matches whether confirm will act.
                        tvWeightConfirm.setBackgroundResource(R.drawable.bg_green_corner_8);
                    } else if ("2".equals(value)) {
                        UtilBox.Log("电子秤已断开");
                        tvWeightConfirm.setSelected(false);
                        tvWeightConfirm.setBackgroundResource(R.drawable.bg_gray_corner_8);
                    }
                }
            }
        };
    }
}
