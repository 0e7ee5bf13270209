// Stands in for the app's server (BaseServerAPI), the weather service (/weather/) and WeChat OAuth (/sns/): one small program on 127.0.0.1.
package com.ixvatia.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    record Gold(String title, int goldValue, String createTime, int type) {}
    record Withdrawal(double money, int goldValue, int status, String createTime, String alipayAccount, String userName) {}
    record Feedback(String userId, String content, String contactWay, String createTime) {}

    static final class User {
        int id, gold, total, signDays;
        String openid, myCode, invitedTime;
        Integer inviter;
        LocalDate lastSign;
        JsonObject info = new JsonObject(), wx = new JsonObject();
        Map<Integer, LocalDate> tasksDone = new HashMap<>();
        List<Gold> golds = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
    }

    /** A refused request: answered as {"code":code,"message":message}. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final int port;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> pushes = new HashMap<>();
    private final List<JsonObject> pushContents = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private int nextId = 10001;

    private StubServer(int port) throws IOException {
        this.port = port;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("stub.server.data", "stubs/com/ixvatia/stub/server/data.json")))) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static synchronized StubServer start(int port) {
        try {
            StubServer s = RUNNING.get(port);
            if (s == null) RUNNING.put(port, s = new StubServer(port));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server can't start on " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18765);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (path.startsWith("/img/")) {
                out = image(path);
                type = "image/png";
            } else if (path.startsWith("/weather/")) {
                out = GSON.toJson(weather(path.substring(9), query.get("location"))).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/sns/")) {
                out = GSON.toJson(wechat(path.substring(5), query)).getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject params = new JsonObject();
                query.forEach(params::addProperty);
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                } else {
                    form(text).forEach(params::addProperty);
                }
                JsonObject envelope = new JsonObject();
                try {
                    JsonElement result = app(path.substring(1), params, users.get(String.valueOf(ex.getRequestHeaders().getFirst("userId"))));
                    envelope.addProperty("code", "200");
                    envelope.addProperty("message", "success");
                    envelope.add("data", result);
                } catch (Fail f) {
                    envelope.addProperty("code", f.code);
                    envelope.addProperty("message", f.getMessage());
                }
                out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- the app's server ----

    private JsonElement app(String path, JsonObject p, User u) {
        switch (path) {
            case "appLogin/saveLoginInfo":
                return account(login(p));
            case "common/queryUserInfo":
                return account(need(u));
            case "appLogin/modifyUser":
                need(u);
                p.entrySet().stream().filter(e -> !List.of("id", "myCode", "withdrawGoldValue", "totalGoldValue").contains(e.getKey()))
                        .forEach(e -> u.info.add(e.getKey(), e.getValue()));
                return text("修改成功");
            case "appLogin/logoOut":
                users.remove(String.valueOf(need(u).id));
                return text("账号已注销");
            case "appLogin/queryUserSign": {
                JsonObject r = coins(need(u), 3, goldFor(3, false));
                r.addProperty("signDays", signDays(u));
                r.addProperty("curTimes", LocalDate.now().equals(u.lastSign) ? 1 : 0);
                return r;
            }
            case "advert/advertGold":
                return advertGold(need(u), num(p, "type", 0), Boolean.parseBoolean(str(p, "isDouble", "false")), num(p, "taskId", 0));
            case "advert/doTask": {
                JsonObject task = task(num(p, "taskId", 0));
                return advertGold(need(u), task.get("type").getAsInt(), false, task.get("taskId").getAsInt());
            }
            case "advert/queryTasks": {
                JsonArray tasks = data.getAsJsonArray("tasks").deepCopy();
                tasks.forEach(t -> t.getAsJsonObject().addProperty("status",
                        u != null && LocalDate.now().equals(u.tasksDone.get(t.getAsJsonObject().get("taskId").getAsInt())) ? 1 : 0));
                return tasks;
            }
            case "advert/queryGlodRecords": {
                // The app asks one day (searchDate) a call, its pageSize 1 counting days: the whole day comes back.
                String day = str(p, "searchDate", "");
                List<Gold> golds = need(u).golds.stream().filter(g -> g.createTime().startsWith(day)).toList();
                return day.isEmpty() ? page(golds, p) : GSON.toJsonTree(golds);
            }
            case "advert/queryWithdrawRecords":
                return page(need(u).withdrawals, p);
            case "appLogin/withdrawApply":
                return withdraw(need(u), p);
            case "withdrawSet/queryWithdraws": {
                JsonObject r = new JsonObject();
                r.addProperty("isNew", u != null && !u.withdrawals.isEmpty() ? 1 : 0);
                r.add("setDatas", data.get("withdrawAmounts").deepCopy());
                return r;
            }
            case "common/addInvited": {
                need(u);
                String code = str(p, "inviteCode", "").trim();
                User inviter = users.values().stream().filter(x -> x.myCode.equalsIgnoreCase(code)).findFirst()
                        .orElseThrow(() -> new Fail("400", "邀请码不存在"));
                if (inviter == u) throw new Fail("400", "不能绑定自己的邀请码");
                if (u.inviter != null) throw new Fail("400", "已经绑定过邀请码");
                u.inviter = inviter.id;
                u.invitedTime = now();
                return text("绑定成功");
            }
            case "common/queryInvertUserList": {
                int me = need(u).id;
                List<JsonObject> invited = new ArrayList<>();
                users.values().stream().filter(x -> x.inviter != null && x.inviter == me).forEach(x -> {
                    JsonObject o = person(x);
                    o.addProperty("createTime", x.invitedTime);
                    invited.add(o);
                });
                return page(invited, p);
            }
            case "common/getRealTimeSorts":
                return sorts(LocalDate.now(), false);
            case "common/getsorts":
                return sorts(LocalDate.now().minusDays(1), true);
            case "waterRecord/saveFeedInfo": {
                String content = str(p, "content", "").trim();
                if (content.isEmpty()) throw new Fail("400", "请输入反馈内容");
                feedbacks.add(new Feedback(u == null ? null : String.valueOf(u.id), content, str(p, "contactWay", ""), now()));
                return text("提交成功");
            }
            case "common/updatePushInfos":
                pushes.put(str(p, "pushAlias", ""), p);
                return text("ok");
            case "common/pushContent":
                pushContents.add(p);
                return text("ok");
            case "versionInfo/checkUpdate": {
                JsonObject latest = data.getAsJsonObject("version").deepCopy();
                String mine = str(p, "appVersion", "");
                if (compareVersions(latest.get("code").getAsString(), mine) > 0) return latest;
                JsonObject current = new JsonObject();
                current.addProperty("code", mine);
                current.addProperty("description", "当前已是最新版本");
                current.addProperty("status", 0);
                return current;
            }
            case "waterRecord/commonData":
                return data.get("commonData").deepCopy();
            case "waterRecord/queryNotice":
                return data.get("notice").deepCopy();
            case "waterRecord/secondDiscoveInfos":
                return filter("secondDiscover", "parentId", p);
            case "apps/queryApps":
                return data.get("apps").deepCopy();
            case "advert/queryRedBgs":
                return data.get("redBgs").deepCopy();
            case "food/banner/queryIndexBanner":
                return filter("banners", "type", p);
            case "waterRecord/discoveInfos":
                return page(filter("discover", "categoryId", p).asList(), p);
            case "waterRecord/findDiscoveByType": {
                JsonElement doc = data.getAsJsonObject("agreements").get(str(p, "param", ""));
                if (doc == null) throw new Fail("404", "没有该内容");
                return doc.deepCopy();
            }
            default:
                throw new Fail("404", "no such path: " + path);
        }
    }

    private User login(JsonObject p) {
        String openid = str(p, "openId", "");
        if (openid.isEmpty()) throw new Fail("400", "缺少微信openId");
        User u = users.values().stream().filter(x -> x.openid.equals(openid)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.openid = openid;
            u.myCode = Integer.toString(u.id * 7919 + 1000000, 36).toUpperCase();
            users.put(String.valueOf(u.id), u);
        }
        if (p.has("wxInfo") && p.get("wxInfo").isJsonObject()) u.wx = p.getAsJsonObject("wxInfo");
        return u;
    }

    private JsonObject account(User u) {
        JsonObject info = u.info.deepCopy();
        info.addProperty("id", u.id);
        info.addProperty("myCode", u.myCode);
        info.addProperty("withdrawGoldValue", String.valueOf(u.gold));
        info.addProperty("totalGoldValue", String.valueOf(u.total));
        JsonObject a = new JsonObject();
        a.addProperty("userId", String.valueOf(u.id));
        a.addProperty("platform", 5);
        a.add("userInfo", info);
        a.add("wxInfo", u.wx.deepCopy());
        return a;
    }

    /** A plain claim with a task pays the task's gold (once a day per task); a plain type-3 claim is the day's sign-in. */
    private JsonObject advertGold(User u, int type, boolean isDouble, int taskId) {
        int gold = goldFor(type, isDouble);
        JsonObject titles = data.getAsJsonObject("goldTitles");
        String title = str(titles, key(type, isDouble), str(titles, "" + type, "金币奖励") + (isDouble ? "翻倍" : ""));
        if (taskId != 0 && !isDouble) {
            JsonObject task = task(taskId);
            if (LocalDate.now().equals(u.tasksDone.get(taskId))) throw new Fail("400", "今天已经完成该任务");
            u.tasksDone.put(taskId, LocalDate.now());
            gold = task.get("goldValue").getAsInt();
            title = task.get("title").getAsString();
        } else if (type == 3 && !isDouble) {
            if (LocalDate.now().equals(u.lastSign)) throw new Fail("400", "今天已经签到过了");
            u.signDays = signDays(u) + 1;
            u.lastSign = LocalDate.now();
        }
        addGold(u, gold, type, title);
        JsonObject r = coins(u, type, gold);
        r.addProperty("isDouble", isDouble);
        r.addProperty("taskId", taskId);
        r.addProperty("signDays", signDays(u));
        String today = LocalDate.now().toString();
        r.addProperty("curTimes", u.golds.stream().filter(g -> g.type() == type && g.createTime().startsWith(today)).count());
        return r;
    }

    /** The gold data.json's "gold" names for the type ("3", or "15d" when doubled; goldTitles alike), else commonData's videoValue when doubled, its dialogValue when not. */
    private int goldFor(int type, boolean isDouble) {
        JsonObject rules = data.getAsJsonObject("gold");
        String key = key(type, isDouble);
        return rules.has(key) ? rules.get(key).getAsInt() : data.getAsJsonObject("commonData").get(isDouble ? "videoValue" : "dialogValue").getAsInt();
    }

    private static String key(int type, boolean isDouble) {
        return type + (isDouble ? "d" : "");
    }

    /** Consecutive sign-in days, 0 once a day has been missed. */
    private static int signDays(User u) {
        return u.lastSign != null && !u.lastSign.isBefore(LocalDate.now().minusDays(1)) ? u.signDays : 0;
    }

    private JsonObject withdraw(User u, JsonObject p) {
        int cost = num(p, "goldValue", 0);
        if (u.gold < cost) throw new Fail("400", "金币不足");
        u.withdrawals.add(0, new Withdrawal(Double.parseDouble(str(p, "money", "0")), cost, 0, now(), str(p, "alipayAccount", ""), str(p, "userName", "")));
        addGold(u, -cost, 0, "提现");
        JsonObject r = coins(u, 6, -cost); // type 6: the result screen only closes, no double offer
        r.addProperty("hintWifi", "提现申请已提交");
        return r;
    }

    private JsonObject sorts(LocalDate day, boolean rewarded) {
        String d = day.toString();
        List<JsonObject> rows = new ArrayList<>();
        for (User u : users.values()) {
            int earned = u.golds.stream().filter(g -> g.goldValue() > 0 && g.createTime().startsWith(d)).mapToInt(Gold::goldValue).sum();
            if (earned == 0) continue;
            JsonObject row = person(u);
            row.addProperty("goldValue", earned);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("goldValue").getAsInt()).reversed());
        JsonArray money = data.getAsJsonArray("sortRewards");
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("money", rewarded && i < money.size() ? money.get(i).getAsInt() : 0);
        JsonObject r = new JsonObject();
        r.add("datas", GSON.toJsonTree(rows));
        return r;
    }

    private void addGold(User u, int gold, int type, String title) {
        u.gold += gold;
        if (gold > 0) u.total += gold;
        u.golds.add(0, new Gold(title, gold, now(), type));
    }

    private static JsonObject coins(User u, int type, int gold) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("goldValue", gold);
        r.addProperty("allGoldValue", u.gold);
        return r;
    }

    private static JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userName", str(u.wx, "nickname", "用户" + u.id));
        o.addProperty("imgUrl", str(u.wx, "headimgurl", ""));
        return o;
    }

    private JsonObject task(int taskId) {
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            if (t.getAsJsonObject().get("taskId").getAsInt() == taskId) return t.getAsJsonObject();
        }
        throw new Fail("404", "任务不存在");
    }

    /** The items of data.json's list whose field equals the request's value (all when the request has none). */
    private JsonArray filter(String list, String field, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (!p.has(field) || e.getAsJsonObject().get(field).getAsInt() == p.get(field).getAsInt()) out.add(e.deepCopy());
        }
        return out;
    }

    /** Page `page` (from 1) of `pageSize` (or `limit`, 20 when neither) items. */
    private static JsonArray page(List<?> all, JsonObject p) {
        int size = num(p, "pageSize", num(p, "limit", 20)), from = Math.max(0, (num(p, "page", 1) - 1) * size);
        return GSON.toJsonTree(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))).getAsJsonArray();
    }

    private static User need(User u) {
        if (u == null) throw new Fail("401", "请先登录");
        return u;
    }

    private static int num(JsonObject p, String key, int otherwise) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsInt() : otherwise;
    }

    private static String str(JsonObject o, String key, String otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : otherwise;
    }

    private static JsonElement text(String s) {
        return GSON.toJsonTree(s);
    }

    /** Compares dot-separated versions part by part as numbers (1.10.0 is newer than 1.9.0); a missing part is 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- the weather service ----

    private static JsonObject weather(String path, String location) {
        double[] at = Weather.place(location);
        if (at != null && path.equals("air/now")) return Weather.airNow(at);
        if (at != null && path.matches("\\d{1,2}d")) return Weather.daily(Integer.parseInt(path.substring(0, path.length() - 1)), at);
        JsonObject bad = new JsonObject();
        bad.addProperty("code", "400");
        return bad;
    }

    // ---- WeChat OAuth ----

    private JsonObject wechat(String path, Map<String, String> q) {
        String openid;
        switch (path) {
            case "oauth2/access_token":
                String code = q.getOrDefault("code", "");
                if (code.isEmpty()) return wxError(40029, "invalid code");
                // Any non-empty code is accepted any number of times, and appid, secret and
                // grant_type are never read, whereas WeChat takes each code once and checks all of
                // them. Codes that share the same text before their first dot always get the same
                // openid.
                return token("o" + sha1(code.split("\\.")[0]).substring(0, 27)); // "account.nonce": one openid an account
            case "oauth2/refresh_token":
                // Only refresh_token is read, whereas WeChat's refresh call also requires appid
                // and grant_type.
                openid = refreshTokens.get(q.get("refresh_token"));
                return openid == null ? wxError(40030, "invalid refresh_token") : token(openid);
            case "userinfo":
                openid = tokens.get(q.get("access_token"));
                if (openid == null || !openid.equals(q.get("openid"))) return wxError(40001, "invalid credential, access_token is invalid");
                JsonObject info = new JsonObject();
                info.addProperty("openid", openid);
                // The nickname, sex and picture are made up from the openid, and the headimgurl
                // points at this server's own /img/ path.
                info.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
                info.addProperty("sex", (openid.hashCode() & 1) + 1);
                info.addProperty("province", "");
                info.addProperty("city", "");
                info.addProperty("country", "CN");
                info.addProperty("headimgurl", "http://127.0.0.1:" + port + "/img/" + openid + ".png");
                info.addProperty("unionid", "u" + sha1(openid).substring(0, 27));
                return info;
            default:
                return wxError(40066, "invalid url");
        }
    }

    private JsonObject token(String openid) {
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, openid);
        refreshTokens.put(refresh, openid);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        // Tokens stay in the maps for as long as the server runs, whatever expires_in says,
        // whereas WeChat lets an access token lapse after that many seconds.
        t.addProperty("expires_in", 7200);
        t.addProperty("refresh_token", refresh);
        t.addProperty("openid", openid);
        t.addProperty("scope", "snsapi_userinfo");
        t.addProperty("unionid", "u" + sha1(openid).substring(0, 27));
        return t;
    }

    private static JsonObject wxError(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errcode", code);
        e.addProperty("errmsg", message);
        return e;
    }

    // ---- shared ----

    /** A 64x64 picture in two colours taken from the path, for every image URL the data names. */
    private static byte[] image(String path) throws IOException {
        int h = path.hashCode();
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, ((x / 16 + y / 16) & 1) == 0 ? h & 0xffffff : ~h & 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
