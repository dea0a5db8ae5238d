package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Regions, the app version, accounts, sessions and profiles. */
public final class AccountApi {
    private final Backend backend;
    private final Store store;

    AccountApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        for (JsonElement e : backend.seed.list("account", "users")) {
            seedUser(e.getAsJsonObject());
        }
        backend.method("APP_OPEN_CITY_GET", this::openCities);
        backend.method("APP_N_ANDROID_EDITION", this::edition);
        backend.method("APP_USERLOGIN", this::login);
        backend.method("APP_Y_PHONE_USER_FRIEND_GET", this::contacts);
    }

    /** A seed account with its profile; its own contact mirrors the profile. */
    private void seedUser(JsonObject s) {
        Store.User u = store.addUser(s.get("LOGINNAME").getAsString(), s.get("PASSWORD").getAsString());
        if (s.has("profile")) {
            Map<String, Object> p = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : s.getAsJsonObject("profile").entrySet()) {
                p.put(f.getKey(), f.getValue().isJsonNull() ? null : f.getValue().getAsString());
            }
            p.put("BINDPHONE", u.loginName);
            u.profile = p;
            mirrorSelf(u);
        }
        for (JsonElement e : s.has("contacts") ? s.getAsJsonArray("contacts") : new JsonArray()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("ID", store.newId());
            c.put("USERID", u.id);
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                c.put(f.getKey(), f.getValue().getAsString());
            }
            c.put("DEFAULTFLAG", "0");
            c.put("ISCHECKED", "0");
            c.put("ADDTIME", Store.now());
            store.contacts(u).add(c);
        }
    }

    /** Creates or updates the account holder's own contact from the profile. */
    void mirrorSelf(Store.User u) {
        Map<String, Object> p = u.profile;
        Map<String, Object> self = null;
        for (Map<String, Object> c : store.contacts(u)) {
            if ("00".equals(c.get("RELATIONSHIP"))) {
                self = c;
            }
        }
        if (self == null) {
            self = new LinkedHashMap<>();
            self.put("ID", store.newId());
            self.put("USERID", u.id);
            self.put("RELATIONSHIP", "00");
            self.put("DEFAULTFLAG", "1");
            self.put("ISCHECKED", "0");
            self.put("ADDTIME", Store.now());
            store.contacts(u).add(0, self);
        }
        self.put("PNAME", p.get("REALNAME"));
        self.put("PSEX", p.get("PSEX"));
        self.put("PCID", p.get("PCID"));
        self.put("PAGE", p.get("PAGE"));
        self.put("PAGEUNIT", p.get("PAGEUNIT"));
        self.put("PPHONE", u.loginName);
        self.put("PEMIAL", p.get("EMAIL"));
        self.put("PADDRESS", p.get("PADDRESS"));
        self.put("YBBH", p.get("YBBH"));
        self.put("PATID", p.get("PATID"));
    }

    /** The open regions, in seed order; each points its APP_URL, image URL and page URL back at this server. */
    private Object openCities(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : backend.seed.list("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (!"1".equals(r.get("OPENFLAG").getAsString())) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DATA_CODE", r.get("DATA_CODE").getAsString());
            row.put("DATA_NAME", r.get("DATA_NAME").getAsString());
            row.put("APP_URL", backend.url());
            row.put("APP_IMAGE_URL", backend.url() + "images/");
            row.put("APP_PAGE_URL", backend.url() + "pages/");
            row.put("OPENFLAG", r.get("OPENFLAG").getAsString());
            rows.add(row);
        }
        return rows;
    }

    /** The app version the server offers: CODE the oldest still allowed, EDITION the newest. */
    private Object edition(Call call) {
        return backend.seed.area("account").getAsJsonObject("version");
    }

    /** Checks the password hash; a new session (SID) each login ends the earlier one. */
    private Object login(Call call) {
        Store.User u = store.byLoginName(String.valueOf(call.str("LOGINNAME")));
        Map<String, Object> d = new LinkedHashMap<>();
        if (u == null || !u.password.equals(call.str("PASSWORD"))) {
            d.put("ERRORSTATE", "1");
            d.put("ERRORMSG", "账号或密码错误");
            return d;
        }
        String last = u.lastLoginDate;
        u.lastLoginDate = Store.now();
        d.put("ERRORSTATE", "0");
        d.put("ERRORMSG", "登录成功！");
        d.put("LOGINID", u.loginName);
        d.put("LOGINPWD", u.chatPassword);
        d.put("SID", store.login(u));
        d.put("INFORMATIONSTART", u.profile == null ? "0" : "1");
        d.put("USERID", u.id);
        d.put("REGDATE", u.regDate);
        d.put("LASTLOGINDATE", last);
        d.put("REGNAME", u.loginName);
        d.put("PATID", u.profile == null ? null : u.profile.get("PATID"));
        d.put("USERINFORMATION", u.profile);
        return d;
    }

    /** The account's contacts, its own first. */
    private Object contacts(Call call) throws Refusal {
        return store.contacts(call.user());
    }
}
