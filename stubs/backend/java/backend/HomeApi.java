/*
 * Registers the home handlers, answering from the seed's "home" lists, and keeps three per-account
 * or per-target maps: the region last opened through MODULEHOME, each account's follow keys, and
 * the booking counts fed through appointed(). Once a region is known, only that region's hospitals
 * appear in the hospital list and search; before that, all hospitals appear. Follow, unfollow,
 * collection and follower counts share the keys "H" + HOSPID and "D" + USR_ID. Follower counts
 * scan every account's list, and follow and unfollow check and change a list while holding the
 * follows map's lock.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The home page, hospitals, departments, doctors, follows, notices and news. */
public final class HomeApi {
    private final Backend backend;
    private final Store store;
    /** The region whose home page each account last opened (APP_Y_HOSP_MODULE_GET, MODULEHOME). */
    private final Map<String, String> regions = new ConcurrentHashMap<>();
    /** Each account's follows, oldest first: "H" + HOSPID or "D" + USR_ID. */
    private final Map<String, List<String>> follows = new ConcurrentHashMap<>();
    /** Bookings per doctor (USR_ID) or ordinary clinic (DEPTID), told by the booking area. */
    private final Map<String, Integer> appointments = new ConcurrentHashMap<>();

    HomeApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        backend.method("APP_Y_HOSP_MODULE_GET", this::modules);
        backend.method("APP_PICTURE_RETURN_GET", this::pictures);
        backend.method("APP_N_NOTICE_SELECT", this::notices);
        backend.method("APP_N_HOSPT_LIST_GET", this::homeHospitals);
        backend.method("APP_N_ PHONE_HOSPT_DETAIL_GET", this::hospitalDetail);
        backend.method("APP_NEWS_GET", this::news);
        backend.method("APP_HOSPITAL_LIST_GET", this::hospitalSearch);
        backend.method("APP_N_DEPT_LIST_GET", this::departments);
        backend.method("APP_N_DOCTOR_LIST_GET", this::doctors);
        backend.method("APP_N_DOCTOR_DETAILl_GET", this::doctorDetail);
        backend.method("APP_Y_FOLLOW_NMBER_SET", this::follow);
        backend.method("APP_CANCELFOCUS_SET", this::unfollow);
        backend.method("APP_MY_COLLECTION_GET", this::collection);
        backend.page("WeChatManage/WeChatContent/NewsDetail", this::newsPage);
    }

    /** A seed hospital, or null. */
    public JsonObject hospital(String hospid) {
        return find("hospitals", "HOSPID", hospid);
    }

    /** A seed doctor, or null. */
    public JsonObject doctor(String usrId) {
        return find("doctors", "USR_ID", usrId);
    }

    /** A seed department, or null. */
    public JsonObject department(String deptid) {
        return find("departments", "DEPTID", deptid);
    }

    /** Counts one more booking of a doctor (USR_ID) or of a department's ordinary clinic (DEPTID): APPOINTNUM. */
    public void appointed(String doctorOrDept) {
        appointments.merge(doctorOrDept, 1, Integer::sum);
    }

    /** The bookings of a doctor (USR_ID) or of a department's ordinary clinic (DEPTID) so far: APPOINTNUM. */
    public int appointments(String doctorOrDept) {
        return appointments.getOrDefault(doctorOrDept, 0);
    }

    /** How many accounts follow "H" + HOSPID or "D" + USR_ID. */
    public int followers(String key) {
        int n = 0;
        for (List<String> f : follows.values()) {
            n += f.contains(key) ? 1 : 0;
        }
        return n;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : backend.seed.list("home", list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** The account of the call's session, or null (home lists are shown without one too). */
    private Store.User session(Call call) {
        return store.session(Call.text(call.body.get("userid")), Call.text(call.body.get("timestamp")));
    }

    List<String> follows(Store.User u) {
        return follows.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
    }

    /** One page (1-based) of rows. */
    private static <T> List<T> page(List<T> rows, Call call) {
        int size = Math.max(1, call.num("PAGESIZE", 10));
        int from = Math.max(0, (call.num("PAGEINDEX", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The module grid: MODULEHOME for an open region code, MODULEHOSP for a hospital (less its closed modules). */
    private Object modules(Call call) throws Refusal {
        String type = call.need("TYPE", "缺少模块类型");
        String id = call.need("HOSPID", "缺少区域或医院编号");
        List<String> closed = new ArrayList<>();
        if (type.equals("MODULEHOME")) {
            boolean open = false;
            for (JsonElement r : backend.seed.list("regions")) {
                open |= s(r.getAsJsonObject(), "DATA_CODE").equals(id) && "1".equals(s(r.getAsJsonObject(), "OPENFLAG"));
            }
            if (!open) {
                throw new Refusal("该区域暂未开通");
            }
            Store.User u = session(call);
            if (u != null) {
                regions.put(u.id, id);
            }
        } else {
            JsonObject h = hospital(id);
            if (h == null) {
                throw new Refusal("医院不存在");
            }
            if (h.has("CLOSEDMODULES")) {
                h.getAsJsonArray("CLOSEDMODULES").forEach(c -> closed.add(c.getAsString()));
            }
        }
        JsonElement table = backend.seed.area("home").getAsJsonObject("modules").get(type);
        if (table == null) {
            throw new Refusal("模块类型不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : table.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DICT_CDE", s(m, "DICT_CDE"));
            row.put("NAME", s(m, "NAME"));
            row.put("ICON", s(m, "ICON"));
            row.put("REMARK", s(m, "REMARK"));
            row.put("ISOPEN", closed.contains(s(m, "DICT_CDE")) ? "0" : s(m, "ISOPEN") == null ? "1" : s(m, "ISOPEN"));
            rows.add(row);
        }
        return rows;
    }

    /** The pictures of one banner code (PICTURE_RETURN: home carousel, PAT_HOMEDR: family doctor). */
    private Object pictures(Call call) throws Refusal {
        String code = call.need("DICT_CDE", "缺少图片类型");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "banners")) {
            JsonObject b = e.getAsJsonObject();
            if (code.equals(s(b, "DICT_CDE"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("IMAGE", s(b, "IMAGE"));
                row.put("NO", s(b, "NO"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Notices of one type, newest first, paged. */
    private Object notices(Call call) {
        String type = call.str("NOTICTTYPE");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "notices")) {
            JsonObject n = e.getAsJsonObject();
            if (type == null || type.equals(s(n, "NOTICTTYPE"))) {
                rows.add(copy(n, "ID", "NOTICTTYPE", "TITLE", "CONTENT", "INDATE"));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("INDATE")).reversed());
        return page(rows, call);
    }

    private static Map<String, Object> copy(JsonObject o, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : keys) {
            row.put(k, s(o, k));
        }
        return row;
    }

    /** The hospitals of the account's region (all of them before a region is known). */
    private List<JsonObject> regionHospitals(Call call) {
        Store.User u = session(call);
        String region = u == null ? null : regions.get(u.id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "hospitals")) {
            if (region == null || region.equals(s(e.getAsJsonObject(), "AREA"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The home page's hospital list: the region's hospitals, paged. */
    private Object homeHospitals(Call call) {
        List<JsonObject> all = regionHospitals(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject h : page(all, call)) {
            Map<String, Object> row = copy(h, "HOSPID", "HOSPNM", "PHOTO", "PHOTO_BIG", "LEVEL", "LEVELNM", "TEL", "AREA", "ADDRESS", "REMARK");
            row.put("TOT_CNT", all.size());
            rows.add(row);
        }
        return rows;
    }

    /** One hospital with its follower count and ISFOLLOW for the calling account. */
    private Object hospitalDetail(Call call) throws Refusal {
        Store.User u = call.user();
        JsonObject h = hospital(call.need("HOSPID", "缺少医院编号"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (h != null) {
            Map<String, Object> row = copy(h, "HOSPID", "HOSPNM", "PHOTO", "PHOTO_BIG", "LEVEL", "LEVELNM", "TEL", "AREA", "ADDRESS", "REMARK");
            String key = "H" + s(h, "HOSPID");
            row.put("FOLLOWNUM", followers(key));
            row.put("ISFOLLOW", follows(u).contains(key) ? "1" : null);
            rows.add(row);
        }
        return rows;
    }

    private List<JsonObject> hospitalNews(String hospid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "news")) {
            if (e.getAsJsonObject().get("HOSPID").getAsString().equals(hospid)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "INDATE")).reversed());
        return out;
    }

    /** A hospital's news, newest first, paged: data {list, total}. */
    private Object news(Call call) throws Refusal {
        List<JsonObject> all = hospitalNews(call.need("HOSPID", "缺少医院编号"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject n : page(all, call)) {
            rows.add(copy(n, "ID", "TITLE", "INDATE", "CONTENT"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        data.put("total", all.size());
        return data;
    }

    /** The page of one news item, at the URL NoticeDetailsActivity opens. */
    private String newsPage(Map<String, String> q) {
        for (JsonObject n : hospitalNews(q.get("HOSPID"))) {
            if (s(n, "ID").equals(q.get("ID"))) {
                return "<html><head><meta charset=\"utf-8\"><title>" + s(n, "TITLE") + "</title></head><body><h3>"
                        + s(n, "TITLE") + "</h3><p>" + s(n, "INDATE").replace('T', ' ') + "</p>" + s(n, "CONTENT") + "</body></html>";
            }
        }
        return null;
    }

    /** The region's hospitals whose name holds SEARCH, paged: data {list, total}. */
    private Object hospitalSearch(Call call) {
        String search = call.str("SEARCH");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject h : regionHospitals(call)) {
            if (search == null || s(h, "HOSPNM").contains(search.trim())) {
                all.add(h);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject h : page(all, call)) {
            rows.add(copy(h, "HOSPID", "HOSPNM", "PHOTO", "LEVELNM"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        data.put("total", all.size());
        return data;
    }

    /** A hospital's departments grouped by their big department: [{DEPTNM, LIST:[...]}]; [] when it has none. */
    private Object departments(Call call) throws Refusal {
        String hospid = call.need("HOSPID", "缺少医院编号");
        if (hospital(hospid) == null) {
            throw new Refusal("医院不存在");
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (JsonElement e : backend.seed.list("home", "departments")) {
            JsonObject d = e.getAsJsonObject();
            if (!hospid.equals(s(d, "HOSPID"))) {
                continue;
            }
            Map<String, Object> group = groups.computeIfAbsent(s(d, "BIGDEPTID"), k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("DEPTNM", s(d, "DEPTNM"));
                g.put("DEPTTYPE", "1");
                g.put("LIST", new ArrayList<Map<String, Object>>());
                return g;
            });
            Map<String, Object> row = copy(d, "DEPTID", "HOSPID", "NAME", "BIGDEPTID", "REMARK");
            row.put("PARENT_ID", s(d, "BIGDEPTID"));
            row.put("COUNT", doctorsOf(s(d, "DEPTID")).size());
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("LIST");
            list.add(row);
        }
        return new ArrayList<>(groups.values());
    }

    private List<JsonObject> doctorsOf(String deptid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "doctors")) {
            if (e.getAsJsonObject().get("DEPTID").getAsString().equals(deptid)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A doctor as the lists and the profile show him, with follows and bookings counted. */
    private Map<String, Object> doctorRow(JsonObject d, Store.User u) {
        JsonObject dept = department(s(d, "DEPTID"));
        JsonObject h = hospital(s(d, "HOSPID"));
        Map<String, Object> row = copy(d, "USR_ID", "NAME", "SEX", "TITLETYPENM", "DEPTID", "HOSPID", "REGTYPE", "REMARK", "SUMMARY", "PHOTO", "FEE");
        row.put("DR", s(d, "USR_ID"));
        row.put("DEPTNM", s(dept, "NAME"));
        row.put("HOSPNM", s(h, "HOSPNM"));
        row.put("HOSPPHONE", s(h, "TEL"));
        row.put("APPOINTNUM", appointments.getOrDefault(s(d, "USR_ID"), 0));
        row.put("FOLLOWNUM", followers("D" + s(d, "USR_ID")));
        row.put("ISFOLLOW", u != null && follows(u).contains("D" + s(d, "USR_ID")) ? "1" : null);
        return row;
    }

    /** A department's doctors and its ordinary clinic (REGTYPE "0"); REGTYPE, when sent, keeps only that type. */
    private Object doctors(Call call) throws Refusal {
        JsonObject dept = department(call.need("DEPTID", "缺少科室编号"));
        String hospid = call.str("HOSPID");
        String regtype = call.str("REGTYPE");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (dept == null || hospid != null && !hospid.equals(s(dept, "HOSPID"))) {
            return rows;
        }
        Store.User u = session(call);
        for (JsonObject d : doctorsOf(s(dept, "DEPTID"))) {
            rows.add(doctorRow(d, u));
        }
        Map<String, Object> clinic = new LinkedHashMap<>();
        clinic.put("USR_ID", null);
        clinic.put("NAME", "普通门诊");
        clinic.put("TITLETYPENM", "普通门诊");
        clinic.put("SEX", "M");
        clinic.put("DEPTID", s(dept, "DEPTID"));
        clinic.put("DEPTNM", s(dept, "NAME"));
        clinic.put("HOSPID", s(dept, "HOSPID"));
        clinic.put("HOSPNM", s(hospital(s(dept, "HOSPID")), "HOSPNM"));
        clinic.put("REGTYPE", "0");
        clinic.put("APPOINTNUM", appointments.getOrDefault(s(dept, "DEPTID"), 0));
        rows.add(clinic);
        rows.removeIf(r -> regtype != null && !regtype.equals(r.get("REGTYPE")));
        return rows;
    }

    /** One doctor's profile; ISFOLLOW for the calling account. */
    private Object doctorDetail(Call call) throws Refusal {
        JsonObject d = doctor(call.need("DR", "缺少医生编号"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (d != null) {
            rows.add(doctorRow(d, session(call)));
        }
        return rows;
    }

    /** The follow a call names: "D" + DR for a doctor, else "H" + HOSPID for a hospital. */
    private String target(Call call) throws Refusal {
        String dr = call.str("DR");
        if (dr != null) {
            if (doctor(dr) == null) {
                throw new Refusal("医生不存在");
            }
            return "D" + dr;
        }
        String hospid = call.need("HOSPID", "缺少收藏对象");
        if (hospital(hospid) == null) {
            throw new Refusal("医院不存在");
        }
        return "H" + hospid;
    }

    private Object follow(Call call) throws Refusal {
        Store.User u = call.user();
        String key = target(call);
        synchronized (follows) {
            if (follows(u).contains(key)) {
                throw new Refusal("已收藏，请勿重复收藏");
            }
            follows(u).add(key);
        }
        return Map.of("FOLLOWNUM", followers(key));
    }

    private Object unfollow(Call call) throws Refusal {
        Store.User u = call.user();
        String key = target(call);
        synchronized (follows) {
            if (!follows(u).remove(key)) {
                throw new Refusal("尚未收藏，无法取消");
            }
        }
        return Map.of("FOLLOWNUM", followers(key));
    }

    /** What the account follows, newest first: doctors (TABFLAG "0") or hospitals ("1"); "" when none. */
    private Object collection(Call call) throws Refusal {
        Store.User u = call.user();
        boolean hospitals = "1".equals(call.str("TABFLAG"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String key : follows(u)) {
            if (hospitals && key.startsWith("H")) {
                JsonObject h = hospital(key.substring(1));
                Map<String, Object> row = copy(h, "HOSPID", "HOSPNM", "ADDRESS", "PHOTO");
                row.put("LEVELNAME", s(h, "LEVELNM"));
                rows.add(0, row);
            } else if (!hospitals && key.startsWith("D")) {
                Map<String, Object> row = doctorRow(doctor(key.substring(1)), u);
                row.put("DEPTNAME", row.get("DEPTNM"));
                row.put("HOSPNAME", row.get("HOSPNM"));
                row.put("TITLENAME", row.get("TITLETYPENM"));
                rows.add(0, row);
            }
        }
        return rows.isEmpty() ? "" : rows;
    }
}
