/*
 * Keeps the booking gateway's schedules, appointments, registrations and payments in memory,
 * building schedule rows from seed templates and treating a payment as done once the app reports
 * it, without calling Alipay or WeChat Pay.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Schedules, appointments, same-day registrations, orders and payments.
 * Weekly schedule templates (seed "booking".schedules) are expanded to the next days; a schedule row's ID is
 * template ID * 10 + weekday. Appointments (ORDERTYPE "2") take a numbered slot of a future day, registrations
 * ("3") take the next number of today's half-day; what is free is counted from the orders not cancelled.
 * Any area's order can be signed and paid once registered with {@link #payable}.
 */
public final class BookingApi {
    /** What paying an order does, with the channel (JSTYPE "1" Alipay, "2" WeChat) and the payment serial. */
    public interface OnPaid {
        void paid(String jstype, String orderNo);
    }

    private static final class Payable {
        final Store.User user;
        final String amount;
        final OnPaid onPaid;
        String orderNo;

        Payable(Store.User user, String amount, OnPaid onPaid) {
            this.user = user;
            this.amount = amount;
            this.onPaid = onPaid;
        }
    }

    private static final String[] TYPES = {"普通门诊", "专家门诊", "特需门诊", "特需门诊"};

    private final Backend backend;
    private final Store store;
    /** Appointments and registrations, oldest first; each carries its owner's account id as USERID. */
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** Numbered slots handed out: id -> "rowId|date|REGNO", and back. */
    private final Map<Integer, String> slotKeys = new HashMap<>();
    private final Map<String, Integer> slotIds = new HashMap<>();
    private final Map<String, Payable> payables = new HashMap<>();
    /** Payment attempts: OrderCode -> order id. */
    private final Map<String, String> attempts = new HashMap<>();

    BookingApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        backend.method("APP_N_DR_SCHEL_GET", this::schedules);
        backend.method("APP_N_DR_SCHEL_NUMBER_GET", this::numbers);
        backend.method("APP_Y_PHONE_APPOINTMENT_SAVE", this::appoint);
        backend.method("APP_N_HOSPT_LIST_ISPAY", this::hospitalsPay);
        backend.method("APP_Y_ORARE_SAVE", this::register);
        backend.method("APP_Y_APPOINTMENT_GET", this::list);
        backend.method("APP_Y_APPOINTMENT_DETAIL_GET", this::detail);
        backend.method("APP_Y_APPOINTMENT_CANCEL", this::cancel);
        backend.method("APP_ORDER_BACKFEE_APP", this::refund);
        backend.method("APP_PAY_ALIPAY_SIGN", call -> sign(call, false));
        backend.method("APP_PAY_WECATPAY_SIGN", call -> sign(call, true));
        backend.method("APP_PAY_RESULT", this::payResult);
    }

    /** Lets the owner sign and pay an order of any area; onPaid runs once, when the app reports it paid. */
    public synchronized void payable(Store.User user, String orderId, String amount, OnPaid onPaid) {
        payables.put(orderId, new Payable(user, amount, onPaid));
    }

    /** The order can no longer be paid (cancelled, refunded). */
    public synchronized void unpayable(String orderId) {
        payables.remove(orderId);
    }

    // ---- schedules

    /** The doctor's (DR) or the department's ordinary clinic's rows: today+1 .. today+7 (ISNOW "0"), today's last. */
    private synchronized Object schedules(Call call) {
        String dr = call.str("DR");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int offset : new int[]{1, 2, 3, 4, 5, 6, 7, 0}) {
            LocalDate date = LocalDate.now().plusDays(offset);
            for (JsonElement e : backend.seed.list("booking", "schedules")) {
                JsonObject t = e.getAsJsonObject();
                boolean mine = dr != null ? dr.equals(text(t, "EMPID"))
                        : !t.has("EMPID") && t.get("DEPTID").getAsString().equals(call.str("DEPTID"))
                        && t.get("HOSPID").getAsString().equals(call.str("HOSPID"));
                if (mine && t.get("DAYS").getAsString().contains(String.valueOf(weekday(date)))) {
                    rows.add(row(t, date, offset == 0));
                }
            }
        }
        return rows;
    }

    private Map<String, Object> row(JsonObject t, LocalDate date, boolean today) {
        int rowId = t.get("ID").getAsInt() * 10 + weekday(date);
        int[] free = {capacity(t, "AM") - taken(rowId, date, "AM"), capacity(t, "PM") - taken(rowId, date, "PM")};
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ID", rowId);
        r.put("HOSPID", t.get("HOSPID").getAsString());
        r.put("DEPTID", t.get("DEPTID").getAsString());
        r.put("EMPID", text(t, "EMPID"));
        r.put("REGTYPE", regtype(t));
        r.put("REGTYPENM", TYPES[Integer.parseInt(regtype(t))]);
        r.put("SCHEL_DT", String.valueOf(weekday(date)));
        r.put("ISNOW", today ? "1" : "0");
        for (String half : new String[]{"AM", "PM"}) {
            String[] times = times(t, half);
            r.put("ACTIVE" + half, capacity(t, half) > 0 ? "1" : "0");
            r.put(half + "START", times[0]);
            r.put(half + "END", times[1]);
            r.put(half + "COUNT", "AM".equals(half) ? free[0] : free[1]);
            r.put(half + "ALLNO", capacity(t, half));
        }
        r.put("ALLNO", capacity(t, "AM") + capacity(t, "PM"));
        r.put("AMPMCOUNT", free[0] + free[1]);
        r.put("FEE", fee(t));
        r.put("LIMTSEL", "1");
        r.put("USEFLAG", "1");
        return r;
    }

    /** The free numbered slots of a schedule row (SCHELID) on a bookable day (showday). */
    private synchronized Object numbers(Call call) {
        int rowId = call.num("SCHELID", 0);
        LocalDate date = bookableDay(rowId, call.str("showday"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (date == null) {
            return out;
        }
        JsonObject t = template(rowId / 10);
        int regno = 0;
        for (String half : new String[]{"AM", "PM"}) {
            String[] times = times(t, half);
            int n = capacity(t, half);
            int start = minutes(times[0]);
            int step = n == 0 ? 0 : (minutes(times[1]) - start) / n;
            for (int i = 0; i < n; i++) {
                regno++;
                if (holder(rowId, date, regno) != null) {
                    continue;
                }
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("ID", slotId(rowId + "|" + date + "|" + regno));
                s.put("SCHEL_ID", rowId);
                s.put("REGNO", regno);
                s.put("SCHEL_DT", clock(start + i * step) + "-" + clock(start + (i + 1) * step));
                s.put("AMPM", half);
                out.add(s);
            }
        }
        return out;
    }

    // ---- appointments and registrations

    /** 预约: takes a free numbered slot (SCHELLISTID) of a future day for one of the account's contacts. */
    private synchronized Object appoint(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> contact = store.contact(u, call.need("YUSERID", "请选择就诊人"));
        if (contact == null) {
            throw new Refusal("请选择就诊人");
        }
        String key = slotKeys.get(call.num("SCHELLISTID", -1));
        String[] k = key == null ? null : key.split("\\|");
        LocalDate date = k == null ? null : bookableDay(Integer.parseInt(k[0]), k[1]);
        if (date == null) {
            return refuse(call, 6116, "号源不存在或已停止预约，请刷新后重试");
        }
        int rowId = Integer.parseInt(k[0]);
        int regno = Integer.parseInt(k[2]);
        if (holder(rowId, date, regno) != null) {
            return refuse(call, 6116, "当前号已被预约，请刷新后重试");
        }
        if (activeOf(contact, rowId, date, "2") != null) {
            return refuse(call, 6108, "挂号或预约已存在，无法重复预约");
        }
        JsonObject t = template(rowId / 10);
        String half = regno <= capacity(t, "AM") ? "AM" : "PM";
        int start = minutes(times(t, half)[0]);
        int step = (minutes(times(t, half)[1]) - start) / capacity(t, half);
        int i = "AM".equals(half) ? regno - 1 : regno - 1 - capacity(t, "AM");
        Map<String, Object> o = order(u, contact, call.str("YPHONE"), "2", t, rowId, date, half);
        o.put("SCHELLISTID", call.num("SCHELLISTID", -1));
        o.put("SCHEL_DT", clock(start + i * step) + "-" + clock(start + (i + 1) * step));
        o.put("REGNO", String.valueOf(regno));
        o.put("JSTYPE", "3");
        store.leaveMessage(u, "2", "预约成功", contact.get("PNAME") + "已预约" + o.get("HOSPNM") + o.get("DEPTNM") + " "
                + date + " " + o.get("SCHEL_DT") + " 第" + regno + "号，请按时到院取号就诊。", (String) o.get("ID"));
        return Reply.of(0, 6100, "预约成功", call.method, Map.of("ORDERID", o.get("ID")));
    }

    /** 当日挂号: the next number of today's half-day (AMPM) of the doctor's (EMPID) or the department's clinic. */
    private synchronized Object register(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> contact = store.contact(u, call.need("YUSERID", "请选择就诊人"));
        if (contact == null) {
            throw new Refusal("请选择就诊人");
        }
        String emp = call.str("EMPID");
        String half = "PM".equals(call.str("AMPM")) ? "PM" : "AM";
        LocalDate today = LocalDate.now();
        JsonObject t = null;
        for (JsonElement e : backend.seed.list("booking", "schedules")) {
            JsonObject s = e.getAsJsonObject();
            boolean mine = emp != null ? emp.equals(text(s, "EMPID"))
                    : !s.has("EMPID") && s.get("DEPTID").getAsString().equals(call.str("DEPTID"))
                    && s.get("HOSPID").getAsString().equals(call.str("HOSPTID"));
            if (mine && s.get("DAYS").getAsString().contains(String.valueOf(weekday(today)))) {
                t = s;
            }
        }
        LocalTime now = LocalTime.now();
        if (t == null || capacity(t, half) == 0 || now.getHour() * 60 + now.getMinute() >= minutes(times(t, half)[1])) {
            return refuse(call, 6116, "该时段无号可挂");
        }
        int rowId = t.get("ID").getAsInt() * 10 + weekday(today);
        Map<String, Object> same = activeOf(contact, rowId, today, "3");
        if (same != null) {
            return "0".equals(same.get("JSFLAG"))
                    ? Reply.of(0, 6115, "您已有该科室今日未支付的挂号，请继续支付", call.method, Map.of("ORDERID", same.get("ID")))
                    : refuse(call, 6108, "您今日已挂该号，请勿重复挂号");
        }
        if (taken(rowId, today, half) >= capacity(t, half)) {
            return refuse(call, 6116, "今日" + ("AM".equals(half) ? "上午" : "下午") + "号已挂满");
        }
        int issued = 0;
        for (Map<String, Object> o : orders) {
            if ("3".equals(o.get("ORDERTYPE")) && on(o, rowId, today) && half.equals(o.get("AMPM"))) {
                issued++;
            }
        }
        Map<String, Object> o = order(u, contact, call.str("YPHONE"), "3", t, rowId, today, half);
        String[] times = times(t, half);
        o.put("SCHEL_DT", times[0] + "-" + times[1]);
        o.put("REGNO", String.valueOf(("AM".equals(half) ? 0 : capacity(t, "AM")) + issued + 1));
        o.put("JSTYPE", "1".equals(call.str("ISPAY")) ? null : "3");
        String id = (String) o.get("ID");
        if (!"0".equals(hospital(o.get("HOSPID")).get("ISPAY").getAsString())) {
            payable(u, id, fee(t), (jstype, orderNo) -> {
                o.put("JSFLAG", "1");
                o.put("JSTYPE", jstype);
                o.put("JSDATE", Store.now());
                o.put("ORDERNO", orderNo);
                store.leaveMessage(u, "3", "挂号支付成功", o.get("YNAME") + "的" + o.get("DEPTNM") + "挂号已支付¥" + o.get("FEE")
                        + "，今日第" + o.get("REGNO") + "号。", id);
            });
        }
        store.leaveMessage(u, "3", "挂号成功", contact.get("PNAME") + "已挂" + o.get("HOSPNM") + o.get("DEPTNM") + "今日"
                + ("AM".equals(half) ? "上午" : "下午") + "第" + o.get("REGNO") + "号，费用¥" + o.get("FEE") + "。", id);
        return Reply.of(0, 6100, "挂号成功", call.method, Map.of("ORDERID", id));
    }

    /** A new order of the account for one contact, with what both kinds share. */
    private Map<String, Object> order(Store.User u, Map<String, Object> contact, String phone, String type, JsonObject t,
                                      int rowId, LocalDate date, String half) {
        JsonObject doctor = doctor(text(t, "EMPID"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ID", store.newId());
        o.put("ORDERTYPE", type);
        o.put("USERID", u.id);
        o.put("YUSERID", contact.get("ID"));
        o.put("YNAME", contact.get("PNAME"));
        o.put("YPCID", contact.get("PCID"));
        o.put("YPHONE", phone != null ? phone : contact.get("PPHONE"));
        o.put("PATID", contact.get("PATID"));
        o.put("HOSPID", t.get("HOSPID").getAsString());
        o.put("HOSPNM", hospital(t.get("HOSPID").getAsString()).get("HOSPNM").getAsString());
        o.put("HOSPIMG", hospital(t.get("HOSPID").getAsString()).get("PHOTO").getAsString());
        o.put("DEPTID", t.get("DEPTID").getAsString());
        o.put("DEPTNM", department(t.get("DEPTID").getAsString()));
        o.put("DR", text(t, "EMPID"));
        o.put("EMPNM", doctor == null ? null : doctor.get("NAME").getAsString());
        o.put("REGTYPE", regtype(t));
        o.put("REGTYPENM", TYPES[Integer.parseInt(regtype(t))]);
        o.put("SCHELID", String.valueOf(rowId));
        o.put("AMDT", date + "T00:00:00");
        o.put("AMPM", half);
        o.put("FEE", fee(t));
        o.put("INDATE", Store.now());
        o.put("JSDATE", o.get("INDATE"));
        o.put("JSFLAG", "0");
        o.put("USEFLAG", "1");
        o.put("STAY", "O");
        orders.add(o);
        backend.home.appointed(doctor == null ? t.get("DEPTID").getAsString() : text(t, "EMPID"));
        return o;
    }

    /** The account's orders of one ORDERTYPE, newest first, a page at a time. */
    private synchronized Object list(Call call) throws Refusal {
        Store.User u = call.user();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (u.id.equals(o.get("USERID")) && o.get("ORDERTYPE").equals(call.str("ORDERTYPE"))) {
                mine.add(0, expire(o));
            }
        }
        int size = Math.max(1, call.num("PAGESIZE", 10));
        int from = Math.max(0, call.num("PAGEINDEX", 1) - 1) * size;
        return from >= mine.size() ? List.of() : mine.subList(from, Math.min(mine.size(), from + size));
    }

    private synchronized Object detail(Call call) throws Refusal {
        Map<String, Object> o = own(call.user(), call.str("ID"));
        return o == null || !o.get("ORDERTYPE").equals(call.str("ORDERTYPE")) ? List.of() : List.of(expire(o));
    }

    /** Cancels a booked appointment or an unpaid registration; its number is free again. */
    private synchronized Object cancel(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> o = own(u, call.str("ID"));
        if (o == null) {
            throw new Refusal("订单不存在");
        }
        boolean appointment = "2".equals(o.get("ORDERTYPE"));
        if ("0".equals(expire(o).get("USEFLAG"))) {
            return refuse(call, 6106, appointment ? "您的预约已经取消，请勿重复取消" : "您的挂号已经取消，请勿重复取消");
        }
        if (!"1".equals(o.get("USEFLAG")) || "1".equals(o.get("JSFLAG"))) {
            return refuse(call, 6105, "1".equals(o.get("JSFLAG")) ? "已支付的挂号请申请退款" : "该订单当前不能取消");
        }
        o.put("USEFLAG", "0");
        unpayable((String) o.get("ID"));
        String what = appointment ? "预约" : "挂号";
        store.leaveMessage(u, (String) o.get("ORDERTYPE"), what + "已取消", o.get("YNAME") + "的" + o.get("HOSPNM") + o.get("DEPTNM")
                + o.get("AMDT").toString().substring(0, 10) + "的" + what + "已取消。", (String) o.get("ID"));
        return Reply.of(0, 6100, "取消成功", call.method, null);
    }

    /** 退号退款: only a paid registration not yet visited; the order is closed and its number freed. */
    private synchronized Object refund(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> o = own(u, call.str("ORDERID"));
        if (o == null || !"3".equals(o.get("ORDERTYPE"))) {
            throw new Refusal("订单不存在");
        }
        if (!"1".equals(o.get("JSFLAG"))) {
            return refuse(call, 6105, "订单未支付，无法退款");
        }
        if (!"1".equals(expire(o).get("USEFLAG"))) {
            return refuse(call, 6105, "该订单当前不能退款");
        }
        o.put("USEFLAG", "0");
        unpayable((String) o.get("ID"));
        store.leaveMessage(u, "3", "挂号已退款", o.get("YNAME") + "的" + o.get("DEPTNM") + "挂号已退号，¥" + o.get("FEE")
                + "将退回原支付账户。", (String) o.get("ID"));
        return Reply.of(0, 6100, "退款成功", call.method, null);
    }

    /** Whether each hospital takes online payment (seed home.hospitals ISPAY). */
    private Object hospitalsPay(Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "hospitals")) {
            JsonObject h = e.getAsJsonObject();
            out.add(Map.of("HOSPID", h.get("HOSPID").getAsString(), "ISPAY", h.get("ISPAY").getAsString()));
        }
        return out;
    }

    // ---- payment

    /** A payment attempt for a payable order (ID) of the account: Alipay's order string or WeChat's PayReq fields. */
    private synchronized Object sign(Call call, boolean wechat) throws Refusal {
        String id = call.str("ID");
        Payable p = id == null ? null : payables.get(id);
        if (p == null || !p.user.id.equals(call.user().id)) {
            throw new Refusal("订单不存在或无需支付");
        }
        if (p.orderNo != null) {
            throw new Refusal("订单已支付");
        }
        String code = "ZF" + store.newId();
        attempts.put(code, id);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("OrderCode", code);
        if (wechat) {
            d.put("PartnerId", "ylianw");
            d.put("PrepayId", "wx" + code);
            d.put("NonceStr", Integer.toHexString(code.hashCode()));
            d.put("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This Sign is only a Java string hash of the attempt code and amount, with no
            // merchant key. A WeChat Pay PayReq sign is an MD5 or HMAC-SHA256 digest taken over
            // the request fields together with the merchant key.
            d.put("Sign", Integer.toHexString((code + p.amount).hashCode()).toUpperCase());
        } else {
            // This Alipay order string carries no biz_content, sign or sign_type parameters. An
            // order string passed to the Alipay app SDK is normally signed with the merchant's RSA
            // key.
            d.put("sign", "app_id=ylianw&method=alipay.trade.app.pay&out_trade_no=" + code + "&total_amount=" + p.amount
                    + "&subject=" + id);
        }
        return d;
    }

    /** The app reports that the payment SDK said paid: the attempt's order is marked paid (once). */
    private synchronized Object payResult(Call call) throws Refusal {
        String id = call.str("ID");
        String code = call.str("ORDERCODE");
        Payable p = id == null ? null : payables.get(id);
        if (p == null || code == null || !id.equals(attempts.get(code)) || !p.user.id.equals(call.user().id)) {
            throw new Refusal(9002, 0, "未查询到支付结果", Map.of("JSFLAG", "0", "ORDERNO", ""));
        }
        if (p.orderNo == null) {
            p.orderNo = "HIS" + store.newId();
            p.onPaid.paid("2".equals(call.str("JSTYPE")) ? "2" : "1", p.orderNo);
        }
        return Map.of("JSFLAG", "1", "ORDERNO", p.orderNo);
    }

    // ---- helpers

    private static Reply refuse(Call call, int bizcode, String msg) {
        return Reply.of(0, bizcode, msg, call.method, null);
    }

    private Map<String, Object> own(Store.User u, String id) {
        for (Map<String, Object> o : orders) {
            if (o.get("ID").equals(id) && u.id.equals(o.get("USERID"))) {
                return o;
            }
        }
        return null;
    }

    /** A booked order whose day has passed is 已过期 (USEFLAG "3"). */
    private static Map<String, Object> expire(Map<String, Object> o) {
        LocalDate day = LocalDate.parse(o.get("AMDT").toString().substring(0, 10));
        if ("1".equals(o.get("USEFLAG")) && day.isBefore(LocalDate.now())) {
            o.put("USEFLAG", "3");
        }
        return o;
    }

    private Map<String, Object> activeOf(Map<String, Object> contact, int rowId, LocalDate date, String type) {
        for (Map<String, Object> o : orders) {
            if (o.get("YUSERID").equals(contact.get("ID")) && type.equals(o.get("ORDERTYPE")) && held(o, rowId, date)) {
                return o;
            }
        }
        return null;
    }

    /** Whether the order is of that schedule row and day. */
    private static boolean on(Map<String, Object> o, int rowId, LocalDate date) {
        return o.get("SCHELID").equals(String.valueOf(rowId)) && o.get("AMDT").toString().startsWith(date.toString());
    }

    /** Whether the order, not cancelled, holds a number of that schedule row and day. */
    private static boolean held(Map<String, Object> o, int rowId, LocalDate date) {
        return !"0".equals(o.get("USEFLAG")) && on(o, rowId, date);
    }

    /** The order holding a numbered slot, or null. */
    private Map<String, Object> holder(int rowId, LocalDate date, int regno) {
        for (Map<String, Object> o : orders) {
            if ("2".equals(o.get("ORDERTYPE")) && held(o, rowId, date) && o.get("REGNO").equals(String.valueOf(regno))) {
                return o;
            }
        }
        return null;
    }

    /** Numbers of a half-day held by orders not cancelled. */
    private int taken(int rowId, LocalDate date, String half) {
        int n = 0;
        for (Map<String, Object> o : orders) {
            if (held(o, rowId, date) && half.equals(o.get("AMPM"))) {
                n++;
            }
        }
        return n;
    }

    /** The day (yyyy-MM-dd, spaces allowed) when it is today+1 .. today+7 and the row's weekday; else null. */
    private LocalDate bookableDay(int rowId, String day) {
        JsonObject t = template(rowId / 10);
        try {
            LocalDate d = LocalDate.parse(day.trim());
            long ahead = d.toEpochDay() - LocalDate.now().toEpochDay();
            return t != null && ahead >= 1 && ahead <= 7 && weekday(d) == rowId % 10
                    && t.get("DAYS").getAsString().contains(String.valueOf(rowId % 10)) ? d : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private int slotId(String key) {
        Integer id = slotIds.get(key);
        if (id == null) {
            id = slotIds.size() + 1;
            slotIds.put(key, id);
            slotKeys.put(id, key);
        }
        return id;
    }

    private JsonObject template(int id) {
        for (JsonElement e : backend.seed.list("booking", "schedules")) {
            if (e.getAsJsonObject().get("ID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject doctor(String id) {
        for (JsonElement e : backend.seed.list("home", "doctors")) {
            if (e.getAsJsonObject().get("USR_ID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject hospital(Object id) {
        for (JsonElement e : backend.seed.list("home", "hospitals")) {
            if (e.getAsJsonObject().get("HOSPID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String department(String id) {
        for (JsonElement e : backend.seed.list("home", "departments")) {
            if (e.getAsJsonObject().get("DEPTID").getAsString().equals(id)) {
                return e.getAsJsonObject().get("NAME").getAsString();
            }
        }
        return null;
    }

    private String regtype(JsonObject t) {
        JsonObject d = doctor(text(t, "EMPID"));
        return d == null ? "0" : d.get("REGTYPE").getAsString();
    }

    private String fee(JsonObject t) {
        JsonObject d = doctor(text(t, "EMPID"));
        return (d == null ? t : d).get("FEE").getAsString();
    }

    private static int capacity(JsonObject t, String half) {
        JsonElement h = t.get(half);
        return h == null || h.isJsonNull() ? 0 : h.getAsJsonArray().get(2).getAsInt();
    }

    /** A half-day's start and end ("HH:mm"); "00:00" both when it is closed. */
    private static String[] times(JsonObject t, String half) {
        JsonElement h = t.get(half);
        if (h == null || h.isJsonNull()) {
            return new String[]{"00:00", "00:00"};
        }
        JsonArray a = h.getAsJsonArray();
        return new String[]{a.get(0).getAsString(), a.get(1).getAsString()};
    }

    private static String text(JsonObject o, String key) {
        return Call.text(o.get(key));
    }

    /** 0 = Sunday .. 6 = Saturday, as the app's SCHEL_DT. */
    private static int weekday(LocalDate d) {
        return d.getDayOfWeek().getValue() % 7;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String clock(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
