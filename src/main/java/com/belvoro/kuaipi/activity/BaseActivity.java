/*
 * Base for the app's screens. onCreate inflates the subclass layout and then wires the optional
 * title bar. Permission requests go through PermissionsUtils, and the callback is stored so that
 * both outcomes reach it. An immediate grant reports from passPermissions with every permission
 * granted. A system dialog ends in onRequestPermissionsResult, which checks each permission again
 * before reporting.
 */
package com.belvoro.kuaipi.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnPermissionCallBack;
import com.belvoro.kuaipi.utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类: 内容布局由setBaseView()给出; 布局里有标题栏(tv_title_name/tv_title_back)时,
 * 显示setTitleText()的标题(null不设置), 点返回关闭页面。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    public abstract int setBaseView();

    public abstract String setTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before initTitle, because the title views are looked up inside
        // it.
        setContentView(setBaseView());
        initTitle();
    }

    private void initTitle() {
        TextView tvTitle = findViewById(R.id.tv_title_name);
        String title = setTitleText();
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.tv_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 标题栏右侧文字的点击处理, 子类按需覆盖
     */
    public void moretextListener() {
    }

    /**
     * Written by getPermission and read when the system dialog answers, so only the most recent
     * request's callback receives that answer.
     */
    private OnPermissionCallBack mPermissionCallBack;

    /*在这里重新封装了一下权限的申请*/
    protected void getPermission(final OnPermissionCallBack callBack, final String... permissions) {
        // Stored because a dialog answer arrives later in onRequestPermissionsResult rather than
        // in this call. A later request replaces it.
        mPermissionCallBack = callBack;
        PermissionsUtils.getInstance().checkPermissions(this, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissions() {
                //表示权限已全部同意
                if (callBack != null) {
                    List<String> arrays = new ArrayList<>();
                    for (int i = 0; i < permissions.length; i++) {
                        arrays.add(permissions[i]);
                    }
                    // Every requested permission is reported as granted. The denied list is an
                    // empty list, not null.
                    callBack.result(arrays, new ArrayList<String>());
                }
            }
        }, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to PermissionsUtils' own request code are handled; any other code gets only
        // the super call.
        if (requestCode == PermissionsUtils.REQUEST_CODE) {
            // An empty result array produces no callback at all.
            if (grantResults != null && grantResults.length != 0) {
                List<String> deniedList = new ArrayList<>();
                List<String> grantedList = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    // Reads each permission's current state instead of grantResults, so the split
                    // reflects what is granted at this moment.
                    if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(permissions[i]);
                    } else {
                        grantedList.add(permissions[i]);
                    }
                }
                if (mPermissionCallBack != null) {
                    mPermissionCallBack.result(grantedList, deniedList);
                }
            }
        }
    }
}
