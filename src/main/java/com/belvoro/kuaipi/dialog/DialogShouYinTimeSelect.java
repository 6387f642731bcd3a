/*
 * Shows a full-screen popup with two tappable date labels. Tapping a label opens a picker whose
 * result is written back into that same label, so the labels themselves hold the current range.
 * Confirm reads both labels and passes their text to OnStringClickListener2. Close or a backdrop
 * tap dismisses without calling it.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.view.TimePickerBuilder1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date-range popup for the cashier statistics: start and end day ("yyyy-MM-dd"), each picked with
 * a date picker bounded by today. Confirm hands both to the listener and closes.
 */
public class DialogShouYinTimeSelect extends PopupWindow {

    /**
     * Held for pickDate, which runs later from click handlers and needs a Context for the picker
     * and the colour lookup.
     */
    private Context mContext;

    /**
     * startDate and endDate are shown exactly as given, with no parsing, so the caller decides
     * their initial format.
     */
    public DialogShouYinTimeSelect(Context context, String startDate, String endDate, final OnStringClickListener2 onDialogClick) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shouyin_range_select, null);
        final TextView tvStart = view.findViewById(R.id.tv_shouyin_range_start);
        final TextView tvEnd = view.findViewById(R.id.tv_shouyin_range_end);
        tvStart.setText(startDate);
        tvEnd.setText(endDate);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvStart);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvEnd);
            }
        });
        view.findViewById(R.id.tv_shouyin_range_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_shouyin_range_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the two label texts unchanged, start first. Nothing here
                // checks that start is not after end.
                onDialogClick.onStringClick(tvStart.getText().toString(), tvEnd.getText().toString());
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view dismisses the popup without calling the listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Builds a fresh picker on every tap. The chosen day replaces the text of the label passed in;
     * cancelling leaves that text unchanged.
     */
    private void pickDate(final TextView textView) {
        // Taken at tap time and passed as the picker's upper bound, so later days cannot be
        // chosen.
        Calendar today = Calendar.getInstance();
        new TimePickerBuilder1(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new formatter is made per pick. Month and day come out zero-padded, and the
                // date is read in the device's default time zone.
                textView.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, today)
                .isDialog(true)
                .build()
                .show();
    }
}
