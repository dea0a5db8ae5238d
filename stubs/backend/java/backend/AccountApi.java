package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Regions, the app version, accounts, sessions and profiles. */
public final class AccountApi {
    private final Backend backend;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** The app version on offer (APPNAME, EDITION, CODE, ...), from the seed; there is no admin screen to change it. */
    public final Map<String, String> version = new ConcurrentHashMap<>();
    /** Verification codes not yet used, by GETTYPE + ":" + phone (type 1 retrieve password, type 2 register / new phone). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    AccountApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        for (JsonElement e : backend.seed.list("account", "users")) {
            seedUser(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : backend.seed.area("account").getAsJsonObject("version").entrySet()) {
            version.put(e.getKey(), e.getValue().getAsString());
        }
        backend.method("APP_OPEN_CITY_GET", this::openCities);
        backend.method("APP_N_ANDROID_EDITION", this::edition);
        backend.method("APP_USERLOGIN", this::login);
        backend.method("APP_Y_PHONE_USER_FRIEND_GET", this::contacts);
        backend.method("APP_VERIFICATIONCODE_GETBYAPP", this::sendCode);
        backend.method("APP_FASTREGISTER", this::register);
        backend.method("APP_RETRIEVEPASSWORD", this::retrievePassword);
        backend.method("APP_PASSWORD_EDIT", this::editPassword);
        backend.method("APP_UPDATELOGINNAME", this::changeLoginName);
        backend.method("APP_GETUSERINFORMATION_IN", this::profile);
        backend.method("APP_INFORMATION_ADD", this::saveProfile);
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
        return version;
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

    /** Makes a six-digit code for the phone and type and keeps it; no SMS can be sent, so the code is answered in CODE. */
    private Object sendCode(Call call) throws Refusal {
        String phone = call.str("PHONE");
        String type = String.valueOf(call.str("GETTYPE"));
        if (phone == null) {
            throw refusal("请输入手机号", "CODE", "");
        }
        boolean registered = store.byLoginName(phone.trim()) != null;
        if ("1".equals(type) && !registered) {
            throw refusal("该手机号未注册", "CODE", "");
        }
        if ("2".equals(type) && registered) {
            throw refusal("该手机号已注册", "CODE", "");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(type + ":" + phone.trim(), code);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("CODE", code);
        d.put("MSG", "验证码已发送");
        return d;
    }

    /** True and the code used up when it is the one kept for this type and phone. */
    private boolean useCode(String type, String phone, String code) {
        return phone != null && code != null && codes.remove(type + ":" + phone, code);
    }

    /** A refusal (code 9002) whose data holds the message under MSG, and the given field (if any) as the app reads it. */
    private static Refusal refusal(String msg, String key, String value) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (key != null) {
            d.put(key, value);
        }
        d.put("MSG", msg);
        return new Refusal(9002, 0, msg, d);
    }

    /** A new account for a phone not yet registered, with the type-2 code sent to it; no profile yet. */
    private Object register(Call call) throws Refusal {
        String phone = call.str("LOGINNAME");
        String password = call.str("PASSWORD");
        if (phone == null || password == null) {
            throw refusal("手机号和密码不能为空", "ERROR", "0");
        }
        if (store.byLoginName(phone) != null) {
            throw refusal("该手机号已注册", "ERROR", "0");
        }
        if (!useCode("2", phone, call.str("CODE"))) {
            throw refusal("验证码错误", "ERROR", "0");
        }
        store.addUser(phone, password);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ERROR", "1");
        d.put("MSG", "注册成功");
        return d;
    }

    /** Sets a new password hash for the phone with its type-1 code; the answer's data is the text the app shows. */
    private Object retrievePassword(Call call) throws Refusal {
        String phone = call.str("PHONE");
        Store.User u = phone == null ? null : store.byLoginName(phone);
        if (u == null) {
            throw new Refusal(9002, 0, "该手机号未注册", "该手机号未注册");
        }
        if (!useCode("1", phone, call.str("CODE"))) {
            throw new Refusal(9002, 0, "验证码错误", "验证码错误");
        }
        u.password = call.need("NEWPWD", "新密码不能为空");
        return "密码更新成功";
    }

    /** Changes the logged-in account's password hash when the old one matches. */
    private Object editPassword(Call call) throws Refusal {
        Store.User u = call.user();
        if (!u.password.equals(call.str("OPWD"))) {
            throw refusal("原密码错误", null, null);
        }
        u.password = call.need("NPWD", "新密码不能为空");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("MSG", "密码修改成功");
        return d;
    }

    /** Moves the logged-in account to a new phone that has its type-2 code; msg "成功" tells the app it worked. */
    private Object changeLoginName(Call call) throws Refusal {
        Store.User u = call.user();
        String phone = call.str("PHONE");
        if (phone != null && store.byLoginName(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        if (!useCode("2", phone, call.str("CODE"))) {
            throw new Refusal("验证码错误");
        }
        u.loginName = phone;
        if (u.profile != null) {
            u.profile.put("BINDPHONE", phone);
            mirrorSelf(u);
        }
        return Reply.of(0, 0, "成功", call.method, null);
    }

    /** The keys of USERINFORMATION that the profile screen reads (all present, null allowed). */
    private static final String[] PROFILE_KEYS = {"REALNAME", "USENAME", "PSEX", "PCID", "PADDRESS", "EMAIL", "YBBH", "BINDPHONE", "PHOTO"};

    /** The logged-in account's profile, or USERINFORMATION null before it is filled in. */
    private Object profile(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> info = null;
        if (u.profile != null) {
            info = new LinkedHashMap<>();
            for (String k : PROFILE_KEYS) {
                info.put(k, u.profile.get(k));
            }
            info.put("BINDPHONE", u.loginName);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("USERINFORMATION", info);
        return d;
    }

    /**
     * Creates or updates the profile and the account holder's own contact. Name and ID card, once bound, stay;
     * the ID card must pass the check-digit rule. A new head image (ISUPDATEHEAD 1, Base64) is kept and served.
     */
    private Object saveProfile(Call call) throws Refusal {
        Store.User u = call.user();
        String name = call.need("REALNAME", "姓名不能为空");
        String pcid = call.need("PCID", "身份证号码不能为空");
        if (!FamilyApi.validId(pcid)) {
            throw new Refusal("身份证号码错误");
        }
        Map<String, Object> p = u.profile == null ? new LinkedHashMap<>() : new LinkedHashMap<>(u.profile);
        if (p.get("REALNAME") != null && !name.equals(p.get("REALNAME")) || p.get("PCID") != null && !pcid.equalsIgnoreCase(String.valueOf(p.get("PCID")))) {
            throw new Refusal("一旦绑定，本平台不支持随意修改");
        }
        for (String k : new String[]{"USENAME", "REALNAME", "PSEX", "PCID", "PHONE", "ADDDATE", "PAGE", "PAGEUNIT", "EMAIL", "PADDRESS", "GROUPID", "GRADE", "REMARK", "YBBH"}) {
            p.put(k, call.str(k));
        }
        String photo = call.str("PHOTO");
        if ("1".equals(call.str("ISUPDATEHEAD")) && photo != null) {
            p.put("PHOTO", store.putImage(Base64.getMimeDecoder().decode(photo)));
        }
        p.putIfAbsent("PHOTO", null);
        p.putIfAbsent("PATID", "P" + store.newId());
        p.put("BINDPHONE", u.loginName);
        u.profile = p;
        mirrorSelf(u);
        return null;
    }
}
