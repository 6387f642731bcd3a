/*
 * Looks up the fragment's widgets by resource id in an inflated view tree and stores them in the
 * fragment's fields. For the clickable ones it also attaches a listener that forwards every tap to
 * the fragment's single onViewClicked method. The constructor does all lookups and wiring at once,
 * and unbind undoes it by clearing the fragment's fields and detaching each listener. The binder
 * holds its own references to the clickable views so unbind can reach them after the fragment's
 * fields are nulled. Construct once per inflated view; unbind may succeed only once.
 */
package com.belvoro.kuaipi.fragment.spxx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding with one
 * unbind call when its view goes away.
 */
public class AddGoodsFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AddGoodsFragmentNew target;

  /**
   * Each of the seventeen View fields keeps one view that has a click listener, solely so unbind
   * can remove that listener. Views without listeners get no field here because there is nothing
   * to detach.
   */
  private View view7f0900f5;

  private View view7f0900f4;

  private View view7f0900f3;

  private View view7f0902b6;

  private View view7f0900e7;

  private View view7f09023b;

  private View view7f09022c;

  private View view7f09025d;

  private View view7f090185;

  private View view7f090184;

  private View view7f090155;

  private View view7f0900c5;

  private View view7f0900ca;

  private View view7f0900c9;

  private View view7f0900c6;

  private View view7f0901ad;

  private View view7f08024d;

  /**
   * source is the root of the inflated layout, and every id below must exist under it. Lookups run
   * in declaration order, so a failure partway leaves earlier fields assigned and earlier
   * listeners attached, and no binder is returned to undo them.
   */
  public AddGoodsFragmentNew_ViewBinding(final AddGoodsFragmentNew target, View source) {
    this.target = target;

    View view;
    // Combines lookup and cast in one call; the quoted description is only used to build the
    // message if the id is missing or the view has another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Lookup and cast are split here because the raw View is needed twice: cast into the fragment
    // field and kept in view7f0900f5 for listener removal. The description names both the field
    // and the method so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f0900f5 = view;
    // The debouncing listener filters rapid repeat taps before doClick runs, so a double tap does
    // not reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. Every clickable widget here funnels into this same method, so
        // onViewClicked has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: look up, cast into the fragment field, remember the raw view, attach
    // the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by the layout id; the field name in the description only labels failure messages.
    view = Utils.findRequiredView(source, R.id.tv_tongcheng_addgoods_new, "field 'tvTongchengAddgoodsNew' and method 'onViewClicked'");
    target.tvTongchengAddgoodsNew = Utils.castView(view, R.id.tv_tongcheng_addgoods_new, "field 'tvTongchengAddgoodsNew'", TextView.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of widgets bound without listeners. The fragment reads their state directly, so no
    // binder field is kept for them.
    target.etNameAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.et_name_addgoods_new, "field 'etNameAddgoodsNew'", EditText.class);
    target.rbSanzhuangAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_sanzhuang_addgoods_new, "field 'rbSanzhuangAddgoodsNew'", RadioButton.class);
    target.rbFeidingAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_feiding_addgoods_new, "field 'rbFeidingAddgoodsNew'", RadioButton.class);
    target.rbDingzhuangAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_dingzhuang_addgoods_new, "field 'rbDingzhuangAddgoodsNew'", RadioButton.class);
    // The group and each of its buttons are bound separately, so the fragment can read the checked
    // id from the group or test single buttons.
    target.rgBaozhuangAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_baozhuang_addgoods_new, "field 'rgBaozhuangAddgoodsNew'", RadioGroup.class);
    target.rbKaishouAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_kaishou_addgoods_new, "field 'rbKaishouAddgoodsNew'", RadioButton.class);
    target.rbTingshouAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_tingshou_addgoods_new, "field 'rbTingshouAddgoodsNew'", RadioButton.class);
    target.rgStatusAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_status_addgoods_new, "field 'rgStatusAddgoodsNew'", RadioGroup.class);
    // Another group bound with its buttons; the next two radio buttons sit under this block in the
    // layout list order, not in any order the code enforces.
    target.rgBaodanAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_baodan_addgoods_new, "field 'rgBaodanAddgoodsNew'", RadioGroup.class);
    target.rbbukejianAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_bukejian_addgoods_new, "field 'rbbukejianAddgoodsNew'", RadioButton.class);
    target.rbKejianAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_kejian_addgoods_new, "field 'rbKejianAddgoodsNew'", RadioButton.class);
    // Listener wiring for this view and the one below follows the shared pattern, each kept in its
    // own binder field.
    view = Utils.findRequiredView(source, R.id.tv_zhongliangdanwei_addgoods_new, "field 'tvZhongliangdanweiAddgoodsNew' and method 'onViewClicked'");
    target.tvZhongliangdanweiAddgoodsNew = Utils.castView(view, R.id.tv_zhongliangdanwei_addgoods_new, "field 'tvZhongliangdanweiAddgoodsNew'", TextView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_danwei_addgoods_new, "field 'tvDanweiAddgoodsNew' and method 'onViewClicked'");
    target.tvDanweiAddgoodsNew = Utils.castView(view, R.id.tv_danwei_addgoods_new, "field 'tvDanweiAddgoodsNew'", TextView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container layout bound as a plain field, apparently so the fragment can show or hide a whole
    // row at once; no listener is attached.
    target.llDanweiAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.ll_danwei_addgoods_new, "field 'llDanweiAddgoodsNew'", LinearLayout.class);
    // An EditText with a click listener. Taps on it also go to onViewClicked, while typed text is
    // not routed through the binder, so the handler must tolerate these ids too.
    view = Utils.findRequiredView(source, R.id.et_guige_addgoods_new, "field 'etGuigeAddgoodsNew' and method 'onViewClicked'");
    target.etGuigeAddgoodsNew = Utils.castView(view, R.id.et_guige_addgoods_new, "field 'etGuigeAddgoodsNew'", EditText.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuigeAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.tv_guige_addgoods_new, "field 'tvGuigeAddgoodsNew'", TextView.class);
    target.llGuigeAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.ll_guige_addgoods_new, "field 'llGuigeAddgoodsNew'", LinearLayout.class);
    // Same as the edit field above: the tap reaches onViewClicked, and the entered value stays in
    // the field for the fragment to read.
    view = Utils.findRequiredView(source, R.id.et_xiaoshoudanjia_addgoods_new, "field 'etXiaoshoudanjiaAddgoodsNew' and method 'onViewClicked'");
    target.etXiaoshoudanjiaAddgoodsNew = Utils.castView(view, R.id.et_xiaoshoudanjia_addgoods_new, "field 'etXiaoshoudanjiaAddgoodsNew'", EditText.class);
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaoshoudanjiaAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoudanjia_addgoods_new, "field 'tvXiaoshoudanjiaAddgoodsNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_jinhuodanjia_addgoods_new, "field 'etJinhuodanjiaAddgoodsNew' and method 'onViewClicked'");
    target.etJinhuodanjiaAddgoodsNew = Utils.castView(view, R.id.et_jinhuodanjia_addgoods_new, "field 'etJinhuodanjiaAddgoodsNew'", EditText.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJinhuodanjiaAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.tv_jinhuodanjia_addgoods_new, "field 'tvJinhuodanjiaAddgoodsNew'", TextView.class);
    // The field name in the description differs in spelling from the id, but binding uses only the
    // id.
    view = Utils.findRequiredView(source, R.id.tv_yawu_addgoods_new, "field 'tvJYawuAddgoodsNew' and method 'onViewClicked'");
    target.tvJYawuAddgoodsNew = Utils.castView(view, R.id.tv_yawu_addgoods_new, "field 'tvJYawuAddgoodsNew'", TextView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired like the others; the fragment's handler decides what a tap on it triggers.
    view = Utils.findRequiredView(source, R.id.tv_save_addgoods_new, "field 'tvSaveAddgoodsNew' and method 'onViewClicked'");
    target.tvSaveAddgoodsNew = Utils.castView(view, R.id.tv_save_addgoods_new, "field 'tvSaveAddgoodsNew'", TextView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field, no listener, so nothing for unbind to detach besides clearing the fragment
    // reference.
    target.ll_baodan_bdddxq = Utils.findRequiredViewAsType(source, R.id.ll_baodan_bdddxq, "field 'll_baodan_bdddxq'", LinearLayout.class);
    // The four edit fields below each get their own binder field and listener, even though all
    // four call the same handler.
    view = Utils.findRequiredView(source, R.id.et_jiaqian1_addgoods_new, "field 'etJiaqian1' and method 'onViewClicked'");
    target.etJiaqian1 = Utils.castView(view, R.id.et_jiaqian1_addgoods_new, "field 'etJiaqian1'", EditText.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jiaqian2_addgoods_new, "field 'etJiaqian2' and method 'onViewClicked'");
    target.etJiaqian2 = Utils.castView(view, R.id.et_jiaqian2_addgoods_new, "field 'etJiaqian2'", EditText.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jiaqian3_addgoods_new, "field 'etJiaqian3' and method 'onViewClicked'");
    target.etJiaqian3 = Utils.castView(view, R.id.et_jiaqian3_addgoods_new, "field 'etJiaqian3'", EditText.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jiaqian4_addgoods_new, "field 'etJiaqian4' and method 'onViewClicked'");
    target.etJiaqian4 = Utils.castView(view, R.id.et_jiaqian4_addgoods_new, "field 'etJiaqian4'", EditText.class);
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same shared pattern: the raw view is stored for unbind, then the forwarding listener is set.
    view = Utils.findRequiredView(source, R.id.tv_fenlei_addgoods_new, "field 'tvFenleiAddgoodsNew' and method 'onViewClicked'");
    target.tvFenleiAddgoodsNew = Utils.castView(view, R.id.tv_fenlei_addgoods_new, "field 'tvFenleiAddgoodsNew'", TextView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two radio buttons and their group, bound without listeners like the earlier groups.
    target.rbKjAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_kj_addgoods_new, "field 'rbKjAddgoodsNew'", RadioButton.class);
    target.rbBkjAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_bkj_addgoods_new, "field 'rbBkjAddgoodsNew'", RadioButton.class);
    target.rgPfscAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_pfsc_addgoods_new, "field 'rgPfscAddgoodsNew'", RadioGroup.class);
    // An ImageView made clickable through the same forwarding listener; it is the last view stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_img_addgoods_new, "field 'ivImgAddgoodsNew' and method 'onViewClicked'");
    target.ivImgAddgoodsNew = Utils.castView(view, R.id.iv_img_addgoods_new, "field 'ivImgAddgoodsNew'", ImageView.class);
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final lookup. Reaching here means every required id was found with the expected type.
    target.llPfAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.ll_pf_addgoods_new, "field 'llPfAddgoodsNew'", LinearLayout.class);
  }

  /**
   * Call at most once, after the fragment no longer needs its views; the fragment's bound fields
   * are null afterwards.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared before the fragment's fields are reset.
    AddGoodsFragmentNew target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even a repeat call made during this one hits the
    // guard above.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree so it can be
    // collected. Any later use of these fields in the fragment fails with a null dereference.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvTitleBack = null;
    target.tvTongchengAddgoodsNew = null;
    target.etNameAddgoodsNew = null;
    target.rbSanzhuangAddgoodsNew = null;
    target.rbFeidingAddgoodsNew = null;
    target.rbDingzhuangAddgoodsNew = null;
    target.rgBaozhuangAddgoodsNew = null;
    target.rbKaishouAddgoodsNew = null;
    target.rbTingshouAddgoodsNew = null;
    target.rgStatusAddgoodsNew = null;
    target.rgBaodanAddgoodsNew = null;
    target.rbbukejianAddgoodsNew = null;
    target.rbKejianAddgoodsNew = null;
    target.tvZhongliangdanweiAddgoodsNew = null;
    target.tvDanweiAddgoodsNew = null;
    target.llDanweiAddgoodsNew = null;
    target.etGuigeAddgoodsNew = null;
    target.tvGuigeAddgoodsNew = null;
    target.llGuigeAddgoodsNew = null;
    target.etXiaoshoudanjiaAddgoodsNew = null;
    target.tvXiaoshoudanjiaAddgoodsNew = null;
    target.etJinhuodanjiaAddgoodsNew = null;
    target.tvJinhuodanjiaAddgoodsNew = null;
    target.tvJYawuAddgoodsNew = null;
    target.tvSaveAddgoodsNew = null;
    target.ll_baodan_bdddxq = null;
    target.etJiaqian1 = null;
    target.etJiaqian2 = null;
    target.etJiaqian3 = null;
    target.etJiaqian4 = null;
    target.tvFenleiAddgoodsNew = null;
    target.rbKjAddgoodsNew = null;
    target.rbBkjAddgoodsNew = null;
    target.rgPfscAddgoodsNew = null;
    target.ivImgAddgoodsNew = null;
    target.llPfAddgoodsNew = null;

    // The listeners capture the fragment, so a view that outlives the binding would keep the
    // fragment reachable and could still call onViewClicked. Removing each listener cuts both
    // links. These calls use the binder's own fields, so nulling the fragment's fields above does
    // not affect them.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    // Last listener removed and its reference dropped, leaving the binder holding no views.
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
  }
}
