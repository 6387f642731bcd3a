/*
 * Immutable holder for one Fragment, fixed at construction and read through getFragment. A null
 * fragment is accepted as is.
 */
package com.belvoro.kuaipi.event;

import androidx.fragment.app.Fragment;

/**
 * DESCRIPTION：切换Fragment的事件, fragment为null表示返回
 */
public class FragmentEvent {
    private Fragment fragment;

    public FragmentEvent(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
