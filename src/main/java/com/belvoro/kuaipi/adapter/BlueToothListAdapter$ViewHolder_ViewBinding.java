/*
 * Binds the three view fields of the Bluetooth device row holder from an inflated row and clears
 * them again on unbind. A binding instance can be unbound once.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class BlueToothListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlueToothListAdapter.ViewHolder target;

  @UiThread
  public BlueToothListAdapter$ViewHolder_ViewBinding(BlueToothListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.tvItemDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_item_device_name, "field 'tvItemDeviceName'", TextView.class);
    target.ivItemDeviceSelector = Utils.findRequiredViewAsType(source, R.id.iv_item_device_selector, "field 'ivItemDeviceSelector'", ImageView.class);
    target.btnItemDevice = Utils.findRequiredViewAsType(source, R.id.btn_item_device, "field 'btnItemDevice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemDeviceName = null;
    target.ivItemDeviceSelector = null;
    target.btnItemDevice = null;
  }
}
