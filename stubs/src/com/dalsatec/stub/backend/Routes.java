/*
 * Registers the endpoints of an in-memory backend on BackendServer and answers them from Store
 * collections that live only as long as the process. The constructor first turns catalogue users,
 * chat groups and doctor-patient links into state through seedCatalogue, then each section method
 * registers its handlers: srv.pub routes need no session, while srv.r routes resolve the caller
 * through r.me() or r.uid(). Login stores a code in db.sms; checkCode removes that code once it
 * matches, and session() maps a random token to the user id in db.tokens. Done states for drugs,
 * plans and check-in tasks are not stored but rebuilt on every call from the drugTicks, planTicks
 * and subTicks records, and list results are sliced into pages by pg.
 */
package com.dalsatec.stub.backend;

import static com.dalsatec.stub.backend.BackendServer.Raw;
import static com.dalsatec.stub.backend.BackendServer.arr;
import static com.dalsatec.stub.backend.BackendServer.b;
import static com.dalsatec.stub.backend.BackendServer.dashed;
import static com.dalsatec.stub.backend.BackendServer.date;
import static com.dalsatec.stub.backend.BackendServer.day;
import static com.dalsatec.stub.backend.BackendServer.fail;
import static com.dalsatec.stub.backend.BackendServer.fill;
import static com.dalsatec.stub.backend.BackendServer.j;
import static com.dalsatec.stub.backend.BackendServer.l;
import static com.dalsatec.stub.backend.BackendServer.now;
import static com.dalsatec.stub.backend.BackendServer.o;
import static com.dalsatec.stub.backend.BackendServer.objs;
import static com.dalsatec.stub.backend.BackendServer.s;
import static com.dalsatec.stub.backend.BackendServer.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The endpoint table. Paths are relative (the server strips the leading "/"), so both
 * "/patient/..." (Kotlin services) and "patient/..." (Api.java) land here. Each handler returns
 * the envelope body; state lives in {@link Store} collections named in the handlers.
 */
final class Routes {
    private final BackendServer srv;
    private final Store db;
    private final SecureRandom rnd = new SecureRandom();
    /** Profile tag kinds: catalogue tags carry one of these as tagType; UserIndex/PatientInfo list them. */
    private static final List<String> TAG_KINDS = List.of("diet", "sport", "sleep", "smokeDrink", "sedentary",
            "psychologicalEmotion", "allergyHistory", "pastHistory", "familyHistory", "drugHistory");
    private static final String DONE = "已完成", UNDONE = "未完成";

    Routes(BackendServer srv) {
        this.srv = srv;
        this.db = srv.db;
        seedCatalogue();
        account();
        files();
        folders();
        indicators();
        dailyAndPlans();
        articles();
        tagsColumnsMenus();
        chatGroups();
        doctorSide();
        ordersAndMisc();
    }

    // =============================================================== accounts

    private void account() {
        srv.pub("GET", "user/sms/(?:sendLoginVerify|sendBindPhoneMsg)", r -> {
            String phone = r.p("phone", "");
            if (!phone.matches("\\d{5,15}")) throw fail(4000, "手机号格式不正确");
            String code = System.getProperty("backend.smsCode", String.format("%04d", rnd.nextInt(10_000)));
            db.sms.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return null;
        });
        // Development aid: read the code the last SMS would have carried.
        srv.pub("GET", "stub/sms", r -> o("phone", r.p("phone"), "code", db.sms.get(r.p("phone", ""))));
        // Development aids: the statistics events kept, a session's expiry, publishing (and withdrawing) an app release.
        srv.pub("GET", "stub/events", r -> db.all("events"));
        srv.pub("GET", "stub/expireToken", r -> db.tokens.remove(r.p("token", "")) != null);
        srv.pub("DELETE", "stub/versionLog", r -> db.remove("releases", x -> true));
        srv.pub("POST", "stub/versionLog", r -> db.add("releases", fill(o("version", r.p("version", "0"), "content", r.p("content", ""),
                "forceable", Boolean.TRUE.equals(r.bool("forceable")), "resUrl", srv.baseUrl() + "static/app-" + r.p("version", "0") + ".apk"), r.body())));
        srv.pub("POST", "user/sys/login", r -> {
            String ut = r.p("userType", "patient");
            switch (r.p("loginType", r.p("verifyCode") != null ? "verify_code" : "")) {
                case "weixin": {
                    String openId = r.p("openId", "");
                    if (openId.isEmpty()) throw fail(4000, "缺少openId");
                    JsonObject u = db.first("users", x -> openId.equals(s(x, "openId")) && ut.equals(s(x, "userType")));
                    if (u == null || s(u, "phone") == null) {
                        // Not bound yet: the app sends the user to bind a phone (no token issued).
                        return o("openId", openId, "nickName", r.p("nickName"), "avatarUrl", r.p("avatarUrl"), "userType", ut, "phone", null);
                    }
                    return session(u);
                }
                case "oneKey":
                    if (r.p("token", "").isEmpty()) throw fail(4000, "一键登录token为空");
                    return session(userFor(s(db.catObj("config"), "oneKeyPhone", "13800000000"), ut));
                case "verify_code": {
                    String phone = r.p("phone", "");
                    checkCode(phone, r.p("verifyCode", ""));
                    return session(userFor(phone, ut));
                }
                default:
                    throw fail(4000, "不支持的登录方式");
            }
        });
        srv.pub("POST", "user/sys/bindPhone", r -> {
            String phone = r.p("phone", "");
            checkCode(phone, r.p("verifyCode", ""));
            JsonObject u = userFor(phone, r.p("userType", "patient"));
            if (r.p("openId") != null) u.addProperty("openId", r.p("openId"));
            if (r.p("nickName") != null) u.addProperty("nickName", r.p("nickName"));
            if (r.p("avatarUrl") != null) u.addProperty("avatarUrl", r.p("avatarUrl"));
            return session(u);
        });
        srv.r("GET", "user/user/userInfo", r -> {
            long id = r.l("userId", 0);
            JsonObject me = r.me();
            if (id == 0 || id == l(me, "id")) return me.deepCopy();
            return publicUser(user(id));
        });
        // Profile edits (the native code has none; Flutter pages would post here).
        srv.r("POST|PUT", "user/user/(?:update|edit|updateUserInfo)", r -> {
            JsonObject me = r.me();
            for (String k : List.of("nickName", "avatarUrl", "name", "gender", "birthday", "height", "weight", "idCard", "remark", "field"))
                if (r.p(k) != null) me.addProperty(k, r.p(k));
            if (r.p("birthday") != null) me.addProperty("age", age(me));
            return me.deepCopy();
        });
        srv.r("GET", "doctor/doctor/appIndex", r -> followCounts(r.me().deepCopy()));
        srv.r("GET", "patient/patient/appIndex", r -> userIndex(r.l("id", 0) == 0 ? r.me() : user(r.l("id", 0))));
        srv.r("GET", "patient/level/getLevelInfo", r -> level(r.l("userId", r.uid())));
        srv.r("GET", "patient/userMessage/patientIndex", r -> {
            long me = r.uid();
            List<JsonObject> unread = db.where("messages", x -> l(x, "userId") == me && !b(x, "read"));
            int sys = (int) unread.stream().filter(x -> "sys".equals(s(x, "msgType"))).count();
            int com = (int) unread.stream().filter(x -> "comment".equals(s(x, "msgType"))).count();
            int fol = (int) unread.stream().filter(x -> "follow".equals(s(x, "msgType"))).count();
            return o("sysCount", sys, "commentCount", com, "followCount", fol, "sumCount", unread.size(), "userMessages", unread);
        });
        srv.r("GET", "patient/userMessage/read", r -> {
            long me = r.uid();
            String t = r.p("msgType");
            db.where("messages", x -> l(x, "userId") == me && (t == null || t.equals(s(x, "msgType")))).forEach(x -> x.addProperty("read", true));
            return null;
        });
    }

    private void checkCode(String phone, String code) {
        if (code.isBlank()) throw fail(4001, "请输入验证码");
        String want = db.sms.get(phone);
        if (want == null || !want.equals(code.trim())) throw fail(4001, "验证码错误");
        db.sms.remove(phone);
    }

    private JsonObject session(JsonObject u) {
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, l(u, "id"));
        JsonObject x = u.deepCopy();
        x.addProperty("token", token);
        return x;
    }

    private JsonObject userFor(String phone, String userType) {
        JsonObject u = db.first("users", x -> phone.equals(s(x, "phone")) && userType.equals(s(x, "userType")));
        return u != null ? u : register(o("phone", phone, "userType", userType,
                "nickName", (userType.equals("doctor") ? "医生" : "用户") + phone.substring(Math.max(0, phone.length() - 4))));
    }

    /** Creates a user (with IM account) and the records every new user starts with. */
    private JsonObject register(JsonObject u) {
        fill(u, db.defaults("users"));
        boolean doctor = "doctor".equals(s(u, "userType"));
        if (doctor && !u.has("status")) u.addProperty("status", "Unauthorized");
        db.add("users", u);
        long id = l(u, "id");
        if (s(u, "imAccId") == null) u.addProperty("imAccId", (doctor ? "hkd_" : "hkp_") + id);
        if (s(u, "imToken") == null) u.addProperty("imToken", UUID.randomUUID().toString().replace("-", ""));
        if (s(u, "name") == null) u.addProperty("name", s(u, "nickName"));
        u.addProperty("age", age(u));
        for (JsonElement w : arr(db.catObj("commonWords"), s(u, "userType", "patient")))
            db.add("commonWords", o("userId", id, "content", w.getAsString()));
        for (JsonObject m : db.cat("messages"))
            db.add("messages", fill(o("userId", id, "read", false), m));
        if (!doctor) {
            folders(id);
            for (JsonObject t : db.cat("appointments")) db.add("appointments", appointment(t, id));
            for (JsonObject t : db.cat("orders")) db.add("orders", order(t.deepCopy(), id, l(t, "doctorId")));
            u.addProperty("freeOrder", l(db.catObj("config"), "freeOrder"));
        }
        return u;
    }

    /** Queues a custom IM message from one user to another for the IM service (GET stub/im/outbox). */
    private void imPost(JsonObject from, JsonObject to, JsonObject attach) {
        db.add("imOutbox", o("from", s(from, "imAccId"), "to", s(to, "imAccId"), "sessionType", "P2P", "attach", attach.toString()));
    }

    private JsonObject user(long id) {
        JsonObject u = db.byId("users", id);
        if (u == null) throw fail(4004, "用户不存在");
        return u;
    }

    /** Another user as seen by the caller: no IM token, no session data. */
    private static JsonObject publicUser(JsonObject u) {
        JsonObject x = u.deepCopy();
        x.remove("imToken");
        return x;
    }

    private static int age(JsonObject u) {
        String d = day(s(u, "birthday"));
        return d == null ? l(u, "age") > 0 ? (int) l(u, "age") : 0 : (int) ChronoUnit.YEARS.between(date(d), LocalDate.now());
    }

    /** Adds to a user's copy how many follow him, whom he follows and what he has favourited. */
    private JsonObject followCounts(JsonObject x) {
        long id = l(x, "id");
        x.addProperty("fansCount", db.count("follows", f -> l(f, "targetId") == id));
        x.addProperty("followsCount", db.count("follows", f -> l(f, "userId") == id));
        x.addProperty("favoriteCount", db.count("favorites", f -> l(f, "userId") == id));
        return x;
    }

    private JsonObject userIndex(JsonObject u) {
        long id = l(u, "id");
        JsonObject x = u.deepCopy();
        x.remove("imToken");
        List<Long> mine = db.cat("articles").stream().filter(a -> l(a, "authorId") == id).map(a -> l(a, "id")).collect(Collectors.toList());
        fill(x, o("avatar", null, "birthday", "", "gender", "", "height", "", "weight", "", "idCard", null, "relation", 0, "relationLabel", "本人"));
        x.addProperty("age", age(u));
        x.addProperty("tel", s(u, "phone", ""));
        followCounts(x);
        x.addProperty("likeCount", db.count("likes", f -> mine.contains(l(f, "targetId"))));
        x.addProperty("messageCount", db.count("messages", m -> l(m, "userId") == id && !b(m, "read")));
        x.addProperty("healthScore", (int) healthScore(id, today()));
        x.addProperty("isAuthentication", b(u, "isAuthentication"));
        long filled = List.of("name", "gender", "birthday", "height", "weight", "idCard").stream().filter(k -> s(u, k) != null && !s(u, k).isEmpty()).count()
                + TAG_KINDS.stream().filter(k -> arr(tagGroups(id), k).size() > 0).count();
        x.addProperty("completeness", (int) (filled * 100 / (6 + TAG_KINDS.size())));
        String created = day(s(u, "gmtCreate"));
        x.addProperty("registrationDays", String.valueOf(created == null ? 0 : ChronoUnit.DAYS.between(date(created), LocalDate.now()) + 1));
        JsonObject tags = tagGroups(id);
        for (String k : TAG_KINDS) x.add(k + "TagList", arr(tags, k));
        return x;
    }

    /** The user's chosen profile tags by kind: {diet: [{typeName, tagList: [{tagId, tagLabel...}]}], ...}. */
    private JsonObject tagGroups(long uid) {
        JsonObject out = new JsonObject();
        for (String kind : TAG_KINDS) {
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject ut : db.where("userTags", t -> l(t, "refId") == uid)) {
                JsonObject tag = db.catById("tags", l(ut, "tagId"));
                if (tag == null || !kind.equals(s(tag, "tagType"))) continue;
                byType.computeIfAbsent(s(tag, "typeName", kind), k -> new JsonArray())
                        .add(o("refId", uid, "refIdType", s(ut, "refIdType", "User"), "tagId", l(tag, "id"), "tagLabel", s(tag, "tagLabel")));
            }
            JsonArray groups = new JsonArray();
            byType.forEach((t, list) -> groups.add(o("typeName", t, "tagList", list)));
            out.add(kind, groups);
        }
        return out;
    }

    private JsonObject level(long uid) {
        int points = 5 * (db.count("bodyRecords", x -> l(x, "userId") == uid) + db.count("dailyRecords", x -> l(x, "patientId") == uid)
                + db.count("drugTicks", x -> l(x, "patientId") == uid) + db.count("planTicks", x -> l(x, "patientId") == uid));
        JsonObject lv = null, next = null;
        for (JsonObject x : db.cat("levels")) {
            if (l(x, "levelScore") <= points) lv = x;
            else if (next == null) next = x;
        }
        if (lv == null) lv = o("levelId", 0, "levelName", "Lv0", "levelScore", 0, "levelValue", 0, "iconS", "");
        long ranking = 1 + db.all("users").stream().filter(u -> l(u, "id") != uid && 5 * db.count("bodyRecords", x -> l(x, "userId") == l(u, "id")) > points).count();
        return o("integral", points, "levelId", l(lv, "levelId"), "levelName", s(lv, "levelName"), "iconS", s(lv, "iconS"),
                "levelScore", l(lv, "levelScore"), "levelUpExp", next == null ? 0 : l(next, "levelScore") - points,
                "levelValue", l(lv, "levelValue"), "taskCount", checkTasks(uid, today()).get("completeTaskList").getAsJsonArray().size(),
                "userId", uid, "ranking", ranking);
    }

    // =============================================================== uploads, static files, H5

    private void files() {
        srv.r("POST", "patient/file/uploads", r -> {
            List<String> urls = new ArrayList<>();
            for (Req.Part p : r.parts) if (p.filename() != null) urls.add(store(p));
            if (urls.isEmpty()) throw fail(4000, "没有文件");
            return urls;
        });
        srv.r("POST", "patient/file/upload", r -> {
            Req.Part p = r.parts.stream().filter(x -> x.filename() != null).findFirst().orElseThrow(() -> fail(4000, "没有文件"));
            return store(p);
        });
        srv.pub("GET", "files/{id}/.*", r -> {
            BackendServer.Upload u = srv.uploads.get(r.var());
            if (u == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new Raw(200, u.contentType(), u.data());
        });
        // a health manager's QR code, alone or on his card, holds his find-doctor link
        srv.pub("GET", "static/qr-(?:card-)?(\\d+)\\.png", r -> new Raw(200, "image/png",
                qrPng(srv.baseUrl() + "patient/scan-code/findDoctor?doctorId=" + r.var())));
        srv.pub("GET", "static/.*", r -> new Raw(200, "image/png", BackendServer.PNG));
    }

    /** A QR code of the text (ZXing) as a PNG: black modules on white, with the quiet zone. */
    private static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String store(Req.Part p) {
        String id = Long.toString(db.nextId());
        String name = p.filename().isEmpty() ? "file" : p.filename().replaceAll("[/\\\\]", "_");
        srv.uploads.put(id, new BackendServer.Upload(name, p.contentType() == null ? "application/octet-stream" : p.contentType(), p.data()));
        return srv.baseUrl() + "files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // =============================================================== report folders and images

    private void folders() {
        srv.r("GET", "patient/patient-folder/queryFoldersCount", r -> {
            long pid = r.l("patientId", r.uid());
            return folders(pid).stream().map(f -> {
                List<JsonObject> imgs = db.where("images", i -> l(i, "folderId") == l(f, "id"));
                JsonObject x = f.deepCopy();
                x.addProperty("count", imgs.size());
                x.addProperty("imageUrl", imgs.isEmpty() ? null : s(imgs.get(imgs.size() - 1), "imageUrl"));
                return x;
            }).collect(Collectors.toList());
        });
        srv.r("POST", "patient/patient-folder/addFolder", r -> {
            long pid = r.l("patientId", r.uid());
            String name = r.p("folderName", "").trim();
            if (name.isEmpty()) throw fail(4000, "文件夹名称不能为空");
            if (folder(pid, name) != null) throw fail(4002, "文件夹已存在");
            return db.add("folders", o("patientId", pid, "folderName", name, "isDefaultFolder", false, "delFlag", false));
        });
        srv.r("POST", "patient/patient-folder/renameFolder", r -> {
            JsonObject f = db.byId("folders", r.l("folderId", 0));
            if (f == null) throw fail(4004, "文件夹不存在");
            String name = r.p("folderName", "").trim();
            if (name.isEmpty()) throw fail(4000, "文件夹名称不能为空");
            f.addProperty("folderName", name);
            f.addProperty("gmtUpdate", now());
            db.where("images", i -> l(i, "folderId") == l(f, "id")).forEach(i -> i.addProperty("folderName", name));
            return null;
        });
        srv.r("POST", "patient/patient-folder/delFolder", r -> {
            long pid = r.l("patientId", r.uid());
            List<String> ids = r.all("folderIds");
            if (r.p("folderId") != null) ids.add(r.p("folderId"));
            JsonObject def = folders(pid).get(0);
            for (String fid : ids) {
                JsonObject f = db.byId("folders", Long.parseLong(fid));
                if (f == null || l(f, "patientId") != pid) continue;
                if (b(f, "isDefaultFolder")) throw fail(4003, "默认文件夹不能删除");
                db.where("images", i -> l(i, "folderId") == l(f, "id")).forEach(i -> moveTo(i, def));
                db.remove("folders", x -> x == f);
            }
            return null;
        });
        srv.r("POST", "patient/patient-folder/saveImages", r -> {
            long pid = r.uid();
            JsonObject def = folders(pid).get(0);
            long batch = db.nextId();
            for (JsonObject img : objs(arr(r.body(), "images"))) {
                JsonObject i = db.add("images", o("patientId", pid, "imageUrl", s(img, "imageUrl"), "imageType", s(img, "bizType"), "batch", batch, "gmtDate", dashed(today())));
                moveTo(i, def);
            }
            return o("type", s(def, "folderName"), "id", batch);
        });
        srv.r("POST", "patient/patient-folder/move2Folder", r -> {
            long pid = r.l("patientId", r.uid());
            long id = r.l("imageId", 0);
            List<JsonObject> imgs = db.where("images", i -> l(i, "patientId") == pid && (l(i, "id") == id || l(i, "batch") == id));
            if (imgs.isEmpty()) throw fail(4004, "图片不存在");
            String name = r.p("folderName", "").trim();
            JsonObject f = name.isEmpty() ? folders(pid).get(0) : folder(pid, name);
            if (f == null) f = db.add("folders", o("patientId", pid, "folderName", name, "isDefaultFolder", false, "delFlag", false));
            String d = day(r.p("confirmedDiseaseData"));
            for (JsonObject i : imgs) {
                moveTo(i, f);
                if (d != null) i.addProperty("gmtDate", dashed(d));
            }
            return null;
        });
        srv.r("GET", "patient/patient-folder/queryImageGroupByDate", r -> {
            long pid = r.l("patientId", r.uid());
            Map<String, JsonArray> groups = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonObject i : db.where("images", x -> l(x, "patientId") == pid))
                groups.computeIfAbsent(s(i, "gmtDate"), k -> new JsonArray()).add(o("id", l(i, "id"), "gmtDate", s(i, "gmtDate"),
                        "imageType", s(i, "imageType"), "imageUrl", s(i, "imageUrl"), "folderName", s(i, "folderName")));
            List<JsonObject> list = new ArrayList<>();
            groups.forEach((d, imgs) -> list.add(o("date", d, "images", imgs)));
            return pg(r, list);
        });
        srv.r("GET", "patient/ocr/info", r -> o("content", "", "imgUrl", r.p("imageUrl"), "childJson", "{}", "type", "OTHER"));
    }

    /** The patient's folders, default folder first (created on first use). */
    private List<JsonObject> folders(long pid) {
        if (db.first("folders", f -> l(f, "patientId") == pid && b(f, "isDefaultFolder")) == null)
            db.add("folders", o("patientId", pid, "folderName", "默认", "isDefaultFolder", true, "delFlag", false));
        List<JsonObject> list = db.where("folders", f -> l(f, "patientId") == pid);
        list.sort(Comparator.comparing(f -> !b(f, "isDefaultFolder")));
        return list;
    }

    private JsonObject folder(long pid, String name) {
        return db.first("folders", f -> l(f, "patientId") == pid && name.equals(s(f, "folderName")));
    }

    private static void moveTo(JsonObject img, JsonObject folder) {
        img.addProperty("folderId", l(folder, "id"));
        img.addProperty("folderName", s(folder, "folderName"));
    }

    // =============================================================== health indicators

    private void indicators() {
        srv.r("POST", "patient/body/(?:add|edit)", r -> {
            long uid = r.l("userId", r.uid());
            String d = Objects.requireNonNullElse(day(r.p("date")), today());
            List<JsonObject> targets = objs(arr(r.body(), "targetList"));
            if (targets.isEmpty()) throw fail(4000, "没有指标数据");
            for (JsonObject t : targets) {
                long tid = l(t, "targetId");
                if (db.catById("targets", tid) == null) throw fail(4004, "指标不存在: " + tid);
                JsonObject rec = db.first("bodyRecords", x -> l(x, "userId") == uid && d.equals(s(x, "date")) && l(x, "targetId") == tid);
                if (rec == null) rec = db.add("bodyRecords", o("userId", uid, "date", d, "targetId", tid));
                rec.addProperty("value", s(t, "record"));
                rec.addProperty("recordTime", LocalTime.now().withNano(0).toString().substring(0, 5));
                rec.addProperty("gmtUpdate", now());
            }
            return null;
        });
        srv.r("GET", "patient/body/dayRecord", r -> {
            long uid = r.l("queryUserId", r.uid());
            String d = Objects.requireNonNullElse(day(r.p("date")), today());
            return patientTargets(uid).stream().map(t -> dayItem(t, uid, d)).collect(Collectors.toList());
        });
        srv.r("GET", "patient/body/getCalendarPoints", r -> {
            long uid = r.l("userId", r.uid());
            String from = Objects.requireNonNullElse(day(r.p("startDate")), "00000000"), to = Objects.requireNonNullElse(day(r.p("endDate")), "99999999");
            boolean dash = r.p("startDate", "").contains("-");
            return db.where("bodyRecords", x -> l(x, "userId") == uid).stream().map(x -> s(x, "date"))
                    .filter(d -> d.compareTo(from) >= 0 && d.compareTo(to) <= 0).distinct().sorted()
                    .map(d -> dash ? dashed(d) : d).collect(Collectors.toList());
        });
        srv.r("GET", "patient/body/findRecordListByDateType", r -> {
            long uid = r.l("queryUserId", r.uid());
            int type = r.i("dateType", 1);
            String from = LocalDate.now().minusDays(type == 1 ? 6 : type == 2 ? 29 : type == 3 ? 364 : 36500).format(BackendServer.DAY);
            return records(uid, r.l("targetId", 0)).stream().filter(x -> s(x, "date").compareTo(from) >= 0)
                    .sorted(Comparator.comparing(x -> s(x, "date"))).map(this::recordDto).collect(Collectors.toList());
        });
        srv.r("GET", "patient/body/getRecordList", r -> {
            List<JsonObject> list = records(r.l("queryUserId", r.uid()), r.l("targetId", 0)).stream()
                    .sorted(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed()).map(this::recordDto).collect(Collectors.toList());
            JsonObject page = pg(r, list);
            page.add("records", page.get("data"));
            return page;
        });
        srv.r("POST", "patient/body/(?:addTargetRelation|addTargetAndConfig)", r -> {
            long pid = r.l("patientId", r.uid());
            db.remove("patientTargets", x -> l(x, "patientId") == pid);
            db.add("patientTargets", o("patientId", pid, "doctorId", r.l("doctorId", 0), "targetIds", j(r.all("targetIds")),
                    "scheduleConfig", r.body().get("scheduleConfigRequest")));
            return null;
        });
        srv.r("POST", "patient/scheduleConfig/submit", r -> db.add("scheduleConfigs", r.body().deepCopy()));
        srv.r("POST", "(?:patient/healthTarget|doctor/patient)/groupTargetTypeByIds", r -> {
            List<String> ids = r.all("ids");
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject t : db.cat("targets")) {
                if (!ids.isEmpty() && !ids.contains(String.valueOf(l(t, "id")))) continue;
                JsonObject x = t.deepCopy();
                x.remove("children");
                byType.computeIfAbsent(s(t, "targetType", "其他"), k -> new JsonArray()).add(x);
            }
            List<JsonObject> out = new ArrayList<>();
            byType.forEach((type, list) -> out.add(o("targetType", type, "patientHealthTargetList", list)));
            return out;
        });
    }

    /** Targets the patient tracks: set by a doctor (addTargetRelation) or the catalogue defaults. */
    private List<JsonObject> patientTargets(long pid) {
        JsonObject set = db.first("patientTargets", x -> l(x, "patientId") == pid);
        List<String> ids = set == null ? List.of() : arr(set, "targetIds").asList().stream().map(JsonElement::getAsString).collect(Collectors.toList());
        List<Long> children = db.cat("targets").stream().flatMap(t -> arr(t, "children").asList().stream()).map(JsonElement::getAsLong).collect(Collectors.toList());
        return db.cat("targets").stream()
                .filter(t -> ids.isEmpty() ? b(t, "isDefault") && !children.contains(l(t, "id")) : ids.contains(String.valueOf(l(t, "id")))).collect(Collectors.toList());
    }

    private List<JsonObject> records(long uid, long tid) {
        return db.where("bodyRecords", x -> l(x, "userId") == uid && (tid == 0 || l(x, "targetId") == tid));
    }

    private JsonObject record(long uid, String d, long tid) {
        return db.first("bodyRecords", x -> l(x, "userId") == uid && d.equals(s(x, "date")) && l(x, "targetId") == tid);
    }

    private static Boolean normal(JsonObject t, String v) {
        if (v == null) return null;
        if ("binary".equals(s(t, "standardType"))) return v.equals(s(t, "standardValue", "1"));
        try {
            double x = Double.parseDouble(v);
            return (!t.has("lowerLimit") || x >= t.get("lowerLimit").getAsDouble()) && (!t.has("upperLimit") || x <= t.get("upperLimit").getAsDouble());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject dayItem(JsonObject t, long uid, String d) {
        long tid = l(t, "id");
        JsonObject rec = record(uid, d, tid);
        String v = rec == null ? null : s(rec, "value");
        JsonArray sub = null;
        Boolean ok = normal(t, v);
        if (t.has("children")) {
            sub = new JsonArray();
            ok = null;
            for (JsonElement c : arr(t, "children")) {
                JsonObject ct = db.catById("targets", c.getAsLong());
                JsonObject cr = ct == null ? null : record(uid, d, l(ct, "id"));
                if (ct == null) continue;
                String cv = cr == null ? null : s(cr, "value");
                Boolean cok = normal(ct, cv);
                if (cv != null) ok = (ok == null || ok) && Boolean.TRUE.equals(cok);
                if (cr != null && rec == null) rec = cr;
                sub.add(o("isDefault", b(ct, "isDefault"), "healthScore", score(cok), "healthScoreDesc", desc(cok), "healthScoreRecommend", "",
                        "id", cr == null ? null : l(cr, "id"), "isNormal", cok == null ? "" : cok.toString(), "recordDate", Integer.parseInt(d),
                        "recordTime", cr == null ? null : s(cr, "recordTime"), "subList", null, "targetId", l(ct, "id"), "targetName", s(ct, "targetName"),
                        "targetUnit", s(ct, "targetUnit", ""), "targetValue", cv, "userId", uid));
            }
        }
        return o("isDefault", b(t, "isDefault"), "icon", s(t, "icon"), "healthScore", score(ok), "healthScoreDesc", desc(ok),
                "healthScoreRecommend", ok == null || ok ? "" : s(t, "recommend", "建议咨询医生"), "id", rec == null ? tid : l(rec, "id"),
                "isNormal", Boolean.TRUE.equals(ok), "recordDate", Integer.parseInt(d), "recordTime", rec == null ? "" : s(rec, "recordTime"),
                "targetId", tid, "targetName", s(t, "targetName"), "targetValue", v, "targetUnit", s(t, "targetUnit", ""), "userId", uid,
                "standardType", s(t, "standardType", "range"), "subList", sub);
    }

    private static double score(Boolean ok) {
        return ok == null ? 0 : ok ? 100 : 60;
    }

    private static String desc(Boolean ok) {
        return ok == null ? "未记录" : ok ? "正常" : "异常";
    }

    private double healthScore(long uid, String d) {
        List<Double> s = patientTargets(uid).stream().map(t -> dayItem(t, uid, d)).filter(x -> !"未记录".equals(s(x, "healthScoreDesc")))
                .map(x -> x.get("healthScore").getAsDouble()).collect(Collectors.toList());
        return s.isEmpty() ? 0 : s.stream().mapToDouble(Double::doubleValue).average().orElse(0);
    }

    private JsonObject recordDto(JsonObject rec) {
        JsonObject t = Objects.requireNonNullElse(db.catById("targets", l(rec, "targetId")), new JsonObject());
        Boolean ok = normal(t, s(rec, "value"));
        return o("id", l(rec, "id"), "userId", l(rec, "userId"), "targetId", l(rec, "targetId"), "targetName", s(t, "targetName"),
                "targetValue", s(rec, "value"), "targetUnit", s(t, "targetUnit", ""), "recordDate", Integer.parseInt(s(rec, "date")),
                "recordTime", s(rec, "recordTime"), "isNormal", Boolean.TRUE.equals(ok), "healthScore", score(ok), "healthScoreDesc", desc(ok), "subList", new JsonArray());
    }

    // =============================================================== daily records, drugs, plans, tasks

    private void dailyAndPlans() {
        srv.r("POST", "patient/patient-daily-record/saveOrUpdateRecord", r -> {
            long pid = r.l("patientId", r.uid());
            String d = day(r.p("recordDate"));
            if (d == null) throw fail(4000, "缺少日期");
            JsonObject rec = db.first("dailyRecords", x -> l(x, "patientId") == pid && d.equals(day(s(x, "recordDate"))));
            if (rec == null) rec = db.add("dailyRecords", o("patientId", String.valueOf(pid), "recordDate", r.p("recordDate")));
            for (Map.Entry<String, JsonElement> e : r.body().entrySet())
                if (!e.getValue().isJsonNull() && !List.of("id", "patientId").contains(e.getKey())) rec.add(e.getKey(), e.getValue());
            rec.addProperty("gmtUpdate", now());
            return rec;
        });
        srv.r("GET", "patient/patient-daily-record/recordInfoByDate", r -> {
            long pid = r.l("patientId", r.uid());
            String d = day(r.p("date"));
            return db.where("dailyRecords", x -> l(x, "patientId") == pid && Objects.equals(d, day(s(x, "recordDate"))));
        });
        srv.r("GET", "patient/patient-daily-record/dailyRecordByMonth", r -> {
            long pid = r.l("patientId", r.uid());
            String ym = String.format("%04d%02d", r.i("year", LocalDate.now().getYear()), r.i("month", LocalDate.now().getMonthValue()));
            return db.where("dailyRecords", x -> l(x, "patientId") == pid && String.valueOf(day(s(x, "recordDate"))).startsWith(ym));
        });
        srv.r("GET", "patient/patient-daily-record/searchDrugPlan", r -> List.of(drugPlan(r.l("patientId", r.uid()), today())));
        srv.r("GET", "patient/patient-daily-record/completeDrugPlan", r -> {
            long pid = r.l("patientId", r.uid());
            String d = Objects.requireNonNullElse(day(r.p("date")), today());
            List<Long> ids = new ArrayList<>();
            if (r.p("remindId") != null) ids.add(r.l("remindId", 0));
            else {
                // "Period": the slot at the time in date; "AllDay": every slot of the day
                boolean allDay = "AllDay".equals(r.p("type"));
                String time = r.p("date", "").replaceAll(".*\\s(\\d{1,2}:\\d{2}).*", "$1");
                for (JsonElement h : arr(drugPlan(pid, d), "hourVOS"))
                    if (allDay || time.equals(s(h.getAsJsonObject(), "time")))
                        for (JsonElement v : arr(h.getAsJsonObject(), "vos")) ids.add(l(v.getAsJsonObject(), "id"));
            }
            if (ids.isEmpty()) throw fail(4004, "没有可完成的用药提醒");
            for (long id : ids) if (db.first("drugTicks", x -> l(x, "patientId") == pid && l(x, "remindId") == id) == null)
                db.add("drugTicks", o("patientId", pid, "remindId", id, "date", d));
            return null;
        });
        srv.r("PUT", "patient/patient-drugPlan/unCompleteDrugPlanRemind", r -> {
            long pid = r.l("patientId", r.uid()), id = r.l("remindId", 0);
            if (db.remove("drugTicks", x -> l(x, "patientId") == pid && l(x, "remindId") == id) == 0) throw fail(4004, "该提醒未完成");
            return null;
        });
        srv.r("GET", "patient/patient-daily-record/drugPlanStatusByDate", r -> {
            long pid = r.l("patientId", r.uid());
            String d = Objects.requireNonNullElse(day(r.p("date")), today());
            Map<String, int[]> counts = new LinkedHashMap<>();
            for (JsonElement h : arr(drugPlan(pid, d), "hourVOS"))
                for (JsonElement v : arr(h.getAsJsonObject(), "vos")) {
                    int[] c = counts.computeIfAbsent(s(v.getAsJsonObject(), "drugPlanId"), k -> new int[2]);
                    c[1]++;
                    if (DONE.equals(s(v.getAsJsonObject(), "status"))) c[0]++;
                }
            return counts.entrySet().stream().map(e -> {
                JsonObject drug = db.catById("drugs", Long.parseLong(e.getKey()));
                return o("status", e.getValue()[0] == e.getValue()[1] ? DONE : UNDONE, "count", e.getValue()[0], "drugName", s(drug, "drugName"),
                        "drugDose", s(drug, "drugDose"), "doseUnit", s(drug, "doseUnit"));
            }).collect(Collectors.toList());
        });
        srv.r("GET", "patient/patient-daily-record/searchMyDrugEx", r -> pg(r, db.cat("drugs").stream().filter(d -> byMyDoctor(r.l("patientId", r.uid()), d)).map(d -> {
            JsonObject x = d.deepCopy();
            x.remove("remindTimes");
            fill(x, o("createdBy", null, "delFlag", false, "drugContraindication", s(d, "taboo"), "drugCycle", null, "drugDays", 0, "drugFrequencyDetail", "",
                    "drugPlanId", l(d, "id"), "firstRemindTime", arr(d, "remindTimes").size() > 0 ? arr(d, "remindTimes").get(0).getAsString() : "",
                    "isNotice", null, "isRemind", true, "isUseDrug", true, "leftTime", null, "remindContent", null, "remindTime", null,
                    "remindTimes", String.valueOf(arr(d, "remindTimes").size()), "status", null, "updateBy", null, "userId", r.l("patientId", 0)));
            return x;
        }).collect(Collectors.toList())));
        srv.r("GET", "patient/patient-daily-record/listTodayPlan", r -> todayPlans(r.l("patientId", r.uid()), Objects.requireNonNullElse(day(r.p("date")), today())));
        srv.r("GET", "patient/patient-daily-record/listTodayFurtherPlan", r -> furtherPlans(r.l("patientId", r.uid()), Objects.requireNonNullElse(day(r.p("date")), today())));
        srv.r("POST", "patient/patient-daily-record/completeTask", r -> {
            long pid = r.l("patientId", r.uid());
            String d = Objects.requireNonNullElse(day(r.p("date")), today());
            List<String> ids = new ArrayList<>(r.all("completeIds"));
            for (String k : List.of("completeStatusId", "id", "itemId")) if (r.p(k) != null) ids.add(r.p(k));
            if (ids.isEmpty()) throw fail(4000, "没有要完成的任务");
            boolean undo = UNDONE.equals(r.p("status")), doneBefore = dayDone(pid, d);
            for (String id : ids) {
                long cid = Long.parseLong(id);
                db.remove("planTicks", x -> l(x, "patientId") == pid && d.equals(s(x, "date")) && l(x, "completeStatusId") == cid);
                if (!undo) db.add("planTicks", o("patientId", pid, "date", d, "completeStatusId", cid));
                Push.send("plan_completed", o("planId", planOf(cid), "itemId", cid, "subItemId", 0, "userId", pid));
            }
            // finishing the day's plans earns a free consultation, which the app offers at once
            if (!doneBefore && dayDone(pid, d))
                Push.send("user_info_push/" + pid, o("msgClass", "free_order2", "title", "今日计划已完成", "content", "送您一次免费问诊"));
            return null;
        });
        srv.r("POST", "patient/patient-daily-record/completeSubItem", r -> {
            long pid = r.uid();
            long sub = r.l("subItemId", 0), item = r.l("templateItemId", 0);
            if (db.first("subTicks", x -> l(x, "patientId") == pid && l(x, "subItemId") == sub && l(x, "templateItemId") == item) == null)
                db.add("subTicks", o("patientId", pid, "planId", r.l("planId", 0), "templateItemId", item, "subItemId", sub,
                        "completeStatusId", r.l("completeStatusId", 0), "subItemType", r.p("subItemType"), "date", today()));
            Push.send("plan_completed", o("planId", r.l("planId", 0), "itemId", r.l("completeStatusId", 0), "subItemId", sub, "userId", pid));
            return null;
        });
        srv.r("GET", "patient/hk-check-in-task/getTaskList", r -> checkTasks(r.l("patientId", r.uid()), Objects.requireNonNullElse(day(r.p("date")), today())));
        srv.r("GET|POST", "patient/menstruation/setting", r -> {
            long me = r.uid();
            if (r.method.equals("POST")) {
                db.remove("menses", x -> l(x, "userId") == me);
                return db.add("menses", fill(o("userId", me), r.body()));
            }
            return db.first("menses", x -> l(x, "userId") == me);
        });
    }

    /** Remind instance id: one per (day, drug, time), so a tick needs no date to be undone. */
    private static long remindId(String d, int drug, int time) {
        return date(d).toEpochDay() * 100 + drug * 10L + time;
    }

    private JsonObject drugPlan(long pid, String d) {
        Map<String, JsonArray> byTime = new java.util.TreeMap<>();
        List<JsonObject> drugs = db.cat("drugs");
        for (int di = 0; di < drugs.size() && di < 10; di++) {
            JsonObject drug = drugs.get(di);
            if (!byMyDoctor(pid, drug) || !onCourse(drug, d)) continue;
            JsonArray times = arr(drug, "remindTimes");
            for (int ti = 0; ti < times.size() && ti < 10; ti++) {
                long id = remindId(d, di, ti);
                boolean done = db.first("drugTicks", x -> l(x, "patientId") == pid && l(x, "remindId") == id) != null;
                String time = times.get(ti).getAsString();
                byTime.computeIfAbsent(time, k -> new JsonArray()).add(o("id", id, "drugPlanId", l(drug, "id"), "drugName", s(drug, "drugName"),
                        "drugDose", s(drug, "drugDose"), "doseUnit", s(drug, "doseUnit"), "drugFrequency", s(drug, "drugFrequency", ""),
                        "drugCycle", s(drug, "drugCycle", ""), "drugDays", l(drug, "drugDays"), "drugFrequencyDetail", "", "drugContraindication", s(drug, "taboo"),
                        "firstRemindTime", times.get(0).getAsString(), "isNotice", 1, "isRemind", true, "isUseDrug", true, "leftTime", "",
                        "remindContent", "", "remindTime", time, "remindTimes", times.size(), "status", done ? DONE : UNDONE,
                        "taboo", s(drug, "taboo"), "attention", s(drug, "attention"), "userId", pid));
            }
        }
        JsonArray hours = new JsonArray();
        byTime.forEach((t, vos) -> hours.add(o("time", t, "vos", vos)));
        return o("date", dashed(d), "hourVOS", hours);
    }

    /** Whether the patient has plans on the day and all their items are done. */
    private boolean dayDone(long pid, String d) {
        List<JsonObject> plans = todayPlans(pid, d);
        return !plans.isEmpty() && plans.stream().allMatch(p -> p.get("completeRate").getAsDouble() >= 1);
    }

    /** The plan an item (by its completeStatusId) belongs to, or 0. */
    private long planOf(long completeStatusId) {
        for (JsonObject plan : db.cat("plans"))
            for (JsonObject item : objs(arr(plan, "items")))
                if (l(item, "completeStatusId") == completeStatusId) return l(plan, "id");
        return 0;
    }

    /** Whether the day falls in the drug's course (from startDate for drugDays; without a startDate, ongoing). */
    private static boolean onCourse(JsonObject drug, String d) {
        String start = day(s(drug, "startDate"));
        return start == null || (d.compareTo(start) >= 0 && date(d).isBefore(date(start).plusDays(l(drug, "drugDays"))));
    }

    /** Plans and drug plans are a doctor's: a patient has those of the doctors he is linked to. */
    private boolean byMyDoctor(long pid, JsonObject x) {
        return relation(l(x, "doctorId"), pid, false) != null;
    }

    private List<JsonObject> todayPlans(long pid, String d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : db.cat("plans")) {
            if (!byMyDoctor(pid, plan)) continue;
            JsonObject p = plan.deepCopy();
            p.addProperty("patientId", pid);
            int done = 0, total = 0;
            for (JsonObject item : objs(arr(p, "items"))) {
                long cid = l(item, "completeStatusId");
                boolean ok = db.first("planTicks", x -> l(x, "patientId") == pid && d.equals(s(x, "date")) && l(x, "completeStatusId") == cid) != null;
                total++;
                if (ok) done++;
                item.addProperty("status", ok ? DONE : UNDONE);
                item.addProperty("planId", l(p, "id"));
                item.add("planItemComplete", o("id", cid, "planId", l(p, "id"), "templateItemId", l(item, "id"), "status", ok ? DONE : UNDONE));
                for (String kind : List.of("articles", "evaluates", "foods", "drugs", "richTextReminds", "referralReminds"))
                    for (JsonObject sub : objs(arr(item, kind))) {
                        long sid = l(sub, "subItemId") != 0 ? l(sub, "subItemId") : l(sub, "id");
                        boolean subOk = ok || db.first("subTicks", x -> l(x, "patientId") == pid && l(x, "subItemId") == sid && l(x, "templateItemId") == l(item, "id")) != null;
                        sub.addProperty("status", subOk ? DONE : UNDONE);
                    }
            }
            p.addProperty("completeRate", total == 0 ? 0 : Math.round(done * 100.0 / total) / 100.0);
            out.add(p);
        }
        return out;
    }

    /**
     * Follow-up plans of the patient's doctors with their reminds due on the day: a remind falls
     * "afterDays" after the day the patient was linked to the doctor.
     */
    private List<JsonObject> furtherPlans(long pid, String d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : db.cat("furtherPlans")) {
            JsonObject rel = relation(l(plan, "doctorId"), pid, false);
            if (rel == null) continue;
            JsonArray due = new JsonArray();
            for (JsonObject remind : objs(arr(plan, "referralReminds"))) {
                String on = date(s(rel, "since")).plusDays(l(remind, "afterDays")).format(BackendServer.DAY);
                if (!on.equals(d)) continue;
                JsonObject x = remind.deepCopy();
                x.addProperty("remindDate", dashed(on));
                due.add(x);
            }
            if (due.isEmpty()) continue;
            JsonObject p = plan.deepCopy();
            p.add("referralReminds", due);
            out.add(p);
        }
        return out;
    }

    /** Check-in tasks; each catalogue task's "kind" says which record completes it that day. */
    private JsonObject checkTasks(long pid, String d) {
        JsonArray done = new JsonArray(), open = new JsonArray();
        JsonObject drugs = drugPlan(pid, d);
        boolean allDrugs = arr(drugs, "hourVOS").asList().stream().flatMap(h -> arr(h.getAsJsonObject(), "vos").asList().stream())
                .allMatch(v -> DONE.equals(s(v.getAsJsonObject(), "status")));
        List<JsonObject> plans = todayPlans(pid, d);
        for (JsonObject t : db.cat("checkInTasks")) {
            boolean ok = switch (s(t, "kind", "")) {
                case "body" -> db.count("bodyRecords", x -> l(x, "userId") == pid && d.equals(s(x, "date"))) > 0;
                case "mood" -> db.count("dailyRecords", x -> l(x, "patientId") == pid && d.equals(day(s(x, "recordDate"))) && s(x, "mood") != null) > 0;
                case "diary" -> db.count("dailyRecords", x -> l(x, "patientId") == pid && d.equals(day(s(x, "recordDate"))) && s(x, "diary") != null) > 0;
                case "drug" -> allDrugs;
                case "plan" -> plans.stream().allMatch(p -> p.get("completeRate").getAsDouble() >= 1);
                default -> false;
            };
            (ok ? done : open).add(o("taskName", s(t, "taskName")));
        }
        return o("completeTaskList", done, "unCompleteTaskList", open);
    }

    // =============================================================== articles, likes, favourites, follows, circles

    private void articles() {
        srv.r("GET", "(?:patient|doctor)/article/(?:getRecommendArticle|getFollowLists)", r ->
                pg(r, articleList(r, x -> true, r.path.endsWith("getFollowLists") ? "Follow" : r.p("type", ""))));
        srv.r("GET", "(?:patient|doctor)/article/getPublisherArticleByDisease", r -> {
            long col = r.l("columnId", 0), dis = r.l("diseaseId", 0);
            return pg(r, articleList(r, x -> (col == 0 || arr(x, "columnIds").asList().stream().anyMatch(c -> c.getAsLong() == col))
                    && (dis == 0 || arr(x, "diseaseIds").asList().stream().anyMatch(c -> c.getAsLong() == dis)), r.p("type", "")));
        });
        srv.r("POST", "patient/forumArticle/pageList", r -> pg(r, articleList(r, x -> "Forum_Article".equals(s(x, "type")), r.p("label", ""))));
        srv.r("POST", "(?:patient/article|doctor/like)/doLikeFlag|patient/forumArticleLike/doLikeFlag", r -> {
            long id = r.l("articleId", 0) != 0 ? r.l("articleId", 0) : r.l("commentId", 0);
            return toggle("likes", r.uid(), article(id), Boolean.TRUE.equals(r.bool("doLikeFlag")), "likeCount");
        });
        srv.r("POST", "(?:patient/article|doctor/favorite)/doFavoriteArticleFlag", r ->
                toggle("favorites", r.uid(), article(r.l("articleId", 0)), Boolean.TRUE.equals(r.bool("doFavoriteFlag")), "favoriteCount"));
        srv.r("GET", "patient/forumArticleFavorite/doCollectFlag", r ->
                toggle("favorites", r.uid(), article(r.l("forumArticleId", 0)), Boolean.TRUE.equals(r.bool("doCollectFlag")), "favoriteCount"));
        srv.r("POST", "(?:patient|doctor)/follow/connectDo", r -> {
            long me = r.uid(), target = r.l("targetId", 0);
            if (target == me) throw fail(4000, "不能关注自己");
            JsonObject t = user(target);
            db.remove("follows", f -> l(f, "userId") == me && l(f, "targetId") == target);
            if (Boolean.TRUE.equals(r.bool("status"))) {
                db.add("follows", o("userId", me, "targetId", target));
                db.add("messages", o("userId", l(t, "id"), "msgType", "follow", "title", "新的关注", "content", s(r.me(), "nickName") + " 关注了你", "read", false));
            }
            return followState(me, target);
        });
        srv.r("GET", "patient/forumCircle/pageList", r -> pg(r, db.cat("circles").stream().map(this::circle).collect(Collectors.toList())));
        srv.r("GET", "patient/forumCircle/getMyCircleList", r -> {
            String acc = s(r.me(), "imAccId");
            return pg(r, db.cat("circles").stream().filter(c -> db.first("teams", t -> l(t, "circleId") == l(c, "id") && member(t, acc) != null) != null)
                    .map(this::circle).collect(Collectors.toList()));
        });
        srv.r("GET", "patient/hkSysTopic/pageList", r -> {
            String label = r.p("label", "");
            return pg(r, db.cat("topics").stream().filter(t -> label.isEmpty() || label.equals(s(t, "label"))).collect(Collectors.toList()));
        });
        srv.r("GET", "patient/refuteRumor/getRefuteRumorToday", r -> {
            List<JsonObject> all = db.cat("rumors");
            return all.isEmpty() ? null : all.get(LocalDate.now().getDayOfYear() % all.size());
        });
    }

    private JsonObject article(long id) {
        JsonObject a = db.catById("articles", id);
        if (a == null) throw fail(4004, "文章不存在");
        return a;
    }

    /** Like/favourite on or off; returns the article's new count. */
    private int toggle(String col, long me, JsonObject a, boolean on, String countKey) {
        long id = l(a, "id");
        db.remove(col, x -> l(x, "userId") == me && l(x, "targetId") == id);
        if (on) {
            db.add(col, o("userId", me, "targetId", id));
            if (l(a, "authorId") != me && db.byId("users", l(a, "authorId")) != null)
                db.add("messages", o("userId", l(a, "authorId"), "msgType", "comment", "title", col.equals("likes") ? "新的点赞" : "新的收藏",
                        "content", s(a, "title"), "read", false));
        }
        return (int) l(a, countKey) + db.count(col, x -> l(x, "targetId") == id);
    }

    private String followState(long me, long target) {
        boolean out = db.first("follows", f -> l(f, "userId") == me && l(f, "targetId") == target) != null;
        boolean in = db.first("follows", f -> l(f, "userId") == target && l(f, "targetId") == me) != null;
        return out && in ? "Mutual_Attention" : out ? "Followed" : "Not_Followed";
    }

    /**
     * Articles for a list query: plateType (if the article lists plates), type/label "Follow"
     * (followed authors), "Hot" (by likes), otherwise newest first; decorated for the caller.
     */
    private List<JsonObject> articleList(Req r, Predicate<JsonObject> filter, String mode) {
        long me = r.uid();
        String plate = r.p("plateType", "");
        List<Long> followed = db.where("follows", f -> l(f, "userId") == me).stream().map(f -> l(f, "targetId")).collect(Collectors.toList());
        return db.cat("articles").stream().filter(filter)
                .filter(a -> plate.isEmpty() || arr(a, "plates").size() == 0 || arr(a, "plates").contains(j(plate)))
                .filter(a -> !"Follow".equalsIgnoreCase(mode) || followed.contains(l(a, "authorId")))
                .map(a -> decorate(a, me))
                .sorted("Hot".equalsIgnoreCase(mode) ? Comparator.comparing((JsonObject a) -> l(a, "likeCount")).reversed()
                        : Comparator.comparing((JsonObject a) -> s(a, "gmtCreate", "")).reversed())
                .collect(Collectors.toList());
    }

    private JsonObject decorate(JsonObject a, long me) {
        JsonObject x = a.deepCopy();
        long id = l(a, "id");
        JsonObject au = db.byId("users", l(a, "authorId"));
        if (au != null) {
            String name = s(au, "name", s(au, "nickName"));
            for (Object[] kv : new Object[][]{{"authorName", name}, {"name", s(au, "name")}, {"nickName", s(au, "nickName")}, {"doctorName", name},
                    {"avatarUrl", s(au, "avatarUrl")}, {"hospitalName", s(au, "hospitalName", "")}, {"department", s(au, "departmentName")},
                    {"userType", s(au, "userType")}, {"positionStatment", s(au, "rankName")}, {"createdBy", name}})
                x.add((String) kv[0], j(kv[1]));
            x.add("author", o("status", s(au, "status", ""), "rankName", s(au, "rankName", ""), "userRoleVO", "doctor".equals(s(au, "userType")) ? 1 : 0));
        }
        JsonObject circle = db.catById("circles", l(a, "circleId"));
        if (circle != null) x.addProperty("circleName", s(circle, "name"));
        x.addProperty("likeCount", l(a, "likeCount") + db.count("likes", f -> l(f, "targetId") == id));
        x.addProperty("favoriteCount", l(a, "favoriteCount") + db.count("favorites", f -> l(f, "targetId") == id));
        x.addProperty("isLike", db.first("likes", f -> l(f, "userId") == me && l(f, "targetId") == id) != null);
        x.addProperty("isFavorite", db.first("favorites", f -> l(f, "userId") == me && l(f, "targetId") == id) != null);
        x.addProperty("followEnum", followState(me, l(a, "authorId")));
        return x;
    }

    private JsonObject circle(JsonObject c) {
        JsonObject x = c.deepCopy();
        List<JsonObject> teams = db.where("teams", t -> l(t, "circleId") == l(c, "id"));
        int users = teams.stream().mapToInt(t -> arr(t, "members").size()).sum();
        long content = db.cat("articles").stream().filter(a -> l(a, "circleId") == l(c, "id")).count();
        fill(x, o("userTotal", String.valueOf(users), "total", users, "contentTotal", content, "circleContentTotal", String.valueOf(content),
                "groupTotal", String.valueOf(teams.size()), "viewsTotal", "0", "status", "Active"));
        return x;
    }

    // =============================================================== tags, diseases, columns, menus, banners, version

    private void tagsColumnsMenus() {
        srv.r("GET", "user/tag/selectListByType1", r -> {
            long me = r.uid();
            String type = r.p("tagType", "");
            return db.cat("tags").stream().filter(t -> type.isEmpty() || type.equals(s(t, "tagType"))).map(t -> {
                JsonObject x = t.deepCopy();
                x.addProperty("selected", db.first("userTags", u -> l(u, "refId") == me && l(u, "tagId") == l(t, "id")) != null);
                return x;
            }).collect(Collectors.toList());
        });
        srv.r("POST", "user/userTag/saves", r -> {
            JsonObject me = r.me();
            List<JsonObject> rel = objs(arr(r.body(), "tagRelations"));
            // Replaces the user's tags of the kinds (tagType) posted; other kinds stay.
            List<String> kinds = rel.stream().map(t -> s(db.catById("tags", l(t, "tagId")), "tagType")).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            db.remove("userTags", u -> l(u, "refId") == l(me, "id") && kinds.contains(s(db.catById("tags", l(u, "tagId")), "tagType")));
            for (JsonObject t : rel) if (db.catById("tags", l(t, "tagId")) == null) throw fail(4004, "标签不存在: " + l(t, "tagId"));
            for (JsonObject t : rel) db.add("userTags", o("refId", l(me, "id"), "tagId", l(t, "tagId"), "refIdType", s(t, "refIdType", "User")));
            me.addProperty("isChoiceTags", "1");
            return null;
        });
        srv.r("GET", "patient/global/disease/all", r -> db.cat("diseases"));
        srv.r("POST", "user/userTag/saveDisease", r -> {
            JsonObject me = r.me();
            long id = r.l("diseaseId", 0);
            boolean known = db.cat("diseases").stream().anyMatch(g -> l(g, "id") == id || objs(arr(g, "diseases")).stream().anyMatch(d -> l(d, "id") == id));
            if (!known) throw fail(4004, "疾病不存在");
            db.add("userDiseases", o("userId", l(me, "id"), "diseaseId", id, "diagnosisTime", r.p("diagnosisTime")));
            me.addProperty("isChoiceDisease", "1");
            return null;
        });
        srv.r("GET", "(?:patient|doctor)/column/getColumnList", r -> columns(r.uid(), r.path.startsWith("doctor") ? "doctor" : r.p("plant", "patient")));
        srv.r("POST", "(?:patient|doctor)/column/doSaveMyColumn", r -> {
            long me = r.uid();
            db.remove("myColumns", x -> l(x, "userId") == me);
            db.add("myColumns", o("userId", me, "ids", j(r.all("ids"))));
            return null;
        });
        srv.r("GET", "patient/column/selectListByUser", r -> {
            List<JsonObject> recs = new ArrayList<>();
            for (JsonObject g : db.cat("diseases")) for (JsonObject d : objs(arr(g, "diseases")))
                recs.add(o("id", l(d, "id"), "disease", s(d, "disease"), "content", s(d, "content"), "imgUrl", s(d, "imgUrl"), "total", 0));
            JsonObject page = page(recs, 1, Math.max(1, recs.size()));
            page.add("records", page.remove("data"));
            fill(page, o("countId", null, "hitCount", false, "maxLimit", null, "optimizeCountSql", true, "orders", new JsonArray(), "searchCount", true));
            return o("diseasePage", page);
        });
        srv.r("GET", "(?:patient|doctor)/workBenchConfig/list", r -> {
            String app = r.path.startsWith("doctor") ? "doctor" : "patient", type = r.p("type", "");
            return db.cat("menus").stream().filter(m -> app.equals(s(m, "app", "patient")) && (type.isEmpty() || type.equals(s(m, "type"))
                    || db.cat("menus").stream().noneMatch(x -> type.equals(s(x, "type"))))).collect(Collectors.toList());
        });
        srv.r("GET", "(?:patient|doctor)/banner/list", r -> {
            String source = r.p("source", r.path.startsWith("doctor") ? "Doctor" : "Patient"), plat = r.p("plat", "");
            return pg(r, db.cat("banners").stream().filter(b -> source.equalsIgnoreCase(s(b, "source", source))
                    && (plat.isEmpty() || s(b, "plat") == null || plat.equals(s(b, "plat")))).collect(Collectors.toList()));
        });
        srv.pub("GET", "user/versionLog/index", r -> {
            List<JsonObject> released = db.all("releases");
            JsonObject v = !released.isEmpty() ? released.get(released.size() - 1).deepCopy()
                    : db.catObj("config").has("version") ? db.catObj("config").getAsJsonObject("version").deepCopy() : o("version", "0.0.0");
            v.addProperty("updateRequired", compare(s(v, "version", "0"), r.p("version", "0")) > 0);
            v.addProperty("isLast", !v.get("updateRequired").getAsBoolean());
            v.addProperty("userType", r.p("userType", "patient"));
            v.addProperty("clientType", r.p("clientType", "Android"));
            return v;
        });
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = num(x, i), q = num(y, i);
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        String d = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }

    private JsonObject columns(long me, String app) {
        List<JsonObject> all = objs(arr(db.catObj("columns"), app.toLowerCase().startsWith("doc") ? "doctor" : "patient"));
        List<JsonObject> flat = new ArrayList<>();
        for (JsonObject c : all) {
            flat.add(c);
            flat.addAll(objs(arr(c, "childColumns")));
        }
        JsonObject saved = db.first("myColumns", x -> l(x, "userId") == me);
        List<JsonObject> mine = new ArrayList<>();
        if (saved == null) mine.addAll(all.stream().limit(3).collect(Collectors.toList()));
        else for (JsonElement id : arr(saved, "ids")) flat.stream().filter(c -> l(c, "columnId") == id.getAsLong()).findFirst().ifPresent(mine::add);
        // allColumn lists the columns still to choose from: the screens move a column between the
        // two lists, so one the user has is not offered again.
        List<JsonObject> more = all.stream().filter(c -> !mine.contains(c)).collect(Collectors.toList());
        return o("allColumn", more, "myColumn", mine);
    }

    // =============================================================== chat groups (teams), common words

    private void chatGroups() {
        // The IM service's directory: the IM stand-in (com.netease.nimlib.NimStore) learns from here the accounts
        // and teams this server hands out, as the real IM server is told of them by the app server.
        srv.pub("GET", "stub/im/user", r -> {
            JsonObject u = db.first("users", x -> r.p("accid", "").equals(s(x, "imAccId")));
            return u == null ? null : imUser(u);
        });
        srv.pub("GET", "stub/im/team", r -> {
            JsonObject t = db.first("teams", x -> r.p("tid", "").equals(s(x, "tid")));
            return t == null ? null : imTeam(t);
        });
        srv.pub("GET", "stub/im/teams", r -> db.where("teams", t -> member(t, r.p("accid")) != null).stream().map(this::imTeam).collect(Collectors.toList()));
        // The IM service asks the app server before it delivers a one-to-one message (its message callback): a
        // patient's message to a doctor uses up one of the consultations bought from, or granted by, that doctor
        // (cards are notices of the server's own and use none).
        // Messages this server posts into a chat (cards after sendEva, doctor/cm/message); the IM stand-in collects
        // those of an account it serves and delivers them.
        srv.pub("GET", "stub/im/outbox", r -> {
            String acc = r.p("acc", "");
            List<JsonObject> out = db.where("imOutbox", m -> acc.equals(s(m, "from")) || acc.equals(s(m, "to")));
            db.remove("imOutbox", out::contains);
            return out;
        });
        srv.pub("POST", "stub/im/callback", r -> {
            if ("custom".equals(r.p("type"))) return null;
            JsonObject f = db.first("users", x -> r.p("from", "").equals(s(x, "imAccId")));
            JsonObject t = db.first("users", x -> r.p("to", "").equals(s(x, "imAccId")));
            if (f == null || t == null || !"patient".equals(s(f, "userType")) || !"doctor".equals(s(t, "userType")) || "Adopt_Manager".equals(s(t, "status"))) return null;
            JsonObject ord = db.first("orders", x -> l(x, "patientId") == l(f, "id") && l(x, "doctorId") == l(t, "id") && "paid".equals(s(x, "status"))
                    && "consult".equals(s(x, "serviceType")) && l(x, "leftTimes") > 0);
            if (ord == null) throw fail(20010, "咨询次数已用完");
            ord.addProperty("leftTimes", l(ord, "leftTimes") - 1);
            return null;
        });
        srv.r("POST", "patient/userChatGroup/patientPage", r -> {
            String acc = s(r.me(), "imAccId");
            return pg(r, db.where("teams", t -> b(t, "isCircle") || member(t, acc) != null).stream().map(t -> teamView(t, acc)).collect(Collectors.toList()));
        });
        srv.r("POST", "patient/userChatGroupMember/add", r -> {
            JsonObject t = team(r.p("tid"));
            List<JsonObject> ms = objs(arr(r.body(), "userChatGroupMembers"));
            List<String> accs = ms.stream().map(m -> s(m, "accid")).collect(Collectors.toList());
            if (accs.isEmpty()) for (String a : r.p("members", "").replaceAll("[\\[\\]\" ]", "").split(",")) if (!a.isEmpty()) accs.add(a);
            if (accs.isEmpty()) accs.add(s(r.me(), "imAccId"));
            if (arr(t, "members").size() + accs.size() > l(t, "maxusers") && l(t, "maxusers") > 0) throw fail(4005, "群成员已满");
            for (String a : accs) if (member(t, a) == null) {
                JsonObject u = db.first("users", x -> a.equals(s(x, "imAccId")));
                if (u == null) throw fail(4004, "账号不存在: " + a);
                arr(t, "members").add(memberOf(u, false));
            }
            return null;
        });
        srv.r("GET", "patient/userChatGroup/detailByTid", r -> teamView(team(r.p("tid")), s(r.me(), "imAccId")));
        srv.r("GET", "patient/userChat/queryMembers/{tid}", r -> {
            JsonObject t = team(r.var());
            return objs(arr(t, "members")).stream().map(m -> {
                JsonObject u = Objects.requireNonNullElse(db.byId("users", l(m, "userId")), new JsonObject());
                return fill(m.deepCopy(), o("avatarUrl", s(u, "avatarUrl", ""), "custom", null, "departmentName", s(u, "departmentName"),
                        "hospitalName", s(u, "hospitalName"), "id", l(u, "id"), "idCard", null, "inviteUser", "", "mute", 0, "name", s(u, "name"),
                        "nickName", s(u, "nickName", ""), "ope", b(m, "isOwner") ? 1 : 0, "owner", s(t, "owner"), "rankName", s(u, "rankName"),
                        "schoolName", s(u, "schoolName"), "specialityName", s(u, "specialityName"), "status", s(u, "status", ""), "tid", l(t, "tid"),
                        "userRoleVO", "doctor".equals(s(u, "userType")) ? 1 : 0, "userType", s(u, "userType", "patient"), "allowLeaderPatientView", 1,
                        "allowLeaderPlanView", 1, "allowMemberPatientView", 1, "allowMemberPlanView", 1));
            }).collect(Collectors.toList());
        });
        srv.r("PUT", "patient/userChatGroup/setNotify", r -> {
            JsonObject m = memberOrFail(team(r.p("tid")), r.p("accid", s(r.me(), "imAccId")));
            m.addProperty("notify", r.i("ope", 0));
            return null;
        });
        srv.r("PUT", "patient/userChatGroup/editChatGroup", r -> {
            JsonObject t = team(r.p("tid"));
            ownerOnly(t, r);
            if (r.p("tname") != null) t.addProperty("tname", r.p("tname"));
            if (r.p("icon") != null) t.addProperty("icon", r.p("icon"));
            return null;
        });
        srv.r("PUT", "patient/userChatGroupMember/edit", r -> {
            JsonObject m = memberOrFail(team(r.p("tid")), r.p("accid", s(r.me(), "imAccId")));
            m.addProperty("nick", r.p("nick", s(m, "nick")));
            return null;
        });
        srv.r("POST", "(?:patient|doctor)/userChatGroupMember/kick", r -> {
            JsonObject t = team(r.p("tid"));
            ownerOnly(t, r);
            List<String> out = new ArrayList<>();
            for (String k : List.of("member", "members", "accid", "accids")) out.addAll(r.all(k));
            if (out.isEmpty()) throw fail(4000, "没有要移除的成员");
            arr(t, "members").asList().removeIf(m -> out.contains(s(m.getAsJsonObject(), "accid")) && !b(m.getAsJsonObject(), "isOwner"));
            return null;
        });
        srv.r("POST", "(?:patient|doctor)/userChatGroupMember/leave", r -> {
            JsonObject t = team(r.p("tid"));
            String acc = r.p("accid", s(r.me(), "imAccId"));
            memberOrFail(t, acc);
            if (acc.equals(s(t, "owner"))) throw fail(4003, "群主不能退出，请先解散");
            arr(t, "members").asList().removeIf(m -> acc.equals(s(m.getAsJsonObject(), "accid")));
            return null;
        });
        srv.r("DELETE", "patient/userChatGroup/deleteByTid", r -> {
            JsonObject t = team(r.p("tid"));
            ownerOnly(t, r);
            db.remove("teams", x -> x == t);
            return null;
        });
        srv.r("GET", "patient/userChatGroupMember/getGroupMembersTotal", r -> db.where("teams", t -> b(t, "isCircle")).stream().mapToInt(t -> arr(t, "members").size()).sum());
        srv.r("PUT", "user/userChatGroupMember/topping", r -> {
            JsonObject m = memberOrFail(team(r.p("tid")), r.p("accid", s(r.me(), "imAccId")));
            m.addProperty("topping", r.i("topping", 0));
            return null;
        });
        // IM history lives in the IM stand-in; the server keeps no message copies.
        srv.r("POST", "patient/userChat/(?:queryTeamSessionMsg|querySessionMsg)", r -> new JsonArray());
        srv.r("GET", "patient/userChat/queryCloudSession", r -> new JsonArray());
        srv.r("GET", "patient/imMsg/sendOnlineConsultingData", r -> null);

        srv.r("GET", "patient/userCommonWords/list", r -> db.where("commonWords", w -> l(w, "userId") == r.l("userId", r.uid())));
        srv.r("POST", "patient/userCommonWords/add", r -> {
            String c = r.p("content", "").trim();
            if (c.isEmpty()) throw fail(4000, "内容不能为空");
            return db.add("commonWords", o("userId", r.l("userId", r.uid()), "content", c));
        });
        srv.r("PUT", "patient/userCommonWords/edit", r -> {
            JsonObject w = db.byId("commonWords", r.l("id", 0));
            if (w == null || l(w, "userId") != r.uid()) throw fail(4004, "常用语不存在");
            w.addProperty("content", r.p("content", s(w, "content")));
            return null;
        });
        srv.r("DELETE", "patient/userCommonWords/delete/{id}", r -> {
            long me = r.uid(), id = Long.parseLong(r.var());
            if (db.remove("commonWords", w -> l(w, "id") == id && l(w, "userId") == me) == 0) throw fail(4004, "常用语不存在");
            return null;
        });
        srv.r("GET", "patient/userCommonWords/isClosed", r -> db.first("commonWordsClosed", x -> l(x, "userId") == r.l("userId", r.uid())) != null);
        srv.r("POST", "patient/userCommonWords/close", r -> {
            long id = r.l("userId", r.uid());
            if (db.first("commonWordsClosed", x -> l(x, "userId") == id) == null) db.add("commonWordsClosed", o("userId", id));
            return null;
        });
    }

    /** An account as the IM service knows it; ext carries userType (0 doctor, 1 patient, 2 student, 3 manager) and profile. */
    private static JsonObject imUser(JsonObject u) {
        String status = s(u, "status", "");
        int type = !"doctor".equals(s(u, "userType")) ? 1 : status.equals("Adopt_Manager") ? 3 : status.equals("Adopt_Student") ? 2 : 0;
        return o("accid", s(u, "imAccId"), "token", s(u, "imToken"), "name", s(u, "nickName", s(u, "name", "")), "icon", s(u, "avatarUrl", ""),
                "ext", BackendServer.GSON.toJson(o("userType", type, "hkUserId", l(u, "id"), "fullName", s(u, "name", ""), "nickName", s(u, "nickName", ""),
                        "rankInfo", s(u, "rankName", ""), "hospital", s(u, "hospitalName", ""), "professionInfo", s(u, "departmentName", ""))));
    }

    /** A team as the IM service knows it: members with their team nick and notify setting (1 = muted). */
    private JsonObject imTeam(JsonObject t) {
        JsonArray members = new JsonArray();
        for (JsonObject m : objs(arr(t, "members"))) members.add(o("accid", s(m, "accid"), "nick", s(m, "nick", ""), "notify", l(m, "notify")));
        return o("tid", s(t, "tid"), "tname", s(t, "tname", ""), "icon", s(t, "icon", ""), "owner", s(t, "owner", ""), "members", members,
                "extServer", BackendServer.GSON.toJson(o("isTeam", b(t, "isTeam"), "isCircle", b(t, "isCircle"), "circleId", t.get("circleId"))));
    }

    private JsonObject team(String tid) {
        JsonObject t = tid == null ? null : db.first("teams", x -> tid.equals(s(x, "tid")));
        if (t == null) throw fail(4004, "群不存在");
        return t;
    }

    private static JsonObject member(JsonObject team, String accid) {
        return objs(arr(team, "members")).stream().filter(m -> Objects.equals(accid, s(m, "accid"))).findFirst().orElse(null);
    }

    private static JsonObject memberOrFail(JsonObject team, String accid) {
        JsonObject m = member(team, accid);
        if (m == null) throw fail(4003, "不是群成员");
        return m;
    }

    private static void ownerOnly(JsonObject t, Req r) {
        if (!Objects.equals(s(t, "owner"), s(r.me(), "imAccId"))) throw fail(4003, "只有群主可以操作");
    }

    private static JsonObject memberOf(JsonObject u, boolean owner) {
        return o("accid", s(u, "imAccId"), "userId", l(u, "id"), "nick", s(u, "nickName", ""), "remark", "", "custom2", o("icon", s(u, "avatarUrl", "")),
                "topping", 0, "notify", 0, "isOwner", owner);
    }

    private JsonObject teamView(JsonObject t, String acc) {
        JsonObject x = t.deepCopy();
        JsonObject me = member(t, acc);
        JsonArray members = new JsonArray();
        for (JsonObject m : objs(arr(t, "members"))) {
            JsonObject c = m.deepCopy();
            c.addProperty("tid", l(t, "tid"));
            members.add(c);
        }
        x.remove("members");
        x.add("userChatGroupMembers", members);
        x.addProperty("size", members.size());
        x.addProperty("alreadyGrouped", me != null);
        x.addProperty("isOwner", Objects.equals(acc, s(t, "owner")));
        x.addProperty("topping", me == null ? 0 : l(me, "topping"));
        x.addProperty("ope", me == null ? 0 : l(me, "notify"));
        return x;
    }

    // =============================================================== doctor side: patients, groups, labels, managers

    private void doctorSide() {
        srv.r("GET", "doctor/patient/queryAllPatient", r -> {
            long doc = r.l("doctorId", r.uid());
            String kw = r.p("keyword", "").trim();
            return pg(r, relations(doc).stream().map(this::patientBean)
                    .filter(p -> kw.isEmpty() || (s(p, "name", "") + s(p, "phone", "")).contains(kw)).collect(Collectors.toList()));
        });
        srv.r("GET", "doctor/patient/queryPatientByGroup", r -> {
            long doc = r.l("doctorId", r.uid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : groups(doc))
                out.add(o("name", s(g, "groupName"), "list", relations(doc).stream().filter(x -> l(x, "groupId") == l(g, "id")).map(this::patientBean).collect(Collectors.toList())));
            List<JsonObject> none = relations(doc).stream().filter(x -> l(x, "groupId") == 0).map(this::patientBean).collect(Collectors.toList());
            if (!none.isEmpty()) out.add(o("name", "未分组", "list", none));
            return out;
        });
        srv.r("GET", "doctor/patientDoctor/getCount", r -> {
            List<JsonObject> rel = relations(r.l("userId", r.uid()));
            return o("patientDoctorTotal", rel.size(), "patientDoctorSave", rel.stream().filter(x -> b(x, "managed")).count());
        });
        srv.r("GET", "doctor/doctorCalendar/todayPatientAndAdmissions", r -> {
            long doc = r.l("doctorId", r.uid());
            String t = dashed(today());
            return o("todayPatient", db.count("appointments", x -> l(x, "doctorId") == doc && t.equals(s(x, "appointmentDate")) && !"cancel".equals(s(x, "status"))),
                    "allAdmissions", l(user(doc), "admissions"));
        });
        srv.r("GET", "user/sys-auth/authorizedUser", r -> db.cat("authorizedUsers").stream().filter(x -> l(x, "authorizedId") == r.uid()).collect(Collectors.toList()));
        srv.r("GET", "(?:doctor/patientDoctor/getPatientInfo|patient/patientRecords/getOne)", r -> {
            long pid = r.l("patientId", r.uid());
            JsonObject u = user(pid), tags = tagGroups(pid);
            JsonObject x = o("patientId", pid, "name", s(u, "name"), "nickName", s(u, "nickName"), "avatarUrl", s(u, "avatarUrl"), "gender", s(u, "gender"),
                    "age", age(u), "phone", s(u, "phone"), "isReport", !relationsOf(pid).isEmpty());
            JsonArray body = new JsonArray();
            for (String k : TAG_KINDS) {
                x.add(k + "TagList", arr(tags, k));
                for (JsonObject g : objs(arr(tags, k)))
                    body.add(o("title", s(g, "typeName"), "tag", objs(arr(g, "tagList")).stream().map(t -> s(t, "tagLabel")).collect(Collectors.joining("、"))));
            }
            x.add("bodyTags", body);
            return x;
        });
        srv.r("GET", "patient/patient/getPatientRecordDetail", r -> {
            long pid = r.l("patientId", 0);
            return List.of(o("recordType", "预约记录", "num", db.count("appointments", x -> l(x, "patientId") == pid)),
                    o("recordType", "在线咨询记录", "num", db.count("orders", x -> l(x, "patientId") == pid && "consult".equals(s(x, "serviceType")))),
                    o("recordType", "就诊记录", "num", db.count("appointments", x -> l(x, "patientId") == pid && "visit".equals(s(x, "status")))));
        });
        srv.r("GET", "doctor/patient/isPatientBelongDoctor", r -> relation(r.l("doctorId", r.uid()), r.l("patientId", 0), false) != null);
        srv.r("GET", "patient/doctor/isPatientInDoctorGroup", r -> {
            JsonObject rel = relation(r.l("doctorId", 0), r.l("patientId", r.uid()), false);
            return rel != null && l(rel, "groupId") != 0;
        });
        srv.r("GET", "doctor/patientDoctor/isTreatmentPlanAdd", r -> {
            JsonObject rel = relation(r.l("doctorId", r.uid()), r.l("patientId", 0), false);
            return rel != null && b(rel, "managed");
        });
        srv.r("POST", "doctor/patientDoctor/addPatientToManage", r -> {
            relation(r.uid(), patientId(r), true).addProperty("managed", true);
            return null;
        });
        srv.r("POST", "doctor/patientDoctor/removePatientFromManage", r -> {
            JsonObject rel = relation(r.l("doctorId", r.uid()), patientId(r), false);
            if (rel == null) throw fail(4004, "患者不在管理中");
            rel.addProperty("managed", false);
            return null;
        });
        srv.r("GET", "doctor/consultation-room/queryPatientInfo", r -> {
            JsonObject rel = relation(r.uid(), r.l("patientId", 0), false);
            boolean black = rel != null && b(rel, "blacklist");
            return o("isBlackListPatient", black, "blackListPatient", black);
        });
        srv.r("PUT", "doctor/consultation-room/blacklist", r -> {
            boolean on = !List.of("0", "remove", "cancel", "false", "out").contains(r.p("type", "1"));
            for (String p : r.all("patientId")) relation(r.uid(), Long.parseLong(p), true).addProperty("blacklist", on);
            return null;
        });
        srv.r("GET", "doctor/consultation-room/querySelectedGroup", r -> {
            long doc = r.uid();
            JsonObject rel = relation(doc, r.l("patientId", 0), false);
            return groups(doc).stream().map(g -> o("id", l(g, "id"), "groupName", s(g, "groupName"), "isDefault", b(g, "isDefault"),
                    "isSelected", rel != null && l(rel, "groupId") == l(g, "id"), "selected", rel != null && l(rel, "groupId") == l(g, "id"))).collect(Collectors.toList());
        });
        srv.r("POST", "doctor/consultation-room/changePatientGroup", r -> {
            long doc = r.uid(), gid = r.l("groupId", 0);
            if (gid != 0 && groups(doc).stream().noneMatch(g -> l(g, "id") == gid)) throw fail(4004, "分组不存在");
            relation(doc, patientId(r), true).addProperty("groupId", gid);
            return null;
        });
        srv.r("POST", "doctor/patient/addGroup", r -> {
            String name = r.p("groupName", r.p("name", "")).trim();
            if (name.isEmpty()) throw fail(4000, "分组名称不能为空");
            long doc = r.l("doctorId", r.uid());
            if (groups(doc).stream().anyMatch(g -> name.equals(s(g, "groupName")))) throw fail(4002, "分组已存在");
            return db.add("doctorGroups", o("doctorId", doc, "groupName", name, "isDefault", false));
        });
        srv.r("GET", "doctor/consultation-room/querySelectedLabel", r -> {
            long doc = r.uid();
            JsonObject rel = relation(doc, r.l("patientId", 0), false);
            List<JsonObject> labels = db.where("doctorLabels", x -> l(x, "doctorId") == doc);
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                long id = l(labels.get(i), "id");
                out.add(o("labelId", id, "labelName", s(labels.get(i), "labelName"), "index", i, "isDefault", b(labels.get(i), "isDefault"),
                        "patientCount", relations(doc).stream().filter(x -> arr(x, "labelIds").contains(j(id))).count(),
                        "isSelected", rel != null && arr(rel, "labelIds").contains(j(id))));
            }
            return out;
        });
        srv.r("POST", "doctor/consultation-room/changePatientLabel", r -> {
            JsonObject rel = relation(r.uid(), patientId(r), true);
            JsonArray ids = new JsonArray();
            for (String k : List.of("labelIds", "labelId", "ids")) for (String v : r.all(k)) ids.add(Long.parseLong(v));
            rel.add("labelIds", ids);
            return null;
        });
        srv.r("POST", "doctor/patient/addLabel", r -> {
            String name = r.p("labelName", "").trim();
            if (name.isEmpty()) throw fail(4000, "标签名称不能为空");
            return db.add("doctorLabels", o("doctorId", r.l("doctorId", r.uid()), "labelName", name, "isDefault", false));
        });
        srv.r("GET", "patient/cm/is_my_manager", r -> l(r.me(), "managerId") == r.l("doctorId", -1));
        srv.r("POST", "patient/cm/unbind", r -> {
            r.me().remove("managerId");
            return null;
        });
        srv.r("GET", "doctor/cm/patient/is_my_patient", r -> l(user(r.l("patientId", 0)), "managerId") == r.uid());
        srv.r("POST", "doctor/cm/message", r -> {
            int type = r.i("messageType", 0);
            JsonObject p = user(r.l("patientId", 0));
            imPost(r.me(), p, o("messageType", type, "patientId", l(p, "id"), "content", "", "title",
                    Map.of(1101, "完善档案信息", 1102, "添加用药", 1103, "指标填写", 1104, "管理计划", 1105, "健康记录").getOrDefault(type, "管理师建议")));
            return db.add("cmMessages", o("doctorId", r.uid(), "patientId", l(p, "id"), "messageType", type));
        });
        srv.r("POST", "doctor/consultation-room/sendEva", r -> {
            List<String> ids = r.all("patientIds");
            if (ids.isEmpty() || r.p("evaId") == null) throw fail(4000, "缺少患者或评估");
            // the scale (plans' evaluates) or questionnaire that the catalogue lists under the id
            JsonObject eva = java.util.stream.Stream.concat(db.cat("plans").stream().flatMap(pl -> objs(arr(pl, "items")).stream())
                            .flatMap(it -> objs(arr(it, "evaluates")).stream()), db.cat("questionnaires").stream())
                    .filter(e -> r.p("evaId").equals(s(e, "qaId"))).findFirst().orElseThrow(() -> fail(4004, "评估不存在"));
            for (String p : ids) {
                String uuid = UUID.randomUUID().toString();
                db.add("evaluations", o("doctorId", r.uid(), "patientId", Long.parseLong(p), "evaId", r.p("evaId"), "uuid", uuid, "evaChannel", "chat", "status", "unfinish"));
                imPost(r.me(), user(Long.parseLong(p)), o("messageType", "Scale".equals(s(eva, "type")) ? 1007 : 1005, "title", s(eva, "name"), "qaUrl", s(eva, "qaUrl"),
                        "evaId", r.l("evaId", 0), "doctorId", r.uid(), "uuid", uuid, "evaChannel", "chat"));
            }
            return null;
        });
        srv.r("GET", "patient/config/healthManager", r -> {
            JsonObject me = r.me();
            long mid = l(me, "managerId") != 0 ? l(me, "managerId") : l(db.catObj("config"), "healthManagerId");
            JsonObject m = db.byId("users", mid);
            if (m == null) return null;
            return o("hospitalName", s(m, "hospitalName", ""), "name", s(m, "name", ""), "rankName", s(m, "rankName", ""),
                    "qrCode", srv.baseUrl() + "static/qr-" + mid + ".png", "qrCode2", srv.baseUrl() + "static/qr-card-" + mid + ".png");
        });
        // A doctor's QR code holds this URL; the app GETs it (QRCodeApi @Url) and opens routeLink.
        srv.r("GET", "patient/scan-code/findDoctor", r -> {
            JsonObject me = r.me(), doc = user(r.l("doctorId", r.l("id", 0)));
            if (!"doctor".equals(s(doc, "userType"))) throw fail(4004, "医生不存在");
            relation(l(doc, "id"), l(me, "id"), true);
            db.add("scans", o("patientId", l(me, "id"), "doctorId", l(doc, "id"), "scanCodeTime", now()));
            if ("Adopt_Manager".equals(s(doc, "status"))) me.addProperty("managerId", l(doc, "id"));
            return o("avatarUrl", s(doc, "avatarUrl", ""), "departmentName", s(doc, "departmentName", ""), "doctorName", s(doc, "name", ""),
                    "routeLink", "patient://p/doctorDetailPage?doctorId=" + l(doc, "id"), "hospitalName", s(doc, "hospitalName", ""),
                    "isAuthentication", b(me, "isAuthentication"), "patientBirthday", s(me, "birthday", ""), "patientIdCard", s(me, "idCard", ""),
                    "patientName", s(me, "name", ""), "patientTel", s(me, "phone", ""), "remark", s(doc, "remark", ""), "title", s(doc, "rankName", ""));
        });
        srv.r("GET", "patient/scan-code/pageScanCodeList", r -> {
            long pid = r.l("patientId", r.uid());
            List<JsonObject> list = db.where("scans", x -> l(x, "patientId") == pid);
            java.util.Collections.reverse(list);
            return pg(r, list.stream().map(sc -> {
                JsonObject d = user(l(sc, "doctorId"));
                return o("avatarUrl", s(d, "avatarUrl", ""), "departmentName", s(d, "departmentName", ""), "doctorName", s(d, "name", ""),
                        "hospitalName", s(d, "hospitalName", ""), "rankName", s(d, "rankName", ""), "scanCodeId", l(sc, "id"), "scanCodeTime", s(sc, "scanCodeTime"),
                        "imAccId", s(d, "imAccId"), "schoolName", s(d, "schoolName"), "specialityName", s(d, "specialityName"), "userRoleVO", 1);
            }).collect(Collectors.toList()));
        });
        srv.r("GET", "patient/homePage/getDoctorRecommended", r -> pg(r, doctors()));
    }

    private long patientId(Req r) {
        long p = r.l("patientId", 0);
        if (p == 0 || db.byId("users", p) == null) throw fail(4004, "患者不存在");
        return p;
    }

    private List<JsonObject> doctors() {
        return db.where("users", u -> "doctor".equals(s(u, "userType")) && b(u, "recommended")).stream().map(Routes::publicUser).collect(Collectors.toList());
    }

    private List<JsonObject> relations(long doctorId) {
        return db.where("relations", x -> l(x, "doctorId") == doctorId);
    }

    private List<JsonObject> relationsOf(long patientId) {
        return db.where("relations", x -> l(x, "patientId") == patientId);
    }

    private JsonObject relation(long doctorId, long patientId, boolean create) {
        JsonObject rel = db.first("relations", x -> l(x, "doctorId") == doctorId && l(x, "patientId") == patientId);
        if (rel == null && create)
            rel = db.add("relations", o("doctorId", doctorId, "patientId", patientId, "groupId", 0, "labelIds", new JsonArray(), "managed", false, "blacklist", false,
                    "since", today()));
        return rel;
    }

    private List<JsonObject> groups(long doctorId) {
        if (db.first("doctorGroups", g -> l(g, "doctorId") == doctorId) == null)
            db.add("doctorGroups", o("doctorId", doctorId, "groupName", "默认分组", "isDefault", true));
        return db.where("doctorGroups", g -> l(g, "doctorId") == doctorId);
    }

    private JsonObject patientBean(JsonObject rel) {
        JsonObject u = Objects.requireNonNullElse(db.byId("users", l(rel, "patientId")), new JsonObject());
        JsonObject g = db.byId("doctorGroups", l(rel, "groupId"));
        List<String> labels = arr(rel, "labelIds").asList().stream().map(id -> db.byId("doctorLabels", id.getAsLong())).filter(Objects::nonNull)
                .map(x -> s(x, "labelName")).collect(Collectors.toList());
        return o("actionName", null, "actionTime", s(rel, "gmtUpdate"), "age", age(u), "avatarUrl", s(u, "avatarUrl", ""), "displayTime", s(rel, "gmtCreate"),
                "doctorId", l(rel, "doctorId"), "gender", s(u, "gender", ""), "groupName", g == null ? null : s(g, "groupName"), "isInGroup", g != null,
                "isInLabel", !labels.isEmpty(), "isShared", false, "labelName", String.join(",", labels), "labels", labels,
                "name", s(u, "name", s(u, "nickName", "")), "patientId", l(rel, "patientId"), "phone", s(u, "phone", ""),
                "managed", b(rel, "managed"), "blacklist", b(rel, "blacklist"));
    }

    // =============================================================== orders, appointments, statistics, misc

    private void ordersAndMisc() {
        srv.r("GET", "patient/patient-appointment/appointmentRecord", r -> {
            long pid = r.l("patientId", r.uid());
            return pg(r, db.where("appointments", x -> l(x, "patientId") == pid).stream()
                    .sorted(Comparator.comparing((JsonObject x) -> s(x, "appointmentDate")).reversed()).collect(Collectors.toList()));
        });
        srv.r("POST", "(?:patient/patient-appointment/appointmentOrderCancel|doctor/doctorAppointment/cancel)", r -> {
            JsonObject ap = db.byId("appointments", r.l("id", 0));
            if (ap == null) throw fail(4004, "预约不存在");
            if (!"order".equals(s(ap, "status"))) throw fail(4003, "该预约不能取消");
            ap.addProperty("status", "cancel");
            ap.addProperty("withdrawalReason", r.p("reason", ""));
            ap.addProperty("withdrawalDate", now());
            return null;
        });
        srv.r("GET", "patient/patient-order/selectOrderList", r -> {
            long pid = r.l("patientId", r.uid());
            String type = r.p("orderType", "");
            return pg(r, db.where("orders", x -> l(x, "patientId") == pid && (type.isEmpty() || "all".equalsIgnoreCase(type) || type.equals(s(x, "serviceType")))));
        });
        srv.r("POST", "doctor/consultation-room/addOrder", r -> {
            long doc = r.l("doctorId", r.uid()), pid = patientId(r);
            int times = r.i("allTimes", 1);
            JsonObject ord = db.add("orders", order(o("orderMold", r.i("orderMold", 1), "allTimes", times, "leftTimes", times, "payAmount", 0,
                    "serviceType", "consult", "status", "paid", "questionDesc", "医生赠送的免费咨询"), pid, doc));
            relation(doc, pid, true);
            return o("insertId", String.valueOf(l(ord, "id")), "orderCode", s(ord, "orderCode"), "payChannel", null, "wxPaymentInfo", null,
                    "aliPaymentInfo", null, "consultationNum", times);
        });
        srv.r("POST", "patient/patient-order/bind_free_order", r -> {
            JsonObject me = r.me();
            if (l(me, "freeOrder") <= 0) throw fail(4003, "没有可用的免费挂号");
            me.addProperty("freeOrder", l(me, "freeOrder") - 1);
            return db.add("orders", order(o("orderMold", 1, "allTimes", 1, "leftTimes", 1, "payAmount", 0, "serviceType", "consult", "status", "paid"),
                    l(me, "id"), r.l("doctorId", 0)));
        });
        srv.r("GET", "patient/patient-order/query_free_order", r -> l(r.me(), "freeOrder"));
        srv.r("GET", "patient/userMessage/getConsultNumber/{doctorId}", r -> consults(r.uid(), Long.parseLong(r.var())));
        srv.r("GET", "doctor/consultation-room/getConsultNumber/{patientId}", r -> consults(Long.parseLong(r.var()), r.uid()));
        srv.r("POST", "patient/patient-order/openRemind/{doctorId}", r -> db.add("openReminds", o("patientId", r.uid(), "doctorId", Long.parseLong(r.var()))));
        srv.r("GET", "doctor/doctorServicePriceRelation/index", r -> servicePrice(r.me()));
        srv.r("GET", "patient/doctor/patientDoctorInfo", r -> servicePrice(user(r.l("doctorId", 0))));
        srv.r("POST", "patient/patient-order/createPrepay", r -> {
            throw fail(5001, "支付不可用（本地替身后端不对接支付）");
        });
        srv.r("GET", "patient/patient/homePage", r -> homePage(r.me()));

        // Statistics: kept as events.
        srv.pub("GET", "user/sys/openApp", r -> db.add("events", o("event", "openApp", "phone", r.p("phone"))));
        srv.pub("POST", "user/sys/active|patient/event/group|patient/event/launch", r -> db.add("events", fill(o("event", r.path), r.body())));

        // Liveness + ID check (the app posts a signed form to a URL it is given): accepts a plausible ID card.
        srv.r("POST", "live/.*", r -> {
            boolean ok = r.p("cardNo", "").matches("\\d{17}[\\dXx]") && !r.p("name", "").isBlank();
            JsonObject res = o("status", ok ? 1 : 2, "faceMatched", ok ? 1 : 2, "similarityScore", ok ? 0.95 : 0.1, "reasonType", ok ? 0 : 1,
                    "taskId", UUID.randomUUID().toString(), "picType", r.i("picType", 1), "avatar", "", "actionImages", new JsonArray(), "isPayed", 0);
            if (ok) r.me().addProperty("isAuthentication", true);
            return new Raw(200, "application/json;charset=utf-8", BackendServer.GSON.toJson(o("code", 200, "msg", "ok", "result", res, "data", res))
                    .getBytes(StandardCharsets.UTF_8));
        });
    }

    private int consults(long pid, long doc) {
        return db.where("orders", x -> l(x, "patientId") == pid && l(x, "doctorId") == doc && "paid".equals(s(x, "status")) && "consult".equals(s(x, "serviceType")))
                .stream().mapToInt(x -> (int) l(x, "leftTimes")).sum();
    }

    private static JsonObject servicePrice(JsonObject doc) {
        JsonObject p = doc.has("servicePrice") ? doc.getAsJsonObject("servicePrice").deepCopy() : new JsonObject();
        boolean open = b(p, "isOpenConsulting") || b(doc, "isOpenConsulting");
        p.addProperty("isOpenConsulting", open);
        p.addProperty("openConsulting", open);
        p.addProperty("doctorId", l(doc, "id"));
        return p;
    }

    private JsonObject appointment(JsonObject t, long pid) {
        JsonObject d = Objects.requireNonNullElse(db.byId("users", l(t, "doctorId")), new JsonObject());
        JsonObject x = fill(t.deepCopy(), db.defaults("appointments"));
        x.remove("dayOffset");
        x.addProperty("patientId", pid);
        x.addProperty("appointmentDate", LocalDate.now().plusDays(l(t, "dayOffset")).toString());
        x.addProperty("appointmentNo", "A" + db.nextId());
        fill(x, o("doctorName", s(d, "name", ""), "avatarUrl", s(d, "avatarUrl"), "hospitalName", s(d, "hospitalName"), "hospitalId", l(d, "hospitalId"),
                "departmentName", s(d, "departmentName"), "ranks", s(d, "rankName", "")));
        return x;
    }

    private JsonObject order(JsonObject x, long pid, long doc) {
        JsonObject d = Objects.requireNonNullElse(db.byId("users", doc), new JsonObject());
        JsonObject u = Objects.requireNonNullElse(db.byId("users", pid), new JsonObject());
        x.remove("id");
        fill(x, db.defaults("orders"));
        x.addProperty("patientId", pid);
        x.addProperty("doctorId", doc);
        x.addProperty("orderCode", "HK" + LocalDate.now().format(BackendServer.DAY) + db.nextId());
        fill(x, o("doctorName", s(d, "name"), "doctorTitle", s(d, "rankName"), "doctorDepartment", s(d, "departmentName"), "hospitalName", s(d, "hospitalName"),
                "doctorHospitalId", l(d, "hospitalId"), "avatarUrl", s(d, "avatarUrl"), "doctorImAccId", s(d, "imAccId"), "patientImAccId", s(u, "imAccId"),
                "patientName", s(u, "name"), "payTime", now(), "expiredTime", LocalDate.now().plusDays(30) + " 23:59:59"));
        return x;
    }

    private JsonObject homePage(JsonObject u) {
        long id = l(u, "id");
        String d = today();
        int drugsDone = 0, drugsAll = 0;
        for (JsonElement h : arr(drugPlan(id, d), "hourVOS"))
            for (JsonElement v : arr(h.getAsJsonObject(), "vos")) {
                drugsAll++;
                if (DONE.equals(s(v.getAsJsonObject(), "status"))) drugsDone++;
            }
        int planDone = 0, planAll = 0;
        for (JsonObject p : todayPlans(id, d))
            for (JsonObject it : objs(arr(p, "items"))) {
                planAll++;
                if (DONE.equals(s(it, "status"))) planDone++;
            }
        // a follow-up remind is done as a plan's sub-item is (completeSubItem, templateItemId = its itemId)
        int referralsDone = 0, referralsAll = 0;
        for (JsonObject p : furtherPlans(id, d))
            for (JsonObject rm : objs(arr(p, "referralReminds"))) {
                referralsAll++;
                if (db.first("subTicks", x -> l(x, "patientId") == id && l(x, "subItemId") == l(rm, "id") && l(x, "templateItemId") == l(rm, "itemId")) != null) referralsDone++;
            }
        List<JsonObject> rumors = db.cat("rumors");
        double score = healthScore(id, d);
        return o("age", age(u), "isAuthentication", b(u, "isAuthentication"), "gender", s(u, "gender", ""), "name", s(u, "name", s(u, "nickName", "")),
                "avatarUrl", s(u, "avatarUrl"), "bodyHealthScore", score == 0 ? null : score,
                "bodyHealthDaily", patientTargets(id).stream().map(t -> dayItem(t, id, d)).collect(Collectors.toList()),
                "doctorRecommends", doctors(), "messageCount", db.count("messages", m -> l(m, "userId") == id && !b(m, "read")),
                "homePageCount", o("drugComplete", drugsDone, "drugNotComplete", drugsAll - drugsDone, "planComplete", planDone,
                        "planNotComplete", planAll - planDone, "referralComplete", referralsDone, "referralNotComplete", referralsAll - referralsDone),
                "refuteRumor", rumors.isEmpty() ? null : rumors.get(LocalDate.now().getDayOfYear() % rumors.size()));
    }

    // =============================================================== catalogue seeding, paging

    /** Catalogue users (doctors, demo patients), chat groups and doctor-patient links become state. */
    private void seedCatalogue() {
        for (JsonObject u : db.cat("users")) register(u.deepCopy());
        for (JsonObject g : db.cat("chatGroups")) {
            JsonObject t = g.deepCopy();
            JsonObject owner = db.byId("users", l(g, "ownerId"));
            JsonArray members = new JsonArray();
            if (owner != null) members.add(memberOf(owner, true));
            for (JsonElement id : arr(g, "memberIds")) {
                JsonObject u = db.byId("users", id.getAsLong());
                if (u != null && u != owner) members.add(memberOf(u, false));
            }
            t.remove("memberIds");
            t.remove("ownerId");
            t.addProperty("owner", owner == null ? "" : s(owner, "imAccId"));
            t.add("members", members);
            fill(t, o("isTeam", true, "isCircle", false, "circleId", null, "maxusers", 200, "remark", "", "sort", 0, "delFlag", false,
                    "createdBy", owner == null ? "" : s(owner, "nickName"), "updateBy", ""));
            db.add("teams", t);
        }
        for (JsonObject rel : db.cat("relations")) {
            JsonObject x = relation(l(rel, "doctorId"), l(rel, "patientId"), true);
            x.addProperty("managed", b(rel, "managed"));
        }
    }

    private static JsonObject page(List<? extends JsonElement> all, int cur, int size) {
        size = Math.max(1, size);
        cur = Math.max(1, cur);
        int from = Math.min(all.size(), (cur - 1) * size), to = Math.min(all.size(), from + size);
        return o("current", cur, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size, "data", new ArrayList<>(all.subList(from, to)));
    }

    /** Paging from current/currentPage and size/pageSize (query or JSON body). */
    private static JsonObject pg(Req r, List<? extends JsonElement> all) {
        return page(all, r.i("current", r.i("currentPage", 1)), r.i("size", r.i("pageSize", 20)));
    }
}
