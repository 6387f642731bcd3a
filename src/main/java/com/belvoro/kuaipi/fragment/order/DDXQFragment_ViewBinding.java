/*
 * Binds the views of a DDXQFragment layout to that fragment's fields and sends clicks on seven of
 * them to its OnClick method, then undoes all of this in unbind. The constructor looks up each id
 * in source, casts the view to TextView, RecyclerView or ImageView and stores it on target. For
 * each clickable view it also keeps the plain View in a private field, so that unbind can remove
 * the listener after the fragment's own fields are cleared. A binding can be unbound only once,
 * because target is set to null on the first call.
 */
package com.belvoro.kuaipi.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

/**
 * Holds the fragment whose fields are filled and the seven clickable views whose listeners must be
 * removed later; all of these are null after unbind.
 */
public class DDXQFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DDXQFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View viewTitleBack;

  private View viewTitlePrinter;

  private View viewTitleBalance;

  private View viewKehuTime;

  private View viewDdxqPrint;

  private View viewDdxqJiezhang;

  private View viewDdxqBaofei;

  /**
   * The whole layout is bound here; ButterKnife's findRequiredView throws if an id is absent from
   * source, so a layout missing any of these ids fails at construction rather than later.
   */
  public DDXQFragment_ViewBinding(final DDXQFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener swallows a repeat click until the main thread re-enables clicks,
    // so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same OnClick, so that method must switch on the view's
        // id.
        target.OnClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    viewTitlePrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    viewTitleBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvKehuName = Utils.findRequiredViewAsType(source, R.id.tv_kehuname_ddxq, "field 'tvKehuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kehu_time_ddxq, "field 'tvKehuTime' and method 'OnClick'");
    target.tvKehuTime = Utils.castView(view, R.id.tv_kehu_time_ddxq, "field 'tvKehuTime'", TextView.class);
    viewKehuTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_ddxq, "field 'tvStatus'", TextView.class);
    target.rvDdxq = Utils.findRequiredViewAsType(source, R.id.rv_ddxq, "field 'rvDdxq'", RecyclerView.class);
    target.rvywxq = Utils.findRequiredViewAsType(source, R.id.rv_yawuxq, "field 'rvywxq'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.ivIncludeNoData1 = Utils.findRequiredViewAsType(source, R.id.iv_include_noData1, "field 'ivIncludeNoData1'", ImageView.class);
    target.tvDdxqGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ddxq_goodsPrice, "field 'tvDdxqGoodsPrice'", TextView.class);
    target.tvDdxqOverPrice = Utils.findRequiredViewAsType(source, R.id.tv_ddxq_overPrice, "field 'tvDdxqOverPrice'", TextView.class);
    target.tvDdxqYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_ddxq_youhuiPrice, "field 'tvDdxqYouhuiPrice'", TextView.class);
    target.tvDdxqDingdanPrice = Utils.findRequiredViewAsType(source, R.id.tv_ddxq_dingdanPrice, "field 'tvDdxqDingdanPrice'", TextView.class);
    target.tvDdxqYishouPrice = Utils.findRequiredViewAsType(source, R.id.tv_ddxq_yishouPrice, "field 'tvDdxqYishouPrice'", TextView.class);
    target.tvDdxqShengyuPrice = Utils.findRequiredViewAsType(source, R.id.tv_ddxq_shengyuPrice, "field 'tvDdxqShengyuPrice'", TextView.class);
    // The print, jiezhang and baofei views are bound with the same pattern as the title views,
    // each keeping its View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ddxq_print, "field 'tvDdxqPrint' and method 'OnClick'");
    target.tvDdxqPrint = Utils.castView(view, R.id.tv_ddxq_print, "field 'tvDdxqPrint'", TextView.class);
    viewDdxqPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddxq_jiezhang, "field 'tvDdxqJiezhang' and method 'OnClick'");
    target.tvDdxqJiezhang = Utils.castView(view, R.id.tv_ddxq_jiezhang, "field 'tvDdxqJiezhang'", TextView.class);
    viewDdxqJiezhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddxq_baofei, "field 'tvDdxqBaofei' and method 'OnClick'");
    target.tvDdxqBaofei = Utils.castView(view, R.id.tv_ddxq_baofei, "field 'tvDdxqBaofei'", TextView.class);
    viewDdxqBaofei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first and then detaches listeners, so the fragment holds no
   * views and the views hold no reference back to it.
   */
  @Override
  public void unbind() {
    DDXQFragment target = this.target;
    // A second call finds target already null and fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvKehuName = null;
    target.tvKehuTime = null;
    target.tvStatus = null;
    target.rvDdxq = null;
    target.rvywxq = null;
    target.ivIncludeNoData = null;
    target.ivIncludeNoData1 = null;
    target.tvDdxqGoodsPrice = null;
    target.tvDdxqOverPrice = null;
    target.tvDdxqYouhuiPrice = null;
    target.tvDdxqDingdanPrice = null;
    target.tvDdxqYishouPrice = null;
    target.tvDdxqShengyuPrice = null;
    target.tvDdxqPrint = null;
    target.tvDdxqJiezhang = null;
    target.tvDdxqBaofei = null;

    // Removing the listener matters because each anonymous listener captures target; without this
    // a view that outlives the binding would keep the fragment reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitlePrinter.setOnClickListener(null);
    viewTitlePrinter = null;
    viewTitleBalance.setOnClickListener(null);
    viewTitleBalance = null;
    viewKehuTime.setOnClickListener(null);
    viewKehuTime = null;
    viewDdxqPrint.setOnClickListener(null);
    viewDdxqPrint = null;
    viewDdxqJiezhang.setOnClickListener(null);
    viewDdxqJiezhang = null;
    viewDdxqBaofei.setOnClickListener(null);
    viewDdxqBaofei = null;
  }
}
