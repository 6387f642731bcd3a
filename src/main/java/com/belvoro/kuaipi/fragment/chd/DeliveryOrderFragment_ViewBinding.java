/*
 * Looks up the delivery-order screen's views inside a given root view, stores them in fields of a
 * DeliveryOrderFragment, and sends clicks from nine of them to that fragment's single onClick
 * method. The constructor does all lookups and wiring at once, and unbind later undoes them.
 * Between the two calls, the target field and the nine view fields are the shared state: the
 * target field tells whether bindings are still live, and the view fields let unbind find each
 * clickable view again.
 */
package com.belvoro.kuaipi.fragment.chd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeliveryOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
   * second call.
   */
  private DeliveryOrderFragment target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener, including views
   * like the back and print buttons that have no matching field on the fragment.
   */
  private View view7f080658;

  private View view7f080654;

  private View view7f0804b6;

  private View view7f08029a;

  private View view7f080653;

  private View view7f0804b7;

  private View view7f0804b5;

  private View view7f0804b8;

  private View view7f08029b;

  /**
   * Every id must be present under source; a missing view or a view of the wrong class makes the
   * lookup throw instead of leaving a null field.
   */
  public DeliveryOrderFragment_ViewBinding(final DeliveryOrderFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // The view is found once and reused, so the same object goes into the fragment field, the
    // local view field and the listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
    // The debouncing listener lets one click through and ignores others that arrive before it has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so that method must tell them apart
        // by the id of the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click handler are only stored on the fragment; no view field is kept,
    // because unbind has no listener to remove for them.
    target.etChdSearchKh = Utils.findRequiredViewAsType(source, R.id.et_chd_search_kh, "field 'etChdSearchKh'", EditText.class);
    target.etChdSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_chd_search_goods, "field 'etChdSearchGoods'", EditText.class);
    target.rvChd = Utils.findRequiredViewAsType(source, R.id.rv_chd, "field 'rvChd'", RecyclerView.class);
    target.srlChd = Utils.findRequiredViewAsType(source, R.id.srl_chd, "field 'srlChd'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chd_isshowspfl, "field 'tvChdIsshowspfl' and method 'onClick'");
    target.tvChdIsshowspfl = Utils.castView(view, R.id.tv_chd_isshowspfl, "field 'tvChdIsshowspfl'", TextView.class);
    view7f0804b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivChdSpname = Utils.findRequiredViewAsType(source, R.id.iv_chd_spname, "field 'ivChdSpname'", ImageView.class);
    target.ivChdSpfl = Utils.findRequiredViewAsType(source, R.id.iv_chd_spfl, "field 'ivChdSpfl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chd_spfl, "field 'llChdSpfl' and method 'onClick'");
    target.llChdSpfl = Utils.castView(view, R.id.ll_chd_spfl, "field 'llChdSpfl'", LinearLayout.class);
    view7f08029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no fragment field; the reference in view7f080653 is the only one kept, and
    // unbind needs it.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    view7f080653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chd_print, "method 'onClick'");
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chd_back, "method 'onClick'");
    view7f0804b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chd_printer, "method 'onClick'");
    view7f0804b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chd_spname, "method 'onClick'");
    view7f08029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOrderFragment target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means an exception later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // After this block every bound fragment field is null, so fragment code that runs after unbind
    // must not assume these views exist.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etChdSearchKh = null;
    target.etChdSearchGoods = null;
    target.rvChd = null;
    target.srlChd = null;
    target.ivIncludeNoData = null;
    target.tvChdIsshowspfl = null;
    target.ivChdSpname = null;
    target.ivChdSpfl = null;
    target.llChdSpfl = null;

    // Each listener captures target, so removing it stops a view that outlives the binding from
    // keeping the fragment reachable.
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f0804b6.setOnClickListener(null);
    view7f0804b6 = null;
    view7f08029a.setOnClickListener(null);
    view7f08029a = null;
    view7f080653.setOnClickListener(null);
    view7f080653 = null;
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;
    view7f0804b5.setOnClickListener(null);
    view7f0804b5 = null;
    view7f0804b8.setOnClickListener(null);
    view7f0804b8 = null;
    view7f08029b.setOnClickListener(null);
    view7f08029b = null;
  }
}
