/*
 * Binds each material into a row with an editable name field and a nested list of its specs, each
 * showing unit, factor, unit price, total price and mortgage item. Tapping a spec's cell opens
 * either a numeric keyboard dialog or a server-backed pick dialog. The result is written straight
 * into the spec bean, and then both the nested adapter and this adapter are refreshed so the
 * derived prices rebind. The baseUnit string is shared by every row and should be set through
 * setBaseUnit before binding. The keyboardDialog field holds only the most recently opened
 * keyboard, which its own callbacks dismiss.
 */
package com.belvoro.kuaipi.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.EditGoodsBean;
import com.belvoro.kuaipi.bean.SelectBean;
import com.belvoro.kuaipi.bean.UnitListBean;
import com.belvoro.kuaipi.bean.YWListBean;
import com.belvoro.kuaipi.dialog.DialogGoodsType;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.utils.keyboard.KeyboardDialog;
import com.belvoro.kuaipi.utils.keyboard.KeyboardView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Edits are written onto the beans of the list passed in, so the caller reads changes from its own
 * objects; this adapter has no separate save step.
 */
public class EditGoodsListAdapter extends BaseQuickAdapter<EditGoodsBean.DataBean.MaterialListBean, BaseViewHolder> {
    /**
     * Concatenated into each spec's conversion text; while it is still null that concatenation
     * prints "null".
     */
    private String baseUnit;
    /**
     * Each keyboard tap overwrites this, and a callback dismisses whatever it holds when the
     * callback runs.
     */
    private KeyboardDialog keyboardDialog;

    public EditGoodsListAdapter(int layoutResId,
                                List<EditGoodsBean.DataBean.MaterialListBean> data) {
        super(layoutResId, data);
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    @Override
    protected void convert(BaseViewHolder helper, EditGoodsBean.DataBean.MaterialListBean listBean) {
        // A new nested adapter is built on every bind, so a recycled row always shows the specs of
        // the material now bound.
        RecyclerView recyclerView = helper.getView(R.id.rv_item_editgoods);

        // The click handler below indexes the material's spec list by adapter position, so the
        // nested list and the bean's list must stay in the same order.
        BaseQuickAdapter itemAdapter = new BaseQuickAdapter<EditGoodsBean.DataBean.MaterialListBean.BusMaterialSpecsListBean, BaseViewHolder>(R.layout.item_rv_editgoods, listBean.getBusMaterialSpecsList()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, EditGoodsBean.DataBean.MaterialListBean.BusMaterialSpecsListBean listBean) {
                // Position 0 is the base spec: its unit and factor cells get a white background,
                // and the click handler ignores taps on those two cells.
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder
                            .setBackgroundColor(R.id.tv_item_rv_editgoods_unit, getContext().getResources().getColor(R.color.white))
                            .setBackgroundColor(R.id.tv_item_rv_editgoods_spce, getContext().getResources().getColor(R.color.white));
                }
                // The unit price is derived as salePrice / factor and recomputed on every bind,
                // e.g. "30" / "5" gives "6.0". Both must parse as numbers. A factor whose value
                // is zero takes the zero branch.
                if (Double.parseDouble(listBean.getFactor()) != 0) {
                    // The stored unit price keeps full double precision, e.g. 10 / 3 stores
                    // "3.3333333333333335"; only the displayed text goes through UtilBox.ddf.
                    listBean.setUnitPrice(Double.parseDouble(listBean.getSalePrice()) / Double.parseDouble(listBean.getFactor()) + "");
                } else {
                    listBean.setUnitPrice("0.00");
                }

                // Rows alternate white and the list background by even or odd position, and the
                // code column is 1-based. The conversion reads e.g. "1box=12kg" for unit "box",
                // factor "12" and baseUnit "kg", and is blank when either the unit name or the
                // factor is empty. The delete button is hidden on the base spec.
                baseViewHolder
                        .setBackgroundColor(R.id.ll_item_rv_editgoods, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                        .setText(R.id.tv_item_rv_editgoods_code, (baseViewHolder.getAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_rv_editgoods_unit, listBean.getUnitName())
                        .setText(R.id.tv_item_rv_editgoods_spce, UtilBox.ddf(2, listBean.getFactor()))
                        .setText(R.id.tv_item_rv_editgoods_hsge, !TextUtils.isEmpty(listBean.getUnitName()) && !TextUtils.isEmpty(listBean.getFactor()) ? "1" + listBean.getUnitName() + "=" + listBean.getFactor() + baseUnit : "")
                        .setText(R.id.tv_item_rv_editgoods_baseunit, baseUnit)
                        .setText(R.id.tv_item_rv_editgoods_baseprice, UtilBox.ddf(2, listBean.getUnitPrice()))
                        .setText(R.id.tv_item_rv_editgoods_price, UtilBox.ddf(2, listBean.getSalePrice()))
                        .setText(R.id.tv_item_rv_editgoods_ywinfo, TextUtils.isEmpty(listBean.getMortgageName()) ? "无押物" : listBean.getMortgageName())
                        .setVisible(R.id.tv_item_rv_editgoods_delete, baseViewHolder.getAdapterPosition() != 0);

                // After the spec bean is removed, the whole nested list is rebound so that the
                // 1-based numbers and stripes of the rows that follow shift up.
                baseViewHolder.getView(R.id.tv_item_rv_editgoods_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remove(listBean);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Only these five cells report child clicks; the delete button has its own listener set
        // during binding.
        itemAdapter.addChildClickViewIds(R.id.tv_item_rv_editgoods_unit, R.id.tv_item_rv_editgoods_spce, R.id.tv_item_rv_editgoods_baseprice, R.id.tv_item_rv_editgoods_price, R.id.tv_item_rv_editgoods_ywinfo);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps that UtilBox.isFastClick flags are ignored, so a double tap does not open
                // two dialogs or send two requests.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_item_rv_editgoods_unit:
                        // The unit of the base spec at position 0 cannot be changed here.
                        if (position != 0) {
                            getUnit(listBean.getBusMaterialSpecsList().get(position), itemAdapter);
                        }
                        break;
                    case R.id.tv_item_rv_editgoods_spce:
                        if (position != 0) {
                            // The factor is stored as typed, and the unit price follows on rebind
                            // as salePrice / factor. For example, a total of 30 with the factor
                            // changed to 6 rebinds as a unit price of 5.
                            keyboardDialog = new KeyboardDialog((Activity) getContext(), KeyboardView.getInstance(getContext(), "规格", listBean.getBusMaterialSpecsList().get(position).getFactor(), new KeyboardView.OnPayListener() {
                                @Override
                                public void onSurePay(String result) {
                                    keyboardDialog.dismiss();
                                    listBean.getBusMaterialSpecsList().get(position).setFactor(result);
                                    itemAdapter.notifyDataSetChanged();
                                    // Refreshing this adapter rebinds the material's row, which
                                    // builds a new nested adapter over the same spec list.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onCancelPay() {
                                    keyboardDialog.dismiss();
                                }
                            }).getView());
                            keyboardDialog.show();
                        }
                        break;
                    case R.id.tv_item_rv_editgoods_baseprice:
                        // Allowed on every spec, including the base one. The total is rewritten as
                        // unitPrice × factor, with an empty entry counted as 0; e.g. 4.5 with
                        // factor "10" stores sale price "45.0". The next bind derives unitPrice
                        // again from these two values.
                        keyboardDialog = new KeyboardDialog((Activity) getContext(), KeyboardView.getInstance(getContext(), "基本单位单价", listBean.getBusMaterialSpecsList().get(position).getUnitPrice(), new KeyboardView.OnPayListener() {
                            @Override
                            public void onSurePay(String result) {
                                keyboardDialog.dismiss();
                                listBean.getBusMaterialSpecsList().get(position).setUnitPrice(result);
                                listBean.getBusMaterialSpecsList().get(position).setSalePrice(Double.parseDouble(TextUtils.isEmpty(result) ? "0" : result) * Double.parseDouble(listBean.getBusMaterialSpecsList().get(position).getFactor()) + "");
                                itemAdapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancelPay() {
                                keyboardDialog.dismiss();
                            }
                        }).getView());
                        keyboardDialog.show();
                        break;
                    case R.id.tv_item_rv_editgoods_price:
                        // A total can be entered only once a unit is chosen and the factor is not
                        // exactly the string "0". A factor such as "0.00" passes this check and
                        // then falls into the zero branch during binding.
                        if (TextUtils.isEmpty(listBean.getBusMaterialSpecsList().get(position).getUnitName())) {
                            ToastUtils.showToast(getContext(), "请先选择单位");
                            return;
                        }

                        if (TextUtils.equals(listBean.getBusMaterialSpecsList().get(position).getFactor(), "0")) {
                            ToastUtils.showToast(getContext(), "请先输入规格");
                            return;
                        }

                        // The total is stored as typed, and the unit price follows on rebind as
                        // total / factor.
                        keyboardDialog = new KeyboardDialog((Activity) getContext(), KeyboardView.getInstance(getContext(), "总价", listBean.getBusMaterialSpecsList().get(position).getSalePrice(), new KeyboardView.OnPayListener() {
                            @Override
                            public void onSurePay(String result) {
                                keyboardDialog.dismiss();
                                listBean.getBusMaterialSpecsList().get(position).setSalePrice(result);
                                itemAdapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancelPay() {
                                keyboardDialog.dismiss();
                            }
                        }).getView());
                        keyboardDialog.show();
                        break;
                    case R.id.tv_item_rv_editgoods_ywinfo:
                        // A mortgage item can be picked for every spec, including the base one.
                        getYwList(listBean.getBusMaterialSpecsList().get(position), itemAdapter);
                        break;
                }
            }
        });
        // The name is refilled on every bind. Because the watcher writes back only while the field
        // has focus, this programmatic setText does not overwrite the bean.
        EditText etSaleName = helper.getView(R.id.et_item_editgoods_salegoodsname);
        etSaleName.setText(listBean.getName());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etSaleName.hasFocus())
                    listBean.setName(s.toString());
            }
        };
        // The watcher is attached only between focus gain and focus loss. Each bind replaces the
        // focus listener, so focus changes act on the watcher of the material now bound.
        etSaleName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSaleName.addTextChangedListener(textWatcher);
                } else {
                    etSaleName.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    /**
     * 获取押物列表
     */
    private void getYwList(EditGoodsBean.DataBean.MaterialListBean.BusMaterialSpecsListBean listBean, BaseQuickAdapter itemAdapter) {
        // Shows a loading dialog and posts the company id read from shared preferences. On success
        // the items become unselected SelectBean entries in a pick dialog, preselected by the
        // spec's current mortgage id. Picking an item stores its id and name on the spec and
        // refreshes both adapters.
        UtilBox.showDialog(getContext(), "");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("companyId", SharedPreferenceUtil.getStringData("companyId"));

        UtilBox.Log("Logs入参==" + stringMap);
        OkHttpUtils.post()
                .url("https://kp.example/api/bus-material-mortgage/materialList")
                .params(stringMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the spec is left unchanged.
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs押物信息===" + response);
                        // The reply is parsed first as the common envelope to check its code, and
                        // only when the code is 0 is it parsed again as the typed list.
                        BaseBean base = new Gson().fromJson(response, BaseBean.class);
                        if (base.getCode() == 0) {
                            YWListBean ywListBean = new Gson().fromJson(response, YWListBean.class);
                            List<SelectBean> list = new ArrayList<>();
                            for (int i = 0; i < ywListBean.getData().size(); i++) {
                                list.add(new SelectBean(ywListBean.getData().get(i).getId(), ywListBean.getData().get(i).getName(), false));
                            }
                            new DialogGoodsType(getContext(), "押物", listBean.getMortgageId(), list, new OnStringClickListener2() {
                                @Override
                                public void onStringClick(String aId, String aName) {
                                    listBean.setMortgageId(aId);
                                    listBean.setMortgageName(aName);
                                    itemAdapter.notifyDataSetChanged();
                                    notifyDataSetChanged();
                                }
                            });
                        } else {
                            // A non-zero code shows the server's message, and no pick dialog
                            // opens.
                            ToastUtils.showToast(getContext(), base.getMsg());
                        }
                        // The loading dialog is closed after any reply that parses, whether it
                        // succeeded or not.
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * 获取单位列表
     */
    private void getUnit(EditGoodsBean.DataBean.MaterialListBean.BusMaterialSpecsListBean listBean, BaseQuickAdapter itemAdapter) {
        // Follows the same request, parse and pick flow as the mortgage list, but sends an empty
        // parameter map and preselects by the spec's current unit id.
        UtilBox.showDialog(getContext(), "");
        Map<String, String> stringMap = new HashMap<>();

        UtilBox.Log("Logs入参==" + stringMap);
        OkHttpUtils.post()
                .url("https://kp.example/api/bus-material-unit/findBusMaterialUnitList")
                .params(stringMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs押物信息===" + response);
                        BaseBean base = new Gson().fromJson(response, BaseBean.class);
                        if (base.getCode() == 0) {
                            UnitListBean unitListBean = new Gson().fromJson(response, UnitListBean.class);
                            List<SelectBean> list = new ArrayList<>();
                            for (int i = 0; i < unitListBean.getData().size(); i++) {
                                list.add(new SelectBean(unitListBean.getData().get(i).getId(), unitListBean.getData().get(i).getName(), false));
                            }
                            new DialogGoodsType(getContext(), "单位", listBean.getUnitId(), list, new OnStringClickListener2() {
                                @Override
                                public void onStringClick(String aId, String aName) {
                                    // A new unit name also changes the conversion text and allows
                                    // total-price entry on later taps.
                                    listBean.setUnitName(aName);
                                    listBean.setUnitId(aId);
                                    itemAdapter.notifyDataSetChanged();
                                    notifyDataSetChanged();
                                }
                            });
                        } else {
                            ToastUtils.showToast(getContext(), base.getMsg());
                        }
                        UtilBox.dismissDialog();
                    }
                });
    }
}
