/*
 * Connects a DDXXFragment's views to its fields and sends clicks on four views to its
 * onViewClicked(View). The constructor calls the base binding first, then looks up each view in
 * the source hierarchy by resource id. Each required lookup fails with an exception if the id is
 * missing. unbind() reverses the work: it clears the fields, detaches the four listeners, and then
 * lets the base class clean up its own bindings.
 */
package com.belvoro.kuaipi.fragment;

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

public class DDXXFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind(), which sets this to null so that a second unbind() can
   * detect it.
   */
  private DDXXFragment target;

  /**
   * Each of these four views is kept only so unbind() can remove its click listener. In order they
   * hold ll_ddxx_status, tv_ddxx_search, tv_ddxx_start and tv_ddxx_end.
   */
  private View view7f0802a4;

  private View view7f0804e5;

  private View view7f0804e6;

  private View view7f0804e4;

  /**
   * super(target, source) runs before any lookup here, so the base class's bindings on the same
   * source are in place first.
   */
  public DDXXFragment_ViewBinding(final DDXXFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etDdxxSearch = Utils.findRequiredViewAsType(source, R.id.et_ddxx_search, "field 'etDdxxSearch'", EditText.class);
    target.tvDdxxAdd = Utils.findRequiredViewAsType(source, R.id.tv_ddxx_add, "field 'tvDdxxAdd'", TextView.class);
    target.rvDdxx = Utils.findRequiredViewAsType(source, R.id.rv_ddxx, "field 'rvDdxx'", RecyclerView.class);
    target.refreshDdxx = Utils.findRequiredViewAsType(source, R.id.refresh_ddxx, "field 'refreshDdxx'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvDdxxStatus = Utils.findRequiredViewAsType(source, R.id.tv_ddxx_status, "field 'tvDdxxStatus'", TextView.class);
    target.etDdxxSearchName = Utils.findRequiredViewAsType(source, R.id.et_ddxx_search_name, "field 'etDdxxSearchName'", EditText.class);
    // The view is looked up once and used for both the field and the listener. The description
    // names both, so an error for a missing view points at each use.
    view = Utils.findRequiredView(source, R.id.tv_ddxx_start, "field 'tvDdxxStart' and method 'onViewClicked'");
    target.tvDdxxStart = Utils.castView(view, R.id.tv_ddxx_start, "field 'tvDdxxStart'", TextView.class);
    view7f0804e6 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddxx_end, "field 'tvDdxxEnd' and method 'onViewClicked'");
    target.tvDdxxEnd = Utils.castView(view, R.id.tv_ddxx_end, "field 'tvDdxxEnd'", TextView.class);
    view7f0804e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ddxx_search and ll_ddxx_status only get click handling; no fragment field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_ddxx_search, "method 'onViewClicked'");
    view7f0804e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ddxx_status, "method 'onViewClicked'");
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DDXXFragment target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDdxxSearch = null;
    target.tvDdxxAdd = null;
    target.rvDdxx = null;
    target.refreshDdxx = null;
    target.ivIncludeNoData = null;
    target.tvDdxxStatus = null;
    target.etDdxxSearchName = null;
    target.tvDdxxStart = null;
    target.tvDdxxEnd = null;

    // Removing the listeners drops the anonymous callbacks that capture target, so the views no
    // longer reference the fragment.
    view7f0804e6.setOnClickListener(null);
    view7f0804e6 = null;
    view7f0804e4.setOnClickListener(null);
    view7f0804e4 = null;
    view7f0804e5.setOnClickListener(null);
    view7f0804e5 = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
