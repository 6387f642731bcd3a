/*
 * Shows four price options as checkbox images, loads the saved option from the server and sends
 * the user's pick back. onCreateView binds the views, registers with EventBus and calls getInfo,
 * whose response sets priceType and calls change to redraw the checkboxes. Row clicks also set
 * priceType and call change; save posts priceType and, on code 0, posts a FragmentEvent carrying
 * null. priceType is the only state shared by getInfo, onClick, change and save. Title-bar clicks
 * and the CommonEvent handler pass printer and scale connection state through EventBus.
 */
package com.belvoro.kuaipi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.JgpzBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JGPZFragment extends Fragment {

    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.iv_jgpz_one)
    ImageView ivJgpzOne;
    @BindView(R.id.iv_jgpz_two)
    ImageView ivJgpzTwo;
    @BindView(R.id.iv_jgpz_three)
    ImageView ivJgpzThree;
    @BindView(R.id.iv_jgpz_four)
    ImageView ivJgpzFour;

    /**
     * Captured in onAttach and used by both network callbacks for toasts and error handling.
     */
    Context mContext;
    /**
     * Selected option, "1" to "4", read by change and sent unchanged by save; starting at "1"
     * means a failed load still leaves the first option checked.
     */
    private String priceType = "1";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jgpz, container, false);
        // Pairs with the unregister in onDestroyView, so events reach the fragment only while its
        // views exist; refreshEventBus writes to bound TextViews.
        EventBus.getDefault().register(this);
        // Binding has to come before the title writes below and before getInfo, because change
        // touches the bound ImageViews.
        ButterKnife.bind(this, view);
        tvTitleName.setText("价格配置项");
        // The printer label is filled in only when a printer id is already stored; otherwise the
        // layout's own text stays until a linkPrinterSuccess event arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        getInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the current setting with an empty parameter map and adopts the priceType the server
     * returns.
     */
    private void getInfo() {
        HashMap<String, String> param = new HashMap<>();
        OkHttpUtils.post()
                .url("https://api.example/companypc/priceConfiguration/priceConfigurationSetting").params(param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
                UtilBox.Log(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("查看当前价格配置出参==" + response);
                JgpzBean bean = new Gson().fromJson(response, JgpzBean.class);
                // A non-zero code shows the server message and leaves priceType and the checkboxes
                // as they were.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        // A null data or priceType keeps the current value, which matters because
                        // change switches on the string and would throw on null.
                        if (bean.getData().getPriceType() != null) {
                            priceType = bean.getData().getPriceType();
                        }
                    }
                    // Redraws even when the value did not change, so the starting default also
                    // gets its check mark.
                    change();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Runs on the main thread because it updates TextViews; any tag other than the three below is
     * ignored.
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

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer,
            R.id.rl_jgpz_one, R.id.rl_jgpz_two, R.id.rl_jgpz_three, R.id.rl_jgpz_four, R.id.btn_jgpz_save})
    public void onClick(View view) {
        // A click that UtilBox.isFastClick flags is dropped before any action runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Back and a successful save both post a FragmentEvent carrying null.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.rl_jgpz_one:
                priceType = "1";
                change();
                break;
            case R.id.rl_jgpz_two:
                priceType = "2";
                change();
                break;
            case R.id.rl_jgpz_three:
                priceType = "3";
                change();
                break;
            case R.id.rl_jgpz_four:
                priceType = "4";
                change();
                break;
            case R.id.btn_jgpz_save:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four images to unchecked, then checks only the one matching priceType, so exactly
     * one is checked for "1" to "4".
     */
    private void change() {
        ivJgpzOne.setImageResource(R.mipmap.check_square_uns);
        ivJgpzTwo.setImageResource(R.mipmap.check_square_uns);
        ivJgpzThree.setImageResource(R.mipmap.check_square_uns);
        ivJgpzFour.setImageResource(R.mipmap.check_square_uns);
        switch (priceType) {
            case "":
                // an empty type falls back to the first option
                priceType = "1";
            // Also reached by falling through from the empty case, which has already set priceType
            // to "1", so a later save sends "1".
            case "1":
                ivJgpzOne.setImageResource(R.mipmap.check_square_s);
                break;
            case "2":
                ivJgpzTwo.setImageResource(R.mipmap.check_square_s);
                break;
            case "3":
                ivJgpzThree.setImageResource(R.mipmap.check_square_s);
                break;
            case "4":
                ivJgpzFour.setImageResource(R.mipmap.check_square_s);
                break;
            // Any other value leaves all four images unchecked and priceType unchanged.
            default:
                break;
        }
    }

    /**
     * Posts priceType as the only parameter. The server message is shown whatever the code, and
     * code 0 posts a FragmentEvent with null, as the back button does.
     */
    private void save() {
        HashMap<String, String> param = new HashMap<>();
        param.put("priceType", priceType);
        UtilBox.Log("保存入参====" + priceType);
        OkHttpUtils.post()
                .url("https://api.example/companypc/priceConfiguration/save").params(param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
                UtilBox.Log(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("保存当前价格配置出参==" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    EventBus.getDefault().post(new FragmentEvent(null));
                }
            }
        });
    }
}
