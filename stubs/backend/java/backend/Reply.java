package backend;

import java.util.LinkedHashMap;

/** The gateway's answer: {code, bizcode, method, msg, data}; code 0 is success. */
public final class Reply extends LinkedHashMap<String, Object> {
    public static Reply of(int code, int bizcode, String msg, String method, Object data) {
        Reply r = new Reply();
        r.put("code", code);
        r.put("bizcode", bizcode);
        r.put("method", method);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    /** code 0 with a business sub-result the app checks. */
    public static Reply ok(int bizcode, String msg, Object data) {
        return of(0, bizcode, msg, null, data);
    }
}
