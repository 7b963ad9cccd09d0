// Replacement backend for the app's server (stand-in, stubs/): the credit platform endpoints
// /APIIXH/APP/* (accounts, news, searches, unit tabs, lists, statistics, quality inspectors),
// /APIIXH/JG/* (evaluation applications), /NEWS/* (misconduct) and /Login/UPPWD.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CreditApi extends Api {
    private static final String APP = "/APIIXH/APP/";
    private static final String JG = "/APIIXH/JG/";
    private static final String[] JTYPES = {"施工", "监理", "质量检测", "招标代理"};

    CreditApi(Store store) { super(store); }

    @Override
    void register(BackendServer s) {
        // accounts
        s.route(APP + "GETUSERINFO", this::login);
        s.route(APP + "GETUSERByPHONE", r -> {
            Map<String, Object> u = store.user(r.s("PHONE"));
            return u == null ? res(0, "该手机号未注册", obj()) : ok(pick(u, "ID", "PHONE"));
        });
        s.route(APP + "SAVEAPPUSER", this::register);
        s.route(APP + "UPDATEPWD", r -> {
            Map<String, Object> u = store.user(r.s("PHONE"));
            if (u == null) return res(0, "该手机号未注册", null);
            if (r.s("PWD").isEmpty()) return res(0, "密码不能为空", null);
            u.put("PWD", r.s("PWD").toLowerCase());
            return ok(null);
        });
        s.route("/Login/UPPWD", r -> {
            Map<String, Object> u = find(store.table("users"), "ID", r.s("uid"));
            if (u == null) return res(0, "用户不存在", null);
            if (!str(u.get("PWD")).equalsIgnoreCase(r.s("oldpwd"))) return res(2, "原密码错误", null);
            if (r.s("pwd").isEmpty()) return res(0, "新密码不能为空", null);
            u.put("PWD", r.s("pwd").toLowerCase());
            return res(1, "修改成功", null);
        });
        s.route(APP + "GetLOGIN", r -> {
            for (Map<String, Object> a : store.table("linkAccounts")) {
                if (str(a.get("USNAME")).equals(r.s("USNAME")) && str(a.get("PWD")).equalsIgnoreCase(r.s("USPWD"))
                        && num(a.get("JINDEX")) == num(r.s("JINDEX"), -1)) {
                    return ok(obj("ID", a.get("ID")));
                }
            }
            return res(0, "用户名或者密码错误", obj());
        });
        s.route(APP + "SAVEAPPLINK", this::saveLink);
        s.route(APP + "GETAPPLINKByIDJINDEX", r -> {
            Map<String, Object> l = link(r.s("USID"), r.s("JINDEX"));
            if (l == null) return res(0, "没有关联账户", obj());
            Map<String, Object> d = pick(l, "RN", "ID", "USID", "JINDEX", "USNAME", "USPWD", "RID", "YZMM", "RTIME");
            d.put("RN", 1L);
            Map<String, Object> u = find(store.table("units"), "UNSTID", l.get("USNAME"));
            if (u != null) d.put("CHNM", u.get("CHNM"));
            return ok(d);
        });
        s.route(APP + "DELAPPLINK", r -> {
            Map<String, Object> l = link(r.s("USID"), r.s("JINDEX"));
            if (l == null) return res(0, "没有关联账户", null);
            store.table("links").remove(l);
            return ok(null);
        });

        // news and notices
        s.route(APP + "GetAllTZGG", r -> news(r, "11"));
        s.route(APP + "GetAllNEWS", r -> news(r, r.s("TYPE")));
        s.route(APP + "AppView", this::newsPage);
        s.route(APP + "AppViewTZGG", this::newsPage);

        // searches
        s.route(APP + "GetUNIT", r -> list(page(where(store.table("units"),
                u -> (r.s("TYPE").isEmpty() || str(u.get("TYPE")).equals(r.s("TYPE"))) && like(u.get("CHNM"), r.s("CHNM"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 20), "ID", "CHNM")));
        s.route(APP + "GetUNITByCHNM", r -> list(page(where(store.table("units"), u -> like(u.get("CHNM"), r.s("CHNM"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 10), "ID", "CHNM", "ADDRESS", "LR", "PTIME", "JTEXT")));
        s.route(APP + "GetPERByJINDEX", r -> list(page(where(people(), p ->
                (r.s("JINDEX").isEmpty() || str(p.get("JINDEX")).equals(r.s("JINDEX")))
                        && like(p.get("NAME"), r.s("eNAME")) && like(p.get("UNITNAME"), r.s("UNITNAME"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 10),
                "RN", "NAME", "SPECTY", "TITLE", "IDENTITYID", "UNITNAME", "CERTID", "REGID", "VTIME")));
        s.route(APP + "GetPERByNAMEAndIDENTITYID", r -> list(page(where(people(), p ->
                like(p.get("NAME"), r.s("NAME")) && like(p.get("IDENTITYID"), r.s("IDENTITYID"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 10), "RN", "NAME", "JTEXT", "TITLE", "IDENTITYID", "UNITNAME", "VTIME")));
        s.route(APP + "GetPROJByPRJNM", r -> {
            String q = r.s("PRJNM").equals("全国") ? "" : r.s("PRJNM");
            return list(page(where(store.table("projects"), p -> like(p.get("PRJNM"), q)),
                    r.i("PAGE", 1), r.i("PAGESIZE", 20), "RN", "PRJNM", "JTEXT", "STEXT"));
        });
        s.route(APP + "GetPROJByENAME", r -> list(page(where(store.table("projects"), p -> like(p.get("ENAME"), r.s("ENAME"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 10), "RN", "PRJNM", "JTEXT", "STEXT", "ENAME", "IDENTITYID")));
        s.route(APP + "GetJUDGESLB", r -> list(page(where(store.table("judges"), j -> like(j.get("UNITNAME"), r.s("NAME"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 10), "RN", "UNITNAME", "JTEXT", "RESULT", "YEAR", "VTIME")));
        s.route(APP + "GetBOOK", r -> list(page(where(store.table("promises"), b -> like(b.get("CHNM"), r.s("CHNM"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 10), "PATH", "CHNM", "LR", "RTIME")));

        // unit tabs, by unit ID
        s.route(APP + "GetBASE", r -> {
            Map<String, Object> u = unit(r);
            if (u == null) return res(0, "没有记录", obj("REGCAP", 0, "UNITNAME", "", "ADDRESS", "", "SETIME", "",
                    "ENRID", "", "ENRJG", "", "REGADD", "", "MANRAG", ""));
            Map<String, Object> d = pick(u, "REGCAP", "CHNM", "ADDRESS", "SETIME", "ENRID", "ENRJG", "REGADD", "MANRAG");
            d.put("UNITNAME", d.remove("CHNM"));
            return ok(d);
        });
        s.route(APP + "GetAPTM", r -> list(unitList(r, "APTM")));
        s.route(APP + "GetPERBASE", r -> {
            Map<String, Object> u = unit(r);
            return u == null ? res(0, "没有记录", obj()) : ok(u.get("PERBASE"));
        });
        s.route(APP + "GetPERTECH", r -> list(all(unitPeople(r), "NAME", "TITLE", "IDENTITYID", "NX")));
        s.route(APP + "GetPERINFO", r -> list(page(unitPeople(r), r.i("PAGE", 1), r.i("PAGESIZE", 10),
                "RN", "ID", "NAME", "IDENTITYID", "TITLE", "VTIME", "JTEXT", "JINDEX")));
        s.route(APP + "GetPEREMP", r -> {
            Map<String, Object> u = unit(r);
            if (u != null) return ok(u.get("PEREMP"));
            return res(0, "没有记录", obj("TYEAR", "", "TNUM", 0, "GNUM", 0, "ZNUM", 0, "CNUM", 0,
                    "BSNUM", 0, "SSNUM", 0, "BKNUM", 0, "ZKNUM", 0));
        });
        s.route(APP + "GetPROJ", r -> list(page(where(store.table("projects"), p -> str(p.get("UNITID")).equals(r.s("ID"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 10), "RN", "PRJNM", "ID", "JINDEX")));
        s.route(APP + "GetPROJDt", r -> {
            Map<String, Object> p = find(store.table("projects"), "ID", r.s("ID"));
            return p == null ? res(0, "没有记录", obj())
                    : ok(pick(p, "PRJNM", "STEXT", "PRJMGR", "TECH", "ADDRESS", "CTRMNY", "STIME", "ETIME"));
        });
        s.route(APP + "GetJUDGE", r -> list(all(where(store.table("judges"), j -> str(j.get("UNITID")).equals(r.s("ID"))),
                "JTEXT", "RESULT", "VTIME")));
        s.route(APP + "GetUNRW", r -> list(unitList(r, "UNRW")));

        // red and black lists
        s.route(APP + "GetBLACKUNIT", r -> list(page(where(store.table("black"), b -> like(b.get("UNITNAME"), r.s("UNITNAME"))),
                r.i("PAGE", 1), r.i("PAGESIZE", 9), "ID", "RN", "UNITNAME", "TEXTID", "VTIME")));
        s.route(APP + "GetBLACKUNITByID", r -> {
            Map<String, Object> b = find(store.table("black"), "ID", r.s("ID"));
            return b == null ? res(0, "没有记录", obj()) : ok(pick(b, "UNITNAME", "BDESC", "TEXTID", "DTIME", "VTIME"));
        });
        s.route(APP + "GetREDUNIT", r -> {
            String q = r.s("UNITNAME").isEmpty() ? r.s("NAME") : r.s("UNITNAME");
            return list(page(where(store.table("judges"), j -> "AAA".equals(j.get("RESULT")) && like(j.get("UNITNAME"), q)),
                    r.i("PAGE", 1), r.i("PAGESIZE", 10), "RN", "UNITID", "UNITNAME", "JTEXT", "RESULT", "YEAR", "VTIME"));
        });

        // statistics
        s.route(APP + "GetSTATIS", r -> {
            long units = store.table("units").size(), people = store.table("people").size();
            long projects = store.table("projects").size(), bad = store.table("black").size(), good = 0;
            for (Map<String, Object> u : store.table("units")) good += ((List<?>) u.get("UNRW")).size();
            return ok(obj("TNUM", units + people + projects + good + bad, "NUM1", units, "NUM2", people,
                    "NUM3", projects, "NUM4", good, "NUM5", bad));
        });
        s.route(APP + "GetSTATIS_PNAME", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : store.table("provinces")) {
                long total = 0;
                for (Object y : ((Map<?, ?>) p.get("Y")).values()) for (Object n : (List<?>) y) total += num(n);
                rows.add(obj("PNAME", p.get("PNAME"), "TNUM", total));
            }
            return list(rows);
        });
        s.route(APP + "STATIS_JUDGEByPNAME", this::provinceGrades);

        // quality inspectors (质量检测员)
        s.route(APP + "CHECK_IREG", r -> check(r, "ireg"));
        s.route(APP + "CHECK_CREG", r -> check(r, "creg"));
        s.route(APP + "CHECK_CHREG", r -> check(r, "chreg"));
        s.route(APP + "CHECK_SAVEIREG", this::saveIreg);
        s.route(APP + "GetENGINFO", r -> {
            Map<String, Object> e = find(store.table("engineers"), "ID", r.s("ID"));
            return e == null ? res(0, "没有该检测员信息", obj()) : ok(pick(e, "NAME", "BIRTH", "IDENTITYID", "UNCHNM",
                    "PNAME", "certificateID", "SEX", "FOLK", "PHONE", "SPECTY", "EDU", "NX", "ADDRESS", "VTIME",
                    "REGID", "SCHOOL", "SOCIALID"));
        });
        s.route(APP + "SAVECHKINFO", r -> {
            String[] v = r.s("USINFO").split(",", -1);
            Map<String, Object> e = find(store.table("engineers"), "ID", v[0]);
            if (e == null || v.length < 9) return res(0, "保存失败", null);
            String[] keys = {"SEX", "FOLK", "BIRTH", "PHONE", "NX", "ADDRESS", "SCHOOL", "SOCIALID"};
            for (int k = 0; k < keys.length; k++) e.put(keys[k], v[k + 1].trim());
            e.put("NX", num(v[5], 0));
            return res(1, "保存成功", null);
        });
        s.route(APP + "GetUNITByPNAME", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : store.table("units")) {
                if (r.s("PNAME").isEmpty() || sameProvince(str(u.get("PNAME")), r.s("PNAME"))) {
                    rows.add(obj("NAME", u.get("CHNM"), "UNSTID", u.get("UNSTID"), "LR", u.get("LR"),
                            "REGCAP", num(u.get("REGCAP")), "ADDRESS", u.get("ADDRESS"), "SETIME", u.get("SETIME")));
                }
            }
            return list(rows);
        });
        s.route(APP + "GetCHKUnit", r -> {
            for (Map<String, Object> a : store.table("chkApplies")) {
                if ((!r.s("UNNM").isEmpty() && r.s("UNNM").equals(a.get("UNNM")))
                        || (!r.s("UNSTID").isEmpty() && r.s("UNSTID").equalsIgnoreCase(str(a.get("UNSTID"))))) {
                    return res(1, "该单位已提交申请", a);
                }
            }
            return res(0, "该单位尚未申请", null);
        });
        s.route(APP + "SAVECHKAPPLY", r -> {
            String[] v = r.s("USINFO").split(",", -1);
            if (v.length < 7 || v[0].trim().isEmpty() || v[1].trim().length() != 18) return res(0, "提交失败", null);
            store.table("chkApplies").add(obj("UNNM", v[0].trim(), "UNSTID", v[1].trim(), "PRVID", v[2].trim(),
                    "LINKMAN", v[3].trim(), "PHONE", v[4].trim(), "ADDRESS", v[5].trim(), "GRADE", v[6].trim(), "RTIME", now()));
            return res(1, "提交成功", null);
        });

        // evaluation application workflow
        s.route(JG + "GetAPPLY", this::applyState);
        s.route(JG + "SUBMIT_APPLY", this::submitApply);
        s.route(JG + "GetJUDGENOW", this::judgeNow);
        String[] sync = {"基本信息", "资质信息", "人员信息", "业绩信息", "财务信息", "良好行为"};
        for (int k = 0; k < sync.length; k++) {
            String what = sync[k];
            s.route(JG + "JGTB" + (k + 1), r -> unitBy(r) == null
                    ? res(0, "同步失败：未找到该单位", null) : res(1, "同步成功：" + what, null));
        }
        for (String sheet : new String[] {"GBASE", "SBASE", "CBASE", "BBASE", "FINA", "MANG", "CRED"}) {
            s.route(JG + "Get" + sheet, r -> sheet(r, sheet));
        }
        s.route(JG + "GetPROJ", r -> {
            Map<String, Object> u = unitBy(r);
            if (u == null) return res(0, "暂无数据", new ArrayList<>());
            int t = (int) num(r.s("JTYPE"), 0) - 5;
            // a known unit without projects of that type: code 1 and an empty list (the app shows 暂无数据)
            return ok(all(where(store.table("projects"), p -> num(p.get("UNITID")) == num(u.get("ID"))
                            && (t < 0 || t > 3 || JTYPES[t].equals(p.get("JTEXT")))),
                    "PRJNM", "PROVINCE", "STIME", "ETIME", "STEXT", "CTRMNY", "CSTUN"));
        });

        // misconduct
        s.route("/NEWS/GETBADPUBLIST", r -> {
            List<Map<String, Object>> hits = where(store.table("misconduct"), m -> like(m.get("NAME"), r.s("dn")));
            return ok(obj("rows", page(hits, r.i("pi", 1), r.i("ps", 20), "BADID", "NAME"), "total", hits.size()));
        });
        s.route("/NEWS/BADINFO", r -> {
            Map<String, Object> m = find(store.table("misconduct"), "BADID", r.s("bid"));
            String[] keys = {"NAME", "BHBAD", "DSCRPT", "DORGAN", "PTIME", "VTIME"};
            return m == null ? res(0, "没有记录", pick(obj(), keys)) : ok(pick(m, keys));
        });
    }

    // ---- accounts ----

    private Object login(Req r) {
        String phone = r.s("PHONE");
        if (phone.isEmpty()) return res(0, "请输入用户名", null);
        Map<String, Object> u = store.user(phone);
        if (u == null) u = find(store.table("users"), "NAME", phone);
        if (u == null) return res(0, "用户不存在", null);
        if (!str(u.get("PWD")).equalsIgnoreCase(r.s("PWD"))) return res(-3, "密码错误", null);
        return res(1, "登录成功", pick(u, "ID", "PHONE"));
    }

    private Object register(Req r) {
        String phone = r.s("PHONE"), pwd = r.s("PWD");
        if (phone.isEmpty() || pwd.isEmpty()) return res(0, "手机号和密码不能为空", null);
        if (store.user(phone) != null) return res(0, "该手机号已注册", null);
        Map<String, Object> u = obj("ID", store.nextId("users", "ID"), "PHONE", phone,
                "NAME", r.s("NAME").isEmpty() ? phone : r.s("NAME"), "PWD", pwd.toLowerCase());
        store.table("users").add(u);
        return res(1, "注册成功", pick(u, "ID", "PHONE"));
    }

    private Map<String, Object> link(String usid, String jindex) {
        for (Map<String, Object> l : store.table("links")) {
            if (str(l.get("USID")).equals(usid) && str(l.get("JINDEX")).equals(jindex)) return l;
        }
        return null;
    }

    /** USINFO = ID,USID,JINDEX,USNAME,USPWD,RID,YZMM,RTIME */
    private Object saveLink(Req r) {
        String[] v = r.s("USINFO").split(",", -1);
        if (v.length < 8) return res(0, "参数错误", null);
        Map<String, Object> old = link(v[1].trim(), v[2].trim());
        if (old != null) store.table("links").remove(old);
        store.table("links").add(obj("ID", store.nextId("links", "ID"), "USID", num(v[1], 0), "JINDEX", num(v[2], 0),
                "USNAME", v[3], "USPWD", v[4], "RID", num(v[5], 0), "YZMM", v[6], "RTIME", v[7]));
        return res(1, "保存成功", null);
    }

    // ---- news ----

    private Object news(Req r, String type) {
        List<Map<String, Object>> rows = where(store.table("news"),
                n -> (type.isEmpty() || str(n.get("TYPE")).equals(type)) && like(n.get("TITLE"), r.s("TITLE")));
        return list(page(rows, r.i("PAGE", 1), r.i("PAGESIZE", 10), "ID", "TITLE", "PTIME", "SFROM", "TYPE"));
    }

    private Object newsPage(Req r) {
        Map<String, Object> n = find(store.table("news"), "ID", r.s("ID"));
        if (n == null) return html(404, "没有找到该信息", "");
        return html(200, str(n.get("TITLE")), "<p>" + esc(n.get("SFROM")) + " " + esc(n.get("PTIME")) + "</p><p>"
                + esc(n.get("CONTENT")) + "</p><img src=\"/Upload/NEWS/" + n.get("ID") + ".png\" width=\"120\">");
    }

    // ---- units ----

    private Map<String, Object> unit(Req r) {
        return find(store.table("units"), "ID", r.s("ID"));
    }

    private Map<String, Object> unitBy(Req r) {
        for (Map<String, Object> u : store.table("units")) {
            if (str(u.get("UNSTID")).equalsIgnoreCase(r.s("UNSTID"))) return u;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> unitList(Req r, String key) {
        Map<String, Object> u = unit(r);
        return u == null ? new ArrayList<>() : (List<Map<String, Object>>) u.get(key);
    }

    /** People rows with UNITNAME filled from their unit. */
    private List<Map<String, Object>> people() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.table("people")) {
            Map<String, Object> m = new java.util.LinkedHashMap<>(p);
            Map<String, Object> u = find(store.table("units"), "ID", p.get("UNITID"));
            m.put("UNITNAME", u == null ? "" : u.get("CHNM"));
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> unitPeople(Req r) {
        return where(people(), p -> str(p.get("UNITID")).equals(r.s("ID")));
    }

    // ---- statistics ----

    private static String bareProvince(String p) {
        return p.trim().replaceAll("(省|市|壮族自治区|回族自治区|维吾尔自治区|自治区|特别行政区|区)$", "");
    }

    private static boolean sameProvince(String a, String b) {
        String x = bareProvince(a), y = bareProvince(b);
        return !x.isEmpty() && !y.isEmpty() && (x.startsWith(y) || y.startsWith(x));
    }

    private Object provinceGrades(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>(store.table("provinces"));
        rows.addAll(store.table("orgs"));
        for (Map<String, Object> p : rows) {
            if (!sameProvince(str(p.get("PNAME")), r.s("PNAME"))) continue;
            Map<?, ?> years = (Map<?, ?>) p.get("Y");
            String year = r.s("TYEAR");
            if (year.isEmpty()) for (Object y : years.keySet()) year = y.toString();
            List<?> g = (List<?>) years.get(year);
            long[] n = new long[5];
            for (int k = 0; g != null && k < 5; k++) n[k] = num(g.get(k));
            return ok(obj("PNAME", p.get("PNAME"), "TYEAR", year, "AAA", n[0], "AA", n[1], "A", n[2], "BBB", n[3], "CCC", n[4]));
        }
        return res(0, "没有记录", obj("PNAME", "", "AAA", 0, "AA", 0, "A", 0, "BBB", 0, "CCC", 0));
    }

    // ---- quality inspectors ----

    private Object check(Req r, String kind) {
        Map<String, Object> e = find(store.table("engineers"), "ID", r.s("ID"));
        Map<String, Object> pending = null;
        for (Map<String, Object> i : store.table("iregs")) if (str(i.get("ID")).equals(r.s("ID"))) pending = i;
        boolean registered = e != null && num(e.get("REG")) == 1;
        if (kind.equals("ireg")) {
            if (pending != null) return res(0, "首次登记申请已提交（" + pending.get("UNIT") + "），等待审核", null);
            if (registered) return res(0, "已完成登记，无需首次登记", null);
            return res(1, "未登记，可以申请首次登记", null);
        }
        String what = kind.equals("creg") ? "延续登记" : "变更登记";
        if (!registered) return res(0, "尚未登记，不能申请" + what, null);
        return res(1, "已登记，可以申请" + what, null);
    }

    /** USINFO = ID,1,unit name,phone,1,,sign date,end date */
    private Object saveIreg(Req r) {
        String[] v = r.s("USINFO").split(",", -1);
        if (v.length < 8 || v[0].trim().isEmpty() || v[2].trim().isEmpty()) return res(0, "提交失败", null);
        for (Map<String, Object> i : store.table("iregs")) if (str(i.get("ID")).equals(v[0].trim())) return res(0, "已提交", null);
        store.table("iregs").add(obj("ID", num(v[0], 0), "UNIT", v[2].trim(), "PHONE", v[3].trim(),
                "SDATE", v[6].trim(), "EDATE", v[7].trim(), "RTIME", now(), "STATE", "待审核"));
        return res(1, "信息提交成功", null);
    }

    // ---- evaluation applications ----

    private String flags(Map<String, Object> u, String task) {
        char[] f = str(u.get("JG")).toCharArray();
        for (Map<String, Object> a : store.table("applies")) {
            if (!a.get("UNSTID").equals(u.get("UNSTID")) || !a.get("TASKID").equals(task)) continue;
            String sel = str(a.get("SYJB"));
            for (int k = 0; k < f.length && k < sel.length(); k++) if (sel.charAt(k) == '1') f[k] = '0';
        }
        return new String(f);
    }

    private Object applyState(Req r) {
        if (r.s("UNSTID").isEmpty() || !r.s("TASKID").matches("[12]")) return ok("6666");
        Map<String, Object> u = unitBy(r);
        if (u == null) return ok("9999");
        if (str(u.get("JG")).equals("0000")) return ok("8888");
        return ok(flags(u, r.s("TASKID")));
    }

    private Object submitApply(Req r) {
        Map<String, Object> u = unitBy(r);
        if (u == null) return res(0, "未找到该单位", null);
        String sel = r.s("SYJB"), task = r.s("TASKID"), allowed = flags(u, task);
        if (!task.matches("[12]") || !sel.matches("[01]{4}") || sel.equals("0000")) return res(0, "请选择申请类别", null);
        for (int k = 0; k < 4; k++) {
            if (sel.charAt(k) == '1' && allowed.charAt(k) != '1') return res(0, "所选类别不可申请", null);
        }
        store.table("applies").add(obj("UNSTID", u.get("UNSTID"), "TASKID", task, "SYJB", sel, "ATIME", today()));
        return res(1, "提交成功", null);
    }

    private Object judgeNow(Req r) {
        Map<String, Object> u = unitBy(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (u == null) return res(0, "暂无数据", rows);
        for (Map<String, Object> j : store.table("jgNow")) {
            if (j.get("UNSTID").equals(u.get("UNSTID"))) rows.add(pick(j, "JTEXT", "JTYPE", "ATIME", "STEXT", "ZSCORE"));
        }
        for (Map<String, Object> a : store.table("applies")) {
            if (!a.get("UNSTID").equals(u.get("UNSTID"))) continue;
            String sel = str(a.get("SYJB"));
            for (int k = 0; k < 4; k++) {
                if (sel.charAt(k) == '1' && rows.size() < 5) {
                    rows.add(obj("JTEXT", JTYPES[k], "JTYPE", (long) k + 5, "ATIME", a.get("ATIME"),
                            "STEXT", "已申请尚未确认提交", "ZSCORE", ""));
                }
            }
        }
        return rows.isEmpty() ? res(0, "暂无数据", rows) : ok(rows);
    }

    @SuppressWarnings("unchecked")
    private Object sheet(Req r, String name) {
        Map<String, Object> u = unitBy(r);
        Map<String, Object> sheets = u == null ? null : (Map<String, Object>) store.object("jg").get(str(u.get("UNSTID")));
        if (sheets == null || sheets.get(name) == null) return res(0, "暂无数据", obj());
        Map<String, Object> d = new java.util.LinkedHashMap<>();
        d.put("CHNM", u.get("CHNM"));
        d.put("UNSTID", u.get("UNSTID"));
        d.putAll((Map<String, Object>) sheets.get(name));
        return ok(d);
    }
}
