/*
 * Binds the single order detail screen's views for an AloneFjDetailFragment: the constructor finds
 * each view by id under a root view, writes it into the fragment's fields, and attaches click
 * listeners that all forward to the fragment's onClick. Five clickable views are also kept in this
 * object's own fields, and the fragment reference is kept too. unbind must run after the
 * constructor and at most once: it nulls the fragment's fields, detaches those five listeners and
 * drops its own references.
 */
package com.belvoro.kuaipi.fragment.ddfjlj;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AloneFjDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private AloneFjDetailFragment target;

  /**
   * Holds a clickable view only so unbind can detach its listener; the other four view fields do
   * the same for their views.
   */
  private View view7f080658;

  private View view7f080654;

  private View view7f080053;

  private View view7f080653;

  private View view7f080052;

  /**
   * Lookups run in a fixed order and stop at the first failure, so a layout missing any listed id
   * throws before the later fields are set.
   */
  public AloneFjDetailFragment_ViewBinding(final AloneFjDetailFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so castView checks that the view is
    // a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, so the fragment's onClick can branch on its id.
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
    // Display-only views go straight into fragment fields; they get no listener and no entry here.
    target.rvAlonefjXq = Utils.findRequiredViewAsType(source, R.id.rv_alonefj_xq, "field 'rvAlonefjXq'", RecyclerView.class);
    target.srlAlonefjXq = Utils.findRequiredViewAsType(source, R.id.srl_alonefj_xq, "field 'srlAlonefjXq'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvAlonefjXqKhname = Utils.findRequiredViewAsType(source, R.id.tv_alonefj_xq_khname, "field 'tvAlonefjXqKhname'", TextView.class);
    target.tvAlonefjXqCode = Utils.findRequiredViewAsType(source, R.id.tv_alonefj_xq_code, "field 'tvAlonefjXqCode'", TextView.class);
    target.tvAlonefjXqXdtime = Utils.findRequiredViewAsType(source, R.id.tv_alonefj_xq_xdtime, "field 'tvAlonefjXqXdtime'", TextView.class);
    target.tvAlonefjXqShdate = Utils.findRequiredViewAsType(source, R.id.tv_alonefj_xq_shdate, "field 'tvAlonefjXqShdate'", TextView.class);
    target.tvAlonefjXqRemark = Utils.findRequiredViewAsType(source, R.id.tv_alonefj_xq_remark, "field 'tvAlonefjXqRemark'", TextView.class);
    // The button is stored on the fragment and also wired for clicks, so it appears both among the
    // fields unbind nulls and among the listeners it removes.
    view = Utils.findRequiredView(source, R.id.btn_alonefj_xq_bjlw, "field 'btnAlonefjXqBjlw' and method 'onClick'");
    target.btnAlonefjXqBjlw = Utils.castView(view, R.id.btn_alonefj_xq_bjlw, "field 'btnAlonefjXqBjlw'", Button.class);
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers are cast to their exact classes; ll_bottom_alonefj_xq must be a
    // RelativeLayout even though its field name starts with ll.
    target.llAlonefjxqKb = Utils.findRequiredViewAsType(source, R.id.ll_alonefjxq_kb, "field 'llAlonefjxqKb'", LinearLayout.class);
    target.llRootAlonefjxq = Utils.findRequiredViewAsType(source, R.id.ll_root_alonefjxq, "field 'llRootAlonefjxq'", LinearLayout.class);
    target.llBottomAlonefjXq = Utils.findRequiredViewAsType(source, R.id.ll_bottom_alonefj_xq, "field 'llBottomAlonefjXq'", RelativeLayout.class);
    target.llAlonefjXqRemark = Utils.findRequiredViewAsType(source, R.id.ll_alonefj_xq_remark, "field 'llAlonefjXqRemark'", LinearLayout.class);
    // Clicks from the title back view and the bottom back button go to the same onClick as the
    // others; neither view is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    view7f080653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alonefj_xq_back, "method 'onClick'");
    view7f080052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AloneFjDetailFragment target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sixteen fragment fields are nulled, one for each set in the constructor, so none keeps a
    // view after unbind.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.rvAlonefjXq = null;
    target.srlAlonefjXq = null;
    target.ivIncludeNoData = null;
    target.tvAlonefjXqKhname = null;
    target.tvAlonefjXqCode = null;
    target.tvAlonefjXqXdtime = null;
    target.tvAlonefjXqShdate = null;
    target.tvAlonefjXqRemark = null;
    target.btnAlonefjXqBjlw = null;
    target.llAlonefjxqKb = null;
    target.llRootAlonefjxq = null;
    target.llBottomAlonefjXq = null;
    target.llAlonefjXqRemark = null;

    // Removing each listener drops the inner class that captures the fragment, then the view
    // reference is cleared.
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f080653.setOnClickListener(null);
    view7f080653 = null;
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
  }
}
