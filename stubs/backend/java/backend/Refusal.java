package backend;

/** A refused call: answered with its code, bizcode, msg and data. */
public final class Refusal extends Exception {
    final int code;
    final int bizcode;
    final Object data;

    public Refusal(int code, int bizcode, String msg, Object data) {
        super(msg);
        this.code = code;
        this.bizcode = bizcode;
        this.data = data;
    }

    /** A business failure (code 9002) with its message. */
    public Refusal(String msg) {
        this(9002, 0, msg, null);
    }
}
