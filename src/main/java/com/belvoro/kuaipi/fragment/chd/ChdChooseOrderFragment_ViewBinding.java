/*
 * Binds a ChdChooseOrderFragment's widget fields and click handling to views found under a root
 * view, and undoes that binding later. The constructor looks up each required id under `source`,
 * casts it to the widget type the fragment expects and stores it on the fragment. Views that also
 * react to clicks get a listener that forwards to the fragment's single `onClick`, and are kept in
 * private fields so `unbind` can detach them. `unbind` clears every fragment field and listener,
 * and may run only once: a second call throws because `target` is already null.
 */
package com.belvoro.kuaipi.fragment.chd;

import android.view.View;
import android.widget.EditText;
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

public class ChdChooseOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; `unbind` sets it to null, and that null is how a repeated
   * `unbind` is detected.
   */
  private ChdChooseOrderFragment target;

  /**
   * Only views that get a click listener are kept here, so `unbind` can remove the listener;
   * field-only views are reached through `target` instead.
   */
  private View tvTitlePrinterView;

  private View tvTitleBalanceView;

  private View tvXstjStartView;

  private View tvXstjEndView;

  private View tvTitleBackView;

  private View tvXstjSearchView;

  private View tvXstjBenyueView;

  private View tvXstjShangyueView;

  private View llChdxzddAllView;

  private View btnChdxzddCreateView;

  public ChdChooseOrderFragment_ViewBinding(final ChdChooseOrderFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each lookup that needs both a cast and a listener, since the
    // uncast view is what gets the listener and is saved.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The description passed to Butterknife names both the field and the method, so if
    // `tv_title_printer` is missing from the layout, the error says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    // Every listener in this constructor forwards to the same `target.onClick`, so the fragment
    // has to branch on the clicked view's id; the debouncing listener filters rapid repeat clicks
    // before `doClick` runs.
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
    // The search box is bound as a field only; any text handling has to be attached by the
    // fragment itself.
    target.etBdddSearch = Utils.findRequiredViewAsType(source, R.id.et_bddd_search, "field 'etBdddSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xstj_start, "field 'tvXstjStart' and method 'onClick'");
    target.tvXstjStart = Utils.castView(view, R.id.tv_xstj_start, "field 'tvXstjStart'", TextView.class);
    tvXstjStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_end, "field 'tvXstjEnd' and method 'onClick'");
    target.tvXstjEnd = Utils.castView(view, R.id.tv_xstj_end, "field 'tvXstjEnd'", TextView.class);
    tvXstjEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These radio buttons, both radio groups, the list and the refresh layout are bound as fields
    // only, with no listeners added here, so checked-change or refresh handling must be set up by
    // the fragment.
    target.rbChdxzddAll = Utils.findRequiredViewAsType(source, R.id.rb_chdxzdd_all, "field 'rbChdxzddAll'", RadioButton.class);
    target.rbChdxzddWfj = Utils.findRequiredViewAsType(source, R.id.rb_chdxzdd_wfj, "field 'rbChdxzddWfj'", RadioButton.class);
    target.rbChdxzddZzfj = Utils.findRequiredViewAsType(source, R.id.rb_chdxzdd_zzfj, "field 'rbChdxzddZzfj'", RadioButton.class);
    target.rbChdxzddYfj = Utils.findRequiredViewAsType(source, R.id.rb_chdxzdd_yfj, "field 'rbChdxzddYfj'", RadioButton.class);
    target.rgChdxzddIsfj = Utils.findRequiredViewAsType(source, R.id.rg_chdxzdd_isfj, "field 'rgChdxzddIsfj'", RadioGroup.class);
    target.rbChdxzddPall = Utils.findRequiredViewAsType(source, R.id.rb_chdxzdd_pall, "field 'rbChdxzddPall'", RadioButton.class);
    target.rbChdxzddYdy = Utils.findRequiredViewAsType(source, R.id.rb_chdxzdd_ydy, "field 'rbChdxzddYdy'", RadioButton.class);
    target.rbChdxzddWdy = Utils.findRequiredViewAsType(source, R.id.rb_chdxzdd_wdy, "field 'rbChdxzddWdy'", RadioButton.class);
    target.rgChdxzddIsdy = Utils.findRequiredViewAsType(source, R.id.rg_chdxzdd_isdy, "field 'rgChdxzddIsdy'", RadioGroup.class);
    target.rvChdxzdd = Utils.findRequiredViewAsType(source, R.id.rv_chdxzdd, "field 'rvChdxzdd'", RecyclerView.class);
    target.srlChdxzdd = Utils.findRequiredViewAsType(source, R.id.srl_chdxzdd, "field 'srlChdxzdd'", SmartRefreshLayout.class);
    target.ivChdxzddAll = Utils.findRequiredViewAsType(source, R.id.iv_chdxzdd_all, "field 'ivChdxzddAll'", ImageView.class);
    target.tvChdxzddAll = Utils.findRequiredViewAsType(source, R.id.tv_chdxzdd_all, "field 'tvChdxzddAll'", TextView.class);
    // From here on the views are bound for clicks only: the fragment gets no field for them, and
    // this class keeps the only reference, used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_search, "method 'onClick'");
    tvXstjSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_benyue, "method 'onClick'");
    tvXstjBenyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_shangyue, "method 'onClick'");
    tvXstjShangyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chdxzdd_all, "method 'onClick'");
    llChdxzddAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chdxzdd_create, "method 'onClick'");
    btnChdxzddCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy the fragment to a local and clear `this.target` before the field resets, so a second
    // `unbind` hits the null check instead of touching the fragment again.
    ChdChooseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its references to views after its layout is torn down;
    // any use of these fields after `unbind` sees null.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etBdddSearch = null;
    target.tvXstjStart = null;
    target.tvXstjEnd = null;
    target.rbChdxzddAll = null;
    target.rbChdxzddWfj = null;
    target.rbChdxzddZzfj = null;
    target.rbChdxzddYfj = null;
    target.rgChdxzddIsfj = null;
    target.rbChdxzddPall = null;
    target.rbChdxzddYdy = null;
    target.rbChdxzddWdy = null;
    target.rgChdxzddIsdy = null;
    target.rvChdxzdd = null;
    target.srlChdxzdd = null;
    target.ivChdxzddAll = null;
    target.tvChdxzddAll = null;

    // Each listener holds a reference to the fragment through `target`; setting it to null breaks
    // that link before the saved view reference is dropped.
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvXstjStartView.setOnClickListener(null);
    tvXstjStartView = null;
    tvXstjEndView.setOnClickListener(null);
    tvXstjEndView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvXstjSearchView.setOnClickListener(null);
    tvXstjSearchView = null;
    tvXstjBenyueView.setOnClickListener(null);
    tvXstjBenyueView = null;
    tvXstjShangyueView.setOnClickListener(null);
    tvXstjShangyueView = null;
    llChdxzddAllView.setOnClickListener(null);
    llChdxzddAllView = null;
    btnChdxzddCreateView.setOnClickListener(null);
    btnChdxzddCreateView = null;
  }
}
