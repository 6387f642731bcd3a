/*
 * The pages are the caller's own views, reused rather than inflated. instantiateItem attaches the
 * view for a position and destroyItem detaches it, with the view itself serving as the page key.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

/**
 * Guide pages: page i is list.get(i) filled with the colour image[i]. A tap on any page reports
 * its position; GuideActivity decides that only the last one leaves the guide.
 */
public class GuideAdapter extends PagerAdapter {
    private List<View> list;
    /**
     * Must have at least as many entries as list, since image[position] is read for every page.
     */
    private int[] image;
    OnItemClickListener itemClickListener;

    public GuideAdapter(List<View> list, int[] image) {
        this.list = list;
        this.image = image;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = list.get(position);
        view.setBackgroundResource(image[position]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored while no listener has been set.
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
        // A view can join the container only while it has no parent, so destroyItem must remove it
        // before the same position is shown again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
