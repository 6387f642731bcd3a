/*
 * Runs a form that either creates a goods record or edits one, depending on whether an "id"
 * argument was passed. onCreate reads the arguments, onCreateView binds the views and registers on
 * EventBus, and initView either loads server defaults (selectWeight, then selectUnit) or loads the
 * record from selectMaterialById. Radio listeners and selection dialogs keep codes and ids in
 * fields that mirror the views, and save() sends them with the current view texts as one form
 * post. A newly picked image is uploaded first so that the path the server returns can be saved.
 */
package com.belvoro.kuaipi.fragment.spxx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.GoodsDetailsBean;
import com.belvoro.kuaipi.bean.StringBean;
import com.belvoro.kuaipi.bean.TongChengBean;
import com.belvoro.kuaipi.dialog.DialogTongChengSelect;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.utils.glide.GlideUtil;
import com.belvoro.kuaipi.utils.keyboard.KeyboardDialog;
import com.belvoro.kuaipi.utils.keyboard.KeyboardView;
import com.belvoro.kuaipi.view.CommonFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State lives in two places: the views, and string fields holding ids and codes. save() reads
 * both, so any change to a label or selection must update its matching field too. Both the back
 * title and a successful save post a FragmentEvent carrying null, so whatever listens for that
 * event treats them the same way.
 */
public class AddGoodsFragmentNew extends CommonFragment {
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.rb_sanzhuang_addgoods_new)
    RadioButton rbSanzhuangAddgoodsNew;
    @BindView(R.id.rb_feiding_addgoods_new)
    RadioButton rbFeidingAddgoodsNew;
    @BindView(R.id.rb_dingzhuang_addgoods_new)
    RadioButton rbDingzhuangAddgoodsNew;
    @BindView(R.id.iv_img_addgoods_new)
    ImageView ivImgAddgoodsNew;
    @BindView(R.id.rg_baozhuang_addgoods_new)
    RadioGroup rgBaozhuangAddgoodsNew;
    @BindView(R.id.et_name_addgoods_new)
    EditText etNameAddgoodsNew;
    @BindView(R.id.rb_kaishou_addgoods_new)
    RadioButton rbKaishouAddgoodsNew;
    @BindView(R.id.rb_tingshou_addgoods_new)
    RadioButton rbTingshouAddgoodsNew;
    @BindView(R.id.tv_zhongliangdanwei_addgoods_new)
    TextView tvZhongliangdanweiAddgoodsNew;
    @BindView(R.id.rg_status_addgoods_new)
    RadioGroup rgStatusAddgoodsNew;
    @BindView(R.id.et_guige_addgoods_new)
    EditText etGuigeAddgoodsNew;
    @BindView(R.id.tv_guige_addgoods_new)
    TextView tvGuigeAddgoodsNew;
    @BindView(R.id.tv_danwei_addgoods_new)
    TextView tvDanweiAddgoodsNew;
    @BindView(R.id.et_xiaoshoudanjia_addgoods_new)
    EditText etXiaoshoudanjiaAddgoodsNew;
    @BindView(R.id.tv_xiaoshoudanjia_addgoods_new)
    TextView tvXiaoshoudanjiaAddgoodsNew;
    @BindView(R.id.et_jinhuodanjia_addgoods_new)
    EditText etJinhuodanjiaAddgoodsNew;
    @BindView(R.id.tv_jinhuodanjia_addgoods_new)
    TextView tvJinhuodanjiaAddgoodsNew;
    /**
     * Four extra text fields, sent as param1 to param4. Like the price fields, they are filled
     * through the custom keyboard, as steps 3 to 6 of posi.
     */
    @BindView(R.id.et_jiaqian1_addgoods_new)
    EditText etJiaqian1;
    @BindView(R.id.et_jiaqian2_addgoods_new)
    EditText etJiaqian2;
    @BindView(R.id.et_jiaqian3_addgoods_new)
    EditText etJiaqian3;
    @BindView(R.id.et_jiaqian4_addgoods_new)
    EditText etJiaqian4;
    @BindView(R.id.rb_bkj_addgoods_new)
    RadioButton rbBkjAddgoodsNew;
    @BindView(R.id.rb_kj_addgoods_new)
    RadioButton rbKjAddgoodsNew;
    @BindView(R.id.rg_pfsc_addgoods_new)
    RadioGroup rgPfscAddgoodsNew;
    @BindView(R.id.tv_save_addgoods_new)
    TextView tvSaveAddgoodsNew;
    @BindView(R.id.ll_guige_addgoods_new)
    LinearLayout llGuigeAddgoodsNew;
    @BindView(R.id.ll_danwei_addgoods_new)
    LinearLayout llDanweiAddgoodsNew;
    @BindView(R.id.tv_tongcheng_addgoods_new)
    TextView tvTongchengAddgoodsNew;
    @BindView(R.id.ll_pf_addgoods_new)
    LinearLayout llPfAddgoodsNew;
    @BindView(R.id.tv_fenlei_addgoods_new)
    TextView tvFenleiAddgoodsNew;
    @BindView(R.id.tv_yawu_addgoods_new)
    TextView tvJYawuAddgoodsNew;
    /**
     * Holds the rgBaodan group. It is shown only when the server's role map reports isRole_report;
     * otherwise it is hidden and isReportShow is forced to "0".
     */
    @BindView(R.id.ll_baodan_bdddxq)
    LinearLayout ll_baodan_bdddxq;

    /**
     * Record id from the arguments. Null or empty selects add mode (saveMaterial); any other value
     * selects edit mode (selectMaterialById, then updateMaterial).
     */
    private String id;
    /**
     * Ids chosen through DialogTongChengSelect or loaded from the server. save() sends each one
     * next to its visible label text, so an id and its label must always change together.
     */
    private String tongchengID = "";
    private String zhongliangdanweiID = "";
    private String danweiID = "";
    private String busMaterialMortgageId = "";
    /**
     * Server-side image path. It is appended to the API host for display and sent as the image
     * param, and is replaced either by the upload response or by the image that comes with a
     * tongcheng choice.
     */
    private String image = "";
    /**
     * Mirrors rgBaozhuang: "0" for the sanzhuang button, "1" for feiding and "2" for dingzhuang. A
     * value of "2" also makes the spec field required on save.
     */
    private String packagedType = "0";
    /**
     * Mirrors rgStatus: "1" for kaishou and "2" for tingshou.
     */
    private String isEnabled = "1";
    /**
     * Mirrors rgBaodan: "1" for kejian and "0" for bukejian.
     */
    private String isReportShow = "0";
    /**
     * Stays true when there are no arguments at all. When a bundle is present but lacks the key,
     * getBoolean reads it as false.
     */
    private boolean canEdit = true;
    /**
     * Index of the field the keyboard dialog is editing, from 0 to 6, in this order: spec, selling
     * price, stock price, then jiaqian1 to jiaqian4.
     */
    private int posi=0;
    /**
     * When false, the ll_pf block holding rgPfsc is hidden, but isStore is still sent with
     * whatever value it holds.
     */
    private boolean role_store = false;
    private String onecategoryId = "";
    private String isStore = "1";
    /**
     * Local path of an image picked from the gallery. A non-empty value means save must upload it
     * first; choosing a tongcheng clears it.
     */
    private String imgpath = "";

    /**
     * Keyboard dialog state shared by showInput and its listener. When moving to the next field,
     * the listener reuses these views to retitle the dialog and reload the input instead of
     * opening a new dialog.
     */
    KeyboardDialog keyboardDialog;
    View mView;
    TextView input;
    EditText et = null;
    String title = "";
    String sureTxt = "下一项";
    TextView tv_title, tv_confirm;
    /**
     * Characters of the keyboard's current input. showInput sets it to the list from
     * keyboardView.getmList(), and the listener clears and refills it with the next field's
     * characters.
     */
    ArrayList<String> mList = new ArrayList<>();

    @BindView(R.id.rb_kejian_addgoods_new)
    RadioButton rbKejianAddgoodsNew;
    @BindView(R.id.rb_bukejian_addgoods_new)
    RadioButton rbbukejianAddgoodsNew;
    @BindView(R.id.rg_baodan_addgoods_new)
    RadioGroup rgBaodanAddgoodsNew;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the view exists so that initView can branch on id, canEdit and
        // role_store.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            canEdit = bundle.getBoolean("canEdit");
            role_store = bundle.getBoolean("role_store");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addgoods_new, container, false);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this, view);
        // Registers this fragment so that refreshEventBus receives CommonEvent posts on the main
        // thread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * Sets up mode-specific state first and attaches the radio listeners afterwards. Because the
     * add-mode check() calls run before the listeners exist, those defaults do not pass through
     * them. The field initializers already hold the matching codes, except isReportShow, which the
     * selectWeight response sets.
     */
    private void initView() {
        if (!role_store) {
            llPfAddgoodsNew.setVisibility(View.GONE);
        }
        // The printer name is shown only when MyApplication.printerId is set; otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // Read-only mode locks the tongcheng picker, the name, the packaging buttons and both unit
        // pickers. Prices, status and the other pickers stay editable, and check() calls still
        // change the disabled radio buttons.
        if (!canEdit) {
            // 不可编辑
            tvTongchengAddgoodsNew.setClickable(false);
            etNameAddgoodsNew.setFocusable(false);
            etNameAddgoodsNew.setFocusableInTouchMode(false);
            disableRadioGroup(rgBaozhuangAddgoodsNew);
            tvZhongliangdanweiAddgoodsNew.setClickable(false);
            tvDanweiAddgoodsNew.setClickable(false);
        }
        // Add mode checks default buttons and loads defaults from the server; edit mode loads the
        // whole record.
        if (TextUtils.isEmpty(id)) {
            // 添加
            tvTitleName.setText("添加商品");
            rgBaozhuangAddgoodsNew.check(rbSanzhuangAddgoodsNew.getId());
            rgStatusAddgoodsNew.check(rbKaishouAddgoodsNew.getId());
            rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());
            rgPfscAddgoodsNew.check(rbKjAddgoodsNew.getId());
            // Starts a chain of two requests, selectWeight then selectUnit. Each request shows its
            // own progress dialog.
            getDataZhongLiangDanWei();
        } else {
            // 编辑
            tvTitleName.setText("编辑商品");
            // The response is handled after initView has returned, when the listeners below are
            // attached, so the check() calls in getData do fire them.
            getData();
        }
        // Changes the visible rows and the price unit labels along with packagedType. Sanzhuang
        // hides the unit and spec rows and prices per base unit; feiding shows the unit row but
        // still prices per base unit; dingzhuang shows both rows and prices per unit. For example,
        // with a base label of kg and a unit label of box, dingzhuang sets the spec label to
        // kg/box and both price labels to 元/box.
        rgBaozhuangAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbSanzhuangAddgoodsNew.getId() == checkedId) {
                    //散装
                    packagedType = "0";
                    llDanweiAddgoodsNew.setVisibility(View.GONE);
                    llGuigeAddgoodsNew.setVisibility(View.GONE);
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + tvZhongliangdanweiAddgoodsNew.getText().toString());
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + tvZhongliangdanweiAddgoodsNew.getText().toString());
                } else if (rbFeidingAddgoodsNew.getId() == checkedId) {
                    //非定装
                    packagedType = "1";
                    llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                    llGuigeAddgoodsNew.setVisibility(View.GONE);
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + tvZhongliangdanweiAddgoodsNew.getText().toString());
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + tvZhongliangdanweiAddgoodsNew.getText().toString());
                } else if (rbDingzhuangAddgoodsNew.getId() == checkedId) {
                    //定装
                    packagedType = "2";
                    llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                    llGuigeAddgoodsNew.setVisibility(View.VISIBLE);
                    tvGuigeAddgoodsNew.setText(tvZhongliangdanweiAddgoodsNew.getText().toString() + "/" + tvDanweiAddgoodsNew.getText().toString());
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + tvDanweiAddgoodsNew.getText().toString());
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + tvDanweiAddgoodsNew.getText().toString());
                }
            }
        });
        rgStatusAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two status buttons change isEnabled; any other id leaves it as it was.
                if (rbKaishouAddgoodsNew.getId() == checkedId) {
                    isEnabled = "1";
                } else if (rbTingshouAddgoodsNew.getId() == checkedId) {
                    isEnabled = "2";
                }
            }
        });

        rgBaodanAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps isReportShow in step with the report group, including the check() calls
                // made when a response arrives.
                if (rbKejianAddgoodsNew.getId() == checkedId) {
                    isReportShow = "1";
                } else if (rbbukejianAddgoodsNew.getId() == checkedId) {
                    isReportShow = "0";
                }
            }
        });
        rgPfscAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two pfsc buttons change isStore; it keeps its value while the group is
                // hidden.
                if (i == rbKjAddgoodsNew.getId()) {
                    //上线
                    isStore = "1";
                } else if (i == rbBkjAddgoodsNew.getId()) {
                    //下线
                    isStore = "0";
                }
            }
        });

    }

    /**
     * Disables each direct child of the group, so the user cannot change the selection by touch,
     * while programmatic check() still works.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * 获取重量单位数据
     */
    private void getDataZhongLiangDanWei() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        // companyId comes from SharedPreferenceUtil; the same key is sent by the unit request and
        // by save().
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("重量单位" + params);
        PostFormBuilder formBuilder = OkHttpUtils.post().url("https://api.example/api/bus-material/selectWeight");
        // The request is tagged with mContext, and onError skips UtilBox.TER when the call was
        // cancelled.
        formBuilder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UtilBox.dismissDialog();
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.dismissDialog();
                UtilBox.Log("重量单位" + s);
                try {
                    TongChengBean bean = new Gson().fromJson(s, TongChengBean.class);
                    // Code 0 means success. Any other code shows the server msg and does not go on
                    // to getDataDanWei.
                    if (bean.getCode() == 0) {

                        // The role flag decides whether the report group is shown. When it is, a
                        // new record defaults to kejian and isReportShow is set to "1".
                        if (bean.getHasRoleMap().isRole_report()) {

                            ll_baodan_bdddxq.setVisibility(View.VISIBLE);
                            rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());
                            isReportShow = "1";

                        } else {
                            ll_baodan_bdddxq.setVisibility(View.GONE);
                            isReportShow = "0";

                        }

                        // Only the first entry becomes the default. An empty list leaves
                        // zhongliangdanweiID and the labels empty, which save() then sends as
                        // empty strings.
                        if (bean.getData().size() > 0) {
                            zhongliangdanweiID = bean.getData().get(0).getId();
                            tvZhongliangdanweiAddgoodsNew.setText(bean.getData().get(0).getName());
                            tvXiaoshoudanjiaAddgoodsNew.setText("元/" + bean.getData().get(0).getName());
                            tvJinhuodanjiaAddgoodsNew.setText("元/" + bean.getData().get(0).getName());

                        }
                        // The unit request is issued only after this response succeeds, so the two
                        // requests run one after the other.
                        getDataDanWei();
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    /**
     * 获取单位数据
     */
    private void getDataDanWei() {
        // Called in add mode after selectWeight succeeds, and in edit mode for sanzhuang records,
        // which carry no unit of their own.
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("单位" + params);
        PostFormBuilder formBuilder = OkHttpUtils.post().url("https://api.example/api/bus-material/selectUnit");
        formBuilder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UtilBox.dismissDialog();
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.dismissDialog();
                UtilBox.Log("单位" + s);
                try {
                    TongChengBean bean = new Gson().fromJson(s, TongChengBean.class);
                    if (bean.getCode() == 0) {
                        // The first unit becomes the default. The price labels are left untouched,
                        // so for packagedType "0" they stay per base unit.
                        if (bean.getData().size() > 0) {
                            danweiID = bean.getData().get(0).getId();
                            tvDanweiAddgoodsNew.setText(bean.getData().get(0).getName());
                        }
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Updates the title bar for connection events and ignores every other tag. This screen's
        // own title clicks post linkBluetooth and linkPrinter, and these result tags come back
        // from elsewhere.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        // Requires a non-empty id; this method is only called from edit mode.
        params.put("id", id);
        UtilBox.Log("商品信息" + params);
        PostFormBuilder formBuilder = OkHttpUtils.post().url("https://api.example/api/bus-material/selectMaterialById");
        // Unlike the default loads, this request is not tagged and onError only logs. A failed
        // load therefore leaves the form with its layout defaults and no toast.
        formBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UtilBox.dismissDialog();
                e.printStackTrace();
                UtilBox.Log("商品信息" + e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.dismissDialog();
                UtilBox.Log("商品信息" + s);
                try {
                    GoodsDetailsBean bean = new Gson().fromJson(s, GoodsDetailsBean.class);
                    if (bean.getCode() == 0) {

                        // When the role flag is set, the report row is shown and its selection
                        // follows the record's isReportShow; when it is not set, the row is
                        // hidden.
                        if (bean.getHasRoleMap().isRole_report()) {

                            ll_baodan_bdddxq.setVisibility(View.VISIBLE);

                            if (bean.getData().getIsReportShow() == 1) {
                                rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());
                                isReportShow = "1";
                            } else {
                                rgBaodanAddgoodsNew.check(rbbukejianAddgoodsNew.getId());
                                isReportShow = "0";

                            }

                        } else {
                            ll_baodan_bdddxq.setVisibility(View.GONE);
                            isReportShow = "0";

                        }


                        // Each id is stored with its label, so save() sends the same pair back
                        // when the user changes nothing.
                        tongchengID = bean.getData().getCollectiveId();
                        tvTongchengAddgoodsNew.setText(bean.getData().getCollectiveName());
                        busMaterialMortgageId = bean.getData().getBusMaterialMortgageId();
                        tvJYawuAddgoodsNew.setText(bean.getData().getBusMaterialMortgageName());
                        image = bean.getData().getImages();
                        // The stored image is a path relative to the API host, so the host is
                        // prepended only for display.
                        GlideUtil.ShowImage("https://api.example" + image, ivImgAddgoodsNew);
                        etNameAddgoodsNew.setText(bean.getData().getName());
                        // check() here fires the packaging listener, which fills the labels from
                        // the current tvZhongliangdanwei text. The branches below then overwrite
                        // those labels with names from the record, so they must run after check().
                        packagedType = bean.getData().getPackagedType();
                        if ("0".equals(packagedType)) {
                            // 散装
                            rgBaozhuangAddgoodsNew.check(R.id.rb_sanzhuang_addgoods_new);
                            llDanweiAddgoodsNew.setVisibility(View.GONE);
                            llGuigeAddgoodsNew.setVisibility(View.GONE);
                            tvXiaoshoudanjiaAddgoodsNew.setText("元/" + bean.getData().getBaseunitName());
                            tvJinhuodanjiaAddgoodsNew.setText("元/" + bean.getData().getBaseunitName());
                            // Sanzhuang records carry no unit, so the first unit from selectUnit
                            // is loaded into danweiID and the unit label.
                            getDataDanWei();
                        } else if ("1".equals(packagedType)) {
                            // 非定装
                            rgBaozhuangAddgoodsNew.check(R.id.rb_feiding_addgoods_new);
                            llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                            llGuigeAddgoodsNew.setVisibility(View.GONE);
                            danweiID = bean.getData().getUnitId();
                            tvDanweiAddgoodsNew.setText(bean.getData().getUnitName());
                            tvXiaoshoudanjiaAddgoodsNew.setText("元/" + bean.getData().getBaseunitName());
                            tvJinhuodanjiaAddgoodsNew.setText("元/" + bean.getData().getBaseunitName());
                        } else if ("2".equals(packagedType)) {
                            // 定装
                            rgBaozhuangAddgoodsNew.check(R.id.rb_dingzhuang_addgoods_new);
                            llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                            llGuigeAddgoodsNew.setVisibility(View.VISIBLE);
                            danweiID = bean.getData().getUnitId();
                            tvDanweiAddgoodsNew.setText(bean.getData().getUnitName());
                            etGuigeAddgoodsNew.setText(bean.getData().getSpecification());
                            // Spec label example: a base unit of kg and a unit of box give kg/box,
                            // and the prices read 元/box.
                            tvGuigeAddgoodsNew.setText(bean.getData().getBaseunitName() + "/" + bean.getData().getUnitName());
                            tvXiaoshoudanjiaAddgoodsNew.setText("元/" + bean.getData().getUnitName());
                            tvJinhuodanjiaAddgoodsNew.setText("元/" + bean.getData().getUnitName());
                        }
                        // Concatenating an empty string turns the returned value into its string
                        // form for comparison. Values other than "1" and "2" leave the status
                        // group unchanged.
                        isEnabled = bean.getData().getIsEnabled() + "";
                        if ("1".equals(isEnabled)) {
                            //上架
                            rgStatusAddgoodsNew.check(R.id.rb_kaishou_addgoods_new);
                        } else if ("2".equals(isEnabled)) {
                            //下架
                            rgStatusAddgoodsNew.check(R.id.rb_tingshou_addgoods_new);
                        }
                        // Takes the record's value and overrides whatever the role branch above
                        // set, so this is the value save() sends.
                        isReportShow = bean.getData().getIsReportShow() + "";
                        if ("1".equals(isReportShow)) {
                            rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());
                        } else {
                            rgBaodanAddgoodsNew.check(rbbukejianAddgoodsNew.getId());
                        }

                        zhongliangdanweiID = bean.getData().getBaseunitId();
                        tvZhongliangdanweiAddgoodsNew.setText(bean.getData().getBaseunitName());
                        etXiaoshoudanjiaAddgoodsNew.setText(bean.getData().getSellingPrice());
                        etJinhuodanjiaAddgoodsNew.setText(bean.getData().getStockPrice());

                        // Null params are turned into empty strings before they reach the fields.
                        etJiaqian1.setText(bean.getData().getParam1()==null?"":bean.getData().getParam1());
                        etJiaqian2.setText(bean.getData().getParam2()==null?"":bean.getData().getParam2());
                        etJiaqian3.setText(bean.getData().getParam3()==null?"":bean.getData().getParam3());
                        etJiaqian4.setText(bean.getData().getParam4()==null?"":bean.getData().getParam4());

                        // isStore is compared as a string. Values other than "0" and "1" leave the
                        // pfsc group unchanged, and a null value ends in the parse-failure toast.
                        isStore = bean.getData().getIsStore();
                        if (isStore.equals("0")) {

                            rgPfscAddgoodsNew.check(R.id.rb_bkj_addgoods_new);

                        } else if (isStore.equals("1")) {
                            rgPfscAddgoodsNew.check(R.id.rb_kj_addgoods_new);

                        }

                        tvFenleiAddgoodsNew.setText(bean.getData().getOnecategoryName());
                        onecategoryId = bean.getData().getOnecategoryId();


                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    private void save() {
        // An empty id selects saveMaterial and a non-empty one selects updateMaterial. In add mode
        // the id param is sent as an empty string.
        String url = "";
        if (TextUtils.isEmpty(id)) {
            url = "https://api.example/api/bus-material/saveMaterial";
        } else {
            url = "https://api.example/api/bus-material/updateMaterial";
        }
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("id", TextUtils.isEmpty(id) ? "" : id);
        // Label texts are sent alongside their ids, so the server receives both, read at the
        // moment of saving.
        params.put("collectiveName", tvTongchengAddgoodsNew.getText().toString());
        params.put("collectiveId", tongchengID);
        params.put("busMaterialMortgageId", busMaterialMortgageId);
        params.put("image", image);
        params.put("packagedType", packagedType);
        params.put("name", etNameAddgoodsNew.getText().toString());
        params.put("isEnabled", isEnabled);

        params.put("isReportShow", isReportShow);
        params.put("baseunitId", zhongliangdanweiID);
        params.put("baseunitName", tvZhongliangdanweiAddgoodsNew.getText().toString());
        params.put("unitId", danweiID);
        params.put("unitName", tvDanweiAddgoodsNew.getText().toString());
        // The spec is sent for every packaging type, although only packagedType "2" requires it.
        params.put("specification", etGuigeAddgoodsNew.getText().toString());
        params.put("sellingPrice", etXiaoshoudanjiaAddgoodsNew.getText().toString());
        params.put("stockPrice", etJinhuodanjiaAddgoodsNew.getText().toString());
        params.put("param1", etJiaqian1.getText().toString());
        params.put("param2", etJiaqian2.getText().toString());
        params.put("param3", etJiaqian3.getText().toString());
        params.put("param4", etJiaqian4.getText().toString());
        params.put("onecategoryId", onecategoryId);
        params.put("isStore", isStore);
        UtilBox.Log("添加商品" + params);
        PostFormBuilder formBuilder = OkHttpUtils.post().url(url);
        // Not tagged; onError only logs and closes the progress dialog.
        formBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                UtilBox.Log("添加商品" + e.toString());
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.Log("添加商品" + s);
                // The response is parsed outside any try block, so a body that cannot be parsed
                // throws instead of showing the parse toast.
                BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                if (bean.getCode() == 0) {
                    ToastUtils.showToast(mContext, "保存成功");
                    // On success, posts the plain string "UpdateGoods" and then the same null
                    // FragmentEvent that the back title posts.
                    EventBus.getDefault().post("UpdateGoods");
                    EventBus.getDefault().post(new FragmentEvent(null));
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
                // The progress dialog is closed after both the success and the failure branch.
                UtilBox.dismissDialog();
            }
        });
    }

    @OnClick({R.id.et_jiaqian3_addgoods_new,R.id.et_jiaqian2_addgoods_new,R.id.et_jiaqian1_addgoods_new
            ,R.id.et_jiaqian4_addgoods_new
            ,R.id.iv_img_addgoods_new,R.id.tv_yawu_addgoods_new,R.id.tv_fenlei_addgoods_new, R.id.et_guige_addgoods_new,R.id.et_jinhuodanjia_addgoods_new,R.id.et_xiaoshoudanjia_addgoods_new, R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_tongcheng_addgoods_new,
            R.id.tv_zhongliangdanwei_addgoods_new, R.id.tv_danwei_addgoods_new, R.id.tv_save_addgoods_new})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            // Each numeric field opens the keyboard at its own step; confirming then walks on
            // through the following fields in posi order.
            case R.id.et_guige_addgoods_new:
                posi = 0;
                showInput();
                break;
            case R.id.et_xiaoshoudanjia_addgoods_new:
                posi = 1;
                showInput();
                break;

            case R.id.et_jinhuodanjia_addgoods_new:
                posi = 2;
                showInput();
                break;
            case R.id.et_jiaqian1_addgoods_new:
                posi = 3;
                showInput();
                break;
            case R.id.et_jiaqian2_addgoods_new:
                posi = 4;
                showInput();
                break;
            case R.id.et_jiaqian3_addgoods_new:
                posi = 5;
                showInput();
                break;

            case R.id.et_jiaqian4_addgoods_new:
                posi = 6;
                showInput();
                break;
            case R.id.iv_img_addgoods_new:

                // Picks a single image. The result is only displayed and kept in imgpath; the
                // upload happens at save time.
                RxGalleryFinal
                        .with(mContext)
                        .image()
                        .radio()
                           .imageLoader(ImageLoaderType.PICASSO)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {

                                imgpath = imageRadioResultEvent.getResult().getOriginalPath();
                                GlideUtil.ShowImage(imgpath, ivImgAddgoodsNew);

                            }
                        })
                        .openGallery();

                break;
            case R.id.tv_title_back:
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_save_addgoods_new:
                // Validation stops at the first failing check, in this order: tongcheng, name,
                // spec (only for packagedType "2"), selling price. The stock price and the jiaqian
                // fields may be left empty.
                if (TextUtils.isEmpty(tongchengID)) {
                    ToastUtils.showToast(mContext, "请选择统称");
                } else if (TextUtils.isEmpty(etNameAddgoodsNew.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入商品名称");
                } else if ("2".equals(packagedType) && TextUtils.isEmpty(etGuigeAddgoodsNew.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入规格");
                } else if (TextUtils.isEmpty(etXiaoshoudanjiaAddgoodsNew.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入销售单价");
                } else {
                    // A picked local image is uploaded first, and save() runs from the upload
                    // response; otherwise the current image path is saved as it is.
                    if (!TextUtils.isEmpty(imgpath)){
                        upload();
                    }else{
                        save();
                    }

                }
                break;
            case R.id.tv_tongcheng_addgoods_new:
                // Choosing a tongcheng also replaces the image with the one the dialog returns,
                // clears any picked local image so it is not uploaded, and copies the chosen text
                // into the name field.
                new DialogTongChengSelect(mContext, tongchengID, tvTongchengAddgoodsNew.getText().toString(), image, "TC", new DialogTongChengSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String str, String image) {

                        imgpath = "";
                        tongchengID = id;
                        AddGoodsFragmentNew.this.image = image;
                        GlideUtil.ShowImage("https://api.example" + AddGoodsFragmentNew.this.image, ivImgAddgoodsNew);
                        tvTongchengAddgoodsNew.setText(str);
                        etNameAddgoodsNew.setText(str);
                    }
                });
                break;

            case R.id.tv_fenlei_addgoods_new:
                // Category picker, started from the current onecategoryId and label, with the "FL"
                // type.
                new DialogTongChengSelect(mContext, onecategoryId, tvFenleiAddgoodsNew.getText().toString(), "", "FL", new DialogTongChengSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String str, String image) {
                        onecategoryId = id;
                        tvFenleiAddgoodsNew.setText(str);
                    }
                });
                break;
            case R.id.tv_yawu_addgoods_new:
                // Picker of the "YW" type; it updates busMaterialMortgageId and its label.
                new DialogTongChengSelect(mContext, busMaterialMortgageId, tvJYawuAddgoodsNew.getText().toString(), "", "YW", new DialogTongChengSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String str, String image) {
                        busMaterialMortgageId = id;
                        tvJYawuAddgoodsNew.setText(str);
                    }
                });
                break;
            case R.id.tv_zhongliangdanwei_addgoods_new:
                // Keeps the labels in step with the base-unit choice. For packagedType "0" or "1"
                // the price labels follow it; for "2" only the spec label changes, because prices
                // are per unit.
                new DialogTongChengSelect(mContext, zhongliangdanweiID, tvZhongliangdanweiAddgoodsNew.getText().toString(), "", "ZLDW", new DialogTongChengSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String str, String image) {
                        zhongliangdanweiID = id;
                        tvZhongliangdanweiAddgoodsNew.setText(str);
                        if ("0".equals(packagedType) || "1".equals(packagedType)) {
                            tvXiaoshoudanjiaAddgoodsNew.setText("元/" + str);
                            tvJinhuodanjiaAddgoodsNew.setText("元/" + str);
                        } else if ("2".equals(packagedType)) {
                            tvGuigeAddgoodsNew.setText(str + "/" + tvDanweiAddgoodsNew.getText().toString());
                        }
                    }
                });
                break;
            case R.id.tv_danwei_addgoods_new:
                // Only the packagedType "2" labels depend on the unit, so for the other types the
                // choice is just stored.
                new DialogTongChengSelect(mContext, danweiID, tvDanweiAddgoodsNew.getText().toString(), "", "DW", new DialogTongChengSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String str, String image) {
                        danweiID = id;
                        tvDanweiAddgoodsNew.setText(str);
                        if ("2".equals(packagedType)) {
                            tvGuigeAddgoodsNew.setText(tvZhongliangdanweiAddgoodsNew.getText().toString() + "/" + str);
                            tvXiaoshoudanjiaAddgoodsNew.setText("元/" + str);
                            tvJinhuodanjiaAddgoodsNew.setText("元/" + str);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Points et, title and sureTxt at the field for posi, builds a KeyboardView seeded with that
     * field's text and shows it in a new KeyboardDialog. Confirming writes the value back and then
     * either closes the dialog (at step 6) or moves to posi+1 within the same dialog.
     */
    private void showInput() {
        if (posi == 0) {
            title = "规格";
            sureTxt = "下一项";
            et = etGuigeAddgoodsNew;
        } else if (posi == 1) {
            title = "销售单价";
            sureTxt = "下一项";
            et = etXiaoshoudanjiaAddgoodsNew;
        } else if (posi == 2) {
            title = "进货单价";
            sureTxt = "下一项";
            et = etJinhuodanjiaAddgoodsNew;
        }else if (posi == 3) {
            title = "价签1";
            sureTxt = "下一项";
            et = etJiaqian1;
        }else if (posi == 4) {
            title = "价签2";
            sureTxt = "下一项";
            et = etJiaqian2;
        }else if (posi == 5) {
            title = "价签3";
            sureTxt = "下一项";
            et = etJiaqian3;
        }else if (posi == 6) {
            title = "价签4";
            // Only the last step shows the finishing button text.
            sureTxt = "完成";
            et = etJiaqian4;
        }
        KeyboardView keyboardView = KeyboardView.getInstance(mContext, title, et.getText().toString(), new KeyboardView.OnPayListener() {
            @Override
            public void onSurePay(String s) {
                // The confirmed text is passed through UtilBox.ddf with 2 before it is written
                // back to the field.
                et.setText(UtilBox.ddf(2, s));
                if (posi == 6) {
                    keyboardDialog.dismiss();
                } else {
                    // Advancing reuses the open dialog's views. For example, confirming the
                    // selling price at posi 1 moves to posi 2, retitles the dialog to 进货单价 and
                    // loads the stock price text.
                    posi++;
                    if (posi == 0) {
                        title = "规格";
                        et = etGuigeAddgoodsNew;
                    } else if (posi == 1) {
                        title = "销售单价";
                        et = etXiaoshoudanjiaAddgoodsNew;
                    } else if (posi == 2) {
                        title = "进货单价";
                        et = etJinhuodanjiaAddgoodsNew;
                    }else if (posi == 3) {
                        title = "价签1";
                        et = etJiaqian1;
                    }else if (posi == 4) {
                        title = "价签2";
                        et = etJiaqian2;
                    }else if (posi == 5) {
                        title = "价签3";
                        et = etJiaqian3;
                    }else if (posi == 6) {
                        title = "价签4";
                        // sureTxt changes to the finishing text only here, so earlier steps keep
                        // the text set when the dialog opened.
                        sureTxt = "完成";
                        et = etJiaqian4;
                    }
                    tv_title.setText(title);
                    tv_confirm.setText(sureTxt);

                    String ee = et.getText().toString();
                    // An empty or zero value clears the display. Otherwise the text goes through
                    // UtilBox.getFormatNum and each character is added to mList; for example, a
                    // formatted 12.5 gives the entries 1, 2, . and 5.
                    if (TextUtils.isEmpty(ee) || Double.parseDouble(ee) == 0) {
                        mList.clear();
                        input.setText("");
                    } else {
                        mList.clear();
                        String inputNum = UtilBox.getFormatNum(ee);
                        input.setText(inputNum);
                        char[] cs = inputNum.toCharArray();
                        for (int j = 0; j < cs.length; j++) {
                            mList.add(cs[j] + "");
                        }
                    }

                }

            }

            @Override
            public void onCancelPay() {
                // Cancelling only closes the dialog; fields already confirmed keep their new
                // values.
                keyboardDialog.dismiss();
            }
        });

        // These lookups run before the dialog is shown, so input, tv_title and tv_confirm are set
        // before onSurePay can use them.
        mList = keyboardView.getmList();
        mView = keyboardView.getView();
        input = (TextView) mView.findViewById(R.id.payPassword_input);
        tv_title = (TextView) mView.findViewById(R.id.payPassword_title);
        tv_confirm = (TextView) mView.findViewById(R.id.payPassword_confirm);
        tv_confirm.setText(sureTxt);

        // A new dialog is created on each call, replacing the reference held in keyboardDialog.
        keyboardDialog = new KeyboardDialog(mContext, mView);
        keyboardDialog.show();
    }

    private void upload(){
        // Sends the picked file as the multipart field "file", under its own file name. No
        // progress dialog is shown; save() opens one after a successful upload.
        OkHttpUtils.post().url("https://api.example/sys/fileUpload")
                .addFile("file", new File(imgpath).getName(), new File(imgpath))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String res, int id) {
                UtilBox.Log("上传图片" + res);
                StringBean dataBean = new Gson().fromJson(res, StringBean.class);
                // Code 0 puts the returned path into image and continues with save(). Any other
                // code shows the server msg, and nothing is saved.
                if (dataBean.getCode() == 0) {
                    image = dataBean.getData();
                    save();
                } else {
                    ToastUtils.showToast(mContext, dataBean.getMsg());
                }
            }
        });
    }
}
