/*
 * Looks up every widget the sort screen needs inside a root view, stores them in the
 * package-visible fields of a SortFragment, and routes taps on fourteen of them to that fragment's
 * single OnClick method. The constructor does all lookups and listener wiring at once, so the
 * layout passed as source must contain every id used here. The retained click views are the state
 * shared with unbind, which undoes the constructor: it clears the fragment's widget fields and
 * detaches every listener. The constructor must run before unbind, and unbind may run only once
 * per instance.
 */
package com.belvoro.kuaipi.fragment.bddd;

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

/**
 * Holds one fragment's bindings from construction until unbind; the fragment keeps this object as
 * its Unbinder and calls unbind when its views go away.
 */
public class SortFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null is how unbind detects a
   * repeated call.
   */
  private SortFragment target;

  /**
   * Each View field in this class keeps a view that got a click listener, whether or not the
   * fragment also stores it, so unbind can detach that listener later.
   */
  private View tvTitleBackView;

  private View tvTitlePrinterView;

  private View tvTitleBalanceView;

  private View tvWfjView;

  private View tvYfjView;

  private View tvQuanBuView;

  private View tvBdddxqAddView;

  private View tvBdddxqPrintView;

  private View tvBdddxqFenJianWanChengView;

  private View tvBdddxqJiezhangView;

  /**
   * The next four views are kept only here: the fragment has no field for them and reaches them
   * only through the View passed to OnClick.
   */
  private View tvSortPrintXiaopiaoView;

  private View llClickYiyouFenjianSortView;

  private View llClickLinshiFenjianSortView;

  private View tvSortPrintZdyView;

  /**
   * Runs the bindings in a fixed order, and any missing id or wrong widget type throws before the
   * remaining fields are filled. So after a failure the fragment is only partly bound.
   */
  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable widget is found once, then the same reference is
    // cast into the fragment field, kept for unbind and given its listener.
    View view;
    // Throws IllegalStateException if the id is absent from source; the description string names
    // the field and method so the error points to the binding that failed.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
    // Casting separately from the lookup lets one lookup serve both the typed field and the
    // listener; a widget of another type throws with this description instead of a raw
    // ClassCastException.
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // The debouncing listener drops taps arriving before the main thread re-enables clicks, so a
    // fast double tap reaches OnClick once. The listener captures target, which keeps the fragment
    // reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to this same OnClick with the tapped view, so OnClick must
        // tell buttons apart by the view's id; for example a tap on tv_title_back arrives as that
        // TextView.
        target.OnClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept in this class,
    // since unbind only needs to null the fragment field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    tvTitleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wfj_sort, "field 'tvWfj' and method 'OnClick'");
    target.tvWfj = Utils.castView(view, R.id.tv_wfj_sort, "field 'tvWfj'", TextView.class);
    tvWfjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yfj_sort, "field 'tvYfj' and method 'OnClick'");
    target.tvYfj = Utils.castView(view, R.id.tv_yfj_sort, "field 'tvYfj'", TextView.class);
    tvYfjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanbu_sort, "field 'tvQuanBu' and method 'OnClick'");
    target.tvQuanBu = Utils.castView(view, R.id.tv_quanbu_sort, "field 'tvQuanBu'", TextView.class);
    tvQuanBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Two RecyclerViews are bound from different ids, rv_sort into rvBdddxq and
    // rv_newsy_batchlist_sort into rv, so code using one must not assume the other.
    target.rvBdddxq = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvBdddxq'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvBdddxqGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_goodsPrice, "field 'tvBdddxqGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_xinzeng, "field 'tvBdddxqAdd' and method 'OnClick'");
    target.tvBdddxqAdd = Utils.castView(view, R.id.tv_sort_xinzeng, "field 'tvBdddxqAdd'", TextView.class);
    tvBdddxqAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_print, "field 'tvBdddxqPrint' and method 'OnClick'");
    target.tvBdddxqPrint = Utils.castView(view, R.id.tv_sort_print, "field 'tvBdddxqPrint'", TextView.class);
    tvBdddxqPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_fenjianwancheng, "field 'tvBdddxqFenJianWanCheng' and method 'OnClick'");
    target.tvBdddxqFenJianWanCheng = Utils.castView(view, R.id.tv_sort_fenjianwancheng, "field 'tvBdddxqFenJianWanCheng'", TextView.class);
    tvBdddxqFenJianWanChengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_jiezhang, "field 'tvBdddxqJiezhang' and method 'OnClick'");
    target.tvBdddxqJiezhang = Utils.castView(view, R.id.tv_sort_jiezhang, "field 'tvBdddxqJiezhang'", TextView.class);
    tvBdddxqJiezhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvGName = Utils.findRequiredViewAsType(source, R.id.tv_gName_sort, "field 'tvGName'", TextView.class);
    target.ll_sort_kb = Utils.findRequiredViewAsType(source, R.id.ll_sort_kb, "field 'll_sort_kb'", LinearLayout.class);
    target.ll_right_sort = Utils.findRequiredViewAsType(source, R.id.ll_right_sort, "field 'll_right_sort'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under view_sort is accepted.
    target.view_sort = Utils.findRequiredView(source, R.id.view_sort, "field 'view_sort'");
    // The checkbox-named field is bound as TextView; the fragment can only use TextView members on
    // it unless it casts.
    target.chbSortAutoweight = Utils.findRequiredViewAsType(source, R.id.chb_sort_autoweight, "field 'chbSortAutoweight'", TextView.class);
    target.etDialogGoodsspecUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_unitprice_sort, "field 'etDialogGoodsspecUnitprice'", EditText.class);
    target.tvDialogGoodsspecPriceunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_priceunit_sort, "field 'tvDialogGoodsspecPriceunit'", TextView.class);
    target.etDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_count_sort, "field 'etDialogGoodsspecCount'", EditText.class);
    target.tvDialogGoodsspecCountunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_countunit_sort, "field 'tvDialogGoodsspecCountunit'", TextView.class);
    target.llDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_count_sort, "field 'llDialogGoodsspecCount'", LinearLayout.class);
    target.etDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_weight_sort, "field 'etDialogGoodsspecWeight'", EditText.class);
    target.tvDialogGoodsspecLanya1 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_lanya_sort1, "field 'tvDialogGoodsspecLanya1'", TextView.class);
    target.tvDialogGoodsspecLanya = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_lanya_sort, "field 'tvDialogGoodsspecLanya'", TextView.class);
    target.llDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_weight_sort, "field 'llDialogGoodsspecWeight'", LinearLayout.class);
    target.etDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_spec_sort, "field 'etDialogGoodsspecSpec'", EditText.class);
    target.llDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_spec_sort, "field 'llDialogGoodsspecSpec'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_newsy_batchlist_sort, "field 'rv'", RecyclerView.class);
    target.ll_goodslist = Utils.findRequiredViewAsType(source, R.id.ll_newsy_batchlist_sort, "field 'll_goodslist'", LinearLayout.class);
    target.llChangeFenjian = Utils.findRequiredViewAsType(source, R.id.ll_change_fenjian_sort, "field 'llChangeFenjian'", LinearLayout.class);
    target.ivYiyouFenjian = Utils.findRequiredViewAsType(source, R.id.iv_yiyou_fenjian_sort, "field 'ivYiyouFenjian'", ImageView.class);
    target.ivLinshiFenjian = Utils.findRequiredViewAsType(source, R.id.iv_linshi_fenjian_sort, "field 'ivLinshiFenjian'", ImageView.class);
    target.tvLinshiFenjian = Utils.findRequiredViewAsType(source, R.id.tv_linshi_fenjian_sort, "field 'tvLinshiFenjian'", TextView.class);
    target.tvYiyouFenjian = Utils.findRequiredViewAsType(source, R.id.tv_yiyou_fenjian_sort, "field 'tvYiyouFenjian'", TextView.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have_sort, "field 'll_have'", LinearLayout.class);
    target.tv_select_goods = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_sort, "field 'tv_select_goods'", TextView.class);
    target.ll_dialog_goodsspec_count_unit_linshi = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_count_unit_linshi_sort, "field 'll_dialog_goodsspec_count_unit_linshi'", LinearLayout.class);
    target.et_dialog_goodsspec_count_unit_linshi = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_count_unit_linshi_sort, "field 'et_dialog_goodsspec_count_unit_linshi'", EditText.class);
    target.et_search_goods_spec = Utils.findRequiredViewAsType(source, R.id.et_search_goods_spec_sort, "field 'et_search_goods_spec'", EditText.class);
    target.et_sort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'et_sort'", EditText.class);
    // No fragment field receives this view; the description mentions only the method, so a missing
    // id here is reported as a missing click target.
    view = Utils.findRequiredView(source, R.id.tv_sort_print_xiaopiao, "method 'OnClick'");
    tvSortPrintXiaopiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_yiyou_fenjian_sort, "method 'OnClick'");
    llClickYiyouFenjianSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_linshi_fenjian_sort, "method 'OnClick'");
    llClickLinshiFenjianSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_print_zdy, "method 'OnClick'");
    tvSortPrintZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Must be called only after a successful constructor; a second call throws, so callers should
   * call it exactly once, as the view is torn down.
   */
  @Override
  public void unbind() {
    // Reads target into a local so the instance field can be cleared before the long run of field
    // resets that follows.
    SortFragment target = this.target;
    // Clearing target below makes this check fire on any repeated unbind with "Bindings already
    // cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a failure later in this method still leaves the binding
    // marked as cleared rather than half-active.
    this.target = null;

    // Nulls all forty-three widget fields the constructor filled, so the fragment no longer holds
    // views from a layout that is being discarded; code touching these fields after unbind will
    // see null.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvWfj = null;
    target.tvYfj = null;
    target.tvQuanBu = null;
    target.rvBdddxq = null;
    target.ivIncludeNoData = null;
    target.tvBdddxqGoodsPrice = null;
    target.tvBdddxqAdd = null;
    target.tvBdddxqPrint = null;
    target.tvBdddxqFenJianWanCheng = null;
    target.tvBdddxqJiezhang = null;
    target.tvGName = null;
    target.ll_sort_kb = null;
    target.ll_right_sort = null;
    target.view_sort = null;
    target.chbSortAutoweight = null;
    target.etDialogGoodsspecUnitprice = null;
    target.tvDialogGoodsspecPriceunit = null;
    target.etDialogGoodsspecCount = null;
    target.tvDialogGoodsspecCountunit = null;
    target.llDialogGoodsspecCount = null;
    target.etDialogGoodsspecWeight = null;
    target.tvDialogGoodsspecLanya1 = null;
    target.tvDialogGoodsspecLanya = null;
    target.llDialogGoodsspecWeight = null;
    target.etDialogGoodsspecSpec = null;
    target.llDialogGoodsspecSpec = null;
    target.rv = null;
    target.ll_goodslist = null;
    target.llChangeFenjian = null;
    target.ivYiyouFenjian = null;
    target.ivLinshiFenjian = null;
    target.tvLinshiFenjian = null;
    target.tvYiyouFenjian = null;
    target.ll_have = null;
    target.tv_select_goods = null;
    target.ll_dialog_goodsspec_count_unit_linshi = null;
    target.et_dialog_goodsspec_count_unit_linshi = null;
    target.et_search_goods_spec = null;
    target.et_sort = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous listener;
    // nulling the field afterwards releases the view from this object too. All fourteen retained
    // views are handled in this same two-step pattern.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvWfjView.setOnClickListener(null);
    tvWfjView = null;
    tvYfjView.setOnClickListener(null);
    tvYfjView = null;
    tvQuanBuView.setOnClickListener(null);
    tvQuanBuView = null;
    tvBdddxqAddView.setOnClickListener(null);
    tvBdddxqAddView = null;
    tvBdddxqPrintView.setOnClickListener(null);
    tvBdddxqPrintView = null;
    tvBdddxqFenJianWanChengView.setOnClickListener(null);
    tvBdddxqFenJianWanChengView = null;
    tvBdddxqJiezhangView.setOnClickListener(null);
    tvBdddxqJiezhangView = null;
    tvSortPrintXiaopiaoView.setOnClickListener(null);
    tvSortPrintXiaopiaoView = null;
    llClickYiyouFenjianSortView.setOnClickListener(null);
    llClickYiyouFenjianSortView = null;
    llClickLinshiFenjianSortView.setOnClickListener(null);
    llClickLinshiFenjianSortView = null;
    // Last of the fourteen pairs; every View field set in the constructor is now null, matching
    // the cleared target.
    tvSortPrintZdyView.setOnClickListener(null);
    tvSortPrintZdyView = null;
  }
}
