/*
 * Builds a new order ("报单") for a customer. The material list is fetched twice: once into
 * gList/gListTotal, which back the searchable goods list on the left, and once with an empty name
 * into goodsListFinal, which is used only to match names from speech and batch text. Order lines
 * collect in detailsList, which dAdapter displays. Lines come from tapping a goods entry, the
 * custom-goods dialog, speech results or batch text. The add flags on goods entries track which
 * catalog items were added by tapping. Submitting needs at least one line and a chosen customer.
 * EventBus carries speech requests and results and the leave-and-refresh signal; the fragment
 * registers in onCreateView and unregisters in onDestroyView.
 */
package com.belvoro.kuaipi.fragment.bddd;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BDAddAdapter;
import com.belvoro.kuaipi.adapter.BDGoodsAdapter;
import com.belvoro.kuaipi.bean.AddBDSubmitBean;
import com.belvoro.kuaipi.bean.BDGoodsListBean;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogBDAddGoodsLinshi;
import com.belvoro.kuaipi.dialog.DialogBDAddGoodsRemarks;
import com.belvoro.kuaipi.dialog.DialogBDAddGoodsYiYou;
import com.belvoro.kuaipi.dialog.DialogCustomerBDList;
import com.belvoro.kuaipi.dialog.DialogPiLiangBd;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ChineseChangeToNumber;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description :新增报单
 */
public class BDDDAddFragment extends CommonFragment {

    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.et_bddd_add_searchgoods)
    EditText etBdddAddSearchgoods;
    @BindView(R.id.rv_bddd_add_goodslist)
    RecyclerView rvBdddAddGoodslist;
    @BindView(R.id.srl_bddd_add_goodslist)
    SmartRefreshLayout srlBdddAddGoodslist;
    @BindView(R.id.tv_bddd_add_custom)
    TextView tvBdddAddCustom;
    @BindView(R.id.tv_bddd_add_clear)
    TextView tvBdddAddClear;
    @BindView(R.id.rv_bddd_add_orderlist)
    RecyclerView rvBdddAddOrderlist;
    @BindView(R.id.tv_bddd_add_customerinfo)
    TextView tvBdddAddCustomerinfo;
    @BindView(R.id.tv_bddd_add_customermoney)
    TextView tvBdddAddCustomermoney;
    @BindView(R.id.tv_bddd_add_shtime)
    TextView tvBdddAddShtime;
    @BindView(R.id.tv_bddd_add_xdtime)
    TextView tvBdddAddXdtime;
    @BindView(R.id.tv_bddd_add_xiadan)
    TextView tvBdddAddXiaDan;

    /**
     * An empty string means no customer is chosen yet, and submitting is refused until the
     * customer dialog sets it.
     */
    private String customerId = "";//客户id
    /**
     * Set only by the remarks dialog and sent unchanged with the order, so it may still be the
     * empty default.
     */
    private String remarks = "";//备注
    /**
     * The entries the goods list shows right now. It is refilled from gListTotal on every change
     * to the search box, so a position here does not match the same position in gListTotal.
     */
    private List<BDGoodsListBean.DataBean> gList = new ArrayList<>();
    /**
     * The full, unfiltered result of the last getGoodsList call; the search filter always rebuilds
     * gList from this list.
     */
    private List<BDGoodsListBean.DataBean> gListTotal = new ArrayList<>();
    /**
     * The catalog used by panduan to turn parsed text into type 1 lines. If its request fails or
     * hasn't returned yet, it stays empty and every parsed item becomes a type 2 custom line.
     */
    private List<BDGoodsListBean.DataBean> goodsListFinal = new ArrayList<>();
    /**
     * The order lines that are submitted as-is. dAdapter is built on this same list, so each
     * change must be followed by dAdapter.notifyDataSetChanged(). Type 1 lines carry a catalog
     * product id; type 2 lines have an empty id.
     */
    private List<AddBDSubmitBean.DetailsListBean> detailsList = new ArrayList<>();
    private BDAddAdapter dAdapter;
    /**
     * Kept in a field so jiexiPiLiang can dismiss the batch dialog once every item in the text
     * parses.
     */
    private DialogPiLiangBd dialogPiLiangBd;
    private BDGoodsAdapter goodsAdapter;

    /**
     * setAdapter runs before the two fetches because their callbacks and panduan call
     * notifyDataSetChanged on goodsAdapter and dAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bddd_add, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);//注册
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("新增报单");

        // Both labels start with a six-character prefix ("送达时间: ", "下单时间: "). xiadan strips it
        // with substring(6), so changing the prefix text here or in checkTime would corrupt the
        // submitted times.
        tvBdddAddShtime.setText("送达时间: " + UtilBox.getTomorrow());
        tvBdddAddXdtime.setText("下单时间: " + UtilBox.dateformat3.format(new Date()));
        setListener();
        setAdapter();
        getGoodsList();
        getGoodsListFinal();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the same endpoint as getGoodsList but always with an empty name, so matching parsed
     * text does not depend on what is typed in the search box.
     */
    private void getGoodsListFinal() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", "");
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://api.example/wx/bus-material/materialListNew").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs批次下商品列表出参==" + response);
                // The response is parsed first as BaseBean to read code and msg. The full goods
                // bean is parsed only when code is 0.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    BDGoodsListBean bdGoodsListBean = new Gson().fromJson(response, BDGoodsListBean.class);
                    goodsListFinal.clear();
                    // clear() comes before addAll so that a repeated call replaces the catalog
                    // rather than appending to it.
                    goodsListFinal.addAll(bdGoodsListBean.getData());
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }

            }
        });
    }

    /**
     * Handles speech results. The A value matches the tag this fragment posted with startSpeech.
     * "ADD_BDDD" fills the search box, which triggers the filter in setListener. "BDDDAdd" parses
     * the text into order lines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("SpeechResult".equals(callBack.getTag()) && "ADD_BDDD".equals(callBack.getA())) {
            //赋值给输入框
            etBdddAddSearchgoods.setText(callBack.getB());
            etBdddAddSearchgoods.setSelection(etBdddAddSearchgoods.length());
        } else if ("SpeechResult".equals(callBack.getTag()) && "BDDDAdd".equals(callBack.getA())) {//语音赋值
            // jiexi has already shown a toast for any incomplete item, so nothing more is done
            // here on a negative result.
            int front = jiexi(callBack.getB().trim());
            if (front < 0) {
                return;
            }
        }
    }

    /**
     * Handles batch text all-or-nothing. The text is split on punctuation and whitespace only for
     * highlighting, and the i-th fragment is assumed to match the i-th item the parser returns. If
     * any item lacks a name, quantity or unit, nothing is added and the dialog stays open with the
     * bad fragments in red. Otherwise the dialog closes and every item goes through panduan.
     */
    private void jiexiPiLiang(String s1, DialogPiLiangBd dialogPiLiangBd, EditText et) {
        String textoriginal = s1;
        String regEx = ";|；|、|\\s+|,|，|。|:|：|\\?|？";
        String[] textfenge = textoriginal.split(regEx);
        //调用库函数，转换成数字
        ChineseChangeToNumber rg = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> goodinfo = rg.ChineseToNumber(s1);
        if (goodinfo.size() > 0) {
            int total = goodinfo.size();
            int successnum = 0;
            String msg = "";
            for (int i = 0; i < goodinfo.size(); i++) {
                // Only the first missing field of each item is reported, checked in the order
                // name, quantity, unit. If the parser returns three items and the second has no
                // unit, msg becomes "第2个商品缺少单位".
                if (TextUtils.isEmpty(goodinfo.get(i).getName()) || TextUtils.isEmpty(goodinfo.get(i).getNum()) || TextUtils.isEmpty(goodinfo.get(i).getUnit())) {
                    //标红解析不完整的片段
                    if (i < textfenge.length && textoriginal.contains(textfenge[i])) {
                        // String.replace wraps every occurrence of the fragment text, so an
                        // identical fragment elsewhere in the text turns red too.
                        textoriginal = textoriginal.replace(textfenge[i], "<font color='#AD2E23'>" + textfenge[i] + "</font>");
                    }
                    if (TextUtils.isEmpty(goodinfo.get(i).getName())) {
                        msg += ("第" + (i + 1) + "个商品缺少商品名称\n");
                    } else if (TextUtils.isEmpty(goodinfo.get(i).getNum())) {
                        msg += ("第" + (i + 1) + "个商品缺少数量\n");
                    } else if (TextUtils.isEmpty(goodinfo.get(i).getUnit())) {
                        msg += ("第" + (i + 1) + "个商品缺少单位\n");
                    }
                } else {
                    successnum += 1;
                }
            }

            if (successnum < total) {
                // Newlines become <br> so Html.fromHtml keeps the line breaks while rendering the
                // font tags as colour in the dialog's EditText.
                et.setText(Html.fromHtml(textoriginal.replace("\n", "<br>")));
                ToastUtils.showToast(mContext, msg);
            } else {
                dialogPiLiangBd.dismiss();

                // panduan inserts at index 0, so the lines end up in reverse order: items A, B, C
                // from the text appear as C, B, A at the top of detailsList.
                for (int i = 0; i < goodinfo.size(); i++) {
                    if (!TextUtils.isEmpty(goodinfo.get(i).getName()) && !TextUtils.isEmpty(goodinfo.get(i).getNum()) && !TextUtils.isEmpty(goodinfo.get(i).getUnit())) {
                        panduan(goodinfo.get(i).getName(), goodinfo.get(i).getUnit(), goodinfo.get(i).getNum());
                    }
                }
            }
        }
    }

    /**
     * Unlike the batch path, items are added one by one and parsing stops at the first incomplete
     * item. Items before it stay added. Returns -1 when it stops and 1 otherwise, including when
     * the parser finds no items.
     */
    private int jiexi(String s1) {
        //调用库函数，转换成数字
        ChineseChangeToNumber rg = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> goodinfo = rg.ChineseToNumber(s1);
        if (goodinfo.size() > 0) {
            for (int i = 0; i < goodinfo.size(); i++) {
                if (TextUtils.isEmpty(goodinfo.get(i).getName()) || TextUtils.isEmpty(goodinfo.get(i).getNum()) || TextUtils.isEmpty(goodinfo.get(i).getUnit())) {
                    if (TextUtils.isEmpty(goodinfo.get(i).getName())) {
                        ToastUtils.showToast(mContext, "请输入商品名称");
                        return -1;
                    }
                    if (TextUtils.isEmpty(goodinfo.get(i).getNum())) {
                        ToastUtils.showToast(mContext, "请输入数量");
                        return -1;
                    }
                    if (TextUtils.isEmpty(goodinfo.get(i).getUnit())) {
                        ToastUtils.showToast(mContext, "请输入单位");
                        return -1;
                    }
                } else {
                    panduan(goodinfo.get(i).getName(), goodinfo.get(i).getUnit(), goodinfo.get(i).getNum());
                }
            }
        }
        return 1;
    }

    /**
     * Finds the first catalog entry whose name equals name exactly and whose display unit equals
     * unit. The display unit is baseunitName when packagedType is "0", otherwise unitName. A match
     * gives a type 1 line with the catalog id; no match gives a type 2 custom line with an empty
     * id. Lines are never merged, so the same product spoken twice makes two lines.
     */
    private void panduan(String name, String unit, String amount) {
        boolean found = false;
        for (int j = 0; j < goodsListFinal.size(); j++) {
            String baseunit = "0".equals(goodsListFinal.get(j).getPackagedType()) ? goodsListFinal.get(j).getBaseunitName() : goodsListFinal.get(j).getUnitName();
            if (goodsListFinal.get(j).getName().equals(name) && unit.equals(baseunit)) {
                found = true;
                detailsList.add(0, new AddBDSubmitBean.DetailsListBean(unit, amount, goodsListFinal.get(j).getId(), name, 1));
                dAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (!found) {
            //自定义商品 type=2
            detailsList.add(0, new AddBDSubmitBean.DetailsListBean(unit, amount, "", name, 2));
            dAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", etBdddAddSearchgoods.getText().toString().trim());
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://api.example/wx/bus-material/materialListNew").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs批次下商品列表出参==" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    BDGoodsListBean bdGoodsListBean = new Gson().fromJson(response, BDGoodsListBean.class);
                    // gList and gListTotal are both refilled from this response, so the visible
                    // list and the filter source start out equal.
                    gList.clear();
                    gList.addAll(bdGoodsListBean.getData());
                    gListTotal.clear();
                    gListTotal.addAll(bdGoodsListBean.getData());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }

            }
        });
    }

    private void setListener() {
        // Refresh and load-more are off because the list is fetched once and then only filtered
        // locally.
        srlBdddAddGoodslist.setEnableRefresh(false);
        srlBdddAddGoodslist.setEnableLoadMore(false);

        etBdddAddSearchgoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores every entry. Otherwise the match is a case-sensitive
                // substring test on the name, so typing "菜" keeps "白菜" and "菜花" but drops "土豆".
                if (TextUtils.isEmpty(s.toString())) {
                    gList.clear();
                    gList.addAll(gListTotal);
                } else {
                    gList.clear();
                    for (int i = 0; i < gListTotal.size(); i++) {
                        if (gListTotal.get(i).getName().contains(s.toString())) {
                            gList.add(gListTotal.get(i));
                        }
                    }
                }
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setAdapter() {
        //已选商品列表
        dAdapter = new BDAddAdapter(R.layout.item_bd_add, detailsList);
        dAdapter.addChildClickViewIds(R.id.tv_item_bd_add_edit);
        dAdapter.addChildClickViewIds(R.id.tv_item_bd_add_delete);
        rvBdddAddOrderlist.setAdapter(dAdapter);
        // position is captured when the child view is clicked and used later inside dialog
        // callbacks, so detailsList must not be reordered while those dialogs are open.
        dAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_item_bd_add_edit://编辑
                    // On a type 1 line only the amount can be edited, because product id, name and
                    // unit come from the catalog. On a type 2 line name, unit and amount can all
                    // be changed.
                    if (detailsList.get(position).getType() == 1) {//1已有商品，2临时商品
                        new DialogBDAddGoodsYiYou(mContext, detailsList.get(position).getProductId(), detailsList.get(position).getProductName(), detailsList.get(position).getBaseunitName(), detailsList.get(position).getPlaceAmount(), ((productId, productName, unit, amount) -> {
                            detailsList.get(position).setPlaceAmount(amount);
                            dAdapter.notifyDataSetChanged();
                        }));
                    } else {
                        new DialogBDAddGoodsLinshi(mContext, detailsList.get(position).getProductName(), detailsList.get(position).getBaseunitName(), detailsList.get(position).getPlaceAmount(), (name, unit, amount) -> {
                            detailsList.get(position).setProductName(name);
                            detailsList.get(position).setBaseunitName(unit);
                            detailsList.get(position).setPlaceAmount(amount);
                            dAdapter.notifyDataSetChanged();
                        });
                    }
                    break;
                case R.id.tv_item_bd_add_delete://删除
                    new Dialog(mContext, "确定", "确认删除该商品?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View view) {
                            // For a catalog line, the add flag is cleared on the first entry with
                            // the same product id in gList and in gListTotal before the line is
                            // removed. The gListTotal pass keeps the flag consistent after the
                            // filter later rebuilds gList.
                            if (detailsList.get(position).getType() == 1) {//左侧清除填充列表
                                for (int i = 0; i < gList.size(); i++) {
                                    if (gList.get(i).getId().equals(detailsList.get(position).getProductId())) {
                                        gList.get(i).setAdd(false);
                                        goodsAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                                for (int i = 0; i < gListTotal.size(); i++) {
                                    if (gListTotal.get(i).getId().equals(detailsList.get(position).getProductId())) {
                                        gListTotal.get(i).setAdd(false);
                                        break;
                                    }
                                }
                            }
                            detailsList.remove(position);
                            dAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }

        });


        //商品列表适配器
        goodsAdapter = new BDGoodsAdapter(R.layout.item_add_bd_goods, gList);
        // The view is inflated without a parent, so layout params are set explicitly; without
        // MATCH_PARENT the empty view would not fill the list area.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//这里注意使用match_parent或者精确数值
        goodsAdapter.setEmptyView(view);
        rvBdddAddGoodslist.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the same unit rule as panduan, so a tapped item and a spoken item for the
                // same product get the same unit.
                String baseunit = "0".equals(gList.get(position).getPackagedType()) ? gList.get(position).getBaseunitName() : gList.get(position).getUnitName();

                new DialogBDAddGoodsYiYou(mContext, gList.get(position).getId(), gList.get(position).getName(),
                        baseunit, "",
                        (productId, productName, unit, amount) -> {
                            // Marks the tapped entry and every gListTotal entry with the same id,
                            // so the mark survives when the search filter rebuilds gList. Tapped
                            // items are appended at the end of detailsList, while parsed items go
                            // on top.
                            gList.get(position).setAdd(true);
                            //更新总列表的状态
                            for (int i = 0; i < gListTotal.size(); i++) {
                                if (gListTotal.get(i).getId().equals(gList.get(position).getId())) {
                                    gListTotal.get(i).setAdd(true);
                                }
                            }
                            goodsAdapter.notifyDataSetChanged();
                            detailsList.add(new AddBDSubmitBean.DetailsListBean(unit, amount, productId, productName, 1));
                            dAdapter.notifyDataSetChanged();
                        });

            }
        });

    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_bddd_add_custom, R.id.iv_speech, R.id.ll_bdddadd_voice, R.id.ll_bdddadd_piliang, R.id.tv_bddd_add_clear, R.id.tv_bddd_add_customerinfo, R.id.tv_bddd_add_remarks, R.id.tv_bddd_add_shtime, R.id.tv_bddd_add_xdtime, R.id.tv_bddd_add_xiadan})
    public void onViewClicked(View view) {
        // Repeated taps within the UtilBox.isFastClick window are dropped, so one tap cannot open
        // two dialogs or submit twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Back posts the same pair of events as a successful submit, so the host leaves
                // this screen and the order list is asked to refresh whether or not anything was
                // ordered.
                EventBus.getDefault().post(new FragmentEvent(null));
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.iv_speech://搜索商品
                // The second argument is the request tag that comes back as A in the SpeechResult
                // event; refreshEventBus uses it to choose between searching and adding lines.
                EventBus.getDefault().post(new CommonEvent("startSpeech", "ADD_BDDD"));
                break;
            case R.id.ll_bdddadd_voice://语音报单
                EventBus.getDefault().post(new CommonEvent("startSpeech", "BDDDAdd"));
                break;
            case R.id.ll_bdddadd_piliang:
                //批量报单
                dialogPiLiangBd = new DialogPiLiangBd.Builder(mContext, "piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String s, EditText et) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showToast(mContext, "请输入内容");
                            return;
                        }
                        jiexiPiLiang(s, dialogPiLiangBd, et);
                    }
                }).create();
                dialogPiLiangBd.show();
                // Shows the soft keyboard 300 ms after the batch dialog is shown instead of
                // immediately.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        UtilBox.showSoftInput(mContext);
                    }
                }, 300);
                break;
            case R.id.tv_bddd_add_clear://清空
                // With no lines, only a notice is shown. Otherwise a confirmation clears every
                // line and every add flag in both goods lists.
                if (detailsList.size() == 0) {
                    ToastUtils.showToast(mContext, "列表中已无数据");
                } else {
                    new Dialog(mContext, "确定", "确认清空全部商品?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View view) {
                            detailsList.clear();
                            dAdapter.notifyDataSetChanged();
                            for (int i = 0; i < gList.size(); i++) {
                                if (gList.get(i).isAdd()) {
                                    gList.get(i).setAdd(false);
                                }
                            }
                            for (int i = 0; i < gListTotal.size(); i++) {
                                if (gListTotal.get(i).isAdd()) {
                                    gListTotal.get(i).setAdd(false);
                                }
                            }
                            goodsAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            case R.id.tv_bddd_add_customerinfo://选择客户
                new DialogCustomerBDList(mContext, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String id, String name, String phone, String money) {
                        // Only the id is kept for the order. Name, phone and balance are just
                        // shown in the labels.
                        customerId = id;
                        tvBdddAddCustomerinfo.setText(name + " " + phone);
                        tvBdddAddCustomermoney.setText("账户余额：" + money);
                    }
                });
                break;
            case R.id.tv_bddd_add_custom://自定义商品
                // The custom-goods dialog opens with "斤" as the unit. Its result is appended as a
                // type 2 line with an empty product id.
                new DialogBDAddGoodsLinshi(mContext, "", "斤", "", (name, unit, amount) -> {
                    detailsList.add(new AddBDSubmitBean.DetailsListBean(unit, amount, "", name, 2));
                    dAdapter.notifyDataSetChanged();
                });
                break;
            case R.id.tv_bddd_add_remarks://备注
                // The dialog receives the current remarks, so reopening it edits the saved text
                // instead of starting empty.
                new DialogBDAddGoodsRemarks(mContext, remarks, remarks1 -> BDDDAddFragment.this.remarks = remarks1);
                break;
            case R.id.tv_bddd_add_shtime:
                checkTime(tvBdddAddShtime, "sh");
                break;
            case R.id.tv_bddd_add_xdtime:
                checkTime(tvBdddAddXdtime, "xd");
                break;
            case R.id.tv_bddd_add_xiadan:
                // Checks goods before customer, so an empty order reports the missing goods even
                // when no customer is chosen either.
                if (detailsList.size() == 0) {
                    ToastUtils.showToast(mContext, "请添加商品");
                } else if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.showToast(mContext, "请选择客户");
                } else {
                    xiadan();
                }
                break;
        }

    }

    /**
     * 下单
     */
    private void xiadan() {
        // The order travels as one JSON string in the "str" form field. The times are read back
        // from the labels without their six-character prefix, and detailsList is sent in its
        // displayed order.
        AddBDSubmitBean addBDSubmitBean = new AddBDSubmitBean();
        addBDSubmitBean.setCustomerId(customerId);
        addBDSubmitBean.setRemarks(remarks);
        addBDSubmitBean.setDeliveryTime(tvBdddAddShtime.getText().toString().substring(6, tvBdddAddShtime.getText().toString().length()));
        addBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addBDSubmitBean.setSource("2");
        addBDSubmitBean.setPlaceOrderTime(tvBdddAddXdtime.getText().toString().substring(6, tvBdddAddXdtime.getText().toString().length()));
        addBDSubmitBean.setDetailsList(detailsList);
        // A blocking progress dialog is shown before the request and dismissed in both callbacks,
        // so a failure does not leave the screen locked.
        UtilBox.showDialog(mContext, true, "");
        Map<String, String> map = new HashMap<>();
        map.put("str", new Gson().toJson(addBDSubmitBean));
        UtilBox.Log("下单" + map);
        // The request is tagged with mContext; onError skips the error notice when the call was
        // cancelled.
        OkHttpUtils.post().url("https://api.example/wx/bus-material/addPlaceOrder").params(map).tag(mContext).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("下单" + response);
                UtilBox.dismissDialog();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // On success the same leave-and-refresh events as the back button are posted. On
                // failure the server message is shown and all lines stay in place for another try.
                if (baseBean.getCode() == 0) {
                    EventBus.getDefault().post(new FragmentEvent(null));
                    EventBus.getDefault().post(new CommonEvent("refreshBDDD"));

                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }
        });
    }

    //选择时间，type=xd为下单时间，否则为送达时间
    private void checkTime(TextView xdtime, String type) {
        // Order time enables all six picker columns and is formatted with dateformat3, the same
        // format as its initial value. Delivery time enables only the first three columns and is
        // formatted with dateformat1. xdtime is just the label passed in, which for "sh" is the
        // delivery label.
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("xd")) {
                    xdtime.setText("下单时间: " + UtilBox.dateformat3.format(date));
                } else {
                    xdtime.setText("送达时间: " + UtilBox.dateformat1.format(date));

                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            // Cancel does nothing, so the label keeps its previous time.
            @Override
            public void onClick(View v) {

            }
        }).setType(new boolean[]{true, true, true, type.equals("xd") ? true : false, type.equals("xd") ? true : false, type.equals("xd") ? true : false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(0xFFFFFFFF)
                .setRangDate(null, null)
                .isDialog(true).build().show();

    }
}
