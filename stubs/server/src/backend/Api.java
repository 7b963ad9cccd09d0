// Replacement backend for the app's server (stand-in, stubs/): helpers shared by the endpoint
// groups (reply wrappers, row projection, paging, matching, .NET dates, simple HTML).
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

abstract class Api {
    final Store store;

    Api(Store store) { this.store = store; }

    abstract void register(BackendServer s);

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** /APIIXH and /API wrapper. */
    static Map<String, Object> res(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(Object data) { return res(1, "成功", data); }

    /** A list reply: code 1 with rows, or code 0 "没有记录" with an empty array. */
    static Map<String, Object> list(List<?> rows) {
        return rows.isEmpty() ? res(0, "没有记录", rows) : ok(rows);
    }

    /** /api/SLBZInfo wrapper. */
    static Map<String, Object> slbz(String errcode, String errmsg, Object data) {
        return obj("errcode", errcode, "errmsg", errmsg, "data", data);
    }

    static String str(Object o) { return o == null ? "" : o instanceof Double ? Json.write(o) : o.toString(); }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long num(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Substring match; an empty query (or the text "null") matches everything. */
    static boolean like(Object field, String q) {
        return q.isEmpty() || q.equals("null") || str(field).contains(q);
    }

    static Map<String, Object> find(List<Map<String, Object>> t, String key, Object value) {
        for (Map<String, Object> r : t) {
            if (str(r.get(key)).equals(str(value))) return r;
        }
        return null;
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> t, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t) if (p.test(r)) out.add(r);
        return out;
    }

    /** A copy holding just these keys (absent ones as ""). */
    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            Object v = src.get(k);
            m.put(k, v == null ? "" : v);
        }
        return m;
    }

    /** One page (1-based) of rows, projected to keys; "RN" is the row's number in the whole list. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, int page, int size, String... keys) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = (page - 1) * size; k < rows.size() && k < page * size; k++) {
            Map<String, Object> m = pick(rows.get(k), keys);
            if (m.containsKey("RN")) m.put("RN", (long) k + 1);
            out.add(m);
        }
        return out;
    }

    static List<Map<String, Object>> all(List<Map<String, Object>> rows, String... keys) {
        return page(rows, 1, Integer.MAX_VALUE, keys);
    }

    static long millis(String date) {
        String d = date.trim();
        if (d.length() <= 10) return LocalDate.parse(d).atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        return LocalDateTime.parse(d.replace(' ', 'T')).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    /** "2023-05-06" or "2023-05-06 10:20:00" as a .NET JSON date "/Date(1683302400000)/". */
    static String netDate(Object date) {
        String d = str(date);
        if (d.isEmpty() || d.startsWith("/Date(")) return d;
        return "/Date(" + millis(d) + ")/";
    }

    /** The server's wall clock, in the zone that {@link #millis} reads its dates in. */
    static String now() { return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now(ZoneId.of("Asia/Shanghai"))); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static BackendServer.Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new BackendServer.Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(Object s) {
        return str(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
