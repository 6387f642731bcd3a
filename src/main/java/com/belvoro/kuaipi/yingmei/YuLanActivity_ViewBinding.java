/*
 * Binds the preview screen: its two text views and its web view are found by id under a root view
 * and written into the activity's fields, and unbind sets those fields back to null. A missing
 * view, or a view of another type, fails at bind time instead of leaving a field null.
 */
package com.belvoro.kuaipi.yingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class YuLanActivity_ViewBinding implements Unbinder {
  private YuLanActivity target;

  @UiThread
  public YuLanActivity_ViewBinding(YuLanActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuLanActivity_ViewBinding(YuLanActivity target, View source) {
    this.target = target;

    target.yulan_tv = Utils.findRequiredViewAsType(source, R.id.yulan_tv, "field 'yulan_tv'", TextView.class);
    target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.yulan_wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    YuLanActivity target = this.target;
    // A null target marks an earlier unbind, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yulan_tv = null;
    target.share_tv = null;
    target.wv = null;
  }
}
