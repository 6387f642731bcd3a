/*
 * Looks up views inside a source view, stores them into fields of a BDDDAddFragment, and routes
 * clicks from 13 of those views to the fragment's single onViewClicked method. The constructor
 * does every lookup and listener hookup in one pass, so the fragment's fields are usable as soon
 * as it returns. unbind undoes this: it nulls the fragment's view fields and detaches every
 * listener. It may be called only once per binding. The target and the clickable views are the
 * state the two methods share.
 */
package com.belvoro.kuaipi.fragment.bddd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BDDDAddFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private BDDDAddFragment target;
    /**
     * Each of these View fields keeps one clickable view found in the constructor, only so that
     * unbind can remove its listener later; there is one per listener set.
     */
    private View view2131297467;
    private View view2131297466;
    private View view2131297469;
    private View view2131297480;
    private View view2131297478;
    private View view2131297468;
    private View view2131297474;
    private View view2131297479;
    private View view2131297481;
    private View view2131297477;
    private View view2131296921;
    private View view2131297126;
    private View view2131296873;

    /**
     * Precondition: source must contain every id looked up below, because each findRequiredView
     * variant fails, with its description text, when a view is absent.
     */
    public BDDDAddFragment_ViewBinding(final BDDDAddFragment target, View source) {
        this.target = target;

        View view;
        // For views that need both a field and a listener, the view is found once and then cast,
        // so the same instance is stored in the fragment and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
        view2131297467 = view;
        // Each listener captures the constructor's final target parameter, not this.target, and
        // every one calls the same onViewClicked, so the fragment must tell the sources apart from
        // the view passed in. The debouncing base class drops further clicks that arrive before
        // its re-enable runs, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field and take no clicks are found and cast in a single call.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
        target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
        view2131297466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
        target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bddd_add_customerinfo, "field 'tvBdddAddCustomerinfo' and method 'onViewClicked'");
        target.tvBdddAddCustomerinfo = Utils.castView(view, R.id.tv_bddd_add_customerinfo, "field 'tvBdddAddCustomerinfo'", TextView.class);
        view2131297480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bddd_add_clear, "field 'tvBdddAddClear' and method 'onViewClicked'");
        target.tvBdddAddClear = Utils.castView(view, R.id.tv_bddd_add_clear, "field 'tvBdddAddClear'", TextView.class);
        view2131297478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views (money text, two lists, the search box and the refresh layout) are
        // stored but get no listener, so unbind only nulls their fields.
        target.tvBdddAddCustomermoney = Utils.findRequiredViewAsType(source, R.id.tv_bddd_add_customermoney, "field 'tvBdddAddCustomermoney'", TextView.class);
        target.rvBdddAddOrderlist = Utils.findRequiredViewAsType(source, R.id.rv_bddd_add_orderlist, "field 'rvBdddAddOrderlist'", RecyclerView.class);
        target.etBdddAddSearchgoods = Utils.findRequiredViewAsType(source, R.id.et_bddd_add_searchgoods, "field 'etBdddAddSearchgoods'", EditText.class);
        target.rvBdddAddGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_bddd_add_goodslist, "field 'rvBdddAddGoodslist'", RecyclerView.class);
        target.srlBdddAddGoodslist = Utils.findRequiredViewAsType(source, R.id.srl_bddd_add_goodslist, "field 'srlBdddAddGoodslist'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bddd_add_custom, "field 'tvBdddAddCustom' and method 'onViewClicked'");
        target.tvBdddAddCustom = Utils.castView(view, R.id.tv_bddd_add_custom, "field 'tvBdddAddCustom'", TextView.class);
        view2131297468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bddd_add_xiadan, "field 'tvBdddAddXiaDan' and method 'onViewClicked'");
        target.tvBdddAddXiaDan = Utils.castView(view, R.id.tv_bddd_add_xiadan, "field 'tvBdddAddXiaDan'", TextView.class);
        view2131297474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bddd_add_shtime, "field 'tvBdddAddShtime' and method 'onViewClicked'");
        target.tvBdddAddShtime = Utils.castView(view, R.id.tv_bddd_add_shtime, "field 'tvBdddAddShtime'", TextView.class);
        view2131297479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bddd_add_xdtime, "field 'tvBdddAddXdtime' and method 'onViewClicked'");
        target.tvBdddAddXdtime = Utils.castView(view, R.id.tv_bddd_add_xdtime, "field 'tvBdddAddXdtime'", TextView.class);
        view2131297481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the clickable views have no field on the fragment; this binding holds the
        // only reference it needs to them.
        view = Utils.findRequiredView(source, R.id.tv_bddd_add_remarks, "method 'onViewClicked'");
        view2131297477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bdddadd_voice, "method 'onViewClicked'");
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bdddadd_piliang, "method 'onViewClicked'");
        view2131297126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speech, "method 'onViewClicked'");
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call finds target already null and throws IllegalStateException, rather than
     * silently doing nothing.
     */
    @Override
    public void unbind() {
        BDDDAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable for the clearing steps below, while the
        // field is nulled first so that any later call fails the guard.
        this.target = null;

        // Fields are nulled so the fragment no longer holds views that belong to a layout that is
        // being torn down.
        target.tvTitleBack = null;
        target.tvTitleName = null;
        target.tvTitlePrinter = null;
        target.tvTitleBalance = null;
        target.tvBdddAddCustomerinfo = null;
        target.tvBdddAddClear = null;
        target.tvBdddAddCustomermoney = null;
        target.rvBdddAddOrderlist = null;
        target.etBdddAddSearchgoods = null;
        target.rvBdddAddGoodslist = null;
        target.srlBdddAddGoodslist = null;
        target.tvBdddAddCustom = null;
        target.tvBdddAddXiaDan = null;
        target.tvBdddAddShtime = null;
        target.tvBdddAddXdtime = null;

        // Listeners must be removed explicitly, because each one still holds the fragment through
        // its captured parameter; nulling this.target alone would leave the fragment reachable
        // from these views.
        view2131297467.setOnClickListener(null);
        view2131297467 = null;
        view2131297466.setOnClickListener(null);
        view2131297466 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131297480.setOnClickListener(null);
        view2131297480 = null;
        view2131297478.setOnClickListener(null);
        view2131297478 = null;
        view2131297468.setOnClickListener(null);
        view2131297468 = null;
        view2131297474.setOnClickListener(null);
        view2131297474 = null;
        view2131297479.setOnClickListener(null);
        view2131297479 = null;
        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
    }
}
