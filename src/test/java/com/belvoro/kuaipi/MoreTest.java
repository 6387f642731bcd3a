/*
 * Covers the title bar's shop name, log-out and password change, and the 更多功能 grid's role
 * filtering, home-tab setting, release notes and policy page. Each test starts with more, which
 * signs in and opens 更多功能, then checks the effects in shared preferences, in the stub server's
 * maps and in the next started activity.
 */
package com.belvoro.kuaipi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.kuaipi.activity.LoginActivity;
import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.activity.WebActivity;
import com.belvoro.kuaipi.fragment.ChangePwdFragment;
import com.belvoro.kuaipi.fragment.MoreFragment;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;

import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The title bar (T1, T4, T5) and the More tab: its grid by role, X13, X15, X16, X17. */
public class MoreTest extends AppTest {

    private MainActivity more() {
        MainActivity main = signIn();
        openTab(main, "更多功能");
        return main;
    }

    @Test
    public void shopNameChangesEverywhere() {
        MainActivity main = more();
        click(main, R.id.llayout_title_shopName);
        click(popup(), R.id.tv_change_name);
        View name = popup();
        ((EditText) name.findViewById(R.id.et_shop_name_edit)).setText("绿叶果蔬");
        click(name, R.id.tv_shop_name_edit_sure);
        // The new name must reach all three places: preferences, the server's company record and
        // the title bar.
        waitFor("rename", () -> "绿叶果蔬".equals(SharedPreferenceUtil.getStringData("businessname")));
        assertEquals("绿叶果蔬", server.company.get("businessname"));
        assertEquals("绿叶果蔬", ((TextView) top(main).getView().findViewById(R.id.tv_title_shopName)).getText().toString());
    }

    @Test
    public void logOutClearsTheSession() {
        MainActivity main = more();
        click(main, R.id.tv_title_exit);
        click(popup(), R.id.tv_dialog_confirm);
        // Log-out empties companyId and starts LoginActivity.
        assertEquals("", SharedPreferenceUtil.getStringData("companyId"));
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void gridFollowsRolesAndBackReturns() {
        // Turning role_report off before sign-in hides 出货单, while 收银统计 stays.
        server.roles.put("role_report", false);
        MainActivity main = more();
        assertNull(findText(layout(main), "出货单"));
        assertTrue(findText(layout(main), "收银统计") != null);
        tapText(main, "修改密码");
        assertTrue(top(main) instanceof ChangePwdFragment);
        click(top(main).getView(), R.id.tv_title_back);
        assertTrue(top(main) instanceof MoreFragment);
    }

    @Test
    public void settingChoosesHomeTab() {
        MainActivity main = more();
        tapText(main, "设置");
        layout(main);
        tap(findText(top(main).getView(), "入库管理"));
        click(top(main).getView(), R.id.tv_save_setting);
        assertEquals("保存成功，重新登录后生效", toast());
        // The pattern accepts 入库管理 and "home":true inside one JSON object in either order,
        // whatever other fields lie between them.
        assertTrue(SharedPreferenceUtil.getStringData("menuStr").matches(".*\\{[^}]*\"入库管理\"[^}]*\"home\":true.*|.*\\{[^}]*\"home\":true[^}]*\"入库管理\".*"));
    }

    @Test
    public void passwordChangeChecksAndSignsOut() {
        MainActivity main = more();
        tapText(main, "修改密码");
        View page = top(main).getView();
        ((EditText) page.findViewById(R.id.et_pwd_old)).setText("bad");
        ((EditText) page.findViewById(R.id.et_pwd_new)).setText("654321");
        ((EditText) page.findViewById(R.id.et_pwd_confirm)).setText("654322");
        // A mismatched confirmation is caught before any request, so the toast is read at once
        // without waiting.
        click(page, R.id.btn_pwd_save);
        assertEquals("新密码和确认密码不一致", toast());
        ((EditText) page.findViewById(R.id.et_pwd_confirm)).setText("654321");
        click(page, R.id.btn_pwd_save);
        // A wrong old password is refused by the server, so the toast has to be awaited.
        waitFor("refusal", () -> "原密码错误".equals(toast()));
        ((EditText) page.findViewById(R.id.et_pwd_old)).setText(StubServer.PASSWORD);
        click(page, R.id.btn_pwd_save);
        // Success signs out by emptying companyId, and the server stores the new password.
        waitFor("sign-out", () -> "".equals(SharedPreferenceUtil.getStringData("companyId")));
        assertEquals("654321", server.user.get("password"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void releaseNotesAndPolicyPagesOpen() throws Exception {
        server.insert("updateInfo", StubServer.row("title", "新增出货单", "createTime", "2026-12-01", "content", "出货单可合并打印"));
        MainActivity main = more();
        tapText(main, "更新内容");
        waitFor("notes", () -> findText(layout(main), "新增出货单") != null);
        tap(layout(main).findViewById(R.id.ll_item_update_detail));
        Intent note = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), note.getComponent().getClassName());
        // The notes url is built on an https host; stripping the host keeps the path and query, so
        // the page is fetched from the stub server.
        String page = new String(new java.net.URL(server.url() + note.getStringExtra("url").replaceFirst("https://[^/]+", "")).openStream().readAllBytes(), "UTF-8");
        assertTrue(page.contains("出货单可合并打印"));
        click(top(main).getView(), R.id.tv_title_back);
        tapText(main, "隐私协议");
        // The privacy entry starts an activity whose url ends with code=yinsi_xieyi.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("code=yinsi_xieyi"));
    }
}
