/*
 * Drives a screen that settles a debt with one supplier. The arguments give the supplier id, the
 * order ids and the owed amount; that amount minus a typed discount becomes yingfu. Three
 * TextWatchers keep yingfu, the amount paid now and the change (received minus paid) in step as
 * the user types on an embedded number keyboard, which replaces the system one. A toggle switches
 * between paying all of yingfu and paying a typed part of it. Payment buttons set payType, confirm
 * posts everything as a batch repayment, and EventBus carries navigation, refresh requests and
 * connection status for the title bar.
 */
package com.belvoro.kuaipi.fragment.gysgl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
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

import androidx.core.content.ContextCompat;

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
import com.belvoro.kuaipi.view.CommonFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the inherited mContext for resources, toasts and the HTTP request tag.
 */
public class PayGHSFragment extends CommonFragment {

    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_pay_ghs_offlineAlipay)
    TextView tvPayGhsOfflineAlipay;
    @BindView(R.id.tv_pay_ghs_offlineWeChat)
    TextView tvPayGhsOfflineWeChat;
    @BindView(R.id.tv_pay_ghs_offlineMoney)
    TextView tvPayGhsOfflineMoney;
    @BindView(R.id.llayout_pay_ghs_type)
    LinearLayout llayoutPayGhsType;
    @BindView(R.id.tv_pay_ghs_qiankuanPrice)
    TextView tvPayGhsQiankuanPrice;
    @BindView(R.id.tv_pay_ghs_payPrice)
    TextView tvPayGhsPayGhsPrice;
    @BindView(R.id.et_pay_ghs_discountPrice)
    EditText etPayGhsDiscountPrice;
    @BindView(R.id.et_pay_ghs_nowPayPrice)
    EditText etPayGhsNowPayPrice;
    @BindView(R.id.et_pay_ghs_actualPrice)
    EditText etPayGhsActualPrice;
    @BindView(R.id.tv_pay_ghs_returnPrice)
    TextView tvPayGhsReturnPrice;
    /**
     * Container that receives the inflated keyboard view in initData, so its binding must exist
     * before initData runs.
     */
    @BindView(R.id.ll_pay_ghs_jisuan)
    LinearLayout linearLayout;
    @BindView(R.id.tv_pay_ghs_confirm)
    TextView tvPayGhsConfirm;
    @BindView(R.id.tv_pay_ghs_nowPayPrice)
    TextView tvPayGhsNowPayPrice;
    @BindView(R.id.ll_pay_ghs_nowPayPrice)
    LinearLayout llPayGhsNowPayPrice;
    @BindView(R.id.tv_pay_ghs_part)
    TextView tvPayGhsPart;

    /**
     * gysId and orderIds come from the arguments and are sent unchanged as supplierId and ids.
     * payType is "1", "2" or "3", set by the last offline payment button tapped; it starts at "1"
     * to match the button preselected in initView.
     */
    private String gysId="",orderIds="",payType="1";
    /**
     * Owed amount read from the arguments; it stays 0.0 when there are no arguments. The discount
     * watcher rejects any discount above it.
     */
    private Double qianPrice = 0.0;
    /**
     * True while the partial toggle is selected. In that mode the paid amount comes from
     * etPayGhsNowPayPrice instead of yingfu, both for the change shown and for the confirm
     * request.
     */
    private boolean isPart = false;
    /**
     * Owed amount minus discount, kept as a BigDecimal built from decimal strings. The starting 30
     * is replaced in initData from qianPrice before any watcher that reads it is attached.
     */
    private BigDecimal yingfu = new BigDecimal("30");

    /**
     * Panel inflated in initData and added to linearLayout. Its own edit text is the next-focus
     * target for the number keyboard.
     */
    protected KeyboardWithSearchView mKeyboardWithSearchView;
    /**
     * One keyboard shared by all three amount fields; its target is whichever field last gained
     * focus.
     */
    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;
    private KeyboardManager keyboardManagerAbc;
    private ABCKeyboard abcKeyboard;

    /**
     * When arguments exist they must carry qianPrice as a decimal string. Double.parseDouble
     * throws NullPointerException if the key is absent and NumberFormatException if the text does
     * not parse. Without arguments, all three fields keep their defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            gysId = bundle.getString("gysId");
            orderIds  = bundle.getString("orderIds");
            qianPrice = Double.parseDouble(bundle.getString("qianPrice"));
        }
    }

    /**
     * Unregisters from EventBus, matching the registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters. ButterKnife.bind comes first because initData and initView read bound views.
     * initData runs before initView so that yingfu is set from qianPrice before the watchers that
     * read it are attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_ghs, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        initView();
        return view;
    }

    /**
     * With no discount typed yet, all three labels show the full amount; e.g. qianPrice 120.5
     * shows ¥120.5. yingfu is built from String.valueOf, so it carries the same decimal text as
     * the labels.
     */
    private void initData() {
        tvPayGhsQiankuanPrice.setText("¥"+qianPrice);
        tvPayGhsPayGhsPrice.setText("¥"+qianPrice);
        tvPayGhsNowPayPrice.setText("¥"+qianPrice);

        yingfu = new BigDecimal(String.valueOf(qianPrice));

        etPayGhsDiscountPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPayGhsNowPayPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPayGhsActualPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Inflated with a null parent and attached to linearLayout further down. The system
        // keyboard is suppressed for its own editor too.
        mKeyboardWithSearchView = (KeyboardWithSearchView) LayoutInflater.from(mContext).inflate(R.layout.layout_keyboard_view, null);
        KeyboardManager.hideSystemSoftKeyboard(mKeyboardWithSearchView.getEditText());

        // initNumberKeyboard must run before bindEdittext, which stores numberKeyboard in each
        // field's tag; if called earlier, the tag would hold null.
        initNumberKeyboard();
        bindEdittext(etPayGhsDiscountPrice);
        bindEdittext(etPayGhsNowPayPrice);
        bindEdittext(etPayGhsActualPrice);

        linearLayout.addView(mKeyboardWithSearchView);
        // Until a field gains focus, the keyboard types into the discount field. This block sets
        // up the keyboard view the same way the focus listener does later.
        numberKeyboard.setEditText(etPayGhsDiscountPrice);
        numberKeyboard.setNextFocusView(mKeyboardWithSearchView.getEditText());
        mKeyboardWithSearchView.getBaseKeyboardView().setKeyboard(numberKeyboard);
        mKeyboardWithSearchView.getBaseKeyboardView().setEnabled(true);
        mKeyboardWithSearchView.getBaseKeyboardView().setPreviewEnabled(false);
        mKeyboardWithSearchView.getBaseKeyboardView().setOnKeyboardActionListener(numberKeyboard);
    }

    /**
     * Suppresses the system soft keyboard for the field and tags the field with the shared
     * numberKeyboard under R.id.bind_keyboard_2_editor. Focus changes go to
     * editorFocusChangeListener, so the keyboard follows the field.
     */
    private void bindEdittext(final EditText editor) {
        KeyboardManager.hideSystemSoftKeyboard(editor);
        editor.setTag(R.id.bind_keyboard_2_editor, numberKeyboard);
        editor.setOnFocusChangeListener(editorFocusChangeListener);
    }

    /**
     * Retargets the embedded keyboard at whichever bound field gains focus. Losing focus does
     * nothing, so the keyboard keeps pointing at the last focused field until another one takes
     * focus.
     */
    private final View.OnFocusChangeListener editorFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(final View v, boolean hasFocus) {
            if (!(v instanceof EditText)) {
                return;
            }

            if (hasFocus) {
                // The switch runs 300 ms after focus arrives, posted on the field itself. The
                // setup inside repeats what initData does for the discount field.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        numberKeyboard.setEditText((EditText) v);
                        numberKeyboard.setNextFocusView(mKeyboardWithSearchView.getEditText());
                        mKeyboardWithSearchView.getBaseKeyboardView().setKeyboard(numberKeyboard);
                        mKeyboardWithSearchView.getBaseKeyboardView().setEnabled(true);
                        mKeyboardWithSearchView.getBaseKeyboardView().setPreviewEnabled(false);
                        mKeyboardWithSearchView.getBaseKeyboardView().setOnKeyboardActionListener(numberKeyboard);
                    }
                }, 300);
            }
        }
    };

    /**
     * Builds the shared number keyboard with the dot key enabled, so amounts such as 12.5 can be
     * typed, and gives its keys their styling.
     */
    private void initNumberKeyboard() {
        numberKeyboard = new NumberKeyboard(mContext, NumberKeyboard.DEFAULT_NUMBER_XML_LAYOUT);
        numberKeyboard.setEnableDotInput(true);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionDone(CharSequence editorText) {
                // Done is accepted only for non-empty text other than the exact strings "0" and
                // "0.0". For example, "5" moves on and "0" shows the toast. "0.00" passes, since
                // only those two spellings are checked.
                if(!TextUtils.isEmpty(editorText) && !editorText.toString().equals("0")&& !editorText.toString().equals("0.0")){
                    onNumberkeyActionDone();
                }else{
                    Toast.makeText(mContext,"请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
        numberKeyboard.setKeyStyle(new BaseKeyboard.KeyStyle() {

            @Override
            public Drawable getKeyBackound(Keyboard.Key key) {
                if(key.iconPreview!=null){
                    return key.iconPreview;
                }else {
                    return  ContextCompat.getDrawable(mContext, R.drawable.key_number_bg);
                }
            }

            // The action_done key gets 20sp text and, below, white colour. Every other key gets
            // 24sp and a null colour.
            @Override
            public Float getKeyTextSize(Keyboard.Key key) {
                if(key.codes[0] == mContext.getResources().getInteger(R.integer.action_done)) {
                    return convertSpToPixels(mContext, 20);
                }
                return convertSpToPixels(mContext, 24);
            }

            @Override
            public Integer getKeyTextColor(Keyboard.Key key) {
                if(key.codes[0] == mContext.getResources().getInteger(R.integer.action_done)) {
                    return Color.WHITE;
                }
                return null;
            }

            @Override
            public CharSequence getKeyLabel(Keyboard.Key key) {
                return null;
            }
        });
    }

    /**
     * Called from the keyboard's done action. Focus always moves to the discount field, whichever
     * field was being edited, and the focus listener then retargets the keyboard at it after its
     * delay.
     */
    public void onNumberkeyActionDone() {
        etPayGhsDiscountPrice.requestFocus();
    }

    /**
     * TypedValue.applyDimension multiplies sp by the display's scaledDensity; e.g. at a
     * scaledDensity of 2.0, 24sp gives 48px.
     */
    public float convertSpToPixels(Context context, float sp) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    /**
     * Delivered on the main thread, so it can update the title views directly. Only three tags are
     * handled; any other tag is ignored.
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


    /**
     * Fills the title bar, preselects the first offline button to match the default payType "1",
     * and attaches the three watchers that keep yingfu, the paid amount and the change consistent.
     */
    private void initView() {
        // The printer label is filled here only when a printer id is already known; later
        // connections update it through refreshEventBus.
        if (!TextUtils.isEmpty(MyApplication.printerId)){
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("结账");

        tvPayGhsOfflineAlipay.setSelected(true);
        tvPayGhsOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));

        etPayGhsDiscountPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            // An empty field or a lone decimal point counts as 0.0. When the discount exceeds the
            // debt, the field is cleared, which runs this watcher again with 0.0 and resets the
            // amount due to the full debt.
            Double paramsPrice = "".equals(etPayGhsDiscountPrice.getText().toString().trim())?0.0:UtilBox.parseAmount(etPayGhsDiscountPrice.getText().toString().trim());
                if (paramsPrice > qianPrice) {
                    s.delete(0, s.length());
                    ToastUtils.showToast(mContext, "本次优惠金额不能大于欠款金额");
            } else {
                // Subtracts decimal strings rather than doubles; e.g. an owed 100.0 and a discount
                // of 0.3 give yingfu 99.7, which both labels then show.
                yingfu = new BigDecimal(String.valueOf(qianPrice)).subtract(new BigDecimal(String.valueOf(paramsPrice)));
                tvPayGhsPayGhsPrice.setText("¥" + yingfu.toString());
                tvPayGhsNowPayPrice.setText("¥" + yingfu.toString());

                // In partial mode a smaller yingfu can fall below the typed paid amount. That
                // amount is then cleared, which also runs the paid-amount watcher.
                if (isPart){
                    Double paramsNowPrice = "".equals(etPayGhsNowPayPrice.getText().toString().trim())?0.0:UtilBox.parseAmount(etPayGhsNowPayPrice.getText().toString().trim());
                    if (yingfu.compareTo(new BigDecimal(String.valueOf(paramsNowPrice))) < 0) {
                        etPayGhsNowPayPrice.getEditableText().delete(0, etPayGhsNowPayPrice.getText().length());
                        ToastUtils.showToast(mContext, "本次付款金额不能大于应付金额");
                    }

                    // The change is received minus paid. It shows ¥0.0 when either field is empty
                    // or the received amount is smaller; e.g. received 100 and paid 80 give ¥20.0.
                    if("".equals(etPayGhsActualPrice.getText().toString().trim())||"".equals(etPayGhsNowPayPrice.getText().toString().trim())){
                        tvPayGhsReturnPrice.setText("¥0.0");
                    }else {
                        Double actualPrice = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());

                        if ( new BigDecimal(actualPrice ).compareTo(new BigDecimal(paramsNowPrice ))<0){
                            tvPayGhsReturnPrice.setText("¥0.0");
                        }else {
                            BigDecimal actualPriceB = new BigDecimal(String.valueOf(actualPrice));
                            BigDecimal nowPriceB = new BigDecimal(String.valueOf(paramsNowPrice));
                            BigDecimal jieguoB = actualPriceB.subtract(nowPriceB);
                            tvPayGhsReturnPrice.setText("¥" + jieguoB.toString());
                        }
                    }
                }else {
                    // Outside partial mode the paid amount is the whole of yingfu, so the change
                    // is received minus yingfu.
                    Double paramsNowPrice = yingfu.doubleValue();
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())){
                        tvPayGhsReturnPrice.setText("¥0.0");
                    }else {
                        Double actualPrice = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if ( new BigDecimal(actualPrice ).compareTo(new BigDecimal(paramsNowPrice ))<0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        }else {
                            BigDecimal actualPriceB = new BigDecimal(String.valueOf(actualPrice));
                            BigDecimal nowPriceB = new BigDecimal(String.valueOf(paramsNowPrice));
                            BigDecimal jieguoB = actualPriceB.subtract(nowPriceB);
                            tvPayGhsReturnPrice.setText("¥" + jieguoB.toString());
                        }
                    }
                }
            }}
        });

        etPayGhsActualPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the received amount recomputes only the change. The paid amount is the
                // typed field in partial mode and yingfu otherwise; e.g. yingfu 80 with 50
                // received shows ¥0.0, not a negative value.
                if (isPart){
                    Double nowPrice = "".equals(etPayGhsNowPayPrice.getText().toString().trim())?0.0:
                            UtilBox.parseAmount(etPayGhsNowPayPrice.getText().toString().trim());
                    if("".equals(etPayGhsActualPrice.getText().toString().trim())||"".equals(etPayGhsNowPayPrice.getText().toString().trim())){
                        tvPayGhsReturnPrice.setText("¥0.0");
                    }else {
                        Double actualPrice = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if (new BigDecimal(actualPrice ).compareTo(new BigDecimal(nowPrice ))<0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        }else {
                            BigDecimal actualPriceB = new BigDecimal(String.valueOf(actualPrice));
                            BigDecimal nowPriceB = new BigDecimal(String.valueOf(nowPrice));
                            BigDecimal jieguoB = actualPriceB.subtract(nowPriceB);
                            tvPayGhsReturnPrice.setText("¥" + jieguoB.toString());
                        }
                    }
                }else {
                    Double nowPrice = yingfu.doubleValue();
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())){
                        tvPayGhsReturnPrice.setText("¥0.0");
                    }else {
                        Double actualPrice = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if (new BigDecimal(actualPrice ).compareTo(new BigDecimal(nowPrice ))<0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        }else {
                            BigDecimal actualPriceB = new BigDecimal(String.valueOf(actualPrice));
                            BigDecimal nowPriceB = new BigDecimal(String.valueOf(nowPrice));
                            BigDecimal jieguoB = actualPriceB.subtract(nowPriceB);
                            tvPayGhsReturnPrice.setText("¥" + jieguoB.toString());
                        }
                    }
                }
            }
        });

        etPayGhsNowPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed paid amount may not exceed yingfu. With yingfu 80, typing 85 clears
                // the field, and the nested run of this watcher shows ¥0.0.
                Double nowPrice = "".equals(etPayGhsNowPayPrice.getText().toString().trim())?0.0:UtilBox.parseAmount(etPayGhsNowPayPrice.getText().toString().trim());
                if (yingfu.compareTo(new BigDecimal(String.valueOf(nowPrice)) )< 0) {
                    s.delete(0, s.length());
                    ToastUtils.showToast(mContext, "本次付款金额不能大于应付金额");
                }

                // These checks read the field again, so after a clearing above they see the empty
                // text and show ¥0.0 instead of using the earlier nowPrice.
                if("".equals(etPayGhsActualPrice.getText().toString().trim())||"".equals(etPayGhsNowPayPrice.getText().toString().trim())){
                    tvPayGhsReturnPrice.setText("¥0.0");
                }else {
                    Double actualPrice = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                    if (new BigDecimal(actualPrice ).compareTo(new BigDecimal(nowPrice) )<0) {
                        tvPayGhsReturnPrice.setText("¥0.0");
                    }else {
                        BigDecimal actualPriceB = new BigDecimal(String.valueOf(actualPrice));
                        BigDecimal nowPriceB = new BigDecimal(String.valueOf(nowPrice));
                        BigDecimal jieguoB = actualPriceB.subtract(nowPriceB);
                        tvPayGhsReturnPrice.setText("¥" + jieguoB.toString());
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_pay_ghs_offlineAlipay, R.id.tv_pay_ghs_offlineWeChat, R.id.tv_pay_ghs_offlineMoney, R.id.tv_pay_ghs_confirm, R.id.tv_pay_ghs_part})
    public void OnClick(View view) {
        // Returns at once when UtilBox.isFastClick() reports true, so such taps do nothing.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_pay_ghs_confirm:       //确认
                // Partial mode sends the paid field's raw text; otherwise it sends yingfu's
                // decimal text. For example, an owed 100 with a discount of 20 sends "80.0".
                String payMoney = isPart?etPayGhsNowPayPrice.getText().toString():yingfu.toString();
                // Stops an empty string, or one that UtilBox.parseAmount turns into 0, before any
                // request is made.
                if ("".equals(payMoney)||UtilBox.parseAmount(payMoney)==0){
                    ToastUtils.showToast(mContext,"付款金额不能为空或者0");
                }else {
                    supplierSettleAccounts(payMoney);
                }
                break;

            case R.id.tv_title_back:   //返回键
                // Posts FragmentEvent(null); the same event also follows a successful settlement.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;

            case R.id.tv_title_balance:     //连接电子秤
                // Only posts the request; the title text changes only when refreshEventBus
                // receives a matching success or fail tag.
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;

            case R.id.tv_title_printer:     //连接打印机
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            // Each payment button first clears all three through initOffline and then selects
            // itself. This keeps exactly one selected, with payType matching it: 1, 2 or 3.
            case R.id.tv_pay_ghs_offlineAlipay:  //线下支付宝
                payType = "1";
                initOffline();
                tvPayGhsOfflineAlipay.setSelected(true);
                tvPayGhsOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.tv_pay_ghs_offlineWeChat:  //线下微信
                payType = "2";
                initOffline();
                tvPayGhsOfflineWeChat.setSelected(true);
                tvPayGhsOfflineWeChat.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case R.id.tv_pay_ghs_offlineMoney:  //现金
                payType = "3";
                initOffline();
                tvPayGhsOfflineMoney.setSelected(true);
                tvPayGhsOfflineMoney.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            // Turning partial mode on clears the paid field, whose watcher then shows ¥0.0, and
            // swaps the yingfu label for the input row. Turning it off recomputes the change
            // against yingfu; the paid field keeps its text, but it is ignored while isPart is
            // false.
            case R.id.tv_pay_ghs_part:          //部分结账
                boolean sel = tvPayGhsPart.isSelected();
                tvPayGhsPart.setSelected(!sel);
                if (tvPayGhsPart.isSelected() ){
                    isPart = true;
                    etPayGhsNowPayPrice.setText("");
                    llPayGhsNowPayPrice.setVisibility(View.VISIBLE);
                    tvPayGhsNowPayPrice.setVisibility(View.GONE);
                } else {
                    isPart = false;
                    llPayGhsNowPayPrice.setVisibility(View.GONE);
                    tvPayGhsNowPayPrice.setVisibility(View.VISIBLE);
                    Double nowPrice = yingfu.doubleValue();
                    if ("".equals(etPayGhsActualPrice.getText().toString().trim())){
                        tvPayGhsReturnPrice.setText("¥0.0");
                    }else {
                        Double actualPrice = UtilBox.parseAmount(etPayGhsActualPrice.getText().toString().trim());
                        if (new BigDecimal(actualPrice ).compareTo(new BigDecimal(nowPrice ))<0) {
                            tvPayGhsReturnPrice.setText("¥0.0");
                        }else {
                            BigDecimal actualPriceB = new BigDecimal(String.valueOf(actualPrice));
                            BigDecimal nowPriceB = new BigDecimal(String.valueOf(nowPrice));
                            BigDecimal jieguoB = actualPriceB.subtract(nowPriceB);
                            tvPayGhsReturnPrice.setText("¥" + jieguoB.toString());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the settlement as form parameters. dismoney is the discount field's raw text, possibly
     * empty, and paymoney is the amount chosen in OnClick. receiptType is always "3" and payType
     * is the selected button's code. The request is tagged with mContext.
     */
    private void supplierSettleAccounts(String payMoney) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("supplierId", gysId);
        paramsMap.put("ids", orderIds);
        paramsMap.put("dismoney", etPayGhsDiscountPrice.getText().toString());
        paramsMap.put("paymoney", payMoney);
        paramsMap.put("receiptType", "3");
        paramsMap.put("payType",payType);
        UtilBox.Log("供应商结账"+paramsMap);
        OkHttpUtils.post()
                .url("https://api.example/api/fin-invoice/batchRepayment")
                .params(paramsMap)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call produces no message; any other failure goes to
                        // UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("供应商结账"+response);
                        Gson gson = new Gson();
                        EmptyBean zhangDanGYSBean = gson.fromJson(response, EmptyBean.class);
                        // Code 0 counts as success: it shows a toast, posts the same
                        // FragmentEvent(null) as the back button, and posts refresh_gys_dd_select.
                        // Any other code shows the server's msg.
                        if (zhangDanGYSBean.getCode() == 0) {
                            ToastUtils.showToast(mContext, "结账成功");
                            EventBus.getDefault().post(new FragmentEvent(null));
                            EventBus.getDefault().post(new CommonEvent("refresh_gys_dd_select"));
                        } else {
                            ToastUtils.showToast(mContext, zhangDanGYSBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Resets all three payment buttons to unselected with color3 text; each caller then highlights
     * one in green.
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
