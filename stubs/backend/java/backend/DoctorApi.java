/*
 * Serves the app's family-doctor calls from memory built on the seed's "doctor" area. The
 * constructor runs load() before it registers the handlers: load() fills contracts keyed by
 * upper-cased ID-card number, rebuilds the consultation threads and empties applications. apply
 * checks the person, the doctor, the package, the health file and the IMPORTPROP codes, then
 * records an application with USEFLAG "1". withdraw sets USEFLAG to "0" while CHECKFLAG is still
 * "0". The consultation handlers need a contract with the thread's doctor (signedWith). A message
 * starts unread only when it is the doctor's (USEROLE "1"): thread marks messages read when
 * ROLEFLAG is "0", and unread counts those still unread.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Family doctors: signing, service packages, contracts and consultations. The family doctors are doctors of the
 * home seed; active contracts and health files come from the seed keyed by ID-card number (the app has no doctor
 * side to approve an application). Applications (预签约) and consultation threads are kept per account; the
 * doctor's replies are the seed's answered consultations.
 */
public final class DoctorApi {
    private final Backend backend;
    private final Store store;
    private final JsonObject seed;
    /** Active contracts by the resident's ID-card number. */
    public final Map<String, JsonObject> contracts = new ConcurrentHashMap<>();
    /** Applications, oldest first; a withdrawn one keeps USEFLAG "0". */
    public final List<Map<String, Object>> applications = new CopyOnWriteArrayList<>();
    /** Consultation threads by RELATEID, oldest first. */
    public final Map<String, Consult> consults = new LinkedHashMap<>();

    /** One consultation of an account with a family doctor: the messages in order (USEROLE 0 patient, 1 doctor). */
    public static final class Consult {
        public final String id, userId, drid, title;
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

        Consult(String id, String userId, String drid, String title) {
            this.id = id;
            this.userId = userId;
            this.drid = drid;
            this.title = title;
        }
    }

    DoctorApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        this.seed = backend.seed.area("doctor");
        load();
        backend.method("APP_SIGN_VALIPEOPLE", this::healthFile);
        backend.method("APP_PATSIGNINFO_GET", this::signInfo);
        backend.method("APP_SIGNDR_GET", c -> doctors());
        backend.method("APP_SIGNPACK_GET", c -> packages());
        backend.method("APP_PRE_SIGN_SAVE", this::apply);
        backend.method("APP_PRE_SIGN_CANCEL", this::withdraw);
        backend.method("APP_HEALTH_CONSULT_ADD", this::consult);
        backend.method("APP_HEALTH_CONSULT_GET", this::consults);
        backend.method("APP_CONSULT_DETAIL_GET", this::thread);
        backend.method("APP_HEALTH_CONSULT_NOREADNUM_GET", this::unread);
        backend.page("Protocol/Protocol/SignProtocol", q -> agreement());
    }

    /** (Re)loads the seed's contracts and answered consultations; applications start empty. */
    public synchronized void load() {
        contracts.clear();
        applications.clear();
        consults.clear();
        for (JsonElement e : seed.getAsJsonArray("contracts")) {
            contracts.put(s(e.getAsJsonObject(), "PCID").toUpperCase(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("consultations")) {
            JsonObject o = e.getAsJsonObject();
            Consult c = new Consult(store.newId(), store.byLoginName(s(o, "LOGINNAME")).id, s(o, "DRID"), s(o, "TITLE"));
            for (JsonElement m : o.getAsJsonArray("messages")) {
                c.messages.add(message(s(m.getAsJsonObject(), "USEROLE"), s(m.getAsJsonObject(), "CONTENT"),
                        s(m.getAsJsonObject(), "DATETIME"), null));
            }
            consults.put(c.id, c);
        }
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, Object> message(String role, String content, String date, String images) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("USEROLE", role);
        m.put("CONTENT", content);
        m.put("DATETIME", date);
        m.put("IMAGES", images);
        m.put("READ", !"1".equals(role));
        return m;
    }

    /** The account's contact (its own included) with this ID-card number, or null. */
    private Map<String, Object> person(Store.User u, String pcid) {
        for (Map<String, Object> c : store.contacts(u)) {
            if (pcid != null && pcid.equalsIgnoreCase(String.valueOf(c.get("PCID")))) {
                return c;
            }
        }
        return null;
    }

    /** A resident has a health file when the seed's registry holds the ID-card number (and the name, if given). */
    private boolean hasHealthFile(String pcid, String name) {
        for (JsonElement e : seed.getAsJsonArray("healthFiles")) {
            JsonObject f = e.getAsJsonObject();
            if (s(f, "PCID").equalsIgnoreCase(String.valueOf(pcid)) && (name == null || name.equals(s(f, "NAME")))) {
                return true;
            }
        }
        return false;
    }

    private Object healthFile(Call call) throws Refusal {
        call.user();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ISFILE", hasHealthFile(call.str("PCID"), call.str("SEARCH")) ? 1 : 0);
        return d;
    }

    private boolean isFamilyDoctor(String dr) {
        for (JsonElement e : seed.getAsJsonArray("familyDoctors")) {
            if (e.getAsString().equals(dr)) {
                return true;
            }
        }
        return false;
    }

    /** A family doctor as the signing screens show it: the home seed's doctor, hospital and department, and how many residents have signed. */
    private Map<String, Object> doctor(String dr) {
        JsonObject d = backend.home.doctor(dr);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("DR", dr);
        row.put("USR_ID", dr);
        row.put("NAME", s(d, "NAME"));
        row.put("SEX", s(d, "SEX"));
        row.put("PHOTO", s(d, "PHOTO"));
        row.put("TITLECN", s(d, "TITLETYPENM"));
        row.put("HOSPID", s(d, "HOSPID"));
        row.put("HOSPCN", s(backend.home.hospital(s(d, "HOSPID")), "HOSPNM"));
        row.put("DEPTID", s(d, "DEPTID"));
        row.put("DEPTCN", s(backend.home.department(s(d, "DEPTID")), "NAME"));
        row.put("REMARK", s(d, "REMARK"));
        row.put("SUMMARY", s(d, "SUMMARY"));
        int signed = 0;
        for (JsonObject c : contracts.values()) {
            signed += dr.equals(s(c, "DR")) ? 1 : 0;
        }
        row.put("SIGNNUM", signed);
        return row;
    }

    private Object doctors() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("familyDoctors")) {
            rows.add(doctor(e.getAsString()));
        }
        return rows;
    }

    private JsonObject pack(String id) {
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            if (s(e.getAsJsonObject(), "ID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The service packages with their numbered items. */
    private List<Map<String, Object>> packages() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ID", s(p, "ID"));
            row.put("PACKNAME", s(p, "PACKNAME"));
            row.put("TYPENM", s(p, "TYPENM"));
            row.put("PACKPRICE", p.get("PACKPRICE").getAsInt());
            List<Map<String, Object>> items = new ArrayList<>();
            JsonArray info = p.getAsJsonArray("INFO");
            for (int i = 0; i < info.size(); i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ID", s(p, "ID") + "-" + (i + 1));
                item.put("SERVICENAME", info.get(i).getAsString());
                item.put("SEQ", i + 1);
                items.add(item);
            }
            row.put("INFO", items);
            rows.add(row);
        }
        return rows;
    }

    /** The contracts (SIGN) and live applications (PRESIGN) of the account's people, its own first. */
    private Object signInfo(Call call) throws Refusal {
        Store.User u = call.user();
        List<Map<String, Object>> sign = new ArrayList<>();
        List<Map<String, Object>> presign = new ArrayList<>();
        for (Map<String, Object> c : store.contacts(u)) {
            String pcid = String.valueOf(c.get("PCID")).toUpperCase();
            JsonObject contract = contracts.get(pcid);
            if (contract != null) {
                Map<String, Object> row = doctor(s(contract, "DR"));
                row.put("PCID", pcid);
                row.put("REASON", null);
                row.put("ISCONTU", s(contract, "ISCONTU"));
                sign.add(row);
            }
            for (Map<String, Object> a : applications) {
                if (pcid.equals(a.get("PCID")) && "1".equals(a.get("USEFLAG"))) {
                    Map<String, Object> row = doctor((String) a.get("SIGNDR"));
                    row.putAll(a);
                    presign.add(row);
                }
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("SIGN", sign);
        d.put("PRESIGN", presign);
        return d;
    }

    private static Refusal refused(int bizcode, String msg) {
        return new Refusal(9002, bizcode, msg, null);
    }

    /**
     * A pre-sign application of one of the account's people with a family doctor and a package: the resident needs a
     * health file, and may hold only one active contract or live application. bizcode 6100 tells the app it is kept.
     */
    private synchronized Object apply(Call call) throws Refusal {
        Store.User u = call.user();
        String pcid = call.str("PCID");
        Map<String, Object> person = person(u, pcid);
        if (person == null) {
            throw refused(6101, "该居民不是本账号的家庭成员");
        }
        String dr = call.str("SIGNDR");
        if (!isFamilyDoctor(dr)) {
            throw refused(6101, "签约医生不存在");
        }
        if (pack(String.valueOf(call.str("PACKID"))) == null) {
            throw refused(6101, "请选择服务包");
        }
        if (!hasHealthFile(pcid, String.valueOf(person.get("PNAME")))) {
            throw refused(6101, "目前暂不支持无健康档案居民的签约");
        }
        String important = call.str("IMPORTANT");
        for (String code : important == null ? new String[0] : important.split(",")) {
            boolean known = false;
            for (JsonElement e : seed.getAsJsonObject("dictionaries").getAsJsonArray("IMPORTPROP")) {
                known |= code.equals(s(e.getAsJsonObject(), "DICT_CDE"));
            }
            if (!known) {
                throw refused(6101, "重点人群不正确");
            }
        }
        pcid = pcid.toUpperCase();
        boolean live = contracts.containsKey(pcid);
        for (Map<String, Object> a : applications) {
            live |= pcid.equals(a.get("PCID")) && "1".equals(a.get("USEFLAG"));
        }
        if (live) {
            throw refused(6102, "该居民已经进行过签约服务，请勿重复操作");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("ID", store.newId());
        a.put("USERID", u.id);
        a.put("PCID", pcid);
        a.put("PNAME", person.get("PNAME"));
        a.put("SIGNDR", dr);
        a.put("PACKID", call.str("PACKID"));
        a.put("IMPORTANT", important == null ? "" : important);
        a.put("PPHONE", call.str("PPHONE"));
        a.put("SQDATE", Store.now());
        a.put("CHECKFLAG", "0");
        a.put("CHECKDATE", null);
        a.put("SERVICETIME", null);
        a.put("REASON", null);
        a.put("USEFLAG", "1");
        applications.add(a);
        store.leaveMessage(u, "4", "签约申请已提交", person.get("PNAME") + "的家庭医生签约申请已提交，请等待医生审核。", (String) a.get("ID"));
        return Reply.ok(6100, "执行接口成功！", Map.of("ID", a.get("ID")));
    }

    /** Withdraws the account's application while it is still under review. */
    private synchronized Object withdraw(Call call) throws Refusal {
        Store.User u = call.user();
        String id = call.str("ID");
        for (Map<String, Object> a : applications) {
            if (a.get("ID").equals(id) && u.id.equals(a.get("USERID"))) {
                if (!"1".equals(a.get("USEFLAG"))) {
                    throw refused(6106, "该申请已撤销");
                }
                if (!"0".equals(a.get("CHECKFLAG"))) {
                    throw refused(6101, "申请已审核，无法撤销");
                }
                a.put("USEFLAG", "0");
                store.leaveMessage(u, "4", "签约申请已撤销", a.get("PNAME") + "的家庭医生签约申请已撤销。", id);
                return Reply.ok(6100, "执行接口成功！", null);
            }
        }
        throw refused(6101, "签约申请不存在");
    }

    /** True when one of the account's people holds an active contract with this doctor. */
    private boolean signedWith(Store.User u, String drid) {
        for (Map<String, Object> c : store.contacts(u)) {
            JsonObject contract = contracts.get(String.valueOf(c.get("PCID")).toUpperCase());
            if (contract != null && s(contract, "DR").equals(drid)) {
                return true;
            }
        }
        return false;
    }

    /** A new question to the family doctor (CONSULTFLAG 0) or a follow-up in a thread (1), with up to three images. */
    private synchronized Object consult(Call call) throws Refusal {
        Store.User u = call.user();
        String content = call.str("CONSULTCONTENT");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal("咨询内容不能为空");
        }
        Consult c;
        if ("1".equals(call.str("CONSULTFLAG"))) {
            c = consults.get(String.valueOf(call.str("RELATEID")));
            if (c == null || !c.userId.equals(u.id)) {
                throw new Refusal("咨询记录不存在");
            }
        } else {
            String title = call.str("TITLE");
            if (title == null || title.trim().isEmpty()) {
                throw new Refusal("咨询标题不能为空");
            }
            c = new Consult(store.newId(), u.id, String.valueOf(call.str("DRID")), title.trim());
        }
        if (!signedWith(u, c.drid)) {
            throw new Refusal("您还没有签约该家庭医生，无法咨询");
        }
        JsonArray images = call.data.has("USER_IMAGES") && call.data.get("USER_IMAGES").isJsonArray()
                ? call.data.getAsJsonArray("USER_IMAGES") : new JsonArray();
        if (images.size() > 3) {
            throw new Refusal("最多上传3张图片");
        }
        List<String> paths = new ArrayList<>();
        for (JsonElement e : images) {
            paths.add(store.putImage(Base64.getMimeDecoder().decode(e.getAsJsonObject().get("VALUE").getAsString())));
        }
        c.messages.add(message("0", content.trim(), Store.now(), paths.isEmpty() ? null : String.join(";", paths)));
        consults.putIfAbsent(c.id, c);
        return Map.of("RELATEID", c.id);
    }

    private static String shown(Object date) {
        return String.valueOf(date).replace('T', ' ');
    }

    /** The account's threads (with one doctor when DRID is given), newest first. */
    private synchronized Object consults(Call call) throws Refusal {
        Store.User u = call.user();
        String drid = call.str("DRID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Consult c : consults.values()) {
            if (!c.userId.equals(u.id) || drid != null && !drid.equals(c.drid)) {
                continue;
            }
            Map<String, Object> first = c.messages.get(0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RELATEID", c.id);
            row.put("DRID", c.drid);
            row.put("TITLE", c.title);
            row.put("CONSULTCONTENT", first.get("CONTENT"));
            row.put("CONSULTDATE", shown(first.get("DATETIME")));
            row.put("USEFLAG", "1".equals(c.messages.get(c.messages.size() - 1).get("USEROLE")) ? "1" : "0");
            row.put("PAT_PIC", u.profile == null ? null : u.profile.get("PHOTO"));
            row.put("SMALL_IMAGES", first.get("IMAGES"));
            row.put("USER_IMAGES", first.get("IMAGES"));
            rows.add(0, row);
        }
        return rows;
    }

    /** One thread's messages in order; opened by the patient (ROLEFLAG 0), the doctor's replies count as read. */
    private synchronized Object thread(Call call) throws Refusal {
        Store.User u = call.user();
        Consult c = consults.get(String.valueOf(call.str("RELATEID")));
        if (c == null || !c.userId.equals(u.id)) {
            throw new Refusal("咨询记录不存在");
        }
        JsonObject doctor = backend.home.doctor(c.drid);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : c.messages) {
            boolean patient = "0".equals(m.get("USEROLE"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USEROLE", m.get("USEROLE"));
            row.put("TITLE", rows.isEmpty() ? c.title : null);
            row.put("CONTENT", m.get("CONTENT"));
            row.put("DATETIME", shown(m.get("DATETIME")));
            row.put("PIC", patient ? (u.profile == null ? null : u.profile.get("PHOTO")) : s(doctor, "PHOTO"));
            row.put("SEX", patient ? (u.profile == null ? "M" : u.profile.get("PSEX")) : s(doctor, "SEX"));
            row.put("SMALLIMAGES", m.get("IMAGES"));
            row.put("IMAGES", m.get("IMAGES"));
            rows.add(row);
            if ("0".equals(call.str("ROLEFLAG"))) {
                m.put("READ", true);
            }
        }
        return rows;
    }

    /** How many of the doctor's replies to the account the patient has not read yet (the home page's badge). */
    private synchronized Object unread(Call call) throws Refusal {
        Store.User u = call.user();
        int n = 0;
        for (Consult c : consults.values()) {
            for (Map<String, Object> m : c.messages) {
                n += c.userId.equals(u.id) && !(Boolean) m.get("READ") ? 1 : 0;
            }
        }
        return List.of(Map.of("NOREADNUM", n));
    }

    /** The signing agreement page: its clauses and the service packages on offer. */
    private String agreement() {
        JsonObject a = seed.getAsJsonObject("agreement");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(s(a, "TITLE")).append("</h3>");
        for (JsonElement e : a.getAsJsonArray("CLAUSES")) {
            html.append("<p>").append(e.getAsString()).append("</p>");
        }
        html.append("<p>可选服务包：</p><ul>");
        for (Map<String, Object> p : packages()) {
            html.append("<li>").append(p.get("PACKNAME")).append("（").append(p.get("TYPENM")).append("，¥")
                    .append(p.get("PACKPRICE")).append("）</li>");
        }
        return html.append("</ul></body></html>").toString();
    }
}
