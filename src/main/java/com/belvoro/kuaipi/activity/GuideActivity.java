/*
 * Shows a swipeable row of pages, one per entry in the image color array, with a matching row of
 * dot indicators that both follow and drive the current page. onCreate fills the adapter's list
 * with one empty ImageView per color and configures the pager. It then calls infoDots to build the
 * dots, and only after that attaches the page-change listener that enables every dot except the
 * selected one. A tap on the last page stores the "isFirst" flag that StartActivity reads to skip
 * this screen, then opens LoginActivity and closes this one.
 */
package com.belvoro.kuaipi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.GuideAdapter;
import com.belvoro.kuaipi.utils.ImmersionBarUtils;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    Context context;

    @BindView(R.id.viewPager_guide)
    ViewPager viewPager_guide;
    GuideAdapter guideAdapter;
    @BindView(R.id.layout_guide)
    LinearLayout layout_guide;
    private List<View> list;
    ImageView[] dots = null;
    /**
     * The length of this array sets the number of pages, the number of placeholder views and the
     * number of dots, so all three always agree.
     */
    private int[] image = {R.color.color6, R.color.themeColor, R.color.colorAccent, R.color.colorPrimaryDark};

    int onSlide = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);
        ImmersionBarUtils.transparentBar(this, true);
        list = new ArrayList<>();
        guideAdapter = new GuideAdapter(list, image);
        for (int i = 0; i < image.length; i++) {
            ImageView imageView = new ImageView(this);
            list.add(imageView);
        }
        viewPager_guide.setAdapter(guideAdapter);
        viewPager_guide.setCurrentItem(0);
        viewPager_guide.setOffscreenPageLimit(1);
        // The dots must exist before any page change, because onPageSelected indexes into dots
        // directly.
        infoDots();
        guideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last page qualifies: with four pages, size - 1 is 3, so among positions
                // 0 to 3 only position 3 passes, while position 0 is excluded explicitly.
                if (position != 0 && position % (list.size() - 1) == 0) {
                    SharedPreferenceUtil.SaveData("isFirst",true);
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
            }
        });


        viewPager_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onSlide = position;
                // The enabled state of every dot is reset first, so exactly one dot (the selected
                // page's) ends up disabled.
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setEnabled(true);
                }
                dots[position].setEnabled(false);


            }
        });

    }


    @Override
    public int setBaseView() {
        return R.layout.activity_guide;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    /**
     * Builds one 30x30 pixel dot per page inside layout_guide, using banner_dot as the image, and
     * stores each dot's index as its tag. A click reads that tag back and jumps the pager to the
     * page with the same index.
     */
    private void infoDots() {
        dots = new ImageView[image.length];

        for (int i = 0; i < dots.length; i++) {
            final ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
            imageView.setPadding(0, 0, 20, 0);
            imageView.setImageResource(R.drawable.banner_dot);
            layout_guide.addView(imageView);
            dots[i] = imageView;
            dots[i].setEnabled(true);
            dots[i].setTag(i);
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager_guide.setCurrentItem((Integer) view.getTag());
                }
            });
        }
        // Marks the first dot as current to match the pager's starting item 0.
        dots[0].setEnabled(false);
    }
}
