/*
 * Looks up the views of AddGoodsFragment's layout in a given root view and stores seven of them in
 * the fragment's fields. It also attaches click handlers to eight views, and every handler
 * forwards the clicked view to the fragment's single onViewClicked(View) method, so that method
 * must tell the sources apart by view id. The constructor does all the binding at once and
 * unbind() undoes it. unbind() may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.belvoro.kuaipi.fragment.pcgl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddGoodsFragment_ViewBinding implements Unbinder {
  private AddGoodsFragment target;

  /**
   * Click-target views are kept in these fields only so unbind() can detach their listeners. Six
   * of them (back, new goods, search, add, speech, all) have no matching field on the fragment.
   */
  private View viewTitlePrinter;

  private View viewTitleBalance;

  private View viewTitleBack;

  private View viewNewGoods;

  private View viewSearch;

  private View viewAdd;

  private View viewSpeech;

  private View viewAll;

  public AddGoodsFragment_ViewBinding(final AddGoodsFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from source, and the quoted description
    // names the missing field or method in that error. A layout change that drops one of these ids
    // therefore fails here at bind time rather than later.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // The printer and balance titles are both a field and a click target, so each is found once,
    // cast into its field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    viewTitlePrinter = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's frame has
    // passed, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    viewTitleBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddgoods2Suppliername = Utils.findRequiredViewAsType(source, R.id.tv_addgoods2_suppliername, "field 'tvAddgoods2Suppliername'", TextView.class);
    target.etAddgoods2Search = Utils.findRequiredViewAsType(source, R.id.et_addgoods2_search, "field 'etAddgoods2Search'", EditText.class);
    target.rvAddgoods2 = Utils.findRequiredViewAsType(source, R.id.rv_addgoods2, "field 'rvAddgoods2'", RecyclerView.class);
    target.srlAddgoods2 = Utils.findRequiredViewAsType(source, R.id.srl_addgoods2, "field 'srlAddgoods2'", SmartRefreshLayout.class);
    // These views are click targets only: they are stored for unbind() but never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addgoods2_newgoods, "method 'onViewClicked'");
    viewNewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addgoods2_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addgoods2_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speech, "method 'onViewClicked'");
    viewSpeech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addgoods2_all, "method 'onViewClicked'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() hit the guard
    // and throw instead of clearing twice.
    AddGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvAddgoods2Suppliername = null;
    target.etAddgoods2Search = null;
    target.rvAddgoods2 = null;
    target.srlAddgoods2 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that point back at the fragment.
    viewTitlePrinter.setOnClickListener(null);
    viewTitlePrinter = null;
    viewTitleBalance.setOnClickListener(null);
    viewTitleBalance = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewNewGoods.setOnClickListener(null);
    viewNewGoods = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSpeech.setOnClickListener(null);
    viewSpeech = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
