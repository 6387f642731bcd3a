/*
 * A full-screen popup for two print settings: paper width, and a bisection value chosen from 1, 2
 * or 3. Both are kept as strings in shared preferences under printWidth and printBisection. On
 * open it shows the saved values, or the defaults 241 and 3 where a saved value is empty. Default
 * writes the defaults to preferences and to the fields at once. Save rejects an empty width;
 * otherwise it reports the bisection to the caller, stores both values and closes. The popup shows
 * itself from the constructor and dismisses on any touch that reaches its root view.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BisectionBean;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogPrintSetting extends PopupWindow {

    @BindView(R.id.et_printSetting_width)
    EditText etPrintSettingWidth;
    @BindView(R.id.tv_printSetting_bisection)
    TextView tvPrintSettingBisection;
    @BindView(R.id.tv_print_default)
    TextView tvPrintDefault;
    @BindView(R.id.tv_print_save)
    TextView tvPrintSave;
    Context mContext;
    /**
     * Picker options. The selected wheel index is looked up in this list, so the insertion order
     * 1, 2, 3 fixes what each wheel position means.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    public DialogPrintSetting(Context context, OnStringClickListener onStringClickListener) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_print_setting, null);
        ButterKnife.bind(this, view);

        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));

        String printWidth = SharedPreferenceUtil.getStringData("printWidth");
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        // An empty or missing saved value falls back to width 241 and bisection 3.
        etPrintSettingWidth.setText(TextUtils.isEmpty(printWidth) ? "241" : printWidth);
        tvPrintSettingBisection.setText(TextUtils.isEmpty(printBisection) ? "3" : printBisection);

        tvPrintSettingBisection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsPicker(tvPrintSettingBisection);
            }
        });

        tvPrintDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default saves straight away without Save, and neither notifies the caller nor
                // closes the popup.
                SharedPreferenceUtil.SaveData("printWidth", "241");
                SharedPreferenceUtil.SaveData("printBisection", "3");
                etPrintSettingWidth.setText("241");
                tvPrintSettingBisection.setText("3");
            }
        });

        tvPrintSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty width is rejected; the bisection text is never empty because it is
                // prefilled on open.
                if (TextUtils.isEmpty(etPrintSettingWidth.getText())) {
                    ToastUtils.showToast(mContext, "请输入纸张宽度");
                } else {
                    // The caller is notified before the values are saved, so anything it reads
                    // from preferences during the call still holds the previous settings.
                    onStringClickListener.onStringClick(tvPrintSettingBisection.getText().toString());
                    SharedPreferenceUtil.SaveData("printWidth", etPrintSettingWidth.getText().toString());
                    SharedPreferenceUtil.SaveData("printBisection", tvPrintSettingBisection.getText().toString());
                    dismiss();
                }
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//设置输入法显示模式
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);

        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view without being consumed by a child dismisses the
        // popup.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogPrintSetting.this.dismiss();
                return true;
            }
        });
    }

    /**
     * Opens a single-column picker over listBisection in dialog style and writes the chosen
     * entry's text into textView; nothing is stored until Save.
     */
    private void optionsPicker(TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel index is used, since the picker is given one flat list.
                textView.setText(listBisection.get(options1).getPickerViewText());
            }
        }).setTitleText("等分").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .isDialog(true)
                .build();
        pvOptions.setPicker(listBisection);
        pvOptions.show();
    }

}
