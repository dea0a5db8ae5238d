package backend;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The server's shared state in memory: app tokens, accounts with their sessions, uploaded images. */
public final class Store {
    static final int TOKEN_SECONDS = 7200;

    /** An account. sid is its current session; a newer login replaces it. */
    public static final class User {
        public final String id;
        public String loginName;
        public String password;
        public String sid;
        /** The chat service password handed out at login. */
        public String chatPassword;
        public String regDate;
        public String lastLoginDate;
        /** The profile (USERINFORMATION) once filled in, else null. */
        public Map<String, Object> profile;

        User(String id, String loginName, String password) {
            this.id = id;
            this.loginName = loginName;
            this.password = password;
        }
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Each account's family contacts (就诊人), the account holder's own first (RELATIONSHIP "00", DEFAULTFLAG "1"). */
    private final Map<String, List<Map<String, Object>>> contacts = new ConcurrentHashMap<>();
    /** Each account's messages, newest last, left by the account's own events. */
    private final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();

    Store(Backend backend) {
        this.backend = backend;
    }

    /** A new id, unique in this server's life. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Now as the app shows dates: yyyy-MM-ddTHH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        return token;
    }

    boolean validToken(String token) {
        Long until = tokens.get(token);
        return until != null && until > System.currentTimeMillis();
    }

    public synchronized User addUser(String loginName, String password) {
        User u = new User(newId(), loginName, password);
        u.chatPassword = newId();
        u.regDate = now();
        users.put(u.id, u);
        return u;
    }

    /** The account's contacts, live. */
    public List<Map<String, Object>> contacts(User u) {
        return contacts.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
    }

    /** The account's contact with this ID, or null. */
    public Map<String, Object> contact(User u, String id) {
        for (Map<String, Object> c : contacts(u)) {
            if (String.valueOf(c.get("ID")).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The account's messages, live, oldest first. */
    public List<Map<String, Object>> messages(User u) {
        return messages.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
    }

    /** Leaves a message for the account: type "2" appointment, "3" registration, others free; aboutId the order. */
    public void leaveMessage(User u, String type, String title, String body, String aboutId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", newId());
        m.put("PUSH_TYPE", type);
        m.put("PUSH_NAME", title);
        m.put("PUSH_TITLE", title);
        m.put("PUSHR_EMARK", body);
        m.put("PUSH_DATE", now());
        m.put("PUSH_LOGINNAME", u.loginName);
        m.put("PUSH_USERID", u.id);
        m.put("ISREAD", "0");
        m.put("PUSH_ABOUT_ID", aboutId);
        messages(u).add(m);
    }

    public User byLoginName(String loginName) {
        for (User u : users.values()) {
            if (u.loginName.equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    /** Starts a new session for the account; the earlier one ends. */
    public String login(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) {
            sid.append(String.format("%02x", x));
        }
        u.sid = sid.toString();
        return u.sid;
    }

    /** The account whose current session this is, or null. */
    public User session(String userid, String sid) {
        User u = userid == null ? null : users.get(userid);
        return u != null && u.sid != null && u.sid.equals(sid) ? u : null;
    }

    /** Keeps an uploaded image and answers the path it is served at (relative to the image URL). */
    public String putImage(byte[] bytes) {
        String path = "upload/" + newId() + ".png";
        images.put(path, bytes);
        return path;
    }

    /** An uploaded image, or a solid placeholder for an image path that the seed hands out. */
    byte[] image(String path) {
        byte[] b = images.get(path);
        if (b == null && backend.seed.mentions(path)) {
            b = placeholder(path.hashCode());
        }
        return b;
    }

    private static byte[] placeholder(int hash) {
        int w = 48, h = 48;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (96 + (hash & 0x7f));
                raw[i++] = (byte) (96 + ((hash >> 8) & 0x7f));
                raw[i++] = (byte) (96 + ((hash >> 16) & 0x7f));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes();
        out.writeBytes(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
