/*
 * Stand-in for the app's backend service (the api/un/... and api/wxapp/... endpoints that
 * HttpConstants.HttpService calls), plus what the app's urls point at: web pages, images, the
 * payment page (a billing stand-in: orders stay unpaid, only test code may mark one paid) and the
 * newest-version answer and file for the update stand-in. State lives in memory, seeded from
 * /seed.json; SMS codes are printed on stdout as "[sms] <phone> code <code>".
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final int UNPAID = 10, PAID = 20, READING = 1, PROMOTION = 2, PENDING = 1;

    private final HttpServer server;
    private final JSONObject state;
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** path -> {signed, token required, handler(request, user)} */
    private final Map<String, Object[]> api = new HashMap<>();

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + s.baseUrl());
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        state = JSON.parseObject(seed.replace("${base}", baseUrl())
                .replace("${today}", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        routes();
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code "sent" to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The user with this phone or id, or null. */
    public synchronized JSONObject user(String phoneOrId) {
        JSONObject u = find("users", "mobile", phoneOrId);
        return u != null ? u : find("users", "id", phoneOrId);
    }

    public JSONObject state() { return state; }
    public JSONArray users() { return state.getJSONArray("users"); }
    public JSONArray orders() { return state.getJSONArray("orders"); }
    public JSONArray withdrawals() { return state.getJSONArray("withdrawals"); }
    public JSONArray revenues() { return state.getJSONArray("revenues"); }

    // ---- endpoints ----

    private void route(String path, boolean signed, boolean auth, BiFunction<JSONObject, JSONObject, JSONObject> fn) {
        api.put(path, new Object[]{signed, auth, fn});
    }

    private void routes() {
        route("/api/un/verification/send", false, false, (r, u) -> {
            String phone = r.getString("username");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[sms] " + phone + " code " + code);
            return ok(null, "验证码已发送");
        });
        route("/api/un/login/register", true, false, (r, u) -> {
            String phone = r.getString("user_login");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (!codeOk(phone, r.getString("code"))) return fail("验证码错误");
            if (find("users", "mobile", phone) != null) return fail("该手机号已注册");
            if (find("users", "id", r.getString("agentid")) == null) return fail("推荐人ID不存在");
            if (empty(r.getString("user_pass"))) return fail("请输入密码");
            int id = nextId("users");
            JSONObject n = new JSONObject();
            n.put("id", id);
            n.put("mobile", phone);
            n.put("user_pass", r.getString("user_pass"));
            n.put("user_nickname", "用户" + id);
            n.put("avatar", baseUrl() + "stub/img/avatar.png");
            n.put("agentid", r.getIntValue("agentid"));
            n.put("balance", "0.00");
            n.put("create_time", now());
            users().add(n);
            codes.remove(phone);
            return ok(String.valueOf(id), "注册成功");
        });
        route("/api/un/login/dologin", true, false, (r, u) -> {
            JSONObject x = find("users", "mobile", r.getString("username"));
            if (x == null || !x.getString("user_pass").equals(r.getString("pwd"))) return fail("账号或密码错误");
            x.put("token", md5(x.getString("id") + System.nanoTime() + random.nextLong()));
            String now = now();
            x.put("last_login_time", empty(x.getString("login_time")) ? now : x.getString("login_time"));
            x.put("login_time", now);
            return ok(userInfo(x), "登录成功");
        });
        route("/api/un/login/findPwd", false, false, (r, u) -> {
            String phone = r.getString("mobile");
            JSONObject x = find("users", "mobile", phone);
            if (x == null) return fail("该手机号未注册");
            if (!codeOk(phone, r.getString("code"))) return fail("验证码错误");
            if (empty(r.getString("pwdnew"))) return fail("请输入新密码");
            x.put("user_pass", r.getString("pwdnew"));
            codes.remove(phone);
            return ok(null, "密码已重置");
        });
        route("/api/un/index/userindex", false, true, (r, u) -> {
            JSONObject d = new JSONObject();
            d.put("balance", u.getString("balance"));
            d.put("jiqi_num", robots(u));
            d.put("xiaji_num", where("users", "agentid", u.get("id")).size());
            d.put("userinfo", userInfo(u));
            return ok(d, null);
        });
        route("/api/un/index/getUserInfo", false, true, (r, u) -> ok(userInfo(u), null));
        route("/api/un/index/user_edit", false, true, (r, u) -> {
            for (String k : new String[]{"user_nickname", "alipay_name", "alipay_account"}) {
                if (r.getString(k) != null) u.put(k, r.getString(k));
            }
            return ok(userInfo(u), "修改成功");
        });
        route("/api/un/index/editPwd", false, true, (r, u) -> {
            if (!u.getString("user_pass").equals(r.getString("pwd"))) return fail("原密码错误");
            if (empty(r.getString("pwdnew"))) return fail("请输入新密码");
            if (!r.getString("pwdnew").equals(r.getString("confirm_password"))) return fail("两次输入的密码不一致");
            u.put("user_pass", r.getString("pwdnew"));
            return ok(null, "修改成功");
        });
        route("/api/un/index/myincome", false, true, (r, u) -> {
            List<JSONObject> rs = where("revenues", "userId", u.get("id"));
            JSONObject d = new JSONObject();
            d.put("all_price", money(sum(rs, null)));
            d.put("order_price", money(sum(rs, READING)));
            d.put("promotion_price", money(sum(rs, PROMOTION)));
            d.put("subordinate_num", where("users", "agentid", u.get("id")).size());
            return ok(d, null);
        });
        route("/api/un/index/revenueDetails", false, true, (r, u) ->
                ok(pick(newest(where("revenues", "userId", u.get("id"))), "price", "type", "add_time", "remark"), null));
        route("/api/un/index/partner", false, true, (r, u) ->
                ok(pick(where("users", "agentid", u.get("id")), "user_nickname", "mobile", "create_time"), null));
        route("/api/un/index/mineorder", false, true, (r, u) -> {
            JSONArray list = pick(newest(where("orders", "userId", u.get("id"))), "id", "add_time", "price", "status", "product_num");
            for (Object o : list) {
                ((JSONObject) o).put("avatar", u.getString("avatar"));
                ((JSONObject) o).put("user_nickname", u.getString("user_nickname"));
            }
            return ok(list, null);
        });
        route("/api/un/index/withdrawIndex", false, true, (r, u) -> {
            JSONObject d = new JSONObject();
            d.put("balance", u.getString("balance"));
            d.put("text", "提现手续费" + dec(state.get("withdrawFeeRate")).movePointRight(2).stripTrailingZeros().toPlainString()
                    + "%，" + state.getString("withdrawNotice"));
            return ok(d, null);
        });
        route("/api/un/app/withdrawals", true, true, (r, u) -> {
            if (empty(u.getString("alipay_account")) || empty(u.getString("alipay_name"))) return fail("请先绑定支付宝账号");
            BigDecimal m;
            try {
                m = new BigDecimal(r.getString("money").trim()).setScale(2, RoundingMode.DOWN);
            } catch (RuntimeException e) {
                return fail("请输入正确的提现金额");
            }
            BigDecimal balance = dec(u.get("balance"));
            if (m.signum() <= 0) return fail("提现金额必须大于0");
            if (m.compareTo(balance) > 0) return fail("余额不足");
            BigDecimal fee = m.multiply(dec(state.get("withdrawFeeRate"))).setScale(2, RoundingMode.HALF_UP);
            JSONObject w = new JSONObject();
            w.put("id", nextId("withdrawals"));
            w.put("userId", u.get("id"));
            w.put("price", money(m));
            w.put("feemoney", money(fee));
            w.put("total_fee", money(m.subtract(fee)));
            w.put("status", PENDING);
            w.put("text_reason", "");
            w.put("add_time", now());
            withdrawals().add(w);
            u.put("balance", money(balance.subtract(m)));
            return ok(null, "提现申请已提交");
        });
        route("/api/un/index/withdraw_detail", false, true, (r, u) -> {
            JSONObject d = new JSONObject();
            d.put("withdraw_list", pick(newest(where("withdrawals", "userId", u.get("id"))),
                    "price", "add_time", "feemoney", "total_fee", "status", "text_reason"));
            return ok(d, null);
        });
        route("/api/un/index/mineroot", false, true, (r, u) -> {
            List<JSONObject> paid = paidOrders(u);
            JSONObject d = new JSONObject();
            d.put("unitPrice", state.getString("unitPrice"));
            d.put("jiqi_num", robots(u));
            d.put("order_time", paid.size());
            d.put("totalCount", money(sum(paid, null)));
            d.put("is_auto", robots(u) > 0 ? "1" : "0");
            d.put("sc_time", u.getString("login_time"));
            d.put("last_time", u.getString("last_login_time"));
            return ok(d, null);
        });
        route("/api/un/yuedu/get_list", true, true, (r, u) -> {
            if (robots(u) == 0) {
                JSONObject a = result(0, "购买机器人后即可开始阅读", new JSONArray());
                a.put("nopic", baseUrl() + "stub/img/noreading.png");
                return a;
            }
            JSONArray list = new JSONArray();
            for (Object o : state.getJSONArray("articles")) {
                JSONObject a = (JSONObject) o, x = new JSONObject();
                x.put("title", a.get("title"));
                x.put("image", a.get("image"));
                x.put("url", baseUrl() + "stub/page/read/" + a.get("id"));
                list.add(x);
            }
            return ok(list, null);
        });
        route("/api/un/login/index", false, false, (r, u) -> {
            if (u == null) return fail("用户不存在");
            List<JSONObject> rs = where("revenues", "userId", u.get("id"));
            List<JSONObject> today = new ArrayList<>();
            String day = now().substring(0, 10);
            for (JSONObject x : rs) if (x.getString("add_time").startsWith(day)) today.add(x);
            JSONArray recent = new JSONArray();
            for (JSONObject o : newest(where("orders", null, null))) {
                if (recent.size() == 10) break;
                JSONObject x = new JSONObject(), buyer = find("users", "id", o.getString("userId"));
                x.put("mobile", buyer == null ? "" : buyer.getString("mobile"));
                x.put("product_num", o.get("product_num"));
                x.put("add_time", o.get("add_time"));
                recent.add(x);
            }
            JSONObject d = new JSONObject();
            d.put("all_price", money(sum(rs, null)));
            d.put("promotion_price", money(sum(rs, PROMOTION)));
            d.put("today_income", money(sum(today, null)));
            d.put("relate_order", recent);
            d.put("sliderList", pick(list("banners"), "image", "url"));
            d.put("appad", state.get("ad"));
            d.put("directions_url", baseUrl() + "stub/page/service");
            d.put("news_url", baseUrl() + "stub/page/strategy");
            d.put("new_user_url", baseUrl() + "stub/page/help");
            d.put("unitPrice", state.getString("unitPrice"));
            return ok(d, null);
        });
        route("/api/un/share/index", false, true, (r, u) -> {
            JSONObject s = state.getJSONObject("share").getJSONObject(empty(r.getString("type")) ? "APP" : r.getString("type"));
            if (s == null) return fail("暂无分享内容");
            JSONObject d = new JSONObject();
            d.put("title", s.getString("title") + "，邀请码 " + u.get("id"));
            d.put("image_url", s.getString("image"));
            return ok(d, null);
        });
        route("/api/un/login/download", false, false, (r, u) -> {
            JSONObject s = state.getJSONObject("download"), v = state.getJSONObject("version");
            JSONObject d = new JSONObject();
            d.put("title", s.getString("title"));
            d.put("content", s.getString("content") + " 最新版本 " + v.getString("versionName"));
            d.put("url", baseUrl() + "stub/app.apk");
            return ok(d, null);
        });
        route("/api/wxapp/news/artical_list", false, false, (r, u) -> {
            List<JSONObject> faqs = list("faqs");
            Comparator<JSONObject> byTime = Comparator.comparing(x -> x.getString("published_time"));
            faqs.sort("-published_time".equals(r.getString("order")) ? byTime.reversed() : byTime);
            int page = Math.max(1, r.getIntValue("page")), size = 10;
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(faqs.size(), page * size); i++) {
                JSONObject f = faqs.get(i), x = new JSONObject();
                x.put("title", f.get("title"));
                x.put("published_time", f.get("published_time"));
                x.put("url", baseUrl() + "stub/page/faq/" + f.get("id"));
                items.add(x);
            }
            JSONObject help = new JSONObject();
            help.put("data", items);
            help.put("current_page", page);
            help.put("total", faqs.size());
            JSONObject d = new JSONObject(), a = new JSONObject();
            d.put("helpList", help);
            a.put("code", 1);
            a.put("msg", "ok");
            a.put("data", d);
            return a;
        });
        route("/api/un/pay/pay_now", true, true, (r, u) -> {
            for (JSONObject o : where("orders", "userId", u.get("id"))) {
                if (o.getIntValue("status") == UNPAID) {
                    JSONObject a = fail("您有未支付的订单，请先完成支付");
                    a.put("nopay_order", 1);
                    return a;
                }
            }
            int num = r.getIntValue("num");
            if (num <= 0) return fail("请选择购买数量");
            JSONObject o = new JSONObject();
            o.put("id", nextId("orders"));
            o.put("userId", u.get("id"));
            o.put("product_num", num);
            o.put("price", money(dec(state.get("unitPrice")).multiply(BigDecimal.valueOf(num))));
            o.put("status", UNPAID);
            o.put("add_time", now());
            orders().add(o);
            JSONObject a = ok(payInfo(o), "下单成功");
            a.put("nopay_order", 0);
            return a;
        });
        route("/api/un/pay/order_pay_now", true, true, (r, u) -> {
            JSONObject o = find("orders", "id", r.getString("order_id"));
            if (o == null || !o.getString("userId").equals(u.getString("id"))) return fail("订单不存在");
            if (o.getIntValue("status") != UNPAID) return fail("该订单无需支付");
            return ok(payInfo(o), null);
        });
    }

    private JSONObject payInfo(JSONObject order) {
        JSONObject d = new JSONObject();
        d.put("payInfo", baseUrl() + "stub/pay?order_id=" + order.get("id"));
        d.put("orderId", order.getString("id"));
        return d;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Object[] e = api.get(path);
            if (e != null) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject r = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(call(e, r)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/stub/img/") && path.endsWith(".png")) {
                // Any name of this form gets an image: a plain square drawn afresh on each
                // request, not a stored picture as a real server would send.
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/stub/page/")) {
                String[] p = path.substring("/stub/page/".length()).split("/");
                JSONObject page = p.length == 2 ? find("read".equals(p[0]) ? "articles" : "faq".equals(p[0]) ? "faqs" : "", "id", p[1])
                        : state.getJSONObject("pages").getJSONObject(p[0]);
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else sendHtml(ex, page.getString("title"), page.getString("text"));
            } else if (path.equals("/stub/pay")) {
                JSONObject o = find("orders", "id", query.get("order_id"));
                if (o == null) send(ex, 404, "text/plain", "no such order".getBytes(StandardCharsets.UTF_8));
                else sendHtml(ex, "订单支付", "订单号 " + o.get("id") + "，购买 " + o.get("product_num") + " 个机器人，金额 "
                        + o.get("price") + " 元，状态：" + (o.getIntValue("status") == PAID ? "已支付" : "未支付"));
            } else if (path.equals("/stub/update")) {
                JSONObject v = (JSONObject) state.getJSONObject("version").clone();
                v.put("downloadURL", baseUrl() + "stub/app.apk");
                send(ex, 200, "application/json; charset=utf-8", v.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/stub/app.apk")) {
                JSONObject v = state.getJSONObject("version");
                // The body is one short line of text, not an Android package, so the update
                // downloads but cannot be installed, unlike the real download.
                send(ex, 200, "application/vnd.android.package-archive",
                        ("stand-in package " + v.get("versionName") + " (" + v.get("versionCode") + ")").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private JSONObject call(Object[] e, JSONObject r) {
        if ((Boolean) e[0] && !signOk(r)) return fail("签名验证失败");
        JSONObject u = r.get("userId") == null ? null : find("users", "id", r.getString("userId"));
        if ((Boolean) e[1] || r.containsKey("token")) {
            if (u == null || empty(u.getString("token")) || !u.getString("token").equals(r.getString("token"))) {
                return result(1001, "登录已失效，请重新登录", null);
            }
        }
        return ((BiFunction<JSONObject, JSONObject, JSONObject>) e[2]).apply(r, u);
    }

    /** The app's rule: md5(base64(upper("k=v&..." over the fields sorted by key, with appkey)))). */
    private boolean signOk(JSONObject r) {
        TreeMap<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, Object> f : r.entrySet()) {
            if (!"sign".equals(f.getKey()) && f.getValue() != null) fields.put(f.getKey(), String.valueOf(f.getValue()));
        }
        fields.put("appkey", APP_KEY);
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(f.getKey()).append('=').append(f.getValue());
        }
        String base64 = Base64.getEncoder().encodeToString(s.toString().toUpperCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        return md5(base64).equals(r.getString("sign"));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static void sendHtml(HttpExchange ex, String title, String text) throws IOException {
        String t = esc(title);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>"
                + t + "</h3><p>" + esc(text) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A 48x48 solid square whose colour follows the image name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- state helpers ----

    private JSONObject find(String list, String key, Object value) {
        List<JSONObject> l = where(list, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Entries of a state list whose key equals value (as text); all entries when key is null. */
    private List<JSONObject> where(String list, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = state.getJSONArray(list);
        if (a == null || (key != null && value == null)) return out;
        for (Object o : a) {
            JSONObject x = (JSONObject) o;
            if (key == null || String.valueOf(value).equals(x.getString(key))) out.add(x);
        }
        return out;
    }

    private List<JSONObject> list(String name) {
        return where(name, null, null);
    }

    /** Newest first by add_time, then by id. */
    private static List<JSONObject> newest(List<JSONObject> l) {
        l.sort(Comparator.<JSONObject, String>comparing(x -> x.getString("add_time"))
                .thenComparing(x -> x.getIntValue("id")).reversed());
        return l;
    }

    private static JSONArray pick(List<JSONObject> l, String... keys) {
        JSONArray out = new JSONArray();
        for (JSONObject x : l) out.add(pick(x, keys));
        return out;
    }

    private static JSONObject pick(JSONObject x, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) if (x.containsKey(k)) out.put(k, x.get(k));
        return out;
    }

    private static JSONObject userInfo(JSONObject u) {
        return pick(u, "id", "token", "user_nickname", "avatar", "mobile", "alipay_name", "alipay_account");
    }

    private List<JSONObject> paidOrders(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : where("orders", "userId", u.get("id"))) if (o.getIntValue("status") == PAID) out.add(o);
        return out;
    }

    private int robots(JSONObject u) {
        int n = 0;
        for (JSONObject o : paidOrders(u)) n += o.getIntValue("product_num");
        return n;
    }

    private static BigDecimal sum(List<JSONObject> records, Integer type) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject x : records) if (type == null || x.getIntValue("type") == type) s = s.add(dec(x.get("price")));
        return s;
    }

    private int nextId(String list) {
        int max = 0;
        for (JSONObject x : list(list)) max = Math.max(max, x.getIntValue("id"));
        return max + 1;
    }

    private boolean codeOk(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    // ---- small values ----

    private static JSONObject result(int status, String msg, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("status", status);
        a.put("msg", msg);
        if (data != null) a.put("data", data);
        return a;
    }

    private static JSONObject ok(Object data, String msg) {
        return result(1, msg == null ? "请求成功" : msg, data);
    }

    private static JSONObject fail(String msg) {
        return result(0, msg, null);
    }

    private static BigDecimal dec(Object v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
