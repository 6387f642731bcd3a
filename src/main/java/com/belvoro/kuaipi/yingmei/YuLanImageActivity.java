/*
 * Fetches a server-rendered print preview for one order, shows it in a zoomable view, and lets the
 * user print, share or send it to a connected printer. onCreate reads the order id and type from
 * the intent and posts to the preview endpoint for that type. The downloaded image file goes to
 * the zoomable view, and imageUrl stays empty until that reply succeeds, so every click action
 * waits for it. For "BDDD" orders a PDF path asks the server for a PDF, downloads it once
 * DelayUtils reports success, and opens the system print dialog. Printer progress arrives as
 * EventBus events that drive a shared progress dialog, and a successful send marks an unprinted
 * "BDDD" order as printed on the server.
 */
package com.belvoro.kuaipi.yingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.BaseActivity;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BisectionBean;
import com.belvoro.kuaipi.bean.YuLanImageBean;
import com.belvoro.kuaipi.bean.YuLanImageNewBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.printservice.MyPrintDocumentAdapter1;
import com.belvoro.kuaipi.printservice.MyPrintDocumentAdapterPDF;
import com.belvoro.kuaipi.utils.DelayUtils;
import com.belvoro.kuaipi.utils.DownloadUtil;
import com.belvoro.kuaipi.utils.PermissionsUtils;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印预览
 */
public class YuLanImageActivity extends BaseActivity {


    @BindView(R.id.yulan_image_iv)
    ImageView iv;
    @BindView(R.id.share_image_tv)
    TextView tvShare;
    @BindView(R.id.system_print_tv)
    TextView systemPrintTv;
    @BindView(R.id.bluetoot_print_tv)
    TextView tvBluetoothPrint;
    @BindView(R.id.system_print_tv_pdf)
    TextView systemPrintTvPdf;
    @BindView(R.id.tv_print_pageSetting)
    TextView tvPrintPageSetting;
    /**
     * Zoomable view that shows the downloaded preview file once getData succeeds.
     */
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    /**
     * List index of the order, passed in by the caller only for "BDDD"; -1 means no index, which
     * makes setIsPrint post a detail refresh instead of a per-row refresh.
     */
    private int position = -1;
    /**
     * imageUrl is empty until the preview reply succeeds, and onClick refuses every action while
     * it is empty; pdfUrl is set by each successful getPdf reply.
     */
    String imageUrl = "", pdfUrl = "", pdfUrl1 = "";
    /**
     * id is sent with every request, type picks endpoints and branches, and isPrint equal to "1"
     * means no print-status update is sent.
     */
    String id = "",isPrint = "",type="";
    /**
     * pagenumber comes from the PDF reply and, together with pagenumber1, is handed to the PDF
     * print adapter.
     */
    private int pagenumber = 0,pagenumber1 = 0;
    /**
     * Progress dialog driven by printer events: event 325 shows it, and failure events or the
     * status-update reply dismiss it.
     */
    private static ProgressDialog m_pDialog;
    /**
     * Taken from the application in initYingMei; the event handler and the bluetooth button both
     * depend on it.
     */
    private PrinterManager printerManager = null;
    private MyApplication myapplication;

    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    @Override
    public void moretextListener() {
        super.moretextListener();
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initData, because initData writes the page-setting label.
        // EventBus is registered before any request starts, and the request is asynchronous, so
        // initYingMei has run before any reply arrives.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
        getData("A4");
        initYingMei();
    }

    /**
     * Picker items "1", "2" and "3". Picker index i maps to stored value i+1, so the default value
     * "3" is index 2.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * Reads the intent extras and sets the page-setting label from the stored value. Only "BDDD"
     * reads isPrint and position; "MallOrder" leaves them at "" and -1. An empty or "3" stored
     * value shows the three-part label.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        if ("BDDD".equals(type)){
            isPrint = getIntent().getStringExtra("isPrint");
            position = getIntent().getIntExtra("position", -1);
        }else if ("MallOrder".equals(type)){

        }
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)){
            tvPrintPageSetting.setText("三等份");
        }else if ("2".equals(printBisection)){
            tvPrintPageSetting.setText("二等份");
        }else if ("1".equals(printBisection)){
            tvPrintPageSetting.setText("一等份");
        }
    }

    /**
     * Posts the order id to the preview endpoint for the current type. paperType is sent only for
     * "BDDD", and "MallOrder" sends printType "3" instead. The blocking dialog opened here is
     * dismissed on both reply paths.
     */
    private void getData(String paperType) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        String url = "";
        if ("BDDD".equals(type)){
            params.put("paperType", paperType);
            url = "https://service.example/companypc/finReportOrder/daYinYuLanAppNew";
        }else if ("MallOrder".equals(type)){
            params.put("printType","3");
            url = "https://service.example/companypc/finStoreOrder/printPreview-app";
        }
        params.put("id",id);
        UtilBox.Log("打印图片"+params);
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("错误===" + e.toString());
                        // A cancelled call shows no error toast, but the dialog is still dismissed
                        // either way.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片"+response);
                        UtilBox.dismissDialog();
                        // A reply that comes after the screen is left starts no Glide load, which
                        // a destroyed activity refuses.
                        if (isDestroyed()) return;
                        try {
                            YuLanImageNewBean yuLanImageNewBean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            if (yuLanImageNewBean.getCode() == 0) {
                                // The reply data is a path, which is appended to the service host
                                // to form the image address.
                                imageUrl = "https://service.example" + yuLanImageNewBean.getData();
                                // A fresh timestamp signature gives each load its own Glide cache
                                // key, so the preview is fetched again instead of reused from an
                                // earlier visit with the same URL.
                                String s = String.valueOf(System.currentTimeMillis());
                                Glide.with(YuLanImageActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions().signature(new ObjectKey(s)))
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                                sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(0f,new PointF(0,0),0));
                                            }
                                        });
                            } else {
                                ToastUtils.showToast(YuLanImageActivity.this.mContext, yuLanImageNewBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(YuLanImageActivity.this.mContext, "数据解析失败");
                        }
                    }
                });
    }
    /**
     * Holds the last downloaded PDF; it is reset to null before each download so a failed download
     * leaves no stale file.
     */
    File PortraitFile;
    /**
     * Asks the server for a portrait PDF of the order, downloads it, and opens the system print
     * dialog. The dialog shown here stays up through the download. It is dismissed on download
     * success, download failure, a non-zero code or a parse error.
     */
    private void getPdf(String paperType) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("paperType", paperType);
        params.put("id",id);
        UtilBox.Log("打印PDF"+params);
        OkHttpUtils
                .post()
                .url("https://service.example/companypc/finReportOrder/daYinYuLanAppPdfOnlyPortrait")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("错误===" + e.toString());
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印PDF"+response);
                        try {
                            YuLanImageBean yuLanImageBean = new Gson().fromJson(response, YuLanImageBean.class);
                            if (yuLanImageBean.getCode() == 0) {
                                // Like the preview path, the reply holds a path that is prefixed
                                // with the service host.
                                pdfUrl = "https://service.example" + yuLanImageBean.getData().getPdfUrl();
                                pagenumber = yuLanImageBean.getData().getPagenumber();
                                // Gates the download on pdfUrl being non-empty: onFail re-checks
                                // the same condition through again(), and onSuccess starts the
                                // download.
                                DelayUtils.getInstance().build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {
                                    @Override
                                    public void onFail() {
                                        DelayUtils.getInstance().again(!TextUtils.isEmpty(pdfUrl));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        UtilBox.Log("成功啦");
                                        PortraitFile = null;
                                        // The target folder and name are fixed, so every PDF
                                        // request writes to the same path under the app's files
                                        // directory.
                                        DownloadUtil.get().download(pdfUrl, MyApplication.getApp().getFilesDir() + "/Download", "dayin.pdf", new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {
                                                Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中");
                                                PortraitFile = file;
                                                if (PortraitFile != null) {
                                                    UtilBox.dismissDialog();
                                                    // Looper.prepare() gives this callback thread a
                                                    // message queue so the print call can run from it;
                                                    // it is skipped if the thread already has a looper.
                                                    if (Looper.myLooper() == null) Looper.prepare();
                                                    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                                    // Same A4, no-margin attributes as the image print
                                                    // path, so both print jobs start with the same media
                                                    // settings.
                                                    PrintAttributes attributes = new PrintAttributes.Builder()
                                                            //设置A4纸张
                                                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                            //设置打印页边距
                                                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                                            .build();
                                                    // The job is named after the app. The adapter
                                                    // receives the downloaded file and both page counts.
                                                    printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, null, pagenumber1), attributes);
                                                    // The looper is quit before loop(), which then
                                                    // returns once the messages already due have been
                                                    // handled, and the thread is free again.
                                                    Looper.myLooper().quitSafely();
                                                    Looper.loop();
                                                }
                                            }

                                            @Override
                                            public void onDownloading(int progress) {
                                                Log.e("=========", "下载進度" + progress);
                                            }

                                            @Override
                                            public void onDownloadFailed(int error, Exception p1) {
                                                UtilBox.dismissDialog();
                                                Log.e("=========", "下载失败");
                                            }
                                        });
                                    }
                                });
                            } else {
                                // A non-zero code closes the dialog and shows the server's
                                // message; nothing is downloaded.
                                UtilBox.dismissDialog();
                                ToastUtils.showToast(YuLanImageActivity.this.mContext, yuLanImageBean.getMsg());
                            }
                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            ToastUtils.showToast(YuLanImageActivity.this.mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Sets up the printing progress dialog and fetches the shared printer manager. The dialog is
     * not cancelable, so only the event handler or setIsPrint can close it.
     */
    private void initYingMei() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(
                R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
    }
    /**
     * 通知更新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Each case acts on the event's message code. Several codes only show a toast and leave
        // the dialog as it is.
        switch (event.msg) {
            case 296://发送失败
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 295://发送成功
                // For an unprinted "BDDD" order the dialog stays open until setIsPrint's reply
                // dismisses it. An already printed order, or a "MallOrder", closes it at once.
                if ("BDDD".equals(type)){
                    if (!"1".equals(isPrint)) {
                        setIsPrint();
                    } else {
                        m_pDialog.dismiss();
                    }
                }else if ("MallOrder".equals(type)){
                    m_pDialog.dismiss();
                }

                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(
                        R.string.send_success));
                // After a successful send the printer connection is closed on a new thread, so
                // close() does not run on the main thread.
                if (printerManager.isConnected()) {
                    new Thread() {
                        @Override
                        public void run() {
                            printerManager.close();
                        }
                    }.start();
                    Log.d("发送成功", "---------------- 关闭连接");
                }
                break;
            // Code 325 is the only case that shows the dialog.
            case 325:
                m_pDialog.show();
                break;
            case 292://连接失败
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            // Code 290 dismisses the dialog and shows the connecting string.
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            // Codes 326, 336 and 337 only show a toast and leave the dialog unchanged.
            case 326:
                ToastUtil.show(this, R.string.printing);
                break;
            case 336://取消任务成功
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337://取消任务失败
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            case 294://配置为空
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 324:
                m_pDialog.dismiss();
                // 对象为空
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            default:
                break;
        }
    }
    /**
     * Reports the order as printed. On code 0 it posts a CommonEvent: with a known position, a
     * per-row refresh that carries "1" in A and the row index in X; otherwise a detail refresh.
     * Both reply paths dismiss the progress dialog, whether or not it was showing.
     */
    private void setIsPrint() {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        UtilBox.Log("修改打印状态"+params);
        OkHttpUtils
                .post()
                .url("https://service.example/api/finReportOrder/changeIsPrint")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls skip the error toast, but the dialog is still dismissed.
                        if (!call.isCanceled()){
                            UtilBox.TER(mContext);
                        }
                        m_pDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("修改打印状态"+response);
                        m_pDialog.dismiss();
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0){
                            if (position != -1){
                                CommonEvent commonEvent = new CommonEvent("refreshBDDDOnePrint");
                                commonEvent.setA("1");
                                commonEvent.setX(position);
                                EventBus.getDefault().post(commonEvent);
                            }else {
                                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                            }
                        }else{
                            ToastUtils.showToast(YuLanImageActivity.this.mContext, baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * All six buttons share this handler. The storage permission check runs first, then the
     * imageUrl guard, then a branch on the button's id.
     */
    @OnClick({R.id.bluetoot_print_tv, R.id.shareSystem_image_tv,R.id.share_image_tv, R.id.tv_print_pageSetting
            , R.id.system_print_tv_pdf, R.id.system_print_tv})
    public void onClick(View view) {
        PermissionsUtils.getInstance().checkPermissions(this, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissions() {
                // Every action, including the page setting and the PDF path, is refused until the
                // preview URL has arrived.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }
                if (view.getId() == R.id.tv_print_pageSetting) {
                    String printBisection = SharedPreferenceUtil.getStringData("printBisection");
                    // Opens the picker on the stored choice: empty gives index 2, and otherwise
                    // the value minus one, e.g. stored "2" gives index 1.
                    optionsPicker(TextUtils.isEmpty(printBisection) ? 2 : Integer.parseInt(printBisection) - 1);
                } else if (view.getId() == R.id.system_print_tv_pdf) {
                    // For an unprinted "BDDD" order the status update is sent before the PDF is
                    // requested; for "MallOrder" this button does nothing.
                    if ("BDDD".equals(type)&&!"1".equals(isPrint)) {
                        setIsPrint();
                    }
                    if ("BDDD".equals(type)){
                        getPdf("A4");
                    }
                } else {
                    // The remaining buttons first save the preview image to a file, then act on
                    // the saved file by button id.
                    MyUtils.saveImageByUrl(YuLanImageActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                        @Override
                        public void onSaveFinish(File file) {
                            Intent intent;
                            switch (view.getId()) {
                                case R.id.system_print_tv://打印
                                    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                    PrintAttributes attributes = new PrintAttributes.Builder()
                                            //设置A4纸张
                                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                            //设置打印页边距
                                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                            .build();

                                    // Prints the saved image file with the same A4, no-margin
                                    // attributes as the PDF path.
                                    printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapter1(mContext, file), attributes);
                                    break;
                                case R.id.share_image_tv://分享
                                    //判断是否安装了微信客户端
                                    if (UtilBox.isInstallWeChat(mContext)) {
                                        UMImage image = new UMImage(YuLanImageActivity.this, imageUrl);
                                        new ShareAction(YuLanImageActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).share();
                                    } else {
                                        ToastUtils.showToast(mContext, "未安装微信客户端");
                                    }
                                    break;
                                case R.id.shareSystem_image_tv:
                                    // Shares the saved file through a content URI with read and
                                    // write grants, limited to the one package set below.
                                    intent = new Intent(Intent.ACTION_SEND);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    intent.setPackage("com.tencent.mm");//直接分享到微信
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                    startActivity(Intent.createChooser(intent, "分享"));
                                    break;
                                case R.id.bluetoot_print_tv://蓝牙打印
                                    // Converts the saved file to printer bytes and sends them. The
                                    // outcome comes back as events to onEventMainThread.
                                    printerManager.sendData(PrintContent.getPicByteDataFromFile(YuLanImageActivity.this,file), YuLanImageActivity.this);
                                    break;
                            }
                        }
                    });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /***
     * 选择等分
     */
    private void optionsPicker(int position) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
               // options1 indexes listBisection, so index 0 stores "1" and shows the one-part
               // label. The stored value is read again by initData and by the next picker opening.
               String printBisection = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection",printBisection);
                if ("3".equals(printBisection)){
                    tvPrintPageSetting.setText("三等份");
                }else if ("2".equals(printBisection)){
                    tvPrintPageSetting.setText("二等份");
                }else if ("1".equals(printBisection)){
                    tvPrintPageSetting.setText("一等份");
                }
            }
        })
                .setTitleText("等分")
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(position)
                .isDialog(true)
                .build();
        // The list is attached after build, and the initial index passed to setSelectOptions must
        // fall within its three items, 0 to 2.
        pvOptions.setPicker(listBisection);
        pvOptions.show();
    }
}
