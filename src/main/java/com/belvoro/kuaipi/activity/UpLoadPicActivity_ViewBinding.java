/*
 * ButterKnife binder for UpLoadPicActivity: the constructor looks up four views under the source
 * root, keeps each in a field and gives it a debounced click listener that forwards to
 * target.OnClick, and unbind reverses this. findRequiredView throws when an id is missing from the
 * layout, so all four views must exist. unbind may run only once, because a second call finds
 * target already null and throws.
 */
package com.belvoro.kuaipi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class UpLoadPicActivity_ViewBinding implements Unbinder {
    private UpLoadPicActivity target;

    private View view2131232349;
    private View view2131232351;
    private View view2131232350;
    private View view2131231498;

    public UpLoadPicActivity_ViewBinding(UpLoadPicActivity target) {
        // Uses the window's decor view as the search root, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public UpLoadPicActivity_ViewBinding(final UpLoadPicActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_uploadPic_camera, "method 'OnClick'");
        view2131232349 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_uploadPic_picture, "method 'OnClick'");
        view2131232351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_uploadPic_cancel, "method 'OnClick'");
        view2131232350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llayout_uploadPic, "method 'OnClick'");
        view2131231498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners drops their references to the activity, and nulling the fields
        // releases the views.
        view2131232349.setOnClickListener(null);
        view2131232349 = null;
        view2131232351.setOnClickListener(null);
        view2131232351 = null;
        view2131232350.setOnClickListener(null);
        view2131232350 = null;
        view2131231498.setOnClickListener(null);
        view2131231498 = null;
    }
}
