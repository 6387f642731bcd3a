/*
 * Shows a full-screen popup for entering the unit price, count, weight and deduction weight of one
 * goods item, and hands the confirmed values back through a callback. The constructor does all the
 * work: it binds the views, shapes the form from `type` and `bztype`, wires every listener, starts
 * the `getPi` request when `type` is "SY", and then shows itself. Two lists are shared with the
 * listeners. `priceTags` belongs to the caller and is rebuilt in place by the price-tag editor.
 * `piList` is filled later by the asynchronous `getPi` response and drawn by `pitagAdapter`.
 * Confirming checks the fields according to `bztype`, calls the listener with four strings and
 * dismisses the popup.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.PriceTagsBean;
import com.belvoro.kuaipi.bean.QuPiBean;
import com.belvoro.kuaipi.bean.YwInfoBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.utils.CashierInputFilter;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Has no public method besides the constructor, so building an instance is enough to display it;
 * the only result leaves through the `OnStringClickListener4` passed in.
 */
public class DialogGoodsSpec extends PopupWindow {

    /**
     * These views are bound by `ButterKnife.bind` in the constructor and stay null until that
     * call, so none may be touched before it.
     */
    @BindView(R.id.tv_dialog_goodsspec_edit)
    TextView tvDialogGoodsspecEdit;
    @BindView(R.id.pitag_dialog_goodsspec)
    TagFlowLayout pitagDialogGoodsspec;
    @BindView(R.id.tv_dialog_goodsspec_ksqp)
    TextView tvDialogGoodsspecKsqp;
    @BindView(R.id.tv_dialog_goodsspec_pricename)
    TextView tvDialogGoodsspecPricename;
    @BindView(R.id.tag_dialog_goodsspec)
    TagFlowLayout tagDialogGoodsspec;
    @BindView(R.id.iv_dialog_goodsspec_priceunit_Del)
    ImageView ivDialogGoodsspecPriceunitDel;
    @BindView(R.id.et_dialog_goodsspec_unitprice)
    EditText etDialogGoodsspecUnitprice;
    @BindView(R.id.tv_dialog_goodsspec_priceunit)
    TextView tvDialogGoodsspecPriceunit;
    @BindView(R.id.ll_dialog_goodsspec_spec)
    LinearLayout llDialogGoodsspecSpec;
    @BindView(R.id.et_dialog_goodsspec_spec)
    EditText etDialogGoodsspecSpec;
    @BindView(R.id.et_dialog_goodsspec_ywnum)
    EditText etDialogGoodsspecYwnum;
    @BindView(R.id.tv_dialog_goodsspec_ywname)
    TextView tvDialogGoodsspecYwname;
    @BindView(R.id.iv_dialog_goodsspec_count_Del)
    ImageView ivDialogGoodsspecCountDel;
    @BindView(R.id.tv_dialog_goodsspec_countunit)
    TextView tvDialogGoodsspecCountunit;
    @BindView(R.id.et_dialog_goodsspec_count)
    EditText etDialogGoodsspecCount;
    @BindView(R.id.ll_dialog_goodsspec_count)
    LinearLayout llDialogGoodsspecCount;
    @BindView(R.id.iv_dialog_goodsspec_weight_Del)
    ImageView ivDialogGoodsspecWeightDel;
    @BindView(R.id.tv_dialog_goodsspec_weightunit)
    TextView tvDialogGoodsspecWeightunit;
    @BindView(R.id.et_dialog_goodsspec_weight)
    EditText etDialogGoodsspecWeight;
    @BindView(R.id.ll_dialog_goodsspec_weight)
    LinearLayout llDialogGoodsspecWeight;
    @BindView(R.id.tv_dialog_goodsspec_ywname1)
    TextView tvDialogGoodsspecYwname1;
    @BindView(R.id.ll_dialog_goodsspec_yawu)
    LinearLayout llDialogGoodsspecYawu;
    @BindView(R.id.tv_dialog_goodsspec_qypi)
    TextView tvDialogGoodsspecQypi;
    @BindView(R.id.tv_dialog_goodsspec_title)
    TextView tvDialogGoodsspecTitle;
    @BindView(R.id.tv_dialog_goodsspec_lanya)
    TextView tvDialogGoodsspecLanya;
    @BindView(R.id.tv_dialog_goodsspec_confirm)
    TextView tvDialogGoodsspecConfirm;
    //去皮数据
    private List<QuPiBean.DataBean> piList = new ArrayList<>();
    /**
     * Kept as a field rather than a local because the `getPi` response callback must call
     * `notifyDataChanged` on it after refilling `piList`.
     */
    private TagAdapter pitagAdapter;

    /**
     * `type`, `bztype` and `ywInfoBean` must be non-null, since each is dereferenced without a
     * check. On confirm the listener receives, in order, `materialspecs`, the count text, the unit
     * price text and the weight text.
     */
    public DialogGoodsSpec(final Context mContext, final String goodId, final List<PriceTagsBean> priceTags, String type, final String bztype, final String unitName, final String qtyName, final String materialspecs, final String price, final String count, final String weight, YwInfoBean ywInfoBean, final OnStringClickListener4 onStringClickListener4) {
        super(mContext);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.dialog_goods_spec, null);
        // Binding must come before the branches below, which all write to bound views.
        ButterKnife.bind(this, view);

        // Only "SY" and "PCGL" change the labels; any other `type` keeps the layout's default
        // texts.
        if (type.equals("SY")) {
            tvDialogGoodsspecPricename.setText("单价");
        } else if (type.equals("PCGL")) {
            tvDialogGoodsspecPricename.setText("入库单价");
            tvDialogGoodsspecTitle.setText("入库");
        }
        // The filter is installed before the preset price is written, because `TextView.setText`
        // runs the text through the installed filters, so the initial price is filtered too.
        etDialogGoodsspecUnitprice.setFilters(new InputFilter[]{new CashierInputFilter()});
        etDialogGoodsspecUnitprice.setText(price);

        etDialogGoodsspecCount.setText(count);
        etDialogGoodsspecWeight.setText(weight);

        // `bztype` decides which rows appear. "0" shows the weight row. "1" shows the count and
        // weight rows. "2" shows the count row and a read-only spec row. With "0" and "1" the
        // price unit uses `qtyName`, and with "2" it uses `unitName`. The deduction row is made
        // visible only for "0" and "1" under type "SY". Any other value leaves every row as the
        // layout declares it.
        switch (bztype) {
            case "0":
                tvDialogGoodsspecPriceunit.setText("元/" + qtyName);
                if (type.equals("SY")) {
                    tvDialogGoodsspecTitle.setText("散装");
                }

                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                tvDialogGoodsspecWeightunit.setText("重量/" + qtyName);
                if (type.equals("SY")) {
                    llDialogGoodsspecYawu.setVisibility(View.VISIBLE);
                }
                break;
            case "1":
                tvDialogGoodsspecPriceunit.setText("元/" + qtyName);
                if (type.equals("SY")) {
                    tvDialogGoodsspecTitle.setText("非定装");
                }
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unitName);
                tvDialogGoodsspecWeightunit.setText("重量/" + qtyName);
                if (type.equals("SY")) {
                    llDialogGoodsspecYawu.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                tvDialogGoodsspecPriceunit.setText("元/" + unitName);
                if (type.equals("SY")) {
                    tvDialogGoodsspecTitle.setText("定装");
                }

                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecSpec.setVisibility(View.VISIBLE);

                tvDialogGoodsspecCountunit.setText(unitName);
                // Builds the spec text from three parameters, for example `materialspecs` "25",
                // `qtyName` "kg" and `unitName` "box" give "25kg/box".
                etDialogGoodsspecSpec.setText(materialspecs + qtyName + "/" + unitName);

                // For this `bztype` the deduction item is shown as a plain label, its name
                // followed by its price after a ¥ sign, and only when it has an id and the type is
                // "SY".
                if (!TextUtils.isEmpty(ywInfoBean.getBusMaterialMortgageId())) {
                    if (type.equals("SY")) {
                        tvDialogGoodsspecYwname1.setVisibility(View.VISIBLE);
                        tvDialogGoodsspecYwname1.setText(ywInfoBean.getBusMaterialMortgageName() + "(" + "\u00A5" + ywInfoBean.getBusMaterialMortgagePrice() + ")");
                    }
                }

                break;
            default:
                break;
        }

        // Each tag shows `UtilBox.ddf(2, tag)` followed by 元. Because the adapter wraps the
        // caller's `priceTags` list itself, rebuilding that list and then notifying the adapter
        // redraws the tags.
        final TagAdapter tagAdapter = new TagAdapter<PriceTagsBean>(priceTags) {
            @Override
            public View getView(FlowLayout parent, int position, PriceTagsBean o) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);
                view.setText(UtilBox.ddf(2, o.getTag()) + "元");
                return view;
            }
        };
        tagDialogGoodsspec.setAdapter(tagAdapter);

        // The raw tag string, not the formatted label, goes into the price field. The cursor is
        // moved to the end so further typing appends. Returning true marks the tap as handled.
        tagDialogGoodsspec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                etDialogGoodsspecUnitprice.setText(priceTags.get(position).getTag());
                etDialogGoodsspecUnitprice.setSelection(etDialogGoodsspecUnitprice.getText().toString().length());
                return true;
            }
        });

        // Gathers the current tags into four slots by their index "1" to "4" to prefill the
        // editor. A slot with no matching tag stays empty, and if two tags share an index the
        // later one in the list wins.
        tvDialogGoodsspecEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String first = "";
                String second = "";
                String third = "";
                String fourth = "";
                for (int i = 0; i < priceTags.size(); i++) {
                    if (priceTags.get(i).getIndex().equals("1")) {
                        first = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("2")) {
                        second = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("3")) {
                        third = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("4")) {
                        fourth = priceTags.get(i).getTag();
                    }

                }

                new DialogEditPriceTags(mContext, goodId, first, second, third, fourth, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        // The caller's list is cleared and refilled in place. Empty or zero
                        // results are dropped without renumbering, so results "12", "", "0" and
                        // "15.5" leave two tags, ("1","12") and ("4","15.5").
                        priceTags.clear();

                        if (!TextUtils.isEmpty(result1) && Double.parseDouble(result1) != 0) {
                            priceTags.add(new PriceTagsBean("1", result1));
                        }
                        if (!TextUtils.isEmpty(result2) && Double.parseDouble(result2) != 0) {
                            priceTags.add(new PriceTagsBean("2", result2));
                        }
                        if (!TextUtils.isEmpty(result3) && Double.parseDouble(result3) != 0) {
                            priceTags.add(new PriceTagsBean("3", result3));
                        }
                        if (!TextUtils.isEmpty(result4) && Double.parseDouble(result4) != 0) {
                            priceTags.add(new PriceTagsBean("4", result4));
                        }
                        // Without this notify the flow layout would keep drawing the old tags.
                        tagAdapter.notifyDataChanged();
                    }
                });
            }
        });

        // The clear icon only empties the price field; the focus listener below decides when the
        // icon can be seen.
        ivDialogGoodsspecPriceunitDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogGoodsspecUnitprice.setText("");
            }
        });

        // The same pattern repeats for price, count and weight: each clear icon is visible only
        // while its own field has focus.
        etDialogGoodsspecUnitprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
                } else {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.GONE);
                }
            }
        });

        etDialogGoodsspecCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDialogGoodsspecCountDel.setVisibility(View.VISIBLE);
                } else {
                    ivDialogGoodsspecCountDel.setVisibility(View.GONE);
                }
            }
        });

        etDialogGoodsspecWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDialogGoodsspecWeightDel.setVisibility(View.VISIBLE);
                } else {
                    ivDialogGoodsspecWeightDel.setVisibility(View.GONE);
                }
            }
        });

        ivDialogGoodsspecCountDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogGoodsspecCount.setText("");
            }
        });

        ivDialogGoodsspecWeightDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogGoodsspecWeight.setText("");
            }
        });

        // When `MyApplication.macAddress` is set, a scale dialog opens and its reading replaces
        // the weight text. Otherwise a "linkBluetooth" `CommonEvent` is posted, and whichever
        // subscriber handles it is left to set up the connection.
        tvDialogGoodsspecLanya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    DialogBluetoothWeight.Builder builder = new DialogBluetoothWeight.Builder(mContext, new OnStringClickListener() {
                        @Override
                        public void onStringClick(String result) {
                            UtilBox.Log("称重数:" + result);
                            etDialogGoodsspecWeight.setText(result);
                        }
                    });
                    builder.create().show();
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                }
            }
        });

        tvDialogGoodsspecQypi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `DialogQupi` needs a weight to work from, so an empty weight field stops here
                // with a toast.
                if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入重量");
                    return;
                }

                // Passes the current count, weight and `bztype`. The string it returns replaces
                // the weight, and the cursor is moved to its end.
                new DialogQupi(mContext, etDialogGoodsspecCount.getText().toString(), etDialogGoodsspecWeight.getText().toString(), bztype, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String result) {
                        UtilBox.Log("称重数:" + result);
                        etDialogGoodsspecWeight.setText(result);
                        etDialogGoodsspecWeight.setSelection(etDialogGoodsspecWeight.getText().toString().length());
                    }
                });
            }
        });

        // Fills the deduction label used by the "0" and "1" layouts and prefills its weight when
        // one is stored. Without a deduction id the label is hidden.
        if (!TextUtils.isEmpty(ywInfoBean.getBusMaterialMortgageId())) {
            tvDialogGoodsspecYwname.setText(ywInfoBean.getBusMaterialMortgageName() + "(" + "\u00A5" + ywInfoBean.getBusMaterialMortgagePrice() + ")");
            if (!TextUtils.isEmpty(ywInfoBean.getBusMaterialMortgageWeight())) {
                etDialogGoodsspecYwnum.setText(ywInfoBean.getBusMaterialMortgageWeight());
            }
        } else {
            tvDialogGoodsspecYwname.setVisibility(View.GONE);
        }


        // Starts with the empty `piList`, so no chips show until `getPi` succeeds. This only
        // happens when type is "SY".
        pitagAdapter = new TagAdapter<QuPiBean.DataBean>(piList) {
            @Override
            public View getView(FlowLayout parent, int position, QuPiBean.DataBean o) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);
                view.setText(UtilBox.ddf(2, o.getJin()));
                return view;
            }
        };

        pitagDialogGoodsspec.setAdapter(pitagAdapter);

        pitagDialogGoodsspec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Copies the formatted value, not the raw one, into the deduction-weight field.
                etDialogGoodsspecYwnum.setText(UtilBox.ddf(2, piList.get(position).getJin()));
                etDialogGoodsspecYwnum.setSelection(etDialogGoodsspecYwnum.getText().toString().length());
                return true;
            }
        });

        // Subtracts the deduction weight from the entered weight. Text that is not a number counts
        // as 0 through `parseAmount`. For a `bztype` other than "0" or "1" nothing happens.
        tvDialogGoodsspecKsqp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("0", bztype)) {
                    if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入重量");
                        return;
                    }

                    if (TextUtils.isEmpty(etDialogGoodsspecYwnum.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入押物重量");
                        return;
                    }

                    // For "0" the deduction is taken once. Weight 50 and deduction 1.5 pass this
                    // check, and the next lines write `UtilBox.ddf(2, 48.5)` into the weight
                    // field.
                    if (parseAmount(etDialogGoodsspecWeight.getText().toString()) < parseAmount(etDialogGoodsspecYwnum.getText().toString())) {
                        ToastUtils.showToast(mContext, "重量不可小于押物重量");
                        return;
                    }

                    Float f = parseAmount(etDialogGoodsspecWeight.getText().toString()) - parseAmount(etDialogGoodsspecYwnum.getText().toString());
                    etDialogGoodsspecWeight.setText(UtilBox.ddf(2, f.floatValue()));
                } else if (TextUtils.equals("1", bztype)) {
                    if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入数量");
                        return;
                    }

                    if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入重量");
                        return;
                    }

                    if (TextUtils.isEmpty(etDialogGoodsspecYwnum.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入押物重量");
                        return;
                    }

                    // For "1" the deduction applies once per item. Count 10, deduction 0.5 and
                    // weight 60 give ya = 5 and a new weight of 55, while a weight of 4 would be
                    // refused.
                    Float zong = parseAmount(etDialogGoodsspecWeight.getText().toString());
                    Float ya = parseAmount(etDialogGoodsspecCount.getText().toString()) * parseAmount(etDialogGoodsspecYwnum.getText().toString());

                    if (zong < ya) {
                        ToastUtils.showToast(mContext, "重量不可小于押物总重量");
                        return;
                    }

                    etDialogGoodsspecWeight.setText(UtilBox.ddf(2, zong.floatValue() - ya.floatValue()));
                }
            }
        });

        tvDialogGoodsspecConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it closes even when a check below stops the
                // confirm.
                UtilBox.hintKeyboard(mContext, view);
                if (TextUtils.isEmpty(etDialogGoodsspecUnitprice.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入单价");
                    return;
                }
                // A price that does not parse, such as a lone ".", also reads as 0 and is refused
                // here.
                if (parseAmount(etDialogGoodsspecUnitprice.getText().toString()) == 0) {
                    ToastUtils.showToast(mContext, "单价不可为0");
                    return;
                }
                // After the price check, each `bztype` requires its own fields. A value outside
                // "0", "1" and "2" skips straight to the callback with whatever the fields hold.
                if (bztype.equals("0")) {
                    if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入重量");
                        return;
                    }

                    if (parseAmount(etDialogGoodsspecWeight.getText().toString()) == 0) {
                        ToastUtils.showToast(mContext, "重量不可为0");
                        return;
                    }
                    // For "0" the count field is overwritten with the weight, so the callback's
                    // count argument carries the weight.
                    etDialogGoodsspecCount.setText(etDialogGoodsspecWeight.getText().toString());

                } else if (bztype.equals("1")) {
                    if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入数量");
                        return;
                    }

                    if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入重量");
                        return;
                    }

                    if (parseAmount(etDialogGoodsspecCount.getText().toString()) == 0) {
                        ToastUtils.showToast(mContext, "数量不可为0");
                        return;
                    }

                    if (parseAmount(etDialogGoodsspecWeight.getText().toString()) == 0) {
                        ToastUtils.showToast(mContext, "重量不可为0");
                        return;
                    }
                } else if (bztype.equals("2")) {
                    if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入数量");
                        return;
                    }

                    if (parseAmount(etDialogGoodsspecCount.getText().toString()) == 0) {
                        ToastUtils.showToast(mContext, "数量不可为0");
                        return;
                    }

                    // For "2" the weight is recomputed as count × `materialspecs` and turned into
                    // text by string concatenation, so count 3 with spec 25 gives "75.0".
                    etDialogGoodsspecWeight.setText(Double.parseDouble(etDialogGoodsspecCount.getText().toString()) * Double.parseDouble(materialspecs) + "");
                }
                // The argument order is spec, count, unit price, weight. The popup is dismissed
                // only after the listener returns.
                onStringClickListener4.onStringClick(materialspecs, etDialogGoodsspecCount.getText().toString(), etDialogGoodsspecUnitprice.getText().toString(), etDialogGoodsspecWeight.getText().toString());
                DialogGoodsSpec.this.dismiss();
            }
        });


        // The request is sent before the window is shown, and its response may arrive at any time
        // after, so the chips can appear after the user has started typing.
        if (type.equals("SY")) {
            getPi(mContext);
        }

        this.setContentView(view);
        // `SOFT_INPUT_ADJUST_RESIZE` makes the window shrink to make room for the keyboard rather
        // than being covered by it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);

        // Showing happens inside the constructor, so the content view and window settings above
        // must all be applied before this call.
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);

        // 触摸弹出框内容以外的区域时隐藏键盘并关闭弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            // Only touches that no child view consumes reach the root view, and each of them
            // closes the popup after hiding the keyboard.
            public boolean onTouch(View v, MotionEvent event) {

                UtilBox.hintKeyboard(mContext, view);

                DialogGoodsSpec.this.dismiss();

                return true;
            }
        });

    }

    /**
     * Text that is not a number, such as a lone decimal point, counts as 0, so the checks on the
     * fields answer with their toasts.
     */
    private static float parseAmount(String text) {
        // `Float.parseFloat` ignores leading and trailing whitespace, so " 3 " reads as 3 rather
        // than 0.
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Requests the deduction presets with an empty parameter map. On a reply whose code is 0, the
     * contents of `piList` are replaced and the chips redrawn. Any other code shows the reply's
     * message as a toast. A network error is only logged, which leaves the chips as they were.
     */
    private void getPi(final Context mContext) {
        Map<String, String> params = new HashMap<>();
        UtilBox.Log("Logs去皮列表入参==" + params);
        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-peel/list")
                .params(params)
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

                        // The reply is parsed as a whole into `QuPiBean`, and its code decides
                        // between filling the list and showing the message.
                        QuPiBean bean = new Gson().fromJson(response, QuPiBean.class);
                        if (bean.getCode() == 0) {
                            // Clearing before adding keeps repeated responses from piling up
                            // duplicate chips.
                            piList.clear();
                            piList.addAll(bean.getData());
                            pitagAdapter.notifyDataChanged();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

}
