/*
 * Shows a full-screen popup with the service-policy and privacy-agreement notice, and it appears
 * as soon as it is constructed. The message is built from five spannable pieces. The two bracketed
 * titles are green, non-underlined links that open WebActivity with "title" and "url" extras.
 * Confirm dismisses the popup and then calls the supplied listener. Cancel dismisses it and ends
 * the whole process with System.exit(0).
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.WebActivity;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogXieyi extends PopupWindow {
    public DialogXieyi(Context mContext, OnDialogClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_xieyi, null);
        TextView tvDialogMsg = view.findViewById(R.id.tv_dialog_msg);

        // The text is split into pieces so each span can cover a whole piece. Span offsets are
        // relative to their own piece, not to the final message.
        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解“服务政策”和“隐私协议”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要手机你的设备信息、操作日志等个人信息。你可以在“设置” 中查看、变更删除个人信息并管理你的授权。你可阅读");
        SpannableString fuwu = new SpannableString("《服务政策》");
        SpannableString c = new SpannableString("和");
        SpannableString yinsi = new SpannableString("《隐私协议》");
        SpannableString e = new SpannableString("了解详细信息。如你同意，请点击“同意”并开始接受我们的服务");

        // The range 0 to fuwu.length() covers all six characters, including the 《》 brackets, so
        // the brackets are clickable too.
        fuwu.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("title", "服务政策").putExtra("url", "https://app.example/url?m=busRichText&a=busRichText-app&code=fuwu_zhengce"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link colour and underline first; the next two lines
                // then override both.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//设置是否显示下划线true是显示下划线
                ds.setColor(mContext.getResources().getColor(R.color.green));//设置字体颜色
            }
        }, 0, fuwu.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same styling as the first link, but it opens the privacy-agreement page.
        yinsi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("title", "隐私协议").putExtra("url", "https://app.example/url?m=busRichText&a=busRichText-app&code=yinsi_xieyi"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//设置是否显示下划线true是显示下划线
                ds.setColor(mContext.getResources().getColor(R.color.green));//设置字体颜色
            }
        }, 0, yinsi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending Spanned text keeps its spans. The order of these five appends produces the
        // sentence, with the links in the middle.
        tvDialogMsg.append(spannableString);
        tvDialogMsg.append(fuwu);
        tvDialogMsg.append(c);
        tvDialogMsg.append(yinsi);
        tvDialogMsg.append(e);
        // Without LinkMovementMethod, touches never reach the ClickableSpan and onClick would not
        // fire.
        tvDialogMsg.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvDialogConfirm = view.findViewById(R.id.tv_dialog_confirm);
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closed.
                dismiss();
                onDialogClick.onDialogClick(v);
            }
        });
        View tvDialogCancel = view.findViewById(R.id.tv_dialog_cancel);
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining ends the process immediately; nothing after this line runs.
                System.exit(0);
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  //设置弹出窗体需要软键盘，防止被软键盘挡住
        // Width and height are both MATCH_PARENT, so the translucent background covers the whole
        // screen behind the centred content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        // A focusable PopupWindow handles the back key by dismissing itself. That closes it
        // without calling the listener or exiting.
        setFocusable(true); // 设置PopupWindow可获得焦点
        // An ARGB value with partial alpha over black, drawn as a translucent dark backdrop.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);// 设置 popWindow的显示和消失动画


        // Shown at once, centred with zero offsets; callers never need to call a show method.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
