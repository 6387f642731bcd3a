/*
 * Settles a customer's outstanding debt: onCreate reads the debt amount and order ids from the
 * arguments, and onCreateView binds the views, registers for EventBus events and builds the
 * screen. One custom number keypad is shared by three amount fields (discount, partial payment,
 * cash received) and is retargeted to whichever field gains focus. Three text watchers and the
 * partial-payment toggle keep the payable amount (yingfu = debt minus discount) and the change up
 * to date, reading the shared fields isPart and yingfu. The confirm button sends the chosen
 * amount, discount, pay type and receipt type in a batch-collection request, and EventBus events
 * handle closing the page and the scale and printer header labels.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.baymax.android.keyboard.ABCKeyboard;
import cn.baymax.android.keyboard.BaseKeyboard;
import cn.baymax.android.keyboard.KeyboardManager;
import cn.baymax.android.keyboard.KeyboardWithSearchView;
import cn.baymax.android.keyboard.NumberKeyboard;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.EmptyBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户欠款
 */

public class PayKhFragment extends Fragment {


    @BindView(R.id.tv_pay_offline)
    TextView tvPayOffline;
    @BindView(R.id.tv_pay_alipay)
    TextView tvPayAlipay;
    @BindView(R.id.tv_pay_weChat)
    TextView tvPayWeChat;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.et_pay_ghs_discountPrice)
    EditText etPayGhsDiscountPrice;
    @BindView(R.id.tv_pay_ghs_qiankuanPrice)
    TextView tvPayGhsQiankuanPrice;
    /**
     * Shows the payable amount; initData sets it to the debt, and after that the discount watcher
     * keeps it and tvPayGhsNowPayPrice equal to yingfu.
     */
    @BindView(R.id.tv_pay_ghs_payPrice)
    TextView tvPayGhsPayGhsPrice;
    @BindView(R.id.tv_pay_ghs_nowPayPrice)
    TextView tvPayGhsNowPayPrice;
    /**
     * Partial-payment amount; its row llPayGhsNowPayPrice is shown only while isPart is true, and
     * its value may never exceed yingfu.
     */
    @BindView(R.id.et_pay_ghs_nowPayPrice)
    EditText etPayGhsNowPayPrice;
    @BindView(R.id.tv_pay_ghs_part)
    TextView tvPayGhsPart;
    @BindView(R.id.et_pay_ghs_actualPrice)
    EditText etPayGhsActualPrice;
    @BindView(R.id.tv_pay_ghs_returnPrice)
    TextView tvPayGhsReturnPrice;
    @BindView(R.id.tv_pay_ghs_confirm)
    TextView tvPayGhsConfirm;
    @BindView(R.id.tv_pay_ghs_offlineMoney)
    TextView tvPayGhsOfflineMoney;
    @BindView(R.id.tv_pay_ghs_offlineWeChat)
    TextView tvPayGhsOfflineWeChat;
    @BindView(R.id.tv_pay_ghs_offlineAlipay)
    TextView tvPayGhsOfflineAlipay;
    @BindView(R.id.llayout_pay_ghs_type)
    LinearLayout llayoutPayGhsType;
    @BindView(R.id.ll_pay_ghs_nowPayPrice)
    LinearLayout llPayGhsNowPayPrice;
    /**
     * Container that receives the inflated keypad view in initData.
     */
    @BindView(R.id.ll_pay_ghs_jisuan)
    LinearLayout linearLayout;

    /**
     * Set in onAttach; used for toasts, colours, keypad creation and as the HTTP request tag.
     */
    Context mContext;
    private String khId = "";//客户id
    private String orderIds = "";//订单id
    /**
     * The default "2" matches the offline Alipay option that initView shows as selected.
     */
    private String payType = "2";//支付方式：1=微信,2=支付宝,3=现金
    /**
     * Only the offline button assigns this, and it always assigns "3".
     */
    private String receiptType = "3";//3=线下
    /**
     * The default of 30 remains only when no arguments bundle is supplied; onCreate otherwise
     * replaces it.
     */
    private Double qianPrice = 30D;//欠款金额
    private boolean isPart = false;//是否部分付款
    /**
     * Payable amount after discount. The discount watcher writes it, and the other watchers, the
     * partial toggle and the confirm button read it.
     */
    private BigDecimal yingfu = new BigDecimal("30");
    //数字键盘,ABC键盘，编辑键输入管理器
    private KeyboardManager keyboardManagerNumber, keyboardManagerAbc;
    private NumberKeyboard numberKeyboard;
    private ABCKeyboard abcKeyboard;
    /**
     * Inflated in initData; its own EditText is set as the keypad's next-focus view.
     */
    protected KeyboardWithSearchView mKeyboardWithSearchView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a bundle exists, "qianPrice" must be present and numeric: Double.parseDouble throws
        // NullPointerException for a missing key and NumberFormatException for non-numeric text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            khId = bundle.getString("khId");
            orderIds = bundle.getString("orderIds");
            qianPrice = Double.parseDouble(bundle.getString("qianPrice"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so refreshEventBus stops receiving events
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_ghs, container, false);
        // Must run before initData and initView, because both read the bound views.
        ButterKnife.bind(this, view);
        // Registers this fragment so refreshEventBus receives CommonEvent posts on the main
        // thread.
        EventBus.getDefault().register(this);
        initData();

        initView();
        return view;
    }

    private void initData() {
        tvPayGhsQiankuanPrice.setText("¥" + qianPrice);
        tvPayGhsPayGhsPrice.setText("¥" + qianPrice);
        tvPayGhsNowPayPrice.setText("¥" + qianPrice);
        // Built from String.valueOf so the BigDecimal holds the decimal text; for example 24.5
        // becomes exactly 24.5, not the binary expansion of the double.
        yingfu = new BigDecimal(String.valueOf(qianPrice));
        etPayGhsDiscountPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPayGhsNowPayPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPayGhsActualPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Inflated with no parent; it is attached to linearLayout further down, after the fields
        // are bound.
        mKeyboardWithSearchView =
                (KeyboardWithSearchView) LayoutInflater.from(mContext).inflate(R.layout.layout_keyboard_view, null);
        KeyboardManager.hideSystemSoftKeyboard(mKeyboardWithSearchView.getEditText());
        // Must come before the bindEdittext calls, because each one stores numberKeyboard as a
        // view tag, and the tag would be null otherwise.
        initNumberKeyboard();
        bindEdittext(etPayGhsDiscountPrice);
        bindEdittext(etPayGhsNowPayPrice);
        bindEdittext(etPayGhsActualPrice);
        linearLayout.addView(mKeyboardWithSearchView);
        // The keypad starts out typing into the discount field, before any field has received
        // focus.
        numberKeyboard.setEditText(etPayGhsDiscountPrice);
        numberKeyboard.setNextFocusView(mKeyboardWithSearchView.getEditText());
        mKeyboardWithSearchView.getBaseKeyboardView().setKeyboard(numberKeyboard);
        mKeyboardWithSearchView.getBaseKeyboardView().setEnabled(true);
        mKeyboardWithSearchView.getBaseKeyboardView().setPreviewEnabled(false);
        mKeyboardWithSearchView.getBaseKeyboardView().setOnKeyboardActionListener(numberKeyboard);
    }


    /**
     * Shared by all three amount fields. When a field gains focus, the keypad is pointed at that
     * field and reattached to the keyboard view; losing focus does nothing.
     */
    private final View.OnFocusChangeListener editorFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View v, boolean hasFocus) {

            if (v instanceof EditText) {
                if (hasFocus) {
                    ((View) v).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            numberKeyboard.setEditText((EditText) v);
                            numberKeyboard.setNextFocusView(mKeyboardWithSearchView.getEditText());
                            mKeyboardWithSearchView.getBaseKeyboardView().setKeyboard(numberKeyboard);
                            mKeyboardWithSearchView.getBaseKeyboardView().setEnabled(true);
                            mKeyboardWithSearchView.getBaseKeyboardView().setPreviewEnabled(false);
                            mKeyboardWithSearchView.getBaseKeyboardView()
                                    .setOnKeyboardActionListener(numberKeyboard);
                        }
                    }, 300);
                }
            }
        }
    };

    /**
     * Suppresses the system keyboard for the field, links the shared keypad to it through a view
     * tag, and installs the focus listener that retargets the keypad.
     */
    private void bindEdittext(EditText editText) {
        KeyboardManager.hideSystemSoftKeyboard(editText);
        editText.setTag(R.id.bind_keyboard_2_editor, numberKeyboard);
        editText.setOnFocusChangeListener(editorFocusChangeListener);
    }

    /**
     * Creates the decimal-enabled number keypad and sets its done-key handler and its key styling;
     * initData calls it before any field is bound.
     */
    private void initNumberKeyboard() {
        numberKeyboard = new NumberKeyboard(mContext, NumberKeyboard.DEFAULT_NUMBER_XML_LAYOUT);
        numberKeyboard.setEnableDotInput(true);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {

            @Override
            public void onActionDone(CharSequence inputText) {
                // Rejects empty input and the literal texts "0" and "0.0" with a toast; other zero
                // spellings such as "0.00" pass this check.
                if (TextUtils.isEmpty(inputText) || inputText.toString().equals("0") || inputText.toString().equals("0.0")) {
                    Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Valid input from any field moves focus back to the discount field.
                onNumberkeyActionDone();
            }
        });
        numberKeyboard.setKeyStyle(new BaseKeyboard.KeyStyle() {
            @Override
            public Drawable getKeyBackound(Keyboard.Key key) {
                // A key that defines iconPreview uses it as its background; every other key uses
                // key_number_bg.
                if (key.iconPreview != null) {
                    return key.iconPreview;
                }
                return ContextCompat.getDrawable(mContext, R.drawable.key_number_bg);
            }

            @Override
            public CharSequence getKeyLabel(Keyboard.Key key) {
                return null;
            }

            @Override
            public Float getKeyTextSize(Keyboard.Key key) {
                // The done key, identified by the action_done integer resource, gets 20sp text;
                // every other key gets 24sp.
                if (key.codes[0] == mContext.getResources().getInteger(R.integer.action_done)) {
                    return convertSpToPixels(mContext, 20);
                }
                return convertSpToPixels(mContext, 24);
            }

            @Override
            public Integer getKeyTextColor(Keyboard.Key key) {
                if (key.codes[0] == mContext.getResources().getInteger(R.integer.action_done)) {
                    // Opaque white text on the done key only; other keys return null.
                    return 0xffffffff;
                }
                return null;
            }
        });
    }

    public void onNumberkeyActionDone() {
        etPayGhsDiscountPrice.requestFocus();
    }

    /**
     * Converts sp to pixels using the display metrics; for example, with a font scale factor of 2,
     * 24sp gives 48px.
     */
    public float convertSpToPixels(Context context, float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context
                .getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Updates the header labels from scale and printer connection events, matched by tag; any
     * other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    private void initView() {
        // The printer label is set only when a printer id is stored in MyApplication; otherwise
        // the layout's text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("结账");
        tvPayAlipay.setVisibility(View.VISIBLE);
        tvPayWeChat.setVisibility(View.VISIBLE);
        // Preselects offline Alipay so that the screen matches the default payType "2".
        tvPayGhsOfflineAlipay.setSelected(true);
        tvPayGhsOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        //计算优惠价格
        etPayGhsDiscountPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes yingfu from the discount, then rechecks the partial amount and the change
            // against it.
            @Override
            public void afterTextChanged(Editable s) {
                // An empty discount field counts as a discount of 0.
                Double discountPrice = 0D, nowPrice;
                if (!"".equals(etPayGhsDiscountPrice.getText().toString().trim())) {
                    discountPrice = UtilBox.parseAmount(etPayGhsDiscountPrice.getText().toString().trim());
                }

                // A discount above the debt is cleared. The delete fires this watcher again with
                // empty text, which resets yingfu to the full debt; for example, debt 30 and
                // discount 35 give yingfu 30.
                if (discountPrice > qianPrice) {
                    s.delete(0, s.length());
                    ToastUtils.showToast(mContext, "本次优惠金额不能大于欠款金额");
                    return;
                }
                // Worked example: debt 30 and discount 5.5 give yingfu 24.5, shown as "¥24.5" in
                // both payable labels.
                yingfu = new BigDecimal(String.valueOf(qianPrice)).subtract(new BigDecimal(String.valueOf(discountPrice)));
                tvPayGhsPayGhsPrice.setText("¥" + yingfu.toString());
                tvPayGhsNowPayPrice.setText("¥" + yingfu.toString());
                //如果是部分支付，则实收
                if (isPart) {// 本次支付+实收
                    //先验证本次支付和应付
                    if (!"".equals(etPayGhsNowPayPrice.getText().toString().trim())) {
                        nowPrice = UtilBox.parseAmount(etPayGhsNowPayPrice.getText().toString().trim());
                    } else {
                        nowPrice = 0.0;
                    }
                    // A partial amount above the new payable is cleared; that delete fires the
                    // partial field's own watcher, which resets the change to ¥0.0.
                    if (yingfu.compareTo(new BigDecimal(String.valueOf(nowPrice))) < 0) {
                        etPayGhsNowPayPrice.getEditableText().delete(0, etPayGhsNowPayPrice.getText().length());
                        ToastUtils.showToast(mContext, "本次付款金额不能大于应付金额");
                    }
                    //在验证优惠价格和实收
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())
                            || "".equals(etPayGhsNowPayPrice.getText().toString().trim())) {
                        // Change is shown as zero while either the received amount or the partial
                        // amount is empty.
                        tvPayGhsReturnPrice.setText("¥0.0");
                    } else {
                        Double shiShou = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        // The doubles are compared as BigDecimal only to decide the branch; the
                        // subtraction uses the String forms so that, for example, 50 - 24.5 prints
                        // "¥25.5".
                        if (new BigDecimal(shiShou).compareTo(new BigDecimal(nowPrice)) < 0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        } else {
                            BigDecimal zhaoling = new BigDecimal(String.valueOf(shiShou)).subtract(new BigDecimal(String.valueOf(nowPrice)));
                            tvPayGhsReturnPrice.setText("¥" + zhaoling.toString());
                        }
                    }
                } else {//全部支付 优惠+实收
                    //先验证优惠金额和应收金额
                    Double yingfuPrice = yingfu.doubleValue();
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())) {
                        tvPayGhsReturnPrice.setText("¥0.0");
                    } else {
                        Double shiShou = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if (new BigDecimal(shiShou).compareTo(new BigDecimal(yingfuPrice)) < 0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        } else {
                            BigDecimal zhaoling = new BigDecimal(String.valueOf(shiShou)).subtract(new BigDecimal(String.valueOf(yingfuPrice)));
                            tvPayGhsReturnPrice.setText("¥" + zhaoling.toString());
                        }
                    }
                }
            }
        });
        //计算实收和找零
        etPayGhsActualPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs when the received amount changes. It recomputes only the change, against the
            // partial amount in partial mode or against yingfu otherwise; yingfu is left
            // unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                Double nowPrice, shiShou;
                if (isPart) {// 本次支付+实收
                    if (!"".equals(etPayGhsNowPayPrice.getText().toString().trim())) {
                        nowPrice = UtilBox.parseAmount(etPayGhsNowPayPrice.getText().toString().trim());
                    } else {
                        nowPrice = 0.0;
                    }
                    //在验证优惠价格和实收
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())
                            || "".equals(etPayGhsNowPayPrice.getText().toString().trim())) {
                        tvPayGhsReturnPrice.setText("¥0.0");
                    } else {
                        shiShou = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if (new BigDecimal(shiShou).compareTo(new BigDecimal(nowPrice)) < 0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        } else {
                            BigDecimal zhaoling = new BigDecimal(String.valueOf(shiShou)).subtract(new BigDecimal(String.valueOf(nowPrice)));
                            tvPayGhsReturnPrice.setText("¥" + zhaoling.toString());
                        }
                    }
                } else {//全部支付 优惠+实收
                    //先验证优惠金额和应收金额
                    Double yingfuPrice = yingfu.doubleValue();
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())) {
                        tvPayGhsReturnPrice.setText("¥0.0");
                    } else {
                        shiShou = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if (new BigDecimal(shiShou).compareTo(new BigDecimal(yingfuPrice)) < 0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        } else {
                            BigDecimal zhaoling = new BigDecimal(String.valueOf(shiShou)).subtract(new BigDecimal(String.valueOf(yingfuPrice)));
                            tvPayGhsReturnPrice.setText("¥" + zhaoling.toString());
                        }
                    }
                }
            }
        });
        //部分付款实收和找零
        etPayGhsNowPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs when the partial amount changes. It caps the amount at yingfu, then recomputes
            // the change against it.
            @Override
            public void afterTextChanged(Editable s) {
                Double nowPrice, shiShou;
                //先验证本次支付和应付
                if (!"".equals(etPayGhsNowPayPrice.getText().toString().trim())) {
                    nowPrice = UtilBox.parseAmount(etPayGhsNowPayPrice.getText().toString().trim());
                } else {
                    nowPrice = 0.0;
                }
                if (yingfu.compareTo(new BigDecimal(String.valueOf(nowPrice))) < 0) {
                    // Clearing here fires this watcher again with empty text, so nowPrice becomes
                    // 0 and the change label falls back to ¥0.0.
                    s.delete(0, s.length());
                    ToastUtils.showToast(mContext, "本次付款金额不能大于应付金额");
                }
                //在验证优惠价格和实收
                if ("".equals(etPayGhsActualPrice.getText().toString().trim())
                        || "".equals(etPayGhsNowPayPrice.getText().toString().trim())) {
                    tvPayGhsReturnPrice.setText("¥0.0");
                } else {
                    shiShou = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                    if (new BigDecimal(shiShou).compareTo(new BigDecimal(nowPrice)) < 0) {
                        tvPayGhsReturnPrice.setText("¥0.0");
                    } else {
                        BigDecimal zhaoling = new BigDecimal(String.valueOf(shiShou)).subtract(new BigDecimal(String.valueOf(nowPrice)));
                        tvPayGhsReturnPrice.setText("¥" + zhaoling.toString());
                    }
                }
            }
        });
    }


    @OnClick({R.id.tv_pay_offline, R.id.tv_pay_alipay, R.id.tv_pay_weChat, R.id.tv_pay_ghs_part
            , R.id.tv_pay_ghs_offlineMoney, R.id.tv_pay_ghs_offlineWeChat, R.id.tv_title_back, R.id.tv_pay_ghs_confirm
            , R.id.tv_pay_ghs_offlineAlipay, R.id.tv_title_balance, R.id.tv_title_printer})
    public void OnClick(View view) {
        // Returns early when UtilBox.isFastClick reports true, so repeated taps do not run the
        // handler, including the payment request, again.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay_offline://线下付款
                // initPayType first resets all three header payment buttons; only then is the
                // offline button highlighted and the offline options shown.
                receiptType = "3";
                initPayType();
                llayoutPayGhsType.setVisibility(View.VISIBLE);
                tvPayOffline.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvPayOffline.setBackgroundResource(R.drawable.bg_green_corner_8);
                break;
            // The online Alipay and WeChat buttons only show a toast; receiptType and payType stay
            // as they were.
            case R.id.tv_pay_alipay:
                ToastUtils.showToast(mContext, "努力研发中");
                break;
            case R.id.tv_pay_weChat:
                ToastUtils.showToast(mContext, "努力研发中");
                break;
            case R.id.tv_pay_ghs_offlineMoney://现金付款
                // payType codes follow the field's comment: 1 for WeChat, 2 for Alipay, 3 for
                // cash. initOffline clears all three options before the tapped one is marked.
                payType = "3";
                initOffline();
                tvPayGhsOfflineMoney.setSelected(true);
                tvPayGhsOfflineMoney.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.tv_pay_ghs_offlineWeChat://微信付款
                payType = "1";
                initOffline();
                tvPayGhsOfflineWeChat.setSelected(true);
                tvPayGhsOfflineWeChat.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.tv_pay_ghs_offlineAlipay://线下支付宝付款
                payType = "2";
                initOffline();
                tvPayGhsOfflineAlipay.setSelected(true);
                tvPayGhsOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.tv_pay_ghs_part://是否部分付款
                // Toggles partial mode. Turning it on clears the partial amount, which fires its
                // watcher and resets the change. Turning it off hides that row and recomputes the
                // change against yingfu; any leftover partial text is then ignored.
                tvPayGhsPart.setSelected(!tvPayGhsPart.isSelected());
                if (tvPayGhsPart.isSelected()) {
                    isPart = true;
                    etPayGhsNowPayPrice.setText("");
                    llPayGhsNowPayPrice.setVisibility(View.VISIBLE);
                    tvPayGhsNowPayPrice.setVisibility(View.GONE);
                } else {
                    isPart = false;
                    llPayGhsNowPayPrice.setVisibility(View.GONE);
                    tvPayGhsNowPayPrice.setVisibility(View.VISIBLE);
                    //先验证优惠金额和应收金额
                    Double yingfuPrice = yingfu.doubleValue();
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())) {
                        tvPayGhsReturnPrice.setText("¥0.0");
                    } else {
                        Double shiShou = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if (new BigDecimal(shiShou).compareTo(new BigDecimal(yingfuPrice)) < 0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        } else {
                            BigDecimal zhaoling = new BigDecimal(String.valueOf(shiShou)).subtract(new BigDecimal(String.valueOf(yingfuPrice)));
                            tvPayGhsReturnPrice.setText("¥" + zhaoling.toString());
                        }
                    }
                }
                break;
            case R.id.tv_pay_ghs_confirm://确定付款
                String money;
                // Partial mode sends the raw partial-field text; full mode sends yingfu, for
                // example "24.5".
                if (isPart) {// 部分支付
                    money = etPayGhsNowPayPrice.getText().toString();
                } else {
                    money = yingfu.toString();
                }
                // Blocks empty and zero amounts; for example, a discount equal to the whole debt
                // makes yingfu 0, so the payment is refused.
                if ("".equals(money) || UtilBox.parseAmount(money) == 0) {
                    ToastUtils.showToast(mContext, "付款金额不能为空或者0");
                    return;
                }
                supplierSettleAccounts(money);
                break;
            case R.id.tv_title_back:
                // Posts a FragmentEvent with null; the same event is posted after a successful
                // payment.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
        }
    }

    /**
     * Posts the order ids, the discount text, the amount and the payment codes as form parameters.
     * The discount is sent as typed, so it can be an empty string.
     */
    private void supplierSettleAccounts(String money) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", orderIds);
        map.put("dismoney", etPayGhsDiscountPrice.getText().toString());//优惠价格
        map.put("paymoney", money);
        map.put("payType", payType);//支付方式：1=微信,2=支付宝,3=现金
        map.put("type", receiptType);//3=线下
        UtilBox.Log("客户结账" + map);
        OkHttpUtils.post().url("https://api.example/api/buscustomer/batchCollection")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls produce no feedback; every other failure is passed to
                // UtilBox.TER.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("客户结账" + response);
                // A response code of 0 is treated as success: the page is closed through
                // FragmentEvent, and "refresh_kh_dd_select" is posted so the customer's debt
                // orders reload. Any other code shows the server's msg.
                EmptyBean emptyBean = new Gson().fromJson(response, EmptyBean.class);
                if (emptyBean.getCode() == 0) {
                    ToastUtils.showToast(mContext, "结账成功");
                    EventBus.getDefault().post(new FragmentEvent(null));
                    EventBus.getDefault().post(new CommonEvent("refresh_kh_dd_select"));//重新加载客户欠款订单
                } else {
                    ToastUtils.showToast(mContext, emptyBean.getMsg());
                }
            }
        });

    }

    /**
     * Resets the three header payment buttons to green text on a white background; the caller then
     * highlights the chosen one.
     */
    private void initPayType() {
        tvPayOffline.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvPayOffline.setBackgroundResource(R.drawable.bg_white_corner_8);
        tvPayAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvPayAlipay.setBackgroundResource(R.drawable.bg_white_corner_8);
        tvPayWeChat.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvPayWeChat.setBackgroundResource(R.drawable.bg_white_corner_8);
    }

    /**
     * Deselects all three offline options and greys their text, so at most one is marked once the
     * caller selects its option.
     */
    private void initOffline() {
        tvPayGhsOfflineAlipay.setSelected(false);
        tvPayGhsOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
        tvPayGhsOfflineWeChat.setSelected(false);
        tvPayGhsOfflineWeChat.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
        tvPayGhsOfflineMoney.setSelected(false);
        tvPayGhsOfflineMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
    }

}
