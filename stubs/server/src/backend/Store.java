// Replacement backend for the app's server (stand-in, stubs/): the data the server answers from.
// Tables are loaded from the JSON files of the data folder and changed in memory by the requests
// (registration, links, forms, likes, uploads, cart). Purchases are only ever made by a test's own
// call of markBookPaid / markChapterPaid / markCasePaid: no endpoint marks anything paid.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    static final String[] FILES = {"account.json", "credit.json", "stats.json", "standards.json",
        "videos.json", "inspector.json", "jg.json", "training.json"};

    private final Map<String, Object> data = new LinkedHashMap<>();
    private final Map<String, Integer> chapterBought = new HashMap<>();
    private final Set<Integer> caseBought = new HashSet<>();
    /** Uploaded files by server path (e.g. videos). */
    final Map<String, byte[]> uploads = new HashMap<>();

    @SuppressWarnings("unchecked")
    static Store load(Path dir) throws IOException {
        Store s = new Store();
        for (String f : FILES) {
            String text;
            if (dir != null) {
                text = Files.readString(dir.resolve(f), StandardCharsets.UTF_8);
            } else {
                InputStream found = Store.class.getResourceAsStream("/backend/data/" + f);
                if (found == null) found = Store.class.getResourceAsStream("/stubs/server/data/" + f);
                if (found == null) throw new IOException("backend data not found: set -Dbackend.data");
                try (InputStream in = found) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            s.data.putAll((Map<String, Object>) Json.parse(text));
        }
        s.data.putIfAbsent("purchases", new ArrayList<>());
        s.data.putIfAbsent("applies", new ArrayList<>());
        s.data.putIfAbsent("cart", new ArrayList<>());
        s.data.putIfAbsent("logs", new ArrayList<>());
        return s;
    }

    /** A table (list of rows) by name, e.g. "users", "units", "links", "iregs", "cart". */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A single object entry by name, e.g. "jg", "appVer". */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> object(String name) {
        return (Map<String, Object>) data.get(name);
    }

    /** The user row registered with this phone, or null. */
    public synchronized Map<String, Object> user(String phone) {
        for (Map<String, Object> u : table("users")) {
            if (phone.equals(String.valueOf(u.get("PHONE")))) return u;
        }
        return null;
    }

    synchronized long nextId(String table, String key) {
        long max = 0;
        for (Map<String, Object> r : table(table)) max = Math.max(max, Api.num(r.get(key)));
        return max + 1;
    }

    // ---- purchases: test-only ----

    /** Test-only: records that the user bought this water standard (book). */
    public synchronized void markBookPaid(int userId, int bookId) {
        Map<String, Object> book = Api.find(table("standards"), "ID", bookId);
        if (book == null) throw new IllegalArgumentException("no standard " + bookId);
        if (bookPaid(userId, bookId)) return;
        String now = Api.now();
        table("purchases").add(Api.obj("USERID", (long) userId, "BOOKID", (long) bookId,
                "BZNAME", book.get("BZNAME"), "BUYTIME", now, "BZTYPE", Api.str(book.get("BZTYPE")),
                "BUYMONEY", Api.str(book.get("MONEY")),
                "TradeNo", "T" + System.currentTimeMillis() + bookId));
    }

    /** Test-only: records that the user bought count questions of a training chapter (ZJID). */
    public synchronized void markChapterPaid(int userId, int zjid, int count) {
        chapterBought.merge(userId + ":" + zjid, count, Integer::sum);
    }

    /** Test-only: records that the user bought the case course (KCID 44). */
    public synchronized void markCasePaid(int userId) {
        caseBought.add(userId);
    }

    synchronized boolean bookPaid(long userId, long bookId) {
        for (Map<String, Object> p : table("purchases")) {
            if (Api.num(p.get("USERID")) == userId && Api.num(p.get("BOOKID")) == bookId) return true;
        }
        return false;
    }

    synchronized int chapterBought(long userId, long zjid) {
        return chapterBought.getOrDefault(userId + ":" + zjid, 0);
    }

    synchronized boolean casePaid(long userId) {
        return caseBought.contains((int) userId);
    }
}
