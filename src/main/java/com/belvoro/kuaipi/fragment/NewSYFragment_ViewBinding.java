/*
 * Wires the views of NewSYFragment's layout into its fields and sends their clicks to one handler,
 * then undoes that wiring on teardown. The constructor looks up each view in the source view and
 * stores a typed reference on the fragment. It also gives nine views a debounced click listener
 * and keeps those nine in its own fields. Every listener passes the clicked view to
 * target.onViewClicked, so that method must tell the buttons apart by the view it gets. unbind may
 * run once after construction; it clears the fragment's references, detaches the listeners and
 * then calls the base unbind.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.view.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewSYFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so that unbind can reach the fragment; setting it to null there is what marks the binding
   * as cleared.
   */
  private NewSYFragment target;

  /**
   * Click targets are held here, apart from the fragment's fields, because several of them, from
   * tv_newsy_toguadanlist onward, have no fragment field, and unbind still needs them to remove
   * their listeners.
   */
  private View view7f0805db;

  private View view7f0805d8;

  private View view7f0805d9;

  private View view7f0805e1;

  private View view7f0805de;

  private View view7f0805e0;

  private View view7f0802da;

  private View view7f08026a;

  private View view7f0805df;

  /**
   * The base binding is built first with the same target and source. Each lookup below throws if
   * its id is absent from source and puts the quoted description in the message, so a layout
   * missing any of these views fails here rather than leaving a null field.
   */
  public NewSYFragment_ViewBinding(final NewSYFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast to TextView; the
    // cast throws if the layout declares an incompatible type.
    view = Utils.findRequiredView(source, R.id.tv_newsy_customerinfo, "field 'tvNewsyCustomerinfo' and method 'onViewClicked'");
    target.tvNewsyCustomerinfo = Utils.castView(view, R.id.tv_newsy_customerinfo, "field 'tvNewsyCustomerinfo'", TextView.class);
    view7f0805db = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: typed lookups with no listener, so nulling the fragment field in unbind
    // is all they need.
    target.tvNewsyCustomerTime = Utils.findRequiredViewAsType(source, R.id.tv_newsy_customer_time, "field 'tvNewsyCustomerTime'", TextView.class);
    target.tvNewsyCustomermoney = Utils.findRequiredViewAsType(source, R.id.tv_newsy_customermoney, "field 'tvNewsyCustomermoney'", TextView.class);
    target.rvNewsyOrderlist = Utils.findRequiredViewAsType(source, R.id.rv_newsy_orderlist, "field 'rvNewsyOrderlist'", RecyclerView.class);
    target.rvNewsyYwlist = Utils.findRequiredViewAsType(source, R.id.rv_newsy_ywlist, "field 'rvNewsyYwlist'", RecyclerView.class);
    target.tvNewsyGoodsmoney = Utils.findRequiredViewAsType(source, R.id.tv_newsy_goodsmoney, "field 'tvNewsyGoodsmoney'", TextView.class);
    target.tvNewsyYwmoney = Utils.findRequiredViewAsType(source, R.id.tv_newsy_ywmoney, "field 'tvNewsyYwmoney'", TextView.class);
    target.tvNewsyTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_newsy_totalmoney, "field 'tvNewsyTotalmoney'", TextView.class);
    target.etNewsySearchgoods = Utils.findRequiredViewAsType(source, R.id.et_newsy_searchgoods, "field 'etNewsySearchgoods'", EditText.class);
    target.rvNewsyBatchlist = Utils.findRequiredViewAsType(source, R.id.rv_newsy_batchlist, "field 'rvNewsyBatchlist'", RecyclerView.class);
    target.rvNewsyGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_newsy_goodslist, "field 'rvNewsyGoodslist'", RecyclerView.class);
    target.srlNewsyBatchlist = Utils.findRequiredViewAsType(source, R.id.srl_newsy_batchlist, "field 'srlNewsyBatchlist'", SmartRefreshLayout.class);
    target.srlNewsyGoodslist = Utils.findRequiredViewAsType(source, R.id.srl_newsy_goodslist, "field 'srlNewsyGoodslist'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_newsy_add, "field 'tvNewsyAdd' and method 'onViewClicked'");
    target.tvNewsyAdd = Utils.castView(view, R.id.tv_newsy_add, "field 'tvNewsyAdd'", TextView.class);
    view7f0805d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svNewsyOrders = Utils.findRequiredViewAsType(source, R.id.sv_newsy_orders, "field 'svNewsyOrders'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_newsy_addgoods, "field 'tvNewsyAddgoods' and method 'onViewClicked'");
    target.tvNewsyAddgoods = Utils.castView(view, R.id.tv_newsy_addgoods, "field 'tvNewsyAddgoods'", TextView.class);
    view7f0805d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click targets; no fragment field is set, and the local field
    // is the sole reference kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_newsy_toguadanlist, "method 'onViewClicked'");
    view7f0805e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newsy_guaqi, "method 'onViewClicked'");
    view7f0805de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newsy_jiesuan, "method 'onViewClicked'");
    view7f0805e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newsy_addpc, "method 'onViewClicked'");
    view7f0802da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speech, "method 'onViewClicked'");
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newsy_guazhang, "method 'onViewClicked'");
    view7f0805df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target reference is cleared before anything else, so a second call fails the check and
   * throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    NewSYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected even if the fragment
    // instance outlives its view.
    target.tvNewsyCustomerinfo = null;
    target.tvNewsyCustomerTime = null;
    target.tvNewsyCustomermoney = null;
    target.rvNewsyOrderlist = null;
    target.rvNewsyYwlist = null;
    target.tvNewsyGoodsmoney = null;
    target.tvNewsyYwmoney = null;
    target.tvNewsyTotalmoney = null;
    target.etNewsySearchgoods = null;
    target.rvNewsyBatchlist = null;
    target.rvNewsyGoodslist = null;
    target.srlNewsyBatchlist = null;
    target.srlNewsyGoodslist = null;
    target.tvNewsyAdd = null;
    target.svNewsyOrders = null;
    target.tvNewsyAddgoods = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment before the view reference itself is dropped.
    view7f0805db.setOnClickListener(null);
    view7f0805db = null;
    view7f0805d8.setOnClickListener(null);
    view7f0805d8 = null;
    view7f0805d9.setOnClickListener(null);
    view7f0805d9 = null;
    view7f0805e1.setOnClickListener(null);
    view7f0805e1 = null;
    view7f0805de.setOnClickListener(null);
    view7f0805de = null;
    view7f0805e0.setOnClickListener(null);
    view7f0805e0 = null;
    view7f0802da.setOnClickListener(null);
    view7f0802da = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f0805df.setOnClickListener(null);
    view7f0805df = null;

    // The base binding is released last, after this class's own references are gone.
    super.unbind();
  }
}
