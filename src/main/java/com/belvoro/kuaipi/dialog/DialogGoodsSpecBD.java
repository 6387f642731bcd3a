/*
 * A full-screen PopupWindow for editing one order line: unit price, count, weight, unit and goods,
 * with price-tag shortcuts, a searchable batch and goods list, and Bluetooth and tare helpers.
 * Creating it does all the work: the constructor stores the caller's values, binds views, picks a
 * layout from remark, productId and packagedType, attaches listeners, shows itself and registers
 * on EventBus until dismissed. The isLinShi flag decides which path submits: addLinShi or
 * panDuanYiYou. Both pass the same twelve values to the OnStringClickListener5 callback and then
 * dismiss. Picking a goods item calls getLasePrice, which overwrites the goods state and redraws
 * through setYiYou.
 */
package com.belvoro.kuaipi.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BatchAndGoodsListAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BatchAndGoodsBena;
import com.belvoro.kuaipi.bean.LastPaymentEntry;
import com.belvoro.kuaipi.bean.PriceTagsBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.OnStringClickListener5;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.utils.glide.GlideUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报单规格Dialog
 */
public class DialogGoodsSpecBD extends PopupWindow {

    /**
     * These views are filled by ButterKnife.bind in the constructor, so they are null until that
     * call; every setup method below depends on it having run first.
     */
    @BindView(R.id.tv_dialog_goodsspec_title)
    TextView tvDialogGoodsspecTitle;
    @BindView(R.id.tag_dialog_goodsspec)
    TagFlowLayout tagDialogGoodsspec;
    @BindView(R.id.et_dialog_goodsspec_unitprice)
    EditText etDialogGoodsspecUnitprice;
    @BindView(R.id.iv_dialog_goodsspec_priceunit_Del)
    ImageView ivDialogGoodsspecPriceunitDel;
    @BindView(R.id.tv_dialog_goodsspec_pricename)
    TextView tvDialogGoodsspecPricename;
    @BindView(R.id.tv_dialog_goodsspec_priceunit)
    TextView tvDialogGoodsspecPriceunit;
    @BindView(R.id.ll_dialog_goodsspec_count)
    LinearLayout llDialogGoodsspecCount;
    @BindView(R.id.et_dialog_goodsspec_count)
    EditText etDialogGoodsspecCount;
    @BindView(R.id.iv_dialog_goodsspec_count_Del)
    ImageView ivDialogGoodsspecCountDel;
    @BindView(R.id.tv_dialog_goodsspec_countunit)
    TextView tvDialogGoodsspecCountunit;
    @BindView(R.id.ll_dialog_goodsspec_weight)
    LinearLayout llDialogGoodsspecWeight;
    @BindView(R.id.et_dialog_goodsspec_weight)
    EditText etDialogGoodsspecWeight;
    @BindView(R.id.iv_dialog_goodsspec_weight_Del)
    ImageView ivDialogGoodsspecWeightDel;
    @BindView(R.id.tv_dialog_goodsspec_weightunit)
    TextView tvDialogGoodsspecWeightunit;
    @BindView(R.id.tv_dialog_goodsspec_lanya)
    TextView tvDialogGoodsspecLanya;
    @BindView(R.id.tv_dialog_goodsspec_qypi)
    TextView tvDialogGoodsspecQypi;
    @BindView(R.id.ll_dialog_goodsspec_spec)
    LinearLayout llDialogGoodsspecSpec;
    @BindView(R.id.et_dialog_goodsspec_spec)
    EditText etDialogGoodsspecSpec;
    @BindView(R.id.ll_change_fenjian)
    LinearLayout llChangeFenjian;
    @BindView(R.id.ll_yiyou_fenjian)
    LinearLayout ll_yiyou_fenjian;
    @BindView(R.id.iv_linshi_fenjian)
    ImageView ivLinshiFenjian;
    @BindView(R.id.iv_yiyou_fenjian)
    ImageView ivYiyouFenjian;
    @BindView(R.id.tv_dialog_goodsspec_confirm)
    TextView tvDialogGoodsspecConfirm;
    @BindView(R.id.tv_dialog_goodsspec_edit)
    TextView tvDialogGoodsspecEdit;
    @BindView(R.id.tv_dialog_goodsspec_batch)
    TextView tv_dialog_goodsspec_batch;
    @BindView(R.id.item_newsy_goods_name)
    TextView item_newsy_goods_name;
    @BindView(R.id.iv_item_newsy_goods_img)
    ImageView iv_item_newsy_goods_img;
    @BindView(R.id.ll_dialog_goodsspec_goods)
    LinearLayout ll_dialog_goodsspec_goods;
    @BindView(R.id.tv_select_goods)
    TextView tv_select_goods;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    @BindView(R.id.rv_newsy_batchlist)
    RecyclerView rv;
    @BindView(R.id.et_search_goods_spec)
    EditText et_search_goods_spec;
    @BindView(R.id.ll_newsy_batchlist)
    LinearLayout ll_goodslist;
    @BindView(R.id.ll_dialog_goodsspec_count_unit_linshi)
    LinearLayout ll_dialog_goodsspec_count_unit_linshi;
    @BindView(R.id.et_dialog_goodsspec_count_unit_linshi)
    EditText et_dialog_goodsspec_count_unit_linshi;
    @BindView(R.id.iv_dialog_goodsspec_count_Del_linshi)
    ImageView iv_dialog_goodsspec_count_Del_linshi;

    /**
     * Used only for its LayoutInflater when building the empty view of the batch list in
     * initBatchAdapter.
     */
    private Activity activity;
    private Context mContext;
    /**
     * Receives the final values. addLinShi calls it with true as the last argument, panDuanYiYou
     * with false, and each call is followed by dismiss().
     */
    private OnStringClickListener5 OnStringClickListener;
    private View view;
    /**
     * Adapter over priceTags. Any clear or add on that list needs tagAdapter.notifyDataChanged()
     * before the flow layout shows the change.
     */
    TagAdapter tagAdapter;

    /**
     * Holds the same list object the caller passed in, not a copy. The clear and add calls in the
     * tag editor, qiehuan and getLasePrice therefore also change the caller's list.
     */
    private List<PriceTagsBean> priceTags;

    /**
     * Working state for the line being edited. getLasePrice overwrites productId, packagedType,
     * unit, baseUnitName, specs, count, weight, goodsName, image, batch and batchId when a goods
     * item is picked. submitRemark is decided once, in setGoodsData.
     */
    private String customerId, packagedType, unit, baseUnitName, specs, price, count, weight, productId, remark, image, goodsName
            , mid, paymententryId, finReportOrderDetailsId, batch, oldGoodsName, batchId, bdBaseunitName, finReportOrderId
            , submitRemark, duiYingName;

    private BatchAndGoodsListAdapter batchListAdapter;
    /**
     * Backing list shared with batchListAdapter. getPcList refills it in place, and getLasePrice
     * reads it by the group and item positions the adapter reports.
     */
    private List<BatchAndGoodsBena.DataBean.FinBatchManageListBean> bList = new ArrayList<>();
    /**
     * Chooses the confirm path: true goes to addLinShi, false goes to the productId check and
     * panDuanYiYou. setGoodsData sets it first, and qiehuan changes it afterwards.
     */
    private boolean isLinShi = false;


    public DialogGoodsSpecBD(final Activity activity, final Context context, List<PriceTagsBean> priceTags, String customerId, String packagedType,
                             String unit, String baseUnitName, String specs, String price, String count, String weight, String productId
            , String remark, String image, String goodsName, String duiYingName, String mid, String paymententryId, String finReportOrderDetailsId
            , String batch, String batchId, String bdBaseunitName, String finReportOrderId, OnStringClickListener5 OnStringClickListener) {
        super(context);
        this.activity = activity;
        this.mContext = context;
        this.priceTags = priceTags;
        this.customerId = customerId;
        this.packagedType = packagedType;
        this.unit = unit;
        this.baseUnitName = baseUnitName;
        this.specs = specs;
        this.price = price;
        this.count = count;
        this.weight = weight;
        this.productId = productId;
        this.remark = remark;
        this.image = image;
        this.goodsName = goodsName;
        this.mid = mid;
        this.paymententryId = paymententryId;
        this.finReportOrderDetailsId = finReportOrderDetailsId;
        this.batch = batch;
        this.batchId = batchId;
        this.bdBaseunitName = bdBaseunitName;
        this.OnStringClickListener = OnStringClickListener;
        // Keeps the goods name given at construction. Both submit paths pass oldGoodsName, not
        // goodsName, so the name sent back never reflects a goods item picked from the list.
        this.oldGoodsName = goodsName;
        this.duiYingName = duiYingName;
        this.finReportOrderId = finReportOrderId;

        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_goods_spec_bd, null);
        // Must come before initBatchAdapter, setGoodsData, setJiaQian and initListener, since all
        // of them use the bound views.
        ButterKnife.bind(this, view);
        // setGoodsData runs before initListener, so the price TextWatcher is not attached while it
        // fills the fields. setYiYou therefore sets the price delete icon itself.
        initBatchAdapter();
        setGoodsData();
        setJiaQian();
        initListener();
        // The popup only becomes visible with showAtLocation below. Everything before it runs on
        // views that are not yet on screen.
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 设置SoftInputMode
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);//获取焦点
        // A partly transparent black backdrop; with MATCH_PARENT width and height it covers the
        // whole window behind the content.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);//设置动画
        // Calling the constructor is enough to show the dialog; callers never call a show method.
        showAtLocation(view, Gravity.RIGHT, 0, 0);

        // Touches that reach the root view without a child consuming them close the keyboard and
        // dismiss. Returning true consumes the event so nothing behind it reacts.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });

        // Paired with the unregister in the dismiss listener, so the instance receives
        // refreshEventBus only while it is open.
        EventBus.getDefault().register(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(DialogGoodsSpecBD.this);
            }
        });

        et_search_goods_spec.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs once per action: on the key-down when a KeyEvent comes with it, or
                // directly when none does. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        getPcList();
                        UtilBox.hintKeyboard(context, et_search_goods_spec);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Runs on the main thread because getPcList is followed by adapter updates. Only the exact
     * string "UpdateBDSelectGoods" triggers it, and the reload uses whatever is currently in the
     * search box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String str) {

        if ("UpdateBDSelectGoods".equals(str)) {
            getPcList();
        }
    }

    /**
     * Builds the price-tag row. Each tag's label is produced by UtilBox.ddf(2, tag) plus the
     * currency suffix, but a click writes the raw tag string into the price field, so the inserted
     * text can differ from the label.
     */
    private void setJiaQian() {

        tagAdapter = new TagAdapter<PriceTagsBean>(priceTags) {
            @Override
            public View getView(FlowLayout parent, int position, PriceTagsBean o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);

                tv.setText(UtilBox.ddf(2, o.getTag()) + "元");
                return tv;
            }
        };
        tagDialogGoodsspec.setAdapter(tagAdapter);
        tagDialogGoodsspec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                etDialogGoodsspecUnitprice.setText(priceTags.get(position).getTag());
                // Moves the cursor to the end so further typing appends to the inserted price.
                etDialogGoodsspecUnitprice.setSelection(etDialogGoodsspecUnitprice.getText().toString().length());
                return true;
            }
        });

        //编辑标签
        tvDialogGoodsspecEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects tags by their index "1" to "4"; an index with no entry stays "". If two
                // entries share an index, the later one wins.
                String tag1 = "", tag2 = "", tag3 = "", tag4 = "";
                for (int i = 0; i < priceTags.size(); i++) {
                    if (priceTags.get(i).getIndex().equals("1")) {
                        tag1 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("2")) {
                        tag2 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("3")) {
                        tag3 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("4")) {
                        tag4 = priceTags.get(i).getTag();
                    }
                }
                // DialogEditPriceTags edits the four values. Its callback rebuilds priceTags,
                // dropping any value that is empty or parses to zero. For example, "5", "", "0"
                // and "3.5" leave two tags, with indices 1 and 4. Non-empty values must be numeric
                // for Double.parseDouble.
                new DialogEditPriceTags(mContext, productId, tag1, tag2, tag3, tag4, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String tag1, String tag2, String tag3, String tag4) {
                        priceTags.clear();
                        if (!TextUtils.isEmpty(tag1) && Double.parseDouble(tag1) != 0) {
                            priceTags.add(new PriceTagsBean("1", tag1));
                        }
                        if (!TextUtils.isEmpty(tag2) && Double.parseDouble(tag2) != 0) {
                            priceTags.add(new PriceTagsBean("2", tag2));
                        }
                        if (!TextUtils.isEmpty(tag3) && Double.parseDouble(tag3) != 0) {
                            priceTags.add(new PriceTagsBean("3", tag3));
                        }
                        if (!TextUtils.isEmpty(tag4) && Double.parseDouble(tag4) != 0) {
                            priceTags.add(new PriceTagsBean("4", tag4));
                        }
                        tagAdapter.notifyDataChanged();
                    }
                });
            }
        });

    }

    @OnClick({R.id.ll_click_linshi_fenjian, R.id.ll_click_yiyou_fenjian})
    public void onViewClicked(View view) {
        // Drops a repeated tap arriving too soon after the last one, as decided by
        // UtilBox.isFastClick, so two confirmation dialogs cannot stack.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_click_linshi_fenjian:

                // The mode switch happens only when the confirm button of this Dialog is pressed;
                // cancelling leaves the mode and the entered values as they are.
                new Dialog(mContext, "确定", "切换后，将清空已输入内容，请确认是否进行切换？", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        delReportDetails("QieHuanLinShi");
                    }
                });

                break;
            case R.id.ll_click_yiyou_fenjian:

                new Dialog(mContext, "确定", "切换后，将清空已输入内容，请确认是否进行切换？", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        delReportDetails("QieHuanYiYou");
                    }
                });

                break;
        }
    }


    /**
     * Switches mode locally when no paymententryId exists. Otherwise the server-side detail must
     * be deleted first: the switch happens only on a response with code 0, and any other code
     * shows the message and keeps the current mode.
     */
    private void delReportDetails(String biaozhi) {
        if (TextUtils.isEmpty(paymententryId)) {
            qiehuan(biaozhi);
        } else {
            // Loading dialog; it is closed on both the error and the response path before anything
            // else happens.
            UtilBox.showDialog(mContext, true, "");

            HashMap<String, String> map = new HashMap<>();
            map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
            map.put("paymententryIds", paymententryId);
            map.put("finReportOrderDetailsId", finReportOrderDetailsId);
            map.put("finReportOrderId", finReportOrderId);
            map.put("id", mid);
            UtilBox.Log("订单详情分拣-删除分拣信息" + map);
            // Tagged with mContext, so the request can be cancelled by that tag. A cancelled call
            // reaches onError, and the isCanceled check keeps it silent.
            OkHttpUtils.post().url("https://shop.example/api/finReportOrder/delReportDetails").params(map).tag(mContext).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (!call.isCanceled()) {
                        UtilBox.TER(mContext);
                    }
                    UtilBox.dismissDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    UtilBox.Log("订单详情分拣-删除分拣信息" + response);
                    UtilBox.dismissDialog();
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        qiehuan(biaozhi);
                        // Cleared after the delete succeeds, so a later switch takes the local
                        // path. Submits then pass an empty paymententryId.
                        paymententryId = "";
                        //刷新报单订单详情
                        EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                }
            });
        }
    }


    /**
     * Only the two known flags do anything; any other string leaves the UI untouched. Switching to
     * isLinShi mode empties the price and count and removes all price tags. Switching back does
     * not restore them and does not change productId.
     */
    private void qiehuan(String biaozhi) {
        if ("QieHuanLinShi".equals(biaozhi)) {
            //切换到临时分拣
            isLinShi = true;
            ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
            ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);

            tv_select_goods.setVisibility(View.GONE);
            ll_have.setVisibility(View.VISIBLE);
            ll_yiyou_fenjian.setVisibility(View.GONE);

            etDialogGoodsspecUnitprice.setText("");
            llDialogGoodsspecCount.setVisibility(View.VISIBLE);
            etDialogGoodsspecCount.setText("");
            // For remark "NEW" the unit field starts with unit, otherwise with baseUnitName. The
            // same value is shown after "元/" on the price line.
            if ("NEW".equals(remark)) {
                tvDialogGoodsspecPriceunit.setText("元/" + unit);
                et_dialog_goodsspec_count_unit_linshi.setText(unit);
            } else {
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                et_dialog_goodsspec_count_unit_linshi.setText(baseUnitName);
            }

            tvDialogGoodsspecCountunit.setVisibility(View.GONE);
            ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
            llDialogGoodsspecWeight.setVisibility(View.GONE);
            llDialogGoodsspecSpec.setVisibility(View.GONE);
            ll_goodslist.setVisibility(View.GONE);
            // Also empties the caller's list, since priceTags is shared; notifyDataChanged then
            // redraws an empty tag row.
            priceTags.clear();
            tagAdapter.notifyDataChanged();
            tvDialogGoodsspecEdit.setVisibility(View.GONE);
            // NEXT moves the keyboard from count to the unit field, whose SEND action calls
            // addLinShi.
            etDialogGoodsspecCount.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        } else if ("QieHuanYiYou".equals(biaozhi)) {
            //切换到常用分拣
            isLinShi = false;
            ivYiyouFenjian.setImageResource(R.mipmap.icon_s);
            ivLinshiFenjian.setImageResource(R.mipmap.icon_s_n);

            // Leaving isLinShi mode shows the goods picker again. Until a goods item is picked,
            // productId keeps its value, and the confirm button refuses to submit while it is "0".
            tv_select_goods.setVisibility(View.VISIBLE);
            ll_have.setVisibility(View.GONE);
            tvDialogGoodsspecPriceunit.setText("元/" + unit);
            tvDialogGoodsspecCountunit.setText(unit);
            tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
            ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the starting layout from remark and productId. "NEW" with productId "0" and any remark
     * other than "NEW" or "0" start in isLinShi mode with the mode switch shown; otherwise
     * setYiYou lays out the stored goods. A null remark falls into the last branch.
     */
    private void setGoodsData() {

        // baseUnitName when productId is "0" or packagedType is "0" or "1", otherwise unit. For
        // example, productId "12", packagedType "2", unit "box" and baseUnitName "kg" give "box".
        String baseUnitName2;
        if ("0".equals(productId)) {
            baseUnitName2 = baseUnitName;
        } else {
            if ("0".equals(packagedType) || "1".equals(packagedType)) {
                baseUnitName2 = baseUnitName;
            } else {
                baseUnitName2 = unit;
            }
        }

        if ("NEW".equals(remark)) {
            if ("0".equals(productId)) {
                //临时分拣
                isLinShi = true;
                // "1" for the switchable cases and "0" for the fixed ones. submitRemark is only
                // set in this method and is passed unchanged by both submit paths.
                submitRemark = "1";
                //切换分拣
                llChangeFenjian.setVisibility(View.VISIBLE);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);

                ll_yiyou_fenjian.setVisibility(View.GONE);

                etDialogGoodsspecUnitprice.setText(price);
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName2);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                // In this branch the count field starts from count, while the last branch starts
                // it from weight.
                etDialogGoodsspecCount.setText(count);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);
                ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
                et_dialog_goodsspec_count_unit_linshi.setText(baseUnitName2);
                // Tapping the goods row opens the batch list and loads it with the current search
                // text.
                ll_dialog_goodsspec_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_goodslist.setVisibility(View.VISIBLE);
                        getPcList();
                    }
                });
                tvDialogGoodsspecEdit.setVisibility(View.GONE);

            } else {
                //常用分拣
                isLinShi = false;
                submitRemark = "0";

                llChangeFenjian.setVisibility(View.GONE);
                ll_yiyou_fenjian.setVisibility(View.VISIBLE);
                tvDialogGoodsspecEdit.setVisibility(View.VISIBLE);

                setYiYou();
            }

        } else if ("0".equals(remark)) {
            //常用分拣
            isLinShi = false;
            submitRemark = "0";

            llChangeFenjian.setVisibility(View.GONE);
            tvDialogGoodsspecEdit.setVisibility(View.VISIBLE);
            setYiYou();

        } else {
            //可切换分拣
            submitRemark = "1";
            if ("0".equals(productId)) {
                //临时分拣
                isLinShi = true;
                //切换分拣
                llChangeFenjian.setVisibility(View.VISIBLE);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);
                ll_yiyou_fenjian.setVisibility(View.GONE);

                etDialogGoodsspecUnitprice.setText(price);
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                // The count field is filled from weight here, not from count as in the "NEW"
                // branch.
                etDialogGoodsspecCount.setText(weight);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);
                ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
                et_dialog_goodsspec_count_unit_linshi.setText(baseUnitName);

                tvDialogGoodsspecEdit.setVisibility(View.GONE);
            } else {
                //常用分拣
                isLinShi = false;
                //切换分拣
                llChangeFenjian.setVisibility(View.VISIBLE);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s_n);

                tvDialogGoodsspecEdit.setVisibility(View.VISIBLE);

                setYiYou();
            }

            // Set for both sub-branches, so the goods row opens the list whichever mode this
            // branch starts in.
            ll_dialog_goodsspec_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_goodslist.setVisibility(View.VISIBLE);
                    getPcList();
                }
            });
        }

        etDialogGoodsspecUnitprice.setFocusable(true);
        etDialogGoodsspecUnitprice.setFocusableInTouchMode(true);
        // Focuses the price field first. The keyboard request is posted with a delay, so it runs
        // after the constructor has finished and showAtLocation has put the popup on screen.
        etDialogGoodsspecUnitprice.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilBox.showSoftInput(mContext);
            }
        }, 500);
    }

    /**
     * Resets the field rows, fills batch, image, name, price and count from the current state,
     * then shows the rows the packagedType needs. It runs from setGoodsData and again after
     * getLasePrice, so it must rely only on fields, not on earlier visibility. An unmatched
     * packagedType leaves the title unchanged and shows no count, weight or spec row.
     */
    private void setYiYou() {
        llDialogGoodsspecCount.setVisibility(View.GONE);
        llDialogGoodsspecWeight.setVisibility(View.GONE);
        llDialogGoodsspecSpec.setVisibility(View.GONE);
        ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.GONE);
        tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
        ll_yiyou_fenjian.setVisibility(View.VISIBLE);


        tv_dialog_goodsspec_batch.setText(batch);
        // The stored image is a path appended to the host, so it must begin with the separator the
        // URL needs.
        GlideUtil.ShowImage("https://shop.example" + image, iv_item_newsy_goods_img);
        item_newsy_goods_name.setText(goodsName);

        // Set directly because on the first call the price TextWatcher from initListener is not
        // attached yet.
        if (!TextUtils.isEmpty(price)) {
            ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
        }
        etDialogGoodsspecUnitprice.setText(price);
        etDialogGoodsspecCount.setText(count);

        switch (packagedType) {
            case "0":
                //散装
                tvDialogGoodsspecTitle.setText("散装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);
                // Compares with "" only, so a null weight is kept. With weight "" and count "4",
                // the weight field shows "4".
                if ("".equals(weight)) {
                    weight = count;
                }
                break;
            case "1":
                //非定装
                tvDialogGoodsspecTitle.setText("非定装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);
                break;
            case "2":
                //定装
                tvDialogGoodsspecTitle.setText("定装");
                tvDialogGoodsspecPriceunit.setText("元/" + unit);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecSpec.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);
                // Read-only description of the fixed package. For example, specs "20",
                // baseUnitName "kg" and unit "box" give "20kg/box".
                etDialogGoodsspecSpec.setText(specs + baseUnitName + "/" + unit);
                break;
        }

        // Set last so the copy from count in the "0" case reaches the field.
        etDialogGoodsspecWeight.setText(weight);
    }

    private void initBatchAdapter() {

        batchListAdapter = new BatchAndGoodsListAdapter(R.layout.item_rv_pc_goods, bList);
        // Inflated through the Activity; the adapter shows this view while bList is empty.
        View footerView = activity.getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        batchListAdapter.setEmptyView(footerView);
        rv.setAdapter(batchListAdapter);

        // The adapter reports a group position within bList and an item position within that
        // group's entry list; both are passed straight to getLasePrice.
        batchListAdapter.setOnGoodsClickListener(new BatchAndGoodsListAdapter.OnGoodsClickListener1() {
            @Override
            public void onGoodsClick(int positionLeft, int positionRight) {
                getLasePrice(positionLeft, positionRight);
            }
        });
    }

    /**
     * Fetches the customer's last settlement for the picked material. On code 0 the price becomes
     * that settle price, or the item's selling price when data is null. The picked item's fields
     * replace the goods state, count and weight are reset, price tags come from param1 to param4,
     * and setYiYou redraws.
     */
    private void getLasePrice(int positionLeft, int positionRight) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        // Reads bList at request time; the response handler reads it again with the same
        // positions.
        map.put("materialId", bList.get(positionLeft).getFinBatchManageEntryList().get(positionRight).getMaterialId());
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url("https://shop.example/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs获取用户购买某商品的最近一次记录出参==" + response);
                LastPaymentEntry entry = new Gson().fromJson(response, LastPaymentEntry.class);
                if (entry.getCode() == 0) {

                    if (entry.getData() != null) {
                        price = entry.getData().getSettlePrice();
                    } else {
                        price = bList.get(positionLeft).getFinBatchManageEntryList().get(positionRight).getMaterialSellingPrice();
                    }
                    tv_select_goods.setVisibility(View.GONE);
                    ll_have.setVisibility(View.VISIBLE);
                    ll_yiyou_fenjian.setVisibility(View.VISIBLE);
                    BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean bean = bList.get(positionLeft).getFinBatchManageEntryList().get(positionRight);
                    productId = bean.getMaterialId();
                    packagedType = bean.getMaterialType();
                    unit = bean.getUnitName();
                    baseUnitName = bean.getQtyName();
                    specs = bean.getMaterialspecs();
                    // Reset so setYiYou shows empty count and weight for the newly picked goods.
                    count = "";
                    weight = "";
                    goodsName = bean.getMaterialName();
                    image = bean.getMaterialImage();
                    // The batch label joins the supplier name and the batch number string with no
                    // separator.
                    batch = bList.get(positionLeft).getSupplierName() + bList.get(positionLeft).getBatchNoStr();
                    batchId = bean.getId();
                    // Same IME ordering as in initListener: for types "0" and "1" the weight field
                    // sends and count moves next, otherwise count sends.
                    if ("0".equals(packagedType) || "1".equals(packagedType)) {
                        etDialogGoodsspecWeight.setImeOptions(EditorInfo.IME_ACTION_SEND);
                        etDialogGoodsspecCount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    } else {
                        etDialogGoodsspecCount.setImeOptions(EditorInfo.IME_ACTION_SEND);
                        etDialogGoodsspecWeight.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    }

                    priceTags.clear();

                    // Same rule as the tag editor: empty or zero values are skipped, and non-empty
                    // values must be numeric.
                    if (!TextUtils.isEmpty(bean.getParam1()) && Double.parseDouble(bean.getParam1()) != 0) {
                        priceTags.add(new PriceTagsBean("1", bean.getParam1()));
                    }
                    if (!TextUtils.isEmpty(bean.getParam2()) && Double.parseDouble(bean.getParam2()) != 0) {
                        priceTags.add(new PriceTagsBean("2", bean.getParam2()));
                    }
                    if (!TextUtils.isEmpty(bean.getParam3()) && Double.parseDouble(bean.getParam3()) != 0) {
                        priceTags.add(new PriceTagsBean("3", bean.getParam3()));
                    }
                    if (!TextUtils.isEmpty(bean.getParam4()) && Double.parseDouble(bean.getParam4()) != 0) {
                        priceTags.add(new PriceTagsBean("4", bean.getParam4()));
                    }

                    tvDialogGoodsspecEdit.setVisibility(View.VISIBLE);

                    tagAdapter.notifyDataChanged();

                    setYiYou();
                } else {
                    ToastUtils.showToast(mContext, entry.getMsg());
                }
            }

        });
    }


    /**
     * Searches batches by the trimmed text in the search box; an empty box sends an empty
     * materialName. On code 0 it replaces bList in place, so the adapter keeps the same list
     * object.
     */
    private void getPcList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("materialName", et_search_goods_spec.getText().toString().trim());
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://shop.example/api/finBatchManageEntry/selectListByMaterial").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs批次列表出参==" + response);
                BatchAndGoodsBena bena = new Gson().fromJson(response, BatchAndGoodsBena.class);
                if (bena.getCode() == 0) {
                    bList.clear();
                    bList.addAll(bena.getData().getFinBatchManageList());
                    batchListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, bena.getMsg());
                }
            }

        });
    }


    private void initListener() {

        // Empties the price field; the TextWatcher below then hides this icon.
        ivDialogGoodsspecPriceunitDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDialogGoodsspecUnitprice.setText("");
            }
        });
        etDialogGoodsspecUnitprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The price delete icon follows the text: shown when non-empty, hidden when empty.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.GONE);
                } else {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // The count, weight and unit delete icons are shown only while their field has focus.
        etDialogGoodsspecCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ivDialogGoodsspecCountDel.setVisibility(View.VISIBLE);
                } else {
                    ivDialogGoodsspecCountDel.setVisibility(View.GONE);
                }
            }
        });
        etDialogGoodsspecWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ivDialogGoodsspecWeightDel.setVisibility(View.VISIBLE);
                } else {
                    ivDialogGoodsspecWeightDel.setVisibility(View.GONE);
                }
            }
        });
        et_dialog_goodsspec_count_unit_linshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    iv_dialog_goodsspec_count_Del_linshi.setVisibility(View.VISIBLE);
                } else {
                    iv_dialog_goodsspec_count_Del_linshi.setVisibility(View.GONE);
                }
            }
        });

        ivDialogGoodsspecCountDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDialogGoodsspecCount.setText("");
            }
        });
        ivDialogGoodsspecWeightDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDialogGoodsspecWeight.setText("");
            }
        });

        iv_dialog_goodsspec_count_Del_linshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_dialog_goodsspec_count_unit_linshi.setText("");
            }
        });


        // With a stored Bluetooth MAC address, opens the weighing dialog and writes its reading
        // into the weight field. Without one, it posts "linkBluetooth" for another subscriber to
        // start pairing.
        tvDialogGoodsspecLanya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    DialogBluetoothWeight bluetoothWeight = new DialogBluetoothWeight.Builder(mContext, new OnStringClickListener() {
                        @Override
                        public void onStringClick(String result) {
                            UtilBox.Log("称重数:" + result);
                            etDialogGoodsspecWeight.setText(result);
                        }
                    }).create();
                    bluetoothWeight.show();
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                }
            }
        });

        tvDialogGoodsspecQypi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tare dialog needs a weight to work from, so an empty weight stops here with
                // a toast.
                if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入重量");
                    return;
                }
                // DialogQupi receives the current count, weight and packagedType. Its result
                // replaces the weight, and the cursor moves to the end.
                new DialogQupi(mContext, etDialogGoodsspecCount.getText().toString(), etDialogGoodsspecWeight.getText().toString(), packagedType, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String result) {
                        UtilBox.Log("称重数:" + result);
                        etDialogGoodsspecWeight.setText(result);
                        etDialogGoodsspecWeight.setSelection(etDialogGoodsspecWeight.getText().toString().length());
                    }
                });
            }
        });
        tvDialogGoodsspecConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard from the popup's root view before validation, which may show
                // a toast.
                UtilBox.hintKeyboard(mContext, DialogGoodsSpecBD.this.view);

                if (!isLinShi) {

                    // Outside isLinShi mode a real goods must be chosen; productId "0" means none
                    // has been picked yet.
                    if ("0".equals(productId)) {
                        ToastUtils.showToast(mContext, "请选择商品");
                        return;
                    }
                    panDuanYiYou();

                } else {
                    addLinShi();
                }
            }
        });

        tv_select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_goodslist.setVisibility(View.VISIBLE);
                getPcList();
            }
        });

        // The unit field is the last input in isLinShi mode, so SEND submits through addLinShi and
        // returns true to consume the action.
        et_dialog_goodsspec_count_unit_linshi.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_dialog_goodsspec_count_unit_linshi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    addLinShi();
                    return true;
                }
                return false;
            }
        });

        // The field that comes last for the package type gets SEND: weight for types "0" and "1",
        // count otherwise. getLasePrice repeats this choice when the type changes.
        if ("0".equals(packagedType) || "1".equals(packagedType)) {
            //散 非定
            etDialogGoodsspecWeight.setImeOptions(EditorInfo.IME_ACTION_SEND);
            etDialogGoodsspecCount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            //定装
            etDialogGoodsspecCount.setImeOptions(EditorInfo.IME_ACTION_SEND);
            etDialogGoodsspecWeight.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        // SEND from count or weight submits through panDuanYiYou; other actions return false and
        // keep the default handling.
        etDialogGoodsspecCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    panDuanYiYou();
                    return true;
                }
                return false;
            }
        });
        etDialogGoodsspecWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    panDuanYiYou();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Needs a count and a unit. The unit typed by the user, trimmed, is submitted in place of
     * baseUnitName, with true as the last argument. Specs and batchId go out as stored, even if no
     * goods was picked.
     */
    private void addLinShi() {
        if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入数量");
            return;
        }

        if (TextUtils.isEmpty(et_dialog_goodsspec_count_unit_linshi.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入单位");
            return;
        }

        OnStringClickListener.onStringClick(specs,etDialogGoodsspecCount.getText().toString()
                , etDialogGoodsspecUnitprice.getText().toString(), etDialogGoodsspecWeight.getText().toString()
                , batchId, oldGoodsName, et_dialog_goodsspec_count_unit_linshi.getText().toString().trim()
                , paymententryId, finReportOrderDetailsId, submitRemark, duiYingName, true);

        // Dismissing also unregisters from EventBus through the dismiss listener.
        dismiss();

    }

    /**
     * Validates by package type, then submits. For "0", the weight is required and copied into
     * count. For "1", both are required. For "2", count is required and the weight becomes count ×
     * specs, so "3" × "2.5" gives "7.5". Other types submit without checks. BigDecimal requires
     * both values to be numeric.
     */
    private void panDuanYiYou() {
        if (packagedType.equals("0")) {
            if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入重量");
                return;
            } else {
                // Writes the field before reading it back in the callback, so count and weight are
                // submitted with the same value.
                etDialogGoodsspecCount.setText(etDialogGoodsspecWeight.getText().toString());
            }
        } else if (packagedType.equals("1")) {
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入数量");
                return;
            } else if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入重量");
                return;
            }
        } else if (packagedType.equals("2")) {
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入数量");
                return;
            }
            etDialogGoodsspecWeight.setText(new BigDecimal(etDialogGoodsspecCount.getText().toString()).multiply(new BigDecimal(specs)) + "");
        }

        // Submits baseUnitName as the unit and false as the last argument, marking the path that
        // uses a goods item from the list.
        OnStringClickListener.onStringClick(specs, etDialogGoodsspecCount.getText().toString()
                , etDialogGoodsspecUnitprice.getText().toString(), etDialogGoodsspecWeight.getText().toString()
                , batchId, oldGoodsName, baseUnitName, paymententryId, finReportOrderDetailsId, submitRemark, duiYingName, false);

        dismiss();
    }
}
