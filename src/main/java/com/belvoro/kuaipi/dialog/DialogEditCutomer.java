/*
 * Shows a full-screen popup for editing a customer's name and phone, choosing one tag from a fixed
 * list, and unbinding linked declaration entries. The constructor inflates the layout, binds the
 * views, wires every listener, starts getList to fill rList from the server and then shows itself,
 * so building the object is enough to display it. Confirm checks the inputs and hands the name,
 * the phone and the selected tag index to the caller's listener. Each unbind button in the list
 * calls delCusDeclarationById, which edits the shared rList and refreshes the adapter only when
 * the server returns code 0.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.CustomerReportBean;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 编辑客户信息
 */
public class DialogEditCutomer extends PopupWindow{

    @BindView(R.id.iv_editCustomer_close)
    ImageView ivEditCustomerClose;
    @BindView(R.id.et_editCustomer_name)
    EditText etEditCustomerName;
    @BindView(R.id.iv_editCustomer_nameDel)
    ImageView ivEditCustomerNameDel;
    @BindView(R.id.et_editCustomer_phone)
    EditText etEditCustomerPhone;
    @BindView(R.id.iv_editCustomer_phoneDel)
    ImageView ivEditCustomerPhoneDel;
    @BindView(R.id.rv_editCustomer_bdrlist)
    RecyclerView rvEditCustomerBdrlist;
    @BindView(R.id.tv_editCustomer_confirm)
    TextView tvEditCustomerConfirm;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    /**
     * Backing list of the adapter, which is given this same instance, so getList and
     * delCusDeclarationById change rows by mutating it and calling notifyDataSetChanged rather
     * than by replacing it.
     */
    private List<CustomerReportBean.DataBean.DeclarationListBean> rList = new ArrayList<>();
    private BaseQuickAdapter adapter;

    /**
     * id is sent with the list request, Cusname and Cusphone prefill the fields, and pTag is a
     * 1-based tag number where empty or "0" means none. The listener is called only when Confirm
     * passes validation; the close icon and background touches dismiss without calling it.
     */
    public DialogEditCutomer(final Context context,String id, String Cusname, String Cusphone, String pTag, final OnStringClickListener3 onStringClickListener2) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_edit_bdkh, null);
        // Must run before any field below is used, since it assigns the @BindView fields from the
        // inflated view; until then they are null.
        ButterKnife.bind(this, view);

        // The text is set before the watchers below are added, so these initial values do not
        // change the clear icons' visibility; the icons keep whatever the layout gives them until
        // the first edit.
        etEditCustomerName.setText(Cusname);
        etEditCustomerPhone.setText(Cusphone);


        //清除
        ivEditCustomerNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEditCustomerName.setText("");
            }
        });
        ivEditCustomerPhoneDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEditCustomerPhone.setText("");
            }
        });

        ivEditCustomerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(context,v);
                dismiss();
            }
        });

        // Shows the clear icon only while the name has text; the phone watcher below does the same
        // for its own icon.
        etEditCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    ivEditCustomerNameDel.setVisibility(View.GONE);
                }else{
                    ivEditCustomerNameDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etEditCustomerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    ivEditCustomerPhoneDel.setVisibility(View.GONE);
                }else{
                    ivEditCustomerPhoneDel.setVisibility(View.VISIBLE);
                }
            }
        });

        tvEditCustomerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is required and phone is optional: an empty name, or a non-empty phone that
                // UtilBox.isMobileNO rejects, shows a toast and keeps the popup open without
                // calling the listener.
                if(TextUtils.isEmpty(etEditCustomerName.getText())){
                    ToastUtils.showToast(context,"\u8bf7\u8f93\u5165\u5ba2\u6237\u59d3\u540d");
                }else{
                    // 电话号码可以为空
                    if(TextUtils.isEmpty(etEditCustomerPhone.getText())||UtilBox.isMobileNO(etEditCustomerPhone.getText().toString())){

                        UtilBox.hintKeyboard(context,v);
                        // The tag argument is the first element of the selected position set,
                        // copied to a list, as a decimal string, or "" when nothing is selected.
                        // For example, picking the third label gives "2".
                        Set<Integer> strings = idFlowlayout.getSelectedList();
                        List<Integer> selectedlist = new ArrayList<>(strings);
                        onStringClickListener2.onStringClick(etEditCustomerName.getText().toString(),
                                etEditCustomerPhone.getText().toString(),
                                selectedlist.size()!=0?"" + selectedlist.get(0):"" );
                        dismiss();

                    }else{
                        ToastUtils.showToast(context,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    }
                }
            }
        });

        // Fixed labels whose list positions are the indices used both by the pTag preselection and
        // by the Confirm callback.
        List<String> datas = new ArrayList<String>();
        datas.add("\u539f\u4ef7");
        datas.add("\u6807\u7b7e1");
        datas.add("\u6807\u7b7e2");
        datas.add("\u6807\u7b7e3");
        datas.add("\u6807\u7b7e4");
        TagAdapter tagAdapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_flowlayout, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // pTag "3" becomes position 2, the third label, while empty or "0" leaves nothing
        // selected. The selection is put on the adapter before setAdapter so the layout starts
        // with it.
        if(!TextUtils.isEmpty(pTag)&&!"0".equals(pTag)){
            //设置选中的位置
            int pPos = Integer.parseInt(pTag) - 1;
            tagAdapter.setSelectedList(pPos);
        }

        idFlowlayout.setAdapter(tagAdapter);

        //设置报单人适配器，可解绑
        adapter = new BaseQuickAdapter<CustomerReportBean.DataBean.DeclarationListBean, BaseViewHolder>(R.layout.item_unbind_bdr,rList) {
            @Override
            protected void convert(final BaseViewHolder helper, final CustomerReportBean.DataBean.DeclarationListBean item) {
                helper.setText(R.id.tv_item_bdr_name,item.getWechatName()+"-"+item.getName()+"-"+item.getPhone());
                helper.getView(R.id.tv_item_bdr_unbind).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the button is clicked rather than when the row
                        // is bound, so it reflects rows removed since binding.
                        delCusDeclarationById(item.getId(),getContext(),helper.getAdapterPosition());
                    }
                });
            }
        };

        rvEditCustomerBdrlist.setAdapter(adapter);

        // The request is asynchronous: the list starts empty and fills when the response arrives,
        // which can be after the popup is already showing.
        getList(id,context);


        // Full-screen window with a translucent dark background and resizing for the soft
        // keyboard. showAtLocation runs inside the constructor, so the popup appears as soon as it
        // is built.
        this.setContentView(view);
        this.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // 设置弹出窗体显示的位置，为屏幕的宽度和高度
        this.showAtLocation(view, Gravity.CENTER, 0, 0);

        // 点击弹出框背景时收起键盘并关闭
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context,v);
                dismiss();
                return true;
            }
        });

    }

    /**
     * Posts the customer id; on code 0 it replaces rList's contents with the response's
     * declaration list, and on any other code it shows the server message. A failed request only
     * calls UtilBox.TER and leaves the list as it was.
     */
    private void getList(String id,final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils.post().url("https://service.example/api/buscustomerReport/getBusCustomerById")
                .params(params).build().execute(new StringCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(context);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("\u62a5\u5355\u4eba\u5217\u8868"+response);
                Gson gson = new Gson();
                CustomerReportBean bean = gson.fromJson(response, CustomerReportBean.class);
                if (bean.getCode() == 0){
                    rList.clear();
                    rList.addAll(bean.getData().getDeclarationList());
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast(context,bean.getMsg());
                }
            }
        });
    }

    /**
     * The server message is shown whether the call succeeds or not. Only code 0 removes the row that
     * was at pos when the call was made.
     */
    private void delCusDeclarationById(String rid,final Context context, final int pos) {
        // The row object is captured before the request, so on success the removal targets that
        // object even if other rows have moved in the meantime. List.remove(Object) drops the
        // first element equal to it.
        final CustomerReportBean.DataBean.DeclarationListBean target = rList.get(pos);

        Map<String, String> params = new HashMap<>();
        params.put("id", rid);
        OkHttpUtils.post().url("https://service.example/api/buscustomerReport/delCusDeclarationById")
                .params(params).build().execute(new StringCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the row stays and no server message is shown.
                UtilBox.TER(context);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("\u89e3\u7ed1\u62a5\u5355\u4eba"+response);
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                ToastUtils.showToast(context,bean.getMsg());
                if (bean.getCode() == 0){
                    rList.remove(target);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }



}
