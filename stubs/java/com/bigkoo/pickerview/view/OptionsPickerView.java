// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a dialog with a cancel/title/submit
// bar over one NumberPicker showing the items' texts.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker picker;

    public OptionsPickerView(final OptionsPickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = barText("取消", options.cancelColor);
        TextView title = barText(options.title, Color.BLACK);
        final TextView submit = barText("确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(picker);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This stub builds one NumberPicker wheel and always reports 0 for options2 and
                // options3, while the library's picker can show up to three linked wheels and
                // reports the index chosen on each.
                options.listener.onOptionsSelect(picker.getValue(), 0, 0, submit);
            }
        });
        dialog.setContentView(root);
        if (!options.dialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(options.subCalSize);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 20, 30, 20);
        return tv;
    }

    public void setPicker(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.min(options.selectOption, texts.length - 1));
    }

    public void show() {
        dialog.show();
    }
}
