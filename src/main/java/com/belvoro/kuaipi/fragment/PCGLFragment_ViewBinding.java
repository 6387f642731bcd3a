/*
 * Connects PCGLFragment to the views of its layout. The constructor finds fifteen views in the
 * source view and assigns them to the fragment's fields. Six of them get debounced click
 * listeners, and all six listeners pass the tapped view to target.onViewClicked. Those six views
 * are also kept in this binding's own fields so unbind can detach the listeners; every clickable
 * view here is also a fragment field. unbind may run only once and releases the fields, then the
 * listeners, then the base binding.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.view.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PCGLFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; its null state is the guard against a second unbind.
   */
  private PCGLFragment target;

  private View view7f080612;

  private View view7f080614;

  private View view7f0802df;

  private View view7f08060f;

  private View view7f080613;

  private View view7f08060d;

  /**
   * Each findRequiredView call throws when the id is missing from source and names the field and
   * method in the message, so construction either binds every view or fails.
   */
  public PCGLFragment_ViewBinding(final PCGLFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view shares its handler with every other clickable view in this binding; onViewClicked
    // gets the tapped view and must branch on it.
    view = Utils.findRequiredView(source, R.id.tv_pcgl_saleingpc, "field 'tvPcglSaleingpc' and method 'onViewClicked'");
    target.tvPcglSaleingpc = Utils.castView(view, R.id.tv_pcgl_saleingpc, "field 'tvPcglSaleingpc'", TextView.class);
    view7f080612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pcgl_salenopc, "field 'tvPcglSalenopc' and method 'onViewClicked'");
    target.tvPcglSalenopc = Utils.castView(view, R.id.tv_pcgl_salenopc, "field 'tvPcglSalenopc'", TextView.class);
    view7f080614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type with no listener; only the fragment field refers to these, so nulling it in
    // unbind is enough.
    target.rvPcglPc = Utils.findRequiredViewAsType(source, R.id.rv_pcgl_pc, "field 'rvPcglPc'", RecyclerView.class);
    target.srlPcglPc = Utils.findRequiredViewAsType(source, R.id.srl_pcgl_pc, "field 'srlPcglPc'", SmartRefreshLayout.class);
    target.rvPcglGoods = Utils.findRequiredViewAsType(source, R.id.rv_pcgl_goods, "field 'rvPcglGoods'", RecyclerView.class);
    target.srlPcglGoods = Utils.findRequiredViewAsType(source, R.id.srl_pcgl_goods, "field 'srlPcglGoods'", SmartRefreshLayout.class);
    target.tvPcglPccreattime = Utils.findRequiredViewAsType(source, R.id.tv_pcgl_pccreattime, "field 'tvPcglPccreattime'", TextView.class);
    // The cast target here is LinearLayout, not TextView; giving ll_pcgl_addpc a type in the
    // layout that is not a LinearLayout makes this cast throw at bind time.
    view = Utils.findRequiredView(source, R.id.ll_pcgl_addpc, "field 'llPcglAddpc' and method 'onViewClicked'");
    target.llPcglAddpc = Utils.castView(view, R.id.ll_pcgl_addpc, "field 'llPcglAddpc'", LinearLayout.class);
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout view with no listener, bound between two clickable views; lookups are independent,
    // so this order has no effect on behavior.
    target.rlPcglGoodsedit = Utils.findRequiredViewAsType(source, R.id.rl_pcgl_goodsedit, "field 'rlPcglGoodsedit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pcgl_kcfx, "field 'tvPcglKcfx' and method 'onViewClicked'");
    target.tvPcglKcfx = Utils.castView(view, R.id.tv_pcgl_kcfx, "field 'tvPcglKcfx'", TextView.class);
    view7f08060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pcgl_saleno, "field 'tvPcglSaleno' and method 'onViewClicked'");
    target.tvPcglSaleno = Utils.castView(view, R.id.tv_pcgl_saleno, "field 'tvPcglSaleno'", TextView.class);
    view7f080613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pcgl_addgoods, "field 'tvPcglAddgoods' and method 'onViewClicked'");
    target.tvPcglAddgoods = Utils.castView(view, R.id.tv_pcgl_addgoods, "field 'tvPcglAddgoods'", TextView.class);
    view7f08060d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three text views are display-only and need nothing in unbind beyond nulling their
    // fields.
    target.tvPcglJj = Utils.findRequiredViewAsType(source, R.id.tv_pcgl_jj, "field 'tvPcglJj'", TextView.class);
    target.tvPcglSj = Utils.findRequiredViewAsType(source, R.id.tv_pcgl_sj, "field 'tvPcglSj'", TextView.class);
    target.tvPcglLr = Utils.findRequiredViewAsType(source, R.id.tv_pcgl_lr, "field 'tvPcglLr'", TextView.class);
  }

  /**
   * Runs in four steps: take and clear the target, null its fields, detach the listeners, then
   * release the base binding. Clearing this.target first makes any later call throw.
   */
  @Override
  public void unbind() {
    PCGLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPcglSaleingpc = null;
    target.tvPcglSalenopc = null;
    target.rvPcglPc = null;
    target.srlPcglPc = null;
    target.rvPcglGoods = null;
    target.srlPcglGoods = null;
    target.tvPcglPccreattime = null;
    target.llPcglAddpc = null;
    target.rlPcglGoodsedit = null;
    target.tvPcglKcfx = null;
    target.tvPcglSaleno = null;
    target.tvPcglAddgoods = null;
    target.tvPcglJj = null;
    target.tvPcglSj = null;
    target.tvPcglLr = null;

    // Listeners capture the fragment, so each is removed before its view reference is dropped;
    // otherwise a view that outlives this binding would keep the fragment reachable.
    view7f080612.setOnClickListener(null);
    view7f080612 = null;
    view7f080614.setOnClickListener(null);
    view7f080614 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
    view7f08060f.setOnClickListener(null);
    view7f08060f = null;
    view7f080613.setOnClickListener(null);
    view7f080613 = null;
    view7f08060d.setOnClickListener(null);
    view7f08060d = null;

    // The superclass's unbind comes last, after every reference held here is cleared.
    super.unbind();
  }
}
