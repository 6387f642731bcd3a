/*
 * Shows a full-screen popup for editing one mall-order line's unit price, piece count and weight,
 * and hands the three entered strings back through OnStringClickListener5 before closing. The
 * constructor stores its arguments, inflates and binds the layout, lets setGoodsData pick the rows
 * and prefill values for the packing type, wires every input through initListener, and then shows
 * itself at once, so callers never call show. packagedType "0", "1" or "2" decides which rows are
 * visible, which field's keyboard action submits, and which fields panDuanYiYou requires. Weight
 * can be typed, read from a Bluetooth scale dialog or corrected in a tare dialog. setJiaQian turns
 * priceTags into tappable price chips that fill the price and can be rewritten through
 * DialogEditPriceTags.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.PriceTagsBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.utils.glide.GlideUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:商城下单时要显示的多条规格信息的dialog
 */

public class DialogGoodsSpecMallOrder extends PopupWindow {

    /**
     * Used for toasts, layout inflation and the child dialogs opened from the listeners.
     */
    private Context mContext;
    @BindView(R.id.iv_dialog_goodsspec_priceunit_Del)
    ImageView ivDialogGoodsspecPriceunitDel;
    @BindView(R.id.tag_dialog_goodsspec)
    TagFlowLayout tagDialogGoodsspec;
    @BindView(R.id.tv_dialog_goodsspec_edit)
    TextView tvDialogGoodsspecEdit;
    @BindView(R.id.et_dialog_goodsspec_unitprice)
    EditText etDialogGoodsspecUnitprice;
    @BindView(R.id.tv_dialog_goodsspec_priceunit)
    TextView tvDialogGoodsspecPriceunit;
    @BindView(R.id.et_dialog_goodsspec_spec)
    EditText etDialogGoodsspecSpec;
    @BindView(R.id.ll_dialog_goodsspec_spec)
    LinearLayout llDialogGoodsspecSpec;
    @BindView(R.id.tv_dialog_goodsspec_pricename)
    TextView tvDialogGoodsspecPricename;
    @BindView(R.id.iv_dialog_goodsspec_count_Del)
    ImageView ivDialogGoodsspecCountDel;
    @BindView(R.id.et_dialog_goodsspec_count)
    EditText etDialogGoodsspecCount;
    @BindView(R.id.tv_dialog_goodsspec_countunit)
    TextView tvDialogGoodsspecCountunit;
    @BindView(R.id.ll_dialog_goodsspec_count)
    LinearLayout llDialogGoodsspecCount;
    @BindView(R.id.iv_dialog_goodsspec_weight_Del)
    ImageView ivDialogGoodsspecWeightDel;
    @BindView(R.id.et_dialog_goodsspec_weight)
    EditText etDialogGoodsspecWeight;
    @BindView(R.id.tv_dialog_goodsspec_weightunit)
    TextView tvDialogGoodsspecWeightunit;
    @BindView(R.id.ll_dialog_goodsspec_weight)
    LinearLayout llDialogGoodsspecWeight;
    @BindView(R.id.tv_dialog_goodsspec_lanya)
    TextView tvDialogGoodsspecLanya;
    @BindView(R.id.tv_dialog_goodsspec_qypi)
    TextView tvDialogGoodsspecQypi;
    @BindView(R.id.tv_dialog_goodsspec_confirm)
    TextView tvDialogGoodsspecConfirm;
    @BindView(R.id.tv_dialog_goodsspec_title)
    TextView tvDialogGoodsspecTitle;
    @BindView(R.id.iv_item_newsy_goods_img)
    ImageView iv_item_newsy_goods_img;
    @BindView(R.id.item_newsy_goods_name)
    TextView item_newsy_goods_name;
    @BindView(R.id.tv_dialog_goodsspec_batch)
    TextView tv_dialog_goodsspec_batch;//批次号
    /**
     * Receives price, count and weight text once panDuanYiYou has accepted the input.
     */
    private OnStringClickListener5 OnStringClickListener;

    /**
     * Packing code: "0", "1" or "2". It must not be null, because the switch in setGoodsData
     * throws a NullPointerException on a null String.
     */
    private String packagedType;
    private String unit;
    private String baseUnitName;
    private String materialspecs;
    /**
     * The placed values are fallbacks: setGoodsData shows realPrice and realQty when they are
     * non-empty, and placePrice and placeAmount otherwise.
     */
    private String placePrice;
    private String realPrice;
    private String realQty;
    private String placeAmount;
    private String realAmount;
    /**
     * The list object the caller passed in. The tag-edit callback clears and refills it in place,
     * so the caller's list changes too.
     */
    private List<PriceTagsBean> priceTags;
    TagAdapter tagAdapter;

    private String productName, image, productId, id;

    /**
     * Root of the inflated layout. It serves as the touch-to-dismiss target and as the view whose
     * keyboard is hidden on confirm.
     */
    private View view;

    /**
     * Building the object has side effects: it shows the popup immediately. The listener must be
     * non-null, because panDuanYiYou calls it without a check.
     */
    public DialogGoodsSpecMallOrder(final Context context, List<PriceTagsBean> priceTags, String packagedType, String unit, String baseUnitName, String materialspecs, String placePrice, String realPrice, String realQty, String placeAmount, String realAmount, String image, String productName, String id, String productId, final OnStringClickListener5 OnStringClickListener) {
        super(context);
        mContext = context;
        this.priceTags = priceTags;
        this.packagedType = packagedType;
        this.unit = unit;
        this.baseUnitName = baseUnitName;
        this.materialspecs = materialspecs;
        this.placePrice = placePrice;
        this.realPrice = realPrice;
        this.realQty = realQty;
        this.placeAmount = placeAmount;
        this.realAmount = realAmount;
        this.image = image;
        this.productName = productName;
        this.id = id;
        this.productId = productId;
        this.OnStringClickListener = OnStringClickListener;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.dialog_goods_spec_mall_order, null);
        // Binding must come before setGoodsData and initListener. Until it runs, every @BindView
        // field is null.
        ButterKnife.bind(this, view);
        //数据控制显示
        setGoodsData();
        initListener();

        this.setContentView(view);
        //input输入控件弹出时动态改变PopuWindow布局
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Sets a translucent dark backdrop over the full-screen popup.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);

        // Handles touches that no child view consumes, such as taps on the dimmed area. It hides
        // the keyboard and closes the popup without calling the callback, and returning true
        // consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Fills the header, then configures the rows for the packing type. Types outside "0", "1" and
     * "2" leave the rows as the layout defines them.
     */
    private void setGoodsData() {
        String url = "https://img.example" + image;
        GlideUtil.ShowImage(url, iv_item_newsy_goods_img);
        item_newsy_goods_name.setText(productName);

        tvDialogGoodsspecEdit.setVisibility(View.GONE);

        //单价
        etDialogGoodsspecUnitprice.setText(TextUtils.isEmpty(realPrice) ? placePrice : realPrice);
        // The TextWatcher that keeps this icon in sync is added later in initListener, so the
        // icon's state for the prefilled text has to be set here.
        if (!TextUtils.isEmpty(etDialogGoodsspecUnitprice.getText().toString().trim())) {
            ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
        }
        //包装类型0散装，1非定装，2定装
        switch (packagedType) {
            // Bulk goods: the price is per base unit, and only weight is entered.
            case "0":
                tvDialogGoodsspecTitle.setText("散装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.GONE);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);

                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                etDialogGoodsspecWeight.setText(realAmount);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);

                llDialogGoodsspecSpec.setVisibility(View.GONE);
                break;
            // Non-fixed packs: the count is in unit, and the weight is still entered separately
            // because the price is per base unit.
            case "1":
                tvDialogGoodsspecTitle.setText("非定装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                etDialogGoodsspecCount.setText(TextUtils.isEmpty(realQty) ? placeAmount : realQty);
                tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);

                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                etDialogGoodsspecWeight.setText(realAmount);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);

                llDialogGoodsspecSpec.setVisibility(View.GONE);
                break;
            // Fixed packs: the price is per package unit, and no weight is asked for. The spec
            // line joins the values, so materialspecs "5", baseUnitName "kg" and unit "box" read
            // "5kg/box".
            case "2":
                tvDialogGoodsspecTitle.setText("定装");
                tvDialogGoodsspecPriceunit.setText("元/" + unit);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                etDialogGoodsspecCount.setText(TextUtils.isEmpty(realQty) ? placeAmount : realQty);
                tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);

                llDialogGoodsspecWeight.setVisibility(View.GONE);

                llDialogGoodsspecSpec.setVisibility(View.VISIBLE);
                etDialogGoodsspecSpec.setText(materialspecs + baseUnitName + "/" + unit);
                break;
        }
    }

    /**
     * Attaches every interactive behaviour. It runs once from the constructor, after the initial
     * values are set.
     */
    private void initListener() {
        ivDialogGoodsspecPriceunitDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogGoodsspecUnitprice.setText("");
            }
        });
        etDialogGoodsspecUnitprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price delete icon follows the field's content. The count and weight icons
                // below follow focus instead.
                if (TextUtils.isEmpty(s)) {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.GONE);
                } else {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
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
        //点击蓝牙称重
        tvDialogGoodsspecLanya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored scale address means a scale can be read. The weight dialog's
                // result then overwrites the weight field.
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    DialogBluetoothWeight.Builder builder = new DialogBluetoothWeight.Builder(mContext, new OnStringClickListener() {
                        @Override
                        public void onStringClick(String content) {
                            UtilBox.Log("称重数:" + content);
                            etDialogGoodsspecWeight.setText(content);
                        }
                    });
                    builder.create().show();
                } else {
                    // Without an address, the request to connect a scale is posted on EventBus for
                    // whichever subscriber handles "linkBluetooth". No weight is changed here.
                    EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                }
            }
        });

        //点击去皮
        tvDialogGoodsspecQypi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taring needs a weight to subtract from. DialogQupi receives the current count,
                // weight and packing type, and its result replaces the weight with the cursor
                // moved to the end.
                if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入重量");
                } else {
                    new DialogQupi(mContext,
                            etDialogGoodsspecCount.getText().toString(),
                            etDialogGoodsspecWeight.getText().toString(),
                            packagedType,
                            new OnStringClickListener() {
                                @Override
                                public void onStringClick(String content) {
                                    UtilBox.Log("称重数:" + content);
                                    etDialogGoodsspecWeight.setText(content);
                                    etDialogGoodsspecWeight.setSelection(etDialogGoodsspecWeight.getText().toString().length());
                                }
                            });
                }
            }
        });

        //完成
        tvDialogGoodsspecConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before validating. When validation passes, the popup
                // dismisses at once.
                UtilBox.hintKeyboard(mContext, view);
                panDuanYiYou();
            }
        });

        // The last visible field gets the Send action and the other field gets Next. Types "0" and
        // "1" end on weight, and type "2" ends on count.
        if ("0".equals(packagedType) || "1".equals(packagedType)) {
            etDialogGoodsspecWeight.setImeOptions(EditorInfo.IME_ACTION_SEND);
            etDialogGoodsspecCount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            etDialogGoodsspecCount.setImeOptions(EditorInfo.IME_ACTION_SEND);
            etDialogGoodsspecWeight.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        etDialogGoodsspecCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Send submits. Returning false for other actions leaves Next to move focus
                // as usual.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //按下完成后执行
                    panDuanYiYou();
                    return true;
                }
                return false;
            }
        });
        etDialogGoodsspecWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //按下完成后执行
                    panDuanYiYou();
                    return true;
                }
                return false;
            }
        });
    }

    //判断输入框是否为空
    private void panDuanYiYou() {
        // Required fields by type: "0" needs weight, "1" needs count and then weight, and "2"
        // needs count. Any other type skips validation, and the price is never checked.
        if (packagedType.equals("0")) {
            if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入重量");
                return;
            }
        } else if (packagedType.equals("1")) {
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入数量");
                return;
            } else if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入重量");
                return;
            }
        } else if (packagedType.equals("2")) {
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入数量");
                return;
            }
        }
        // All three fields are reported, including hidden ones. For type "0" the count field is
        // hidden and passes whatever text it holds, empty unless set elsewhere.
        OnStringClickListener.onStringClick(etDialogGoodsspecUnitprice.getText().toString(),
                etDialogGoodsspecCount.getText().toString(),
                etDialogGoodsspecWeight.getText().toString());
        dismiss();
    }

    /**
     * Shows the edit button and renders priceTags as chips labelled through UtilBox.ddf with 2
     * plus "元".
     */
    private void setJiaQian() {
        tvDialogGoodsspecEdit.setVisibility(View.VISIBLE);

        tagAdapter = new TagAdapter<PriceTagsBean>(priceTags) {
            @Override
            public View getView(FlowLayout parent, int position, PriceTagsBean o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);
                tv.setText(UtilBox.ddf(2, o.getTag()) + "元");
                return tv;
            }
        };
        tagDialogGoodsspec.setAdapter(tagAdapter);
        tagDialogGoodsspec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped chip fills the price with the raw tag text rather than the formatted
                // label, and the cursor moves to the end.
                etDialogGoodsspecUnitprice.setText(priceTags.get(position).getTag());
                etDialogGoodsspecUnitprice.setSelection(etDialogGoodsspecUnitprice.getText().toString().length());
                return true;
            }
        });
        tvDialogGoodsspecEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1 到4个标签小集合
                String tag1 = "", tag2 = "", tag3 = "", tag4 = "";
                // Maps the tags to slots by index "1" to "4". A slot with no tag stays "", and a
                // later duplicate index overwrites an earlier one.
                for (int i = 0; i < priceTags.size(); i++) {
                    if (priceTags.get(i).getIndex().equals("1")) {
                        tag1 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("2")) {
                        tag2 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("3")) {
                        tag3 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("4")) {
                        tag4 = priceTags.get(i).getTag();
                    }
                }

                new DialogEditPriceTags(mContext, productId, tag1, tag2, tag3, tag4, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String v1, String v2, String v3, String v4) {
                        // Rebuilds the list from the four edited values. Empty or zero values are
                        // dropped, so a value of "0" removes that slot. Non-numeric text makes
                        // Double.parseDouble throw a NumberFormatException. notifyDataChanged then
                        // redraws the chips.
                        priceTags.clear();
                        if (!TextUtils.isEmpty(v1) && Double.parseDouble(v1) != 0) {
                            priceTags.add(new PriceTagsBean("1", v1));
                        }
                        if (!TextUtils.isEmpty(v2) && Double.parseDouble(v2) != 0) {
                            priceTags.add(new PriceTagsBean("2", v2));
                        }
                        if (!TextUtils.isEmpty(v3) && Double.parseDouble(v3) != 0) {
                            priceTags.add(new PriceTagsBean("3", v3));
                        }
                        if (!TextUtils.isEmpty(v4) && Double.parseDouble(v4) != 0) {
                            priceTags.add(new PriceTagsBean("4", v4));
                        }
                        tagAdapter.notifyDataChanged();
                    }
                });
            }
        });
    }

    /**
     * 确定回调接口
     */
    public static interface OnStringClickListener5 {
        public void onStringClick(String price, String count, String weight);
    }
}
