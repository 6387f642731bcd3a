/*
 * Binds the fragment's annotated view fields to views in the inflated layout, and sends clicks
 * from six views to the fragment's single onClick. The constructor resolves each id through the
 * ButterKnife Utils lookups, which throw an IllegalStateException that names the field or method
 * in the given description when a view is missing or has the wrong type. Each clickable view is
 * kept in a field so that unbind can detach its listener, and unbind works only once.
 */
package com.belvoro.kuaipi.fragment.xssptj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsSaleStatisticsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private GoodsSaleStatisticsDetailFragment target;

    /**
     * These references exist only so unbind can remove the click listeners it installed.
     */
    private View titleBalanceView;
    private View titlePrinterView;
    private View backView;
    private View sortChlView;
    private View sortPjdjView;
    private View sortHjjeView;

    public GoodsSaleStatisticsDetailFragment_ViewBinding(final GoodsSaleStatisticsDetailFragment target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // The printer title is both a bound field and a click source, so the view is fetched once,
        // cast for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
        target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
        titlePrinterView = view;
        // The debouncing listener forwards the click to the fragment's onClick, which also applies
        // its own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
        target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
        titleBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivXssptjXqChl = Utils.findRequiredViewAsType(source, R.id.iv_xssptj_xq_chl, "field 'ivXssptjXqChl'", ImageView.class);
        target.ivXssptjXqPjdj = Utils.findRequiredViewAsType(source, R.id.iv_xssptj_xq_pjdj, "field 'ivXssptjXqPjdj'", ImageView.class);
        target.ivXssptjXqHjje = Utils.findRequiredViewAsType(source, R.id.iv_xssptj_xq_hjje, "field 'ivXssptjXqHjje'", ImageView.class);
        target.rvXssptjXq = Utils.findRequiredViewAsType(source, R.id.rv_xssptj_xq, "field 'rvXssptjXq'", RecyclerView.class);
        target.srlXssptjXq = Utils.findRequiredViewAsType(source, R.id.srl_xssptj_xq, "field 'srlXssptjXq'", SmartRefreshLayout.class);
        target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
        target.tvXssptjXqHj = Utils.findRequiredViewAsType(source, R.id.tv_xssptj_xq_hj, "field 'tvXssptjXqHj'", TextView.class);
        // The back button and the three sort headers have no fields in the fragment; they are
        // looked up only to attach click listeners.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xssptj_xq_chl, "method 'onClick'");
        sortChlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xssptj_xq_pjdj, "method 'onClick'");
        sortPjdjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xssptj_xq_hjje, "method 'onClick'");
        sortHjjeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsSaleStatisticsDetailFragment target = this.target;
        // A second call fails here instead of dereferencing fields that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the views are, so the guard above catches any later
        // call.
        this.target = null;

        // The fragment's view fields are set to null so they no longer keep views of a destroyed
        // layout.
        target.tvTitleName = null;
        target.tvTitlePrinter = null;
        target.tvTitleBalance = null;
        target.ivXssptjXqChl = null;
        target.ivXssptjXqPjdj = null;
        target.ivXssptjXqHjje = null;
        target.rvXssptjXq = null;
        target.srlXssptjXq = null;
        target.ivIncludeNoData = null;
        target.tvXssptjXqHj = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        titlePrinterView.setOnClickListener(null);
        titlePrinterView = null;
        titleBalanceView.setOnClickListener(null);
        titleBalanceView = null;
        backView.setOnClickListener(null);
        backView = null;
        sortChlView.setOnClickListener(null);
        sortChlView = null;
        sortPjdjView.setOnClickListener(null);
        sortPjdjView = null;
        sortHjjeView.setOnClickListener(null);
        sortHjjeView = null;
    }
}
