/*
 * Binds the payment screen's widgets from an inflated layout onto PayFragment's fields, and sends
 * clicks from fifteen of them to the fragment's single OnClick method. The constructor does every
 * lookup in one pass, so it must run after the layout exists and before the fragment reads any
 * bound field. Each clickable view is also kept in a private field so that unbind can detach its
 * listener later. unbind nulls the fragment's thirty-one bound fields and the fifteen listeners;
 * after that the fragment must not use those fields, and a second call throws.
 */
package com.belvoro.kuaipi.fragment.sy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

/**
 *
 * PayFragment的ViewBinding
 */
public class PayFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; it is null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private PayFragment target;

    /**
     * Each of these fifteen fields holds one view that got a click listener in the constructor, so
     * unbind can remove that listener without searching the layout again.
     */
    private View view2131296283;
    private View view2131296288;
    private View view2131296285;
    private View view2131297038;
    private View view2131297030;
    private View view2131297026;
    private View view2131297040;
    private View view2131297036;
    private View view2131297029;
    private View view2131297010;
    private View view2131297018;
    private View view2131297024;
    private View view2131297008;
    private View view2131297001;
    private View view2131297000;

    /**
     * source is the root view to search. Every id below must exist in it with the expected widget
     * type. Otherwise the ButterKnife lookup throws IllegalStateException with a message naming
     * the field, and the method too for clickable views. Binding then stops part way, with the
     * earlier fields already set.
     */
    public PayFragment_ViewBinding(final PayFragment target, View source) {
        this.target = target;

        View view;
        // A clickable view is found once as a plain View, so the same reference can be cast for
        // the field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
        // castView checks that the found view is a TextView. If the layout uses another widget
        // type for this id, it throws here with the field name instead of failing later at some
        // unrelated use.
        target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
        view2131296283 = view;
        // The debouncing listener lets a tap through only when clicks are enabled and re-enables
        // them on the main thread afterwards, so rapid repeated taps do not call OnClick several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls this same method with the clicked view, so the
                // fragment must tell them apart by the view's id. The listener uses the
                // constructor's target parameter, not this.target.
                target.OnClick(p0);
            }
        });
        // The title text is bound only for display and gets no listener, so it has no stored view
        // field and nothing to detach in unbind.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
        target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
        view2131296288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
        target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
        view2131296285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The six pay option views from here to tv_pay_offlineMoney are wired the same way. Adding
        // another option needs a stored field, a listener here and a matching cleanup pair in
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_pay_offline, "field 'tvPayOffline' and method 'OnClick'");
        target.tvPayOffline = Utils.castView(view, R.id.tv_pay_offline, "field 'tvPayOffline'", TextView.class);
        view2131297038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_alipay, "field 'tvPayAlipay' and method 'OnClick'");
        target.tvPayAlipay = Utils.castView(view, R.id.tv_pay_alipay, "field 'tvPayAlipay'", TextView.class);
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_weChat, "field 'tvPayWeChat' and method 'OnClick'");
        target.tvPayWeChat = Utils.castView(view, R.id.tv_pay_weChat, "field 'tvPayWeChat'", TextView.class);
        view2131297026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_offlineAlipay, "field 'tvPayOfflineAlipay' and method 'OnClick'");
        target.tvPayOfflineAlipay = Utils.castView(view, R.id.tv_pay_offlineAlipay, "field 'tvPayOfflineAlipay'", TextView.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_offlineWeChat, "field 'tvPayOfflineWeChat' and method 'OnClick'");
        target.tvPayOfflineWeChat = Utils.castView(view, R.id.tv_pay_offlineWeChat, "field 'tvPayOfflineWeChat'", TextView.class);
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_offlineMoney, "field 'tvPayOfflineMoney' and method 'OnClick'");
        target.tvPayOfflineMoney = Utils.castView(view, R.id.tv_pay_offlineMoney, "field 'tvPayOfflineMoney'", TextView.class);
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These price labels and the pay type container are bound without listeners; unbind only
        // clears their fields.
        target.llayoutPayType = Utils.findRequiredViewAsType(source, R.id.llayout_pay_type, "field 'llayoutPayType'", LinearLayout.class);
        target.tvPayGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_goodsPrice, "field 'tvPayGoodsPrice'", TextView.class);
        target.tvPayOverPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_overPrice, "field 'tvPayOverPrice'", TextView.class);
        target.tvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalPrice, "field 'tvPayTotalPrice'", TextView.class);
        // Unlike the price labels around it, the discount price label is clickable and goes
        // through OnClick.
        view = Utils.findRequiredView(source, R.id.tv_pay_discountPrice, "field 'tvPayDiscountPrice' and method 'OnClick'");
        target.tvPayDiscountPrice = Utils.castView(view, R.id.tv_pay_discountPrice, "field 'tvPayDiscountPrice'", TextView.class);
        view2131297010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The balance and pay price labels are lookup only; their enclosing rows are bound
        // separately at the end.
        target.tvPayBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_balancePrice, "field 'tvPayBalancePrice'", TextView.class);
        target.tvPayPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_payPrice, "field 'tvPayPayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_part, "field 'tvPayPart' and method 'OnClick'");
        target.tvPayPart = Utils.castView(view, R.id.tv_pay_part, "field 'tvPayPart'", TextView.class);
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Only the first now-pay price label is clickable; tv_pay_nowPayPrice2 further down is
        // bound without a listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_nowPayPrice1, "field 'tvPayNowPayPrice1' and method 'OnClick'");
        target.tvPayNowPayPrice1 = Utils.castView(view, R.id.tv_pay_nowPayPrice1, "field 'tvPayNowPayPrice1'", TextView.class);
        view2131297024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_actualPrice, "field 'tvPayActualPrice' and method 'OnClick'");
        target.tvPayActualPrice = Utils.castView(view, R.id.tv_pay_actualPrice, "field 'tvPayActualPrice'", TextView.class);
        view2131297008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These are lookup only as well, yet a missing id still throws, just as it does for the
        // clickable views.
        target.tvPayReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_returnPrice, "field 'tvPayReturnPrice'", TextView.class);
        target.llayoutPayPart = Utils.findRequiredViewAsType(source, R.id.llayout_pay_part, "field 'llayoutPayPart'", LinearLayout.class);
        target.tvPayNowPayPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_nowPayPrice2, "field 'tvPayNowPayPrice2'", TextView.class);
        target.llayoutPayNoPart = Utils.findRequiredViewAsType(source, R.id.llayout_pay_noPart, "field 'llayoutPayNoPart'", LinearLayout.class);
        // tv_pay_car and tv_pay_confirm are the last two clickable views. Any new clickable view
        // needs its own stored field and a matching pair of lines at the end of unbind.
        view = Utils.findRequiredView(source, R.id.tv_pay_car, "field 'tvPayCar' and method 'OnClick'");
        target.tvPayCar = Utils.castView(view, R.id.tv_pay_car, "field 'tvPayCar'", TextView.class);
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tvPayConfirm' and method 'OnClick'");
        target.tvPayConfirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tvPayConfirm'", TextView.class);
        view2131297000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The remaining row containers are bound for display only. The fragment can read them as
        // soon as the constructor returns.
        target.llayoutPayGoods = Utils.findRequiredViewAsType(source, R.id.llayout_pay_goods, "field 'llayoutPayGoods'", LinearLayout.class);
        target.tvPayTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalPrice2, "field 'tvPayTotalPrice2'", TextView.class);
        target.llayoutPayTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.llayout_pay_totalPrice2, "field 'llayoutPayTotalPrice2'", LinearLayout.class);
        target.llayoutPayBalancePrice = Utils.findRequiredViewAsType(source, R.id.llayout_pay_balancePrice, "field 'llayoutPayBalancePrice'", LinearLayout.class);
        target.llayoutPayPayPrice = Utils.findRequiredViewAsType(source, R.id.llayout_pay_payPrice, "field 'llayoutPayPayPrice'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor set, so the fragment no longer holds views from a layout
     * that is being destroyed.
     */
    @Override
    public void unbind() {
        PayFragment target = this.target;
        // A second call finds target already null and throws with this message, instead of trying
        // to clear the listeners a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the field work, so any later call fails the check above.
        this.target = null;

        // Every field the constructor set is nulled, lookup-only ones included, so the fragment
        // stops holding views of the old layout.
        target.tvTitleBack = null;
        target.tvTitleName = null;
        target.tvTitlePrinter = null;
        target.tvTitleBalance = null;
        target.tvPayOffline = null;
        target.tvPayAlipay = null;
        target.tvPayWeChat = null;
        target.tvPayOfflineAlipay = null;
        target.tvPayOfflineWeChat = null;
        target.tvPayOfflineMoney = null;
        target.llayoutPayType = null;
        target.tvPayGoodsPrice = null;
        target.tvPayOverPrice = null;
        target.tvPayTotalPrice = null;
        target.tvPayDiscountPrice = null;
        target.tvPayBalancePrice = null;
        target.tvPayPayPrice = null;
        target.tvPayPart = null;
        target.tvPayNowPayPrice1 = null;
        target.tvPayActualPrice = null;
        target.tvPayReturnPrice = null;
        target.llayoutPayPart = null;
        target.tvPayNowPayPrice2 = null;
        target.llayoutPayNoPart = null;
        target.tvPayCar = null;
        target.tvPayConfirm = null;
        target.llayoutPayGoods = null;
        target.tvPayTotalPrice2 = null;
        target.llayoutPayTotalPrice2 = null;
        target.llayoutPayBalancePrice = null;
        target.llayoutPayPayPrice = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the fragment through the captured target. Nulling the stored field then drops this
        // binding's own reference to the view.
        view2131296283.setOnClickListener(null);
        view2131296283 = null;
        view2131296288.setOnClickListener(null);
        view2131296288 = null;
        view2131296285.setOnClickListener(null);
        view2131296285 = null;
        view2131297038.setOnClickListener(null);
        view2131297038 = null;
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297024.setOnClickListener(null);
        view2131297024 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131297000.setOnClickListener(null);
        view2131297000 = null;
    }
}
