/*
 * Binds TestActivity's tvButtom field to tv_buttom and routes its clicks to OnClick. The view is
 * also kept in this class, so unbind can remove the listener after the field is cleared.
 */
package com.belvoro.kuaipi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Held so unbind can detach the click listener even after target.tvButtom has been nulled.
   */
  private View tvButtomView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_buttom, "field 'tvButtom' and method 'OnClick'");
    target.tvButtom = Utils.castView(view, R.id.tv_buttom, "field 'tvButtom'", TextView.class);
    tvButtomView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a rapid
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButtom = null;

    // Removing the listener releases the anonymous class's reference to target.
    tvButtomView.setOnClickListener(null);
    tvButtomView = null;
  }
}
