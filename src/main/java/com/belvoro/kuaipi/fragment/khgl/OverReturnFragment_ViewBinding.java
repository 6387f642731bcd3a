/*
 * Connects OverReturnFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the matching fragment field. It also gives the five clickable views a
 * DebouncingOnClickListener that forwards to the fragment's OnClick. unbind reverses all of this
 * by clearing those fields and listeners, and it works only once.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

/**
 * Keeps the target and each clickable view so that unbind can later detach the listeners the
 * constructor set.
 */
public class OverReturnFragment_ViewBinding implements Unbinder {
    private OverReturnFragment target;

    private View tvTitleBackView;
    private View tvTitlePrinterView;
    private View tvTitleBalanceView;
    private View tvOverReturnPayView;
    private View tvOverReturnLiushuiView;

    /**
     * source is the inflated root view. findRequiredView fails when an id is missing, and the
     * description string names the field or method that needed that view.
     */
    public OverReturnFragment_ViewBinding(final OverReturnFragment target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, cast to TextView for
        // the field, and kept in its own field for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
        target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
        tvTitleBackView = view;
        // The debouncing listener filters rapid repeat clicks before calling OnClick, which then
        // applies its own isFastClick check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
        target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
        tvTitlePrinterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
        target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
        tvTitleBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvOverreturnKhname = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_khname, "field 'tvOverreturnKhname'", TextView.class);
        target.tvOverreturnKhyue = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_khyue, "field 'tvOverreturnKhyue'", TextView.class);
        target.tvOverreturnYwmoney = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_ywmoney, "field 'tvOverreturnYwmoney'", TextView.class);
        target.rvOverreturn = Utils.findRequiredViewAsType(source, R.id.rv_overreturn, "field 'rvOverreturn'", RecyclerView.class);
        target.tvOverreturnTotalkuang = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_totalkuang, "field 'tvOverreturnTotalkuang'", TextView.class);
        target.tvOverreturnTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_totalMoney, "field 'tvOverreturnTotalMoney'", TextView.class);
        target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
        target.tvOverreturnWghmoney = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_wghmoney, "field 'tvOverreturnWghmoney'", TextView.class);
        // The pay and transaction views have no field in the fragment, so only their listener is
        // set and the view kept here.
        view = Utils.findRequiredView(source, R.id.tv_overReturn_pay, "method 'OnClick'");
        tvOverReturnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overreturn_liushui, "method 'OnClick'");
        tvOverReturnLiushuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OverReturnFragment target = this.target;
        // target is cleared on the first call, so a second call throws instead of touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no references into the released layout.
        target.tvTitleBack = null;
        target.tvTitleName = null;
        target.tvTitlePrinter = null;
        target.tvTitleBalance = null;
        target.tvOverreturnKhname = null;
        target.tvOverreturnKhyue = null;
        target.tvOverreturnYwmoney = null;
        target.rvOverreturn = null;
        target.tvOverreturnTotalkuang = null;
        target.tvOverreturnTotalMoney = null;
        target.ivIncludeNoData = null;
        target.tvOverreturnWghmoney = null;

        // Removing each listener stops these views from calling OnClick on the fragment after
        // unbinding.
        tvTitleBackView.setOnClickListener(null);
        tvTitleBackView = null;
        tvTitlePrinterView.setOnClickListener(null);
        tvTitlePrinterView = null;
        tvTitleBalanceView.setOnClickListener(null);
        tvTitleBalanceView = null;
        tvOverReturnPayView.setOnClickListener(null);
        tvOverReturnPayView = null;
        tvOverReturnLiushuiView.setOnClickListener(null);
        tvOverReturnLiushuiView = null;
    }
}
