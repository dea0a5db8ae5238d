package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The health archive, reports, visit records and self-tests. Clinical records (residents' profiles and their
 * visits with case documents, orders, lab and exam reports and fees) are the seed's, keyed by ID-card number;
 * an account sees those of its own family contacts only. Self-test sessions are kept per account, newest first.
 */
public final class RecordApi {
    private final Store store;
    private final JsonObject seed;
    /** Each account's self-test sessions, newest first. */
    private final Map<String, List<Map<String, Object>>> selftests = new ConcurrentHashMap<>();

    RecordApi(Backend backend) {
        this.store = backend.store;
        this.seed = backend.seed.area("records");
        backend.method("APP_PATSIGN_INFO_GET", this::resident);
        backend.method("APP_VISIT_RECORD_LIST_GET", this::visitList);
        backend.method("APP_VISIT_RECORD_DETAIL_GET", c -> detail(visit(c)));
        backend.method("APP_CASE_HISTORY_GET", this::cases);
        backend.method("APP_DICT_INFO_GET", this::orderDicts);
        backend.method("APP_DOCTOR_ADVICE_GET", this::orders);
        backend.method("APP_INSPECT_INFO_GET", c -> reports(visit(c), "inspects", "INSEPCTNAME", "HOSPNM"));
        backend.method("APP_CHECK_INFO_GET", c -> reports(visit(c), "checks", "CHECKNAME", "HOSPNM"));
        backend.method("APP_FEE_INFO_GET", c -> fees(visit(c)));
        backend.method("APP_REPORT_GET", this::patientReports);
        backend.method("APP_PAT_PCASE_GET", this::myVisits);
        backend.method("APP_DIAGNOSIS_RECORD", this::diagnosis);
        backend.method("APP_VITALSIGNS_GET", this::vitalSigns);
        backend.method("APP_HEALTH_SELFTEST_ADD", this::addSelftest);
        backend.method("APP_HEALTH_SELFTEST_GET", c -> selftests(c.user()));
        backend.page("case", this::casePage);
    }

    /** The account's family contact (its own included) with this ID-card number; others' records stay closed. */
    private Map<String, Object> patient(Store.User u, String pcid) throws Refusal {
        for (Map<String, Object> c : store.contacts(u)) {
            if (pcid.equalsIgnoreCase(String.valueOf(c.get("PCID")))) {
                return c;
            }
        }
        throw new Refusal("无权查看该居民的健康档案");
    }

    private static String s(JsonObject o, String key) {
        return Call.text(o.get(key));
    }

    private List<JsonObject> visitsOf(String pcid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("visits")) {
            if (pcid.equalsIgnoreCase(s(e.getAsJsonObject(), "PCID"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject v) -> s(v, "INDATE")).reversed());
        return out;
    }

    /** APP_PATSIGN_INFO_GET: the resident health profile of a family member, by ID card and name. */
    private Object resident(Call call) throws Refusal {
        String pcid = call.need("PCID", "请提供身份证号");
        patient(call.user(), pcid);
        for (JsonElement e : seed.getAsJsonArray("residents")) {
            JsonObject r = e.getAsJsonObject();
            if (pcid.equalsIgnoreCase(s(r, "Pcid"))) {
                String name = call.str("PNAME");
                if (name != null && !name.equals(s(r, "Pname"))) {
                    throw new Refusal("姓名与身份证号不符");
                }
                return r;
            }
        }
        throw new Refusal("未查询到该居民的健康档案");
    }

    /** APP_VISIT_RECORD_LIST_GET: a family member's records, newest first; Type "0" follow-up ... "3" self-test, "" all. */
    private Object visitList(Call call) throws Refusal {
        String pcid = call.need("PCID", "请提供身份证号");
        patient(call.user(), pcid);
        String type = call.str("Type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject v : visitsOf(pcid)) {
            if (type != null && !type.equals(s(v, "JZTYPE"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"DR", "DRNAME", "DRSEX", "DRTITLE", "HOSPID", "HOSPNM", "DEPTID", "DEPTNM", "PHOTO", "INDATE", "REGID", "JZTYPE"}) {
                row.put(k, s(v, k));
            }
            row.put("DRDEPTID", s(v, "DEPTID"));
            row.put("DRDEPTNM", s(v, "DEPTNM"));
            out.add(row);
        }
        return out;
    }

    /** The visit a record call names (PCID, REGID, HOSPID) of one of the account's family members. */
    private JsonObject visit(Call call) throws Refusal {
        String pcid = call.need("PCID", "请提供身份证号");
        patient(call.user(), pcid);
        String regid = call.need("REGID", "请提供就诊号");
        String hospid = call.str("HOSPID");
        for (JsonObject v : visitsOf(pcid)) {
            if (regid.equals(s(v, "REGID")) && (hospid == null || hospid.equals(s(v, "HOSPID")))) {
                return v;
            }
        }
        throw new Refusal("未查询到该次就诊记录");
    }

    private String residentName(String pcid) {
        for (JsonElement e : seed.getAsJsonArray("residents")) {
            if (pcid.equalsIgnoreCase(s(e.getAsJsonObject(), "Pcid"))) {
                return s(e.getAsJsonObject(), "Pname");
            }
        }
        return "";
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    /** APP_VISIT_RECORD_DETAIL_GET: the visit's summary; its fees are the sum of its charges, split by the insurance rate. */
    private Map<String, Object> detail(JsonObject v) {
        BigDecimal all = BigDecimal.ZERO;
        for (Map<String, Object> f : fees(v)) {
            all = all.add(money((String) f.get("AllFee")));
        }
        BigDecimal insured = all.multiply(v.get("INSURANCERATE").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Indate", s(v, "INDATE"));
        d.put("Regtype", s(v, "Regtype"));
        d.put("Pname", residentName(s(v, "PCID")));
        d.put("DeptName", s(v, "DEPTNM"));
        for (String k : new String[]{"Reason", "NowResult", "Surgery", "DrugInfo", "CheckInfo"}) {
            d.put(k, s(v, k));
        }
        d.put("DrName", s(v, "DRNAME"));
        d.put("AllFee", all.toPlainString());
        d.put("SelfFee", all.subtract(insured).toPlainString());
        d.put("InsuranceFee", insured.toPlainString());
        return d;
    }

    /** APP_CASE_HISTORY_GET: the visit's case documents, each a page at pages/case?ID=. */
    private Object cases(Call call) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : visit(call).getAsJsonArray("cases")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("NAME", s(e.getAsJsonObject(), "NAME"));
            row.put("URL", "case?ID=" + s(e.getAsJsonObject(), "ID"));
            out.add(row);
        }
        return out;
    }

    /** pages/case?ID=: one case document as HTML. */
    private String casePage(Map<String, String> q) {
        for (JsonElement ve : seed.getAsJsonArray("visits")) {
            JsonObject v = ve.getAsJsonObject();
            for (JsonElement ce : v.getAsJsonArray("cases")) {
                JsonObject c = ce.getAsJsonObject();
                if (s(c, "ID").equals(q.get("ID"))) {
                    StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                            .append(esc(s(c, "NAME"))).append("</title></head><body><h3>").append(esc(s(c, "NAME")))
                            .append("</h3><p>").append(esc(s(v, "HOSPNM") + " " + s(v, "DEPTNM"))).append("</p><p>")
                            .append(esc("患者：" + residentName(s(v, "PCID")) + "  医生：" + s(v, "DRNAME")
                                    + "  就诊时间：" + s(v, "INDATE").replace('T', ' '))).append("</p>");
                    for (JsonElement line : c.getAsJsonArray("TEXT")) {
                        html.append("<p>").append(esc(line.getAsString())).append("</p>");
                    }
                    return html.append("</body></html>").toString();
                }
            }
        }
        return null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject dicts(String jztype) throws Refusal {
        JsonObject all = seed.getAsJsonObject("orderDicts");
        if (jztype == null || !all.has(jztype)) {
            throw new Refusal("未知的就诊类型");
        }
        return all.getAsJsonObject(jztype);
    }

    /** APP_DICT_INFO_GET: the doctor-order filters of a kind of visit: [0] the order types, [1] the categories. */
    private Object orderDicts(Call call) throws Refusal {
        JsonObject d = dicts(call.str("JZTYPE"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String k : new String[]{"types", "categories"}) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("DictLists", d.get(k));
            out.add(group);
        }
        return out;
    }

    /** APP_DOCTOR_ADVICE_GET: the visit's doctor orders of a type and category ("" any). */
    private Object orders(Call call) throws Refusal {
        JsonObject v = visit(call);
        String type = call.str("TYPE");
        String category = call.str("CATEGORY");
        JsonArray types = dicts(s(v, "JZTYPE")).getAsJsonArray("types");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ((type != null && !type.equals(s(o, "TYPE"))) || (category != null && !category.equals(s(o, "CATEGORY")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Name", s(o, "Name"));
            for (JsonElement t : types) {
                if (s(t.getAsJsonObject(), "CODE").equals(s(o, "TYPE"))) {
                    row.put("Type", s(t.getAsJsonObject(), "NAME"));
                }
            }
            for (String k : new String[]{"Format", "Frequency", "TakeWay", "Dose", "Date"}) {
                row.put(k, s(o, k));
            }
            row.put("DeptName", s(v, "DEPTNM"));
            row.put("DrName", s(v, "DRNAME"));
            out.add(row);
        }
        return out;
    }

    /** The visit's lab ("inspects") or exam ("checks") reports, with the patient's age and sex from the ID card. */
    private List<Map<String, Object>> reports(JsonObject v, String kind, String nameKey, String hospKey) {
        String pcid = s(v, "PCID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray(kind)) {
            JsonObject r = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(nameKey, s(r, "NAME"));
            row.put("SDATE", s(r, "SDATE"));
            row.put("USEFLAG", "1");
            row.put("PNAME", residentName(pcid));
            row.put("PAGE", String.valueOf(Period.between(LocalDate.parse(pcid.substring(6, 10) + "-" + pcid.substring(10, 12)
                    + "-" + pcid.substring(12, 14)), LocalDate.parse(s(r, "SDATE").substring(0, 10))).getYears()));
            row.put("PAGEUNIT", "Y");
            row.put("PSEX", (pcid.charAt(16) - '0') % 2 == 1 ? "M" : "F");
            row.put("DEPTNAME", s(v, "DEPTNM"));
            row.put("TYPE", s(r, "TYPE"));
            row.put("ID", s(r, "ID"));
            row.put("DRNAME", s(v, "DRNAME"));
            row.put(hospKey, s(v, "HOSPNM"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement ie : r.getAsJsonArray("DATADETAIL")) {
                JsonObject i = ie.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ITEMNAME", s(i, "ITEMNAME"));
                item.put("RESULT", s(i, "RESULT"));
                item.put("RVALUE", s(i, "RVALUE") == null ? "" : s(i, "RVALUE"));
                item.put("UNIT", s(i, "UNIT") == null ? "" : s(i, "UNIT"));
                item.put("CONTRAST", contrast(s(i, "RESULT"), s(i, "RVALUE")));
                item.put("PRIRESULTCE", "");
                items.add(item);
            }
            row.put("DATADETAIL", items);
            out.add(row);
        }
        return out;
    }

    /** "H" above the reference range "low-high", "L" below it, "" within it or when not numeric. */
    private static String contrast(String result, String range) {
        try {
            String[] r = range.split("-");
            double x = Double.parseDouble(result);
            return x > Double.parseDouble(r[1]) ? "H" : x < Double.parseDouble(r[0]) ? "L" : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** APP_FEE_INFO_GET: the visit's fee groups; each charge is NUM x PRICE, a group's total their sum. */
    private List<Map<String, Object>> fees(JsonObject v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("fees")) {
            BigDecimal all = BigDecimal.ZERO;
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement ie : e.getAsJsonObject().getAsJsonArray("FeeDetail")) {
                JsonObject i = ie.getAsJsonObject();
                BigDecimal fee = money(s(i, "PRICE")).multiply(new BigDecimal(s(i, "NUM")));
                all = all.add(fee);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("CNAME", s(i, "CNAME"));
                item.put("NUM", s(i, "NUM"));
                item.put("PRICE", s(i, "PRICE"));
                item.put("FEE", fee.toPlainString());
                items.add(item);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("FNAME", s(e.getAsJsonObject(), "FNAME"));
            group.put("AllFee", all.toPlainString());
            group.put("FeeDetail", items);
            out.add(group);
        }
        return out;
    }

    /** APP_REPORT_GET: a family member's lab (TYPE JY) or exam (JC) reports at one hospital, newest first. */
    private Object patientReports(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> contact = store.contact(u, call.need("USERID", "请选择就诊人"));
        String pcid = call.need("PCID", "请提供身份证号");
        if (contact == null || !pcid.equalsIgnoreCase(String.valueOf(contact.get("PCID")))) {
            throw new Refusal("无权查看该居民的报告");
        }
        String hospid = call.need("HOSPID", "请选择医院");
        String type = call.str("TYPE");
        String kind = "JY".equals(type) ? "inspects" : "JC".equals(type) ? "checks" : null;
        if (kind == null) {
            throw new Refusal("未知的报告类型");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject v : visitsOf(pcid)) {
            if (hospid.equals(s(v, "HOSPID"))) {
                out.addAll(reports(v, kind, "CNAME", "HOSPNAME"));
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("SDATE")).reversed());
        return out;
    }

    /** APP_PAT_PCASE_GET: the outpatient visits (JZTYPE "2") of all the account's family, newest first. */
    private Object myVisits(Call call) throws Refusal {
        Store.User u = call.user();
        if (!u.id.equals(call.str("USERID"))) {
            throw new Refusal("无权查看该账号的就诊记录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.contacts(u)) {
            for (JsonObject v : c.get("PCID") == null ? List.<JsonObject>of() : visitsOf(String.valueOf(c.get("PCID")))) {
                if (!"2".equals(s(v, "JZTYPE"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ADMID", s(v, "INDATE"));
                row.put("HOSPID", s(v, "HOSPID"));
                row.put("HOSPNM", s(v, "HOSPNM"));
                row.put("DEPTNM", s(v, "DEPTNM"));
                row.put("DRNM", s(v, "DRNAME"));
                row.put("PHOTO", s(v, "PHOTO"));
                row.put("REGID", Integer.parseInt(s(v, "REGID")));
                row.put("PATID", c.get("PATID"));
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("ADMID")).reversed());
        return out;
    }

    /** APP_DIAGNOSIS_RECORD: one visit of a family member (by PATID) in full: case, reports, prescriptions. */
    private Object diagnosis(Call call) throws Refusal {
        Store.User u = call.user();
        String patid = call.need("PATID", "请提供病人号");
        String regid = call.need("REGID", "请提供就诊号");
        for (Map<String, Object> c : store.contacts(u)) {
            if (patid.equals(c.get("PATID")) && c.get("PCID") != null) {
                for (JsonObject v : visitsOf(String.valueOf(c.get("PCID")))) {
                    if (regid.equals(s(v, "REGID"))) {
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("CASE", detail(v));
                        List<Map<String, Object>> checks = reports(v, "inspects", "CNAME", "HOSPNAME");
                        checks.addAll(reports(v, "checks", "CNAME", "HOSPNAME"));
                        d.put("CHECKS", checks);
                        d.put("RECIPES", v.get("orders"));
                        return d;
                    }
                }
            }
        }
        throw new Refusal("未查询到该次就诊记录");
    }

    /** APP_VITALSIGNS_GET: the catalogue of self-measurable vital signs. */
    private Object vitalSigns(Call call) throws Refusal {
        call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("vitalsigns")) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"PHCODE", "PHNAME", "PHUNIT"}) {
                row.put(k, s(e.getAsJsonObject(), k));
            }
            out.add(row);
        }
        return out;
    }

    /** APP_HEALTH_SELFTEST_ADD: one session of the values filled in; each a number within its sign's range. */
    private Object addSelftest(Call call) throws Refusal {
        Store.User u = call.user();
        JsonElement rows = call.data.get("SELFTESTDATA");
        List<Map<String, Object>> values = new ArrayList<>();
        for (JsonElement e : rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray()) {
            String value = Call.text(e.getAsJsonObject().get("PHVALUE"));
            if (value == null || value.isBlank()) {
                continue;
            }
            JsonObject sign = null;
            for (JsonElement se : seed.getAsJsonArray("vitalsigns")) {
                if (se.getAsJsonObject().get("PHCODE").getAsString().equals(s(e.getAsJsonObject(), "PHCODE"))) {
                    sign = se.getAsJsonObject();
                }
            }
            if (sign == null) {
                throw new Refusal("未知的测量项目");
            }
            double x;
            try {
                x = Double.parseDouble(value.trim());
            } catch (NumberFormatException ex) {
                throw new Refusal(s(sign, "PHNAME") + "请填写数字");
            }
            if (x < sign.get("MIN").getAsDouble() || x > sign.get("MAX").getAsDouble()) {
                throw new Refusal(s(sign, "PHNAME") + "超出可测范围");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("PHCODE", s(sign, "PHCODE"));
            v.put("PHNAME", s(sign, "PHNAME"));
            v.put("PHVALUE", value.trim());
            v.put("PHUNIT", s(sign, "PHUNIT"));
            values.add(v);
        }
        if (values.isEmpty()) {
            throw new Refusal("请至少填写一项测量值");
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("TESTDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        session.put("DATALIST", values);
        selftests(u).add(0, session);
        return session;
    }

    /** APP_HEALTH_SELFTEST_GET: the account's sessions, newest first. */
    public List<Map<String, Object>> selftests(Store.User u) {
        return selftests.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
    }
}
