/*
 * Hosts the home screen: a bottom menu whose tabs switch fragments inside one container, plus a
 * Bluetooth scale link, printer selection, an update check and voice dictation. Startup posts
 * newVersion, whose reply saves the role flags that initMenu reads to build matching menus and
 * fragments lists, so the two lists must keep the same indexes. Other screens drive this activity
 * through EventBus: CommonEvent tags switch tabs or start speech or device linking, and
 * FragmentEvent pushes or pops overlay fragments. Scale messages reach mHandler, are parsed by
 * GetWeight into the shared scalenow object, and are rebroadcast as "transmissionWeight" intents.
 */
package com.belvoro.kuaipi.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.HomeMenuAdapter;
import com.belvoro.kuaipi.bean.MenuBean;
import com.belvoro.kuaipi.bean.VersionBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogConnectPrinter;
import com.belvoro.kuaipi.dialog.DialogVersion;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.BDDDFragment;
import com.belvoro.kuaipi.fragment.DDXXFragment;
import com.belvoro.kuaipi.fragment.KHGLFragment;
import com.belvoro.kuaipi.fragment.MoreFragment;
import com.belvoro.kuaipi.fragment.NewSYFragment;
import com.belvoro.kuaipi.fragment.PCGLFragment;
import com.belvoro.kuaipi.fragment.mall.MallOrderFragment;
import com.belvoro.kuaipi.iflytek.JsonParser;
import com.belvoro.kuaipi.utils.BluetoothScale;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnPermissionCallBack;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.utils.VersionUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {
    /**
     * Bottom menu list; it gets its HomeMenuAdapter only once initMenu runs after the version
     * reply.
     */
    @BindView(R.id.rv_main) RecyclerView rv;
    @BindView(R.id.main_layout) FrameLayout mainLayout;
    @BindView(R.id.activity_main) LinearLayout activityMain;
    /**
     * Tab fragments in the same order as menus, so one index selects both a menu entry and its
     * fragment.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    // 默认定位位置
    private int defaultPosition = -1;

    /**
     * Index of the tab fragment now shown, or -1 before any tab has been shown, so changeFragment
     * knows there is nothing to hide.
     */
    private int prePosition = -1;
    private FragmentManager mFragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Time of the last back press that showed the exit hint, read by onBackPressed.
     */
    private long mExitTime = 0;
    /**
     * Download address from the last version reply; installApk reads it.
     */
    private String versionUrl = "";
    /**
     * Value A of the latest startSpeech event, sent back unchanged with the SpeechResult event so
     * the requester can match the answer.
     */
    private String requestCodeSpeech = "";
    /**
     * Menu entries in display order; initMenu may replace this list with the one restored from
     * JSON.
     */
    private List<MenuBean> menus = new ArrayList<>();
    private HomeMenuAdapter adapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * Registers with EventBus before anything can post, binds views before initView uses them, and
     * defers the version check to a posted runnable so it runs once the layout is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initBluetooth();
        initIflytek(); // 讯飞
        // The menu is not built here; newVersion builds it through initMenu when the server
        // replies with code 0.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                newVersion();
            }
        });
        // Asks for storage and microphone access up front; the callback only logs, and the
        // startSpeech branch asks again before recording.
        getPermission(new OnPermissionCallBack() {
            @Override
            public void result(List<String> isGrant, List<String> noGrant) {
                UtilBox.Log("语音听写:需要麦克风和内存权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);


    }

    /**
     * Dispatches on the event tag and returns after the first match, so one event triggers at most
     * one action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetooth".equals(callBack.getTag())) {
            linkBluetooth();
            return;
        }

        if ("linkPrinter".equals(callBack.getTag())) {
            linkPrinter();
            return;
        }
        // Value A picks the tab: "ddxx" opens "订单管理" and "sy" opens "收银"; any other value does
        // nothing.
        if ("MainFragment".equals(callBack.getTag())) {
            if ("ddxx".equals(callBack.getA())) {
                changeFragment(getIndexInMenu("订单管理"));
            } else if ("sy".equals(callBack.getA())) {
                changeFragment(getIndexInMenu("收银"));
            }
            return;
        }
        // These two tags are also the sticky events posted from the menu click listener, so a menu
        // click reaches this branch as well.
        if ("DDXXSearch".equals(callBack.getTag())) {
            changeFragment(getIndexInMenu("订单管理"));
            return;
        }
        if ("refreshBDDDSearch".equals(callBack.getTag())) {
            changeFragment(getIndexInMenu("报单订单"));
            return;
        }

        // Speech only starts when permission is granted; results already collected are cleared
        // first so this dictation does not merge with the previous one.
        if ("startSpeech".equals(callBack.getTag())) {
            getPermission(new OnPermissionCallBack() {
                @Override
                public void result(List<String> isGrant, List<String> noGrant) {
                    // Proceeds only when the granted list holds two entries, the number of
                    // permissions asked for.
                    if (isGrant.size() == 2) {
                        mIatResults.clear();
                        requestCodeSpeech = callBack.getA();
                        setParam();
                        mIatDialog.setListener(mRecognizerDialogListener);
                        mIatDialog.show();
                        ToastUtils.showToast(mContext, "请开始说话…");
                    } else {
                        ToastUtils.showToast(mContext, "获取权限失败,请手动开启");
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
            return;
        }


    }

    /**
     * Sets up the fragment manager that changeFragment, goToFragment, onBackPressed and the
     * FragmentEvent handler share.
     */
    private void initView() {
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }



    /**
     * Marks curPosition as the selected menu entry and shows its fragment, adding it to
     * main_layout on first use and hiding the one at prePosition. The back stack is popped before
     * the same-tab check, so tapping the current tab still closes any overlay pushed by
     * goToFragment.
     */
    private void changeFragment(int curPosition) {
        for (int i = 0; i < menus.size(); i++) menus.get(i).setSelect(false);
        menus.get(curPosition).setSelect(true);
        // Every entry is unselected and then one is selected, so exactly one tab is highlighted
        // after the refresh.
        adapter.notifyDataSetChanged();
        // 清空返回栈
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Selecting the tab already shown stops here, after the highlight refresh and back stack
        // pop, with no transaction.
        if (curPosition == prePosition) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tab fragments are hidden, not removed, so each keeps its state when the user comes back
        // to it.
        if (prePosition != -1) transaction.hide(fragments.get(prePosition));
        // A fragment is added the first time its tab opens and only shown after that, so it is
        // never attached twice.
        if (fragments.get(curPosition).isAdded()) transaction.show(fragments.get(curPosition));
        else transaction.add(R.id.main_layout, fragments.get(curPosition)).show(fragments.get(curPosition));
        // Allowing state loss lets the switch go through even if it runs after the activity saved
        // its state, for example when an event arrives late.
        transaction.commitAllowingStateLoss();
        prePosition = curPosition;
    }

    /**
     * Builds the menu and its fragments from the cached JSON list when present, else from the role
     * flags alone, then saves the result, binds the adapter and opens the home tab. Both lists are
     * cleared first, so a second call rebuilds them rather than appending.
     */
    private void initMenu() {
        menus.clear();
        fragments.clear();
        // Holds the menu saved by an earlier run, including each entry's home flag.
        String menuStr = SharedPreferenceUtil.getStringData("menuStr");
        SharedPreferenceUtil.getStringData("www");
        if (!TextUtils.isEmpty(menuStr)) {
            // The cached list replaces menus, so entry order and home flags come from the last
            // saved menu.
            menus = new Gson().fromJson(menuStr, new TypeToken<List<MenuBean>>() {
            }.getType());
            // "更多功能" is removed here and appended again below, so it always ends up as the last
            // entry, matching MoreFragment being added last to fragments.
            menus.remove(getIndexInMenu("更多功能"));
            List<String> list = new ArrayList<>();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                list = menus.stream().map(MenuBean::getName)
                        .collect(Collectors.toList());
            } else {
                for (int i = 0; i < menus.size(); i++) list.add(menus.get(i).getName());
            }


            // Each block syncs the cached menu with the current role flag. For example, a cached
            // menu holding "收银" while role_cash is now false loses both "收银" and "订单管理"; if "收银"
            // is missing and role_cash is true, both are appended at the end.
            if (list.contains("收银") && !SharedPreferenceUtil.getBooleanData("role_cash")) {
                menus.remove(getIndexInMenu("收银"));
                menus.remove(getIndexInMenu("订单管理"));
            } else if (!list.contains("收银") && SharedPreferenceUtil.getBooleanData("role_cash")) {
                menus.add(new MenuBean("收银", R.mipmap.tab_sy));
                menus.add(new MenuBean("订单管理", R.mipmap.tab_dinggl));
            }

            // "报单订单" follows role_report the same way.
            if (list.contains("报单订单") && !SharedPreferenceUtil.getBooleanData("role_report")) {
                menus.remove(getIndexInMenu("报单订单"));
            } else if (!list.contains("报单订单") && SharedPreferenceUtil.getBooleanData("role_report")) {
                menus.add(new MenuBean("报单订单", R.mipmap.tab_bao));
            }

            // "商城订单" follows role_store the same way.
            if (list.contains("商城订单") && !SharedPreferenceUtil.getBooleanData("role_store")) {
                menus.remove(getIndexInMenu("商城订单"));
            } else if (!list.contains("商城订单") && SharedPreferenceUtil.getBooleanData("role_store")) {
                menus.add(new MenuBean("商城订单", R.mipmap.tab_bao));
            }

            // "客户管理" is kept when either role_cash or role_report is set and is removed only when
            // both are false.
            if (list.contains("客户管理") && (!SharedPreferenceUtil.getBooleanData("role_cash") && !SharedPreferenceUtil.getBooleanData("role_report"))) {
                menus.remove(getIndexInMenu("客户管理"));
            } else if (!list.contains("客户管理") && (SharedPreferenceUtil.getBooleanData("role_cash") || SharedPreferenceUtil.getBooleanData("role_report"))) {
                menus.add(new MenuBean("客户管理", R.mipmap.tab_khgl));
            }

            // Re-appended after all role entries so it stays last.
            menus.add(new MenuBean("更多功能", R.mipmap.tab_more));
            // The first entry flagged as home becomes the default tab; findDefaultHome picks one
            // when none is flagged.
            for (int i = 0; i < menus.size(); i++)
                if (menus.get(i).isHome()) {
                    defaultPosition = i;
                    break;
                }
            if (defaultPosition == -1) findDefaultHome();

        } else {
            // No cache: the menu is built only from role flags in a fixed order, with "入库管理" and
            // "更多功能" always present.
            if (SharedPreferenceUtil.getBooleanData("role_cash")) {
                menus.add(new MenuBean("收银", R.mipmap.tab_sy));
                menus.add(new MenuBean("订单管理", R.mipmap.tab_dinggl));
            }
            if (SharedPreferenceUtil.getBooleanData("role_report")) {
                menus.add(new MenuBean("报单订单", R.mipmap.tab_bao));
            }
            if (SharedPreferenceUtil.getBooleanData("role_store")) {
                menus.add(new MenuBean("商城订单", R.mipmap.tab_bao));
            }

            if (SharedPreferenceUtil.getBooleanData("role_cash") || SharedPreferenceUtil.getBooleanData("role_report")) {
                menus.add(new MenuBean("客户管理", R.mipmap.tab_khgl));
            }
            // "入库管理" is added regardless of role here, so findDefaultHome always finds its last
            // fallback in this branch.
            menus.add(new MenuBean("入库管理", R.mipmap.tab_sprk));
            menus.add(new MenuBean("更多功能", R.mipmap.tab_more));
            findDefaultHome();
        }
        // Saving the result, home flag included, makes the next launch take the cached branch
        // above.
        SharedPreferenceUtil.SaveData("menuStr", new Gson().toJson(menus));

        // A new adapter is created on each call, replacing any earlier one on the RecyclerView.
        adapter = new HomeMenuAdapter(mContext, menus);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Click handler receives the tapped adapter position, which is also the fragment index.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                // Both clear-search events are posted sticky, so the target fragment still
                // receives the empty search values if it registers later. The same post reaches
                // refreshEventBus here, which already switches to that tab, and the
                // changeFragment(p) below then finds the tab current.
                if ("报单订单".equals(menus.get(p).getName())) {
                    //清除报单订单的搜索条件
                    CommonEvent event = new CommonEvent();
                    event.setA("");
                    event.setB("");
                    event.setTag("refreshBDDDSearch");
                    EventBus.getDefault().postSticky(event);
                }
                if ("订单管理".equals(menus.get(p).getName())) {
                    //清除订单管理的搜索条件
                    CommonEvent event = new CommonEvent();
                    event.setA("");
                    event.setB("");
                    event.setTag("DDXXSearch");
                    EventBus.getDefault().postSticky(event);
                }
                // Opens the tapped tab.
                changeFragment(p);
            }
        });

        // Creates one fragment per known menu name, in menu order, so fragment indexes follow menu
        // indexes.
        for (int i = 0; i < menus.size(); i++) {
            if ("收银".equals(menus.get(i).getName()))
                fragments.add(new NewSYFragment());
            if ("订单管理".equals(menus.get(i).getName()))
                fragments.add(new DDXXFragment());
            if ("报单订单".equals(menus.get(i).getName()))
                fragments.add(new BDDDFragment());
            if ("商城订单".equals(menus.get(i).getName()))
                fragments.add(new MallOrderFragment());
            if ("客户管理".equals(menus.get(i).getName()))
                fragments.add(new KHGLFragment());
            if ("入库管理".equals(menus.get(i).getName()))
                fragments.add(new PCGLFragment());
        }

        //更多
        fragments.add(new MoreFragment());
        // Opens the tab chosen as home, from a saved home flag or from findDefaultHome.
        changeFragment(defaultPosition);
    }

    /**
     * Chooses the home tab by a fixed priority, 收银, then 报单订单, 商城订单, 客户管理, and last 入库管理, and
     * flags it so the saved JSON keeps the choice. For example, with only role_report set, "收银" is
     * absent and "报单订单" becomes home.
     */
    private void findDefaultHome() {
        List<String> list= new ArrayList<>();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            list = menus.stream().map(MenuBean::getName)
                    .collect(Collectors.toList());
        } else {
            for (int i = 0; i < menus.size(); i++) list.add(menus.get(i).getName());
        }
        // The nested conditional returns the first name present in priority order.
        defaultPosition = getIndexInMenu(list.contains("收银") ? "收银" : list.contains("报单订单") ? "报单订单" : list.contains("商城订单") ? "商城订单" : list.contains("客户管理") ? "客户管理" : "入库管理");
        menus.get(defaultPosition).setHome(true);
    }


    /**
     * Returns the index of the first entry with that exact name, or -1 when no entry has it.
     */
    private int getIndexInMenu(String menuName) {
        for (int i = 0; i < menus.size(); i++)
            if (menus.get(i).getName().equals(menuName))
                return i;
        return -1;
    }

    /**
     * Posts the installed version to the update service; a code 0 reply saves the role flags,
     * builds the menu and, if a newer build exists, offers the update. The loading dialog shown
     * first is closed on both error and response.
     */
    private void newVersion() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // The server compares this version and also returns the user's role map.
        map.put("versionNumber", UtilBox.getVersion(mContext));
        UtilBox.Log("版本更新" + map);
        OkHttpUtils
                .post()
                .url("https://app.example/api/app-version/release/newVersion")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error toast appears only for a failed call, not for one that was
                        // cancelled.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("版本更新" + response);
                        // The reply is mapped onto VersionBean; only code 0 updates roles, menu
                        // and update state.
                        VersionBean bean = new Gson().fromJson(response, VersionBean.class);
                        if (bean.getCode() == 0) {
                            SharedPreferenceUtil.SaveData("role_cash", bean.getHasRoleMap().isRole_cash());
                            SharedPreferenceUtil.SaveData("role_report", bean.getHasRoleMap().isRole_report());
                            SharedPreferenceUtil.SaveData("role_store", bean.getHasRoleMap().isRole_store());
                            SharedPreferenceUtil.SaveData("role_fj", bean.getHasRoleMap().isRole_fj());
                            SharedPreferenceUtil.SaveData("role_enterprice", bean.getHasRoleMap().isRole_enterprice());
                            // Runs after the flags are saved because initMenu reads them.
                            initMenu();
                            versionUrl = bean.getData().getAppAddress();
                            if (!TextUtils.isEmpty(versionUrl)) {
                                // The server version is compared with versionName and versionCode
                                // joined by a dot; only a result of 1 from compareVersion leads to
                                // the update prompt.
                                int needUpdate = VersionUtil.compareVersion(bean.getData().getVersionNumber(), VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
                                if (needUpdate == 1) {
                                    getPermission(new OnPermissionCallBack() {
                                        @Override
                                        public void result(List<String> isGrant, List<String> noGrant) {
                                            // The prompt shows only when the granted list contains
                                            // the storage permission, since the update is
                                            // downloaded to storage.
                                            if (isGrant.toString().contains("android.permission.WRITE_EXTERNAL_STORAGE"))
                                                new Dialog(mContext, "更新", "发现新版本,是否更新?", new OnDialogClickListener() {
                                                    @Override
                                                    public void onDialogClick(View v) {
                                                        checkIsAndroidO();
                                                    }
                                                });
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }
                        }
                        // Reached for any code, so the loading dialog always closes after a reply.
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * Pushes a fragment over the tabs in main_layout with a back stack entry, so a back press or a
     * null FragmentEvent removes it. A fragment already added gets an empty commit and is not
     * added again.
     */
    private void goToFragment(Fragment fragment) {
        fragmentTransaction = mFragmentManager.beginTransaction();
        if (fragment.isAdded()) fragmentTransaction.commit();
        else {
            fragmentTransaction.add(R.id.main_layout, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * With no overlay on the back stack, two presses within 2000 ms end the process. For example,
     * a press at t shows the hint, a second at t+1500 exits, while one at t+2500 shows the hint
     * again and restarts the window.
     */
    public void onBackPressed() {
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process rather than only finishing this activity.
                System.exit(0);
            }
        } else {
            UtilBox.Log("返回");
            // Otherwise the back press removes the top overlay fragment.
            mFragmentManager.popBackStack();
        }
    }

    /**
     * Opens the download dialog, prefixing a relative address with the service's base address.
     */
    private void installApk() {
        new DialogVersion(mContext, true, versionUrl.startsWith("http") ? versionUrl : "https://app.example" + versionUrl);
    }


    /**
     * From Android 8.0 on, installing an APK needs the install-unknown-apps permission, so without
     * it the user is first sent to settings. Returning from there lands in onActivityResult case
     * 1, which calls this method again, so the prompt repeats until the permission is on.
     */
    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk();
            } else {
                new Dialog(mContext, "设置", "安装应用需要打开未知来源权限，请去设置中开启权限", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        startInstallPermissionSettingActivity();
                    }
                });
            }
        } else {
            installApk();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens this package's install-unknown-apps settings screen; request code 1 is what
        // onActivityResult checks.
        Uri packageURI = Uri.parse("package:" + "com.belvoro.kuaipi");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1);
    }
    // 以下为讯飞语音听写部分
    private SpeechRecognizer mIat; // 语音听写对象
    private RecognizerDialog mIatDialog; // 语音听写UI


    /**
     * Creates the recognizer that setParam configures and the dialog that shows it; both report
     * setup status to mInitListener.
     */
    private void initIflytek() {
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        mIatDialog = new RecognizerDialog(mContext, mInitListener);
    }

    /**
     * 连接打印机
     */
    private void linkPrinter() {
        // Saves the printer picked in the dialog to MyApplication's static fields so other screens
        // can use it, then announces success with a "linkPrinterSuccess" event.
        new DialogConnectPrinter(mContext, new DialogConnectPrinter.OnStringClickListener() {
            @Override
            public void onStringClick(String printerId, String printerName, String printerSN) {
                MyApplication.printerId = printerId;
                MyApplication.printerName = printerName;
                MyApplication.printerSN = printerSN;
                UtilBox.Log("连接打印机成功");
                EventBus.getDefault().post(new CommonEvent("linkPrinterSuccess"));
            }
        });
    }

    /**
     * A FragmentEvent with a fragment pushes it as an overlay; one without a fragment pops the top
     * overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(FragmentEvent callBack) {
        if (callBack.getFragment() == null) {
            mFragmentManager.popBackStack();
        } else {
            goToFragment(callBack.getFragment());
        }
    }

    /**
     * The receiver is only registered when linkBluetooth had to turn Bluetooth on, so
     * unregistering an unregistered receiver throws IllegalArgumentException and is caught here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (stateChangeReceiver != null) {
            try {
                unregisterReceiver(stateChangeReceiver);
            } catch (IllegalArgumentException e) {
                UtilBox.Log("蓝牙状态监听未开启");
            }
        }
    }

    /**
     * Waits for the adapter to come on after linkBluetooth enabled it, then opens the device list
     * with the current address and connection state.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // State changes that leave Bluetooth off are ignored and the receiver stays
            // registered.
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                if (adapterBluetooth.isEnabled()) {
                    // Unregisters itself first so later state changes do not open the device list
                    // again.
                    unregisterReceiver(stateChangeReceiver);
                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                    serverIntent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, bluetoothAddress);
                    serverIntent.putExtra("isConnect", isConnect);
                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                }
            }
        }
    };

    /**
     * Opens the device list, first turning Bluetooth on if needed, in which case the receiver
     * opens the list once the adapter is on. It also stores the adapter that connectDevice later
     * uses.
     */
    private void linkBluetooth() {
        adapterBluetooth = BluetoothAdapter.getDefaultAdapter();
        if (adapterBluetooth == null) {
            ToastUtils.showToast(mContext, "本设备不支持蓝牙");
        } else {
            if (!adapterBluetooth.isEnabled()) {
                // Enabling is asynchronous, so the list is opened from stateChangeReceiver rather
                // than here.
                adapterBluetooth.enable();
                registerBoradcastReceiver();
            } else {
                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                serverIntent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, bluetoothAddress);
                serverIntent.putExtra("isConnect", isConnect);
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
            }
        }
    }

    /**
     * Listens for adapter state changes; onDestroy unregisters it if still registered.
     */
    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
    }

    /**
     * Handles the device pick, the enable request and the return from the install settings screen.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // A returned device list result leads to a connection attempt; the loading dialog
            // shown here is closed by the connection result message in mHandler.
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        UtilBox.showDialog(mContext, "");
                        connectDevice(intent);
                    }
                }
                break;
            // Opens the device list once the user has turned Bluetooth on.
            case ACTIVITY_ENABLE_SAVE:
                if (resultCode == Activity.RESULT_OK) {
                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                    serverIntent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, bluetoothAddress);
                    serverIntent.putExtra("isConnect", isConnect);
                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                }
                break;
            // Return from the install settings screen; the result code is ignored and the
            // permission is checked again.
            case 1:
                checkIsAndroidO();
                break;
        }
    }

    /**
     * Address of the scale to connect to; also passed to the device list and saved to
     * MyApplication on success.
     */
    String bluetoothAddress;
    private BluetoothAdapter adapterBluetooth;
    private BluetoothDevice device;
    private BluetoothScale bluetoothScale = null;
    /**
     * Request code for the device list activity.
     */
    final private static int REQUEST_CONNECT_DEVICE = 0x1002;
    final private static int ACTIVITY_ENABLE_SAVE = 0x1001;

    /**
     * Reuses the scale connection kept in MyApplication when one exists, so returning to this
     * screen does not reconnect.
     */
    private void initBluetooth() {
        bluetoothAddress = MyApplication.macAddress;
        // An empty address means no scale is linked, so a fresh BluetoothScale reporting to
        // mHandler is created.
        if (TextUtils.isEmpty(bluetoothAddress)) { // 没有连接
            bluetoothScale = new BluetoothScale(this, mHandler);
        } else { // 已连接
            UtilBox.Log("已连接");
            EventBus.getDefault().post(new CommonEvent("linkBluetoothSuccess"));
            isConnect = true;
            // The shared scale gets this activity's handler so weight and connection messages come
            // here.
            bluetoothScale = MyApplication.bluetoothScale;
            // 更新handler
            bluetoothScale.setHandler(mHandler);
        }
    }

    /**
     * Stops any current scale session, then connects to the address returned by the device list;
     * an empty or missing address leaves the scale stopped.
     */
    private void connectDevice(Intent data) {
        // Stopped first so only one session is ever running.
        bluetoothScale.stop();
        bluetoothAddress = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        // Returns before getRemoteDevice when no usable address came back.
        if (bluetoothAddress == null || bluetoothAddress.length() <= 0) return;
        device = adapterBluetooth.getRemoteDevice(bluetoothAddress);
        if (device != null) bluetoothScale.connect(device);
    }

    /**
     * Holds the last parsed scale reading; GetWeight fills it and mHandler reads it.
     */
    public static class SCALENOW {
        public boolean bZeroFlag;
        public boolean bOverFlag;
        public boolean bWeiStaFlag;
        public float formatNetWeight;
        public String sformatNetWeight = "0";
        public String sUnit = "0";
    }

    /**
     * Handles scale messages: what 1 carries a reading under the "weight" key, what 2 a connection
     * result in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 称重
                    // Parses the raw bytes into scalenow before the flags below are read.
                    GetWeight(msg.getData().getByteArray("weight"));
                    // An overload reading is only logged and not broadcast.
                    if (scalenow.bOverFlag) {
                        UtilBox.Log("结束");
                    } else {
                        // The latest reading is kept in MyApplication for other screens.
                        MyApplication.weight = scalenow.sformatNetWeight;
                        // An empty reading is broadcast as "0.00" without a type extra.
                        if (TextUtils.isEmpty(MyApplication.weight)) {
                            sendBroadcast(new Intent("transmissionWeight").putExtra("weight", "0.00"));
                        } else if (UtilBox.isNumer(MyApplication.weight)) {
                            // 公斤转斤
                            String weight = UtilBox.ddf(2, Double.valueOf(MyApplication.weight) * 2);
                            // The value is doubled before broadcasting, e.g. a reading of 1.25
                            // becomes 2.5 and is formatted by UtilBox.ddf with 2; type "0" marks a
                            // weight.
                            sendBroadcast(new Intent("transmissionWeight").putExtra("type", "0").putExtra("weight", weight));
                        }
                    }
                    break;
                case 2: // 连接结果
                    UtilBox.dismissDialog();
                    // An arg1 below 2 counts as failure: the saved address is cleared and type "2"
                    // is broadcast; otherwise the address is saved and type "1" is broadcast.
                    if (msg.arg1 < 2) {
                        UtilBox.Log("连接失败");
                        ToastUtils.showToast(mContext, "连接失败");
                        isConnect = false;
                        MyApplication.macAddress = "";
                        EventBus.getDefault().post(new CommonEvent("linkBluetoothFail"));
                        sendBroadcast(new Intent("transmissionWeight").putExtra("type", "2"));
                    } else {
                        UtilBox.Log("连接成功");
                        ToastUtils.showToast(mContext, "连接成功");
                        isConnect = true;
                        // Saving the address lets initBluetooth reuse the shared connection next
                        // time.
                        MyApplication.macAddress = bluetoothAddress;
                        EventBus.getDefault().post(new CommonEvent("linkBluetoothSuccess"));
                        sendBroadcast(new Intent("transmissionWeight").putExtra("type", "1"));
                        // sendMoudle is always true, so the "RN1" command is written after each
                        // successful connection.
                        if (sendMoudle) {
                            String sCMD = "RN1" + "\r\n";
                            bluetoothScale.write(sCMD.getBytes());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Constant flag that gates the command sent after connecting.
     */
    final Boolean sendMoudle = true;

    /**
     * Current scale connection state, also passed to the device list.
     */
    Boolean isConnect = false;
    SCALENOW scalenow = new SCALENOW();

    /**
     * Parses one scale frame: byte 0 gives the status, the net weight is read from offset 5 or 6,
     * and up to 6 printable bytes after it form the unit. Frames of 5 bytes or fewer are skipped,
     * leaving scalenow unchanged.
     */
    private void GetWeight(byte[] databuf) {
        String format[] = {"%1$8.0f", "%1$8.1f", "%1$8.2f", "%1$8.3f", "%1$8.4f", "%1$8.5f", "%1$8.6f", "%1$8.6f",
                "%1$8.6f"};
        if (databuf == null || databuf.length <= 5) {
            return;
        }

        // Flags are reset per frame: zero until a nonzero leading digit is seen, no overload, not
        // stable.
        scalenow.bZeroFlag = true;
        scalenow.bOverFlag = false;
        scalenow.bWeiStaFlag = false;
        int iIndex = 0;
        // 'O' or 'o' marks overload, 'S' or 's' stable, 'U' or 'u' unstable; any other byte keeps
        // the reset values.
        switch (databuf[iIndex]) {
            case 'o':
            case 'O':
                scalenow.bOverFlag = true;
                break;
            case 's':
            case 'S':
                scalenow.bWeiStaFlag = true;
                break;
            case 'u':
            case 'U':
                scalenow.bWeiStaFlag = false;
                break;
        }
        boolean breadData = false;
        int iNetIndex = 0;
        int iNetLength = 0;
        int iUnitLength = 0;
        int i = 0;
        // A '-' at offset 5 is kept as part of the number; any other byte there is skipped and
        // reading starts at 6.
        iNetIndex = 5;
        if (databuf[iNetIndex] != '-') {
            iNetIndex++;
        }
        // Reads at most 14 bytes. Bytes before the first digit are kept in the number; after it, a
        // byte above '9' or below '.' ends the number unless it is a space followed by another
        // byte no greater than '9'. For example "ST,GS  1.25kg\r\n" starts at offset 6 and yields
        // " 1.25" with unit "kg".
        for (i = 0; i < 14; i++) {
            if (iNetIndex + i >= databuf.length) {
                break;
            }
            iNetLength++;
            // An apostrophe is rewritten to '.' in the caller's buffer, so it is read as a decimal
            // point.
            if (databuf[iNetIndex + i] == '\'') {
                databuf[iNetIndex + i] = '.';
            }
            // The first digit seen sets breadData; only a nonzero first digit clears the zero
            // flag, so "0.25" still counts as zero.
            if (!breadData) {
                if ((databuf[iNetIndex + i] >= '0')
                        && (databuf[iNetIndex + i] <= '9')) {
                    breadData = true;
                    if (databuf[iNetIndex + i] != '0') {
                        scalenow.bZeroFlag = false;
                    }
                }
            } else if ((databuf[iNetIndex + i] > '9') || (databuf[iNetIndex + i] < '.')) {
                // 数字后的空格只有在其后仍是数字等字符时才继续读取
                if (databuf[iNetIndex + i] != ' ' || iNetIndex + i + 1 >= databuf.length
                        || databuf[iNetIndex + i + 1] > '9') {
                    // The ending byte was already counted, so it is taken back out of the length.
                    iNetLength--;
                    break;
                }
            }
        }
        // Leading spaces read before the first digit stay in the string.
        String s = new String(databuf, iNetIndex, iNetLength);
        scalenow.sformatNetWeight = s;

        iUnitLength = 0;

        // The unit runs from the end of the number until a control byte below 0x20, the end of the
        // buffer or 6 bytes.
        for (i = 0; i < 6; i++) {
            if (iNetIndex + iNetLength + i < databuf.length
                    && databuf[iNetIndex + iNetLength + i] >= 0x20) {
                iUnitLength++;
            } else {
                break;
            }
        }

        // The unit is stored as text; mHandler does not read it.
        String p2 = new String(databuf, iNetIndex + iNetLength, iUnitLength);
        scalenow.sUnit = p2;
    }

    // 语音相关代码
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Logs the setup result; a failing code is only logged.
            UtilBox.Log("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                UtilBox.Log("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * Configures the recognizer for cloud Mandarin dictation with JSON results, punctuation and a
     * saved WAV copy; called before each dialog is shown.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");


        // Simplified Chinese recognition.
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");


        // Front endpoint: 4000 ms of silence before speech starts ends the session.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "3000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The WAV copy goes to the msc folder on external storage, which is why startSpeech asks
        // for storage permission.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }


    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Each partial result is passed to printResult, which rebuilds the full text each time.
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Every result is handled, the one flagged last too, since it may carry the closing words.
            printResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {
            // Shows the SDK's readable error text as a toast.
            ToastUtils.showToast(mContext, speechError.getPlainDescription(true));
        }
    };

    /**
     * Parses one result, stores it by its "sn" field and posts the combined text of all results so
     * far. Keys keep insertion order in the LinkedHashMap, so text from sn 1 then 2 joins in
     * order, and a repeated sn replaces its earlier text.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        // Listening is stopped on each result that arrives.
        mIat.stopListening();
        if (TextUtils.isEmpty(text)) return;
        String sn = null;
        // 读取json结果中的sn字段
        try {
            // A JSON parse failure leaves sn null, which the LinkedHashMap accepts as a key.
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stored only when this result has text, since empty results return earlier.
        mIatResults.put(sn, text);

        // Rebuilds the full text from every stored piece.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        String result = resultBuffer.toString();
        UtilBox.Log("听写结果:" + result);
        // Text made only of full stops counts as no speech, e.g. "。" becomes empty and shows the
        // toast.
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(result.replaceAll("。", ""))) {
            ToastUtils.showToast(mContext, "未检测到语音");
        } else {
            // Full stops are stripped, and the requester's value A rides along so it can tell
            // which request this answers.
            EventBus.getDefault().post(new CommonEvent("SpeechResult", requestCodeSpeech, result.replaceAll("。", "")));
        }
    }

}
