/*
 * Looks up the fragment's search boxes, radio groups, list, refresh layout and status views in the
 * inflated layout and assigns them to the target's fields, then wires six clickable views to the
 * target's single onViewClicked handler. The constructor runs the base binding first. unbind
 * reverses the work: it clears the target's fields, detaches the click listener stored for each of
 * the six views, and only then hands off to the base class. A binding can be unbound once; a
 * second call throws.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.view.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BDDDFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment; it is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private BDDDFragment target;

  /**
   * Each of the six view fields below holds a clickable view so unbind can remove its listener;
   * the fragment itself keeps no reference to the last four of them.
   */
  private View view2131233155;

  private View view2131233154;

  private View view2131232416;

  private View view2131232419;

  private View view2131231916;

  private View view2131232485;

  public BDDDFragment_ViewBinding(final BDDDFragment target, View source) {
    // The base binding is constructed first, so any fields it assigns are set before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout without these views fails at bind time rather than later with a null
    // field.
    target.etBdddSearch = Utils.findRequiredViewAsType(source, R.id.et_bddd_search, "field 'etBdddSearch'", EditText.class);
    target.etBdddSearch1 = Utils.findRequiredViewAsType(source, R.id.et_bddd_search1, "field 'etBdddSearch1'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_bddd_state, "field 'rg'", RadioGroup.class);
    target.rgIsPrint = Utils.findRequiredViewAsType(source, R.id.rg_bddd_isPrint, "field 'rgIsPrint'", RadioGroup.class);
    View view;
    // The view is found once and used twice, cast into the target field and given a click
    // listener, so both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.tv_bddd_tongji, "field 'tvBdddTongji' and method 'onViewClicked'");
    target.tvBdddTongji = Utils.castView(view, R.id.tv_bddd_tongji, "field 'tvBdddTongji'", TextView.class);
    view2131233155 = view;
    // The debouncing listener drops clicks that come in quick succession and forwards the rest,
    // with the clicked view, to onViewClicked, which must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_sanlian, "field 'tvBdddSanLian' and method 'onViewClicked'");
    target.tvBdddSanLian = Utils.castView(view, R.id.tv_bddd_sanlian, "field 'tvBdddSanLian'", TextView.class);
    view2131233154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBddd = Utils.findRequiredViewAsType(source, R.id.rv_bddd, "field 'rvBddd'", RecyclerView.class);
    target.refreshBddd = Utils.findRequiredViewAsType(source, R.id.refresh_bddd, "field 'refreshBddd'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.rb_bddd_weifenjian = Utils.findRequiredViewAsType(source, R.id.rb_bddd_weifenjian, "field 'rb_bddd_weifenjian'", RadioButton.class);
    target.rb_bddd_zhengzaifenjian = Utils.findRequiredViewAsType(source, R.id.rb_bddd_zhengzaifenjian, "field 'rb_bddd_zhengzaifenjian'", RadioButton.class);
    // These four views only trigger onViewClicked; the target gets no field for them, so the local
    // reference is the one unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_bddd_tongji_xiaoshou, "method 'onViewClicked'");
    view2131232416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_add, "method 'onViewClicked'");
    view2131232419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_print_xiaopiao, "method 'onViewClicked'");
    view2131231916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_bddd, "method 'onViewClicked'");
    view2131232485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BDDDFragment target = this.target;
    // Clearing target first means a second unbind call hits this check and throws rather than
    // running the null assignments again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBdddSearch = null;
    target.etBdddSearch1 = null;
    target.rg = null;
    target.rgIsPrint = null;
    target.tvBdddTongji = null;
    target.tvBdddSanLian = null;
    target.rvBddd = null;
    target.refreshBddd = null;
    target.ivIncludeNoData = null;
    target.rb_bddd_weifenjian = null;
    target.rb_bddd_zhengzaifenjian = null;

    // Removing listeners drops the anonymous listeners that capture the fragment, so views that
    // outlive the binding no longer call into it.
    view2131233155.setOnClickListener(null);
    view2131233155 = null;
    view2131233154.setOnClickListener(null);
    view2131233154 = null;
    view2131232416.setOnClickListener(null);
    view2131232416 = null;
    view2131232419.setOnClickListener(null);
    view2131232419 = null;
    view2131231916.setOnClickListener(null);
    view2131231916 = null;
    view2131232485.setOnClickListener(null);
    view2131232485 = null;

    // The base class is unbound last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
