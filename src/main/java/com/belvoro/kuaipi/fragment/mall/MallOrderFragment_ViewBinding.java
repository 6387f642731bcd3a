/*
 * Connects MallOrderFragment's fields to views in its layout and sends clicks on four header views
 * to its onViewClicked. The constructor looks up each view by id, casts it and assigns it to the
 * fragment, and stores the clickable ones. unbind reverses this by setting the fragment's fields
 * to null and removing the stored listeners. It then calls the base class, and it can run only
 * once per binding.
 */
package com.belvoro.kuaipi.fragment.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.view.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect that the bindings were
   * already cleared.
   */
  private MallOrderFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSanLian;

  private View viewStatus;

  private View viewStart;

  private View viewEnd;

  public MallOrderFragment_ViewBinding(final MallOrderFragment target, View source) {
    // The base class binds its own fields before this class binds the fragment's.
    super(target, source);

    this.target = target;

    // The "required" lookup fails with an exception if the id is missing from the layout or the
    // view has another type; the quoted text names the field in that message.
    target.etBdddSearch = Utils.findRequiredViewAsType(source, R.id.et_mall_order_search, "field 'etBdddSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mall_order_sanlian, "field 'tvBdddSanLian' and method 'onViewClicked'");
    target.tvBdddSanLian = Utils.castView(view, R.id.tv_mall_order_sanlian, "field 'tvBdddSanLian'", TextView.class);
    viewSanLian = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBddd = Utils.findRequiredViewAsType(source, R.id.rv_mall_order, "field 'rvBddd'", RecyclerView.class);
    target.refreshBddd = Utils.findRequiredViewAsType(source, R.id.refresh_mall_order, "field 'refreshBddd'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mall_order_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_mall_order_status, "field 'tvStatus'", TextView.class);
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_order_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_mall_order_start, "field 'tvStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_order_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_mall_order_end, "field 'tvEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderFragment target = this.target;
    // A second call to unbind throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's refreshBddd and ivIncludeNoData are null, which is why getData's
    // callbacks check them before use.
    target.etBdddSearch = null;
    target.tvBdddSanLian = null;
    target.rvBddd = null;
    target.refreshBddd = null;
    target.ivIncludeNoData = null;
    target.tvStatus = null;
    target.tvStart = null;
    target.tvEnd = null;

    viewSanLian.setOnClickListener(null);
    viewSanLian = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
