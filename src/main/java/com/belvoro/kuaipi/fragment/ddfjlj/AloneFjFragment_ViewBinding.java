/*
 * Binds AloneFjFragment's views as a ButterKnife Unbinder. The constructor finds each required
 * view in the inflated layout and assigns it to the fragment's field of the same name. It also
 * routes clicks on eight views to the fragment's onClick through DebouncingOnClickListener. Those
 * eight clickable views are kept in fields here so unbind can detach their listeners. unbind then
 * nulls the fragment's fields and these references, and a second call throws
 * IllegalStateException.
 */
package com.belvoro.kuaipi.fragment.ddfjlj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AloneFjFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AloneFjFragment target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View tvDdfjStartView;
  private View tvDdfjEndView;
  private View tvTitleBackView;
  private View tvDdfjSearchView;
  private View tvDdfjBenyueView;
  private View tvDdfjShangyueView;

  @UiThread
  public AloneFjFragment_ViewBinding(final AloneFjFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // findRequiredView throws when the id is absent from source. The description string goes into
    // that error message.
    View view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    // The debouncing listener drops a click that comes right after another one; the fragment's
    // onClick also checks isFastClick.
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
    target.etDdfjSearch = Utils.findRequiredViewAsType(source, R.id.et_ddfj_search, "field 'etDdfjSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ddfj_start, "field 'tvDdfjStart' and method 'onClick'");
    target.tvDdfjStart = Utils.castView(view, R.id.tv_ddfj_start, "field 'tvDdfjStart'", TextView.class);
    tvDdfjStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddfj_end, "field 'tvDdfjEnd' and method 'onClick'");
    target.tvDdfjEnd = Utils.castView(view, R.id.tv_ddfj_end, "field 'tvDdfjEnd'", TextView.class);
    tvDdfjEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbDdfjPall = Utils.findRequiredViewAsType(source, R.id.rb_ddfj_pall, "field 'rbDdfjPall'", RadioButton.class);
    target.rbDdfjYlw = Utils.findRequiredViewAsType(source, R.id.rb_ddfj_ylw, "field 'rbDdfjYlw'", RadioButton.class);
    target.rbDdfjWlw = Utils.findRequiredViewAsType(source, R.id.rb_ddfj_wlw, "field 'rbDdfjWlw'", RadioButton.class);
    target.rgChdxzddIsdy = Utils.findRequiredViewAsType(source, R.id.rg_chdxzdd_isdy, "field 'rgChdxzddIsdy'", RadioGroup.class);
    target.rvDdfj = Utils.findRequiredViewAsType(source, R.id.rv_ddfj, "field 'rvDdfj'", RecyclerView.class);
    target.srlDdfj = Utils.findRequiredViewAsType(source, R.id.srl_ddfj, "field 'srlDdfj'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvAlonefjText = Utils.findRequiredViewAsType(source, R.id.tv_alonefj_text, "field 'tvAlonefjText'", TextView.class);
    // The back, search and quick-date views have no field in the fragment, so only this class
    // holds them.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddfj_search, "method 'onClick'");
    tvDdfjSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddfj_benyue, "method 'onClick'");
    tvDdfjBenyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddfj_shangyue, "method 'onClick'");
    tvDdfjShangyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AloneFjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call finds null and throws.
    this.target = null;

    // After this the fragment's view fields are null, which its callbacks must allow for, as the
    // srlDdfj checks do.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etDdfjSearch = null;
    target.tvDdfjStart = null;
    target.tvDdfjEnd = null;
    target.rbDdfjPall = null;
    target.rbDdfjYlw = null;
    target.rbDdfjWlw = null;
    target.rgChdxzddIsdy = null;
    target.rvDdfj = null;
    target.srlDdfj = null;
    target.ivIncludeNoData = null;
    target.tvAlonefjText = null;

    // Detaching the listeners stops these views from calling into the fragment after unbinding.
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvDdfjStartView.setOnClickListener(null);
    tvDdfjStartView = null;
    tvDdfjEndView.setOnClickListener(null);
    tvDdfjEndView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvDdfjSearchView.setOnClickListener(null);
    tvDdfjSearchView = null;
    tvDdfjBenyueView.setOnClickListener(null);
    tvDdfjBenyueView = null;
    tvDdfjShangyueView.setOnClickListener(null);
    tvDdfjShangyueView = null;
  }
}
