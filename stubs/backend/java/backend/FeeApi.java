/*
 * Keeps outpatient and inpatient fee state in memory on top of the seed's "fees" area. The
 * constructor records each seeded visit that has PAID as a settlement and each seeded deposit as
 * paid (JS "1"), then registers the handlers. charge sums the named unpaid orders and makes any
 * earlier charge that shares an order unpayable. It then registers a payable order with the
 * booking area; that order's callback removes the charge and calls settle, whose Ordernos in
 * settled make unpaid and charge skip those orders. topUp likewise registers a pending deposit
 * whose callback sets JS to "1". balance is the paid, uncancelled deposits less the inpatient
 * charges, each line being PRICE times MANY, shown with two decimals by money.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Outpatient fees and inpatient deposits.
 * A patient is the ID card (PCID) of one of the account's contacts. Outpatient visits and their orders come from the
 * seed ("fees".outpatient); an order is unpaid until a charge holding it is paid. A charge groups orders into a
 * payable order whose fee is summed from the orders' items. Inpatients ("fees".inpatients) have charges by day and
 * deposits; the balance is the paid deposits less the charges. Payment goes through the booking area's registry.
 */
public final class FeeApi {
    private final Backend backend;
    private final Store store;
    // Payments are marked from the booking area's lock, so what they change is kept in concurrent collections.
    /** The Ordernos of paid outpatient orders. */
    private final Set<String> settled = ConcurrentHashMap.newKeySet();
    /** Settlements, oldest first: PCID, HOSPID, DRID, orders (Ordernos), JSTYPE, JSDATE, ORDERNO. */
    private final List<Map<String, Object>> settlements = new CopyOnWriteArrayList<>();
    /** Charges not yet paid: order id -> its Ordernos. */
    private final Map<String, List<String>> charges = new ConcurrentHashMap<>();
    /** Deposits, oldest first: ID, PCID, HOSPID, PNAME, FEE, INDATE, JS ("0" pending, "1" paid), USEFLAG ("0" cancelled). */
    private final List<Map<String, Object>> deposits = new CopyOnWriteArrayList<>();

    FeeApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        for (JsonElement e : backend.seed.list("fees", "outpatient")) {
            JsonObject visit = e.getAsJsonObject();
            if (visit.has("PAID")) {
                List<String> orders = new ArrayList<>();
                visit.getAsJsonArray("ORDERS").forEach(o -> orders.add(s(o.getAsJsonObject(), "Orderno")));
                JsonObject paid = visit.getAsJsonObject("PAID");
                settle(visit, orders, s(paid, "JSTYPE"), s(paid, "JSDATE"), "HIS" + store.newId());
            }
        }
        for (JsonElement e : backend.seed.list("fees", "inpatients")) {
            JsonObject in = e.getAsJsonObject();
            for (JsonElement d : in.getAsJsonArray("deposits")) {
                Map<String, Object> dep = deposit(s(in, "PCID"), s(in, "HOSPID"), s(in, "PNAME"), s(d.getAsJsonObject(), "FEE"));
                dep.put("INDATE", s(d.getAsJsonObject(), "INDATE"));
                dep.put("JS", "1");
            }
        }
        backend.method("APP_O_FEE_GET_APP", this::unpaid);
        backend.method("APP_O_FEE_DETAIL_GET_APP", this::items);
        backend.method("APP_O_FEE_CHARGE_APP", this::charge);
        backend.method("APP_O_FEE_SELECT_APP", this::paid);
        backend.method("APP_HOSPITALIZATIONFEE_BALANCE_APP", this::balance);
        backend.method("APP_HOSPITALIZATIONFEE_SAVE_APP", this::topUp);
        backend.method("APP_HOSPITALIZATIONFEE_GET_APP", this::depositList);
        backend.method("APP_HOSPITALIZATIONFEE_UPDATE_APP", this::cancelTopUp);
    }

    // ---- outpatient fees

    /** The patient's visits at the hospital with unpaid orders, each with those orders and their sum; "" when none. */
    private synchronized Object unpaid(Call call) throws Refusal {
        String pcid = (String) patient(call.user(), call.str("PCID")).get("PCID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject visit : visits(pcid, call.str("HOSPID"))) {
            List<Map<String, Object>> orders = new ArrayList<>();
            BigDecimal fee = BigDecimal.ZERO;
            JsonObject dr = backend.home.doctor(s(visit, "DRID"));
            JsonObject dept = backend.home.department(s(dr, "DEPTID"));
            for (JsonElement e : visit.getAsJsonArray("ORDERS")) {
                JsonObject o = e.getAsJsonObject();
                if (settled.contains(s(o, "Orderno"))) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("Row", String.valueOf(o.getAsJsonArray("items").size()));
                r.put("Ordername", s(o, "Ordername"));
                r.put("Orderfee", sum(o.getAsJsonArray("items")));
                r.put("Rdate", s(visit, "RDATE"));
                r.put("Drname", s(dr, "NAME"));
                r.put("Deptname", s(dept, "NAME"));
                r.put("Drid", s(dr, "USR_ID"));
                r.put("Orderflag", "0");
                r.put("Orderno", s(o, "Orderno"));
                r.put("Deptid", s(dept, "DEPTID"));
                orders.add(r);
                fee = fee.add(sum(o.getAsJsonArray("items")));
            }
            if (!orders.isEmpty()) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("FEE", money(fee));
                v.put("DRNAME", s(dr, "NAME"));
                v.put("DRID", s(dr, "USR_ID"));
                v.put("DEPTID", s(dept, "DEPTID"));
                v.put("DEPTNAME", s(dept, "NAME"));
                v.put("DIAG", s(visit, "DIAG"));
                v.put("DIAGCODE", s(visit, "DIAGCODE"));
                v.put("ORDERS", orders);
                out.add(v);
            }
        }
        return out.isEmpty() ? "" : out;
    }

    /** The items of the orders named in ORDERS (the orders as listed, as JSON text). */
    private synchronized Object items(Call call) throws Refusal {
        String pcid = (String) patient(call.user(), call.str("PCID")).get("PCID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String no : ordernos(call)) {
            JsonObject o = order(pcid, call.str("HOSPID"), no);
            for (JsonElement e : o == null ? new JsonArray() : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : new String[]{"FEEID", "FNAME", "MANY", "NPL", "UNIT", "ADMISSION", "FREQUERY", "CCGG"}) {
                    r.put(k, s(i, k));
                }
                r.put("FEE", money(line(i)));
                out.add(r);
            }
        }
        return out;
    }

    /**
     * 预结算: the unpaid orders named in ORDERS become one payable order whose fee is their items' sum; an earlier
     * charge of any of them can no longer be paid. ID "0" with the reason in FEE when one is unknown or paid.
     */
    private synchronized Object charge(Call call) throws Refusal {
        Store.User u = call.user();
        String pcid = (String) patient(u, call.str("PCID")).get("PCID");
        String hospid = call.str("HOSPID");
        List<String> nos = ordernos(call);
        BigDecimal fee = BigDecimal.ZERO;
        for (String no : nos) {
            JsonObject o = order(pcid, hospid, no);
            if (o == null || settled.contains(no)) {
                return Map.of("ID", "0", "FEE", "医嘱不存在或已缴费，请刷新后重试");
            }
            fee = fee.add(sum(o.getAsJsonArray("items")));
        }
        if (nos.isEmpty()) {
            return Map.of("ID", "0", "FEE", "请选择要缴费的医嘱");
        }
        charges.entrySet().removeIf(c -> {
            boolean overlaps = c.getValue().stream().anyMatch(nos::contains);
            if (overlaps) {
                backend.booking.unpayable(c.getKey());
            }
            return overlaps;
        });
        String id = store.newId();
        charges.put(id, nos);
        JsonObject visit = visitOf(pcid, hospid, nos.get(0));
        backend.booking.payable(u, id, money(fee), (jstype, orderNo) -> {
            charges.remove(id);
            settle(visit, nos, jstype, Store.now().replace('T', ' '), orderNo);
        });
        return Map.of("ID", id, "FEE", money(fee));
    }

    /** Paid outpatient settlements (TYPE "O") or inpatient charges ("I") of the patient, at the hospital or all, newest first. */
    private synchronized Object paid(Call call) throws Refusal {
        Map<String, Object> p = patient(call.user(), call.str("PCID"));
        String pcid = (String) p.get("PCID");
        String hospid = call.str("HOSPID");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("I".equals(call.str("TYPE"))) {
            for (JsonObject in : inpatients(pcid, hospid)) {
                for (JsonElement e : in.getAsJsonArray("charges")) {
                    JsonObject day = e.getAsJsonObject();
                    rows.add(0, row(p, s(in, "HOSPID"), s(in, "DRID"), null, s(day, "JSDATE"), day.getAsJsonArray("ORDERLIST"), "ORDERID", "ORDERNAME"));
                }
            }
        } else {
            for (Map<String, Object> st : settlements) {
                if (pcid.equalsIgnoreCase((String) st.get("PCID")) && (hospid == null || hospid.equals(st.get("HOSPID")))) {
                    JsonArray orders = new JsonArray();
                    for (Object no : (List<?>) st.get("orders")) {
                        orders.add(order(pcid, (String) st.get("HOSPID"), (String) no));
                    }
                    rows.add(0, row(p, (String) st.get("HOSPID"), (String) st.get("DRID"), (String) st.get("JSTYPE"),
                            (String) st.get("JSDATE"), orders, "Orderno", "Ordername"));
                }
            }
        }
        return page(rows, call);
    }

    /** One paid record as the fee lists show it: its orders (ids and names under the given keys) with their items. */
    private Map<String, Object> row(Map<String, Object> p, String hospid, String drid, String jstype, String jsdate,
                                    JsonArray orders, String idKey, String nameKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        BigDecimal fee = BigDecimal.ZERO;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            List<Map<String, Object>> detail = new ArrayList<>();
            for (JsonElement x : o.getAsJsonArray("items")) {
                JsonObject i = x.getAsJsonObject();
                Map<String, Object> d = new LinkedHashMap<>();
                for (String k : new String[]{"FEEID", "FNAME", "UNIT", "MANY", "NPL", "ADMISSION", "FREQUERY", "CCGG"}) {
                    d.put(k, s(i, k));
                }
                d.put("SFEE", money(line(i)));
                detail.add(d);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("ORDERID", s(o, idKey));
            r.put("ORDERNAME", s(o, nameKey));
            r.put("ORDERFLAG", "1");
            r.put("ORDERFEE", money(sum(o.getAsJsonArray("items"))));
            r.put("ROW", String.valueOf(detail.size()));
            r.put("ORDERDETAIL", detail);
            list.add(r);
            fee = fee.add(sum(o.getAsJsonArray("items")));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("FEE", money(fee));
        r.put("JSTYPE", jstype);
        r.put("JSDATE", jsdate);
        r.put("PNAME", p.get("PNAME"));
        r.put("HOSPNM", s(backend.home.hospital(hospid), "HOSPNM"));
        r.put("DRNAME", s(backend.home.doctor(drid), "NAME"));
        r.put("ORDERLIST", list);
        return r;
    }

    private void settle(JsonObject visit, List<String> orders, String jstype, String jsdate, String orderNo) {
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("PCID", s(visit, "PCID"));
        st.put("HOSPID", s(visit, "HOSPID"));
        st.put("DRID", s(visit, "DRID"));
        st.put("orders", orders);
        st.put("JSTYPE", jstype);
        st.put("JSDATE", jsdate);
        st.put("ORDERNO", orderNo);
        settlements.add(st);
        settled.addAll(orders);
    }

    /** The Orderno values of the ORDERS sent: a JSON array, or its text. */
    private static List<String> ordernos(Call call) {
        JsonElement e = call.data.get("ORDERS");
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = new JsonParser().parse(e.getAsString());
            } catch (RuntimeException x) {
                e = null;
            }
        }
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement o : e.getAsJsonArray()) {
                String no = o.isJsonObject() ? s(o.getAsJsonObject(), "Orderno") : null;
                if (no != null && !out.contains(no)) {
                    out.add(no);
                }
            }
        }
        return out;
    }

    private List<JsonObject> visits(String pcid, String hospid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("fees", "outpatient")) {
            JsonObject v = e.getAsJsonObject();
            if (pcid.equalsIgnoreCase(s(v, "PCID")) && (hospid == null || hospid.equals(s(v, "HOSPID")))) {
                out.add(v);
            }
        }
        return out;
    }

    /** The patient's visit at the hospital holding that order, or null. */
    private JsonObject visitOf(String pcid, String hospid, String orderno) {
        for (JsonObject v : visits(pcid, hospid)) {
            for (JsonElement o : v.getAsJsonArray("ORDERS")) {
                if (orderno.equals(s(o.getAsJsonObject(), "Orderno"))) {
                    return v;
                }
            }
        }
        return null;
    }

    private JsonObject order(String pcid, String hospid, String orderno) {
        JsonObject v = hospid == null ? null : visitOf(pcid, hospid, orderno);
        if (v != null) {
            for (JsonElement o : v.getAsJsonArray("ORDERS")) {
                if (orderno.equals(s(o.getAsJsonObject(), "Orderno"))) {
                    return o.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- inpatient deposits

    /** 余额: the paid deposits less the charges so far; 0 for one not in hospital there. */
    private synchronized Object balance(Call call) throws Refusal {
        String pcid = (String) patient(call.user(), call.str("PCID")).get("PCID");
        String hospid = call.need("HOSPID", "请选择医院");
        BigDecimal fee = BigDecimal.ZERO;
        for (Map<String, Object> d : deposits) {
            if (mine(d, pcid, hospid) && "1".equals(d.get("JS")) && "1".equals(d.get("USEFLAG"))) {
                fee = fee.add(new BigDecimal((String) d.get("FEE")));
            }
        }
        for (JsonObject in : inpatients(pcid, hospid)) {
            for (JsonElement day : in.getAsJsonArray("charges")) {
                for (JsonElement o : day.getAsJsonObject().getAsJsonArray("ORDERLIST")) {
                    fee = fee.subtract(sum(o.getAsJsonObject().getAsJsonArray("items")));
                }
            }
        }
        return Map.of("FEE", money(fee));
    }

    /** 预交: a pending deposit of a whole hundred for a patient in hospital there (else ID "0"), payable until cancelled. */
    private synchronized Object topUp(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> p = patient(u, call.str("PCID"));
        String hospid = call.str("HOSPID");
        int fee = call.num("FEE", 0);
        if (fee <= 0 || fee % 100 != 0 || !String.valueOf(fee).equals(call.str("FEE"))) {
            throw new Refusal("金额必须为100的倍数");
        }
        if (hospid == null || inpatients((String) p.get("PCID"), hospid).isEmpty()) {
            return Map.of("ID", "0");
        }
        Map<String, Object> d = deposit((String) p.get("PCID"), hospid, (String) p.get("PNAME"), money(new BigDecimal(fee)));
        backend.booking.payable(u, (String) d.get("ID"), (String) d.get("FEE"), (jstype, orderNo) -> {
            d.put("JSTYPE", jstype);
            d.put("ORDERNO", orderNo);
            d.put("JS", "1");
        });
        return Map.of("ID", d.get("ID"));
    }

    /** The patient's pending (JS "0") or paid ("1") deposits at the hospital, newest first, not cancelled. */
    private synchronized Object depositList(Call call) throws Refusal {
        String pcid = (String) patient(call.user(), call.str("PCID")).get("PCID");
        String js = "1".equals(call.str("JS")) ? "1" : "0";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : deposits) {
            if (mine(d, pcid, call.str("HOSPID")) && js.equals(d.get("JS")) && "1".equals(d.get("USEFLAG"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : new String[]{"ID", "FEE", "PNAME", "INDATE"}) {
                    r.put(k, d.get(k));
                }
                rows.add(0, r);
            }
        }
        return page(rows, call);
    }

    /** Cancels a pending deposit of one of the account's patients; a paid one stays. */
    private synchronized Object cancelTopUp(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> d = null;
        for (Map<String, Object> x : deposits) {
            if (x.get("ID").equals(call.str("ID")) && (call.str("HOSPID") == null || x.get("HOSPID").equals(call.str("HOSPID")))) {
                d = x;
            }
        }
        if (d == null || !"0".equals(call.str("USEFLAG"))) {
            throw new Refusal("预交款订单不存在");
        }
        patient(u, (String) d.get("PCID"));
        if ("1".equals(d.get("JS"))) {
            throw new Refusal("预交款已支付，不能取消");
        }
        if (!"1".equals(d.get("USEFLAG"))) {
            throw new Refusal("预交款订单已取消");
        }
        d.put("USEFLAG", "0");
        backend.booking.unpayable((String) d.get("ID"));
        return Reply.of(0, 6100, "取消成功", call.method, null);
    }

    private Map<String, Object> deposit(String pcid, String hospid, String pname, String fee) {
        Map<String, Object> d = new ConcurrentHashMap<>();
        d.put("ID", store.newId());
        d.put("PCID", pcid);
        d.put("HOSPID", hospid);
        d.put("PNAME", pname);
        d.put("FEE", fee);
        d.put("INDATE", Store.now());
        d.put("JS", "0");
        d.put("USEFLAG", "1");
        deposits.add(d);
        return d;
    }

    private static boolean mine(Map<String, Object> d, String pcid, String hospid) {
        return pcid.equalsIgnoreCase((String) d.get("PCID")) && (hospid == null || hospid.equals(d.get("HOSPID")));
    }

    private List<JsonObject> inpatients(String pcid, String hospid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("fees", "inpatients")) {
            JsonObject in = e.getAsJsonObject();
            if (pcid.equalsIgnoreCase(s(in, "PCID")) && (hospid == null || hospid.equals(s(in, "HOSPID")))) {
                out.add(in);
            }
        }
        return out;
    }

    // ---- helpers

    /** The account's contact with this ID card, or a refusal. */
    private Map<String, Object> patient(Store.User u, String pcid) throws Refusal {
        for (Map<String, Object> c : store.contacts(u)) {
            if (pcid != null && pcid.equalsIgnoreCase(String.valueOf(c.get("PCID")))) {
                return c;
            }
        }
        throw new Refusal("请选择就诊人");
    }

    private static BigDecimal line(JsonObject item) {
        return new BigDecimal(s(item, "PRICE")).multiply(new BigDecimal(s(item, "MANY")));
    }

    private static BigDecimal sum(JsonArray items) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement i : items) {
            total = total.add(line(i.getAsJsonObject()));
        }
        return total;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One page (1-based) of rows. */
    private static <T> List<T> page(List<T> rows, Call call) {
        int size = Math.max(1, call.num("PAGESIZE", 10));
        int from = Math.max(0, (call.num("PAGEINDEX", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static String s(JsonObject o, String key) {
        return o == null ? null : Call.text(o.get(key));
    }
}
