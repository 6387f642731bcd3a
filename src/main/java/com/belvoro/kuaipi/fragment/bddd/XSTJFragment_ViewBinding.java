/*
 * Wires XSTJFragment to its inflated layout: the constructor looks up each required view under a
 * given root, stores twenty of them in the fragment's fields and sends clicks on fourteen views to
 * the fragment's single onViewClicked(View) handler. Each clickable view is also kept in a field
 * of this object, so that unbind() can later detach its listener. Construction must come first and
 * unbind() exactly once after it, since a second unbind() throws. Between the two calls the
 * fragment's view fields are non-null, and afterwards they are all null.
 */
package com.belvoro.kuaipi.fragment.bddd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XSTJFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind(); null means the bindings were
     * already released, which unbind() checks to reject a second call.
     */
    private XSTJFragment target;

    /**
     * Clickable views kept only so unbind() can remove their listeners; each is assigned once in
     * the constructor, and unbind() calls setOnClickListener(null) on each and then nulls it.
     */
    private View view7f080658;
    private View view7f080654;
    private View view7f08067c;
    private View view7f080679;
    private View view7f080653;
    private View view7f080677;
    private View view7f08067b;
    private View view7f08067a;
    private View view7f0802f7;
    private View view7f0802f4;
    private View view7f0802f9;
    private View view7f0802f6;
    private View view7f0802f8;
    private View view7f0802f5;

    /**
     * source must be the root of the inflated layout for XSTJFragment; every lookup below is
     * required, so a missing id or a view of the wrong class makes ButterKnife throw. The quoted
     * description string is used in that error message.
     */
    public XSTJFragment_ViewBinding(final XSTJFragment target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // One lookup serves both a field and a click handler: findRequiredView fetches the view,
        // castView checks it is a TextView before assigning it, and the same View object gets the
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
        target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
        view7f080658 = view;
        // The debouncing listener drops a click that arrives too soon after another one. The
        // anonymous class captures the final target parameter, so the view keeps the fragment
        // reachable until unbind() clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener in this constructor calls the same onViewClicked, so that method
                // must tell clicks apart by the view it receives, for example by its id.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
        target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
        view7f080654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tvStart and tvEnd are bound the same way as the title views: each is both assigned to a
        // field and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_xstj_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_xstj_start, "field 'tvStart'", TextView.class);
        view7f08067c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xstj_end, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view, R.id.tv_xstj_end, "field 'tvEnd'", TextView.class);
        view7f080679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views from here down to the radio group are only assigned to fields and get no listener
        // from this class; findRequiredViewAsType does the lookup and the type check in one call.
        target.rvXstj = Utils.findRequiredViewAsType(source, R.id.rv_xstj, "field 'rvXstj'", RecyclerView.class);
        target.srlXstj = Utils.findRequiredViewAsType(source, R.id.srl_xstj, "field 'srlXstj'", SmartRefreshLayout.class);
        target.tv_xstj_xdl = Utils.findRequiredViewAsType(source, R.id.tv_xstj_xdl, "field 'tv_xstj_xdl'", TextView.class);
        target.tv_xstj_ddje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_ddje, "field 'tv_xstj_ddje'", TextView.class);
        target.tv_xstj_yjje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_yjje, "field 'tv_xstj_yjje'", TextView.class);
        target.tv_xstj_wjje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_wjje, "field 'tv_xstj_wjje'", TextView.class);
        target.iv_xstj_xiadanliang = Utils.findRequiredViewAsType(source, R.id.iv_xstj_xiadanliang, "field 'iv_xstj_xiadanliang'", ImageView.class);
        target.iv_xstj_dingdanjine = Utils.findRequiredViewAsType(source, R.id.iv_xstj_dingdanjine, "field 'iv_xstj_dingdanjine'", ImageView.class);
        target.iv_xstj_yijiejine = Utils.findRequiredViewAsType(source, R.id.iv_xstj_yijiejine, "field 'iv_xstj_yijiejine'", ImageView.class);
        target.iv_xstj_weijiejine = Utils.findRequiredViewAsType(source, R.id.iv_xstj_weijiejine, "field 'iv_xstj_weijiejine'", ImageView.class);
        target.rbXstjXdsj = Utils.findRequiredViewAsType(source, R.id.rb_xstj_xdsj, "field 'rbXstjXdsj'", RadioButton.class);
        target.rbXstjSdrq = Utils.findRequiredViewAsType(source, R.id.rb_xstj_sdrq, "field 'rbXstjSdrq'", RadioButton.class);
        // Only the RadioGroup is bound for the time-type choice; the two RadioButtons above are
        // stored as plain fields, and any check-change handling has to be attached elsewhere.
        target.rgXstjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_xstj_time_type, "field 'rgXstjTimeType'", RadioGroup.class);
        target.ivXstjYhje = Utils.findRequiredViewAsType(source, R.id.iv_xstj_yhje, "field 'ivXstjYhje'", ImageView.class);
        target.ivXstjTkje = Utils.findRequiredViewAsType(source, R.id.iv_xstj_tkje, "field 'ivXstjTkje'", ImageView.class);
        // From here on the views get a click listener but no fragment field, so the only reference
        // to each is the viewXXXX field kept for unbind().
        view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onViewClicked'");
        view7f080653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xstj_benyue, "method 'onViewClicked'");
        view7f080677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xstj_shangyue, "method 'onViewClicked'");
        view7f08067b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xstj_search, "method 'onViewClicked'");
        view7f08067a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The six ll_xstj rows follow the same pattern as the title views and all go to
        // onViewClicked; a row whose id that method does not handle gets clicks that do nothing
        // visible.
        view = Utils.findRequiredView(source, R.id.ll_xstj_xiadanliang, "method 'onViewClicked'");
        view7f0802f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xstj_dingdanjine, "method 'onViewClicked'");
        view7f0802f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xstj_yijiejine, "method 'onViewClicked'");
        view7f0802f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xstj_weijiejine, "method 'onViewClicked'");
        view7f0802f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xstj_yhje, "method 'onViewClicked'");
        view7f0802f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xstj_tkje, "method 'onViewClicked'");
        view7f0802f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the fields can be nulled through it after this.target is
        // cleared.
        XSTJFragment target = this.target;
        // A second call finds target already null and throws, so unbind() must run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twenty fields the constructor assigned; a field added there must be
        // nulled here too, or the fragment keeps a reference to a view it no longer shows.
        target.tvTitleName = null;
        target.tvTitlePrinter = null;
        target.tvTitleBalance = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.rvXstj = null;
        target.srlXstj = null;
        target.tv_xstj_xdl = null;
        target.tv_xstj_ddje = null;
        target.tv_xstj_yjje = null;
        target.tv_xstj_wjje = null;
        target.iv_xstj_xiadanliang = null;
        target.iv_xstj_dingdanjine = null;
        target.iv_xstj_yijiejine = null;
        target.iv_xstj_weijiejine = null;
        target.rbXstjXdsj = null;
        target.rbXstjSdrq = null;
        target.rgXstjTimeType = null;
        target.ivXstjYhje = null;
        target.ivXstjTkje = null;

        // Each stored view loses its listener before its reference is dropped, so the view no
        // longer holds the anonymous listener and, through it, the fragment. The order of these
        // pairs does not matter, but every view stored in the constructor has to appear here.
        view7f080658.setOnClickListener(null);
        view7f080658 = null;
        view7f080654.setOnClickListener(null);
        view7f080654 = null;
        view7f08067c.setOnClickListener(null);
        view7f08067c = null;
        view7f080679.setOnClickListener(null);
        view7f080679 = null;
        view7f080653.setOnClickListener(null);
        view7f080653 = null;
        view7f080677.setOnClickListener(null);
        view7f080677 = null;
        view7f08067b.setOnClickListener(null);
        view7f08067b = null;
        view7f08067a.setOnClickListener(null);
        view7f08067a = null;
        view7f0802f7.setOnClickListener(null);
        view7f0802f7 = null;
        view7f0802f4.setOnClickListener(null);
        view7f0802f4 = null;
        view7f0802f9.setOnClickListener(null);
        view7f0802f9 = null;
        view7f0802f6.setOnClickListener(null);
        view7f0802f6 = null;
        view7f0802f8.setOnClickListener(null);
        view7f0802f8 = null;
        view7f0802f5.setOnClickListener(null);
        view7f0802f5 = null;
    }
}
