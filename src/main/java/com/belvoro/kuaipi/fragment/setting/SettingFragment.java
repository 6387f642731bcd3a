/*
 * Shows the saved menu entries in a four-column grid where the user long-presses and drags to
 * reorder them and taps one to mark it as home, then stores the order on save. initData reads the
 * stored JSON list into menus, drops the "更多功能" entry and hands the same list object to the Ap
 * adapter, so drags and home taps edit menus in place. The ItemTouchHelper swaps entries during a
 * drag and refreshes the grid when the drag ends. Title bar taps and connection results travel
 * over EventBus, so the fragment registers in onCreateView and unregisters in onDestroyView.
 */
package com.belvoro.kuaipi.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.MenuBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.SpaceItemDecoration;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.view.CommonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends CommonFragment {


    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_save_setting)
    TextView tvSave;
    @BindView(R.id.rv_setting)
    RecyclerView rv;

    /**
     * Built over the same list object as menus, so a change made through either is seen by both.
     */
    private Ap adapter;
    /**
     * Working copy of the stored entries without "更多功能"; drags and home taps change it in place,
     * and the save button writes it out.
     */
    private List<MenuBean> menus;
    /**
     * Start and end adapter positions of the current drag, used only for the log in clearView;
     * fromPosition1 is set on the first onMove of a drag, toPosition1 on every call.
     */
    int fromPosition1, toPosition1;
    /**
     * True from the first onMove of a drag until clearView, so later onMove calls in the same drag
     * keep the original start position.
     */
    boolean isMove;
    /**
     * Long-press drag handler attached to rv in initData; swipe flags are zero, so items cannot be
     * swiped away and onSwiped does nothing.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        //首先回调的方法 返回int表示是否监听该方向
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //GridView的移动为上下左右和静止
            int dragFlags = 0;
            // GridLayoutManager extends LinearLayoutManager, so the grid check must come first or
            // a grid would only get up and down moves.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            //swipeFlags
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        //拖动的视图和松开的目标视图的ViewHolder
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // onMove fires as the dragged cell crosses others, so one drag produces several calls,
            // each from the dragged cell's current position.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (!isMove) {
                fromPosition1 = fromPosition;
            }
            toPosition1 = toPosition;
            isMove = true;

            //交换下实际的数据
            if (fromPosition < toPosition) {
                // Swapping step by step shifts the entries in between by one, matching
                // notifyItemMoved: moving 1 to 3 swaps (1,2) then (2,3), so the dragged entry ends
                // at 3 and the old 2 and 3 move to 1 and 2.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(menus, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(menus, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            // Returning true tells the helper the move was applied, so it keeps tracking the
            // holder at its new position.
            return true;
        }

        // 长按选中Item的时候开始调用
        @Override
        public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
            // The idle state is reported here with a null holder when a drag ends, so styling and
            // vibration only run for an active drag.
            if (ItemTouchHelper.ACTION_STATE_IDLE != actionState) {
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.green));
                ((TextView) viewHolder.itemView.findViewById(R.id.tv1_item_setting)).setTextColor(getResources().getColor(R.color.white));
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        // Runs when a drag ends, whether or not anything moved.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Keeps "更多功能" out of the grid if such an entry is present.
            if (getIndexInMenu("更多功能") != -1) {
                menus.remove(getIndexInMenu("更多功能"));
            }
            // Undoes the highlight from onSelectedChanged, since holders are reused for other
            // entries.
            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
            ((TextView) viewHolder.itemView.findViewById(R.id.tv1_item_setting)).setTextColor(getResources().getColor(R.color.color3));
            // RecyclerView throws if notified while computing a layout, so in that case the
            // refresh is posted to run afterwards.
            if (rv.isComputingLayout()) {
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                // The full refresh rebinds every cell, so each click listener from
                // onBindViewHolder gets its entry's position after the reorder.
                adapter.notifyDataSetChanged();
            }

            // Resetting isMove lets the next drag record a fresh start position.
            if (isMove) {
                Log.e("=======", "fromPosition: " + fromPosition1 + "  toPosition: " + toPosition1);
                isMove = false;
            } else {
                Log.e("=======", "没移动");
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            //不做任何操作
        }

        //是否可以拖拽 这里为长按拖动
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come first because initData and initView use rv and the title views.
        ButterKnife.bind(this, view);
        // The subscriber sets text on bound views, so registration follows the view's lifetime and
        // ends in onDestroyView.
        EventBus.getDefault().register(this);
        initData();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        menus = new ArrayList<>();
        String menuStr = SharedPreferenceUtil.getStringData("menuStr");
        // Gson returns null for a missing (null) string and addAll(null) throws, so a list must be
        // stored under "menuStr" before this fragment opens.
        List<MenuBean> list = new Gson().fromJson(menuStr, new TypeToken<List<MenuBean>>() {
        }.getType());
        menus.addAll(list);
        // The stored list must contain "更多功能": getIndexInMenu gives -1 otherwise and remove(-1)
        // throws.
        menus.remove(getIndexInMenu("更多功能"));

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4); //创建布局管理

        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new SpaceItemDecoration(40, false, 1));
        adapter = new Ap(mContext, menus);
        rv.setAdapter(adapter);

        // Enables long-press dragging on rv with the callback above.
        helper.attachToRecyclerView(rv);
    }

    /**
     * Linear search by name; returns the first matching index, or -1 when none matches.
     */
    private int getIndexInMenu(String menuName) {
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getName().equals(menuName)) {
                return i;
            }
        }
        return -1;
    }

    class Ap extends RecyclerView.Adapter<Ap.Vh> {

        private Context context;
        public List<MenuBean> mList;

        public Ap(Context context, List<MenuBean> data) {
            this.context = context;
            this.mList = data;
        }

        public Vh onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new Vh(LayoutInflater.from(context).inflate(R.layout.item_setting, null));
        }

        public void onBindViewHolder(Vh viewHolder, final int position) {
            viewHolder.tv1.setText(mList.get(position).getName());

            // The else branch is needed because a recycled holder keeps the tv2 visibility of the
            // entry it showed before; tv2 marks the home entry.
            if (mList.get(position).isHome()) {
                viewHolder.tv2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv2.setVisibility(View.GONE);
            }

            viewHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting this one leaves exactly one home entry
                    // after the click.
                    for (int i = 0; i < menus.size(); i++) {
                        menus.get(i).setHome(false);
                    }
                    menus.get(position).setHome(true);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public void add(MenuBean data) {
            // Size is read before adding, so it is the new entry's index: with 5 entries the new
            // one lands at 5.
            int insertIndex = mList.size();
            mList.add(data);
            notifyItemInserted(insertIndex);
        }

        public void add(int position, MenuBean data) {
            mList.add(position, data);
            notifyItemInserted(position);
        }

        public void remove(int position) {
            mList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the cells after the removed one so their click listeners capture their
            // shifted positions.
            notifyItemRangeChanged(position, mList.size());
        }

        /**
         * Looks up the three views of a cell once, when the holder is created.
         */
        class Vh extends RecyclerView.ViewHolder {

            public TextView tv1;
            public TextView tv2;
            public RelativeLayout rl;

            public Vh(View itemView) {
                super(itemView);
                tv1 = (TextView) itemView.findViewById(R.id.tv1_item_setting);
                tv2 = (TextView) itemView.findViewById(R.id.tv2_item_setting);
                rl = (RelativeLayout) itemView.findViewById(R.id.rl_item_setting);
            }
        }

    }

    /**
     * MAIN thread mode because the handler sets text on views; tags are compared with the constant
     * first, so a null tag falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    private void initView() {
        // Without a stored printer id the label keeps the layout's text.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("设置");
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_save_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_setting:
                // Appended last, so the stored list keeps the user's order with "更多功能" at the end.
                menus.add(new MenuBean("更多功能", R.mipmap.tab_more));
                SharedPreferenceUtil.SaveData("menuStr", new Gson().toJson(menus));
                // the "more" entry is only part of the saved list, not of the one on screen
                menus.remove(menus.size() - 1);
                ToastUtils.showToast(mContext, "保存成功，重新登录后生效");
                break;
            case R.id.tv_title_back:
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                // The printer and scale requests are only posted; this fragment updates its titles
                // when the matching result tags reach refreshEventBus.
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
        }
    }
}
