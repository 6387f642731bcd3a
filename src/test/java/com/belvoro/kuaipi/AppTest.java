package com.belvoro.kuaipi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.LoginActivity;
import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a server stand-in per test, the app pointed at it, and helpers that act as a user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("backend.url", server.url());
        // The app keeps some state in statics that outlive a test's application: a toast built on the
        // first context, a loading dialog, the last tap time that Robolectric's fresh clock undercuts,
        // and ButterKnife's click guard, which a post on the old looper would have re-enabled.
        Object[][] statics = {{"com.belvoro.kuaipi.utils.ToastUtils", "toast", null}, {"com.belvoro.kuaipi.utils.ToastUtils", "textView_toast", null},
                {"com.belvoro.kuaipi.utils.UtilBox", "progressDialog", null}, {"com.belvoro.kuaipi.utils.UtilBox", "lastClickTime", 0L},
                {"butterknife.internal.DebouncingOnClickListener", "enabled", true}};
        for (Object[] f : statics) {
            java.lang.reflect.Field field = Class.forName((String) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** True when no request is in flight and every reply that came has been handled (those may send more). */
    protected boolean calm() {
        okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        boolean answered = d.runningCallsCount() + d.queuedCallsCount() == 0;
        idle();
        return answered && d.runningCallsCount() + d.queuedCallsCount() == 0;
    }

    /** Waits until every request sent has been answered and its reply handled, as a user waits for the screen to fill. */
    protected void settle() { waitFor("replies", this::calm); }

    protected <T extends Activity> T launch(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls, new Intent()).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** The activity the given one started last, launched for real. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", i != null);
        assertTrue("started " + i.getComponent(), i.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> c = Robolectric.buildActivity(expected, i).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Signs in through the login screen and returns the main screen with its menu built and its home tab filled. */
    protected MainActivity signIn() {
        SharedPreferenceUtil.SaveData("isAgree", true);
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_login_company)).setText(StubServer.COMPANY);
        ((TextView) login.findViewById(R.id.et_login_accept)).setText(StubServer.ACCOUNT);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(StubServer.PASSWORD);
        click(login, R.id.tv_login_confirm);
        waitFor("login", () -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        MainActivity main = launch(MainActivity.class);
        waitFor("menu", () -> menu(main).getAdapter() != null && menu(main).getAdapter().getItemCount() > 0);
        settle();
        return main;
    }

    protected RecyclerView menu(MainActivity main) { return main.findViewById(R.id.rv_main); }

    /** Lays the activity's window out at tablet size, so lists create their rows. */
    protected View layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1280, 800);
        return d;
    }

    /** Lays a view out at tablet width with room for long lists, so a list creates its rows; returns it. */
    protected <V extends View> V laidOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1200, 4000);
        return v;
    }

    /** Row pos of a list, laid out. */
    protected View itemView(RecyclerView rv, int pos) {
        RecyclerView.ViewHolder h = laidOut(rv).findViewHolderForAdapterPosition(pos);
        assertTrue("no row " + pos, h != null);
        return h.itemView;
    }

    /** The texts of these views under root, joined by spaces. */
    protected String text(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        return b.toString();
    }

    protected void type(View root, int id, String text) { ((TextView) root.findViewById(id)).setText(text); }

    /** Confirms the app's confirm pop-up (dialog.Dialog). */
    protected void confirm() { tap(popup().findViewById(R.id.tv_dialog_confirm)); }

    /** Taps the first view on the activity's screen that shows exactly this text. */
    protected void tapText(Activity a, String text) {
        View v = findText(layout(a), text);
        assertTrue("nothing shows " + text, v != null);
        tap(v);
    }

    /** Taps the main menu entry with this name and waits for the tab's replies, as a user waits for its list. */
    protected void openTab(MainActivity main, String name) {
        layout(main);
        View item = findText(menu(main), name);
        assertTrue("no menu entry " + name, item != null);
        tap(item);
        settle();
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null);
        tap(v);
    }

    protected void click(View root, int id) { tap(root.findViewById(id)); }

    /** Taps a view after the app's 500 ms double-tap guard (UtilBox.isFastClick) has passed. */
    protected void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        idle();
    }

    /** The first view under root whose text is exactly this, or its clickable parent. */
    protected View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View && v.getParent() != root) v = (View) v.getParent();
            return v.isClickable() ? v : root;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = findText(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Holds the replies to path that which picks: each waits, for up to 10 s, until the returned release runs. */
    protected Runnable hold(String path, java.util.function.Predicate<java.util.Map<String, String>> which) {
        StubServer.Handler[] old = new StubServer.Handler[1];
        old[0] = server.route(path, p -> {
            // handlers run holding the server's lock; wait() lets it go, so the other requests are answered meanwhile
            if (which.test(p)) server.wait(10000);
            return old[0].handle(p);
        });
        return () -> { synchronized (server) { server.notifyAll(); } };
    }

    /** The text of the last toast the app showed through ToastUtils (which keeps one custom view). */
    protected String toast() {
        try {
            java.lang.reflect.Field f = com.belvoro.kuaipi.utils.ToastUtils.class.getDeclaredField("textView_toast");
            f.setAccessible(true);
            TextView tv = (TextView) f.get(null);
            return tv == null ? null : tv.getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The content of the pop-up window (the app's PopupWindow dialogs) shown last. */
    protected View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no pop-up", w != null && w.isShowing());
        return w.getContentView();
    }

    /** Runs code that ends the process (System.exit) and returns its status instead. */
    @SuppressWarnings("removal")
    protected int exitStatus(Runnable r) {
        SecurityManager old = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkExit(int s) { status[0] = s; throw new SecurityException("exit"); }
        });
        try { r.run(); } catch (SecurityException e) { } finally { System.setSecurityManager(old); }
        return status[0];
    }

    /** The fragment on top of the main screen's container. */
    protected Fragment top(FragmentActivity a) {
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) if (fs.get(i).isVisible()) return fs.get(i);
        return null;
    }
}
