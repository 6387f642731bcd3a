/*
 * Wires XDLTJFragment's annotated fields and its onClick method to the inflated layout. The
 * constructor finds each required view by id and casts it into the fragment's field. Seven
 * clickable views also get a debouncing listener that forwards to the fragment's onClick, and each
 * is kept in its own field so unbind can detach its listener. unbind nulls every bound field and
 * may run only once.
 */
package com.belvoro.kuaipi.fragment.xdltj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XDLTJFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it, and a later call then throws.
   */
  private XDLTJFragment target;

  /**
   * Kept only so unbind can remove the listener. The back and both sort-header views have no
   * fragment field at all, only these references.
   */
  private View printerClick;
  private View balanceClick;
  private View startClick;
  private View endClick;
  private View backClick;
  private View spnameClick;
  private View xdlClick;

  /**
   * Every id used here must exist in source; Utils throws, naming the field or method from the
   * description string, when one is missing.
   */
  public XDLTJFragment_ViewBinding(final XDLTJFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // The same view is both a field and a click source, so it is found once and then cast instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    printerClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself and only then
    // calls doClick. The fragment's isFastClick adds its own check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    balanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etXdltjGoods = Utils.findRequiredViewAsType(source, R.id.et_xdltj_goods, "field 'etXdltjGoods'", EditText.class);
    target.etXdltjKh = Utils.findRequiredViewAsType(source, R.id.et_xdltj_kh, "field 'etXdltjKh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xdltj_start, "field 'tvXdltjStart' and method 'onClick'");
    target.tvXdltjStart = Utils.castView(view, R.id.tv_xdltj_start, "field 'tvXdltjStart'", TextView.class);
    startClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xdltj_end, "field 'tvXdltjEnd' and method 'onClick'");
    target.tvXdltjEnd = Utils.castView(view, R.id.tv_xdltj_end, "field 'tvXdltjEnd'", TextView.class);
    endClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvXdltj = Utils.findRequiredViewAsType(source, R.id.rv_xdltj, "field 'rvXdltj'", RecyclerView.class);
    target.srlXdltj = Utils.findRequiredViewAsType(source, R.id.srl_xdltj, "field 'srlXdltj'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.ivXdltjSpname = Utils.findRequiredViewAsType(source, R.id.iv_xdltj_spname, "field 'ivXdltjSpname'", ImageView.class);
    target.ivXdltjXdl = Utils.findRequiredViewAsType(source, R.id.iv_xdltj_xdl, "field 'ivXdltjXdl'", ImageView.class);
    target.rgXdltjBztype = Utils.findRequiredViewAsType(source, R.id.rg_xdltj_bztype, "field 'rgXdltjBztype'", RadioGroup.class);
    // Click wiring only; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xdltj_spname, "method 'onClick'");
    spnameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xdltj_xdl, "method 'onClick'");
    xdlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XDLTJFragment target = this.target;
    // A second unbind fails loudly instead of acting on a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on srlXdltj skip late network callbacks.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etXdltjGoods = null;
    target.etXdltjKh = null;
    target.tvXdltjStart = null;
    target.tvXdltjEnd = null;
    target.rvXdltj = null;
    target.srlXdltj = null;
    target.ivIncludeNoData = null;
    target.ivXdltjSpname = null;
    target.ivXdltjXdl = null;
    target.rgXdltjBztype = null;

    // Clearing the listeners drops the anonymous classes that hold target, so these views no
    // longer reach the fragment.
    printerClick.setOnClickListener(null);
    printerClick = null;
    balanceClick.setOnClickListener(null);
    balanceClick = null;
    startClick.setOnClickListener(null);
    startClick = null;
    endClick.setOnClickListener(null);
    endClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    spnameClick.setOnClickListener(null);
    spnameClick = null;
    xdlClick.setOnClickListener(null);
    xdlClick = null;
  }
}
