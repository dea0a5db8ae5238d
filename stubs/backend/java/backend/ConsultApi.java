package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Online consultation orders. The online doctors are the home seed's doctors offering at least one service
 * (PICTURE, VIDEO, PHONE "1"); a doctor's service record id (ASKID) is "WZ" + USR_ID and his chat account
 * (DRLOGINNAME) is his USR_ID. An order (ASKTYPE "1" video, "2" picture, "3" phone) costs the doctor's seed
 * price of its type and is payable through booking's registry. USEFLAG 1 applied, 3 refused, 4 accepted,
 * 5 finished: the doctor's side moves it on (see {@link #answer}).
 */
public final class ConsultApi {
    private static final String[] SERVICES = {null, "VIDEO", "PICTURE", "PHONE"};

    private final Backend backend;
    private final Store store;
    /** All orders, oldest first; each carries its owner's account id as USERID, DELETED once the owner removes it. */
    private final List<Map<String, Object>> orders = new ArrayList<>();

    ConsultApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        backend.method("APP_N_HOSPANDDEPT_GET", this::filters);
        backend.method("APP_N_DR_GET_APP", this::doctors);
        backend.method("APP_ASK_SAVE_APP", this::save);
        backend.method("APP_N_ONLINE_GET_APP", this::list);
        backend.method("APP_ONLINE_DELETE_APP", this::delete);
    }

    /** The doctor's side: accepts ("4"), refuses ("3", words = the reason) or finishes ("5", words = his advice) a paid order. */
    public synchronized void answer(String orderId, String useflag, String words) {
        for (Map<String, Object> o : orders) {
            if (o.get("ID").equals(orderId) && "1".equals(o.get("JSFLAG"))) {
                o.put("USEFLAG", useflag);
                o.put("3".equals(useflag) ? "REFUSE" : "DRPROPOSAL", words);
            }
        }
    }

    private List<JsonObject> online() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "doctors")) {
            JsonObject d = e.getAsJsonObject();
            if ("1".equals(s(d, "PICTURE")) || "1".equals(s(d, "VIDEO")) || "1".equals(s(d, "PHONE"))) {
                out.add(d);
            }
        }
        return out;
    }

    /** The hospitals and departments that have online doctors (the list's filter). */
    private Object filters(Call call) {
        Map<String, Object> hosp = new LinkedHashMap<>();
        Map<String, Object> dept = new LinkedHashMap<>();
        for (JsonObject d : online()) {
            hosp.putIfAbsent(s(d, "HOSPID"), Map.of("HOSPID", s(d, "HOSPID"), "HOSPNM", s(backend.home.hospital(s(d, "HOSPID")), "HOSPNM")));
            dept.putIfAbsent(s(d, "DEPTID"), Map.of("DEPTID", s(d, "DEPTID"), "DEPTNAME", s(backend.home.department(s(d, "DEPTID")), "NAME")));
        }
        return Map.of("HOSP", hosp.values(), "DEPT", dept.values());
    }

    /** One page of online doctors, filtered by HOSPID, DEPTID and a part of the name (SEARCHNAME); ATTENTION "1" where the account follows him. */
    private synchronized Object doctors(Call call) {
        Store.User u = store.session(Call.text(call.body.get("userid")), Call.text(call.body.get("timestamp")));
        String hospid = call.str("HOSPID");
        String deptid = call.str("DEPTID");
        String name = call.str("SEARCHNAME");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject d : online()) {
            if ((hospid == null || hospid.equals(s(d, "HOSPID"))) && (deptid == null || deptid.equals(s(d, "DEPTID")))
                    && (name == null || s(d, "NAME").contains(name))) {
                Map<String, Object> row = doctorRow(d);
                row.put("ATTENTION", u != null && backend.home.follows(u).contains("D" + s(d, "USR_ID")) ? "1" : null);
                rows.add(row);
            }
        }
        int size = call.num("PAGESIZE", 20);
        int from = Math.min(rows.size(), (Math.max(call.num("PAGEINDEX", 1), 1) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private Map<String, Object> doctorRow(JsonObject d) {
        String dr = s(d, "USR_ID");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ID", "WZ" + dr);
        r.put("DR", dr);
        r.put("DRNAME", s(d, "NAME"));
        r.put("SEX", s(d, "SEX"));
        r.put("PHOTO", s(d, "PHOTO"));
        r.put("STAFFTYPENAME", s(d, "TITLETYPENM"));
        r.put("TITLE", s(d, "REGTYPE"));
        r.put("DEPTID", s(d, "DEPTID"));
        r.put("DEPTNAME", s(backend.home.department(s(d, "DEPTID")), "NAME"));
        r.put("HOSPID", s(d, "HOSPID"));
        r.put("HOSPNAME", s(backend.home.hospital(s(d, "HOSPID")), "HOSPNM"));
        r.put("REMARK", s(d, "REMARK"));
        r.put("SUMMARY", s(d, "SUMMARY"));
        r.put("APPOINTNUM", backend.home.appointments(dr));
        r.put("ASKNUM", orders.stream().filter(o -> dr.equals(o.get("DR")) && "1".equals(o.get("JSFLAG"))).count());
        r.put("FOLLOWNUM", backend.home.followers("D" + dr));
        for (String service : new String[]{"PICTURE", "VIDEO", "PHONE"}) {
            r.put(service, s(d, service));
            r.put(service + "_PRICE", s(d, service + "_PRICE"));
        }
        return r;
    }

    /**
     * A new order for one of the account's contacts: CODE is its id; "0" when the contact already has an open
     * order of this type with the doctor (unpaid or under way), "1" when the doctor does not offer the service.
     */
    private synchronized Object save(Call call) throws Refusal {
        Store.User u = call.user();
        String type = call.need("ASKTYPE", "缺少问诊类型");
        JsonObject d = backend.home.doctor(call.need("DR", "缺少医生编号"));
        if (d == null || !("WZ" + s(d, "USR_ID")).equals(call.str("ASKID"))) {
            throw new Refusal("医生不存在");
        }
        if (!type.matches("[123]")) {
            throw new Refusal("问诊类型不正确");
        }
        Map<String, Object> contact = store.contact(u, call.need("ASKUSERID", "请选择就诊人"));
        if (contact == null) {
            throw new Refusal("就诊人不存在");
        }
        JsonObject images = call.data.has("IMAGES") && call.data.get("IMAGES").isJsonObject() ? call.data.getAsJsonObject("IMAGES") : call.data;
        String title = Call.text(images.get("SICKNAME"));
        String detail = Call.text(images.get("SICKDETAIL"));
        if (title == null || detail == null) {
            throw new Refusal(title == null ? "标题不能为空" : "症状描述不能为空");
        }
        if (!"1".equals(s(d, SERVICES[Integer.parseInt(type)]))) {
            return Map.of("CODE", "1");
        }
        for (Map<String, Object> o : orders) {
            if (o.get("ASKUSERID").equals(contact.get("ID")) && o.get("DR").equals(s(d, "USR_ID")) && type.equals(o.get("ASKTYPE"))
                    && o.get("DELETED") == null && ("0".equals(o.get("JSFLAG")) || o.get("USEFLAG").toString().matches("[14]"))) {
                return Map.of("CODE", "0");
            }
        }
        List<String> pictures = new ArrayList<>();
        if (images.has("VALUE") && images.get("VALUE").isJsonArray()) {
            for (JsonElement e : images.getAsJsonArray("VALUE")) {
                pictures.add(store.putImage(Base64.getMimeDecoder().decode(e.getAsJsonObject().get("VALUE").getAsString())));
            }
        }
        String id = store.newId();
        String fee = s(d, SERVICES[Integer.parseInt(type)] + "_PRICE");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ID", id);
        o.put("ORDERID", id);
        o.put("USERID", u.id);
        o.put("ASKID", call.str("ASKID"));
        o.put("ASKTYPE", type);
        o.put("ASKUSERID", contact.get("ID"));
        o.put("ASKNAME", contact.get("PNAME"));
        o.put("ASKPCID", contact.get("PCID"));
        o.put("ASKPHONE", call.str("ASKPHONE"));
        o.put("ASKDATE", call.str("ASKDATE"));
        o.put("DR", s(d, "USR_ID"));
        o.put("DRNAME", s(d, "NAME"));
        o.put("DRSEX", s(d, "SEX"));
        o.put("DRPHOTO", s(d, "PHOTO"));
        o.put("DRLOGINNAME", s(d, "USR_ID"));
        o.put("DEPTID", s(d, "DEPTID"));
        o.put("DEPTNAME", s(backend.home.department(s(d, "DEPTID")), "NAME"));
        o.put("HOSPID", s(d, "HOSPID"));
        o.put("HOSPNAME", s(backend.home.hospital(s(d, "HOSPID")), "HOSPNM"));
        o.put("FEE", fee);
        o.put("SICKNAME", title);
        o.put("SICKDETAIL", detail);
        o.put("IMAGES", String.join(",", pictures));
        o.put("INDATE", Store.now());
        o.put("ORDERFLAG", "1");
        o.put("JSFLAG", "0");
        o.put("USEFLAG", "1");
        orders.add(o);
        backend.booking.payable(u, id, fee, (jstype, orderNo) -> {
            synchronized (this) {
                o.put("JSFLAG", "1");
                o.put("JSTYPE", jstype);
                o.put("ORDERNO", orderNo);
            }
        });
        return Map.of("CODE", id);
    }

    /** The account's orders of one type (ASKTYPE), newest first, one page (PAGEINDEX, PAGESIZE). */
    private synchronized Object list(Call call) throws Refusal {
        Store.User u = call.user();
        String type = call.str("ASKTYPE");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (u.id.equals(o.get("USERID")) && o.get("DELETED") == null && (type == null || type.equals(o.get("ASKTYPE")))) {
                rows.add(0, new LinkedHashMap<>(o));
            }
        }
        int size = call.num("PAGESIZE", 10);
        int from = Math.min(rows.size(), (Math.max(call.num("PAGEINDEX", 1), 1) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Removes a closed, refused or finished order from the account's list: RESULT "1"; "0" for an order under way. */
    private synchronized Object delete(Call call) throws Refusal {
        Store.User u = call.user();
        String id = call.need("ORDERID", "缺少订单编号");
        for (Map<String, Object> o : orders) {
            if (o.get("ID").equals(id) && u.id.equals(o.get("USERID")) && o.get("DELETED") == null) {
                if ("1".equals(o.get("ORDERFLAG")) && !("1".equals(o.get("JSFLAG")) && o.get("USEFLAG").toString().matches("[35]"))) {
                    throw new Refusal(9002, 0, "此订单不可删除", Map.of("RESULT", "0"));
                }
                o.put("DELETED", Store.now());
                backend.booking.unpayable(id);
                return Map.of("RESULT", "1");
            }
        }
        throw new Refusal(9002, 0, "订单不存在或已删除", Map.of("RESULT", "0"));
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
