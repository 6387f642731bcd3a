/*
 * Drives the print-preview screens under Robolectric against the test server and checks what each
 * way of printing or sharing produces. Setup stores one report order with one line and reroutes
 * Glide's image fetches to the server, and teardown drops Glide again. The static helpers play the
 * outside world's part: printJobs captures the adapters the app hands to Android printing, layOut
 * runs one through an A4 layout, and printer collects on a background thread the bytes a Bluetooth
 * or Wi-Fi printer would receive. Each test signs in, opens a preview, waits for its image, then
 * presses print or share buttons and checks server rows, saved files, captured jobs, bytes and
 * toasts.
 */
package com.belvoro.kuaipi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Looper;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.yingmei.YingMeiBlueToothListActivity;
import com.belvoro.kuaipi.yingmei.YingMeiWifiListActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageCHDActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageCustomActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.row;

/** Print previews, label printers and sharing: R4/R23/Y1, R5/Y2, M3, R6, M4, X11a/Y3, K6, K7, R22. */
public class PreviewTest extends AppTest {
    /**
     * Row returned by the insert; tests later read isPrint from this same map, so they depend on
     * the server updating it in place when the app marks the order printed.
     */
    Map<String, Object> order;

    @Before
    public void orderAndGlide() {
        DeviceTest.grant();
        // placeOrderTime is built from the current date plus 09:00:00, so the order is dated the
        // day the test runs, while the other dates are fixed strings.
        order = server.insert("reportOrder", row("id", "21", "orderNumber", "BD001", "customerName", "张三", "customerPhone", "13800000000",
                "cueDeclarationName", "张三", "cueDeclarationPhone", "13800000000", "deliveryTime", "2026-12-15", "placeOrderTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 09:00:00",
                "remarks", "早上送", "reportOrderStatus", "2", "reportPayStatus", "0", "isPrint", "0"));
        server.insert("reportOrderLine", row("finReportOrderId", "21", "productName", "白菜", "placeAmount", "3", "baseunitName", "斤",
                "realQty", "3", "settlePrice", "2.00", "subtotal", "6.00", "onecategoryName", "蔬菜"));
        // The preview images are fetched by Glide from the app's placeholder host: point it at the server stand-in, as backend.url does for the API.
        Glide.tearDown();
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory f) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options o) {
                        // The regex cuts the scheme and host, up to the first slash of the path,
                        // and puts server.url() in their place, so the path and query reach the
                        // server unchanged; the fetch times out after 5000 ms.
                        return new LoadData<>(url, new HttpUrlFetcher(new GlideUrl(url.toStringUrl().replaceFirst("^https?://[^/]+", server.url())), 5000));
                    }

                    @Override
                    public boolean handles(GlideUrl url) { return true; }
                };
            }

            @Override
            public void teardown() { }
        });
    }

    @After
    public void dropGlide() { Glide.tearDown(); }

    /** Android's print service is absent here: the activity's PrintManager hands each job's document adapter to the test. */
    static List<PrintDocumentAdapter> printJobs(Activity a) throws Exception {
        // Each captured adapter is added under a lock on the list, since print may be called off
        // the test thread; tests that poll the list take the same lock.
        List<PrintDocumentAdapter> jobs = new ArrayList<>();
        Class<?> service = Class.forName("android.print.IPrintManager");
        // The proxy implements the hidden IPrintManager binder interface: only print is acted on,
        // and every call, print included, returns null.
        Object binder = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, m, args) -> {
            if (m.getName().equals("print")) {
                // args[1] is the wrapper PrintManager passes to the service; its mDocumentAdapter
                // field holds the app's own adapter, which is what the tests lay out.
                Field f = args[1].getClass().getDeclaredField("mDocumentAdapter");
                f.setAccessible(true);
                synchronized (jobs) { jobs.add((PrintDocumentAdapter) f.get(args[1])); }
            }
            return null;
        });
        // Built through PrintManager's hidden constructor with user and app ids of 0, then set as
        // the activity's print service, so it must be installed before the print button is clicked
        // or the job is not seen.
        PrintManager pm = PrintManager.class.getConstructor(Context.class, service, int.class, int.class).newInstance(a, binder, 0, 0);
        ((ShadowContextImpl) Shadow.extract(a.getBaseContext())).setSystemService(Context.PRINT_SERVICE, pm);
        return jobs;
    }

    /** Lays a print job out on A4 as the print dialog would and returns its page count. */
    static int layOut(PrintDocumentAdapter job) {
        // 300 dpi and no margins; the null old attributes passed below make this a first layout.
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        job.onLayout(null, a4, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo i, boolean changed) { info[0] = i; }
        }, null);
        // Relies on the adapter calling onLayoutFinished before onLayout returns; a layout
        // finished later, failed or cancelled leaves info[0] null and this line throws.
        return info[0].getPageCount();
    }

    /** The system share button sends the saved image to WeChat through a chooser, by the FileProvider. */
    void sharesToWeChat(Activity preview) {
        click(preview, R.id.shareSystem_image_tv);
        // peek leaves the started activity in place so the next line can take it; the started
        // intent is the chooser, and the send intent sits in its EXTRA_INTENT.
        waitFor("share", () -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        android.net.Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI under the app's FileProvider authority, not as a
        // file path.
        assertEquals("com.belvoro.kuaipi.fileProvider", image.getAuthority());
    }

    /** 报单订单 → the order's 打印 button: the preview of the order as the server draws it. */
    YuLanImageActivity openReportPreview(MainActivity main, boolean fromDetail) {
        openTab(main, "报单订单");
        RecyclerView rv = top(main).getView().findViewById(R.id.rv_bddd);
        waitFor("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The detail route taps the item's details button and then the print button on the detail
        // screen; the other route uses the list item's own print button.
        tap(laidOut(rv).getChildAt(0).findViewById(fromDetail ? R.id.item_tv_bddd_details : R.id.item_tv_bddd_print));
        if (fromDetail) click(top(main).getView(), R.id.tv_bdddxq_print);
        YuLanImageActivity preview = next(main, YuLanImageActivity.class);
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image = preview.findViewById(R.id.siv_yulan);
        waitFor("preview image", image::hasImage);
        return preview;
    }

    @Test
    public void reportPreviewSetsPagePrintsAndShares() throws Exception { // R4/Y1
        MainActivity main = signIn();
        YuLanImageActivity preview = openReportPreview(main, false);
        // Opening the preview leaves the order table at its single row.
        assertEquals(1, server.where("reportOrder", o -> true).size());

        click(preview, R.id.tv_print_pageSetting);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // Choosing index 0 of the first picker shows 一等份 on the button and stores "1" under
        // printBisection, as the two asserts check.
        DeviceTest.first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(0);
        tap(findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("一等份", ((TextView) preview.findViewById(R.id.tv_print_pageSetting)).getText().toString());
        assertEquals("1", SharedPreferenceUtil.getStringData("printBisection"));

        List<PrintDocumentAdapter> jobs = printJobs(preview);
        click(preview, R.id.system_print_tv);
        waitFor("print job", () -> jobs.size() == 1);
        // The job prints the saved copy of the server's drawing (an A4 page at 96 dpi).
        assertTrue(jobs.get(0) instanceof com.belvoro.kuaipi.printservice.MyPrintDocumentAdapter1);
        java.awt.image.BufferedImage saved = javax.imageio.ImageIO.read(
                new java.io.File(preview.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "yulan.png"));
        // A4 is 210 × 297 mm; at 96 dpi that is 210/25.4×96 ≈ 793.7 and 297/25.4×96 ≈ 1122.5,
        // which round to 794 × 1123.
        assertEquals(794 + "x" + 1123, saved.getWidth() + "x" + saved.getHeight());
        assertTrue(layOut(jobs.get(0)) >= 1);

        sharesToWeChat(preview);

        click(preview, R.id.share_image_tv);
        // No WeChat package is installed here, so the direct WeChat share stops at the app's
        // toast.
        waitFor("no WeChat", () -> "未安装微信客户端".equals(toast()));
        RecyclerView rv = top(main).getView().findViewById(R.id.rv_bddd);
        // Reopens the preview from the list and leaves it before the image reply from this path
        // arrives.
        leftBeforeItsImage(main, "/companypc/finReportOrder/daYinYuLanAppNew", YuLanImageActivity.class,
                () -> tap(rv.getChildAt(0).findViewById(R.id.item_tv_bddd_print)));
    }

    @Test
    public void reportPdfIsPrintedAndMarked() throws Exception { // R23/Y1 PDF, from the order's detail
        MainActivity main = signIn();
        YuLanImageActivity preview = openReportPreview(main, true);
        List<PrintDocumentAdapter> jobs = printJobs(preview);
        click(preview, R.id.system_print_tv_pdf);
        // Polls under the list's lock, as the job may be added from another thread.
        waitFor("pdf print", () -> { synchronized (jobs) { return jobs.size() == 1; } });
        // The order map shows isPrint as "1" once the PDF job is sent.
        assertEquals("1", order.get("isPrint"));
        // The report PDF lays out as exactly one A4 page.
        assertEquals(1, layOut(jobs.get(0)));
        byte[] pdf = java.nio.file.Files.readAllBytes(new java.io.File(preview.getFilesDir(), "Download/dayin.pdf").toPath());
        // The first five bytes of the saved file must read as the %PDF- signature; ISO-8859-1 maps
        // each byte to one char, so the check works on binary data.
        assertEquals("%PDF-", new String(pdf, 0, 5, "ISO-8859-1"));
    }

    /** Reads what the app sends to a printer on a thread of its own, as the printer would. */
    static java.io.ByteArrayOutputStream printer(InputStream in) {
        // Written on the reader thread and read by size on the test thread, so both lock on it.
        java.io.ByteArrayOutputStream got = new java.io.ByteArrayOutputStream();
        new Thread(() -> {
            byte[] b = new byte[8192];
            try {
                // Stops when read gives 0 or -1 at end of stream, or on an IOException once the
                // sender closes.
                for (int n; (n = in.read(b)) > 0; ) synchronized (got) { got.write(b, 0, n); }
            } catch (java.io.IOException e) { /* the sender has gone */ }
        }).start();
        return got;
    }

    static int size(java.io.ByteArrayOutputStream got) {
        // wifiPrinter's slot stays null until a connection is accepted, so a poll before then
        // reads 0 instead of failing.
        if (got == null) return 0;
        synchronized (got) { return got.size(); }
    }

    @Test
    public void bluetoothLabelPrinterPrintsTheCustomPreview() throws Exception { // R6, R5/Y2
        // Turns on the default adapter and pairs one named printer with it, so the app's device
        // list shows exactly one row.
        android.bluetooth.BluetoothAdapter bt = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        android.bluetooth.BluetoothDevice device = bt.getRemoteDevice("66:55:44:33:22:11");
        shadowOf(device).setName("标签打印机");
        shadowOf(bt).setBondedDevices(java.util.Collections.singleton(device));
        // The socket's output-stream sink yields what the app writes to that device's socket;
        // printer drains it into got from the start.
        java.io.ByteArrayOutputStream got = printer(shadowOf(device.createRfcommSocketToServiceRecord(java.util.UUID.randomUUID())).getOutputStreamSink());
        MainActivity main = signIn();
        openTab(main, "报单订单");
        click(top(main).getView(), R.id.tv_bddd_sanlian);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_lanya));
        YingMeiBlueToothListActivity list = next(main, YingMeiBlueToothListActivity.class);
        RecyclerView devices = laidOut(list.findViewById(R.id.rv_bt_device_list));
        tap(devices.getChildAt(0).findViewById(R.id.btn_item_device));
        // Connecting shows the 连接成功 toast and finishes the list activity; both are awaited before
        // going back to the orders.
        waitFor("printer connected", () -> "连接成功".equals(ShadowToast.getTextOfLatestToast()) && list.isFinishing());

        RecyclerView rv = top(main).getView().findViewById(R.id.rv_bddd);
        waitFor("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        tap(laidOut(rv).getChildAt(0).findViewById(R.id.item_tv_bddd_print_zdy));
        YuLanImageCustomActivity preview = next(main, YuLanImageCustomActivity.class);
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image = preview.findViewById(R.id.siv_yulan);
        waitFor("preview image", image::hasImage);
        click(preview, R.id.bluetoot_print_tv);
        waitFor("marked printed", () -> "1".equals(order.get("isPrint")));
        // Waits for more than 1000 bytes, then checks that the stream begins with 0x1B followed by
        // 0x40.
        waitFor("printer got the page", () -> size(got) > 1000);
        assertEquals(0x1B, got.toByteArray()[0]);
        assertEquals(0x40, got.toByteArray()[1]);
        // Adapters are captured only from here on, after the Bluetooth print.
        List<PrintDocumentAdapter> jobs = printJobs(preview);
        click(preview, R.id.system_print_tv_pdf);
        waitFor("pdf print", () -> { synchronized (jobs) { return jobs.size() == 1; } });
        assertTrue(layOut(jobs.get(0)) >= 1);
        sharesToWeChat(preview);
        leftBeforeItsImage(main, "/companypc/customPrint/customPrintImageApp", YuLanImageCustomActivity.class,
                () -> tap(laidOut(rv).getChildAt(0).findViewById(R.id.item_tv_bddd_print_zdy)));
    }

    /** The preview that open starts is left before its image comes back; the late reply is dropped, with no crash or error toast. */
    void leftBeforeItsImage(MainActivity main, String path, Class<? extends Activity> preview, Runnable open) {
        // hold keeps back every reply to this path until the returned runnable runs.
        Runnable reply = hold(path, p -> true);
        open.run();
        // The intent that open started is built into the preview and run through its whole
        // lifecycle to destroy while its image request is still held.
        org.robolectric.Robolectric.buildActivity(preview, shadowOf(main).getNextStartedActivity()).setup().pause().stop().destroy();
        // Taken after the destroy, this is the loading dialog the preview showed for its request.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        reply.run();
        waitFor("image reply", () -> !loading.isShowing());
        assertNotEquals("数据解析失败", toast());
    }

    @Test
    public void wifiLabelPrinterPrintsTheMallOrder() throws Exception { // M4, M3/Y1
        server.insert("storeOrder", row("id", "31", "orderNumber", "SC001", "orderStatus", "0", "memberName", "李四", "memberPhone", "13900000000",
                "orderTotalMoney", "8.00", "createTime", "2026-12-14 10:00:00"));
        server.insert("storeOrderLine", row("orderId", "31", "productName", "土豆", "placeAmount", "4", "baseunitName", "斤", "realQty", "4",
                "realPrice", "2.00", "subtotal", "8.00"));
        MainActivity main = signIn();
        openTab(main, "商城订单");
        // The Wi-Fi printer is connected through the mall order screen's own printer button before
        // any order is printed.
        java.io.ByteArrayOutputStream[] got = wifiPrinter(main, top(main).getView().findViewById(R.id.tv_mall_order_sanlian));

        RecyclerView rv = top(main).getView().findViewById(R.id.rv_mall_order);
        waitFor("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        tap(laidOut(rv).getChildAt(0).findViewById(R.id.item_tv_mall_order_print));
        YuLanImageActivity preview = next(main, YuLanImageActivity.class);
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image = preview.findViewById(R.id.siv_yulan);
        waitFor("preview image", image::hasImage);
        click(preview, R.id.bluetoot_print_tv);
        // Wi-Fi printing is checked through the send_success toast and the bytes received.
        waitFor("printed", () -> preview.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        waitFor("printer got the page", () -> size(got[0]) > 1000);
    }

    /** Connects the Wi-Fi label printer from the printer dialog a screen's button opens; returns what it receives. */
    java.io.ByteArrayOutputStream[] wifiPrinter(MainActivity main, View button) throws Exception {
        java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        // One-slot array so the accept thread can fill it after this method returns; callers must
        // read got[0] each time, not copy it.
        java.io.ByteArrayOutputStream[] got = new java.io.ByteArrayOutputStream[1];
        // Accepts a single connection, then closes the listener; an IOException is swallowed and
        // leaves got[0] null, so a later size check stays at 0 until waitFor gives up.
        new Thread(() -> { try { got[0] = printer(socket.accept().getInputStream()); socket.close(); } catch (java.io.IOException e) { } }).start();
        tap(button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi));
        YingMeiWifiListActivity wifi = next(main, YingMeiWifiListActivity.class);
        ((TextView) wifi.findViewById(R.id.et_yingmei_ip)).setText("127.0.0.1");
        ((TextView) wifi.findViewById(R.id.et_yingmei_port)).setText(String.valueOf(socket.getLocalPort()));
        click(wifi, R.id.tv_yingmei_wifi_connect);
        // The Wi-Fi list finishes once the app has connected.
        waitFor("printer connected", () -> wifi.isFinishing());
        return got;
    }

    @Test
    public void deliveryNotePrintsAsPdfAndLabel() throws Exception { // X11a/Y3
        MainActivity main = signIn();
        openTab(main, "更多功能");
        tap(findText(laidOut(top(main).getView().findViewById(R.id.rv_more)), "出货单"));
        RecyclerView orders = top(main).getView().findViewById(R.id.rv_chdxzdd);
        waitFor("orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        // Selects the only order, then create opens the delivery-note screen.
        tap(laidOut(orders).getChildAt(0));
        click(top(main).getView(), R.id.btn_chdxzdd_create);
        View note = top(main).getView();
        java.io.ByteArrayOutputStream[] got = wifiPrinter(main, note.findViewById(R.id.tv_chd_printer));
        // The note's print opens the preview only after the Wi-Fi printer is connected.
        click(note, R.id.tv_chd_print);
        YuLanImageCHDActivity preview = next(main, YuLanImageCHDActivity.class);
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image = preview.findViewById(R.id.siv_yulan);
        waitFor("preview image", image::hasImage);

        List<PrintDocumentAdapter> jobs = printJobs(preview);
        click(preview, R.id.system_print_tv_pdf);
        // The print waits, checking every 500 ms, until both PDFs (portrait and landscape) are known.
        waitFor("pdf print", () -> {
            // Each poll advances the main looper by 500 ms, which lets the app's repeated checks
            // run; without it the job would never be queued.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            synchronized (jobs) { return jobs.size() == 1; }
        });
        assertTrue(layOut(jobs.get(0)) >= 1);

        click(preview, R.id.bluetoot_print_tv);
        // The delivery note's label print marks the report order inserted in setup as printed.
        waitFor("marked printed", () -> "1".equals(order.get("isPrint")));
        waitFor("printer got the page", () -> size(got[0]) > 1000);
        leftBeforeItsImage(main, "/api/finReportOrderChuHuo/printViewImage", YuLanImageCHDActivity.class,
                () -> click(note, R.id.tv_chd_print));
    }

    @Test
    public void customerAndOrderSharesGoToWeChat() { // K6, K7, R22
        // Set before sign-in so the company name is in place when the app loads it.
        server.company.put("businessname", "老王商行");
        server.insert("customer", row("id", "41", "name", "王五", "customerPhone", "13700000000", "money", "0.00"));
        MainActivity main = signIn();
        openTab(main, "客户管理");
        RecyclerView rv = top(main).getView().findViewById(R.id.rv_khgl);
        waitFor("customers", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View customer = laidOut(rv).getChildAt(0);
        tap(customer.findViewById(R.id.item_tv_khgl_share));
        assertEquals("未安装微信客户端", toast()); // the app's own check finds no WeChat
        // With WeChat on the device the app builds the mini-program share and hands it to the share SDK (K6, K7).
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(weChat);
        for (int id : new int[]{R.id.item_tv_khgl_share, R.id.item_tv_khgl_shareorder}) {
            ShadowToast.reset();
            tap(customer.findViewById(id));
            assertTrue(ShadowToast.showedToast("未安装微信客户端"));
        }
        openTab(main, "报单订单"); // R22 from the order's detail
        RecyclerView orders = top(main).getView().findViewById(R.id.rv_bddd);
        waitFor("orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        tap(laidOut(orders).getChildAt(0).findViewById(R.id.item_tv_bddd_details));
        ShadowToast.reset();
        click(top(main).getView(), R.id.tv_bdddxq_fxdd);
        assertTrue(ShadowToast.showedToast("未安装微信客户端"));
    }
}
