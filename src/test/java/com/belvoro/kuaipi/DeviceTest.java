/*
 * Drives the signed-in app through its device and service features against the stub server. It
 * covers the speech recognizer filling search boxes and order lines, the version check that
 * downloads and installs a package, a Bluetooth scale whose frames become weights in goods
 * dialogs, and a goods photo that is uploaded and served back. The helpers chain together: grant
 * prepares permissions and the file provider, pickScale pairs a shadow scale and returns its
 * socket, and weigh feeds frames into that socket and reads the dialog. Scale state lives in
 * static MyApplication fields, so dropScale resets it after each test.
 */
package com.belvoro.kuaipi;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.DeviceListActivity;
import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.bean.AddBDSubmitBean;
import com.belvoro.kuaipi.dialog.DialogVersion;
import com.belvoro.kuaipi.utils.PermissionsUtils;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.belvoro.kuaipi.utils.UtilBox;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.row;

/** Devices and services from the main menu: S8 update, T3 scale and its weight (C11/P3, M6, R16, R25), speech (C3, C30, X2, P6, R10, R14), X3 photo. */
public class DeviceTest extends AppTest {
    /**
     * Hardware address given to the shadow scale; after a good connection MyApplication.macAddress
     * equals it.
     */
    static final String SCALE = "00:11:22:33:44:55";

    /**
     * Runs after every test because the scale and its address sit in static fields that outlive
     * the activity, so without this a later test would start with a scale already connected. The
     * empty address is the disconnected value that scaleThatFailsToConnectIsReported expects.
     */
    @After
    public void dropScale() {
        // Null when the test never connected a scale.
        if (MyApplication.bluetoothScale != null) MyApplication.bluetoothScale.stop();
        MyApplication.bluetoothScale = null;
        MyApplication.macAddress = "";
    }

    /**
     * Called at the start of most tests, before signIn, so that no permission request interrupts
     * the flow; the microphone test grants only storage instead.
     */
    static void grant() {
        try { // FileProvider keeps the roots of the first context it saw; each test has its own files.
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * Reads a TextView's text by id under root; throws ClassCastException if the id names another
     * kind of view, and NullPointerException if the id is absent.
     */
    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    /** Says the words through the recognizer dialog that is showing. */
    void speak(String words) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Fails at once if the speech button did not open the recognizer, rather than typing into
        // some other dialog.
        assertTrue(d instanceof RecognizerDialog && d.isShowing());
        View root = d.getWindow().getDecorView();
        // The dialog's first EditText in tree order receives the words, and tapping 确定 then
        // delivers them as the recognized text.
        android.widget.EditText et = first(root, android.widget.EditText.class);
        et.setText(words);
        tap(findText(root, "确定"));
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the given type,
     * including v itself, or null when there is none.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps an entry of the 更多功能 grid. */
    void more(MainActivity main, String name) {
        openTab(main, "更多功能");
        RecyclerView more = top(main).getView().findViewById(R.id.rv_more);
        // The grid must be laid out before its entries exist as child views that findText can
        // reach.
        laidOut(more);
        tap(findText(more, name));
    }

    /** The speech button of the screen on top, then the words, which land in its search box. */
    void say(View page, String words, int box) {
        click(page, R.id.iv_speech);
        speak(words);
        // The recognized words must appear unchanged in the given box of the same page.
        assertEquals(words, text(page, box));
    }

    @Test
    public void speechFillsTheSearchOfEachScreen() { // C3, C30, X2, P6, R14
        // Each step leaves a new screen on top, so top(main) is read afresh before each say; the
        // seeded batch and order give 入库管理 and 报单订单 one row each to open.
        grant();
        server.insert("batch", row("id", "1", "batchNoStr", "P001", "supplierName", "老王", "batchType", "0", "totalPurchase", "0.00", "totalSell", "0.00"));
        server.insert("reportOrder", row("id", "21", "customerName", "张三", "deliveryTime", "2026-12-15", "reportOrderStatus", "0", "reportPayStatus", "0", "isPrint", "0"));
        MainActivity main = signIn();
        say(top(main).getView(), "白菜", R.id.et_newsy_searchgoods); // C3 cashier
        click(top(main).getView(), R.id.tv_newsy_toguadanlist); // C30 hung bills
        // The hung-bill list has its own search box, et_car_searchgoods, separate from the
        // cashier's.
        say(top(main).getView(), "白菜", R.id.et_car_searchgoods);
        more(main, "商品信息"); // X2
        say(top(main).getView(), "土豆", R.id.et_spxx_search);
        openTab(main, "入库管理"); // P6
        tap(laidOut((RecyclerView) top(main).getView().findViewById(R.id.rv_pcgl_pc)).getChildAt(0)); // the batch
        // The batch's page offers the add-goods button, and the page that button opens holds the
        // search box.
        click(top(main).getView(), R.id.tv_pcgl_addgoods);
        say(top(main).getView(), "萝卜", R.id.et_addgoods2_search);
        openTab(main, "报单订单"); // R14 quick add on the order's detail
        RecyclerView orders = top(main).getView().findViewById(R.id.rv_bddd);
        // The list loads from the server asynchronously, so it is polled until the one seeded
        // order is in the adapter, and only then laid out.
        waitFor("orders", () -> orders.getAdapter().getItemCount() == 1);
        laidOut(orders);
        tap(orders.getChildAt(0).findViewById(R.id.item_tv_bddd_details));
        // The detail is ready once it shows the order's customer name, 张三.
        waitFor("detail", () -> "张三".equals(text(top(main).getView(), R.id.tv_kehu_name_bdbdddxq)));
        click(top(main).getView(), R.id.tv_bdddxq_xinzeng);
        // The quick-add dialog is a popup, so the popup's own view is searched for the speech
        // button and the box.
        say(popup(), "芹菜", R.id.et_bddd_add_dialog_searchgoods);
    }

    @Test
    public void speechWithTheMicrophoneRefused() {
        // Only storage is granted, which leaves RECORD_AUDIO ungranted, so the speech button must
        // ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signIn();
        click(top(main).getView(), R.id.iv_speech);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed straight into the activity's result callback under
        // PermissionsUtils.REQUEST_CODE, as the system would after a refused prompt.
        main.onRequestPermissionsResult(PermissionsUtils.REQUEST_CODE, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败,请手动开启", toast());
        // A refusal must end with the toast and with no recognizer dialog.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof RecognizerDialog));
    }

    @Test
    public void spokenOrderBecomesOrderLines() {
        grant();
        // Only 白菜 is in the catalogue, with id 5 and base unit 斤.
        server.insert("material", row("id", "5", "name", "白菜", "isEnabled", "1", "isReportShow", "1", "packagedType", "0", "baseunitName", "斤", "unitName", "袋", "images", "", "specification", ""));
        MainActivity main = signIn();
        openTab(main, "报单订单");
        click(top(main).getView(), R.id.tv_bddd_add);
        settle(); // the catalogue that spoken goods are matched against has arrived
        View page = top(main).getView();
        click(page, R.id.ll_bdddadd_voice);
        // Two phrases split at the comma: 白菜 with a Chinese numeral and a unit, 土豆 with a digit
        // and a unit.
        speak("白菜三斤，土豆2箱");
        RecyclerView lines = page.findViewById(R.id.rv_bddd_add_orderlist);
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) lines.getAdapter()).getData();
        assertEquals(2, data.size());
        // The later phrase, 土豆, is at index 0.
        AddBDSubmitBean.DetailsListBean potato = (AddBDSubmitBean.DetailsListBean) data.get(0), cabbage = (AddBDSubmitBean.DetailsListBean) data.get(1);
        // 土豆 is not in the catalogue, so it keeps the spoken unit 箱, gets type 2 and has an empty
        // product id; the empty id is why the expected string ends in a space.
        assertEquals("土豆 2 箱 2 ", potato.getProductName() + " " + potato.getPlaceAmount() + " " + potato.getBaseunitName() + " " + potato.getType() + " " + potato.getProductId());
        // 白菜 matches id 5: the numeral 三 is read as 3, the unit is 斤 and the type is 1.
        assertEquals("白菜 3 斤 1 5", cabbage.getProductName() + " " + cabbage.getPlaceAmount() + " " + cabbage.getBaseunitName() + " " + cabbage.getType() + " " + cabbage.getProductId());
        click(page, R.id.ll_bdddadd_voice);
        speak("白菜");
        // A phrase with only a name and no quantity is rejected with this toast.
        assertEquals("请输入数量", toast());
    }

    @Test
    public void newVersionIsDownloadedAndInstalled() throws Exception {
        grant();
        byte[] apk = "new kuaipi apk".getBytes("UTF-8");
        // A version number above the installed one makes the check at sign-in offer an update.
        server.version.put("versionNumber", "9.9.9.9");
        // putFile serves the bytes and returns the address stored as appAddress, which is where
        // the app downloads from.
        server.version.put("appAddress", server.putFile("kuaipi.apk", apk, "application/vnd.android.package-archive"));
        MainActivity main = signIn();
        assertEquals("发现新版本,是否更新?", text(popup(), R.id.tv_dialog_msg));
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Before downloading, the app asks for the unknown-sources setting, because the package
        // manager cannot yet install packages.
        assertTrue(text(popup(), R.id.tv_dialog_msg).startsWith("安装应用需要打开未知来源权限"));
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Granting install permission before the settings result is delivered lets the download go
        // ahead.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        // The download runs off the main thread, so the test polls for the install intent instead
        // of reading it at once.
        waitFor("install", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's FileProvider authority, which is why grant
        // clears the provider's cache.
        assertEquals("com.belvoro.kuaipi.fileProvider", install.getData().getAuthority());
        // The downloaded file, in the disk cache's apk folder and named after the project, must
        // match the served bytes exactly.
        File file = new File(DialogVersion.getDiskCacheDir(main, "apk"), UtilBox.getProjectName() + ".apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    /** Pairs a scale, opens the device list from the title bar and picks it; returns the scale's socket. */
    BluetoothSocket pickScale(MainActivity main, IOException refuse) throws IOException {
        settle(); // the screen's own replies (and their toasts) are in
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        // One bonded device at address SCALE makes the device list show exactly this scale at row
        // 0.
        BluetoothDevice scale = bt.getRemoteDevice(SCALE);
        shadowOf(scale).setName("电子秤");
        shadowOf(bt).setBondedDevices(Collections.singleton(scale));
        // The test keeps this socket so it can read what the app writes and feed it frames.
        BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(UUID.randomUUID());
        if (refuse != null) { // the shadow socket refuses only once closed
            shadowOf(socket).setConnectException(refuse);
            socket.close();
        }
        // The title bar's balance label opens DeviceListActivity.
        click(top(main).getView(), R.id.tv_title_balance);
        DeviceListActivity list = next(main, DeviceListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_bt_device_list);
        laidOut(rv);
        assertTrue(text(rv.getChildAt(0), R.id.tv_item_device_name).startsWith("电子秤"));
        tap(rv.getChildAt(0).findViewById(R.id.btn_item_device));
        // Picking a device finishes the list, and its result intent is then delivered to main by
        // hand through receiveResult.
        assertTrue(list.isFinishing());
        shadowOf(main).receiveResult(list.getIntent(), Activity.RESULT_OK, shadowOf(list).getResultIntent());
        return socket;
    }

    @Test
    public void scaleConnectsAndItsReadingsFillTheWeight() throws Exception {
        grant();
        // One batch with one bulk entry, 白菜, gives the goods list a single row whose button opens
        // the spec dialog.
        server.insert("batch", row("id", "1", "batchNoStr", "P001", "supplierName", "老王", "batchType", "0", "createTime", "2026-12-01 08:00:00",
                "totalPurchase", "0.00", "totalSell", "0.00"));
        server.insert("batchEntry", row("id", "11", "fkId", "1", "materialId", "5", "materialName", "白菜", "materialType", "0",
                "type", "0", "unitName", "斤", "qtyName", "斤", "materialspecs", "", "materialPrice", "1.50", "materialSellingPrice", "2.00",
                "param1", "", "param2", "", "param3", "", "param4", "", "busMaterialMortgageId", ""));
        MainActivity main = signIn();
        openTab(main, "入库管理");
        BluetoothSocket socket = pickScale(main, null);
        // The connection completes off the main thread; success shows 连接成功, stores SCALE in
        // macAddress and relabels the title.
        waitFor("connected", () -> "连接成功".equals(toast()));
        assertEquals(SCALE, MyApplication.macAddress);
        assertEquals("电子秤已连接", text(top(main).getView(), R.id.tv_title_balance));
        byte[] cmd = new byte[5];
        // After connecting, the app writes the five-byte command RN1 followed by CR LF. The sink
        // is polled until all five bytes are there, and an IOException only means they have not
        // arrived yet.
        waitFor("RN1", () -> { try { return shadowOf(socket).getOutputStreamSink().available() >= 5; } catch (IOException e) { return false; } });
        shadowOf(socket).getOutputStreamSink().read(cmd);
        assertEquals("RN1\r\n", new String(cmd));

        RecyclerView goods = top(main).getView().findViewById(R.id.rv_pcgl_goods);
        // Both the adapter count and the child count are checked, so the row view exists before
        // its button is tapped.
        waitFor("goods", () -> goods.getAdapter().getItemCount() == 1 && goods.getChildCount() == 1);
        tap(goods.getChildAt(0).findViewById(R.id.tv_item_pcgoods_btn));
        weigh(socket, popup());
    }

    /** Weighs twice on the scale from a goods dialog's 蓝牙称重 and checks the total reaches its weight box. */
    void weigh(BluetoothSocket socket, View spec) throws IOException {
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_lanya));
        android.app.Dialog weigh = ShadowDialog.getLatestDialog();
        // Frames are written to the socket's input as the scale would send them.
        for (String frame : new String[]{"S0000 1'25 kg\r\n", "S0000 0'75 kg\r\n"}) {
            shadowOf(socket).getInputStreamFeeder().write(frame.getBytes());
            // Characters 6 to 9 hold the reading, with an apostrophe for the decimal point: 1'25
            // gives 1.25 kg, shown doubled as 2.50, and 0'75 gives 1.50.
            String kg = frame.substring(6, 10).replace('\'', '.');
            String jin = String.format("%.2f", Double.parseDouble(kg) * 2);
            waitFor("reading " + jin, () -> jin.equals(text(weigh.getWindow().getDecorView(), R.id.tv_dialog_lycz_weight)));
            // Adding moves the current reading into the record, so after both frames the record
            // reads 2.50+1.50.
            tap(weigh.findViewById(R.id.tv_dialog_lycz_add));
        }
        assertEquals("2.50+1.50", text(weigh.getWindow().getDecorView(), R.id.tv_dialog_lycz_record));
        tap(weigh.findViewById(R.id.tv_dialog_lycz_confirm));
        // Confirming puts the sum, 2.50 + 1.50 = 4.00, into the spec dialog's weight box.
        assertEquals("4.00", text(spec, R.id.et_dialog_goodsspec_weight));
    }

    @Test
    public void scaleWeighsAMallOrderLine() throws Exception { // M6
        grant();
        // One mall order with one bulk line of 土豆 gives the detail a single line to weigh.
        server.insert("storeOrder", row("id", "31", "orderNumber", "SC001", "orderStatus", "0", "memberName", "李四", "memberPhone", "",
                "address", "", "orderTotalMoney", "8.00", "createTime", "2026-12-14 10:00:00", "deliverDate", ""));
        server.insert("storeOrderLine", row("id", "32", "orderId", "31", "productId", "5", "productName", "土豆", "images", "", "packagedType", "0",
                "unit", "袋", "baseunitName", "斤", "materialspecs", "", "placePrice", "2.00", "placeAmount", "4", "realPrice", "", "realQty", "",
                "realAmount", "", "subtotal", "8.00"));
        weighFirstLine("商城订单", R.id.rv_mall_order, R.id.item_tv_mall_order_details, R.id.rv_mall_order_details, R.id.tv_edit_item_mall_order_details);
    }

    @Test
    public void scaleWeighsAQuickSort() throws Exception { // R16, a temporary line
        grant();
        server.insert("reportOrder", row("id", "21", "customerName", "张三", "deliveryTime", "2026-12-15", "reportOrderStatus", "0", "reportPayStatus", "0", "isPrint", "0"));
        // The line has productId 0; its sort button, item_tv_bdddxq_fenjian, is the one pressed.
        server.insert("reportOrderLine", row("id", "22", "finReportOrderId", "21", "productId", "0", "productName", "野菜", "packagedType", "0", "unit", "",
                "baseunitName", "斤", "materialspecs", "", "dj", "3.00", "placeAmount", "2", "realAmount", "", "qty", "", "realQty", "", "settlePrice", "",
                "subtotal", "", "sortStatus", "0"));
        weighFirstLine("报单订单", R.id.rv_bddd, R.id.item_tv_bddd_details, R.id.rv_bdddxq, R.id.item_tv_bdddxq_fenjian);
    }

    /** Connects the scale on a tab, opens its one order's detail and weighs its one line in the dialog behind the line's button. */
    private void weighFirstLine(String tab, int orderList, int details, int lineList, int button) throws Exception {
        MainActivity main = signIn();
        openTab(main, tab);
        BluetoothSocket socket = pickScale(main, null);
        // The stored address marks a finished connection.
        waitFor("connected", () -> SCALE.equals(MyApplication.macAddress));
        RecyclerView orders = top(main).getView().findViewById(orderList);
        waitFor("orders", () -> orders.getAdapter().getItemCount() == 1);
        tap(laidOut(orders).getChildAt(0).findViewById(details));
        RecyclerView lines = top(main).getView().findViewById(lineList);
        waitFor("lines", () -> lines.getAdapter().getItemCount() == 1);
        tap(laidOut(lines).getChildAt(0).findViewById(button));
        weigh(socket, popup());
    }

    @Test
    public void sortingCopiesTheLatestReading() throws Exception { // R25
        grant();
        server.insert("reportOrder", row("id", "21", "customerName", "张三", "deliveryTime", "2026-12-15", "placeOrderTime", "2026-12-14 09:00:00",
                "reportOrderStatus", "0", "reportPayStatus", "0", "isPrint", "0"));
        MainActivity main = signIn();
        openTab(main, "报单订单");
        BluetoothSocket socket = pickScale(main, null);
        waitFor("connected", () -> SCALE.equals(MyApplication.macAddress));
        RecyclerView orders = top(main).getView().findViewById(R.id.rv_bddd);
        waitFor("orders", () -> orders.getAdapter().getItemCount() == 1);
        laidOut(orders);
        // The order row's sort button opens the sorting page for that order, which is titled with
        // the customer's name.
        tap(orders.getChildAt(0).findViewById(R.id.item_tv_bddd_sort));
        View page = top(main).getView();
        waitFor("order", () -> text(page, R.id.tv_title_name).startsWith("张三"));
        // One frame reading 1'25 kg is sent before any dialog is open, and MyApplication.weight
        // holds the latest reading, 1.25.
        shadowOf(socket).getInputStreamFeeder().write("S0000 1'25 kg\r\n".getBytes());
        waitFor("reading", () -> "1.25".equals(MyApplication.weight.trim()));
        // Lets queued main-thread work finish before the copy buttons are pressed.
        idle();
        // Each copy button turns the stored 1.25 kg into 2.50, first in the weight field and then
        // in the count field.
        click(page, R.id.tv_dialog_goodsspec_lanya_sort);
        assertEquals("2.50", text(page, R.id.et_dialog_goodsspec_weight_sort));
        click(page, R.id.tv_dialog_goodsspec_lanya_sort1);
        assertEquals("2.50", text(page, R.id.et_dialog_goodsspec_count_sort));
    }

    @Test
    public void scaleThatFailsToConnectIsReported() throws Exception {
        grant();
        MainActivity main = signIn();
        // The refusing socket makes the connection attempt fail.
        pickScale(main, new IOException("no answer"));
        waitFor("failure", () -> "连接失败".equals(toast()));
        // A failed attempt leaves macAddress empty and the title at its default label.
        assertEquals("", MyApplication.macAddress);
        assertEquals("连接电子秤", text(top(main).getView(), R.id.tv_title_balance));
    }

    @Test
    public void goodsPhotoIsPickedUploadedAndServedBack() throws Exception {
        grant();
        // A blank 40 by 30 PNG is written to the public Pictures folder, and the image button
        // picks it from there.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        File photo = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "cabbage.png");
        photo.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(picture, "png", photo);
        MainActivity main = signIn();
        more(main, "商品信息");
        click(top(main).getView(), R.id.btn_spxx_add);
        View page = top(main).getView();
        click(page, R.id.tv_tongcheng_addgoods_new);
        RecyclerView names = popup().findViewById(R.id.rv_printer);
        // The collective-name popup lists two entries from the server, and the first is chosen
        // before saving.
        waitFor("collective names", () -> names.getAdapter().getItemCount() == 2);
        laidOut(names);
        tap(names.getChildAt(0).findViewById(R.id.item_llayout_tongcheng));
        click(page, R.id.iv_img_addgoods_new);
        ((TextView) page.findViewById(R.id.et_name_addgoods_new)).setText("白菜");
        ((TextView) page.findViewById(R.id.et_xiaoshoudanjia_addgoods_new)).setText("2.00");
        click(page, R.id.tv_save_addgoods_new);
        // Saving posts the form, and the new material row appears on the server asynchronously.
        waitFor("saved", () -> server.where("material", m -> "白菜".equals(m.get("name"))).size() == 1);
        Map<String, Object> saved = server.where("material", m -> "白菜".equals(m.get("name"))).get(0);
        String path = (String) saved.get("images");
        assertTrue(path.endsWith("cabbage.png"));
        // The stored images path is relative, so it is joined to the server's url, and fetching it
        // must yield the exact bytes written to disk.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new java.net.URL(server.url() + path).openStream().readAllBytes());
    }
}
