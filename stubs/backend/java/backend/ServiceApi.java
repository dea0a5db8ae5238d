/*
 * Serves the app's message, feedback, help and questionnaire calls from memory, and registers five
 * gateway methods and three HTML pages with the Backend. At construction, seed suggestions go into
 * per-account feedback lists keyed by user id, so each seeded LOGINNAME must already name a Store
 * account. Messages live in the Store's per-account list, oldest first, and are paged from its end
 * so the newest come first. Marking a message read changes the Store's map in place, under a lock
 * on that map. Help and questionnaire pages are rebuilt from the seed on each request; a saved
 * questionnaire is checked against its options but not kept.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Messages, feedback and help; the help-answer and satisfaction-questionnaire pages. */
public final class ServiceApi {
    private final Backend backend;
    private final Store store;
    /** Each account's feedback, oldest first; an answered one holds REPLYCONTENT, REPLYDATE and REPLY_PIC. */
    private final Map<String, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();

    ServiceApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        for (JsonElement e : backend.seed.list("service", "suggestions")) {
            Map<String, Object> s = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                s.put(f.getKey(), f.getValue().getAsString());
            }
            feedback(store.byLoginName((String) s.remove("LOGINNAME"))).add(s);
        }
        backend.method("APP_PUSH_MSG_GET", this::messages);
        backend.method("APP_PUSH_MSG_UPDATE", this::markRead);
        backend.method("APP_SUBMIT_SUGGESTION", this::submitSuggestion);
        backend.method("APP_GETSUGGESTION", this::suggestions);
        backend.method("APP_HELPCENTER_GET", this::helpCenter);
        backend.page("help", this::helpPage);
        backend.page("QuestionNaire/QuestionNaire/Details", this::questionnaire);
        backend.page("QuestionNaire/QuestionNaire/Save", this::saveQuestionnaire);
    }

    /** The account's feedback, live, oldest first. */
    public List<Map<String, Object>> feedback(Store.User u) {
        return feedback.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
    }

    /** One page (PAGEINDEX from 1, PAGESIZE) of the account's messages, newest first; READNO, the unread count, on every row. */
    private Object messages(Call call) throws Refusal {
        List<Map<String, Object>> all = new ArrayList<>(store.messages(call.user()));
        int size = Math.max(1, call.num("PAGESIZE", 10));
        int skip = (Math.max(1, call.num("PAGEINDEX", 1)) - 1) * size;
        String unread = String.valueOf(all.stream().filter(m -> "0".equals(m.get("ISREAD"))).count());
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = all.size() - 1 - skip; i >= 0 && page.size() < size; i--) {
            Map<String, Object> row = new LinkedHashMap<>(all.get(i));
            row.put("READNO", unread);
            page.add(row);
        }
        return page;
    }

    /** Marks one of the account's messages read; a message already read is refused. */
    private Object markRead(Call call) throws Refusal {
        String id = call.need("ID", "消息ID不能为空");
        for (Map<String, Object> m : store.messages(call.user())) {
            if (id.equals(m.get("ID"))) {
                synchronized (m) {
                    if ("1".equals(m.get("ISREAD"))) {
                        throw new Refusal("该消息已读");
                    }
                    m.put("ISREAD", "1");
                }
                return "修改成功";
            }
        }
        throw new Refusal("消息不存在");
    }

    /** Keeps the account's feedback (title up to 15, content up to 50 characters), unanswered. */
    private Object submitSuggestion(Call call) throws Refusal {
        Store.User u = call.user();
        String title = call.need("TITLE", "标题不能为空");
        String content = call.need("SUGGESTCONTENT", "内容不能为空");
        if (title.length() > 15 || content.length() > 50) {
            throw new Refusal("标题不能超过15个字，内容不能超过50个字");
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("TITLE", title);
        s.put("SUGGESTCONTENT", content);
        s.put("SUGGESTDATE", Store.now());
        feedback(u).add(s);
        return "提交成功";
    }

    /** The account's feedback, newest first, with the account's photo and REPLYFLAG "1" where a reply is held. */
    private Object suggestions(Call call) throws Refusal {
        Store.User u = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : feedback(u)) {
            Map<String, Object> row = new LinkedHashMap<>(s);
            row.put("USER_PIC", u.profile == null ? null : u.profile.get("PHOTO"));
            row.put("REPLYFLAG", s.get("REPLYCONTENT") == null ? "0" : "1");
            rows.add(0, row);
        }
        return rows;
    }

    /** The help topics by group (DICT_CDE); each question links to its answer page. */
    private Object helpCenter(Call call) {
        Map<String, Object> groups = new LinkedHashMap<>();
        for (JsonElement g : backend.seed.list("service", "help")) {
            JsonObject group = g.getAsJsonObject();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement i : group.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("INFO", group.get("INFO").getAsString());
                row.put("DICT_CDE", group.get("DICT_CDE").getAsString());
                row.put("NAME", group.get("NAME").getAsString());
                row.put("PROBLEM", item.get("PROBLEM").getAsString());
                row.put("ANSWER", item.get("ANSWER").getAsString());
                row.put("RN", String.valueOf(items.size() + 1));
                row.put("URL", backend.url() + "pages/help?ID=" + item.get("ID").getAsString());
                items.add(row);
            }
            groups.put(group.get("DICT_CDE").getAsString(), items);
        }
        return groups;
    }

    /** pages/help?ID=: one help question with its answer. */
    private String helpPage(Map<String, String> q) {
        for (JsonElement g : backend.seed.list("service", "help")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (item.get("ID").getAsString().equals(q.get("ID"))) {
                    return html(item.get("PROBLEM").getAsString(), "<p>" + item.get("ANSWER").getAsString() + "</p>");
                }
            }
        }
        return null;
    }

    /** pages/QuestionNaire/QuestionNaire/Details?FLAG=0&UID=: the questionnaire form for an account. */
    private String questionnaire(Map<String, String> q) {
        Store.User u = q.get("UID") == null ? null : store.users.get(q.get("UID"));
        if (u == null) {
            return null;
        }
        StringBuilder form = new StringBuilder("<form action=\"Save\"><input type=\"hidden\" name=\"UID\" value=\"" + u.id + "\">");
        for (JsonElement e : backend.seed.list("service", "questionnaire")) {
            JsonObject question = e.getAsJsonObject();
            form.append("<p>").append(question.get("TEXT").getAsString()).append("</p>");
            for (JsonElement o : question.getAsJsonArray("OPTIONS")) {
                form.append("<label><input type=\"radio\" name=\"").append(question.get("ID").getAsString()).append("\" value=\"")
                        .append(o.getAsString()).append("\">").append(o.getAsString()).append("</label> ");
            }
        }
        return html("满意度调查", form.append("<p><button type=\"submit\">提交</button></p></form>").toString());
    }

    /** pages/QuestionNaire/QuestionNaire/Save: thanks the account when every question has one of its options (no screen reads the answers). */
    private String saveQuestionnaire(Map<String, String> q) {
        Store.User u = q.get("UID") == null ? null : store.users.get(q.get("UID"));
        if (u == null) {
            return null;
        }
        for (JsonElement e : backend.seed.list("service", "questionnaire")) {
            JsonObject question = e.getAsJsonObject();
            String id = question.get("ID").getAsString();
            if (q.get(id) == null || !question.getAsJsonArray("OPTIONS").contains(new JsonPrimitive(q.get(id)))) {
                return html("满意度调查", "<p>请回答全部问题</p>");
            }
        }
        return html("满意度调查", "<p>提交成功，感谢您的参与！</p>");
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
