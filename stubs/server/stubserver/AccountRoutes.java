// Part of the server stand-in: login, roles and version, company name, password, release notes,
// and the HTML pages the app opens in its WebView.
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class AccountRoutes {
    static void register(StubServer s) {
        s.route("/api/bus-company/release/login", p -> {
            if (!COMPANY.equals(p.get("companyName")) && !s.company.get("companyName").equals(p.get("companyName")))
                throw new Refusal("公司不存在");
            if (!s.user.get("account").equals(p.get("account")) || !s.user.get("password").equals(p.get("password")))
                throw new Refusal("用户名或密码错误");
            return row("companyId", s.company.get("id"), "userId", s.user.get("id"), "accessToken", s.newId(),
                    "businessname", s.company.get("businessname"));
        });
        s.route("/api/app-version/release/newVersion", p -> s.version);
        s.route("/api/bus-company/changeCompanyInfo", p -> {
            s.company.put("businessname", p.get("businessname"));
            return null;
        });
        s.route("/api/bus-company/user/changePwd", p -> {
            if (!s.user.get("password").equals(p.get("oldPwd"))) throw new Refusal("原密码错误");
            s.user.put("password", p.get("newPwd"));
            return null;
        });
        s.route("/api/busUpdateInfo/pageList", p -> {
            List<Map<String, Object>> notes = s.table("updateInfo");
            return row("list", row("list", page(notes, p, "pageNum", "pageSize")));
        });
    }

    /** The WebView pages: the policy texts and one release note. */
    static String html(StubServer s, Map<String, String> q) throws Refusal {
        String title, text;
        if ("busUpdateInfo".equals(q.get("m"))) {
            Map<String, Object> note = s.find("updateInfo", q.get("id"));
            title = String.valueOf(note.get("title"));
            text = String.valueOf(note.get("content"));
        } else if ("yinsi_xieyi".equals(q.get("code"))) {
            title = "隐私协议";
            text = "本应用只为经营所需保存您的账号与经营数据。";
        } else {
            title = "服务政策";
            text = "使用本应用即表示您同意遵守本服务政策。";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
    }
}
