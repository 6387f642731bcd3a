/*
 * Base fragment that stores the attaching context in mContext for subclasses; the field stays null
 * until onAttach runs.
 */
package com.belvoro.kuaipi.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 所有页面Fragment的基类, 提供mContext
 */
public class CommonFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
