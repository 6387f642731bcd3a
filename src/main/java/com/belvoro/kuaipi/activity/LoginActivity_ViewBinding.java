/*
 * Wires LoginActivity's six view fields from a source view tree. It routes clicks on the close and
 * confirm views to target.OnClick through DebouncingOnClickListener, which sits on top of the
 * isFastClick check in OnClick itself. The two clickable views are kept in fields so unbind can
 * detach their listeners as well as null the target's fields.
 */
package com.belvoro.kuaipi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View closeView;

  private View confirmView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree. The field and method names in the
    // message appear only in that error text.
    view = Utils.findRequiredView(source, R.id.tv_login_close, "field 'tvLoginClose' and method 'OnClick'");
    target.tvLoginClose = Utils.castView(view, R.id.tv_login_close, "field 'tvLoginClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etLoginCompany = Utils.findRequiredViewAsType(source, R.id.et_login_company, "field 'etLoginCompany'", EditText.class);
    target.etLoginAccept = Utils.findRequiredViewAsType(source, R.id.et_login_accept, "field 'etLoginAccept'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_confirm, "field 'tvLoginConfirm' and method 'OnClick'");
    target.tvLoginConfirm = Utils.castView(view, R.id.tv_login_confirm, "field 'tvLoginConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
  }

  /**
   * The first call nulls target, so a second call hits the IllegalStateException below.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginClose = null;
    target.etLoginCompany = null;
    target.etLoginAccept = null;
    target.etLoginPassword = null;
    target.tvLoginConfirm = null;
    target.llLogin = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
