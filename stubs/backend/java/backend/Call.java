package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One gateway request: the envelope (method, timestamp = SID, userid) and its data. */
public final class Call {
    public final Backend backend;
    public final String method;
    public final JsonObject body;
    /** The data object; empty when the app sent "" or nothing. */
    public final JsonObject data;

    Call(Backend backend, String method, JsonObject body) {
        this.backend = backend;
        this.method = method;
        this.body = body;
        JsonElement d = body.get("data");
        this.data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** A JSON value as text; absent, null, "null" and "" all read as null. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() || s.equals("null") ? null : s;
    }

    /** data.key as text, or null. */
    public String str(String key) {
        return text(data.get(key));
    }

    /** data.key as text; a refusal with msg when it is missing. */
    public String need(String key, String msg) throws Refusal {
        String v = str(key);
        if (v == null) {
            throw new Refusal(msg);
        }
        return v;
    }

    /** data.key as a number, or def. */
    public int num(String key, int def) {
        String v = str(key);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in account: userid with its current SID (timestamp), else 602 (logged in elsewhere or not at all). */
    public Store.User user() throws Refusal {
        Store.User u = backend.store.session(text(body.get("userid")), text(body.get("timestamp")));
        if (u == null) {
            throw new Refusal(602, 0, "登录过期或异地登录", null);
        }
        return u;
    }
}
