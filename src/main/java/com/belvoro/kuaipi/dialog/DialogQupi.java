/*
 * Shows a full-screen popup that works out a net weight by taking packaging off: the passed total
 * weight minus packaging weight times packaging count, recomputed whenever either input field
 * changes. A tag row offers packaging weights fetched by getPi; tapping one fills the weight
 * field, and tapping the trailing add entry opens DialogCreateQp, whose result editQP saves before
 * getPi reloads the list. The numeric fields, the derived totals and piList are shared state
 * between the listeners set up in the constructor. Confirm hands the net weight text to the
 * caller's listener and closes the popup.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.EmptyBean1;
import com.belvoro.kuaipi.bean.QuPiBean;
import com.belvoro.kuaipi.utils.CashierInputFilter;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogQupi extends PopupWindow {
    @BindView(R.id.tv_dialog_qupi_total)
    TextView tvDialogQupiTotal;
    @BindView(R.id.et_dialog_qupi_bzwweight)
    EditText etDialogQupiBzwweight;
    @BindView(R.id.et_dialog_qupi_bzwnum)
    EditText etDialogQupiBzwnum;
    @BindView(R.id.tv_dialog_qupi_bzwtotal)
    TextView tvDialogQupiBzwtotal;
    @BindView(R.id.tv_dialog_qupi_weight)
    TextView tvDialogQupiWeight;
    @BindView(R.id.tv_dialog_qupi_confirm)
    TextView tvDialogQupiConfirm;
    @BindView(R.id.tag_dialog_qupi)
    TagFlowLayout tagDialogQupi;
    @BindView(R.id.iv_dialog_goodsspec_bzwweight_Del)
    ImageView ivDialogGoodsspecBzwweightDel;
    @BindView(R.id.iv_dialog_goodsspec_bzwnum_Del)
    ImageView ivDialogGoodsspecBzwnumDel;
    /**
     * Shared state of the two text watchers: bzwweight and bzwNum mirror the two inputs (0 when a
     * field is empty), bzwtotal is their product and qpweight is total minus bzwtotal.
     */
    double bzwweight = 0, bzwNum = 0, bzwtotal = 0, total = 0, qpweight = 0;
    private TagAdapter tagAdapter;

    /**
     * bztype must not be null because equals is called on it; weight and count may be empty and
     * then count as 0. When bztype is "0" the count is fixed at 1 and the count argument is not
     * used.
     */
    public DialogQupi(Context context, String count, String weight, String bztype, OnStringClickListener onStringClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_qupi, null);
        ButterKnife.bind(this, view);

        tvDialogQupiTotal.setText(weight);
        total = TextUtils.isEmpty(weight) ? 0.0 : Double.parseDouble(weight);

        // The count field gets its text before its watcher is attached below, so this setText
        // causes no recalculation and bzwNum has to be assigned by hand.
        if (bztype.equals("0")) {
            etDialogQupiBzwnum.setText("1");
            bzwNum = 1.0;
        } else {
            etDialogQupiBzwnum.setText(count);
            bzwNum = TextUtils.isEmpty(count) ? 0.0 : Double.parseDouble(count);
        }

        // Both fields run their input through CashierInputFilter; the watchers below then read
        // whatever text remains with Double.parseDouble.
        etDialogQupiBzwweight.setFilters(new InputFilter[]{new CashierInputFilter()});
        etDialogQupiBzwnum.setFilters(new InputFilter[]{new CashierInputFilter()});

        // Each clear icon is shown only while its own field has focus.
        etDialogQupiBzwweight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivDialogGoodsspecBzwweightDel.setVisibility(hasFocus ? TextView.VISIBLE : TextView.GONE);
            }
        });

        etDialogQupiBzwnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivDialogGoodsspecBzwnumDel.setVisibility(hasFocus ? TextView.VISIBLE : TextView.GONE);
            }
        });

        // Emptying the field fires its watcher, which reads empty as 0 and so resets the packaging
        // total and the net weight.
        ivDialogGoodsspecBzwweightDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogQupiBzwweight.setText("");
            }
        });

        ivDialogGoodsspecBzwnumDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogQupiBzwnum.setText("");
            }
        });

        etDialogQupiBzwweight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    bzwweight = 0;
                } else {
                    bzwweight = Double.parseDouble(s.toString());
                }
                // Worked example: total 50, weight 0.5 and count 4 give bzwtotal 2 and qpweight
                // 48. A packaging total larger than total gives a negative net weight, which
                // confirm rejects.
                bzwtotal = bzwweight * bzwNum;
                tvDialogQupiBzwtotal.setText(UtilBox.ddf(2, bzwtotal));
                qpweight = total - bzwtotal;
                tvDialogQupiWeight.setText(UtilBox.ddf(2, qpweight));
            }
        });

        etDialogQupiBzwnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    bzwNum = 0;
                } else {
                    bzwNum = Double.parseDouble(s.toString());
                }
                // Same recomputation as the weight watcher, so the result does not depend on which
                // field was edited last.
                bzwtotal = bzwweight * bzwNum;
                tvDialogQupiBzwtotal.setText(UtilBox.ddf(2, bzwtotal));
                qpweight = total - bzwtotal;
                tvDialogQupiWeight.setText(UtilBox.ddf(2, qpweight));
            }
        });

        // The adapter wraps piList itself, so getPi's clear and addAll followed by
        // notifyDataChanged redraw the tags. piList is already non-null here because field
        // initializers run before the constructor body, even though it is declared further down.
        tagAdapter = new TagAdapter<QuPiBean.DataBean>(piList) {
            @Override
            public View getView(FlowLayout parent, int position, QuPiBean.DataBean s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flowlayout_tv, parent, false);
                tv.setText(s.getJin());
                return tv;
            }
        };
        tagDialogQupi.setAdapter(tagAdapter);
        tagDialogQupi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {
                //id为空的是末尾的“新增”项
                if (TextUtils.isEmpty(piList.get(position).getId())) {
                    // The text entered in DialogCreateQp is saved with an empty id through editQP,
                    // which reloads the list when the save succeeds.
                    new DialogCreateQp(context, "", new DialogCreateQp.OnStringClickListener() {
                        @Override
                        public void onStringClick(String result1) {
                            editQP("", result1, context);
                        }
                    });
                } else {
                    // Setting the text fires the weight watcher, so both totals update at once.
                    // The selection call then puts the cursor after the inserted value.
                    etDialogQupiBzwweight.setText(piList.get(position).getJin());
                    etDialogQupiBzwweight.setSelection(etDialogQupiBzwweight.getText().toString().length());
                }
                return true;
            }
        });

        tvDialogQupiConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvDialogQupiWeight is written only by the watchers, so confirm uses the last
                // computed net weight and does not read the inputs again.
                if (TextUtils.isEmpty(tvDialogQupiWeight.getText().toString())) {
                    ToastUtils.showToast(context, "去皮后重量不能为空");
                    return;
                }
                if (Double.parseDouble(tvDialogQupiWeight.getText().toString()) < 0) {
                    ToastUtils.showToast(context, "去皮后重量不能小于0");
                    return;
                }
                UtilBox.hintKeyboard(context, view);
                onStringClickListener.onStringClick(tvDialogQupiWeight.getText().toString());
                dismiss();
            }
        });

        // The list request starts before the popup is shown. Until the reply arrives the tag row
        // shows whatever piList holds, which is nothing at first.
        getPi(context);
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Width and height match the parent, so this semi-transparent background covers the whole
        // screen behind the content.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.RIGHT, 0, 0);

        // A touch handed to the root view's own listener hides the keyboard and closes the popup
        // without calling the caller's listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UtilBox.hintKeyboard(context, view);
                dismiss();
                return true;
            }
        });
    }

    private List<QuPiBean.DataBean> piList = new ArrayList<>();

    /**
     * Requests the packaging presets with no parameters. On code 0 the list is replaced by the
     * server data plus a trailing entry that acts as the add button; any other code shows the
     * server message. Network errors are only logged, and the current list stays as it is.
     */
    private void getPi(final Context mContext) {
        Map<String, String> map = new HashMap<>();
        UtilBox.Log("Logs去皮列表入参==" + map);
        OkHttpUtils.post()
                .url("https://api.example/api/bus-peel/list")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs去皮列表===" + response);
                        QuPiBean bean = new Gson().fromJson(response, QuPiBean.class);
                        if (bean.getCode() == 0) {
                            piList.clear();
                            piList.addAll(bean.getData());
                            // This entry must stay last and keep its empty id, because the tag
                            // click handler uses the empty id to tell it apart from real presets.
                            QuPiBean.DataBean dataBean = new QuPiBean.DataBean();
                            dataBean.setId("");
                            dataBean.setJin("新增");
                            piList.add(dataBean);
                            tagAdapter.notifyDataChanged();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the id and jin values to the save endpoint. The server message is shown for every
     * reply, and a code 0 reply runs getPi again so the saved preset appears.
     */
    private void editQP(String id, String name, final Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("jin", name);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post()
                .url("https://api.example/api/bus-peel/save")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs编辑去皮===" + response);
                        EmptyBean1 bean = new Gson().fromJson(response, EmptyBean1.class);
                        ToastUtils.showToast(context, bean.getMsg());
                        if (bean.getCode() == 0) {
                            getPi(context);
                        }
                    }
                });
    }
}
