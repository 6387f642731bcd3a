/*
 * Hosts fragments in flayout_test, starting with DDXXFragment. Tapping the bottom text adds
 * GYSGLFragment, and any FragmentEvent posted on the default EventBus adds the fragment it
 * carries. Each new fragment is added on top of the others and pushed onto the back stack, and
 * back pops one entry at a time. Registration happens in onCreate and unregistration in onDestroy,
 * so events reach the activity only while it exists.
 */
package com.belvoro.kuaipi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.DDXXFragment;
import com.belvoro.kuaipi.fragment.GYSGLFragment;
import com.belvoro.kuaipi.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity extends BaseActivity {

    private FragmentManager mFragmentManager;
    private FragmentTransaction fragmentTransaction;
    @BindView(R.id.tv_buttom)
    TextView tvButtom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        goToFragment( new DDXXFragment());
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_test;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick(R.id.tv_buttom)
    public void OnClick(View v) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_buttom:
                goToFragment(new GYSGLFragment());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(FragmentEvent callBack) {
        // The MAIN thread mode delivers the event on the UI thread, where the fragment transaction
        // is committed.
        goToFragment(callBack.getFragment());
    }


    private void goToFragment(Fragment fragment) {
        fragmentTransaction = mFragmentManager.beginTransaction();
        // A fragment that is already added gets an empty commit, so nothing changes on screen.
        if(fragment.isAdded()) {
            fragmentTransaction.commit();

        } else {
            // add keeps the earlier fragments underneath, and addToBackStack lets back remove this
            // fragment again.
            fragmentTransaction.add(R.id.flayout_test, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onBackPressed() {
        UtilBox.Log("count:"+mFragmentManager.getBackStackEntryCount());
        // The initial DDXXFragment is also on the back stack, so after start the count is 1. The
        // first back pops it and leaves the container empty; only at count 0 does back fall
        // through to the default behaviour.
        if ( mFragmentManager.getBackStackEntryCount() == 0)
        {
            super.onBackPressed();
        }
        else
        {
            mFragmentManager.popBackStack();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
