// Replacement backend for the app's server (stand-in, stubs/): the training module ("peixun")
// endpoints /API/*: news, question banks, chapters, cases, cart, orders and the version check.
// Bought counts come only from Store.markChapterPaid / markCasePaid (test-only).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TrainingApi extends Api {
    private static final String API = "/API/";
    private static final String[] NEWS_KEYS = {"ID", "IMG", "PTIME", "RID", "SFROM", "ST", "TITLE", "VTIME", "CSTN", "bTOP", "AUTHOR"};
    private static final String[] CART_KEYS = {"ID", "USID", "KCID", "ZJID", "ZJMC", "NUM", "JYLSH", "MONEY", "STATUS",
        "PAYST", "DTIME", "PAYTIME", "SFROM", "BFP", "KNUM", "TUNM"};
    private static final int CASE_KCID = 44, CASE_PRICE = 50;

    TrainingApi(Store store) { super(store); }

    @Override
    void register(BackendServer s) {
        s.route(API + "GetAllNEWS", r -> {
            List<Map<String, Object>> rows = page(where(store.table("pxnews"), n -> like(n.get("TITLE"), r.s("TITLE"))),
                    r.i("PAGE", 1), r.i("PAGESIZE", 10), NEWS_KEYS);
            if (r.params.containsKey("token")) {
                // the signed form (the module's Retrofit service): {"data": {"rows": [...]}}, plain dates
                if (!r.s("token").equals(sign(r))) return res(0, "token错误", obj("rows", new ArrayList<>()));
                return res(1, "成功", obj("rows", rows, "total", (long) store.table("pxnews").size()));
            }
            for (Map<String, Object> m : rows) {
                m.put("PTIME", netDate(m.get("PTIME")));
                m.put("VTIME", netDate(m.get("VTIME")));
            }
            return list(rows);
        });
        s.route(API + "AppView", r -> {
            Map<String, Object> n = find(store.table("pxnews"), "ID", r.s("id"));
            if (n == null) return html(404, "没有找到该信息", "");
            return html(200, str(n.get("TITLE")), "<p>" + esc(n.get("SFROM")) + " " + esc(n.get("PTIME")) + "</p><p>"
                    + esc(n.get("CONTENT")) + "</p>");
        });
        s.route(API + "AppCASE", r -> {
            for (Map<String, Object> c : store.table("cases")) {
                for (Object t : (List<?>) c.get("lstTITLE")) {
                    Map<?, ?> title = (Map<?, ?>) t;
                    if (str(title.get("ID")).equals(r.s("id"))) {
                        return html(200, str(title.get("TITLE")), "<p>" + esc(c.get("ZJMC")) + "</p>");
                    }
                }
            }
            return html(404, "没有找到该案例", "");
        });
        s.route(API + "BUY_KT_NUM", r -> {
            long usid = num(r.s("USID"), -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : store.table("courses")) {
                long t = 0, y = 0;
                for (Map<String, Object> z : chapters(num(c.get("KCID")))) {
                    t += questions(num(z.get("ZJID"))).size();
                    y += bought(usid, z);
                }
                rows.add(obj("USID", usid, "KCID", c.get("KCID"), "ZJID", 0L, "TNUM", t, "YNUM", y, "DNUM", 0L, "KNUM", t - y));
            }
            return list(rows);
        });
        s.route(API + "BUY_KT_NUM_ZJ", r -> {
            long usid = num(r.s("USID"), -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> z : chapters(num(r.s("KCID"), -1))) {
                long t = questions(num(z.get("ZJID"))).size(), y = bought(usid, z);
                rows.add(obj("USID", usid, "KCID", z.get("KCID"), "ZJID", z.get("ZJID"), "ZJMC", z.get("ZJMC"),
                        "TNUM", t, "YNUM", y, "DNUM", 0L, "KNUM", t - y));
            }
            return list(rows);
        });
        s.route(API + "GETCASEByKCGS", r -> list(r.s("KCGS").isEmpty() || r.s("KCGS").equals("4")
                ? store.table("cases") : new ArrayList<>()));
        s.route(API + "GETAllCASE", r -> {
            List<Map<String, Object>> titles = new ArrayList<>();
            if (store.casePaid(num(r.s("USID"), -1))) {
                for (Map<String, Object> c : store.table("cases")) {
                    for (Object t : (List<?>) c.get("lstTITLE")) titles.add(obj("KCGS", 4L, "ZJMC", c.get("ZJMC"), "TITLE", ((Map<?, ?>) t).get("TITLE"),
                            "ID", ((Map<?, ?>) t).get("ID"), "ZJID", c.get("ZJID")));
                }
            }
            return list(page(titles, r.i("PAGE", 1), r.i("PAGESIZE", 10), "ID", "KCGS", "ZJID", "ZJMC", "TITLE"));
        });
        s.route(API + "GETAllKT", r -> {
            // the user's bought questions of the chapter (ZJID), or of the whole course (KCID)
            long usid = num(r.s("USID"), -1), zjid = num(r.s("ZJID"), 0);
            List<Map<String, Object>> qs = new ArrayList<>();
            for (Map<String, Object> z : store.table("chapters")) {
                boolean in = zjid > 0 ? num(z.get("ZJID")) == zjid : str(z.get("KCID")).equals(r.s("KCID"));
                if (in) qs.addAll(questions(num(z.get("ZJID"))).subList(0, (int) bought(usid, z)));
            }
            return list(questionRows(qs, r.i("PAGE", 1), r.i("PAGESIZE", 20)));
        });
        s.route(API + "Get_KT_TY", r -> {
            // free trial questions of a course (KCID) or of one chapter (ZJID sent as KCID)
            long id = num(r.s("KCID"), -1);
            List<Map<String, Object>> qs = new ArrayList<>();
            for (Map<String, Object> z : store.table("chapters")) {
                if (num(z.get("KCID")) != id && num(z.get("ZJID")) != id) continue;
                for (Map<String, Object> q : questions(num(z.get("ZJID")))) if ("1".equals(q.get("trialType"))) qs.add(q);
            }
            return list(questionRows(qs, 1, 20));
        });
        s.route(API + "APP_STATIS", r -> ok(obj("PNUM", (long) store.table("users").size())));
        s.route(API + "GET_ORDERByUSID", r -> list(all(where(store.table("cart"), c -> str(c.get("USID")).equals(r.s("USID"))
                && (r.s("STATUS").isEmpty() || str(c.get("STATUS")).equals(r.s("STATUS")))), CART_KEYS)));
        s.route(API + "DEL_TK_ORDER", r -> {
            Map<String, Object> c = find(store.table("cart"), "ID", r.s("ID"));
            if (c == null || !str(c.get("USID")).equals(r.s("USID"))) return res(0, "删除失败", null);
            store.table("cart").remove(c);
            return res(1, "删除成功", null);
        });
        s.route(API + "UPDATE_KT", r -> {
            Map<String, Object> c = find(store.table("cart"), "ID", r.s("ID"));
            long n = num(r.s("NUM"), -1);
            if (c == null || n < 1 || (num(c.get("KNUM")) > 0 && n > num(c.get("KNUM")))) return res(0, "添加失败", null);
            c.put("NUM", n);
            c.put("MONEY", num(c.get("KCID")) == CASE_KCID ? CASE_PRICE : n);
            return res(1, "修改成功", null);
        });
        s.route(API + "ORDER_KT2", this::orderQuestions);
        s.route(API + "ORDER_CASE", r -> {
            long usid = num(r.s("USID"), -1);
            if (usid <= 0) return res(0, "请先登录", null);
            if (store.casePaid(usid)) return res(0, "案例题已购买", null);
            String no = orderNo();
            Map<String, Object> c = find(where(store.table("cart"), x -> num(x.get("USID")) == usid), "KCID", CASE_KCID);
            if (c == null) store.table("cart").add(cartLine(usid, CASE_KCID, 0, "案例分析", 1, CASE_PRICE, no, 1, 1));
            return ok(no);
        });
        // BUY_KT / BUY_CASE would record a payment: only the test's store call may mark things paid.
        s.route(API + "BUY_KT", r -> res(0, "支付未确认", null));
        s.route(API + "BUY_CASE", r -> res(0, "支付未确认", null));
        s.route(API + "GETAPPVER", r -> ok(store.object("appVer")));
        s.route(API + "GetPAYresult", this::payOrder);
    }

    /** TokenUtil.createSign1: MD5 of the other fields' values in key order, then today's date; upper case. */
    private static String sign(Req r) {
        StringBuilder sb = new StringBuilder();
        for (String k : new java.util.TreeSet<>(r.params.keySet())) if (!k.equals("token")) sb.append(r.s(k).trim());
        return StandardsApi.md5(sb.append(today()).toString()).toUpperCase();
    }

    /**
     * The training payment order for the SDKs: USID, payst (1 Alipay, 2 WeChat), money and objdata,
     * which names what is paid for: an order number or cart line IDs ("3,4"), or the course amounts as
     * JSON ({"exdan41":5,...}). It records an unpaid order and returns the SDK's parameters; nothing is
     * ever marked paid here.
     */
    private Object payOrder(Req r) {
        long usid = num(r.s("USID"), -1), money = num(r.s("money"), 0);
        String what = r.s("objdata").trim();
        if (usid <= 0) return payReply(0, "请先登录", "");
        if (money <= 0 || what.isEmpty()) return payReply(0, "订单信息有误", "");
        if (!what.startsWith("{")) {
            for (String id : what.split(",")) {
                if (where(store.table("cart"), c -> num(c.get("USID")) == usid && num(c.get("STATUS")) == 0
                        && (str(c.get("ID")).equals(id.trim()) || str(c.get("JYLSH")).equals(id.trim()))).isEmpty()) {
                    return payReply(0, "订单不存在", "");
                }
            }
        }
        String no = "PX" + System.currentTimeMillis() + usid;
        store.table("payorders").add(obj("OUTTRADENO", no, "USID", usid, "OBJDATA", what, "MONEY", money,
                "PAYST", r.s("payst"), "STATE", "UNPAID", "TIME", now()));
        if (r.s("payst").equals("2")) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> wx = obj("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + no,
                    "package", "Sign=WXPay", "noncestr", StandardsApi.md5(no).substring(0, 16), "timestamp", ts);
            // The sign here is the upper-case MD5 of the JSON text of the other fields. WeChat Pay
            // instead signs an APP payment with the MD5 of the fields as sorted key=value pairs
            // joined by "&", with the merchant key appended.
            wx.put("sign", StandardsApi.md5(Json.write(wx)).toUpperCase());
            return payReply(1, "success", Json.write(wx));
        }
        String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money + "\",\"subject\":\"水利工程造价题库\"}";
        // The string declares sign_type RSA2, but its sign is only the MD5 hex of the order
        // number. Alipay instead expects an RSA-SHA256 signature, Base64-encoded, over the sorted
        // request parameters.
        return payReply(1, "success", "app_id=2021000000000000&biz_content=" + biz
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0&sign="
                + StandardsApi.md5(no));
    }

    private static Map<String, Object> payReply(int code, String msg, Object data) {
        return obj("code", code, "errmsg", msg, "data", data);
    }

    private List<Map<String, Object>> chapters(long kcid) {
        return where(store.table("chapters"), z -> num(z.get("KCID")) == kcid);
    }

    private List<Map<String, Object>> questions(long zjid) {
        return where(store.table("questions"), q -> num(q.get("zjid")) == zjid);
    }

    private long bought(long usid, Map<String, Object> chapter) {
        long zjid = num(chapter.get("ZJID"));
        return Math.min(store.chapterBought(usid, zjid), questions(zjid).size());
    }

    /** Questions in the app's form; options as [{"name","url"}] where url is a JSON list as text. */
    private List<Map<String, Object>> questionRows(List<Map<String, Object>> qs, int page, int size) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : page(qs, page, size, "id", "zjid", "question", "answer", "options", "type",
                "explains", "knowledge", "trialType")) {
            Map<String, Object> z = find(store.table("chapters"), "ZJID", q.get("zjid"));
            List<Object> opts = new ArrayList<>();
            for (Object o : (List<?>) q.get("options")) opts.add(obj("name", o, "url", "[]"));
            out.add(obj("id", str(q.get("id")), "kcid", str(z.get("KCID")), "zjid", str(q.get("zjid")),
                    "question", q.get("question"), "imgurl_ques", new ArrayList<>(), "answer", q.get("answer"),
                    "options", opts, "type", q.get("type"), "explains", q.get("explains"), "imgurl_ex", new ArrayList<>(),
                    "knowledge", q.get("knowledge"), "trialType", q.get("trialType")));
        }
        return out;
    }

    private static String orderNo() {
        return "DD" + new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS").format(new java.util.Date());
    }

    private Map<String, Object> cartLine(long usid, long kcid, long zjid, Object zjmc, long num, long money, String no,
                                         long knum, long total) {
        return obj("ID", store.nextId("cart", "ID"), "USID", usid, "KCID", kcid, "ZJID", zjid, "ZJMC", zjmc, "NUM", num,
                "JYLSH", no, "MONEY", money, "STATUS", 0L, "PAYST", "未支付", "DTIME", now(), "PAYTIME", "",
                "SFROM", 1L, "BFP", 0L, "KNUM", knum, "TUNM", total);
    }

    /** objson = [{"KCID":41,"ZJID":4101,"NUM":2},...]: adds the chapters to the cart, returns the order number. */
    private Object orderQuestions(Req r) {
        long usid = num(r.s("USID"), -1);
        if (usid <= 0) return res(0, "请先登录", null);
        Object parsed;
        try {
            parsed = Json.parse(r.s("objson"));
        } catch (RuntimeException e) {
            return res(0, "参数错误", null);
        }
        if (!(parsed instanceof List) || ((List<?>) parsed).isEmpty()) return res(0, "请选择题目数量", null);
        List<Object[]> lines = new ArrayList<>();
        for (Object o : (List<?>) parsed) {
            Map<?, ?> m = (Map<?, ?>) o;
            Map<String, Object> z = find(store.table("chapters"), "ZJID", m.get("ZJID"));
            long n = num(m.get("NUM"));
            if (z == null || n < 1) return res(0, "参数错误", null);
            long total = questions(num(z.get("ZJID"))).size(), left = total - bought(usid, z);
            if (n > left) return res(0, z.get("ZJMC") + " 可购买 " + left + " 题", null);
            lines.add(new Object[] {z, n, total, left});
        }
        String no = orderNo();
        for (Object[] l : lines) {
            Map<?, ?> z = (Map<?, ?>) l[0];
            long n = (Long) l[1];
            Map<String, Object> old = null;
            for (Map<String, Object> c : store.table("cart")) {
                if (num(c.get("USID")) == usid && num(c.get("ZJID")) == num(z.get("ZJID")) && num(c.get("STATUS")) == 0) old = c;
            }
            if (old != null) {
                long sum = Math.min(num(old.get("NUM")) + n, (Long) l[3]);
                old.put("NUM", sum);
                old.put("MONEY", sum);
                old.put("JYLSH", no);
            } else {
                store.table("cart").add(cartLine(usid, num(z.get("KCID")), num(z.get("ZJID")), z.get("ZJMC"), n, n, no, (Long) l[3], (Long) l[2]));
            }
        }
        return ok(no);
    }
}
