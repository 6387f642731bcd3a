/*
 * Binds MoreFragment's own view fields on top of what BaseFragment_ViewBinding binds, and clears
 * them again on unbind. The constructor calls the base binding first and then looks up seven
 * fields, with no click listeners. unbind clears these fields and then calls the base unbind,
 * which handles the base class's bindings.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.view.BaseFragment_ViewBinding;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MoreFragment target;

  /**
   * The base binding runs first and binds the inherited fields before this class assigns its own.
   */
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitleShopName = Utils.findRequiredViewAsType(source, R.id.tv_title_shopName, "field 'tvTitleShopName'", TextView.class);
    target.llayoutTitleShopName = Utils.findRequiredViewAsType(source, R.id.llayout_title_shopName, "field 'llayoutTitleShopName'", RelativeLayout.class);
    target.tvTitlePrinter = Utils.findRequiredViewAsType(source, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    target.tvTitleBalance = Utils.findRequiredViewAsType(source, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rv'", RecyclerView.class);
    target.tvMoreVersion = Utils.findRequiredViewAsType(source, R.id.tv_more_version, "field 'tvMoreVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind finds target already null and throws, so the base unbind is never reached
    // twice through this class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShopName = null;
    target.llayoutTitleShopName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvTitleExit = null;
    target.rv = null;
    target.tvMoreVersion = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
