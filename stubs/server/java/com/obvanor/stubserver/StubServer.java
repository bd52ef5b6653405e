/*
 * 替身：代替本应用的 HTTP 服务端（ServerAddress 指向的服务）。只在 127.0.0.1 上监听，
 * 回答 ApiService 的各个接口和 user/login.json。请求体的表单字段 any 是请求参数的 JSON
 * （user/changeAvatar.json 为 multipart：any + img1 文件）。内容数据来自 stubserver/seed.json，
 * 用户、验证码、预约、关联党支部等状态保存在内存中。
 * 回复格式：{"code":200,"message":"...","data":...[,"dataReserve1":n]}，失败为 400/401/404 加中文说明。
 * 图片：种子里的图片名由本服务以纯色 PNG 提供（/img/<名>.png），上传的头像在 /avatar/<文件名>。
 */
package com.obvanor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    /** 个人资料的 20 个字段（user/getPersonalData.json、user/saveUserInfo.json 的回复） */
    private static final String[] PROFILE = {"userId", "name", "sex", "birthday", "age", "constel",
            "signature", "avatar", "phone", "email", "address_id", "addressName", "hometown_id",
            "hometownName", "bloodType", "school", "major", "job", "introduce", "political_visage"};
    /** saveUserInfo 的文字字段（SavePersonalInfoCmd 的 KEY_*） */
    private static final String[] TEXT_KEYS = {"name", "signature", "phone", "email", "school",
            "major", "job", "introduce"};
    /** 值为图片名的字段，回复时换成本服务上的完整地址 */
    private static final Set<String> IMG_KEYS = Set.of("img", "logo", "titleImg", "avatar");
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private final int port;
    private final JsonObject seed;
    private HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new HashMap<>();   // 手机号 -> 用户
    private final Map<String, String> tokens = new HashMap<>();      // anycode -> 手机号
    private final Map<String, String> codes = new HashMap<>();       // 手机号 -> 短信验证码
    private final Map<String, byte[]> avatars = new HashMap<>();     // 文件名 -> 图片
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final List<String[]> bookings = new ArrayList<>();       // {手机号, article_id}
    private int nextUserId = 1001;

    public StubServer(int port) {
        this.port = port;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json 读取失败", e);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println(s.getBaseUrl());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- 供测试查看的状态 ----

    /** 最近一次为该手机号发出的验证码（已使用或未发送时为 null） */
    public synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** 该手机号用户的个人资料（20 个字段），无此用户时为 null */
    public synchronized JsonObject profile(String mobile) {
        JsonObject u = users.get(mobile);
        return u == null ? null : pick(u, PROFILE);
    }

    public synchronized String password(String mobile) {
        JsonObject u = users.get(mobile);
        return u == null || !u.has("password") ? null : u.get("password").getAsString();
    }

    /** 该用户关联的党支部 partyId，未关联时为 null */
    public synchronized Integer party(String mobile) {
        JsonObject u = users.get(mobile);
        return u == null || !u.has("partyId") ? null : u.get("partyId").getAsInt();
    }

    /** 该用户预约过的服务 article_id，按预约顺序 */
    public synchronized List<Long> bookings(String mobile) {
        List<Long> ids = new ArrayList<>();
        for (String[] b : bookings) {
            if (b[0].equals(mobile)) ids.add(Long.parseLong(b[1]));
        }
        return ids;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(4, path.length() - 4)));
                return;
            }
            if (path.startsWith("avatar/") && avatars.containsKey(path.substring(7))) {
                send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", avatars.get(path.substring(7)));
                return;
            }
            JsonObject reply;
            try {
                Map<String, byte[]> parts = parts(ex.getRequestHeaders().getFirst("Content-Type"), body);
                JsonObject q;
                try {
                    q = new JsonParser().parse(new String(parts.getOrDefault("any", new byte[0]),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "请求参数错误");
                }
                reply = answer(path, q, parts);
            } catch (Fail f) {
                reply = envelope(f.code, f.getMessage(), null);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 表单字段或 multipart 各部分，按名字取字节 */
    private static Map<String, byte[]> parts(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!boundary.find()) return parts;
            byte[] delim = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            for (int i = indexOf(body, delim, 0), next; i >= 0; i = next) {
                next = indexOf(body, delim, i + delim.length);
                int head = i + delim.length + 2;
                int end = indexOf(body, crlf2, head);
                if (next < 0 || end < 0 || end > next) break;
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"")
                        .matcher(new String(body, head, end - head, StandardCharsets.UTF_8));
                if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, end + 4, next - 2));
            }
        } else {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    parts.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- 接口 ----

    private JsonObject answer(String path, JsonObject q, Map<String, byte[]> parts) throws Fail {
        switch (path) {
            case "user/sendCode.json": {
                String mobile = mobile(q);
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(mobile, code);
                System.out.println("SMS code for " + mobile + ": " + code);
                return ok(null, "验证码发送成功");
            }
            case "user/validateCode.json": {
                String mobile = mobile(q);
                useCode(mobile, str(q, "verify_code"));
                JsonObject u = users.get(mobile);
                if (u == null) u = newUser(mobile);
                return ok(login(u, newToken(mobile)), "登录成功");
            }
            case "user/login.json": {
                JsonObject u = users.get(str(q, "mobile"));
                if (u == null || !u.has("password") || !u.get("password").getAsString().equals(str(q, "password"))) {
                    throw new Fail(400, "手机号或密码错误");
                }
                return ok(login(u, newToken(u.get("mobile").getAsString())), "登录成功");
            }
            case "user/firstSetting.json": {
                JsonObject u = user(q);
                if (isBlank(str(q, "name"))) throw new Fail(400, "请填写昵称");
                u.addProperty("name", str(q, "name"));
                u.addProperty("signature", str(q, "signature") == null ? "" : str(q, "signature"));
                u.addProperty("sex", num(q, "sex", 0));
                u.addProperty("political_visage", num(q, "political_visage", 0));
                return ok(login(u, str(q, "anycode")), "设置成功");
            }
            case "user/installPassword.json": {
                user(q).addProperty("password", newPassword(q));
                return ok(null, "设置成功");
            }
            case "user/resetPassword.json": {
                String mobile = mobile(q);
                JsonObject u = users.get(mobile);
                if (u == null) throw new Fail(404, "该手机号尚未注册");
                String pwd = newPassword(q);
                useCode(mobile, str(q, "verify_code"));
                u.addProperty("password", pwd);
                return ok(null, "密码重置成功");
            }
            case "user/modifyPassword.json": {
                JsonObject u = user(q);
                if (!u.has("password") || !u.get("password").getAsString().equals(str(q, "oldPassword"))) {
                    throw new Fail(400, "原密码错误");
                }
                u.addProperty("password", newPassword(q));
                return ok(null, "密码修改成功");
            }
            case "user/getUserInfo.json":
                return ok(pick(user(q), "userId", "name", "sex", "signature", "avatar", "age"), "成功");
            case "user/getPersonalData.json":
                return ok(pick(user(q), PROFILE), "成功");
            case "user/saveUserInfo.json":
                return ok(pick(saveProfile(user(q), q), PROFILE), "个人信息保存成功");
            case "user/changeAvatar.json": {
                JsonObject u = user(q);
                byte[] img = parts.get("img1");
                if (img == null || img.length == 0) throw new Fail(400, "请选择头像图片");
                boolean jpg = img.length > 1 && (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8;
                String file = u.get("userId").getAsInt() + "_" + (avatars.size() + 1) + (jpg ? ".jpg" : ".png");
                avatars.put(file, img);
                u.addProperty("avatar", getBaseUrl() + "avatar/" + file);
                return ok(pick(u, "avatar"), "头像上传成功");
            }
            case "user/party.json": {
                JsonObject u = user(q);
                JsonObject party = find("parties", "partyId", id(q, "party_id"), "该党支部不存在");
                u.add("partyId", party.get("partyId"));
                return ok(null, "关联" + party.get("name").getAsString() + "成功");
            }
            case "user/bespoke.json": {
                JsonObject u = user(q);
                JsonObject article = find("affairsArticles", "refId", id(q, "article_id"), "预约的服务不存在");
                bookings.add(new String[]{u.get("mobile").getAsString(), article.get("refId").getAsString()});
                return ok(null, "预约成功：" + article.get("title").getAsString() + "，请按时前往办理");
            }
            case "activity/categoryList.json":
                return ok(list("activityCategories", o -> true, "categoryId", "name"), "成功");
            case "activity/list.json": {
                long cat = find("activityCategories", "categoryId", id(q, "category_id"), "活动类别不存在")
                        .get("categoryId").getAsLong();
                return ok(list("activities", o -> o.get("categoryId").getAsLong() == cat,
                        "activityId", "img", "title", "address", "startTime", "endTime"), "成功");
            }
            case "activity/detail.json":
                return ok(out(find("activities", "activityId", id(q, "activity_id"), "活动不存在")), "成功");
            case "news/categoryList.json":
                return ok(list("newsCategories", ofType(q, "newsCategories"), "categoryId", "name"), "成功");
            case "news/list.json": {
                Long cat = id(q, "category_id");
                if (cat != null) find("newsCategories", "categoryId", cat, "新闻类别不存在");
                return ok(list("news", o -> cat == null || o.get("categoryId").getAsLong() == cat,
                        "newsId", "title", "publish", "img"), "成功");
            }
            case "news/detail.json":
                return ok(pick(find("news", "newsId", id(q, "news_id"), "新闻不存在"),
                        "title", "name", "publish", "imgs"), "成功");
            case "news/focus.json": {
                Predicate<JsonObject> ofType = ofType(q, "newsCategories");
                JsonArray data = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    JsonObject cat = find("newsCategories", "categoryId", n.get("categoryId").getAsLong(), "");
                    if (n.has("focus") && ofType.test(cat)) {
                        JsonObject f = new JsonObject();
                        f.add("news_id", n.get("newsId"));
                        f.add("news_title", n.get("title"));
                        data.add(f);
                    }
                }
                return ok(data, "成功");
            }
            case "news/adv.json":
                return ok(group("newsBanners", str(q, "type"), "该类型没有新闻广告"), "成功");
            case "adv/list.json":
                return ok(group("ads", str(q, "type") + "/" + str(q, "position"), "该位置没有广告"), "成功");
            case "party/list.json":
                return ok(list("parties", o -> true, "partyId", "name", "img"), "成功");
            case "address/list.json":
                return ok(out(seed.get("regions")), "成功");
            case "setting/data.json": {
                JsonObject d = new JsonObject();
                d.add("titleImg", seed.get("titleImg"));
                return ok(out(d), "成功");
            }
            case "aboutWe/list.json":
                return ok(out(seed.get("aboutUs")), "成功");
            case "conve/list.json":
                return ok(list("conveFunctions", ofType(q, "conveFunctions"), "conveId", "title", "logo"), "成功");
            case "conve/article.json": {
                JsonObject f = find("conveFunctions", "conveId", id(q, "conve_id"), "便民服务不存在");
                return articles("conveArticles", "conve", f.get("conveId").getAsLong(), f, null);
            }
            case "conve/detailImage.json":
                return ok(out(find("conveArticles", "refId", id(q, "article_id"), "文章不存在").get("blocks")), "成功");
            case "conve/find.json": {
                JsonArray data = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("findSections")) {
                    JsonObject s = new JsonObject();
                    JsonArray finds = new JsonArray();
                    for (JsonElement id : e.getAsJsonObject().getAsJsonArray("finds")) {
                        finds.add(pick(find("conveFunctions", "conveId", id.getAsLong(), ""), "conveId", "title", "logo"));
                    }
                    s.add("title", e.getAsJsonObject().get("title"));
                    s.add("finds", finds);
                    data.add(s);
                }
                return ok(data, "成功");
            }
            case "affairs/type.json":
                return ok(list("affairsTypes", o -> true, "img", "title", "type"), "成功");
            case "affairs/list.json":
                return ok(list("affairs", ofType(q, "affairsTypes"), "affairsId", "title", "logo", "description"), "成功");
            case "affairs/listAll.json": {
                Map<String, JsonArray> byCategory = new LinkedHashMap<>();
                for (JsonElement e : seed.getAsJsonArray("affairs")) {
                    byCategory.computeIfAbsent(e.getAsJsonObject().get("category").getAsString(), k -> new JsonArray())
                            .add(pick(e.getAsJsonObject(), "affairsId", "title", "logo", "description"));
                }
                JsonArray data = new JsonArray();
                byCategory.forEach((name, affairs) -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("categoryName", name);
                    c.add("affairs", affairs);
                    data.add(c);
                });
                return ok(data, "成功");
            }
            case "affairs/article.json":
            case "affairs/spotList.json": {
                JsonObject a = find("affairs", "affairsId", id(q, "affairs_id"), "事务不存在");
                return articles("affairsArticles", "affairs", a.get("affairsId").getAsLong(), a, str(q, "soptName"));
            }
            case "affairs/detailImage.json":
                return ok(out(find("affairsArticles", "refId", id(q, "article_id"), "文章不存在").get("blocks")), "成功");
            case "affairs/articleAll.json":
                return ok(list("affairsArticles", o -> true, "refId", "title"), "成功");
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    // ---- 用户 ----

    private JsonObject newUser(String mobile) {
        JsonObject u = new JsonObject();
        for (String k : PROFILE) u.addProperty(k, "");
        for (String k : new String[]{"sex", "age", "address_id", "hometown_id", "bloodType", "political_visage"}) {
            u.addProperty(k, 0);
        }
        u.addProperty("userId", nextUserId++);
        u.addProperty("phone", mobile);
        u.addProperty("mobile", mobile);
        users.put(mobile, u);
        return u;
    }

    private String newToken(String mobile) {
        String token = String.format("%032x", new java.math.BigInteger(128, random));
        tokens.put(token, mobile);
        return token;
    }

    private static JsonObject login(JsonObject u, String token) {
        JsonObject d = pickRaw(u, "userId", "name", "sex", "signature", "avatar", "mobile");
        d.addProperty("anycode", token);
        return d;
    }

    /** 按 anycode（和 user_id）找到发请求的用户 */
    private JsonObject user(JsonObject q) throws Fail {
        String mobile = tokens.get(str(q, "anycode"));
        if (mobile == null) throw new Fail(401, "请先登录");
        JsonObject u = users.get(mobile);
        String userId = str(q, "user_id");
        if (!isBlank(userId) && !"-1".equals(userId) && !userId.equals(u.get("userId").getAsString())) {
            throw new Fail(401, "登录信息不一致，请重新登录");
        }
        return u;
    }

    private String mobile(JsonObject q) throws Fail {
        String mobile = str(q, "mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) throw new Fail(400, "请输入11位手机号");
        return mobile;
    }

    private void useCode(String mobile, String code) throws Fail {
        if (code == null || !code.equals(codes.get(mobile))) throw new Fail(400, "验证码错误");
        codes.remove(mobile);
    }

    private static String newPassword(JsonObject q) throws Fail {
        String pwd = str(q, "newPassword");
        if (pwd == null || pwd.length() < 6) throw new Fail(400, "密码至少6位");
        return pwd;
    }

    /** 写入 saveUserInfo 送来的字段；没送或为 null 的字段保持原值 */
    private JsonObject saveProfile(JsonObject u, JsonObject q) throws Fail {
        for (String k : TEXT_KEYS) {
            if (str(q, k) != null) u.addProperty(k, str(q, k));
        }
        u.addProperty("sex", num(q, "sex", u.get("sex").getAsInt()));
        u.addProperty("bloodType", num(q, "blood_type", u.get("bloodType").getAsInt()));
        u.addProperty("political_visage", num(q, "political_visage", u.get("political_visage").getAsInt()));
        for (String k : new String[]{"address", "hometown"}) {
            int id = num(q, k + "_id", u.get(k + "_id").getAsInt());
            String name = id == 0 ? "" : region(seed.getAsJsonArray("regions"), id, "");
            if (name == null) throw new Fail(400, "所选地区不存在");
            u.addProperty(k + "_id", id);
            u.addProperty(k + "Name", name);
        }
        String birthday = str(q, "birthday");
        if (!isBlank(birthday)) {
            String[] ymd = birthday.split("-");
            try {
                int m = Integer.parseInt(ymd[1]), d = Integer.parseInt(ymd[2]);
                u.addProperty("age", Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(ymd[0]));
                u.addProperty("constel", SIGNS[d < SIGN_START[m - 1] ? m - 1 : m]);
                u.addProperty("birthday", birthday);
            } catch (RuntimeException e) {
                throw new Fail(400, "生日格式错误");
            }
        }
        return u;
    }

    /** 地区 id 对应的 省+市+县 名称（与客户端选择器的拼法相同），找不到为 null */
    private static String region(JsonArray list, long id, String prefix) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String name = prefix + o.get("name").getAsString();
            if (o.get("addessId").getAsLong() == id) return name;
            String r = o.has("mList") ? region(o.getAsJsonArray("mList"), id, name) : null;
            if (r != null) return r;
        }
        return null;
    }

    // ---- 内容 ----

    /** affairs/article.json 等：某事务或便民服务的文章，dataReserve1 为该服务的版式（1 或 2） */
    private JsonObject articles(String key, String owners, long owner, JsonObject from, String nameFilter) {
        JsonObject r = ok(list(key, o -> {
            for (JsonElement id : o.getAsJsonArray(owners)) {
                if (id.getAsLong() == owner) {
                    return isBlank(nameFilter) || o.get("title").getAsString().contains(nameFilter.trim());
                }
            }
            return false;
        }, "refId", "title", "img", "content"), "成功");
        r.add("dataReserve1", from.get("layout"));
        return r;
    }

    /** 按请求的 type 过滤；该 type 在 key 列表中不存在时失败 */
    private Predicate<JsonObject> ofType(JsonObject q, String key) throws Fail {
        Long type = id(q, "type");
        Predicate<JsonObject> p = o -> type != null && o.get("type").getAsLong() == type;
        if (list(key, p).size() == 0) throw new Fail(404, "类型不存在");
        return p;
    }

    private JsonElement group(String key, String name, String missing) throws Fail {
        JsonElement g = seed.getAsJsonObject(key).get(name);
        if (g == null) throw new Fail(404, missing);
        return out(g);
    }

    private JsonObject find(String key, String idKey, Long id, String missing) throws Fail {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (id != null && e.getAsJsonObject().get(idKey).getAsLong() == id) return e.getAsJsonObject();
        }
        throw new Fail(id == null ? 400 : 404, id == null ? "缺少参数" : missing);
    }

    private JsonArray list(String key, Predicate<JsonObject> p, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (p.test(e.getAsJsonObject())) a.add(pick(e.getAsJsonObject(), keys));
        }
        return a;
    }

    /** 只取给定字段，图片名换成完整地址 */
    private JsonObject pick(JsonObject o, String... keys) {
        return (JsonObject) out(pickRaw(o, keys));
    }

    private static JsonObject pickRaw(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) r.add(k, o.get(k));
        }
        return r;
    }

    /** 深拷贝，图片字段的名字换成 <本服务>/img/<名>.png */
    private JsonElement out(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (IMG_KEYS.contains(en.getKey()) && v.isJsonPrimitive() && !v.getAsString().isEmpty()
                    && !v.getAsString().startsWith("http")) {
                v = new JsonPrimitive(getBaseUrl() + "img/" + v.getAsString() + ".png");
            }
            o.add(en.getKey(), out(v));
        }
        return o;
    }

    // ---- 参数与回复 ----

    /** 数字或字符串形式的值都接受，统一取文字 */
    private static String str(JsonObject q, String key) {
        JsonElement v = q.get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static Long id(JsonObject q, String key) throws Fail {
        String s = str(q, key);
        if (isBlank(s)) return null;
        try {
            return new java.math.BigDecimal(s.trim()).longValueExact();
        } catch (RuntimeException e) {
            throw new Fail(400, "参数 " + key + " 格式错误");
        }
    }

    private static int num(JsonObject q, String key, int missing) throws Fail {
        Long v = id(q, key);
        return v == null ? missing : v.intValue();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject ok(JsonElement data, String message) {
        return envelope(200, message, data);
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- 占位图 ----

    /** 按名字取色的纯色 PNG（120x80） */
    private byte[] png(String name) throws IOException {
        byte[] cached = pngs.get(name);
        if (cached != null) return cached;
        int hash = name.hashCode(), width = 120, height = 80;
        byte[] rgb = {(byte) (64 + (hash & 0x9f)), (byte) (64 + ((hash >> 8) & 0x9f)), (byte) (64 + ((hash >> 16) & 0x9f))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                for (int x = 0; x < width; x++) deflater.write(rgb);
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        new DataOutputStream(ihdr).writeInt(width);
        new DataOutputStream(ihdr).writeInt(height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        pngs.put(name, buf.toByteArray());
        return buf.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
