/*
 * Drives the settlement screen for one payment, whose id and origin come from the fragment
 * arguments. On view creation it calls one of two settlement endpoints, depending on whether
 * "from" names an order-details screen, and stores the returned totals as decimal strings.
 * initMoney then derives payMoney, nowPayPrice and amt from those totals. Keypad dialogs let the
 * user change the discount, the part-payment amount and the cash received, and each one re-runs
 * initMoney or showReturnPrice. Confirming or putting the order on account posts amt and
 * discountPrice through offlinepayment, while EventBus carries device status in and refresh and
 * navigation events out.
 */
package com.belvoro.kuaipi.fragment.sy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.StatementBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.utils.keyboard.KeyboardDialog;
import com.belvoro.kuaipi.utils.keyboard.KeyboardView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结算
 */
public class PayFragment extends Fragment {

    /**
     * Set in onAttach, which runs before onCreateView, so the colour lookups and toasts made there
     * can use it.
     */
    Context mContext;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.llayout_pay_goods)
    LinearLayout llayoutPayGoods;
    @BindView(R.id.tv_pay_goodsPrice)
    TextView tvPayGoodsPrice;
    @BindView(R.id.tv_pay_overPrice)
    TextView tvPayOverPrice;
    @BindView(R.id.tv_pay_totalPrice)
    TextView tvPayTotalPrice;
    @BindView(R.id.llayout_pay_noPart)
    LinearLayout llayoutPayNoPart;
    @BindView(R.id.llayout_pay_part)
    LinearLayout llayoutPayPart;
    @BindView(R.id.tv_pay_part)
    TextView tvPayPart;
    @BindView(R.id.tv_pay_alipay)
    TextView tvPayAlipay;
    @BindView(R.id.tv_pay_weChat)
    TextView tvPayWeChat;
    @BindView(R.id.tv_pay_payPrice)
    TextView tvPayPayPrice;
    @BindView(R.id.tv_pay_discountPrice)
    TextView tvPayDiscountPrice;
    @BindView(R.id.tv_pay_nowPayPrice1)
    TextView tvPayNowPayPrice1;
    @BindView(R.id.tv_pay_nowPayPrice2)
    TextView tvPayNowPayPrice2;
    @BindView(R.id.llayout_pay_payPrice)
    LinearLayout llayoutPayPayPrice;
    @BindView(R.id.llayout_pay_balancePrice)
    LinearLayout llayoutPayBalancePrice;
    @BindView(R.id.tv_pay_balancePrice)
    TextView tvPayBalancePrice;
    @BindView(R.id.tv_pay_actualPrice)
    TextView tvPayActualPrice;
    @BindView(R.id.tv_pay_returnPrice)
    TextView tvPayReturnPrice;
    @BindView(R.id.tv_pay_confirm)
    TextView tvPayConfirm;
    @BindView(R.id.tv_pay_offline)
    TextView tvPayOffline;
    @BindView(R.id.llayout_pay_type)
    LinearLayout llayoutPayType;
    @BindView(R.id.tv_pay_offlineAlipay)
    TextView tvPayOfflineAlipay;
    @BindView(R.id.tv_pay_offlineWeChat)
    TextView tvPayOfflineWeChat;
    @BindView(R.id.tv_pay_offlineMoney)
    TextView tvPayOfflineMoney;
    @BindView(R.id.tv_pay_car)
    TextView tvPayCar;
    @BindView(R.id.llayout_pay_totalPrice2)
    LinearLayout llayoutPayTotalPrice2;
    @BindView(R.id.tv_pay_totalPrice2)
    TextView tvPayTotalPrice2;

    /**
     * Holds the keypad dialog that is currently open. Each listener dismisses through this field,
     * and every case assigns the new dialog here before showing it.
     */
    KeyboardDialog keyboardDialog;

    /**
     * Raw result of initMoney: total minus discount minus arrears. It can be negative, which is
     * why the part-payment paths clamp it with Math.max before formatting.
     */
    double payMoney = 0;

    /**
     * initMoney parses totalmoney, discountPrice and customermoney without an empty check, so the
     * response handlers turn empty values into "0" first. showReturnPrice instead returns early
     * when actualPrice or amt is empty.
     */
    String totalmoney = "";//支付总金额
    String mortgagemoney = "";//提货押金
    String materialmoney = "";//购买金额（物料金额）
    String customermoney = "";//欠款金额
    String discountPrice = "";//优惠金额
    String nowPayPrice = "";//本次付款金额
    String actualPrice = "";//实收金额
    String deductionmoney = "";//抵扣金额
    /**
     * amt is the value offlinepayment posts as "amt". initMoney resets it to the full payable,
     * part payment swaps in nowPayPrice, and putting the order on account sends "0" for a single
     * call.
     */
    String amt = "";//最终付款金额

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        // Registered here and removed in onDestroy. While registered, refreshEventBus receives
        // CommonEvent posts on the main thread.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);

        tvTitleName.setText("结算");

        // Offline Alipay starts out selected, in the same green selected style that the offline
        // method cases apply.
        tvPayOfflineAlipay.setSelected(true);
        tvPayOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));

        // The printer label is filled only when a printer id is set. Otherwise the layout's text
        // stays until a linkPrinterSuccess event arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // Needs arguments carrying "from" and "id". A missing "from" gives null, which equals
        // neither literal, so the plain statement() path runs. Coming from either order-details
        // screen re-settles through tostatement and hides the put-on-account button.
        if ("orderDetails".equals(getArguments().getString("from")) || "BDorderDetails".equals(getArguments().getString("from"))) {//再次结算
            tostatement();
            tvPayCar.setVisibility(View.GONE);
        } else {//结算
            statement();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread, so the title TextViews can be updated directly. Tags other than
     * these three are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            // Shows MyApplication.printerName as it stands when the event arrives.
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    @OnClick({R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_title_back, R.id.tv_pay_part, R.id.tv_pay_nowPayPrice1,
            R.id.tv_pay_discountPrice, R.id.tv_pay_actualPrice, R.id.tv_pay_offline, R.id.tv_pay_confirm, R.id.tv_pay_alipay,
            R.id.tv_pay_weChat, R.id.tv_pay_offlineAlipay, R.id.tv_pay_offlineWeChat, R.id.tv_pay_offlineMoney, R.id.tv_pay_car})
    public void OnClick(View view) {
        // The keyboard is hidden on every tap, even one the fast-click check then drops.
        UtilBox.hintKeyboard(mContext, tvTitleName);
        // When UtilBox.isFastClick() returns true the tap does nothing further, so no dialog opens
        // and no request is sent.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_title_balance:
                // Only posts the request tag. The scale status in the title changes when
                // refreshEventBus later sees linkBluetoothSuccess or linkBluetoothFail.
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;

            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;

            case R.id.tv_title_back:
                // FragmentEvent with null is the same event the payment and -2 responses post when
                // they leave this screen.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;

            // Toggles part payment. Selected: amt takes the editable nowPayPrice. Deselected: amt
            // goes back to the full payMoney. Either way the change follows the new amt.
            case R.id.tv_pay_part:
                tvPayPart.setSelected(!tvPayPart.isSelected());
                if (tvPayPart.isSelected()) {
                    llayoutPayPart.setVisibility(View.VISIBLE);
                    llayoutPayNoPart.setVisibility(View.GONE);

                    amt = nowPayPrice;
                } else {
                    llayoutPayPart.setVisibility(View.GONE);
                    llayoutPayNoPart.setVisibility(View.VISIBLE);

                    amt = UtilBox.ddf(2, Math.max(payMoney, 0));
                }
                showReturnPrice();
                break;

            case R.id.tv_pay_nowPayPrice1:
                // The keypad opens prefilled with the current nowPayPrice. The row it edits is
                // visible only while tv_pay_part is selected.
                keyboardDialog = new KeyboardDialog(getActivity(),
                        KeyboardView.getInstance(mContext, "本次付款金额", nowPayPrice,
                                new KeyboardView.OnPayListener() {
                                    @Override
                                    public void onSurePay(String moneyEdit) {
                                        keyboardDialog.dismiss();

                                        // The entered amount is capped at payMoney. On capping,
                                        // nowPayPrice becomes payMoney rounded to two places and
                                        // not below zero (100.5 gives "100.50").
                                        nowPayPrice = UtilBox.ddf(2, moneyEdit);
                                        if (Double.parseDouble(nowPayPrice) > payMoney) {
                                            nowPayPrice = UtilBox.ddf(2, Math.max(payMoney, 0));
                                            ToastUtils.showToast(mContext, "本次付款金额不可大于应付金额");
                                        }

                                        amt = nowPayPrice;
                                        tvPayNowPayPrice1.setText("¥ " + UtilBox.ddf(2, nowPayPrice));
                                        // Defaulting actualPrice to "0" lets showReturnPrice run,
                                        // so the change line shows "¥ 0.00" until an amount
                                        // received is entered.
                                        if (TextUtils.isEmpty(actualPrice)) {
                                            actualPrice = "0";
                                        }
                                        showReturnPrice();
                                    }

                                    @Override
                                    public void onCancelPay() {
                                        keyboardDialog.dismiss();
                                    }
                                }).getView());
                keyboardDialog.show();
                break;

            case R.id.tv_pay_discountPrice:
                // Editing the discount recomputes everything through initMoney, which also resets
                // nowPayPrice and amt to the new full payable.
                keyboardDialog = new KeyboardDialog(getActivity(),
                        KeyboardView.getInstance(mContext, "优惠金额", discountPrice,
                                new KeyboardView.OnPayListener() {
                                    @Override
                                    public void onSurePay(String moneyEdit) {
                                        keyboardDialog.dismiss();

                                        discountPrice = UtilBox.ddf(2, moneyEdit);
                                        tvPayDiscountPrice.setText("¥ " + discountPrice);
                                        // Example: a total of 150 with a discount of 20 and no
                                        // arrears gives payMoney 130, and the three pay lines show
                                        // "¥ 130.00".
                                        initMoney();
                                    }

                                    @Override
                                    public void onCancelPay() {
                                        keyboardDialog.dismiss();
                                    }
                                }).getView());
                keyboardDialog.show();
                break;

            case R.id.tv_pay_actualPrice:
                keyboardDialog = new KeyboardDialog(getActivity(),
                        KeyboardView.getInstance(mContext, "实收金额", actualPrice,
                                new KeyboardView.OnPayListener() {
                                    @Override
                                    public void onSurePay(String actualPriceEdit) {
                                        keyboardDialog.dismiss();
                                        // Only the change line is recomputed, because none of the
                                        // payable amounts depend on the amount received.
                                        actualPrice = UtilBox.ddf(2, actualPriceEdit);

                                        tvPayActualPrice.setText("¥ " + actualPrice);
                                        showReturnPrice();
                                    }

                                    @Override
                                    public void onCancelPay() {
                                        keyboardDialog.dismiss();
                                    }
                                }).getView());
                keyboardDialog.show();
                break;

            case R.id.tv_pay_offline:
                // All method buttons are reset first, then the offline one gets the filled green
                // style and the offline method row becomes visible.
                initPayType();

                llayoutPayType.setVisibility(View.VISIBLE);

                tvPayOffline.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvPayOffline.setBackgroundResource(R.drawable.bg_green_corner_8);
                break;

            case R.id.tv_pay_alipay:
                // The online methods only show a toast. They change no state and never call the
                // server.
                ToastUtils.showToast(mContext, "努力研发中");
                break;

            case R.id.tv_pay_weChat:
                ToastUtils.showToast(mContext, "努力研发中");
                break;

            case R.id.tv_pay_offlineAlipay:
                // Each offline method case clears all three with initOffline and then selects one,
                // so exactly one stays selected at a time. The choice is kept on the views;
                // offlinepayment's parameters do not include it.
                initOffline();
                tvPayOfflineAlipay.setSelected(true);
                tvPayOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;

            case R.id.tv_pay_offlineWeChat:
                initOffline();
                tvPayOfflineWeChat.setSelected(true);
                tvPayOfflineWeChat.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;

            case R.id.tv_pay_offlineMoney:
                initOffline();
                tvPayOfflineMoney.setSelected(true);
                tvPayOfflineMoney.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                break;

            case R.id.tv_pay_confirm:
                // Sends the current amt and discountPrice. With part payment selected, amt is the
                // entered nowPayPrice.
                offlinepayment();
                break;

            case R.id.tv_pay_car:
                new Dialog(mContext, "确定", "确认将此订单挂账?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        // amt is swapped to "0" only for this call. offlinepayment copies amt into
                        // its parameter map before the request starts, so restoring payAmt right
                        // afterwards does not change what is sent. The screen also keeps its
                        // previous amount if the request fails.
                        String payAmt = amt;
                        amt = "0";
                        offlinepayment();
                        amt = payAmt;
                    }
                });
                break;
        }
    }

    /**
     * 初始化结算方式
     */
    private void initPayType() {
        // Each button gets green text on a white background; the offline case in OnClick then
        // overrides the offline button.
        tvPayOffline.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvPayOffline.setBackgroundResource(R.drawable.bg_white_corner_8);

        tvPayAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvPayAlipay.setBackgroundResource(R.drawable.bg_white_corner_8);

        tvPayWeChat.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvPayWeChat.setBackgroundResource(R.drawable.bg_white_corner_8);
    }

    /**
     * 初始化线下支付方式
     */
    private void initOffline() {
        // Clears the selection and greys the text of all three, leaving the caller to select the
        // chosen method.
        tvPayOfflineAlipay.setSelected(false);
        tvPayOfflineAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.color3));

        tvPayOfflineWeChat.setSelected(false);
        tvPayOfflineWeChat.setTextColor(ContextCompat.getColor(mContext, R.color.color3));

        tvPayOfflineMoney.setSelected(false);
        tvPayOfflineMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
    }

    /**
     * 结算
     */
    private void statement() {
        Map<String, String> params = new HashMap<>();
        // companyId comes from shared preferences and paymentId from the fragment's "id" argument;
        // the other requests build the same pair.
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("paymentId", getArguments().getString("id"));
        UtilBox.Log("结算" + params);
        // Tagged with mContext so the call can be cancelled by that tag. onError stays silent for
        // a cancelled call and otherwise hands the failure to UtilBox.TER.
        OkHttpUtils.post().url("https://api.example/api/purchase/statement").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("结算" + response);
                // The body is read once as BaseBean for its code and, on success, again as
                // StatementBean for the data.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    StatementBean statementBean = new Gson().fromJson(response, StatementBean.class);

                    // Each empty amount becomes "0" so initMoney can parse it, and arrears start
                    // at zero here.
                    totalmoney = statementBean.getData().getTotalmoney();
                    if (TextUtils.isEmpty(totalmoney))
                        totalmoney = "0";

                    mortgagemoney = statementBean.getData().getMortgagemoney();
                    if (TextUtils.isEmpty(mortgagemoney))
                        mortgagemoney = "0";

                    materialmoney = statementBean.getData().getMaterialmoney();
                    if (TextUtils.isEmpty(materialmoney))
                        materialmoney = "0";

                    customermoney = "0";

                    discountPrice = tvPayDiscountPrice.getText().toString();
                    if (TextUtils.isEmpty(discountPrice))
                        discountPrice = "0";

                    tvPayGoodsPrice.setText("¥ " + UtilBox.ddf(2, materialmoney));
                    tvPayOverPrice.setText("¥ " + UtilBox.ddf(2, mortgagemoney));
                    tvPayTotalPrice.setText("¥ " + UtilBox.ddf(2, totalmoney));

                    initMoney();
                } else if (baseBean.getCode() == -2) {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                    EventBus.getDefault().post(new CommonEvent("refreshCar"));
                    EventBus.getDefault().post(new CommonEvent("refreshSY"));
                    EventBus.getDefault().post(new FragmentEvent(null));
                } else
                    ToastUtils.showToast(mContext, baseBean.getMsg());
            }
        });
    }

    /**
     * 再次结算
     */
    private void tostatement() {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("paymentId", getArguments().getString("id"));
        UtilBox.Log("再次结账" + params);
        OkHttpUtils.post().url("https://api.example/api/purchase/tostatement").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("再次结账" + response);
                // Unlike statement(), the code is read straight from StatementBean, and only
                // success and failure are told apart.
                StatementBean statementBean = new Gson().fromJson(response, StatementBean.class);
                if (statementBean.getCode() == 0) {

                    // The re-settle layout hides the goods breakdown and the balance line and
                    // shows the single amount still owed in their place.
                    llayoutPayGoods.setVisibility(View.GONE);
                    llayoutPayTotalPrice2.setVisibility(View.VISIBLE);
                    llayoutPayBalancePrice.setVisibility(View.GONE);

                    customermoney = "0";
                    // The discount restarts at zero here instead of being read from the view.
                    discountPrice = "0";
                    // Like statement(), an empty value defaults to "0" before initMoney parses
                    // it.
                    totalmoney = statementBean.getData().getNeedpaymoney();
                    if (TextUtils.isEmpty(totalmoney))
                        totalmoney = "0";

                    tvPayTotalPrice2.setText("¥ " + UtilBox.ddf(2, totalmoney));

                    initMoney();
                } else {
                    ToastUtils.showToast(mContext, statementBean.getMsg());
                }
            }
        });
    }

    /**
     * 挂账
     */
    private void onaccount() {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("paymentId", getArguments().getString("id"));
        UtilBox.Log("挂账" + params);
        OkHttpUtils.post().url("https://api.example/api/purchase/onaccount").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("挂账" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    EventBus.getDefault().post(new CommonEvent("refreshCar"));
                    EventBus.getDefault().post(new CommonEvent("refreshSY"));
                    EventBus.getDefault().post(new FragmentEvent(null));
                } else
                    ToastUtils.showToast(mContext, baseBean.getMsg());
            }
        });
    }

    /**
     * 线下支付
     */
    private void offlinepayment() {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("paymentId", getArguments().getString("id"));
        // amt and discountPrice are copied into the map at this point, before the asynchronous
        // request starts, so later changes to the fields do not affect it.
        params.put("amt", amt);
        params.put("discountAmt", discountPrice);
        UtilBox.Log("结账" + params);
        OkHttpUtils.post().url("https://api.example/api/purchase/offlinepayment").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("结账" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);

                // The server message is shown whatever the outcome, and both code 0 and code -2
                // close the screen.
                ToastUtils.showToast(mContext, baseBean.getMsg());

                if (baseBean.getCode() == 0 || baseBean.getCode() == -2) {
                    // Re-settling from BDorderDetails refreshes only that detail screen. Every
                    // other origin refreshes the home, cart, order list and order detail views.
                    // Both paths then post FragmentEvent(null) to leave.
                    if ("BDorderDetails".equals(getArguments().getString("from"))) {
                        EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                    } else {
                        EventBus.getDefault().post(new CommonEvent("refreshSY"));
                        EventBus.getDefault().post(new CommonEvent("refreshCar"));
                        EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                        EventBus.getDefault().post(new CommonEvent("orderDetails"));
                    }
                    EventBus.getDefault().post(new FragmentEvent(null));
                }
            }
        });
    }

    /**
     * 计算各种金额
     */
    private void initMoney() {
        // Example: totalmoney "200", discountPrice "15.5" and customermoney "0" give payMoney
        // 184.5 and nowPayPrice "184.50". A total of 10 with a discount of 30 gives payMoney -20:
        // the lines show "¥ 0.00" while payMoney itself stays -20.
        payMoney = Double.parseDouble(totalmoney) - Double.parseDouble(discountPrice) - Double.parseDouble(customermoney);
        if (payMoney > 0) {
            nowPayPrice = UtilBox.ddf(2, payMoney);

            tvPayPayPrice.setText("¥ " + nowPayPrice);
            tvPayNowPayPrice1.setText("¥ " + nowPayPrice);
            tvPayNowPayPrice2.setText("¥ " + nowPayPrice);
        } else {
            nowPayPrice = "0.00";
            tvPayPayPrice.setText("¥ 0.00");
            tvPayNowPayPrice1.setText("¥ 0.00");
            tvPayNowPayPrice2.setText("¥ 0.00");
        }

        // Every recompute sets amt back to the full payable, which replaces any part-payment
        // amount entered earlier.
        amt = nowPayPrice;
    }

    /**
     * 找零: received minus amt, the amount that will be paid, when positive, else zero. Example:
     * 200 received, 150.5 paid gives "¥ 49.50". Parses amt, which initMoney sets after a
     * settlement response; until then, or before anything is received, it leaves the line as it is.
     */
    private void showReturnPrice() {
        if (TextUtils.isEmpty(actualPrice) || TextUtils.isEmpty(amt))
            return;
        // Equal amounts, or a received amount below amt, show zero change rather than a negative
        // value.
        if (Double.parseDouble(actualPrice) > Double.parseDouble(amt))
            tvPayReturnPrice.setText("¥ " + UtilBox.ddf(2, Double.parseDouble(actualPrice) - Double.parseDouble(amt)));
        else
            tvPayReturnPrice.setText("¥ 0.00");
    }
}
