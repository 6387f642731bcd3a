/*
 * Shows a print preview for the records whose ids arrive in the intent, and prints them either as
 * an image sent to a Bluetooth printer or as two PDFs handed to the Android print framework. On
 * creation it registers for EventBus events, binds the views, prepares the printing dialog and the
 * shared printer manager, and then asks the server for a preview image, which Glide downloads and
 * the zoomable view shows. The printer manager reports its progress back as EventBus events
 * handled on the main thread; a reported send success marks the records printed on the server and
 * closes the printer connection. The PDF path fills two URL fields and their page counts,
 * downloads both files, and prints only once both are on disk. Each tap first asks for storage
 * permissions and then does nothing until the preview image URL is known.
 */
package com.belvoro.kuaipi.yingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.printservice.MyPrintDocumentAdapterPDF;
import com.belvoro.kuaipi.utils.DelayUtils;
import com.belvoro.kuaipi.utils.DownloadUtil;
import com.belvoro.kuaipi.utils.PermissionsUtils;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印预览
 */

public class YuLanImageCHDActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate, so these views are null until ButterKnife.bind has run.
     */
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.system_print_tv)
    TextView systemPrintTv;
    @BindView(R.id.bluetoot_print_tv)
    TextView bluetootPrintTv;
    @BindView(R.id.share_image_tv)
    TextView shareImageTv;
    @BindView(R.id.yulan_image_iv)
    ImageView yulanImageIv;
    @BindView(R.id.tv_print_pageSetting)
    TextView tvPrintPageSetting;
    @BindView(R.id.system_print_tv_pdf)
    TextView systemPrintTvPdf;
    @BindView(R.id.shareSystem_image_tv)
    TextView shareSystemImageTv;
    /**
     * Not read or written anywhere in this class.
     */
    private int position = -1;
    /**
     * Host-prefixed preview image URL, set as soon as the preview reply parses, before Glide has
     * finished the download; onClick treats an empty value as not loaded yet.
     */
    String imageUrl = "";
    /**
     * Filled by getPDF from the server reply; both this and pdfUrl1 must be non-empty before the
     * PDF download starts.
     */
    String pdfUrl = "";
    String pdfUrl1 = "";
    String id = "";
    String isPrint = "";
    String type = "";
    /**
     * Page counts returned with pdfUrl and pdfUrl1, passed unchanged to the PDF print adapter
     * together with the matching downloaded file.
     */
    private int pagenumber = 0;
    private int pagenumber1 = 0;
    /**
     * Static, so every instance of this screen shares one dialog; initYingMei replaces it each
     * time the screen is created.
     */
    private static ProgressDialog m_pDialog;
    /**
     * Taken from the application object, so the connection it holds outlives this screen; it is
     * closed here only after a send success event.
     */
    private PrinterManager printerManager = null;
    private MyApplication myapplication;


    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initData, which touches bound views, and initYingMei
        // must run before any printer event arrives, because the handler dismisses m_pDialog and
        // uses printerManager.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
        initYingMei();
        getImg();
    }

    /**
     * Posts the ids, product name and customer name from the intent and shows the returned image;
     * a progress dialog stays up until either callback dismisses it.
     */
    private void getImg() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("ids", getIntent().getStringExtra("ids"));
        hashMap.put("productName",getIntent().getStringExtra("productName"));
        hashMap.put("customerName",getIntent().getStringExtra("customerName"));
        // The boolean extra is sent as the string "1" or "0", with a missing extra counting as
        // false and sending "0".
        hashMap.put("showCategory",getIntent().getBooleanExtra("isShowGoodsType",false)?"1":"0");
        UtilBox.Log("入参===" + hashMap);
        OkHttpUtils
                .post()
                .url("https://server.example/api/finReportOrderChuHuo/printViewImage")
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call ends silently; any other failure shows the standard
                        // error toast, and the dialog is closed either way.
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片" + response);
                        UtilBox.dismissDialog();
                        // A reply that comes after the screen is left starts no Glide load, which
                        // a destroyed activity refuses.
                        if (isDestroyed()) return;
                        try {
                            // A malformed reply or a reply without a data object throws inside
                            // this try, and the catch turns that into the parse-failure toast.
                            YuLanImageBean entity = new Gson().fromJson(response, YuLanImageBean.class);
                            if (entity.getCode() == 0) {
                                imageUrl = "https://server.example" + entity.getData().getImageUrl();
                                // A fresh timestamp as the Glide signature gives each load a new
                                // cache key, so the image is downloaded again instead of a
                                // previously cached file being reused for the same URL.
                                String signature = String.valueOf(System.currentTimeMillis());
                                Glide.with(YuLanImageCHDActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions().signature(new ObjectKey(signature)))
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                                // The view state puts scale 0 with centre (0,0) and
                                                // orientation 0, handing the view a fixed starting
                                                // state rather than one carried over from an earlier
                                                // image.
                                                sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0,
                                                        new PointF(0, 0), 0));
                                            }
                                        });
                            } else {
                                // A non-zero code shows the server message and leaves imageUrl
                                // empty, so later taps keep showing the wait message.
                                ToastUtils.showToast(YuLanImageCHDActivity.this.mContext, entity.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(YuLanImageCHDActivity.this.mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Same request as getImg without showCategory; it only stores the two PDF URLs and page counts
     * and starts no download, leaving that to the delayed check in onClick.
     */
    private void getPDF() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ids", getIntent().getStringExtra("ids"));
        hashMap.put("productName",getIntent().getStringExtra("productName"));
        hashMap.put("customerName",getIntent().getStringExtra("customerName"));
        OkHttpUtils
                .post()
                .url("https://server.example/api/finReportOrderChuHuo/printViewPdf")
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印pdf" + response);
                        UtilBox.dismissDialog();
                        try {
                            YuLanImageBean entity = new Gson().fromJson(response, YuLanImageBean.class);
                            // On a non-zero code the fields keep whatever an earlier call stored,
                            // which is empty strings if there was none.
                            if (entity.getCode() == 0) {
                                pdfUrl = "https://server.example" + entity.getData().getPdfUrl();
                                pagenumber = entity.getData().getPagenumber();

                                pdfUrl1 = "https://server.example" + entity.getData().getPdfUrl1();
                                pagenumber1 = entity.getData().getPagenumber1();
                            } else {
                                ToastUtils.showToast(YuLanImageCHDActivity.this.mContext, entity.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(YuLanImageCHDActivity.this.mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Prepares the dialog that printer events show and dismiss; it cannot be cancelled by the
     * user, so it stays up until an event or the setIsPrint callbacks close it.
     */
    private void initYingMei() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
    }

    /**
     * Holds the values "1", "2" and "3" in order, so a picker index is always the value minus one.
     */
    private List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * Hides five of the action labels, leaving the Bluetooth print label as the visible action,
     * and then shows the label for the saved page division.
     */
    private void initData() {
        tvPrintPageSetting.setVisibility(View.GONE);
        systemPrintTv.setVisibility(View.GONE);
        shareImageTv.setVisibility(View.GONE);
        systemPrintTvPdf.setVisibility(View.GONE);
        shareSystemImageTv.setVisibility(View.GONE);

        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));

        // An empty or missing preference counts as "3", which gives the same label as an explicit
        // "3".
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)) {
            tvPrintPageSetting.setText("三等份");
        } else if ("2".equals(printBisection)) {
            tvPrintPageSetting.setText("二等份");
        } else if ("1".equals(printBisection)) {
            tvPrintPageSetting.setText("一等份");
        }
    }


    /**
     * Opens a picker over listBisection with the given index preselected; choosing an entry saves
     * its value to the preference and updates the label at once.
     */
    private void optionsPicker(int position) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: choosing index 1 reads "2", saves "2" and shows the two-part label, and
                // onClick will later preselect index 1 again.
                String digital = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", digital);
                if ("3".equals(digital)) {
                    tvPrintPageSetting.setText("三等份");
                } else if ("2".equals(digital)) {
                    tvPrintPageSetting.setText("二等份");
                } else if ("1".equals(digital)) {
                    tvPrintPageSetting.setText("一等份");
                }
            }
        })
                .setTitleText("等分")
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                .setSelectOptions(position)
                .isDialog(true)
                .build();
        pickerView.setPicker(listBisection);//条件选择器
        pickerView.show();
    }


    /**
     * Delivered on the main thread, so the dialog and toasts can be used directly; codes not
     * listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 290://正在连接
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 296://发送失败
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 295://发送成功后关闭连接

                // Unlike the other terminal cases, this one leaves the dialog open; setIsPrint
                // dismisses it when its request succeeds or fails.
                setIsPrint();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                // The close runs on a new thread so the port shutdown does not block the main
                // thread that delivers this event.
                if (printerManager.isConnected()) {
                    new Thread() {
                        @Override
                        public void run() {
                            printerManager.close();//关闭端口
                        }
                    }.start();
                    Log.d("发送成功", "---------------- 关闭连接");
                }
                break;
            case 294://配置为空
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            // These three cases only show a toast and leave the dialog as it is.
            case 326:
                ToastUtil.show(this, R.string.printing);
                break;
            case 336:
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 325:
                // 开始打印
                m_pDialog.show();
                break;

            default:
                break;
        }

    }

    /**
     * Each of the three actions first goes through the storage permission check; the checks below
     * run only after passPermissions is called.
     */
    @OnClick({R.id.bluetoot_print_tv, R.id.system_print_tv_pdf, R.id.tv_print_pageSetting})
    public void onClick(final View view) {
        PermissionsUtils.getInstance().checkPermissions(this, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissions() {
                if (TextUtils.isEmpty(YuLanImageCHDActivity.this.imageUrl)) {
                    ToastUtil.show(YuLanImageCHDActivity.this.mContext, "请稍等..正在加载图片");
                    return;
                }
                if (view.getId() == R.id.tv_print_pageSetting) {
                    String printBisection = SharedPreferenceUtil.getStringData("printBisection");
                    // With no saved value the picker opens on index 2, the value "3"; otherwise a
                    // saved "2" opens it on index 1.
                    optionsPicker(TextUtils.isEmpty(printBisection) ? 2 : Integer.parseInt(printBisection) - 1);
                } else if (view.getId() == R.id.system_print_tv_pdf) {
                    // getPDF only starts the request, so the two URL fields are usually still
                    // empty when the condition for DelayUtils is computed on the next line.
                    getPDF();
                    // The condition is a boolean computed once at this call; onFail recomputes it
                    // from the fields and passes it to again, so later checks see whatever the
                    // getPDF reply has stored since.
                    DelayUtils.getInstance().build(!TextUtils.isEmpty(YuLanImageCHDActivity.this.pdfUrl) && !TextUtils.isEmpty(YuLanImageCHDActivity.this.pdfUrl1),
                            new DelayUtils.OnDelayListener() {
                                @Override
                                public void onSuccess() {
                                    UtilBox.Log("成功啦");
                                    // Both files are cleared before the downloads start, so
                                    // neither callback can pair its new file with a file left by
                                    // an earlier tap.
                                    PortraitFile = null;
                                    LandscapeFile = null;
                                    // Both downloads write into the Download folder of the app's
                                    // private files directory under fixed names, so each tap
                                    // overwrites the files of the last one.
                                    DownloadUtil.get().download(pdfUrl, MyApplication.getApp().getFilesDir() + "/Download", "dayin.pdf", new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(final File file) {
                                            Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夾中");
                                            PortraitFile = file;
                                            // Whichever of the two downloads finishes second finds
                                            // the other file set and starts printing; the first
                                            // one to finish only stores its file.
                                            if (LandscapeFile != null) {
                                                UtilBox.dismissDialog();
                                                // Looper.prepare is skipped if this thread already
                                                // has a Looper. The Looper is quit before
                                                // Looper.loop, which then returns once the messages
                                                // already due have been handled.
                                                if (Looper.myLooper() == null) Looper.prepare();
                                                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                                // Both PDFs are printed on A4 with no minimum
                                                // margins, and the adapter receives both files with
                                                // their page counts in a fixed order.
                                                PrintAttributes attr = new PrintAttributes.Builder().
                                                        setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS). //无边距
                                                                build();
                                                printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, LandscapeFile, pagenumber1), attr);
                                                Looper.myLooper().quitSafely();
                                                Looper.loop();
                                            }
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            Log.e("=========", "下载進度" + progress);
                                        }

                                        @Override
                                        public void onDownloadFailed(int action, Exception e) {
                                            // After a failed download its file stays null, so the
                                            // other download's callback never finds both files and
                                            // no print job starts.
                                            UtilBox.dismissDialog();
                                            Log.e("=========", "下载失败");
                                        }
                                    });
                                    // Second download, for pdfUrl1; it sets LandscapeFile and
                                    // mirrors the first callback so printing starts whichever
                                    // download ends last.
                                    DownloadUtil.get().download(pdfUrl1, MyApplication.getApp().getFilesDir() + "/Download", "dayin1.pdf", new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(final File file) {
                                            LandscapeFile = file;
                                            Log.e("=======", "下载横向PDF,文件已存入手机内部存储设备根目录下Download文件夾中");
                                            if (PortraitFile != null) {
                                                UtilBox.dismissDialog();
                                                if (Looper.myLooper() == null) Looper.prepare();
                                                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                                PrintAttributes attr = new PrintAttributes.Builder().
                                                        setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS). //无边距
                                                                build();
                                                printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, LandscapeFile, pagenumber1), attr);
                                                Looper.myLooper().quitSafely();
                                                Looper.loop();
                                            }
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            Log.e("=========", "下载進度" + progress);
                                        }

                                        @Override
                                        public void onDownloadFailed(int action, Exception e) {
                                            UtilBox.dismissDialog();
                                            Log.e("=========", "下载失败");
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {
                                    // The boolean passed here is computed now from the fields, not
                                    // taken from the first call.
                                    DelayUtils.getInstance().again(!TextUtils.isEmpty(YuLanImageCHDActivity.this.pdfUrl) && !TextUtils.isEmpty(YuLanImageCHDActivity.this.pdfUrl1));
                                }
                            });
                } else {
                    // Bluetooth path: the preview image is saved to a file first, and only then
                    // are its bytes sent; progress and results come back through
                    // onEventMainThread.
                    MyUtils.saveImageByUrl(YuLanImageCHDActivity.this.mContext, YuLanImageCHDActivity.this.imageUrl, new MyUtils.OnSaveFinishListener() {
                        @Override
                        public void onSaveFinish(File file) {
                            // Only the Bluetooth label reaches this branch, since the other two
                            // ids are handled above, so this check always holds here.
                            if (view.getId() == R.id.bluetoot_print_tv) {
                                printerManager.sendData(PrintContent.getPicByteDataFromFile(YuLanImageCHDActivity.this, file), YuLanImageCHDActivity.this);
                            }
                        }
                    });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the registration in onCreate, so no printer events reach this
        // screen after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tells the server that the records in the intent's ids have been printed; called only from
     * the send success event.
     */
    private void setIsPrint() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ids", getIntent().getStringExtra("ids"));
        UtilBox.Log("修改打印状态" + hashMap);
        OkHttpUtils
                .post()
                .url("https://server.example/api/finReportOrderChuHuo/changeIsPrint")
                .params(hashMap)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        // Both callbacks close the printing dialog that the send success case left
                        // open.
                        m_pDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("修改打印状态" + response);
                        m_pDialog.dismiss();
                        BaseBean entity = new Gson().fromJson(response, BaseBean.class);
                        if (entity.getCode() == 0) {
                            // A success posts a "refreshCHD" event so that other subscribers can
                            // reload their data; this screen's handler ignores it, since it takes
                            // a different event type.
                            CommonEvent event = new CommonEvent("refreshCHD");
                            EventBus.getDefault().post(event);
                        } else {
                            ToastUtils.showToast(mContext, entity.getMsg());
                        }
                    }
                });
    }


    /**
     * Filled by the two download callbacks in onClick and cleared at the start of each PDF print;
     * both must be set before a print job is created.
     */
    File LandscapeFile, PortraitFile;
}
