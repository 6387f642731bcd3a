// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder): settings for a one-level option picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public Context context;
    public OnOptionsSelectListener listener;
    public String title = "";
    public int subCalSize = 17;
    public int submitColor = 0xFF000000;
    public int cancelColor = 0xFF000000;
    public int selectOption;
    public boolean dialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    /**
     * This stub takes only the first column's index; the library's builder also has overloads for
     * a second and third column.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.selectOption = option1;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
