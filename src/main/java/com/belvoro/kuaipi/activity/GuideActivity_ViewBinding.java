/*
 * Finds the pager and the dot container in a view tree and assigns them to a GuideActivity's
 * fields; unbind clears them. The one-argument constructor uses the window's decor view as the
 * root. A second unbind throws, because the target reference is nulled on the first call.
 */
package com.belvoro.kuaipi.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewPager_guide = Utils.findRequiredViewAsType(source, R.id.viewPager_guide, "field 'viewPager_guide'", ViewPager.class);
    target.layout_guide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layout_guide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager_guide = null;
    target.layout_guide = null;
  }
}
