/*
 * Wires the views of a TongJiFragment layout into the fragment's fields, and sends clicks on five
 * of those views to its onViewClicked method. unbind undoes all of this. The constructor finds
 * each view by id in the source view, casts it to the declared type and assigns it to the target.
 * It also keeps its own reference to every clickable view so that unbind can detach the listeners
 * later. unbind may run only once, and a second call throws.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.ColumnChartView;

public class TongJiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TongJiFragment target;

  /**
   * Kept only so unbind can clear the click listener attached below; the fragment's own field is
   * nulled separately.
   */
  private View tvTitleBackView;

  private View tvTitlePrinterView;

  private View tvTitleBalanceView;

  private View tvRqsxTongjiView;

  private View tvYfsxTongjiView;

  /**
   * If any id is missing from source, or its view has the wrong type, the lookup throws with the
   * field named in the message. The layout must therefore contain every one of these ids.
   */
  public TongJiFragment_ViewBinding(final TongJiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // The debouncing listener swallows a tap that follows immediately on one already being
    // handled, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and cast in one step, because no raw View reference
    // has to be kept for them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    tvTitleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.tvQkddTongji = Utils.findRequiredViewAsType(source, R.id.tv_qkdd_tongji, "field 'tvQkddTongji'", TextView.class);
    target.tvQkyhTongji = Utils.findRequiredViewAsType(source, R.id.tv_qkyh_tongji, "field 'tvQkyhTongji'", TextView.class);
    target.tvQkjeTongji = Utils.findRequiredViewAsType(source, R.id.tv_qkje_tongji, "field 'tvQkjeTongji'", TextView.class);
    target.tvYwjeTongji = Utils.findRequiredViewAsType(source, R.id.tv_ywje_tongji, "field 'tvYwjeTongji'", TextView.class);
    // Same pattern as the title-bar views: the typed field for the fragment, plus a raw reference
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_rqsx_tongji, "field 'tvRqsxTongji' and method 'onViewClicked'");
    target.tvRqsxTongji = Utils.castView(view, R.id.tv_rqsx_tongji, "field 'tvRqsxTongji'", TextView.class);
    tvRqsxTongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDdzeTongji = Utils.findRequiredViewAsType(source, R.id.tv_ddze_tongji, "field 'tvDdzeTongji'", TextView.class);
    target.tvYsjeTongji = Utils.findRequiredViewAsType(source, R.id.tv_ysje_tongji, "field 'tvYsjeTongji'", TextView.class);
    target.tvYhjeTongji = Utils.findRequiredViewAsType(source, R.id.tv_yhje_tongji, "field 'tvYhjeTongji'", TextView.class);
    target.tvQkje1Tongji = Utils.findRequiredViewAsType(source, R.id.tv_qkje1_tongji, "field 'tvQkje1Tongji'", TextView.class);
    target.tvLshkTongji = Utils.findRequiredViewAsType(source, R.id.tv_lshk_tongji, "field 'tvLshkTongji'", TextView.class);
    target.tvLshkyhTongji = Utils.findRequiredViewAsType(source, R.id.tv_lshkyh_tongji, "field 'tvLshkyhTongji'", TextView.class);
    target.tvXjTongji = Utils.findRequiredViewAsType(source, R.id.tv_xj_tongji, "field 'tvXjTongji'", TextView.class);
    target.tvZfbTongji = Utils.findRequiredViewAsType(source, R.id.tv_zfb_tongji, "field 'tvZfbTongji'", TextView.class);
    target.tvWxTongji = Utils.findRequiredViewAsType(source, R.id.tv_wx_tongji, "field 'tvWxTongji'", TextView.class);
    target.tvHjskTongji = Utils.findRequiredViewAsType(source, R.id.tv_hjsk_tongji, "field 'tvHjskTongji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yfsx_tongji, "field 'tvYfsxTongji' and method 'onViewClicked'");
    target.tvYfsxTongji = Utils.castView(view, R.id.tv_yfsx_tongji, "field 'tvYfsxTongji'", TextView.class);
    tvYfsxTongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the resource id differ here; the binding goes by the id.
    target.tvRangeTongji = Utils.findRequiredViewAsType(source, R.id.tv_time_range_tongji, "field 'tvRangeTongji'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the fragment to a local before clearing the field. this.target then already marks the
    // binding as released, while the nulling below can still reach the fragment.
    TongJiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view hierarchy be collected while the fragment lives on.
    // The fragment must not touch these fields after unbind.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.sr = null;
    target.chart = null;
    target.tvQkddTongji = null;
    target.tvQkyhTongji = null;
    target.tvQkjeTongji = null;
    target.tvYwjeTongji = null;
    target.tvRqsxTongji = null;
    target.tvDdzeTongji = null;
    target.tvYsjeTongji = null;
    target.tvYhjeTongji = null;
    target.tvQkje1Tongji = null;
    target.tvLshkTongji = null;
    target.tvLshkyhTongji = null;
    target.tvXjTongji = null;
    target.tvZfbTongji = null;
    target.tvWxTongji = null;
    target.tvHjskTongji = null;
    target.tvYfsxTongji = null;
    target.tvRangeTongji = null;

    // Removing each listener drops that view's reference back to the fragment through the
    // anonymous listener.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvRqsxTongjiView.setOnClickListener(null);
    tvRqsxTongjiView = null;
    tvYfsxTongjiView.setOnClickListener(null);
    tvYfsxTongjiView = null;
  }
}
