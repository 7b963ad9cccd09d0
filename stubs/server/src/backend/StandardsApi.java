// Replacement backend for the app's server (stand-in, stubs/): water standards and short videos
// (/api/SLBZInfo/*), the book reader and download (/Home/*), and the static files the app loads
// (covers, images, videos, PDFs) generated on the fly.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StandardsApi extends Api {
    private static final String SL = "/api/SLBZInfo/";
    private static final String[] BOOK_KEYS = {"ID", "BZNAME", "BZNUMBER", "BZIMGURL", "BZURL", "IsSLBZORAQBZ",
        "IsPurchased", "MONEY", "BZCREATETIME", "ZYML", "BZTYPE", "GNXLONE", "GNXLTWO", "BZSTATUS", "ZCJG", "ZBUNIT"};
    /** Names of the BZTYPE values 1-4 (0: unknown). */
    private static final String[] TYPES = {"其他标准", "国家标准", "行业标准", "团体标准", "企业标准"};
    /** A 1x1 PNG, answered for every image path. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    StandardsApi(Store store) { super(store); }

    @Override
    void register(BackendServer s) {
        s.route(SL + "GetNewSixBiaoZhun", r -> {
            List<Map<String, Object>> books = new ArrayList<>(store.table("standards"));
            books.sort(Comparator.comparing((Map<String, Object> b) -> str(b.get("BZCREATETIME"))).reversed());
            return slbz("0", "success", books(books, r.s("UserId"), 1, 6));
        });
        s.route(SL + "GetSLBZInfoByBZName", r -> slbz("0", "success", books(where(store.table("standards"),
                b -> like(b.get("BZNAME"), r.s("BZNAME")) || like(b.get("BZNUMBER"), r.s("BZNAME"))),
                r.s("UserId"), r.i("PageIndex", 1), r.i("PageSize", 10))));
        s.route(SL + "GetSLInfoByManywhere", r -> slbz("0", "success", books(where(store.table("standards"), b ->
                (r.s("BZTYPE").isEmpty() || r.s("BZTYPE").equals(str(b.get("BZTYPE"))))
                        && (r.s("ZYML").isEmpty() || r.s("ZYML").equals(str(b.get("ZYML"))))
                        && like(b.get("GNXLONE"), r.s("GNONE")) && like(b.get("GNXLTWO"), r.s("GNTWO"))
                        && str(b.get("BZCREATETIME")).startsWith(r.s("CREATETIM"))),
                r.s("UserId"), r.i("PageIndex", 1), r.i("PageSize", 10))));
        s.route(SL + "GetSAFESCBASEInfoByBZ", r -> slbz("0", "success", books(where(store.table("standards"), b ->
                num(b.get("IsSLBZORAQBZ")) == 2 && (like(b.get("BZNAME"), r.s("namev")) || like(b.get("BZNUMBER"), r.s("namev")))),
                r.s("UserId"), r.i("PageIndex", 1), r.i("PageSize", 20))));
        s.route(SL + "GetPDFInfo", r -> {
            Map<String, Object> b = find(store.table("standards"), "ID", r.s("ID"));
            return slbz("0", "success", b == null ? new ArrayList<>() : page(toc(b), r.i("PageIndex", 1), r.i("PageSize", 50),
                    "ID", "SID", "SORT", "MLNAME", "STARTPAGE", "ENDPAGE"));
        });
        s.route(SL + "GETBUYHISTORYModelList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : store.table("purchases")) {
                if (str(p.get("USERID")).equals(r.s("userid"))) {
                    Map<String, Object> m = pick(p, "BZNAME", "BUYTIME", "BZTYPE", "BUYMONEY", "TradeNo");
                    m.put("BUYTIME", netDate(p.get("BUYTIME")));
                    m.put("BZTYPE", TYPES[(int) Math.max(0, Math.min(4, num(p.get("BZTYPE"))))]);
                    rows.add(m);
                }
            }
            return slbz("0", "success", rows);
        });
        s.route(SL + "GetSLInfoByID", r -> {
            Map<String, Object> b = find(store.table("standards"), "ID", r.s("ID"));
            int paid = b != null && store.bookPaid(num(r.s("UserID"), -1), num(b.get("ID"))) ? 1 : 0;
            return b == null ? slbz("1", "未找到该标准", obj("isPurchased", 0))
                    : slbz("0", "success", obj("isPurchased", paid, "ID", b.get("ID"), "BZNAME", b.get("BZNAME"), "MONEY", b.get("MONEY")));
        });
        s.route(SL + "GetPAYresult", this::payOrder);
        s.route(SL + "LoginLOG", r -> log("LoginLOG", r));
        s.route(SL + "LoginSTATA", r -> log("LoginSTATA", r));

        // short videos
        s.route(SL + "GetVideoInfo", r -> {
            List<Map<String, Object>> v = new ArrayList<>(store.table("videos"));
            v.sort(Comparator.comparing((Map<String, Object> m) -> num(m.get("ID"))).reversed());
            List<Map<String, Object>> rows = page(v, r.i("PageIndex", 1), r.i("PageSize", 10),
                    "ID", "NAME", "UNITNAME", "CREATTIME", "VURL", "DZS", "ISTG", "VCONTENT");
            for (Map<String, Object> m : rows) m.put("CREATTIME", netDate(m.get("CREATTIME")));
            return slbz("0", "success", rows);
        });
        s.route(SL + "UpdDZS", r -> {
            Map<String, Object> v = find(store.table("videos"), "ID", r.s("ID"));
            if (v == null) return slbz("1", "未找到该视频", null);
            long n = Math.max(0, num(v.get("DZS")) + (r.s("ISDZ").equals("0") ? -1 : 1));
            v.put("DZS", n);
            store.table("likes").add(obj("ID", v.get("ID"), "ISDZ", r.s("ISDZ"), "TIME", now()));
            return slbz("0", "success", obj("ID", v.get("ID"), "DZS", n));
        });
        s.route(SL + "UploadVideo", this::upload);

        // book reader, download, evaluation PDFs
        s.route("/Home/ShowPdfPage", this::showPage);
        s.route("/Home/Download", r -> {
            String[] k = key(r);
            Map<String, Object> b = k.length >= 2 ? find(store.table("standards"), "ID", k[1].trim()) : null;
            if (b == null || str(b.get("BZURL")).isEmpty()) return html(404, "暂无文件", "");
            return new BackendServer.Reply(200, "application/pdf", pdf(str(b.get("BZNUMBER")), pages(b)));
        });
        s.route("/Home/DownloadLOG", r -> log("DownloadLOG", r));
        s.route("/Home/ShowPdfs", r -> {
            String k = r.s("KEY");
            String[] types = {"施工", "监理", "质量检测", "招标代理"};
            if (!k.matches("(FJ|BZ)[5-8]")) return html(404, "没有找到该文件", "");
            String title = types[k.charAt(2) - '5'] + "单位" + (k.startsWith("BZ") ? "信用评价标准" : "证明材料清单");
            return pdfPage(title, 1, "<p>" + esc(title) + "</p>");
        });
    }

    private List<Map<String, Object>> books(List<Map<String, Object>> rows, String user, int page, int size) {
        long uid = num(user, -1);
        List<Map<String, Object>> out = page(rows, page, size, BOOK_KEYS);
        for (Map<String, Object> m : out) {
            m.put("IsPurchased", store.bookPaid(uid, num(m.get("ID"))) ? 1 : 0);
            m.put("BZCREATETIME", netDate(m.get("BZCREATETIME")));
        }
        return out;
    }

    private static List<Map<String, Object>> toc(Map<String, Object> b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<?> t = (List<?>) b.get("TOC");
        long id = num(b.get("ID"));
        for (int k = 0; k < t.size(); k++) {
            List<?> c = (List<?>) t.get(k);
            rows.add(obj("ID", id * 100 + k + 1, "SID", id, "SORT", (long) k + 1, "MLNAME", c.get(0),
                    "STARTPAGE", c.get(1), "ENDPAGE", c.get(2)));
        }
        return rows;
    }

    private static int pages(Map<String, Object> b) {
        List<?> t = (List<?>) b.get("TOC");
        return t.isEmpty() ? 1 : (int) num(((List<?>) t.get(t.size() - 1)).get(2));
    }

    private Object log(String kind, Req r) {
        Map<String, Object> m = obj("KIND", kind, "TIME", now());
        m.putAll(r.params);
        store.table("logs").add(m);
        return slbz("0", "success", obj());
    }

    /** Creates a payment order for the SDKs; it never marks the book paid. */
    private Object payOrder(Req r) {
        Map<String, Object> b = find(store.table("standards"), "ID", r.s("ID"));
        long user = num(r.s("userID"), -1);
        if (b == null) return slbz("1", "未找到该标准", "");
        if (user <= 0) return slbz("2", "请先登录", "");
        if (store.bookPaid(user, num(b.get("ID")))) return slbz("3", "已购买", "");
        String no = "SL" + System.currentTimeMillis() + b.get("ID");
        store.table("orders").add(obj("OUTTRADENO", no, "USERID", user, "BOOKID", b.get("ID"), "PAYTYPE", r.s("PAYtype"),
                "MONEY", b.get("MONEY"), "STATE", "UNPAID", "TIME", now()));
        if (r.s("PAYtype").equals("1")) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> wx = obj("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + no,
                    "package", "Sign=WXPay", "noncestr", md5(no).substring(0, 16), "timestamp", ts);
            wx.put("sign", md5(Json.write(wx)).toUpperCase());
            return slbz("0", "success", Json.write(wx));
        }
        String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + str(b.get("MONEY")) + "\",\"subject\":\"" + b.get("BZNAME") + "\"}";
        return slbz("0", "success", "app_id=2021000000000000&biz_content=" + biz
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0&sign=" + md5(no));
    }

    /** Name, unitName, CreateTime, Vcontent, Files = URL-encoded Base64 of the file (or a multipart file part). */
    private Object upload(Req r) {
        // an empty title and text are allowed (the app sends them as typed)
        byte[] file = r.files.isEmpty() ? null : r.files.values().iterator().next();
        String f = r.s("Files");
        if (file == null && !f.isEmpty()) {
            if (f.contains("%")) f = Req.decode(f);
            try {
                file = Base64.getMimeDecoder().decode(f.replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                return slbz("1", "视频文件格式错误", null);
            }
        }
        if (file == null || file.length == 0) return slbz("1", "请选择视频", null);
        long id = store.nextId("videos", "ID");
        String url = "/Upload/Video/" + id + ".mp4";
        store.uploads.put(url, file);
        String time = r.s("CreateTime").isEmpty() ? now() : r.s("CreateTime");
        store.table("videos").add(obj("ID", id, "NAME", r.s("Name"), "UNITNAME", r.s("unitName"), "CREATTIME", time,
                "VURL", url, "DZS", 0L, "ISTG", 0L, "VCONTENT", r.s("Vcontent"), "SIZE", (long) file.length));
        return slbz("0", "success", obj("ID", id, "VURL", url));
    }

    /** KEY = Base64("action,arg1,arg2,..."). */
    static String[] key(Req r) {
        String k = r.s("KEY").replace(' ', '+').replaceAll("\\s", "");
        for (Base64.Decoder d : new Base64.Decoder[] {Base64.getDecoder(), Base64.getUrlDecoder()}) {
            try {
                return new String(d.decode(k), StandardCharsets.UTF_8).split(",");
            } catch (IllegalArgumentException e) {
                // try the next alphabet
            }
        }
        return new String[0];
    }

    /** KEY = Base64("ShowPdfPage,bookId,startPage,endPage,bookType"): one reader page as HTML. */
    private Object showPage(Req r) {
        String[] k = key(r);
        Map<String, Object> b = k.length >= 3 ? find(store.table("standards"), "ID", k[1].trim()) : null;
        if (b == null) return html(404, "没有找到该标准", "");
        int start = (int) num(k[2], 1), end = k.length > 3 ? (int) num(k[3], start) : start, total = pages(b);
        if (start < 1 || start > total) return html(404, "页码超出范围", "<p>共 " + total + " 页</p>");
        StringBuilder body = new StringBuilder();
        for (int p = start; p <= Math.min(end, total); p++) {
            String chapter = "";
            for (Map<String, Object> c : toc(b)) if (num(c.get("STARTPAGE")) <= p && p <= num(c.get("ENDPAGE"))) chapter = str(c.get("MLNAME"));
            body.append("<div class=\"page\" data-page=\"").append(p).append("\"><p>").append(esc(b.get("BZNUMBER")))
                    .append(" ").append(esc(b.get("BZNAME"))).append("</p><p>").append(esc(chapter))
                    .append("</p><p>第 ").append(p).append(" 页 / 共 ").append(total).append(" 页</p></div>");
        }
        return pdfPage(str(b.get("BZNAME")), start, body.toString());
    }

    /** Reader HTML with the hooks the app expects: jquery, pdf.js and topage(n). */
    private static BackendServer.Reply pdfPage(String title, int page, String body) {
        return html(200, title, "<script src=\"/Scripts/jquery-3.3.1.min.js\"></script><script src=\"/Scripts/pdf.js\"></script>"
                + "<script>var current=" + page + ";function topage(n){current=n;var e=document.getElementById('cur');if(e)e.innerText=n;}</script>"
                + "<p>当前页 <span id=\"cur\">" + page + "</span></p>" + body);
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small valid PDF with one line of text per page (ASCII only). */
    static byte[] pdf(String title, int pages) {
        pages = Math.max(1, Math.min(pages, 50));
        String t = title.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "[").replace(")", "]").replace("\\", "/");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            String text = "BT /F1 18 Tf 72 760 Td (" + t + " - page " + (p + 1) + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        for (int k = 0; k < objs.size(); k++) {
            offsets.add(b.length());
            b.append(k + 1).append(" 0 obj\n").append(objs.get(k)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Paths no endpoint serves: uploads, images, PDFs, videos, scripts; else 404. */
    static Object staticFile(String path, Store store) {
        String p = path.toLowerCase();
        byte[] up;
        synchronized (store) {
            up = store.uploads.get(path);
        }
        if (up != null) return new BackendServer.Reply(200, "video/mp4", up);
        if (p.matches(".*\\.(png|jpg|jpeg|gif|bmp)$")) return new BackendServer.Reply(200, "image/png", PNG);
        if (p.endsWith(".pdf")) return new BackendServer.Reply(200, "application/pdf", pdf(path.substring(path.lastIndexOf('/') + 1), 3));
        if (p.endsWith(".mp4")) return new BackendServer.Reply(200, "video/mp4",
                new byte[] {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        if (p.endsWith(".js")) return new BackendServer.Reply(200, "application/javascript", new byte[0]);
        if (p.endsWith(".apk")) return new BackendServer.Reply(200, "application/vnd.android.package-archive",
                new byte[] {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        return new BackendServer.Reply(404, "application/json; charset=utf-8",
                Json.write(res(0, "not found: " + path, null)).getBytes(StandardCharsets.UTF_8));
    }
}
