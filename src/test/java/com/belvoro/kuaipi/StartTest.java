/*
 * Robolectric tests that drive the app from cold start to the main menu: the agreement dialog, the
 * one-time guide pager, a stored session, the login policy popup, login validation, the
 * role-driven menu and exit on a double back press. Each test first seeds SharedPreferenceUtil
 * keys (isAgreement, isFirst, companyId, isAgree) or the stub server's roles and routes, then
 * launches an activity, because the screens read that state when they start. Paused-looper time is
 * advanced by hand, and navigation is checked through next, which takes the activity the previous
 * screen started.
 */
package com.belvoro.kuaipi;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvoro.kuaipi.activity.GuideActivity;
import com.belvoro.kuaipi.activity.LoginActivity;
import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.activity.StartActivity;
import com.belvoro.kuaipi.activity.WebActivity;
import com.belvoro.kuaipi.fragment.DDXXFragment;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, session and main menu: S1–S7, S9, S10. */
public class StartTest extends AppTest {

    /**
     * Moves the paused main looper's virtual clock forward by ms and runs every message due in
     * that window; no real time passes, so delayed hand-offs only fire when a test calls this.
     */
    private void after(long ms) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    @Test
    public void firstRunAgreementLeadsToLogin() {
        // Nothing is seeded, so the start screen treats this as a first run and shows the
        // agreement dialog.
        StartActivity start = launch(StartActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_dialogAgreement_confirm).performClick();
        // Confirming stores the agreement as the string "1", not as a boolean.
        assertEquals("1", SharedPreferenceUtil.getStringData("isAgreement"));
        // 1600 ms is enough for the start screen's hand-off to fire; with less, next would find no
        // started activity.
        after(1600);
        next(start, LoginActivity.class);
        // Agreeing leads straight to login while isFirst stays false, so the guide is still
        // unseen.
        assertFalse(SharedPreferenceUtil.getBooleanData("isFirst"));
    }

    @Test
    public void guideShowsOnceThenLogin() {
        // With the agreement already stored no dialog appears, and the start screen opens the
        // guide instead.
        SharedPreferenceUtil.SaveData("isAgreement", "1");
        StartActivity start = launch(StartActivity.class);
        after(1600);
        GuideActivity guide = next(start, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager_guide);
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        // Lets the pager lay out its pages after the jump, so its children exist before they are
        // clicked.
        idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        // Child order in a ViewPager need not match page order, so every child is clicked to be
        // sure the last page's view is reached.
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
        assertTrue(SharedPreferenceUtil.getBooleanData("isFirst"));
        next(guide, LoginActivity.class);
    }

    @Test
    public void storedSessionSkipsLogin() {
        // Agreement, guide seen and a stored companyId together make the start screen go straight
        // to the main screen.
        SharedPreferenceUtil.SaveData("isAgreement", "1");
        SharedPreferenceUtil.SaveData("isFirst", true);
        SharedPreferenceUtil.SaveData("companyId", "1");
        StartActivity start = launch(StartActivity.class);
        after(1600);
        next(start, MainActivity.class);
        // isAgree plus the companyId already stored make a fresh login screen forward to the main
        // screen at once.
        SharedPreferenceUtil.SaveData("isAgree", true);
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginPolicyPopupOpensPagesAndAgrees() throws Exception {
        // isAgree is unset here, so the login screen opens the policy popup.
        LoginActivity login = launch(LoginActivity.class);
        View xieyi = popup();
        TextView msg = xieyi.findViewById(R.id.tv_dialog_msg);
        // The popup text holds clickable spans; the first one opens the service-policy page.
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) msg.getText()).getSpans(0, msg.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(msg);
        Intent page = next(login, WebActivity.class).getIntent();
        assertTrue(page.getStringExtra("url").endsWith("code=fuwu_zhengce"));
        // Removes the scheme and host so the same path can be fetched from the stub server, whose
        // page must contain 服务政策.
        String path = page.getStringExtra("url").replaceFirst("https://[^/]+", "");
        assertTrue(new String(new java.net.URL(server.url() + path).openStream().readAllBytes(), "UTF-8").contains("服务政策"));
        tap(xieyi.findViewById(R.id.tv_dialog_confirm));
        assertTrue(SharedPreferenceUtil.getBooleanData("isAgree"));
        // A second login screen's close control ends the process, and exitStatus catches the code,
        // 0.
        assertEquals(0, exitStatus(() -> launch(LoginActivity.class).findViewById(R.id.tv_login_close).performClick()));
    }

    @Test
    public void loginChecksFieldsAndPassword() {
        // Presetting isAgree keeps the policy popup from covering the form.
        SharedPreferenceUtil.SaveData("isAgree", true);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_confirm);
        // An empty company name is rejected on the device with a toast, before any request.
        assertEquals("请输入公司名称", toast());
        ((TextView) login.findViewById(R.id.et_login_company)).setText(StubServer.COMPANY);
        ((TextView) login.findViewById(R.id.et_login_accept)).setText(StubServer.ACCOUNT);
        ((TextView) login.findViewById(R.id.et_login_password)).setText("wrong");
        click(login, R.id.tv_login_confirm);
        // Login answers asynchronously, so the toast is polled for rather than read at once.
        waitFor("refusal", () -> "用户名或密码错误".equals(toast()));
        // A refused login stores nothing; getStringData reads an unset key as "".
        assertEquals("", SharedPreferenceUtil.getStringData("companyId"));
        ((TextView) login.findViewById(R.id.et_login_password)).setText(StubServer.PASSWORD);
        click(login, R.id.tv_login_confirm);
        waitFor("main", () -> login.isFinishing());
        assertEquals("1", SharedPreferenceUtil.getStringData("companyId"));
        // A successful login stores the company id "1" but never the password.
        assertEquals("", SharedPreferenceUtil.getStringData("password"));
    }

    @Test
    public void menuFollowsRolesAndTabsSwitch() {
        // The stub server reports role_store as false; sign-in copies the roles into preferences,
        // as the next two asserts show.
        server.roles.put("role_store", false);
        MainActivity main = signIn();
        assertTrue(SharedPreferenceUtil.getBooleanData("role_cash"));
        assertFalse(SharedPreferenceUtil.getBooleanData("role_store"));
        layout(main);
        // Without role_store the 商城订单 entry is left out of the menu, while 报单订单 stays.
        assertNull(findText(menu(main), "商城订单"));
        assertTrue(findText(menu(main), "报单订单") != null);
        assertTrue(top(main) instanceof com.belvoro.kuaipi.fragment.NewSYFragment);
        openTab(main, "订单管理");
        assertTrue(top(main) instanceof DDXXFragment);
        openTab(main, "更多功能");
        assertTrue(top(main) instanceof com.belvoro.kuaipi.fragment.MoreFragment);
    }

    @Test
    public void menuWaitsForTheServer() {
        // The version endpoint refuses every call, and the menu must stay empty while no answer
        // has arrived.
        server.route("/api/app-version/release/newVersion", p -> { throw new StubServer.Refusal("busy"); });
        SharedPreferenceUtil.SaveData("companyId", "1");
        MainActivity main = launch(MainActivity.class);
        after(500);
        // Both a null adapter and an empty one count as "no menu yet".
        assertTrue(menu(main).getAdapter() == null || menu(main).getAdapter().getItemCount() == 0);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = signIn();
        // The first back press only shows the warning toast; the clock is not advanced before the
        // second press, which exits with status 0.
        main.onBackPressed();
        assertEquals("再按一次退出程序", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, exitStatus(main::onBackPressed));
    }
}
