/*
 * Shows a menu of entries, filtered by stored role flags, along with the app version. init sets
 * the version text and then calls initView, which fills the entry list, attaches an adapter and
 * installs a click listener. The click listener and setData share the same list. A click looks up
 * the entry at the clicked position and chooses an action by its exact display name. Most actions
 * post a FragmentEvent wrapping a new fragment on the default EventBus; two of them start
 * WebActivity with a title and a url instead.
 */
package com.belvoro.kuaipi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.WebActivity;
import com.belvoro.kuaipi.adapter.MoreAdapter;
import com.belvoro.kuaipi.bean.MoreBean;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.chd.ChdChooseOrderFragment;
import com.belvoro.kuaipi.fragment.ddfjlj.AloneFjFragment;
import com.belvoro.kuaipi.fragment.setting.SettingFragment;
import com.belvoro.kuaipi.fragment.xdltj.XDLTJFragment;
import com.belvoro.kuaipi.fragment.xssptj.GoodsSaleStatisticsFragment;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.SpaceItemDecoration;
import com.belvoro.kuaipi.utils.VersionUtil;
import com.belvoro.kuaipi.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreFragment extends BaseFragment {

    /**
     * The five title-bar views are bound but never read in this class's own code; only rv and
     * tvMoreVersion are used.
     */
    @BindView(R.id.tv_title_shopName)
    TextView tvTitleShopName;
    @BindView(R.id.llayout_title_shopName)
    RelativeLayout llayoutTitleShopName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.rv_more)
    RecyclerView rv;
    @BindView(R.id.tv_more_version)
    TextView tvMoreVersion;
    /**
     * Entries in display order; adapter positions index straight into this list.
     */
    private List<MoreBean> list;
    private MoreAdapter adapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_more;
    }


    @Override
    protected void init() {
        // Joins the prefix, the version name, a dot and the version code. For example, name "1.2"
        // and code 5 give "当前版本号：1.2.5".
        tvMoreVersion.setText("当前版本号：" + VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
        initView();
    }

    private void initView() {
        // The list is created and filled before the adapter is built from the same reference.
        // Because nothing changes the list afterwards, the adapter never needs to be notified.
        list = new ArrayList<>();
        setData();
        adapter = new MoreAdapter(mContext, list);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new SpaceItemDecoration(30, false, 1));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A switch on a String compares with equals, so the labels in setData and the case
                // labels must match character for character. A name with no matching case does
                // nothing.
                switch (list.get(position).getName()) {
                    case "更新内容":
                        // Each case posts a fresh fragment instance; showing it is left to
                        // whatever subscribes to FragmentEvent.
                        EventBus.getDefault().post(new FragmentEvent(new UpdateListFragment()));
                        break;
                    case "设备信息":
                        SBXXFragment sbxxFragment = new SBXXFragment();
                        EventBus.getDefault().post(new FragmentEvent(sbxxFragment));
                        break;
                    case "商品信息":
                        SPXXFragment spxxFragment = new SPXXFragment();
                        EventBus.getDefault().post(new FragmentEvent(spxxFragment));
                        break;
                    case "价格配置":
                        JGPZFragment jgpzFragment = new JGPZFragment();
                        EventBus.getDefault().post(new FragmentEvent(jgpzFragment));
                        break;
                    case "商品分类":
                        GoodsCategoryFragment spflFragment = new GoodsCategoryFragment();
                        EventBus.getDefault().post(new FragmentEvent(spflFragment));
                        break;
                    case "押物信息":
                        YWXXFragment ywxxFragment = new YWXXFragment();
                        EventBus.getDefault().post(new FragmentEvent(ywxxFragment));
                        break;
                    case "仓库管理":
                        // The "仓库管理" entry opens a GYSGLFragment.
                        GYSGLFragment ckglFragment = new GYSGLFragment();
                        EventBus.getDefault().post(new FragmentEvent(ckglFragment));
                        break;
                    case "单独分拣":
                        // "单独分拣" and "单独录价" open the same AloneFjFragment class and differ only in
                        // the "type" argument ("fj" or "lj"). The arguments are attached before
                        // the event is posted.
                        AloneFjFragment ddfjFragment = new AloneFjFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "fj");
                        ddfjFragment.setArguments(bundle1);
                        EventBus.getDefault().post(new FragmentEvent(ddfjFragment));
                        break;
                    case "单独录价":
                        AloneFjFragment ddljFragment = new AloneFjFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "lj");
                        ddljFragment.setArguments(bundle2);
                        EventBus.getDefault().post(new FragmentEvent(ddljFragment));
                        break;
                    case "销售商品统计":
                        GoodsSaleStatisticsFragment goodsSaleStatisticsFragment = new GoodsSaleStatisticsFragment();
                        EventBus.getDefault().post(new FragmentEvent(goodsSaleStatisticsFragment));
                        break;
                    case "修改密码":
                        ChangePwdFragment changePwdFragment = new ChangePwdFragment();
                        EventBus.getDefault().post(new FragmentEvent(changePwdFragment));
                        break;
                    case "设置":
                        SettingFragment settingFragment = new SettingFragment();
                        EventBus.getDefault().post(new FragmentEvent(settingFragment));
                        break;
                    case "出货单":
                        ChdChooseOrderFragment chdChooseOrderFragment = new ChdChooseOrderFragment();
                        EventBus.getDefault().post(new FragmentEvent(chdChooseOrderFragment));
                        break;
                    case "收银统计":
                        TongJiFragment tongjiFragment = new TongJiFragment();
                        EventBus.getDefault().post(new FragmentEvent(tongjiFragment));
                        break;
                    case "下单量统计":
                        EventBus.getDefault().post(new FragmentEvent(new XDLTJFragment()));
                        break;
                    case "服务政策":
                        // These two entries do not post an event. They start WebActivity directly,
                        // passing the entry label as "title" and a fixed page address as "url".
                        startActivity(new Intent(mContext,WebActivity.class).putExtra("title","服务政策")
                        .putExtra("url","https://app.example/url?m=busRichText&a=busRichText-app&code=fuwu_zhengce"));
                        break;
                    case "隐私协议":
                        startActivity(new Intent(mContext,WebActivity.class).putExtra("title","隐私协议")
                                .putExtra("url","https://app.example/url?m=busRichText&a=busRichText-app&code=yinsi_xieyi"));
                        break;
                }
            }
        });
    }

    /**
     * Builds the entries in a fixed order; some entries appear only when a role flag is true.
     * Eleven entries are always present, and all flags true gives 17. For example, role_report
     * true with the other flags false gives 14 entries. The flags are read only while the list is
     * built, so a later change does not show until the list is rebuilt.
     */
    private void setData() {
        list.add(new MoreBean("押物信息", R.mipmap.home_set_ywxx));
        list.add(new MoreBean("商品信息", R.mipmap.home_set_spxx));
        list.add(new MoreBean("商品分类", R.mipmap.home_set_spfl));
        if (SharedPreferenceUtil.getBooleanData("role_cash")) {
            list.add(new MoreBean("收银统计", R.mipmap.home_set_sytj));
        }
        list.add(new MoreBean("设备信息", R.mipmap.home_set_sbxx));
        list.add(new MoreBean("仓库管理", R.mipmap.home_set_ckgl));
        list.add(new MoreBean("价格配置", R.mipmap.home_set_jgpz));
        list.add(new MoreBean("设置", R.mipmap.home_set_setting));
        if (SharedPreferenceUtil.getBooleanData("role_report")) {
            list.add(new MoreBean("出货单", R.mipmap.chd));
            list.add(new MoreBean("销售商品统计", R.mipmap.xstj));
            list.add(new MoreBean("下单量统计", R.mipmap.xstj));
        }
        if (SharedPreferenceUtil.getBooleanData("role_fj")) {
            list.add(new MoreBean("单独分拣", R.mipmap.ddfj));
        }
        if (SharedPreferenceUtil.getBooleanData("role_enterprice")) {
            list.add(new MoreBean("单独录价", R.mipmap.ddlj));
        }
        // Several entries reuse the same icon resource; the icon plays no part in choosing the
        // click action.
        list.add(new MoreBean("修改密码", R.mipmap.ddlj));
        list.add(new MoreBean("更新内容", R.mipmap.ddlj));
        list.add(new MoreBean("服务政策", R.mipmap.home_set_sbxx));
        list.add(new MoreBean("隐私协议", R.mipmap.home_set_sbxx));
    }

}
