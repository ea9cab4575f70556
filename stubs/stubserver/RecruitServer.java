// Stand-in for the app's recruitment backend (the 66 calls of APPService under /youcai/), state kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecruitServer {
    private static final Gson GSON = new Gson();
    private static final String P = "RsApiPublicController/", I = "RsApiIndexPageController/",
            C = "RsApiPersonalCenterController/", RELOGIN = "您的账号已在其他设备登录,请重新登录";
    private static final String[] SIGN = {"sr_one", "sr_two", "sr_three", "sr_four", "sr_five", "sr_six", "sr_seven"};
    /** Form field → resume column, for ue_type 1 (education), 2 (work) and 3 (job intention). */
    private static final String[][] EXP = {
            {"university", "ue_name", "major", "ue_content", "startTime", "ue_startTime", "endTime", "ue_endTime"},
            {"companyName", "ue_name", "position", "ue_content", "startTime", "ue_startTime", "endTime", "ue_endTime"},
            {"position", "ue_name", "point", "ue_content", "industry", "ue_edu", "salary", "ue_startTime", "status", "ue_endTime"}};

    interface Handler {
        Map<String, Object> handle(Map<String, String> r);
    }

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final String base;
    private final Map<String, Object> d;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> pendingBind = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Character> shapes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 2000;

    public static RecruitServer start() throws IOException {
        return start(0);
    }

    public static RecruitServer start(int port) throws IOException {
        return new RecruitServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    @SuppressWarnings("unchecked")
    private RecruitServer(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/youcai/";
        try (Reader in = new InputStreamReader(RecruitServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            d = GSON.fromJson(in, Map.class);
        }
        seed();
        routes();
        http.createContext("/youcai/", this::exchange);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    // ---- store API for tests (and the operator-side work the app never does) ----

    public synchronized Map<String, Object> user(String phone) {
        return find("users", "ui_phone", phone);
    }

    public synchronized String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** Rows of a table: users, ue (resume), cl (ledger), ua (applied), uc (collected), uh (viewed), ui (interviews), fr (position complaints), fb (feedback). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return table(table);
    }

    /** Credits an income entry (cl_verify "1" approved and counted in the wallet, "0" pending, "2" rejected). */
    public synchronized void addIncome(String phone, String amount, String content, String childPhone, String verify) {
        Map<String, Object> u = user(phone), child = childPhone == null ? u : user(childPhone);
        BigDecimal a = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        ledger(u, "1", "1", a.toPlainString(), content, verify, s(child, "ui_id"));
        if ("1".equals(verify)) {
            u.put("all", money(u, "all").add(a).toPlainString());
            u.put("real", money(u, "real").add(a).toPlainString());
        }
    }

    /** Schedules an interview for the user at the position's company; returns its id. */
    public synchronized String addInterview(String phone, String positionId, String interTime) {
        Map<String, Object> p = find("positions", "pi_id", positionId), c = company(s(p, "pi_company_id"));
        Map<String, Object> row = m("ui_id", id(), "ui_user_id", s(user(phone), "ui_id"), "ui_position_id", positionId,
                "ui_company_id", s(c, "ci_id"), "ui_interTime", interTime, "ui_tel", s(c, "tel"), "ui_salary", s(p, "pi_salary"),
                "ui_address", s(c, "ci_province") + s(c, "ci_city") + s(c, "ci_area") + s(c, "ci_address_detail"),
                "ui_createTime", now(), "seen", "0");
        table("ui").add(row);
        return s(row, "ui_id");
    }

    /** Real-name review result: "0" pending, "1" approved, "2" rejected (with reason), "3" never submitted. */
    public synchronized void setRealNameState(String phone, String verify, String reason) {
        Map<String, Object> u = user(phone);
        u.put("ui_verify", verify);
        u.put("ui_isReal", "1".equals(verify) ? "1" : "0");
        u.put("ui_reason", reason == null ? "" : reason);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/youcai/".length());
        Handler h = routes.get(path);
        if (h == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> r = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        else form(new String(body, StandardCharsets.UTF_8), r);
        Map<String, Object> env;
        synchronized (this) {
            try {
                env = h.handle(r);
            } catch (RuntimeException e) {
                if (!(e instanceof Fail)) e.printStackTrace();
                env = m("code", e instanceof Fail ? ((Fail) e).code : "0", "msg", e instanceof Fail ? e.getMessage() : "服务器错误");
                char shape = shapes.get(path);
                if (shape != 'n') env.put("data", shape == 'l' ? new ArrayList<>() : new HashMap<>());
            }
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            r.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts become parameters; a file part is recorded by its file name under "_file". */
    private static void multipart(byte[] body, String boundary, Map<String, String> r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            // Only the uploaded file's name is kept. Its bytes are dropped, whereas the real
            // backend stores the uploaded picture.
            if (file.find()) r.put("_file", file.group(1));
            else r.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** shape of the data a failure carries, so the app shows msg: 'o' object, 'l' list, 'n' none. */
    private void on(String path, char shape, Handler h) {
        routes.put(path + ".json", h);
        shapes.put(path + ".json", shape);
    }

    // ---- the 66 calls ----

    private void routes() {
        on("ApiAirAboutUsController/queryAirAboutUs", 'o', r -> ok(m("si_id", "2", "si_title", "关于我们", "si_content", web(s(d, "about")))));
        // The new code is returned in msg and is sent nowhere else, whereas the real service
        // delivers it to the phone by text message.
        on(P + "verification", 'n', r -> ok("验证码已发送：" + issue(phone(arg(r, "phone"))), null));
        on(P + "login", 'o', r -> {
            Map<String, Object> u = user(arg(r, "phone"));
            if (u == null) throw fail("该手机号未注册");
            if (!arg(r, "password").isEmpty()) {
                if (!arg(r, "password").equals(s(u, "password"))) throw fail("密码错误");
            } else if (!arg(r, "code").isEmpty()) useCode(arg(r, "phone"), arg(r, "code"));
            else throw fail("请输入密码或验证码");
            return ok("登录成功", login(u));
        });
        on(P + "getProvince", 'l', r -> ok(table("provinces")));
        on(P + "getCity", 'l', r -> ok(filter(table("cities"), "province_CODE", arg(r, "provinceCode"))));
        on(P + "getArea", 'l', r -> ok(filter(table("areas"), "city_CODE", arg(r, "cityCode"))));
        on(P + "getAreaByCityName", 'l', r -> {
            String name = arg(r, "cityName").replaceAll("市$", "");
            for (Map<String, Object> c : table("cities"))
                if (s(c, "city_NAME").replaceAll("市$", "").equals(name) || s(c, "short_NAME").equals(name))
                    return ok(filter(table("areas"), "city_CODE", s(c, "city_CODE")));
            return ok(new ArrayList<>());
        });
        on(P + "WeChatLogin", 'n', r -> social(arg(r, "code").isEmpty() ? "" : "wx_" + arg(r, "code"), "1"));
        on(P + "QQLogin", 'n', r -> social(arg(r, "openid"), "2"));
        on(P + "bindPhone", 'o', r -> {
            String phone = arg(r, "phone"), openid = arg(r, "openid"), key = openidKey(arg(r, "login_type"));
            if (openid.isEmpty()) throw fail("授权失败");
            useCode(phone, arg(r, "code"));
            Map<String, Object> u = user(phone);
            if (u == null) {
                pendingBind.put(phone, openid + "|" + arg(r, "login_type"));
                return ok(m("type", "0"));
            }
            if (!s(u, key).isEmpty() && !s(u, key).equals(openid)) throw fail("该手机号已绑定其他微信/QQ");
            u.put(key, openid);
            return ok("绑定成功", m("type", "1", "user", login(u)));
        });
        on(P + "register", 'o', r -> {
            String parent = checkNew(r);
            useCode(arg(r, "phone"), arg(r, "code"));
            return ok("注册成功", m("userId", s(newUser(r, parent), "ui_id")));
        });
        on(P + "nextStep", 'o', r -> {
            String phone = arg(r, "phone");
            if (!(arg(r, "openid") + "|" + arg(r, "login_type")).equals(pendingBind.get(phone))) throw fail("请先验证手机号");
            Map<String, Object> u = newUser(r, checkNew(r));
            u.put(openidKey(arg(r, "login_type")), arg(r, "openid"));
            pendingBind.remove(phone);
            return ok("注册成功", m("userId", s(u, "ui_id")));
        });
        on(P + "saveUserInfo", 'o', r -> {
            Map<String, Object> u = registering(r);
            profile(u, r, "nickName", "ui_nickname", "sex", "ui_sex", "phone", "ui_phone", "birthday", "ui_birthday",
                    "address", "ui_address", "marry", "ui_marry", "workTime", "ui_workTime");
            raise(u, 2);
            return ok(m("userId", s(u, "ui_id")));
        });
        on(P + "saveUserEdu", 'o', r -> {
            Map<String, Object> u = registering(r);
            exp(r, u, null, 1);
            raise(u, 3);
            return ok(m("userId", s(u, "ui_id")));
        });
        on(P + "saveUserAdvantage", 'o', r -> {
            Map<String, Object> u = registering(r);
            u.put("ui_advantage", arg(r, "advantage"));
            raise(u, 4);
            return ok("注册成功", m("userId", s(u, "ui_id")));
        });
        on(P + "getEdu", 'l', r -> ok(ri("1")));
        on(P + "getUserAgreement", 'o', r -> ok(m("si_id", "1", "si_title", "用户协议", "si_content", web(s(d, "agreement")))));
        on(P + "forgetUserPassword", 'n', r -> {
            Map<String, Object> u = user(arg(r, "phone"));
            if (u == null) throw fail("该手机号未注册");
            if (arg(r, "password").isEmpty()) throw fail("请输入新密码");
            useCode(arg(r, "phone"), arg(r, "code"));
            u.put("password", arg(r, "password"));
            return ok("修改密码成功", null);
        });

        on(I + "getIndexData", 'o', r -> {
            List<Object> rec = new ArrayList<>();
            for (Map<String, Object> p : newest(table("positions")))
                if ("1".equals(p.get("pi_recommend")) && rec.size() < 10) rec.add(position(p, arg(r, "userId")));
            return ok(m("banner", table("banners"), "menu", list("menu"), "notice", table("notices"), "positionInfo", rec));
        });
        on(I + "getBannerDetail", 'o', r -> ok(must(find("banners", "bi_id", arg(r, "bannerId")), "轮播图不存在")));
        on(I + "getNoticeDetail", 'o', r -> ok(must(find("notices", "ni_id", arg(r, "noticeId")), "公告不存在")));
        on(I + "getNearbyPosition", 'l', r -> {
            List<Object> rows = new ArrayList<>(), points = new ArrayList<>();
            Map<String, Object> seen = new HashMap<>();
            for (Map<String, Object> p : page(search(r, true), r)) {
                rows.add(position(p, arg(r, "userId")));
                Map<String, Object> c = company(s(p, "pi_company_id"));
                if (seen.put(s(c, "ci_id"), c) == null)
                    points.add(m("ciName", s(c, "ci_name"), "ciId", s(c, "ci_id"), "lat", s(c, "ci_lat"), "lon", s(c, "ci_lon")));
            }
            Map<String, Object> env = ok(rows);
            env.put("point", points);
            return env;
        });
        on(I + "getLatestPositionInfo", 'l', r -> ok(positions(page(search(r, false), r), arg(r, "userId"))));
        on(I + "getCompanyList", 'l', r -> ok(page(companies(search(r, true)), r)));
        on(I + "getPositionAndCompany", 'l', r -> ok("1".equals(arg(r, "type")) ? page(companies(search(r, true)), r)
                : positions(page(search(r, true), r), arg(r, "userId"))));
        on(I + "getCompanyPosition", 'l', r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : newest(filter(table("positions"), "pi_company_id", arg(r, "companyId"))))
                if ((arg(r, "area").isEmpty() || arg(r, "area").equals(p.get("pi_area"))) && (arg(r, "position").isEmpty() || arg(r, "position").equals(p.get("pi_title"))))
                    l.add(p);
            return ok(positions(page(l, r), arg(r, "userId")));
        });
        on(I + "getAreaSearch", 'l', r -> ok(distinct(filter(table("positions"), "pi_company_id", arg(r, "companyId")), "pi_area")));
        on(I + "getPositionSearch", 'l', r -> ok(distinct(filter(table("positions"), "pi_company_id", arg(r, "companyId")), "pi_title")));
        on(I + "getSearchReward", 'l', r -> {
            List<Map<String, Object>> l = distinct(table("positions"), "pi_rebate");
            l.sort(Comparator.comparingDouble(p -> number(s(p, "pi_rebate"))));
            return ok(l);
        });
        on(I + "getSearchScale", 'l', r -> ok(ri("4")));
        on(I + "getRequireList", 'o', r -> ok(m("edu", ri("1"), "experience", ri("2"), "salary", ri("3"))));
        on(I + "getSalarySearch", 'l', r -> ok(ri("3")));
        on(I + "getFeedbackReason", 'l', r -> ok(ri("5")));
        on(I + "getIndustryInfoFirst", 'l', r -> ok(table("iif")));
        on(I + "getIndustryInfoSecond", 'l', r -> ok(filter(table("iis"), "iis_iif_id", arg(r, "iif_id"))));
        on(I + "getCompanyDetail", 'o', r -> ok(must(company(arg(r, "companyId")), "公司不存在")));
        on(I + "getPositionDetail", 'o', r -> {
            Map<String, Object> p = must(find("positions", "pi_id", arg(r, "positionId")), "职位不存在");
            Map<String, Object> u = find("users", "ui_id", arg(r, "userId"));
            if (u != null) {
                table("uh").removeIf(h -> s(h, "uh_user_id").equals(s(u, "ui_id")) && s(h, "uh_position_id").equals(s(p, "pi_id")));
                table("uh").add(m("uh_id", id(), "uh_user_id", s(u, "ui_id"), "uh_position_id", s(p, "pi_id"), "uh_createTime", now()));
            }
            return ok(position(p, arg(r, "userId")));
        });
        on(I + "saveUserApply", 'n', r -> {
            Map<String, Object> u = me(r, "userId"), p = must(find("positions", "pi_id", arg(r, "positionId")), "职位不存在");
            if (has("ua", s(u, "ui_id"), s(p, "pi_id"))) throw fail("您已申请过该职位");
            table("ua").add(m("ua_id", id(), "ua_user_id", s(u, "ui_id"), "ua_position_id", s(p, "pi_id"), "ua_createTime", now()));
            return ok("申请成功", null);
        });
        on(I + "getUserIntention", 'l', r -> ok(exps(arg(r, "userId"), "3")));
        on(I + "saveFeedbackReason", 'n', r -> {
            Map<String, Object> u = me(r, "userId");
            if (!"5".equals(s(find("ri", "ri_id", arg(r, "reasonId")), "ri_type"))) throw fail("请选择投诉原因");
            must(find("positions", "pi_id", arg(r, "positionId")), "职位不存在");
            table("fr").add(m("fr_id", id(), "fr_user_id", s(u, "ui_id"), "fr_position_id", arg(r, "positionId"),
                    "fr_reason_id", arg(r, "reasonId"), "fr_content", arg(r, "content"), "fr_createTime", now()));
            return ok("投诉成功", null);
        });
        on(I + "getInviteCount", 'o', r -> {
            String id = s(me(r, "userId"), "ui_id");
            int one = 0, two = 0;
            for (Map<String, Object> u : table("users")) {
                if (id.equals(s(u, "ui_parId"))) one++;
                if (id.equals(s(find("users", "ui_id", s(u, "ui_parId")), "ui_parId"))) two++;
            }
            return ok(m("invite", "" + one, "inviteX", "" + two));
        });

        on(C + "saveUserIntention", 'n', r -> {
            exp(r, me(r, "userId"), null, 3);
            return ok("保存成功", null);
        });
        on(C + "updateRsUserIntention", 'n', r -> {
            exp(r, me(r, null), arg(r, "ueId"), 3);
            return ok("保存成功", null);
        });
        on(C + "saveUserEdu", 'n', r -> {
            exp(r, me(r, "userId"), null, 1);
            return ok("保存成功", null);
        });
        on(C + "updateUserEdu", 'n', r -> {
            exp(r, me(r, null), arg(r, "ueId"), 1);
            return ok("保存成功", null);
        });
        on(C + "saveUserWorkExperience", 'n', r -> {
            exp(r, me(r, "userId"), null, 2);
            return ok("保存成功", null);
        });
        on(C + "updateUserWorkExperience", 'n', r -> {
            exp(r, me(r, null), arg(r, "ueId"), 2);
            return ok("保存成功", null);
        });
        on(C + "getUserInfo", 'o', r -> {
            Map<String, Object> u = me(r, "userId");
            String id = s(u, "ui_id");
            boolean unseen = false;
            for (Map<String, Object> v : filter(table("ui"), "ui_user_id", id)) unseen |= "0".equals(v.get("seen"));
            return ok(m("collection", count("uc", id), "apply", count("ua", id), "history", count("uh", id),
                    "interview", count("ui", id), "redPoint", unseen ? "1" : "0", "userInfo", user(u, true)));
        });
        on(C + "updateUserInfo", 'o', r -> {
            Map<String, Object> u = me(r, "ui_id");
            profile(u, r, "ui_nickname", "ui_nickname", "ui_phone", "ui_phone", "ui_sex", "ui_sex", "ui_birthday", "ui_birthday",
                    "ui_address", "ui_address", "ui_marry", "ui_marry", "ui_advantage", "ui_advantage", "ui_workTime", "ui_workTime");
            return ok("修改成功", user(u, true));
        });
        on(C + "getUserApply", 'l', r -> ok(page(positionRows("ua", r), r)));
        on(C + "getUserCollection", 'l', r -> ok(page(positionRows("uc", r), r)));
        on(C + "getUserHistory", 'l', r -> ok(page(positionRows("uh", r), r)));
        on(C + "getUserInterview", 'l', r -> ok(page(positionRows("ui", r), r)));
        on(C + "getUserInterviewDetail", 'o', r -> {
            for (Map<String, Object> row : positionRows("ui", r))
                if (s(row, "ui_id").equals(arg(r, "uiId"))) {
                    find("ui", "ui_id", arg(r, "uiId")).put("seen", "1");
                    return ok(row);
                }
            throw fail("面试不存在");
        });
        on(C + "saveUserCollection", 'n', r -> {
            Map<String, Object> u = me(r, "userId"), p = must(find("positions", "pi_id", arg(r, "positionId")), "职位不存在");
            table("uc").removeIf(c -> s(c, "uc_user_id").equals(s(u, "ui_id")) && s(c, "uc_position_id").equals(s(p, "pi_id")));
            if ("0".equals(arg(r, "type")))
                table("uc").add(m("uc_id", id(), "uc_user_id", s(u, "ui_id"), "uc_position_id", s(p, "pi_id"), "uc_createTime", now()));
            return ok("0".equals(arg(r, "type")) ? "收藏成功" : "已取消收藏", null);
        });
        on(C + "getUserIncome", 'o', r -> {
            Map<String, Object> u = me(r, "userId");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> cl : page(ledger(u, "1"), r)) {
                Map<String, Object> row = new LinkedHashMap<>(cl);
                row.put("rsUserInfo", user(find("users", "ui_id", s(cl, "cl_child_id")), false));
                rows.add(row);
            }
            if (rows.isEmpty() && number(arg(r, "pageIndex")) > 1) throw fail("没有更多数据");
            return ok(m("user", user(u, false), "dataList", rows, "wallet", m("uw_id", s(u, "ui_id"), "uw_user_id", s(u, "ui_id"),
                    "uw_all", money(u, "all").toPlainString(), "uw_real", money(u, "real").toPlainString(), "uw_integral", "" + (int) number(s(u, "jf")))));
        });
        on(C + "getUserRelation", 'o', r -> {
            Map<String, Object> u = me(r, "userId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(filter(table("users"), "ui_parId", s(u, "ui_id")))) {
                if (!s(f, "ui_work_status").equals(arg(r, "type"))) continue;
                BigDecimal fl = BigDecimal.ZERO.setScale(2);
                for (Map<String, Object> cl : ledger(u, "1"))
                    if ("1".equals(cl.get("cl_verify")) && s(f, "ui_id").equals(cl.get("cl_child_id"))) fl = fl.add(new BigDecimal(s(cl, "cl_price")));
                rows.add(m("uid", s(f, "ui_id"), "nickName", s(f, "ui_nickname"), "headUrl", s(f, "ui_headurl"), "fl", fl.toPlainString()));
            }
            rows = page(rows, r);
            if (rows.isEmpty() && number(arg(r, "pageIndex")) > 1) throw fail("没有更多数据");
            return ok(m("user", user(u, false), "dataList", rows));
        });
        on(C + "saveUserSign", 'n', r -> {
            Map<String, Object> u = me(r, "userId");
            if (today().equals(u.get("signDate"))) throw fail("今天已签到");
            int pre = signDay(u), points = (int) number(s(map("sign"), SIGN[Math.max(pre, 1) - 1]));
            if (pre + 1 == 7) points += (int) number(s(map("sign"), "sr_other"));
            u.put("streak", "" + (pre + 1));
            u.put("signDate", today());
            u.put("jf", "" + ((int) number(s(u, "jf")) + points));
            ledger(u, "3", "2", "" + points, "签到", "1", s(u, "ui_id"));
            return ok("签到成功", null);
        });
        on(C + "getUserSign", 'o', r -> {
            Map<String, Object> u = me(r, "userId");
            return ok(m("userId", s(u, "ui_id"), "isSign", today().equals(u.get("signDate")) ? "1" : "0", "signDay", "" + signDay(u),
                    "jf", "" + (int) number(s(u, "jf")), "role", map("sign"), "data", page(ledger(u, "3"), r)));
        });
        on(C + "getUserAdvanceList", 'l', r -> ok(page(ledger(me(r, "userId"), "2"), r)));
        on(C + "getCharge", 'o', r -> ok(m("si_id", "3", "si_title", "提现手续费", "si_content", s(d, "fee"))));
        on(C + "saveUserReal", 'n', r -> {
            Map<String, Object> u = me(r, "userId");
            if ("1".equals(u.get("ui_isReal"))) throw fail("已实名认证");
            if ("0".equals(u.get("ui_verify"))) throw fail("实名认证审核中");
            for (String k : new String[]{"realName", "idCard", "bankCard", "bankName"}) if (arg(r, k).isEmpty()) throw fail("请填写完整信息");
            u.put("ui_realName", arg(r, "realName"));
            u.put("ui_idCard", arg(r, "idCard"));
            u.put("ui_cardNo", arg(r, "bankCard"));
            u.put("ui_account", arg(r, "bankName"));
            setRealNameState(s(u, "ui_phone"), "0", "");
            return ok("提交成功", null);
        });
        on(C + "saveUserFeedBack", 'n', r -> {
            Map<String, Object> u = me(r, "userId");
            if (arg(r, "content").isEmpty()) throw fail("请输入内容");
            table("fb").add(m("fb_id", id(), "fb_user_id", s(u, "ui_id"), "fb_content", arg(r, "content"), "fb_createTime", now()));
            return ok("提交成功", null);
        });
        on(C + "verifyUserPhoneAndPwd", 'n', r -> {
            Map<String, Object> u = me(r, "userId");
            if (!arg(r, "phone").isEmpty()) {
                String phone = phone(arg(r, "phone"));
                if (user(phone) != null) throw fail("该手机号已被注册");
                return ok("验证码已发送：" + issue(phone), null);
            }
            if (!arg(r, "payPwd").isEmpty()) {
                if (!arg(r, "payPwd").equals(s(u, "payPwd"))) throw fail("提现密码错误");
                u.put("payOk", "" + System.currentTimeMillis());
            } else if (!arg(r, "password").equals(s(u, "password"))) throw fail("密码错误");
            return ok("验证成功", null);
        });
        on(C + "updateUserPhoneAndPwd", 'n', r -> {
            Map<String, Object> u = me(r, "userId");
            if (!arg(r, "oldPwd").isEmpty() || !arg(r, "newPwd").isEmpty()) {
                if (!arg(r, "oldPwd").equals(s(u, "password"))) throw fail("原密码错误");
                if (arg(r, "newPwd").isEmpty()) throw fail("请输入新密码");
                u.put("password", arg(r, "newPwd"));
            } else if (!arg(r, "phone").isEmpty()) {
                if (user(arg(r, "phone")) != null) throw fail("该手机号已被注册");
                useCode(arg(r, "phone"), arg(r, "code"));
                u.put("ui_phone", arg(r, "phone"));
            } else if (!arg(r, "newPayPwd").isEmpty()) {
                if (!arg(r, "newPayPwd").matches("\\d{6}")) throw fail("提现密码须为6位数字");
                if (!s(u, "payPwd").isEmpty() && System.currentTimeMillis() - Long.parseLong("0" + s(u, "payOk")) > 600000) throw fail("请先验证原提现密码");
                u.put("payPwd", arg(r, "newPayPwd"));
                u.remove("payOk");
            } else throw fail("参数错误");
            return ok("修改成功", null);
        });
        on(C + "saveUserAdvance", 'n', r -> {
            Map<String, Object> u = me(r, "userId");
            if (!"1".equals(u.get("ui_isReal"))) throw fail("请先实名认证");
            if (s(u, "payPwd").isEmpty()) throw fail("请先设置提现密码");
            if (!arg(r, "payPwd").equals(s(u, "payPwd"))) throw fail("提现密码错误");
            BigDecimal count;
            try {
                count = new BigDecimal(arg(r, "count")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw fail("金额格式不正确");
            }
            if (count.signum() <= 0) throw fail("金额格式不正确");
            if (count.compareTo(money(u, "real")) > 0) throw fail("余额不足");
            BigDecimal fee = count.multiply(new BigDecimal(s(d, "fee"))).max(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
            if (count.compareTo(fee) <= 0) throw fail("提现金额需大于手续费");
            u.put("real", money(u, "real").subtract(count).toPlainString());
            ledger(u, "2", "1", count.toPlainString(), "提现,手续费" + fee.toPlainString(), "0", s(u, "ui_id"));
            return ok("提现申请已提交", m("nowDay", now().substring(0, 16), "afterDay", LocalDate.now().plusDays(3).toString()));
        });
    }

    // ---- users, codes, sessions ----

    private Map<String, Object> me(Map<String, String> r, String idField) {
        String token = arg(r, "USER_TOKEN");
        Map<String, Object> u = idField == null ? find("users", "ui_token", token) : find("users", "ui_id", arg(r, idField));
        if (u == null || token.isEmpty() || !token.equals(u.get("ui_token"))) throw new Fail("-2", RELOGIN);
        return u;
    }

    /** The registration steps carry only the new user's id. */
    private Map<String, Object> registering(Map<String, String> r) {
        return must(find("users", "ui_id", arg(r, "userId")), "用户不存在");
    }

    private Map<String, Object> login(Map<String, Object> u) {
        u.put("ui_token", UUID.randomUUID().toString().replace("-", ""));
        return user(u, true);
    }

    private Map<String, Object> social(String openid, String loginType) {
        if (openid.isEmpty()) throw fail("授权失败");
        Map<String, Object> u = find("users", openidKey(loginType), openid);
        Map<String, Object> env = u == null ? ok(null) : ok("登录成功", login(u));
        env.put("type", u == null ? "0" : "1");
        env.put("openid", openid);
        env.put("login_type", loginType);
        return env;
    }

    private static String openidKey(String loginType) {
        return "1".equals(loginType) ? "wx" : "qq";
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        return phone;
    }

    private String issue(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, "" + System.currentTimeMillis()});
        return code;
    }

    private void useCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code)) throw fail("验证码错误");
        codes.remove(phone);
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > 600000) throw fail("验证码已过期");
    }

    /** Checks a registration; returns the inviter's id ("" without an invitation code). */
    private String checkNew(Map<String, String> r) {
        if (user(phone(arg(r, "phone"))) != null) throw fail("该手机号已注册");
        if (arg(r, "password").isEmpty()) throw fail("请输入密码");
        String invite = arg(r, "invitationCode").trim();
        Map<String, Object> parent = find("users", "ui_invitation_code", invite);
        if (!invite.isEmpty() && parent == null) throw fail("邀请码不存在");
        return s(parent, "ui_id");
    }

    private Map<String, Object> newUser(Map<String, String> r, String parent) {
        return addUser(m("ui_id", id(), "ui_phone", arg(r, "phone"), "password", arg(r, "password"), "ui_type", "1", "ui_parId", parent));
    }

    private Map<String, Object> addUser(Map<String, Object> u) {
        String code = "";
        while (code.isEmpty() || find("users", "ui_invitation_code", code) != null) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            code = b.toString();
        }
        u.putIfAbsent("ui_invitation_code", code);
        for (String[] kv : new String[][]{{"ui_isReal", "0"}, {"ui_verify", "3"}, {"ui_reason", ""}, {"ui_work_status", "0"},
                {"ui_parId", ""}, {"ui_createtime", now()}, {"all", "0.00"}, {"real", "0.00"}, {"jf", "0"}})
            u.putIfAbsent(kv[0], kv[1]);
        table("users").add(u);
        return u;
    }

    private static void raise(Map<String, Object> u, int step) {
        if (number(s(u, "ui_type")) < step) u.put("ui_type", "" + step);
    }

    /** Copies the non-empty parameters onto the user (field pairs: parameter, column); an uploaded file becomes the avatar. */
    private void profile(Map<String, Object> u, Map<String, String> r, String... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            String v = arg(r, fields[i]);
            if (fields[i + 1].equals("ui_phone") && !v.isEmpty() && !v.equals(u.get("ui_phone")) && user(v) != null)
                throw fail("该手机号已被注册");
        }
        for (int i = 0; i < fields.length; i += 2) if (!arg(r, fields[i]).isEmpty()) u.put(fields[i + 1], arg(r, fields[i]));
        String file = arg(r, "_file");
        if (!file.isEmpty())
            u.put("ui_headurl", base + "upload/av_" + s(u, "ui_id") + "_" + id() + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg"));
    }

    /** The user as the app reads it; full adds the three resume lists. */
    private Map<String, Object> user(Map<String, Object> u, boolean full) {
        Map<String, Object> o = new LinkedHashMap<>();
        if (u == null) return o;
        for (Map.Entry<String, Object> e : u.entrySet()) if (e.getKey().startsWith("ui_")) o.put(e.getKey(), e.getValue());
        o.put("ui_password", "");
        o.put("ui_payPwd", s(u, "payPwd").isEmpty() ? "" : "******");
        o.put("isSign", today().equals(u.get("signDate")) ? "1" : "0");
        o.put("ui_sign_day", "" + signDay(u));
        if (full) {
            o.put("eduExperienceList", exps(s(u, "ui_id"), "1"));
            o.put("workExperienceList", exps(s(u, "ui_id"), "2"));
            o.put("jobExperienceList", exps(s(u, "ui_id"), "3"));
        }
        return o;
    }

    private static int signDay(Map<String, Object> u) {
        int streak = (int) number(s(u, "streak"));
        if (today().equals(u.get("signDate"))) return streak;
        return LocalDate.now().minusDays(1).toString().equals(u.get("signDate")) && streak < 7 ? streak : 0;
    }

    // ---- resume rows, ledger, personal lists ----

    private List<Map<String, Object>> exps(String userId, String type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> e : filter(table("ue"), "ue_user_id", userId)) if (type.equals(e.get("ue_type"))) l.add(e);
        return l;
    }

    /** Adds (ueId null) or updates the user's resume row of the given type from the form fields. */
    private void exp(Map<String, String> r, Map<String, Object> u, String ueId, int type) {
        Map<String, Object> e = ueId == null ? m("ue_id", id(), "ue_user_id", s(u, "ui_id"), "ue_type", "" + type, "ue_createTime", now())
                : find("ue", "ue_id", ueId);
        if (e == null || !s(u, "ui_id").equals(e.get("ue_user_id")) || !("" + type).equals(e.get("ue_type"))) throw fail("记录不存在");
        if (type == 1 && (ueId == null || !arg(r, "education").isEmpty())) {
            Map<String, Object> edu = find("ri", "ri_id", arg(r, "education"));
            if (edu == null || !"1".equals(edu.get("ri_type"))) throw fail("请选择学历");
            e.put("ue_edu", s(edu, "ri_content"));
            e.put("ue_edu_order", s(edu, "ri_id"));
        }
        String[] f = EXP[type - 1];
        if (ueId == null && arg(r, f[0]).isEmpty()) throw fail("请填写完整信息");
        for (int i = 0; i < f.length; i += 2) if (ueId == null || !arg(r, f[i]).isEmpty()) e.put(f[i + 1], arg(r, f[i]));
        if (ueId == null) table("ue").add(e);
    }

    private void ledger(Map<String, Object> u, String type, String priceType, String price, String content, String verify, String child) {
        table("cl").add(m("cl_id", id(), "cl_user_id", s(u, "ui_id"), "cl_child_id", child, "cl_changeType", type, "cl_priceType", priceType,
                "cl_price", price, "cl_content", content, "cl_changeStatus", "1", "cl_verify", verify, "cl_createTime", now()));
    }

    /** The user's ledger rows of one change type, newest first. */
    private List<Map<String, Object>> ledger(Map<String, Object> u, String type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> cl : newestFirst(filter(table("cl"), "cl_user_id", s(u, "ui_id")))) if (type.equals(cl.get("cl_changeType"))) l.add(cl);
        return l;
    }

    /** The caller's rows of an applied/collected/viewed/interview table, newest first, each with its position. */
    private List<Map<String, Object>> positionRows(String t, Map<String, String> r) {
        String id = s(me(r, "userId"), "ui_id");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> row : newestFirst(filter(table(t), t + "_user_id", id))) {
            Map<String, Object> o = new LinkedHashMap<>(row);
            o.put("rsPositionInfo", position(find("positions", "pi_id", s(row, t + "_position_id")), id));
            l.add(o);
        }
        return l;
    }

    private boolean has(String t, String userId, String positionId) {
        for (Map<String, Object> row : filter(table(t), t + "_user_id", userId)) if (positionId.equals(row.get(t + "_position_id"))) return true;
        return false;
    }

    private String count(String t, String userId) {
        return "" + filter(table(t), t + "_user_id", userId).size();
    }

    // ---- catalogue and search ----

    private Map<String, Object> company(String id) {
        return find("companies", "ci_id", id);
    }

    private Map<String, Object> position(Map<String, Object> p, String userId) {
        Map<String, Object> o = new LinkedHashMap<>(p);
        o.put("companyInfo", company(s(p, "pi_company_id")));
        o.put("isCollection", has("uc", userId, s(p, "pi_id")) ? "1" : "0");
        o.put("isApply", has("ua", userId, s(p, "pi_id")) ? "1" : "0");
        return o;
    }

    private List<Object> positions(List<Map<String, Object>> l, String userId) {
        List<Object> o = new ArrayList<>();
        for (Map<String, Object> p : l) o.add(position(p, userId));
        return o;
    }

    /** One flat row per distinct value of the field (beans that declare the list fields as strings). */
    private static List<Map<String, Object>> distinct(List<Map<String, Object>> ps, String field) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> p : ps) {
            Map<String, Object> o = new LinkedHashMap<>(p);
            o.keySet().removeAll(Arrays.asList("label", "picList", "services", "skills", "companyInfo"));
            rows.putIfAbsent(s(p, field), o);
        }
        return new ArrayList<>(rows.values());
    }

    /** Company rows for the companies of the given positions, with their open positions counted. */
    private List<Map<String, Object>> companies(List<Map<String, Object>> ps) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> p : ps) ids.add(s(p, "pi_company_id"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> c = new LinkedHashMap<>(company(id));
            List<String> titles = new ArrayList<>();
            for (Map<String, Object> p : filter(table("positions"), "pi_company_id", id)) titles.add(s(p, "pi_title"));
            c.put("count", "" + titles.size());
            c.put("content", String.join("、", titles));
            l.add(c);
        }
        return l;
    }

    /** Positions matching the filters of the list calls; by distance when a point is given and byDistance, else newest first. */
    private List<Map<String, Object>> search(Map<String, String> r, boolean byDistance) {
        double lat = number(arg(r, "lat")), lon = number(arg(r, "lon")), radius = number(s(d, "radiusKm"));
        boolean at = !Double.isNaN(lat) && !Double.isNaN(lon);
        String city = arg(r, "city").replaceAll("市$", ""), text = arg(r, "search").toLowerCase(), reward = arg(r, "reward");
        String industry = s(find("iis", "iis_id", arg(r, "industry")), "iis_name");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : newest(table("positions"))) {
            Map<String, Object> c = company(s(p, "pi_company_id"));
            double rebate = number(s(p, "pi_rebate"));
            if (is(r, "edu", p, "pi_edu") && is(r, "experience", p, "pi_experience") && is(r, "scale", c, "ci_scale")
                    && (arg(r, "industry").isEmpty() || industry.equals(c.get("ci_industry")))
                    && (arg(r, "salary").isEmpty() || within(arg(r, "salary"), number(s(p, "salaryStart")), number(s(p, "salaryEnd"))))
                    && (reward.isEmpty() || reward.equals(p.get("pi_rebate")) || within(reward, rebate, rebate))
                    && (city.isEmpty() || s(p, "pi_city").replaceAll("市$", "").equals(city))
                    && (text.isEmpty() || (s(p, "pi_title") + "\n" + s(c, "ci_name") + "\n" + s(p, "pi_content")).toLowerCase().contains(text))
                    && (!at || km(lat, lon, p) <= radius))
                l.add(p);
        }
        if (at && byDistance) l.sort(Comparator.comparingDouble(p -> km(lat, lon, p)));
        return l;
    }

    /** Whether the row's text field equals the catalogue entry named by the parameter (no parameter: true). */
    private boolean is(Map<String, String> r, String param, Map<String, Object> row, String field) {
        return arg(r, param).isEmpty() || s(row, field).equals(s(find("ri", "ri_id", arg(r, param)), "ri_content"));
    }

    /** Whether [lo, hi] overlaps the salary range of catalogue entry id ("min-max" in ri_explain). */
    private boolean within(String id, double lo, double hi) {
        String[] range = s(find("ri", "ri_id", id), "ri_explain").split("-");
        return range.length == 2 && lo < number(range[1]) && hi > number(range[0]);
    }

    private static double km(double lat, double lon, Map<String, Object> p) {
        double dLat = Math.toRadians(number(s(p, "pi_lat")) - lat), dLon = Math.toRadians(number(s(p, "pi_lon")) - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(number(s(p, "pi_lat")))) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private List<Map<String, Object>> ri(String type) {
        return filter(table("ri"), "ri_type", type);
    }

    // ---- data file ----

    private void seed() {
        for (String t : new String[]{"provinces", "cities", "areas", "iif", "iis", "ri", "banners", "notices", "companies", "positions"})
            tables.put(t, list(t));
        for (Map<String, Object> c : table("companies")) {
            String id = s(c, "ci_id");
            // These picture URLs are made up, and exchange answers every path under upload/ with
            // 404. The real backend serves actual company, position, banner and menu pictures.
            c.put("picIndex", base + "upload/c" + id + ".png");
            c.put("picList", Arrays.asList(base + "upload/c" + id + "_1.jpg", base + "upload/c" + id + "_2.jpg"));
        }
        for (Map<String, Object> p : table("positions")) {
            Map<String, Object> c = company(s(p, "pi_company_id"));
            for (String k : new String[]{"province", "city", "area", "address_detail", "lat", "lon"}) p.put("pi_" + k, c.get("ci_" + k));
            p.putIfAbsent("label", c.get("label"));
            p.put("pi_salary", s(p, "salaryStart") + "-" + s(p, "salaryEnd") + "元/月");
            p.put("picList", Collections.singletonList(base + "upload/p" + s(p, "pi_id") + ".jpg"));
            p.put("pi_rabate_time", LocalDate.now().plusMonths(6).toString());
            p.put("pi_isDel", "0");
            p.put("pi_isOver", "0");
        }
        for (Map<String, Object> b : list("banners")) {
            b.put("bi_pic", base + "upload/banner" + s(b, "bi_id") + ".jpg");
            b.put("bi_content", web(s(b, "bi_content")));
        }
        for (Map<String, Object> n : list("notices")) n.put("ni_content", web(s(n, "ni_content")));
        for (Map<String, Object> i : list("menu")) i.put("im_pic", base + "upload/menu" + s(i, "im_id") + ".png");
        for (Map<String, Object> u : list("users")) addUser(new LinkedHashMap<>(u));
        for (Map<String, Object> e : list("exps")) {
            e.put("ue_id", id());
            table("ue").add(e);
        }
        for (Map<String, Object> i : list("income")) addIncome(s(i, "phone"), s(i, "amount"), s(i, "content"), s(i, "child"), s(i, "verify"));
        for (Map<String, Object> i : list("interviews")) addInterview(s(i, "phone"), s(i, "positionId"), s(i, "time"));
    }

    /** Text from the data file as a page the app's WebView can load without a web server. */
    private static String web(String html) {
        try {
            return "data:text/html;charset=utf-8," + URLEncoder.encode(html, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) d.get(name);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(String name) {
        return (Map<String, Object>) d.get(name);
    }

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private Map<String, Object> find(String table, String field, String value) {
        List<Map<String, Object>> l = filter(table(table), field, value);
        return value == null || value.isEmpty() || l.isEmpty() ? null : l.get(0);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> l, String field, String value) {
        List<Map<String, Object>> o = new ArrayList<>();
        for (Map<String, Object> row : l) if (s(row, field).equals(value)) o.add(row);
        return o;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> positions) {
        List<Map<String, Object>> l = new ArrayList<>(positions);
        l.sort((a, b) -> s(b, "pi_createTime").compareTo(s(a, "pi_createTime")));
        return l;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    private static <T> List<T> page(List<T> l, Map<String, String> r) {
        int index = arg(r, "pageIndex").isEmpty() ? 1 : (int) number(arg(r, "pageIndex")), size = arg(r, "pageSize").isEmpty() ? 10 : (int) number(arg(r, "pageSize"));
        int from = (int) Math.min(l.size(), Math.max(0, (index - 1L) * size));
        return new ArrayList<>(l.subList(from, (int) Math.min(l.size(), from + (long) size)));
    }

    private static <T> T must(T value, String msg) {
        if (value == null) throw fail(msg);
        return value;
    }

    private static Fail fail(String msg) {
        return new Fail("0", msg);
    }

    private static Map<String, Object> ok(Object data) {
        return ok("操作成功", data);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> env = m("code", "1", "msg", msg);
        if (data != null) env.put("data", data);
        return env;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static String s(Map<String, ?> row, String field) {
        Object v = row == null ? null : row.get(field);
        return v == null ? "" : v.toString();
    }

    private static String arg(Map<String, String> r, String name) {
        String v = r.get(name);
        return v == null ? "" : v;
    }

    /** The leading number of a text such as "800元" or "12000"; NaN if none. */
    private static double number(String text) {
        Matcher m = Pattern.compile("^-?\\d*\\.?\\d+").matcher(text.trim());
        return m.find() ? Double.parseDouble(m.group()) : Double.NaN;
    }

    private static BigDecimal money(Map<String, Object> u, String field) {
        return new BigDecimal(s(u, field)).setScale(2, RoundingMode.HALF_UP);
    }

    private String id() {
        return "" + ++seq;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
