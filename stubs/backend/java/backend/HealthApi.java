/*
 * Registers the triage, library and news handlers in the constructor, and each handler answers
 * from the seed's "health" lists. The three libraries are flattened once, at construction, into
 * child rows keyed by parent ID, with "0" as the top level. Triage uses one method for two levels:
 * the same ID is matched against both the symptoms' PART and the questions' SYMPTOM. News is paged
 * after sorting by INDATE, and the two article pages give HTML, or null for an unknown ID.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Triage, the health-problem, disease and drug libraries, health news. */
public final class HealthApi {
    private final Backend backend;
    private final Library problems;
    private final Library diseases;
    private final Library drugs;

    HealthApi(Backend backend) {
        this.backend = backend;
        problems = new Library(backend.seed.list("health", "problems"));
        diseases = new Library(backend.seed.list("health", "diseases"));
        drugs = new Library(backend.seed.list("health", "drugs"));
        backend.method("APP_INTELLIGENT_BIGPART", call -> rows(backend.seed.list("health", "bodyParts")));
        backend.method("APP_INTELLIGENT_SICK", this::sick);
        backend.method("APP_RECOMMEND_DEPT_GET", this::recommendDepartments);
        backend.method("APP_PROBLEMBANK_APPGET", call -> problems.children(call.need("PARENTID", "缺少PARENTID")));
        backend.method("APP_SICKBANK_APPGET", call -> diseases.children(call.need("PARENTID", "缺少PARENTID")));
        backend.method("APP_DRUGBANK_APPGET", call -> drugs.children(call.need("PARENTID", "缺少PARENTID")));
        backend.method("APP_HOTNEWS_GET", this::hotNews);
        backend.page("WebSystem/ProblemBank/PageIndex", q -> article(problems.node(q.get("ID"))));
        backend.page("WebSystem/HotNews/PageIndex", q -> article(news(q.get("ID"))));
    }

    /**
     * One method, two levels: a body part's code gives its symptoms {ID, NAME}; a symptom's ID gives its questions
     * {NAME, DRPROPOSAL, BIGDEPTID}, BIGDEPTID being text holding the JSON array of the big departments it points to.
     */
    private Object sick(Call call) throws Refusal {
        String id = call.need("ID", "缺少ID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("health", "symptoms")) {
            JsonObject s = e.getAsJsonObject();
            if (id.equals(s.get("PART").getAsString())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", s.get("ID").getAsString());
                row.put("NAME", s.get("NAME").getAsString());
                out.add(row);
            }
        }
        for (JsonElement e : backend.seed.list("health", "questions")) {
            JsonObject q = e.getAsJsonObject();
            if (id.equals(q.get("SYMPTOM").getAsString())) {
                List<Map<String, Object>> depts = new ArrayList<>();
                for (JsonElement code : q.getAsJsonArray("DEPTS")) {
                    JsonObject big = bigDepartment(code.getAsString());
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("DICT_CDE", big.get("DICT_CDE").getAsInt());
                    d.put("NAME", big.get("NAME").getAsString());
                    depts.add(d);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("NAME", q.get("NAME").getAsString());
                row.put("DRPROPOSAL", q.get("DRPROPOSAL").getAsString());
                row.put("BIGDEPTID", Backend.GSON.toJson(depts));
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject bigDepartment(String code) {
        for (JsonElement e : backend.seed.list("health", "bigDepartments")) {
            if (e.getAsJsonObject().get("DICT_CDE").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The departments of every hospital that belong to the big department, with their hospital. */
    private Object recommendDepartments(Call call) throws Refusal {
        JsonObject big = bigDepartment(call.need("BIGDEPTID", "缺少BIGDEPTID"));
        Map<String, JsonObject> hospitals = new HashMap<>();
        for (JsonElement e : backend.seed.list("home", "hospitals")) {
            hospitals.put(e.getAsJsonObject().get("HOSPID").getAsString(), e.getAsJsonObject());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : backend.seed.list("home", "departments")) {
            JsonObject d = e.getAsJsonObject();
            if (big == null || !big.get("BIGDEPTID").getAsString().equals(d.get("BIGDEPTID").getAsString())) {
                continue;
            }
            JsonObject h = hospitals.get(d.get("HOSPID").getAsString());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DEPTID", d.get("DEPTID").getAsString());
            row.put("NAME", d.get("NAME").getAsString());
            row.put("BIGDEPTID", d.get("BIGDEPTID").getAsString());
            row.put("REMARK", d.get("REMARK").getAsString());
            row.put("HOSPID", h.get("HOSPID").getAsString());
            row.put("HOSPNM", h.get("HOSPNM").getAsString());
            row.put("LEVELNAME", h.get("LEVELNM").getAsString());
            row.put("PHOTO", h.get("PHOTO").getAsString());
            out.add(row);
        }
        return out;
    }

    /** Health news of one NEWTYPE, newest first, one page of DOTYPE.pagesize at DOTYPE.pageindex (from 1). */
    private Object hotNews(Call call) {
        JsonObject paging = call.data.has("DOTYPE") && call.data.get("DOTYPE").isJsonObject()
                ? call.data.getAsJsonObject("DOTYPE") : new JsonObject();
        int size = paging.has("pagesize") ? paging.get("pagesize").getAsInt() : 10;
        int index = paging.has("pageindex") ? paging.get("pageindex").getAsInt() : 1;
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : backend.seed.list("health", "news")) {
            JsonObject n = e.getAsJsonObject();
            if (call.str("NEWTYPE") == null || call.str("NEWTYPE").equals(n.get("NEWTYPE").getAsString())) {
                Map<String, Object> row = rows(List.of(n)).get(0);
                row.put("URL", backend.url() + "pages/WebSystem/HotNews/PageIndex?ID=" + n.get("ID").getAsString());
                all.add(row);
            }
        }
        all.sort(Comparator.comparing((Map<String, Object> n) -> (String) n.get("INDATE")).reversed());
        int from = Math.max(0, Math.min(all.size(), (index - 1) * size));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 0)))));
        return data;
    }

    private JsonObject news(String id) {
        for (JsonElement e : backend.seed.list("health", "news")) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An article page: its title and text; none (404) for an unknown ID or a node without text. */
    private static String article(JsonObject n) {
        if (n == null || !n.has("CONTENT")) {
            return null;
        }
        String title = n.has("TITLE") ? n.get("TITLE").getAsString() : n.get("NAME").getAsString();
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + n.get("CONTENT").getAsString() + "</p></body></html>";
    }

    /** Seed objects as answer rows (their plain fields). */
    private static List<Map<String, Object>> rows(Iterable<? extends JsonElement> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : list) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive()) {
                    row.put(f.getKey(), f.getValue().getAsJsonPrimitive().isNumber() ? f.getValue().getAsInt() : f.getValue().getAsString());
                }
            }
            out.add(row);
        }
        return out;
    }

    /**
     * A library tree of the seed (category, entry, texts): a node is {ID, NAME, children} or {ID, NAME, CONTENT}
     * (an article), or plain text, whose ID is its parent's ID and its place. Children keep the seed's order.
     */
    private static final class Library {
        private final Map<String, List<Map<String, Object>>> children = new HashMap<>();
        private final Map<String, JsonObject> nodes = new HashMap<>();

        Library(JsonArray top) {
            add("0", top, 1);
        }

        private void add(String parent, JsonArray list, int level) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JsonElement e = list.get(i);
                JsonObject n = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String id = e.isJsonObject() ? n.get("ID").getAsString() : parent + "-" + (i + 1);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", id);
                row.put("NAME", e.isJsonObject() ? n.get("NAME").getAsString() : e.getAsString());
                row.put("PARENTID", parent);
                row.put("LEVELNUM", String.valueOf(level));
                rows.add(row);
                if (e.isJsonObject()) {
                    nodes.put(id, n);
                    if (n.has("children")) {
                        add(id, n.getAsJsonArray("children"), level + 1);
                    }
                }
            }
            children.put(parent, rows);
        }

        List<Map<String, Object>> children(String parent) {
            return children.getOrDefault(parent, List.of());
        }

        JsonObject node(String id) {
            return id == null ? null : nodes.get(id);
        }
    }
}
