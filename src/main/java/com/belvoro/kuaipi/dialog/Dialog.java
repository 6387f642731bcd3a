/*
 * Full-screen confirmation popup that shows itself the moment it is constructed, so there is no
 * separate show call. The constructor inflates the layout, puts the message and confirm label into
 * it and wires the buttons. Confirm closes the popup and then calls the listener, while cancel and
 * a touch on the backdrop only close it. Each instance is used once: it is built, shown and
 * dismissed.
 */
package com.belvoro.kuaipi.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.UtilBox;

@SuppressLint("ClickableViewAccessibility")
public class Dialog extends PopupWindow {
     /**
      * confirm is the confirm button's label and content the message text; onDialogClick is called
      * only from the confirm button, never from cancel or the backdrop.
      */
     public Dialog(final Context mContext,String confirm, String content, final OnDialogClickListener onDialogClick) {
          super(mContext);
          LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          View view = inflater.inflate(R.layout.dialog, null);
          TextView text = view.findViewById(R.id.tv_dialog_msg);
          text.setText(content);
          TextView btnFalse = view.findViewById(R.id.tv_dialog_confirm);
          btnFalse.setText(confirm);
          btnFalse.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Dismisses before calling the listener, so the listener runs with the popup
                    // already closing and can open another popup without the two stacking.
                    dismiss();
                    onDialogClick.onDialogClick(v);
               }
          });

          // Cancel closes the popup without calling the listener.
          TextView btnCancel = view.findViewById(R.id.tv_dialog_cancel);
          btnCancel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    dismiss();
               }
          });


          setContentView(view);
          setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
          // Width and height match the parent, and together with fitPopupWindowOverStatusBar the
          // translucent backdrop spans the screen around the centred content.
          setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
          setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
          UtilBox.fitPopupWindowOverStatusBar(this,true);
          setFocusable(true);
          // ARGB colour with partial alpha and zero RGB, which draws a translucent black backdrop
          // behind the content.
          setBackgroundDrawable(new ColorDrawable(0x50000000));
          setAnimationStyle(R.style.pupopWindowAnimation);


          showAtLocation(view, Gravity.CENTER, 0, 0);
          // Touches that no child view consumes reach this root listener, which closes the popup
          // and returns true to consume the event; the confirm listener is not called on this
          // path.
          view.setOnTouchListener(new View.OnTouchListener() {
               @Override
               public boolean onTouch(View view, MotionEvent motionEvent) {
                    dismiss();
                    return true;
               }
          });
     }
}
