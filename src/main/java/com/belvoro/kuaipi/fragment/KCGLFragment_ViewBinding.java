/*
 * Binds KCGLFragment's thirteen view fields on top of the base class's binding. The constructor
 * first lets BaseFragment_ViewBinding bind its own fields, then looks up each view here by id and
 * casts it to its declared type. unbind nulls these fields and then hands over to the base unbind,
 * so this class's fields are cleared first. No click listeners are attached.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.view.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KCGLFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Separate from any target the base binding keeps; only this class's unbind checks and clears
   * it.
   */
  private KCGLFragment target;

  public KCGLFragment_ViewBinding(KCGLFragment target, View source) {
    // Base fields are bound first, against the same source view.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.etKcglSearch = Utils.findRequiredViewAsType(source, R.id.et_kcgl_search, "field 'etKcglSearch'", EditText.class);
    target.rbKcglBztypeAll = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_bztype_all, "field 'rbKcglBztypeAll'", RadioButton.class);
    target.rbKcglBztypeDz = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_bztype_dz, "field 'rbKcglBztypeDz'", RadioButton.class);
    target.rbKcglBztypeSz = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_bztype_sz, "field 'rbKcglBztypeSz'", RadioButton.class);
    target.rbKcglBztypeFdz = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_bztype_fdz, "field 'rbKcglBztypeFdz'", RadioButton.class);
    target.rgKcglBztype = Utils.findRequiredViewAsType(source, R.id.rg_kcgl_bztype, "field 'rgKcglBztype'", RadioGroup.class);
    target.rbKcglIssaleAll = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_issale_all, "field 'rbKcglIssaleAll'", RadioButton.class);
    target.rbKcglIssaleZs = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_issale_zs, "field 'rbKcglIssaleZs'", RadioButton.class);
    target.rbKcglIssaleYsq = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_issale_ysq, "field 'rbKcglIssaleYsq'", RadioButton.class);
    target.rbKcglIssaleYts = Utils.findRequiredViewAsType(source, R.id.rb_kcgl_issale_yts, "field 'rbKcglIssaleYts'", RadioButton.class);
    target.rgKcglIssale = Utils.findRequiredViewAsType(source, R.id.rg_kcgl_issale, "field 'rgKcglIssale'", RadioGroup.class);
    target.rvKcgl = Utils.findRequiredViewAsType(source, R.id.rv_kcgl, "field 'rvKcgl'", RecyclerView.class);
    target.srlKcgl = Utils.findRequiredViewAsType(source, R.id.srl_kcgl, "field 'srlKcgl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KCGLFragment target = this.target;
    // A second unbind throws here, before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKcglSearch = null;
    target.rbKcglBztypeAll = null;
    target.rbKcglBztypeDz = null;
    target.rbKcglBztypeSz = null;
    target.rbKcglBztypeFdz = null;
    target.rgKcglBztype = null;
    target.rbKcglIssaleAll = null;
    target.rbKcglIssaleZs = null;
    target.rbKcglIssaleYsq = null;
    target.rbKcglIssaleYts = null;
    target.rgKcglIssale = null;
    target.rvKcgl = null;
    target.srlKcgl = null;

    // Called last, so the base binding clears its own fields after this class's fields are nulled.
    super.unbind();
  }
}
