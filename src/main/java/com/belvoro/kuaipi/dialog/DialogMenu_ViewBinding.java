/*
 * Binds the menu popup's change-name view from the inflated root, throwing if the id is missing or
 * is not a TextView. unbind clears both the field and the link to the popup, and a second call
 * throws.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogMenu_ViewBinding implements Unbinder {
  private DialogMenu target;

  public DialogMenu_ViewBinding(DialogMenu target, View source) {
    this.target = target;

    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeName = null;
  }
}
