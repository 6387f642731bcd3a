/*
 * Binds the detail fragment's views by resource id into the target's fields and routes clicks on
 * six of them to target.onClick. The constructor does all lookups and listener wiring up front.
 * unbind later clears the same fields and detaches those listeners, using the view references kept
 * in this class.
 */
package com.belvoro.kuaipi.fragment.ddfjlj;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AloneLjDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared, so a second unbind
   * call throws.
   */
  private AloneLjDetailFragment target;

  /**
   * Views that got click listeners are kept here, apart from the target's fields, so unbind can
   * detach each listener. This includes the two back controls, for which the target has no field.
   */
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View btnAlonefjXqXsdjView;
  private View btnAloneljXqBjlwView;
  private View tvTitleBackView;
  private View btnAloneljXqBackView;

  public AloneLjDetailFragment_ViewBinding(final AloneLjDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // field when the id is missing from source or the view has the wrong type. A layout that drops
    // one of these ids therefore fails here, not later through a null field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // For views that also get a listener, the untyped view is fetched once, cast for the target's
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    // Every listener forwards to the same target.onClick, so the fragment must tell controls apart
    // by the clicked view's id. The debouncing base class ignores further clicks until the main
    // thread re-enables it after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    tvTitleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAloneljXq = Utils.findRequiredViewAsType(source, R.id.rv_alonelj_xq, "field 'rvAloneljXq'", RecyclerView.class);
    target.srlAloneljXq = Utils.findRequiredViewAsType(source, R.id.srl_alonelj_xq, "field 'srlAloneljXq'", SmartRefreshLayout.class);
    target.tvAlonljXqKhname = Utils.findRequiredViewAsType(source, R.id.tv_alonlj_xq_khname, "field 'tvAlonljXqKhname'", TextView.class);
    target.tvAlonljXqCode = Utils.findRequiredViewAsType(source, R.id.tv_alonlj_xq_code, "field 'tvAlonljXqCode'", TextView.class);
    target.tvAlonljXqXdtime = Utils.findRequiredViewAsType(source, R.id.tv_alonlj_xq_xdtime, "field 'tvAlonljXqXdtime'", TextView.class);
    target.tvAlonljXqShdate = Utils.findRequiredViewAsType(source, R.id.tv_alonlj_xq_shdate, "field 'tvAlonljXqShdate'", TextView.class);
    target.tvAlonljXqRemark = Utils.findRequiredViewAsType(source, R.id.tv_alonlj_xq_remark, "field 'tvAlonljXqRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_alonefj_xq_xsdj, "field 'btnAlonefjXqXsdj' and method 'onClick'");
    target.btnAlonefjXqXsdj = Utils.castView(view, R.id.btn_alonefj_xq_xsdj, "field 'btnAlonefjXqXsdj'", Button.class);
    btnAlonefjXqXsdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alonelj_xq_bjlw, "field 'btnAloneljXqBjlw' and method 'onClick'");
    target.btnAloneljXqBjlw = Utils.castView(view, R.id.btn_alonelj_xq_bjlw, "field 'btnAloneljXqBjlw'", Button.class);
    btnAloneljXqBjlwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRootAloneljxq = Utils.findRequiredViewAsType(source, R.id.ll_root_aloneljxq, "field 'llRootAloneljxq'", LinearLayout.class);
    target.rlBottomAloneljxq = Utils.findRequiredViewAsType(source, R.id.rl_bottom_aloneljxq, "field 'rlBottomAloneljxq'", RelativeLayout.class);
    target.llAloneljxqKb = Utils.findRequiredViewAsType(source, R.id.ll_aloneljxq_kb, "field 'llAloneljxqKb'", LinearLayout.class);
    target.llAloneljxqRemark = Utils.findRequiredViewAsType(source, R.id.ll_aloneljxq_remark, "field 'llAloneljxqRemark'", LinearLayout.class);
    // The back controls are bound only for their click handler; the reference lives only in this
    // class.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alonelj_xq_back, "method 'onClick'");
    btnAloneljXqBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before anything else, which makes the binding
    // single-use.
    AloneLjDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops the fragment from holding views after its hierarchy
    // is gone.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.rvAloneljXq = null;
    target.srlAloneljXq = null;
    target.tvAlonljXqKhname = null;
    target.tvAlonljXqCode = null;
    target.tvAlonljXqXdtime = null;
    target.tvAlonljXqShdate = null;
    target.tvAlonljXqRemark = null;
    target.btnAlonefjXqXsdj = null;
    target.btnAloneljXqBjlw = null;
    target.llRootAloneljxq = null;
    target.rlBottomAloneljxq = null;
    target.llAloneljxqKb = null;
    target.llAloneljxqRemark = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would keep the fragment reachable from any view that survives.
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    btnAlonefjXqXsdjView.setOnClickListener(null);
    btnAlonefjXqXsdjView = null;
    btnAloneljXqBjlwView.setOnClickListener(null);
    btnAloneljXqBjlwView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    btnAloneljXqBackView.setOnClickListener(null);
    btnAloneljXqBackView = null;
  }
}
