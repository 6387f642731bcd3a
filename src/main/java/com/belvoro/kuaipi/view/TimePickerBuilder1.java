/*
 * Keeps every setting in fields and builds the views only inside show(), so changes made after
 * show() apply to the next call. One Calendar, current, is the shared state: a wheel's listener
 * writes its field into it, clamp() pulls it back inside the bounds, and refresh() copies it and
 * the wheel limits to every visible NumberPicker. Submit hands a Date of current to the
 * OnTimeSelectListener.
 */
package com.belvoro.kuaipi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Time picker shown as a dialog: a cancel/submit bar over one NumberPicker per field chosen by
 * setType (year, month, day, hour, minute, second). The picked time is kept inside the range
 * given to setRangDate; a null bound means 1900 or 2100. Setters chain; build() returns this.
 */
public class TimePickerBuilder1 {

    /**
     * Index i in type, labels and pickers refers to FIELDS[i], so an array given to setType must
     * hold at least six entries in this order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private Context context;
    private OnTimeSelectListener timeSelectListener;
    private View.OnClickListener cancelListener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = {"", "", "", "", "", ""};
    private String cancelText = "取消";
    private String submitText = "确定";
    private int cancelColor = 0xFF000000;
    private int submitColor = 0xFF000000;
    private int bgColor = 0xFFFFFFFF;
    private boolean outSideCancelable = true;
    private boolean cyclic;
    private boolean dialog = true;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Starts at the time the builder is created and lives as long as the builder, so a second
     * show() begins from the last picked value, not from now.
     */
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerBuilder1(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder1 addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder1 setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * Null or empty labels are allowed; show() adds a label view only for non-empty ones.
     */
    public TimePickerBuilder1 setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder1 setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder1 setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder1 setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder1 setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder1 setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public TimePickerBuilder1 isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder1 setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * The Calendars are kept by reference, so changing them later moves the bounds used by clamp()
     * and refresh().
     */
    public TimePickerBuilder1 setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder1 isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder1 build() {
        return this;
    }

    public void show() {
        final Dialog pickerDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(cancelText, cancelColor);
        final TextView submit = barText(submitText, submitColor);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the spare width, pushing submit to the right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);

        // Clamping before the wheels exist means a start date later than now shows up as the first
        // value.
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            // Blocking descendant focus keeps the picker's inner text field from taking focus and
            // opening the soft keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop index.
            final int field = FIELDS[i];
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        // Keeps the day inside the new month, so 31 Jan -> Feb gives 28/29 Feb.
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        // Setting day 1 first keeps the lenient Calendar from rolling over, e.g.
                        // day 31 with the month set to April would otherwise land on 1 May.
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        // The month wheel shows 1 to 12 while Calendar months run 0 to 11, hence
                        // newVal - 1.
                        current.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    } else {
                        current.set(field, newVal);
                    }
                    // clamp() can move several fields at once, so refresh() resets every wheel,
                    // including a new day maximum.
                    clamp();
                    refresh();
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
            if (labels[i] != null && labels[i].length() > 0) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                wheels.addView(label);
            }
        }
        refresh();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
                // Only this button reaches cancelListener; dismissing by an outside touch does not
                // call it.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
                // A Date taken from current is passed, with the submit view as the clicked view.
                timeSelectListener.onTimeSelect(current.getTime(), submit);
            }
        });
        pickerDialog.setContentView(root);
        pickerDialog.setCanceledOnTouchOutside(outSideCancelable);
        // Non-dialog mode uses the same Dialog but pins its window to the bottom of the screen.
        if (!dialog && pickerDialog.getWindow() != null) {
            pickerDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        pickerDialog.show();
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(17);
        tv.setPadding(30, 20, 30, 20);
        return tv;
    }

    /** Moves the picked time back inside the range. */
    private void clamp() {
        // before/after compare full instants down to the millisecond; if the range is inverted the
        // end bound wins, since it is applied last.
        if (startDate != null && current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    /** Shows the picked time on the wheels, with the year limits and the month's day count. */
    private void refresh() {
        // Only the year wheel follows the bounds; months, days and times always span their full
        // ranges, and a value outside the bounds is pulled back by clamp() in the listener.
        int[] min = {startDate != null ? startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        // The day maximum follows current's month, e.g. 29 for February 2024 and 30 for April.
        int[] max = {endDate != null ? endDate.get(Calendar.YEAR) : 2100, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                continue;
            }
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setWrapSelectorWheel(cyclic);
            // Limits are set first so NumberPicker accepts the value; the month is shown 1-based.
            pickers[i].setValue(FIELDS[i] == Calendar.MONTH ? current.get(Calendar.MONTH) + 1 : current.get(FIELDS[i]));
        }
    }
}
