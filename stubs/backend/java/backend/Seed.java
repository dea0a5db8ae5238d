package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The reference data of seed.json (regions, hospitals, doctors, dictionaries, libraries, records ...). */
public final class Seed {
    public final JsonObject root;
    private final String text;

    private Seed(JsonObject root) {
        this.root = root;
        this.text = root.toString();
    }

    static Seed load() throws IOException {
        try (InputStream in = Seed.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("backend/seed.json is not on the class path");
            }
            return new Seed(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** The seed's section of one area (account, family, home, booking, fees, records, doctor, consult, health, service). */
    public JsonObject area(String name) {
        return root.getAsJsonObject(name);
    }

    /** A list of an area's section, e.g. list("home", "hospitals"); empty when absent. */
    public JsonArray list(String area, String name) {
        JsonElement e = area(area).get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** A top-level list of the seed, e.g. "regions". */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** True when the seed names this text somewhere (an image path it hands out, say). */
    boolean mentions(String s) {
        return text.contains("\"" + s + "\"");
    }
}
