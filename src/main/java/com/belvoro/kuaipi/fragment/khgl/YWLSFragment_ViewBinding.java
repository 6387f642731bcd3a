/*
 * Binds YWLSFragment's header, list and refresh views and sends clicks on the back, balance and
 * printer items to onViewClicked. The three clickable views are kept in private fields so unbind
 * can remove their listeners. unbind clears target first, so a second call throws.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YWLSFragment_ViewBinding implements Unbinder {
  private YWLSFragment target;

  private View view7f080658;

  private View view7f080654;

  private View view7f080653;

  /**
   * Precondition: source contains every id used here; a missing one makes findRequiredView fail,
   * and its message uses the description string.
   */
  public YWLSFragment_ViewBinding(final YWLSFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYwlsKhname = Utils.findRequiredViewAsType(source, R.id.tv_ywls_khname, "field 'tvYwlsKhname'", TextView.class);
    target.tvYwlsKhyue = Utils.findRequiredViewAsType(source, R.id.tv_ywls_khyue, "field 'tvYwlsKhyue'", TextView.class);
    target.tvYwlsYwmoney = Utils.findRequiredViewAsType(source, R.id.tv_ywls_ywmoney, "field 'tvYwlsYwmoney'", TextView.class);
    target.rvYwls = Utils.findRequiredViewAsType(source, R.id.rv_ywls, "field 'rvYwls'", RecyclerView.class);
    target.srlYwls = Utils.findRequiredViewAsType(source, R.id.srl_ywls, "field 'srlYwls'", SmartRefreshLayout.class);
    target.tvYwlsWghmoney = Utils.findRequiredViewAsType(source, R.id.tv_ywls_wghmoney, "field 'tvYwlsWghmoney'", TextView.class);
    // The back item has no fragment field and is looked up only for its listener, but it is still
    // kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onViewClicked'");
    view7f080653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fragment's bound fields and then removes each retained click listener.
   */
  @Override
  public void unbind() {
    YWLSFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvYwlsKhname = null;
    target.tvYwlsKhyue = null;
    target.tvYwlsYwmoney = null;
    target.rvYwls = null;
    target.srlYwls = null;
    target.tvYwlsWghmoney = null;

    // The listeners are cleared through the retained views, because the fragment fields were
    // nulled above and the back item never had a field.
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f080653.setOnClickListener(null);
    view7f080653 = null;
  }
}
