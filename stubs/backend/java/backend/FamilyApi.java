package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Family members (就诊人) and dictionaries. */
public final class FamilyApi {
    private final Backend backend;
    private final Store store;

    FamilyApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        backend.method("APP_BASEDICTIONARIES_GET", call -> dictionary(String.valueOf(call.str("DICT_TYPE"))));
        backend.method("APP_FAMILYCONTACTSURPLUS_GET", this::surplus);
        backend.method("APP_FAMILYCONTACT_ADD", this::add);
        backend.method("APP_FAMILYCONTACT_EDIT", this::edit);
        backend.method("APP_FAMILYCONTACT_DELETE", this::delete);
    }

    /** The rows (DICT_CDE, NAME, ...) of one dictionary, from the "dictionaries" of every area's seed section. */
    JsonArray dictionary(String type) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> area : backend.seed.root.entrySet()) {
            JsonElement d = area.getValue().isJsonObject() ? area.getValue().getAsJsonObject().get("dictionaries") : null;
            if (d != null && d.getAsJsonObject().has(type)) {
                rows.addAll(d.getAsJsonObject().getAsJsonArray(type));
            }
        }
        return rows;
    }

    /** How many more members the account may add: the seed's limit less its members (its own contact not counted). */
    private Object surplus(Call call) throws Refusal {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Count", String.valueOf(surplus(call.user())));
        return d;
    }

    private int surplus(Store.User u) {
        int members = 0;
        for (Map<String, Object> c : store.contacts(u)) {
            if (!"00".equals(c.get("RELATIONSHIP"))) {
                members++;
            }
        }
        return Math.max(0, backend.seed.area("family").get("memberLimit").getAsInt() - members);
    }

    /** A new member: within the limit, named, a valid ID-card number not yet in the account, a relationship of the dictionary. */
    private synchronized Object add(Call call) throws Refusal {
        Store.User u = call.user();
        if (surplus(u) <= 0) {
            throw refused("添加的成员已经到达上限");
        }
        String name = call.str("PNAME");
        String pcid = call.str("PCID");
        if (name == null || name.trim().isEmpty()) {
            throw refused("姓名不能为空");
        }
        if (!validId(pcid)) {
            throw refused("身份证号码错误");
        }
        for (Map<String, Object> c : store.contacts(u)) {
            if (pcid.equalsIgnoreCase(String.valueOf(c.get("PCID")))) {
                throw refused("该身份证号码已添加");
            }
        }
        String relationship = relationship(call);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("ID", store.newId());
        c.put("USERID", u.id);
        c.put("PNAME", name.trim());
        c.put("PSEX", (pcid.charAt(pcid.length() == 15 ? 14 : 16) - '0') % 2 == 0 ? "F" : "M");
        c.put("PCID", pcid.toUpperCase());
        c.put("PAGE", call.str("PAGE"));
        c.put("PAGEUNIT", call.str("PAGEUNIT"));
        c.put("PPHONE", call.str("PPHONE"));
        c.put("PADDRESS", call.str("PADDRESS"));
        c.put("RELATIONSHIP", relationship);
        c.put("YBBH", call.str("YBBH"));
        c.put("PATID", null);
        c.put("DEFAULTFLAG", "0");
        c.put("ISCHECKED", "0");
        c.put("ADDTIME", Store.now());
        store.contacts(u).add(c);
        return c;
    }

    /** Changes a member's relationship, phone, address, insurance number and age; name and ID card stay as bound. */
    private synchronized Object edit(Call call) throws Refusal {
        Map<String, Object> c = store.contact(call.user(), String.valueOf(call.str("ID")));
        if (c == null || "00".equals(c.get("RELATIONSHIP"))) {
            throw refused("该家庭成员不存在");
        }
        if (!String.valueOf(c.get("PNAME")).equals(call.str("PNAME"))
                || !String.valueOf(c.get("PCID")).equalsIgnoreCase(call.str("PCID"))) {
            throw refused("姓名与身份证号码一旦绑定，不支持修改");
        }
        c.put("RELATIONSHIP", relationship(call));
        c.put("PPHONE", call.str("PPHONE"));
        c.put("PADDRESS", call.str("PADDRESS"));
        c.put("YBBH", call.str("YBBH"));
        c.put("PAGE", call.str("PAGE"));
        c.put("PAGEUNIT", call.str("PAGEUNIT"));
        return c;
    }

    /** Removes a member of the account; its own contact stays. One already gone is no error: the app repeats the call. */
    private synchronized Object delete(Call call) throws Refusal {
        Store.User u = call.user();
        Map<String, Object> c = store.contact(u, String.valueOf(call.str("FID")));
        if (c != null && "00".equals(c.get("RELATIONSHIP"))) {
            throw refused("不能删除本人");
        }
        if (c != null) {
            store.contacts(u).remove(c);
        }
        return null;
    }

    private String relationship(Call call) throws Refusal {
        String code = call.str("RELATIONSHIP");
        for (JsonElement e : dictionary("RELATIONSHIP")) {
            if (e.getAsJsonObject().get("DICT_CDE").getAsString().equals(code)) {
                return code;
            }
        }
        throw refused("请选择家庭关系");
    }

    /** ADD reads code, EDIT reads bizcode: a refusal sets both. */
    private static Refusal refused(String msg) {
        return new Refusal(9002, 6101, msg, null);
    }

    /** A resident ID-card number: 15 digits, or 17 digits and the GB 11643 check character. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17 && id.length() == 18; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return id.length() == 15 || "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
