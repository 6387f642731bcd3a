/*
 * Shows a server-rendered custom print image for one record and offers Bluetooth printing, system
 * PDF printing, a page-split setting and sharing. onCreate reads the intent extras, prepares the
 * progress dialog and printer manager, then fetches the image path; Glide downloads it to a file
 * that the zoomable view displays. Every button first passes a storage-permission check and waits
 * until imageUrl is set. Bluetooth results come back as EventBus events, and for type "BDDD" a
 * successful send or PDF print also marks the record printed on the server. The "printBisection"
 * preference is read by initData and the click handler and written by the picker.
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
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
 * 定制图片打印预览界面
 */
public class YuLanImageCustomActivity extends BaseActivity {
    @BindView(R.id.yulan_image_iv)
    ImageView iv;
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.bluetoot_print_tv)
    TextView tvBluetoothPrint;
    @BindView(R.id.share_image_tv)
    TextView tvShare;
    @BindView(R.id.system_print_tv)
    TextView systemPrintTv;
    /**
     * PDF print button; onCreate makes it visible, and it is the only route to the system print
     * framework because initData hides systemPrintTv.
     */
    @BindView(R.id.system_print_tv_pdf)
    TextView systemPrintTvPdf;
    /**
     * List row of the record, read only for "BDDD"; -1 means none, and setIsPrint then posts the
     * detail refresh event instead of the row refresh.
     */
    private int position = -1;
    /**
     * Stays empty until getCustomImg succeeds; onClick treats empty as "image not loaded yet" and
     * refuses every action.
     */
    String imageUrl = "";
    String pdfUrl = "";
    String pdfUrl1 = "";
    String id = "";
    /**
     * "1" means the record is already printed; any other value, including null, makes a successful
     * print call setIsPrint.
     */
    String isPrint = "";
    /**
     * "BDDD" or "MallOrder" from the intent; it decides whether extras are read, whether PDF
     * printing happens and how the dialog is closed after a send.
     */
    String type = "";
    /**
     * Page count from the PDF reply, handed to the print adapter.
     */
    private int pagenumber = 0;
    /**
     * Passed as the adapter's last argument; nothing in this class assigns it, so it is 0.
     */
    private int pagenumber1 = 0;
    /**
     * Static, so initYingMei replaces it each time an instance is created; the event handler and
     * setIsPrint show and dismiss it.
     */
    private static ProgressDialog m_pDialog;
    private PrinterManager printerManager = null;
    private MyApplication myapplication;
    /**
     * Holds the downloaded PDF; it is reset before each download so only the new file is printed.
     */
    File PortraitFile;
    @BindView(R.id.tv_print_pageSetting)
    TextView tvPrintPageSetting;

    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    /**
     * ButterKnife.bind must run before initData, which sets text on bound views, and initData must
     * run before getCustomImg, which sends the id it reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        systemPrintTvPdf.setVisibility(View.VISIBLE);


        initData();
        initYingMei();

        getCustomImg();
    }


    /**
     * Holds "1", "2", "3" in that order, so picker index i stands for i + 1 parts; the click
     * handler and the picker both rely on this order.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    //打印图片
    private void getCustomImg() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        ((PostFormBuilder) OkHttpUtils.post()
                .url("https://api.example/companypc/customPrint/customPrintImageApp"))

                .params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("错误===" + e.toString());
                        // A cancelled call skips the error notice, but the dialog is still
                        // dismissed below.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片====" + response);
                        UtilBox.dismissDialog();
                        // A reply that comes after the screen is left starts no Glide load, which
                        // a destroyed activity refuses.
                        if (isDestroyed()) return;
                        YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                        if (bean.getCode() == 0) {
                            // imageUrl is set before the download finishes, so the buttons accept
                            // clicks as soon as the path is known.
                            imageUrl = "https://api.example" + bean.getData();
                            //用时间戳作签名，避免读取缓存的旧图片
                            final String mark = String.valueOf(System.currentTimeMillis());
                            // downloadOnly yields a file instead of a bitmap, letting the
                            // subsampling view decode the image from disk; the time-based key
                            // differs on every call.
                            Glide.with(YuLanImageCustomActivity.this).load(imageUrl).apply(new RequestOptions().signature(new ObjectKey(mark))).downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    // The state asks for scale 0, centre (0, 0) and orientation 0
                                    // when the image is first shown.
                                    sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    //获取PDF
    private void getCustomPdf(String paperType) {
        // Posts the paper type and id; this class only passes "A4". On code 0 it builds pdfUrl,
        // waits through DelayUtils, downloads the file and hands it to the system print framework.
        // The dialog stays up until the download succeeds or fails, the server returns an error,
        // or parsing throws.
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("paperType", paperType);
        params.put("id", id);
        UtilBox.Log("打印PDF" + params);
        ((PostFormBuilder) OkHttpUtils.post()
                .url("https://api.example/companypc/customPrint/customPrintPdfAppPortrait"))

                .params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印pdf====" + response);
                        // Covers parsing and a missing data object; any exception here dismisses
                        // the dialog and shows the parse-failure toast. Exceptions inside the
                        // later download callbacks are outside this try.
                        try {
                            YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                            if (bean.getCode() == 0) {
                                pdfUrl = "https://api.example" + bean.getData().getPdfUrl();
                                pagenumber = bean.getData().getPagenumber();

                                // The condition is evaluated now and passed in as a boolean;
                                // onFail rechecks it through again() with the same expression.
                                DelayUtils.getInstance().build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {
                                    @Override
                                    public void onFail() {
                                        DelayUtils.getInstance().again(!TextUtils.isEmpty(pdfUrl));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        UtilBox.Log("成功啦");
                                        PortraitFile = null;
                                        // Each PDF is saved as dayin.pdf in the Download folder
                                        // under the app's internal files directory.
                                        DownloadUtil.get().download(pdfUrl, MyApplication.getApp().getFilesDir() + "/Download", "dayin.pdf", new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {
                                                Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夾中");
                                                PortraitFile = file;
                                                if (PortraitFile != null) {
                                                    UtilBox.dismissDialog();
                                                    // Looper.prepare gives this callback's thread a
                                                    // message queue so the print call can run here. It
                                                    // is skipped if the thread already has a Looper,
                                                    // which is quit before loop(), so loop() returns.
                                                    if (Looper.myLooper() == null) Looper.prepare();
                                                    // The job uses A4 paper with no margins; the adapter
                                                    // receives the file, the page count, null and
                                                    // pagenumber1.
                                                    PrintManager printManager = (PrintManager) YuLanImageCustomActivity.this.getSystemService(Context.PRINT_SERVICE);//下面是使用打印框架绘制打印内容。
                                                    // Specify the print job name here.
                                                    PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                                                    printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber,null,pagenumber1), printAttributes);
                                                    Looper.myLooper().quitSafely();
                                                    Looper.loop();
                                                }
                                            }

                                            @Override
                                            public void onDownloading(int progress) {
                                                Log.e("=========", "下载進度" + progress);
                                            }

                                            @Override
                                            public void onDownloadFailed(int result, Exception e) {
                                                // A failed download only closes the dialog and logs;
                                                // no message reaches the user.
                                                UtilBox.dismissDialog();
                                                Log.e("=========", "下载失败");

                                            }
                                        });
                                    }
                                });


                            } else {
                                // A non-zero code shows the server's message, and the dialog is
                                // closed because no download follows.
                                UtilBox.dismissDialog();
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }

                    }
                });
    }


    @Override
    public void moretextListener() {
        super.moretextListener();

    }

    /**
     * Reads the record id and type; only "BDDD" also reads isPrint and position. The label shows
     * the stored split: "1" or "2" pick their text, empty or "3" show three parts, and any other
     * stored value leaves the layout's text.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        if ("BDDD".equals(type)) {
            isPrint = getIntent().getStringExtra("isPrint");
            position = getIntent().getIntExtra("position", -1);
        } else if ("MallOrder".equals(type)) {

        }
        // Picker rows are built in this order, so row 0 is "1" and row 2 is "3".
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (!TextUtils.isEmpty(printBisection) && !"3".equals(printBisection)) {
            if ("2".equals(printBisection)) {
                tvPrintPageSetting.setText("二等份");
            } else if ("1".equals(printBisection)) {
                tvPrintPageSetting.setText("一等份");
            }
        } else {
            tvPrintPageSetting.setText("三等份");
        }
        tvPrintPageSetting.setVisibility(View.VISIBLE);

        systemPrintTv.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled by the user, so only the event handler and setIsPrint close
     * it.
     */
    private void initYingMei() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        // 设置对话框不可取消
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) this.getApplication();
        printerManager = myapplication.getPrinterManager();
    }

    /**
     * Events are delivered on the main thread, so the dialog and toast calls run on the UI thread
     * even when the printer posts from a worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event msg) {
        switch (msg.msg) {
            case 294: //未选择打印配置
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 324: //打印数据为空
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            case 325: //显示打印加载框
                m_pDialog.show();
                break;
            case 295: //发送成功
                // After a send, an unprinted "BDDD" record calls setIsPrint, which closes the
                // dialog when its reply arrives; a printed one or a "MallOrder" closes it here.
                if ("BDDD".equals(type)) {
                    if (!"1".equals(isPrint)) {
                        setIsPrint();
                    } else {
                        m_pDialog.dismiss();

                    }
                } else if ("MallOrder".equals(type)) {
                    m_pDialog.dismiss();
                }

                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));

                // The connection is closed on a new thread so closing does not run on the main
                // thread.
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
            case 296: //发送失败
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 336: //取消任务成功
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337: //取消任务失败
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            case 290: //连接中
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 292: //连接失败
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 326: //打印中
                ToastUtil.show(this, R.string.printing);
                break;
            default:
                break;
        }
    }

    //修改打印状态
    private void setIsPrint() {
        // Tagged with mContext so the request can be cancelled by that tag. On code 0 with
        // position 3, it posts "refreshBDDDOnePrint" with a = "1" and x = 3 so one list row
        // updates; with position -1 it posts "refreshBDDDXQ". The dialog is dismissed on either
        // outcome.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("修改打印状态" + params);
        ((PostFormBuilder) OkHttpUtils.post().url("https://api.example/api/finReportOrder/changeIsPrint")).params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                m_pDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改打印状态" + response);
                m_pDialog.dismiss();
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    if (position != -1) {
                        CommonEvent commonEvent = new CommonEvent("refreshBDDDOnePrint");
                        commonEvent.setA("1");
                        commonEvent.setX(position);
                        EventBus.getDefault().post(commonEvent);
                    } else {
                        EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                    }

                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Balances the register in onCreate; getCustomImg checks isDestroyed so a late reply does
     * nothing after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_print_pageSetting, R.id.bluetoot_print_tv, R.id.shareSystem_image_tv, R.id.share_image_tv, R.id.system_print_tv_pdf})
    public void onClick(View view) {
        // Every button runs only after read and write storage permissions are granted, and then
        // only once imageUrl is set, even PDF printing, which does not use the image.
        PermissionsUtils.getInstance().checkPermissions(YuLanImageCustomActivity.this, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissions() {
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }
                if (view.getId() == R.id.tv_print_pageSetting) {
                    String printBisection = SharedPreferenceUtil.getStringData("printBisection");
                    // Maps the stored value to a picker row: "2" gives row 1; nothing stored gives
                    // row 2, matching the three-part label initData shows by default.
                    int specified = TextUtils.isEmpty(printBisection) ? 2 : (Integer.parseInt(printBisection) - 1);
                    optionsPicker(specified);
                } else if (view.getId() == R.id.system_print_tv_pdf) {
                    // For an unprinted "BDDD" record the status request and the PDF request are
                    // sent together without waiting for each other; other types do nothing on this
                    // button.
                    if ("BDDD".equals(type) && !"1".equals(isPrint)) {
                        setIsPrint();
                    }
                    if ("BDDD".equals(type)) {
                        getCustomPdf("A4");
                    }
                } else if (view.getId() == R.id.bluetoot_print_tv) {
                    // The printer's sendData and the conversion of imageUrl to picture bytes run
                    // on this new thread, off the main thread; the outcome returns through the
                    // event handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // sendData runs on a fresh worker thread that gets its own queue, and
                            // loop() keeps that thread alive after the send.
                            Looper.prepare();
                            printerManager.sendData(PrintContent.getPicByteDataFromUrl(YuLanImageCustomActivity.this, imageUrl), YuLanImageCustomActivity.this);
                            Looper.loop();
                        }
                    }).start();
                } else if (view.getId() == R.id.shareSystem_image_tv) {
                    // The image is saved first, then sent as a stream URI through a chooser
                    // limited to the package named in setPackage; the grant flags let the
                    // receiving app open the URI.
                    MyUtils.saveImageByUrl(YuLanImageCustomActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                        @Override
                        public void onSaveFinish(File file) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // 分享的内容
                            shareIntent.setPackage("com.tencent.mm");
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));

                            startActivity(Intent.createChooser(shareIntent, "分享"));//分享菜单的标题
                        }
                    });
                } else {
                    // Of the ids listed in @OnClick only share_image_tv reaches this branch. The
                    // image is saved first, but the share action is given the network URL, not the
                    // saved file.
                    MyUtils.saveImageByUrl(YuLanImageCustomActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                        @Override
                        public void onSaveFinish(File file) {
                            if (view.getId() == R.id.share_image_tv) {
                                //判断用户是否安装微信客户端
                                if (UtilBox.isInstallWeChat(mContext)) {
                                    UMImage image = new UMImage(YuLanImageCustomActivity.this, imageUrl);//网络图片
                                    new ShareAction(YuLanImageCustomActivity.this)
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .share();
                                } else {
                                    ToastUtils.showToast(mContext, "未安装微信客户端");
                                }
                            }
                        }
                    });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    //等份选择器
    private void optionsPicker(int specified) {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row, so its text "1", "2" or "3" is stored; initData and
                // the click handler read it back the next time.
                String name = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", name);
                if ("3".equals(name)) {
                    tvPrintPageSetting.setText("三等份");
                } else if ("2".equals(name)) {
                    tvPrintPageSetting.setText("二等份");
                } else if ("1".equals(name)) {
                    tvPrintPageSetting.setText("一等份");
                }

            }
        }).setTitleText("等分")//标题文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                .setSelectOptions(specified)//默认选中项
                .isDialog(true)
                .build();
        // The rows are set after build() and before show().
        pvOptions.setPicker(listBisection);//添加数据源
        pvOptions.show();
    }

    @Override
    public String setTitleText() {
        // Title text that the base activity displays.
        return "打印预览";
    }

}
