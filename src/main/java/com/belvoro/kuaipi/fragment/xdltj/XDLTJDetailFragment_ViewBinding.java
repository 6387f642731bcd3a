/*
 * Binds the fragment's views for ButterKnife. It looks up each required view in the inflated
 * layout, stores it in the matching fragment field, and routes five clickable views to the
 * fragment's onClick through debouncing listeners. The clickable views are also kept in this
 * object so unbind can detach their listeners. unbind then nulls the fragment fields and these
 * references, and it can run only once.
 */
package com.belvoro.kuaipi.fragment.xdltj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XDLTJDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private XDLTJDetailFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewTitlePrinter;
    private View viewTitleBalance;
    private View viewXdltjxqStart;
    private View viewXdltjxqEnd;
    private View viewTitleBack;

    public XDLTJDetailFragment_ViewBinding(final XDLTJDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // findRequiredView fails with an error that includes this description when the id is
        // missing from the layout. The view found here fills the field and is also wired for
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
        target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
        viewTitlePrinter = view;
        // The debouncing listener filters quick repeat clicks before forwarding to target.onClick,
        // so the fragment's own fast-click check is a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
        target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
        viewTitleBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The customer text box has no click handler, so it is looked up and cast in one step.
        target.etXdltjxqKh = Utils.findRequiredViewAsType(source, R.id.et_xdltjxq_kh, "field 'etXdltjxqKh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_xdltjxq_start, "field 'tvXdltjxqStart' and method 'onClick'");
        target.tvXdltjxqStart = Utils.castView(view, R.id.tv_xdltjxq_start, "field 'tvXdltjxqStart'", TextView.class);
        viewXdltjxqStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xdltjxq_end, "field 'tvXdltjxqEnd' and method 'onClick'");
        target.tvXdltjxqEnd = Utils.castView(view, R.id.tv_xdltjxq_end, "field 'tvXdltjxqEnd'", TextView.class);
        viewXdltjxqEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvXdltjxq = Utils.findRequiredViewAsType(source, R.id.rv_xdltjxq, "field 'rvXdltjxq'", RecyclerView.class);
        target.srlXdltjxq = Utils.findRequiredViewAsType(source, R.id.srl_xdltjxq, "field 'srlXdltjxq'", SmartRefreshLayout.class);
        target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
        // The back button has no field in the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XDLTJDetailFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's hold on the views, and the fragment's network
        // callbacks check srlXdltjxq for null because of this.
        target.tvTitleName = null;
        target.tvTitlePrinter = null;
        target.tvTitleBalance = null;
        target.etXdltjxqKh = null;
        target.tvXdltjxqStart = null;
        target.tvXdltjxqEnd = null;
        target.rvXdltjxq = null;
        target.srlXdltjxq = null;
        target.ivIncludeNoData = null;

        // Each listener is removed before the reference is dropped, so the views no longer call
        // back into the fragment.
        viewTitlePrinter.setOnClickListener(null);
        viewTitlePrinter = null;
        viewTitleBalance.setOnClickListener(null);
        viewTitleBalance = null;
        viewXdltjxqStart.setOnClickListener(null);
        viewXdltjxqStart = null;
        viewXdltjxqEnd.setOnClickListener(null);
        viewXdltjxqEnd = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
