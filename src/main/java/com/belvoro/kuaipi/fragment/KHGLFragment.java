/*
 * Shows the current company's customers and lets the user search, sort, add, edit, recharge and
 * share them, and open per-customer screens. The field type ("1" or "2") picks the server
 * endpoints, parameter names, share links and event tags used everywhere, and the tab clicks and
 * quanxian can change it. Each list reload goes through buscustomerlist, which posts type,
 * orderBy, searchKey and searchKey1 with the stored companyId and refills the list that the
 * adapter shares. Other screens are opened and title-bar actions handled by posting EventBus
 * events rather than by direct calls, and this fragment subscribes to CommonEvent to keep its
 * title bar current.
 */
package com.belvoro.kuaipi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.LoginActivity;
import com.belvoro.kuaipi.adapter.KHGLAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.CustomerListBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogCreateCustomer;
import com.belvoro.kuaipi.dialog.DialogEditCutomer;
import com.belvoro.kuaipi.dialog.DialogMenu;
import com.belvoro.kuaipi.dialog.DialogRecharge;
import com.belvoro.kuaipi.dialog.DialogShopName;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.khgl.DDKHSelectFragment;
import com.belvoro.kuaipi.fragment.khgl.MonthlyBillFragment;
import com.belvoro.kuaipi.fragment.khgl.OverReturnFragment;
import com.belvoro.kuaipi.fragment.khgl.YWLSFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound view fields are null until ButterKnife.bind runs in onCreateView, so nothing may touch
 * them before that.
 */
public class KHGLFragment extends Fragment {

    /**
     * Set in onAttach and used for dialogs, resources and toasts, and as the tag of every HTTP
     * request, so it must be set before the view is built.
     */
    Context mContext;
    @BindView(R.id.tv_khgl_ptkh)
    TextView tvKhglPtkh;//普通客户
    @BindView(R.id.tv_khgl_bdkh)
    TextView tvKhglBdkh;//绑定客户
    @BindView(R.id.tv_khgl_bqqz)
    TextView tvKhglBqqz;//包期欠账
    /**
     * Its text is copied into searchKey on every edit.
     */
    @BindView(R.id.et_khgl_search)
    EditText etKhglSearch;//手机号
    /**
     * Its text is copied into searchKey1 on every edit.
     */
    @BindView(R.id.et_khgl_search1)
    EditText etKhglSearch1;//客户名称
    @BindView(R.id.rv_khgl)
    RecyclerView rvKhgl;
    @BindView(R.id.refresh_khgl)
    SmartRefreshLayout refreshKhgl;
    @BindView(R.id.tv_khgl_add)
    TextView tvKhglAdd;
    @BindView(R.id.tv_title_shopName)
    TextView tvTitleShopName;
    /**
     * Shows the printer name once a printer is set or a linkPrinterSuccess event arrives.
     */
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.iv_khgl_khmc)
    ImageView ivKhglKhmc;
    @BindView(R.id.iv_khgl_khsjh)
    ImageView ivKhglKhsjh;
    /**
     * Set to the up arrow in onCreateView to match the starting sort orderBy "moneyasc".
     */
    @BindView(R.id.iv_khgl_yue)
    ImageView ivKhglYue;

    /**
     * Shown only when a successful load returns zero customers.
     */
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;//无数据

    //标题
    @BindView(R.id.llayout_title_shopName)
    RelativeLayout llayoutTitleShopName;
    /**
     * Its text follows the scale link state reported by linkBluetooth events.
     */
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;

    /**
     * Phone filter, sent as "phone" when type is "1" and as "customerPhone" otherwise; an empty
     * string is sent as an empty value.
     */
    String searchKey = "";
    /**
     * Name filter, sent as "name" in both modes.
     */
    String searchKey1 = "";
    KHGLAdapter adapter;
    /**
     * Also chooses the endpoints, the share path, the tag of the order event and the adapter's row
     * type; quanxian may set it to "2" before the first load.
     */
    private String type = "1";//1、我的客户，2、报单客户
    /**
     * Sort key sent to the server, made of a column prefix plus "asc" or "desc" and toggled by the
     * header clicks in onClick.
     */
    private String orderBy = "moneyasc";
    /**
     * The same instance is given to the adapter, so it is only changed in place (clear, addAll,
     * setters), and item-click positions index into it.
     */
    List<CustomerListBean.DataBean> list;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * With show/hide navigation onCreateView does not run again, so the list is reloaded each time
     * the fragment becomes visible to pick up changes made on other screens.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            buscustomerlist();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, and quanxian must run before the first
        // buscustomerlist because it may switch type to "2", which changes the endpoint of that
        // first request.
        View view = inflater.inflate(R.layout.fragment_khgl, null);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        ivKhglYue.setImageResource(R.mipmap.icon_shang);
        initView();
        quanxian();
        buscustomerlist();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may update views directly; tags other than these four are
     * ignored. The changeBusinessName event is also posted by changeName, so a rename reaches the
     * title through this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // The CommonEvent tag picks which title-bar view to update; for a business rename the new
        // name is carried in field A.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("changeBusinessName".equals(callBack.getTag())) {
            tvTitleShopName.setText(callBack.getA());
        }
    }


    /**
     * Sets the tabs from the stored role flags. With role_cash only the ptkh tab is made visible.
     * Without role_cash but with role_report, the bdkh tab is shown and styled as selected and
     * type becomes "2". Without either flag, the ptkh, bdkh and bqqz views are all hidden and type
     * stays "1". In that last case the bqqz VISIBLE set just below is undone by the inner else.
     */
    private void quanxian() {
        if (SharedPreferenceUtil.getBooleanData("role_cash")) {//现金交易
            tvKhglPtkh.setVisibility(View.VISIBLE);
        } else {
            tvKhglPtkh.setVisibility(View.GONE);
            tvKhglBqqz.setVisibility(View.VISIBLE);
            // A later list response can still change the bdkh visibility, because buscustomerlist
            // sets it from the server's role_report flag.
            if (SharedPreferenceUtil.getBooleanData("role_report")) {
                tvKhglBdkh.setVisibility(View.VISIBLE);
                tvKhglBdkh.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvKhglBdkh.setTextColor(mContext.getResources().getColor(R.color.white));
                tvKhglPtkh.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvKhglPtkh.setTextColor(mContext.getResources().getColor(R.color.green));
                tvKhglBqqz.setVisibility(View.VISIBLE);
                type = "2";
            } else {
                tvKhglBdkh.setVisibility(View.GONE);
                tvKhglBqqz.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Hides the keyboard first, then drops the click when UtilBox.isFastClick reports a rapid
     * repeat.
     */
    @OnClick({R.id.tv_khgl_ptkh, R.id.tv_khgl_bdkh, R.id.tv_khgl_add,
            R.id.tv_title_printer, R.id.llayout_title_shopName, R.id.tv_title_balance, R.id.tv_title_exit})
    public void OnClick(View view) {
        UtilBox.hintKeyboard(mContext, tvTitleExit);
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_title_printer://连接打印机
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.llayout_title_shopName://商行信息
                // The menu's own result is ignored; picking from it opens the shop-name dialog,
                // and the name entered there goes to changeName.
                new DialogMenu(mContext, "", new DialogMenu.OnStringClickListener() {
                    @Override
                    public void onStringClick(String result1) {
                        new DialogShopName(mContext, "", new DialogShopName.OnStringClickListener() {
                            @Override
                            public void onStringClick(String result1) {
                                changeName(result1);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_title_balance://连接电子秤
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_exit://退出
                // On confirm, the four stored session keys are blanked and LoginActivity starts
                // with NEW_TASK and CLEAR_TASK, so Back cannot return to this screen.
                new Dialog(mContext, "退出", "退出当前账号?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        SharedPreferenceUtil.SaveData("companyId", "");
                        SharedPreferenceUtil.SaveData("userId", "");
                        SharedPreferenceUtil.SaveData("AccessToken", "");
                        SharedPreferenceUtil.SaveData("businessname", "");
                        startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                });
                break;
            // Makes the ptkh tab selected, hides bqqz (shown only in mode "2") and reloads with
            // type "1".
            case R.id.tv_khgl_ptkh://普通客户
                tvKhglPtkh.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvKhglPtkh.setTextColor(mContext.getResources().getColor(R.color.white));
                tvKhglBdkh.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvKhglBdkh.setTextColor(mContext.getResources().getColor(R.color.green));
                tvKhglBqqz.setVisibility(View.GONE);
                type = "1";
                // The loading dialog shown here is dismissed by buscustomerlist on both success
                // and error.
                UtilBox.showDialog(mContext, "");
                buscustomerlist();
                break;
            // Mirror of the ptkh case: selects bdkh, shows bqqz and reloads with type "2".
            case R.id.tv_khgl_bdkh://绑定客户
                tvKhglBdkh.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvKhglBdkh.setTextColor(mContext.getResources().getColor(R.color.white));
                tvKhglPtkh.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvKhglPtkh.setTextColor(mContext.getResources().getColor(R.color.green));
                tvKhglBqqz.setVisibility(View.VISIBLE);
                type = "2";
                UtilBox.showDialog(mContext, "");
                buscustomerlist();
                break;
            case R.id.tv_khgl_add://添加客户
                // result3 must be empty or an integer string. It is raised by one before sending,
                // so "0" becomes "1" and "4" becomes "5", while an empty result3 sends "".
                // addbuscustomer uses it only when type is "2".
                new DialogCreateCustomer(mContext, "", "", type, new OnStringClickListener3() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3) {
                        String customerSn = "";
                        if (!TextUtils.isEmpty(result3)) {
                            customerSn = "" + (Integer.parseInt(result3) + 1);
                        }
                        addbuscustomer(result1, result2, customerSn);
                    }
                });
                break;
        }
    }

    private void initView() {
        String businessname = SharedPreferenceUtil.getStringData("businessname");
        // Falls back to a prompt text when no business name is stored.
        tvTitleShopName.setText(TextUtils.isEmpty(businessname) ? "修改商行名称" : businessname);
        // The printer label keeps its layout text until MyApplication.printerId is set.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        list = new ArrayList<>();
        // The cast holds because list was just created as an ArrayList.
        adapter = new KHGLAdapter(mContext, (ArrayList<CustomerListBean.DataBean>) list);
        rvKhgl.setLayoutManager(new LinearLayoutManager(mContext));
        rvKhgl.setAdapter(adapter);
        // Each request returns the whole filtered list, so only pull-to-refresh is enabled.
        refreshKhgl.setEnableLoadMore(false);
        // The clicked child view's id tells which row button was pressed, and position indexes
        // into list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (UtilBox.isFastClick()) return;
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.item_tv_khgl_share://分享关注
                        // Sharing needs a business name: if none is stored, the rename dialog
                        // opens instead and nothing is shared on this tap.
                        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("businessname"))) {
                            new DialogShopName(mContext, "", new DialogShopName.OnStringClickListener() {
                                @Override
                                public void onStringClick(String result1) {
                                    changeName(result1);
                                }
                            });
                        } else {
                            if (UtilBox.isInstallWeChat(mContext)) {
                                String path;
                                // In mode "1" the share opens the account page with the company
                                // and customer ids, otherwise the bind page. The title changes to
                                // match, to a bill title or a bind invitation.
                                if (type.equals("1")) {
                                    path = "pages/share/share?id=" + SharedPreferenceUtil.getStringData("companyId") + "&customerid=" + list.get(position).getId();
                                } else {
                                    path = "pages/bind/bind?companyId=" + SharedPreferenceUtil.getStringData("companyId") + "&customerId=" + list.get(position).getId();
                                }
                                UMMin umMin = new UMMin(path);
                                umMin.setThumb(new UMImage(mContext, R.mipmap.icon_share));
                                if (type.equals("1")) {
                                    umMin.setTitle(list.get(position).getName() + "的账单");
                                } else {
                                    umMin.setTitle("邀请您绑定成为【" + list.get(position).getName() + "】的下单人");
                                }
                                umMin.setDescription("");
                                umMin.setPath(path);
                                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                                // Shares the mini-program card to a WeChat chat through Umeng's
                                // ShareAction, using the hosting activity.
                                new ShareAction(getActivity()).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).share();
                            } else {
                                ToastUtils.showToast(mContext, "未安装微信客户端");
                            }

                        }
                        break;
                    // Unlike the follow share above, the bill share always uses the bill page,
                    // whatever the type.
                    case R.id.item_tv_khgl_shareorder://分享账单
                        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("businessname"))) {
                            new DialogShopName(mContext, "", new DialogShopName.OnStringClickListener() {
                                @Override
                                public void onStringClick(String result1) {
                                    changeName(result1);
                                }
                            });
                        } else {
                            if (UtilBox.isInstallWeChat(mContext)) {
                                String path = "pages/bill/bill?id=" + SharedPreferenceUtil.getStringData("companyId") + "&customerId=" + list.get(position).getId();
                                UMMin umMin = new UMMin(path);
                                umMin.setThumb(new UMImage(mContext, R.mipmap.icon_share));
                                umMin.setTitle(list.get(position).getName() + "的账单");
                                umMin.setDescription("");
                                umMin.setPath(path);
                                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                                new ShareAction(getActivity()).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).share();
                            } else {
                                ToastUtils.showToast(mContext, "未安装微信客户端");
                            }
                        }
                        break;
                    // Opened screens get the customer id under the argument key "id" and are
                    // handed over as a FragmentEvent to whichever subscriber handles that event.
                    case R.id.item_tv_khgl_over://退货记录
                        OverReturnFragment returnFragment = new OverReturnFragment();
                        bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        returnFragment.setArguments(bundle);
                        EventBus.getDefault().post(new FragmentEvent(returnFragment));
                        break;
                    case R.id.item_tv_khgl_overflow://业务流水
                        YWLSFragment ywlsFragment = new YWLSFragment();
                        bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        ywlsFragment.setArguments(bundle);
                        EventBus.getDefault().post(new FragmentEvent(ywlsFragment));
                        break;
                    // Posted sticky, so a subscriber that registers later still receives the phone
                    // (A) and name (B). The tag tells the ordering screen which mode's search to
                    // fill.
                    case R.id.item_tv_khgl_order://开单
                        if ("1".equals(type)) {
                            CommonEvent commonEvent = new CommonEvent();
                            commonEvent.setA(list.get(position).getCustomerPhone());
                            commonEvent.setB(list.get(position).getName());
                            commonEvent.setTag("DDXXSearch");
                            EventBus.getDefault().postSticky(commonEvent);
                        } else {
                            CommonEvent commonEvent = new CommonEvent();
                            commonEvent.setA(list.get(position).getCustomerPhone());
                            commonEvent.setB(list.get(position).getName());
                            commonEvent.setTag("refreshBDDDSearch");
                            EventBus.getDefault().postSticky(commonEvent);
                        }
                        break;
                    case R.id.item_tv_khgl_pay://收款
                        // The "name" argument joins the name and phone with two spaces, for
                        // example "Li  13800000000"; type is passed so the next screen knows the
                        // mode.
                        bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        bundle.putString("name", list.get(position).getName() + "  " + list.get(position).getCustomerPhone());
                        bundle.putString("money", list.get(position).getMoney());
                        bundle.putString("type", type);
                        DDKHSelectFragment ddkhSelectFragment = new DDKHSelectFragment();
                        ddkhSelectFragment.setArguments(bundle);
                        EventBus.getDefault().post(new FragmentEvent(ddkhSelectFragment));
                        break;
                    case R.id.item_tv_khgl_edit://编辑
                        // In mode "1" the create dialog is reused, prefilled; its result3 is
                        // ignored and "" goes in as priceTagValue. In mode "2" the edit dialog is
                        // used and result3 is raised by one, as in the add flow.
                        if (type.equals("1")) {
                            new DialogCreateCustomer(mContext, list.get(position).getName(), list.get(position).getCustomerPhone(), type, new OnStringClickListener3() {
                                @Override
                                public void onStringClick(String result1, String result2, String result3) {
                                    // position is captured now; editbuscustomer updates that same
                                    // index when the server accepts the edit.
                                    editbuscustomer(position, list.get(position).getId(), result1, result2, "");
                                }
                            });
                        } else {
                            new DialogEditCutomer(mContext, list.get(position).getId(), list.get(position).getName(), list.get(position).getCustomerPhone(), list.get(position).getPriceTagValue(), new OnStringClickListener3() {
                                @Override
                                public void onStringClick(String result1, String result2, String result3) {
                                    String customerSn = "";
                                    if (!TextUtils.isEmpty(result3)) {
                                        customerSn = "" + (Integer.parseInt(result3) + 1);
                                    }
                                    editbuscustomer(position, list.get(position).getId(), result1, result2, customerSn);
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_khgl_recharge://充值
                        // The fixed "2" is passed to the dialog as given; after a recharge the
                        // whole list reloads so the new balance shows.
                        new DialogRecharge(mContext, list.get(position).getId(), list.get(position).getMoney(), "2", new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                buscustomerlist();
                            }
                        });
                        break;
                    case R.id.item_tv_khgl_monthorder://月结账单
                        // Opened with no arguments, so the screen is not tied to the tapped
                        // customer.
                        EventBus.getDefault().post(new FragmentEvent(new MonthlyBillFragment()));
                        break;
                }
            }
        });
        refreshKhgl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is ended by buscustomerlist's callbacks on both outcomes.
                buscustomerlist();
            }
        });
        etKhglSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey = etKhglSearch.getText().toString();
                buscustomerlist();
            }
        });
        etKhglSearch1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey1 = etKhglSearch1.getText().toString();
                buscustomerlist();
            }
        });
    }

    /**
     * Builds the request from the shared fields. For example, with type "2", searchKey "138",
     * searchKey1 "" and orderBy "moneydesc" it posts companyId, orderBy=moneydesc,
     * customerPhone=138 and name="" to the buscustomerReport endpoint. With type "1" the phone
     * goes under "phone" to the buscustomer endpoint instead.
     */
    private void buscustomerlist() {
        String url = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("orderBy", orderBy);
        if (type.equals("1")) {
            map.put("phone", searchKey);
            map.put("name", searchKey1);
            url = "https://api.example/api/buscustomer/buscustomerlist";
        } else {
            map.put("customerPhone", searchKey);
            map.put("name", searchKey1);
            url = "https://api.example/api/buscustomerReport/buscustomerlist";
        }
        UtilBox.Log("客户列表" + map);
        OkHttpUtils.post().url(url).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error toast is skipped for canceled calls, but the dialog and refresh are
                // closed in every case so the loading UI never stays up.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
                if (refreshKhgl != null) refreshKhgl.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("客户列表" + response);
                UtilBox.dismissDialog();
                if (refreshKhgl != null) refreshKhgl.finishRefresh();
                // The response is parsed first as BaseBean for the code, message and role map. The
                // bdkh tab's visibility follows the server's role_report on every parsed response,
                // even when code is not 0.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getHasRoleMap().isRole_report()) {
                    tvKhglBdkh.setVisibility(View.VISIBLE);
                } else {
                    tvKhglBdkh.setVisibility(View.GONE);
                }
                // A code of 0 means success; only then is the body parsed again as
                // CustomerListBean and the list replaced in place.
                if (baseBean.getCode() == 0) {
                    CustomerListBean customerListBean = new Gson().fromJson(response, CustomerListBean.class);
                    list.clear();
                    list.addAll(customerListBean.getData());
                    // The adapter is told the current type before the refresh, so rows are drawn
                    // for the mode that was loaded.
                    adapter.setType(type);
                    adapter.notifyDataSetChanged();

                    if (ivIncludeNoData != null) {
                        if (list.size() == 0) {
                            ivIncludeNoData.setVisibility(View.VISIBLE);
                        } else {
                            ivIncludeNoData.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // On a failure code the list keeps its previous rows and only the server
                    // message is shown.
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }
        });
    }


    /**
     * priceTagValue is sent only in mode "2". The server message is always shown, and on code 0
     * the whole list is reloaded so the new customer appears in the current sort and filter.
     */
    private void addbuscustomer(String name, String phone, String priceTagValue) {
        UtilBox.showDialog(mContext, "");
        String url = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", name);
        map.put("phone", phone);
        UtilBox.Log("添加客户" + map);
        if (type.equals("1")) {
            url = "https://api.example/api/buscustomer/addbuscustomer";
        } else {
            map.put("priceTagValue", priceTagValue);
            url = "https://api.example/api/buscustomerReport/addbuscustomer";
        }
        OkHttpUtils.post().url(url).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加客户" + response);
                UtilBox.dismissDialog();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    buscustomerlist();
                }
            }
        });
    }

    /**
     * On success the row at position is updated in place and only that item is redrawn, with no
     * reload. In mode "1" the "" passed in is also written into the row's priceTagValue.
     */
    private void editbuscustomer(int position, String id, String name, String phone, String priceTagValue) {
        UtilBox.showDialog(mContext, "");
        String url = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("id", id);
        map.put("name", name);
        map.put("phone", phone);
        if (type.equals("1")) {
            url = "https://api.example/api/buscustomer/editbuscustomer";
        } else {
            map.put("priceTagValue", priceTagValue);
            url = "https://api.example/api/buscustomerReport/editbuscustomer";
        }
        UtilBox.Log("编辑客户" + map);
        OkHttpUtils.post().url(url).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("编辑客户" + response);
                UtilBox.dismissDialog();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    list.get(position).setName(name);
                    list.get(position).setCustomerPhone(phone);
                    list.get(position).setPriceTagValue(priceTagValue);
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Runs without a loading dialog. On code 0 it hides the keyboard, posts changeBusinessName
     * with the new name for title bars, and stores it so later share taps find a business name.
     */
    private void changeName(final String shopName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("businessname", shopName);
        UtilBox.Log("修改商行信息" + map);
        OkHttpUtils.post().url("https://api.example/api/bus-company/changeCompanyInfo").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改商行信息" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    UtilBox.hintKeyboard(mContext, tvTitleShopName);
                    EventBus.getDefault().post(new CommonEvent("changeBusinessName", shopName));
                    SharedPreferenceUtil.SaveData("businessname", shopName);
                }
            }
        });
    }

    /**
     * All three header icons are reset first, so only the active column shows an arrow. Tapping a
     * column that is not the current sort sets its desc order with a down arrow, and tapping it
     * again toggles. For example, from "moneyasc" a tap on the name column gives "namedesc", and a
     * second tap gives "namedasc" with an up arrow.
     */
    @OnClick({R.id.ll_khgl_khmc, R.id.ll_khgl_khsjh, R.id.ll_khgl_yue})
    public void onClick(View view) {
        ivKhglKhmc.setImageResource(R.mipmap.icon_normal);
        ivKhglKhsjh.setImageResource(R.mipmap.icon_normal);
        ivKhglYue.setImageResource(R.mipmap.icon_normal);
        switch (view.getId()) {
            case R.id.ll_khgl_khmc:
                if ("namedesc".equals(orderBy)) {
                    orderBy = "namedasc";
                    ivKhglKhmc.setImageResource(R.mipmap.icon_shang);
                } else if ("namedasc".equals(orderBy)) {
                    orderBy = "namedesc";
                    ivKhglKhmc.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "namedesc";
                    ivKhglKhmc.setImageResource(R.mipmap.icon_xia);
                }
                break;
            case R.id.ll_khgl_khsjh:
                if ("customerPhonedesc".equals(orderBy)) {
                    orderBy = "customerPhoneasc";
                    ivKhglKhsjh.setImageResource(R.mipmap.icon_shang);
                } else if ("customerPhoneasc".equals(orderBy)) {
                    orderBy = "customerPhonedesc";
                    ivKhglKhsjh.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "customerPhonedesc";
                    ivKhglKhsjh.setImageResource(R.mipmap.icon_xia);
                }
                break;
            case R.id.ll_khgl_yue:
                if ("moneydesc".equals(orderBy)) {
                    orderBy = "moneyasc";
                    ivKhglYue.setImageResource(R.mipmap.icon_shang);
                } else if ("moneyasc".equals(orderBy)) {
                    orderBy = "moneydesc";
                    ivKhglYue.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "moneydesc";
                    ivKhglYue.setImageResource(R.mipmap.icon_xia);
                }
                break;
        }
        // Every header tap reloads the list with the new orderBy.
        buscustomerlist();
    }

}
