/*
 * Shows a full-screen popup for picking a supplier and reporting that supplier's batch number.
 * Tapping the choose row fetches the supplier list, converts it to selectable entries and hands
 * them to a DialogGoodsType. That object's callback fills the supplier name, the batch code text
 * and the supplierId and batchNo fields. Confirm requires a supplier and passes supplierId and
 * batchNo to the caller. The close icon, confirm, and any touch on the root view all hide the
 * keyboard and dismiss.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.SelectBean;
import com.belvoro.kuaipi.bean.SupplierListBean2;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 创建批次号
 */
public class DialogCreateBatch extends PopupWindow {

    @BindView(R.id.ll_createbatch_choose)
    LinearLayout llCreatebatchChoose;
    @BindView(R.id.iv_createbatch_close)
    ImageView ivCreatebatchClose;
    @BindView(R.id.et_createbatch_code)
    EditText etCreatebatchCode;
    @BindView(R.id.et_createbatch_name)
    TextView etCreatebatchName;
    @BindView(R.id.tv_createbatch_confirm)
    TextView tvCreatebatchConfirm;


    /**
     * Both fields start empty. Confirm checks only supplierId, so batchNo is still empty when sent
     * if no matching entry set it.
     */
    private String supplierId="";
    private String batchNo="";

    /**
     * The popup is shown at the end of the constructor, so creating it is enough to display it.
     */
    public DialogCreateBatch(final Context context, final OnStringClickListener2 onStringClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_create_batch, null);
        ButterKnife.bind(this, view);

        llCreatebatchChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are ignored, so a burst of taps yields one request and one
                // picker.
                if (UtilBox.isFastClick()) {
                    return;
                }

                // The request sends no parameters, because the map stays empty.
                Map<String, String> map = new HashMap<>();
                UtilBox.Log("Logs入参=="+map);
                OkHttpUtils.post()
                        .url("https://server.example/api/finBatchManage/findSupplierList")
                        .params(map)
                        .tag(context)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                UtilBox.Log("Logs错误=="+e.toString());
                                UtilBox.TER(context);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UtilBox.Log("Logs供应商列表="+response);
                                SupplierListBean2 supplierListBean = new Gson().fromJson(response, SupplierListBean2.class);
                                if (supplierListBean.getCode() == 0) {
                                    List<SelectBean> chooseList = new ArrayList<>();
                                    for (int i = 0; i < supplierListBean.getData().size(); i++) {
                                        // Every supplier starts unselected. The current choice is
                                        // passed separately as supplierId.
                                        SelectBean typeBean = new SelectBean(supplierListBean.getData().get(i).getSupplierId(), supplierListBean.getData().get(i).getSupplierName(), false);
                                        chooseList.add(typeBean);
                                    }
                                    // The current supplierId is passed in along with the title,
                                    // the entries and the callback.
                                    DialogGoodsType dialogChooseType = new DialogGoodsType(context, "供应商", supplierId, chooseList, new OnStringClickListener2() {
                                        @Override
                                        public void onStringClick(String id, String result) {
                                            etCreatebatchName.setText(result);
                                            supplierId=id;
                                            // Finds the picked id in the same response and fills
                                            // the code field from getBatchNoStr and batchNo from
                                            // getBatchNo. If several entries share the id, the
                                            // last one wins.
                                            for (int i = 0; i < supplierListBean.getData().size(); i++) {
                                                if (id.equals(supplierListBean.getData().get(i).getSupplierId())){
                                                    etCreatebatchCode.setText(supplierListBean.getData().get(i).getBatchNoStr());
                                                    batchNo=supplierListBean.getData().get(i).getBatchNo();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils.showToast(context, supplierListBean.getMsg());
                                }
                            }
                        });

            }
        });

        tvCreatebatchConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused until a supplier has been picked.
                if (TextUtils.isEmpty(supplierId)){
                    ToastUtils.showToast(context,"请选择供应商");
                    return;
                }
                // batchNo comes from the supplier entry, not from the text in the code field, so
                // edits typed into that field are not reported.
                onStringClickListener.onStringClick(supplierId,batchNo);
                // Here view is the inflated root captured from the constructor, not the clicked
                // button, which is named v.
                UtilBox.hintKeyboard(context, view);
                DialogCreateBatch.this.dismiss();
            }
        });


        ivCreatebatchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(context, view);
                DialogCreateBatch.this.dismiss();
            }
        });


        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root is consumed, and the popup closes after hiding the
        // keyboard.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, view);
                DialogCreateBatch.this.dismiss();
                return true;
            }
        });
    }

}
