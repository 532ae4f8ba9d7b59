/*
 * Stand-in for the app's backend server (it can't be had here): a small HTTP server on a
 * loopback port that serves the paths of com.hx.frame.api.Api and UpLoadPicApi, plus the rong/
 * paths of the RongCloud stand-in and pay/notify of the payment stand-in. It keeps what the app
 * sends in one generic store (tables of records) and answers from it in the {code, msg, data}
 * shape: RULES below is the table from path to what it does. Verify codes are written to its log,
 * as an SMS would deliver them. Starting data comes from seed.json beside this file.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Backend {
    /** path, action, table and the parameters that select records (param or param>field) */
    private static final String RULES = String.join("\n",
            "test list nothing",
            "/api/open/router/rest sendCode",
            "v1/login/sendCode sendCode",
            "v1/login/login login",
            "v1/login/codeLogin codeLogin",
            "v1/login/register register",
            "v1/login/updatePassword forgetPwd",
            "v1/future/get_future_agreement list agreements",
            "v1/future/advent advs",
            "v1/future/getEntityById get businesses id",
            "v1/Article/getSingInfo get articles article_id>id",
            "v1/future/getAndroidprotocol all accountApply",
            "v1/future/getadventNotify all advApply",
            "v1/advent/saveinfo add advents",
            "v1/ScrollNew/getListInfo list messages type",
            "v1/Article/getCommentlist list articleComments article_id type",
            "v1/Article/insertComment addCount articleComments article_id",
            "v1/Article/doLike toggle articleLikes id>aid user_id",
            "v1/userCenter/isRealname realname",
            "v1/userCenter/realName update users user_id real_name id_number img_ids auth_state=2",
            "v1/userCenter/collection collected",
            "v1/userCenter/collectList collected",
            "v1/sheyun/searchNearby nearby",
            "v1/service/index one customerService type",
            "v1/property/carage all garages property_id",
            "v1/property/payment all payments property_id",
            "v1/public/noticeImg one noticeImgs property_id type",
            "v1/public/noticeList list notices property_id id>index type",
            "v1/property/houseParkRecord published",
            "v1/public/articleCollect toggle collections id>aid user_id type",
            "v1/public/cancelCollect delete collections cid>id",
            "v1/public/roofPlacement update collections cid>id top=1",
            "v1/sheyun/friendCircle list dynamics uid>user_id",
            "v1/sheyun/circleInfo circleInfo",
            "v1/sheyun/commentList list circleComments id>pid",
            "v1/sheyun/circleLike like dynamics pid user_id",
            "v1/sheyun/circleComment addCount circleComments pid",
            "v1/sheyun/myAlbum album albums uid>user_id",
            "v1/sheyun/myVideo list videos uid>user_id",
            "v1/sheyun/documentCollect list collections user_id type=3",
            "v1/sheyun/videoCollect list videoCollections user_id",
            "v1/sheyun/cancelVideoCollect delete videoCollections cid>id",
            "v1/sheyun/cancelDocCollect delete collections cid>id",
            "v1/sheyun/fansList fans",
            "v1/sheyun/followList following",
            "v1/sheyun/doFollow toggle follows user_id follow_id",
            "v1/sheyun/topFansFollow update follows id top=1",
            "v1/sheyun/userBlacklistRemove delete blacks user_id number_str>username",
            "v1/sheyun/userBlacklistAdd add blacks user_id number_str>username",
            "v1/sheyun/userBlacklist blacklist",
            "v1/sheyun/getGroupInfo group",
            "v1/sheyun/refreshGroup group",
            "v1/sheyun/getGroupDetails all groups",
            "v1/sheyun/getUserInfor chatUser userId",
            "v1/sheyun/getUserInfors chatUsers number_str",
            "v1/sheyun/getGroupList members",
            "v1/sheyun/groupDismiss delete groups groupId>id",
            "v1/sheyun/groupQuit quitGroup",
            "v1/sheyun/mutualConcern friends",
            "v1/sheyun/createGroup createGroup",
            "v1/sheyun/joinsGroup joinGroup",
            "v1/sheyun/publishDynamic publish",
            "v1/sheyun/publish_dynamic publish",
            "v1/sheyun/deleteDynamic delete dynamics id",
            "v1/userCenter/updateNickname update users user_id nickname autograph",
            "v1/public/complaintList list complaints property_id type self>user_id",
            "v1/public/videoIsDel count dynamics id",
            "v1/public/complaint add complaints",
            "v1/public/feedComplaints add complaintComments id>pid",
            "v1/public/complaintDetail list complaintComments id>pid",
            "v1/public/delComplaints delete complaints id",
            "v1/public/collect toggle collections id>aid user_id type",
            "v1/public/search search",
            "v1/owner/tenderPass one tenders owner_id",
            "v1/owner/tenderList bids tenderApplies owner_id",
            "v1/owner/tenderDetail bids tenderApplies id",
            "v1/owner/applyTender add tenderApplies",
            "v1/owner/isVote voted votes owner_id user_id id>election_id status",
            "v1/owner/userVote add votes id>election_id",
            "v1/owner/submitInfo upsertBy candidates owner_id user_id pid",
            "v1/owner/electorInfo candidate candidates id",
            "v1/owner/electorDetail candidate candidates owner_id user_id pid",
            "v1/owner/candidateList candidates",
            "v1/owner/voteIsClosed one elections owner_id",
            "v1/property/houseAuth authApply ownerAuths property_id user_id",
            "v1/property/isAuth auth ownerAuths property_id user_id",
            "v1/owner/authInfo authApply ownerAuths owner_id user_id",
            "v1/owner/isAuth auth ownerAuths owner_id user_id",
            "v1/property/parkList list parks property_id type",
            "v1/property/parkDetail get parks id",
            "v1/property/houseDetail get houses id",
            "v1/property/houseList list houses property_id type",
            "v1/property/releaseRentSale add houses",
            "v1/property/parkRentSale add parks",
            "v1/property/houseShelves shelves",
            "v1/property/parkDelete delete parks id",
            "v1/property/houseDelete delete houses id",
            "v1/shop/getComments list videoComments id>topic_id topic_type",
            "v1/shop/giveLike toggle videoLikes id>vid user_id",
            "v1/shop/addChildComment addCount videoComments topic_id",
            "v1/sheyun/doVideoCollect toggle videoCollections aid user_id",
            "v1/shop/addComment addCount videoComments topic_id",
            "v1/shop/addUsercollect add collections shop_id>aid",
            "v1/shop/recordCollection toggle collections shop_id>aid user_id",
            "v1/shop/getSinggoodInfo get goods good_id>id",
            "v1/shop/downOrder createPay",
            "v1/shop/getOrderList orders",
            "v1/shop/getSingOrder orderDetails",
            "v1/shop/orderComment orderFeedback orderComments iscomment=1",
            "v1/shop/cancelOrder delete orders order_id>id",
            "v1/shop/orderPaid orderPay",
            "v1/shop/getCommentVillegas tags",
            "v1/shop/getOrderComment list orderComments shop_id experience",
            "v1/health/memberList list members user_id",
            "v1/health/addmember upsert members",
            "v1/health/deleteMember delete members id",
            "v1/health/cateMenu all healthMenus type",
            "v1/health/disesseArticle list articles pid",
            "v1/health/recordList list records user_id pid",
            "v1/health/recordDetail get records id",
            "v1/health/addRecord add records",
            "v1/health/deleteRecord delete records id",
            "v1/shop/restriction count orders user_id",
            "v1/shop/getUserAddress list addresses user_id",
            "v1/shop/getSingShopInfo shop",
            "v1/shop/removeaddress delete addresses id",
            "v1/shop/addOrUpdateddress address",
            "v1/shop/addeditInvoice invoice",
            "v1/shop/removeUserInvoice delete invoices id",
            "v1/shop/getUserinvoices list invoices user_id",
            "v1/shop/getAppledataByShopid all goodsGroups shopid>shop_id",
            "v1/shop/getUserArticle list shopArticles shop_id",
            "v1/shop/getUserVideo list videos shop_id",
            "v1/shop/returnsales orderFeedback returns status=5",
            "v1/shop/confirmgoods update orders order_id>id status=3",
            "v1/shop/updateVersion one versions",
            "v1/shop/submitOpinion add opinions",
            "v1/upload/upload_files upload",
            "v1/upload/upload_avatar avatar",
            "v1/upload/upload_circle_bg circleBg",
            "v1/shop/order_comment orderFeedback orderComments iscomment=1",
            "v1/shop/return_goods orderFeedback returns status=5",
            "v1/public/account_apply apply",
            "v1/sheyun/create_group createGroup",
            "v1/sheyun/update_group_pic groupPic",
            "rong/connect rongConnect",
            "rong/send rongSend",
            "rong/conversations rongConversations",
            "rong/messages rongMessages",
            "rong/clear rongClear",
            "rong/remove rongRemove",
            "pay/notify payNotify");

    private final Gson gson = new Gson();
    private final Map<String, String[]> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final File uploads;
    private final HttpServer server;
    private final String baseUrl;
    private long nextId = 1000; // after the ids that the starting data brings
    private Map<String, String> regions;
    private static Backend running;

    private Backend(int port) throws IOException {
        for (String line : RULES.split("\n")) {
            String[] parts = line.split(" ");
            routes.put(parts[0].replaceFirst("^/", ""), java.util.Arrays.copyOfRange(parts, 1, parts.length));
        }
        try (InputStreamReader seed = new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> data = gson.fromJson(seed, new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> table : data.entrySet()) {
                for (Map<String, Object> record : table.getValue()) {
                    insert(table.getKey(), new LinkedHashMap<>(record));
                }
            }
        }
        uploads = Files.createTempDirectory("wljy-uploads").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
        log("backend stand-in listening on " + baseUrl);
    }

    /**
     * Starts the stand-in once for this program, on the port of the setting wljy.server (a URL,
     * system property or WLJY_SERVER) or, when it is not set, on a free port that the setting then
     * names; returns its base URL.
     */
    public static synchronized String ensureStarted() throws IOException {
        if (running == null) {
            String setting = System.getProperty("wljy.server", System.getenv("WLJY_SERVER"));
            try {
                running = new Backend(setting == null ? 0 : URI.create(setting).getPort());
            } catch (java.net.BindException e) {
                return setting; // already serving there, started by another class loader of this program
            }
            System.setProperty("wljy.server", running.baseUrl);
        }
        return running.baseUrl;
    }

    /** for tests only: data that the server holds before any user action, as an operator would enter it */
    public static void insertForTest(String table, Map<String, Object> record) {
        synchronized (running) {
            running.insert(table, new LinkedHashMap<>(record));
        }
    }

    public static void main(String[] args) throws IOException {
        ensureStarted();
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- store

    private synchronized Map<String, Object> insert(String table, Map<String, Object> record) {
        if (!record.containsKey("id")) {
            record.put("id", String.valueOf(nextId++));
        }
        record.putIfAbsent("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(record);
        return record;
    }

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** the records whose fields equal the selecting parameters that the request holds */
    private synchronized List<Map<String, Object>> select(String table, String[] selectors, Map<String, String> params) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : table(table)) {
            boolean match = true;
            for (String selector : selectors) {
                String[] pf = selector.split("[>=]");
                String value = selector.contains("=") ? pf[1] : params.get(pf[0]);
                String field = selector.contains(">") ? pf[1] : pf[0];
                if (selector.startsWith("self>")) {
                    value = "1".equals(params.get("self")) ? params.get("user_id") : null;
                }
                if (value != null && !value.isEmpty() && !value.equals(str(record.get(field)))) {
                    match = false;
                }
            }
            if (match) {
                out.add(withUser(record));
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** whether the request gives a value to each parameter that selects (an empty one would select every record) */
    private static boolean keyed(String[] selectors, Map<String, String> params) {
        for (String selector : selectors) {
            if (!selector.contains("=") && params.getOrDefault(selector.split(">")[0], "").isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** a stored value as the text of a request: whole numbers (seed.json's numbers are doubles) without ".0" */
    private static String str(Object value) {
        return value instanceof Double && (Double) value == Math.rint((Double) value) ? String.valueOf(((Double) value).longValue()) : String.valueOf(value);
    }

    /** a record as answered: with the nickname and avatar of the user it belongs to */
    private Map<String, Object> withUser(Map<String, Object> record) {
        Map<String, Object> out = new LinkedHashMap<>(record);
        if (record.get("img_ids") instanceof String) {
            // pictures are sent as one comma-separated text and answered as a list
            String ids = (String) record.get("img_ids");
            out.put("img_ids", ids.isEmpty() ? new ArrayList<String>() : java.util.Arrays.asList(ids.split(",")));
        }
        if (record.containsKey("title")) {
            out.putIfAbsent("singpage", baseUrl + "wap/article?id=" + record.get("id"));
            out.putIfAbsent("url", out.get("singpage"));
        }
        if (String.valueOf(record.get("protocol")).startsWith("wap/")) {
            out.put("protocol", baseUrl + record.get("protocol")); // a page of the backend's own, at its address
        }
        String created = str(record.get("create_time"));
        if (created.matches("\\d+")) {
            // times are answered as the app prints them
            out.put("create_time", time(Long.parseLong(created)));
            out.putIfAbsent("updatetime", out.get("create_time"));
        }
        Map<String, Object> user = user(String.valueOf(record.get("user_id")));
        if (user != null) {
            out.putIfAbsent("nickname", user.get("nickname"));
            out.putIfAbsent("avatar", user.get("avatar"));
            out.putIfAbsent("username", user.get("username"));
        }
        return out;
    }

    private Map<String, Object> user(String idOrName) {
        for (Map<String, Object> u : table("users")) {
            if (idOrName.equals(u.get("user_id")) || idOrName.equals(u.get("username")) || idOrName.equals(u.get("mobile"))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> newUser(String mobile, String password) {
        Map<String, Object> u = new LinkedHashMap<>();
        String id = String.valueOf(nextId++);
        u.put("user_id", id);
        u.put("id", id);
        u.put("username", "sy" + mobile);
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
        u.put("avatar", "");
        u.put("token", "t" + id);
        u.put("rong_token", "rt-sy" + mobile);
        u.put("realname", false);
        return insert("users", u);
    }

    private boolean follows(String user, String followed) {
        for (Map<String, Object> f : table("follows")) {
            if (user.equals(str(f.get("user_id"))) && followed.equals(str(f.get("follow_id")))) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> answerUser(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.remove("password");
        return out;
    }

    // ---------------------------------------------------------------- http

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        try {
            if (path.startsWith("uploads/")) {
                byte[] body = Files.readAllBytes(new File(uploads, path.substring(8)).toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                return;
            }
            if (path.startsWith("wap/")) {
                page(exchange, path, exchange.getRequestURI().getQuery());
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, List<byte[]>> files = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            readBody(exchange, params, files);
            Object answer;
            String[] rule = routes.get(path);
            if (rule == null) {
                answer = error("没有这个接口：" + path);
            } else if (path.startsWith("v1/") && !path.startsWith("v1/login/") && user(params.getOrDefault("user_id", "")) == null) {
                answer = error("登录失效，请重新登录！");
                ((Map<String, Object>) answer).put("code", 90002);
            } else {
                synchronized (this) {
                    answer = run(rule, params, files);
                }
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException | IOException e) {
            log("error on " + path + ": " + e);
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    /** an article's web page (wap/article?id=N, an agreement's wap/Agreement/index?id=N): the title and content of the record with that id; wap/site the site's page */
    private void page(HttpExchange exchange, String path, String query) throws IOException {
        String id = String.valueOf(query).replaceFirst(".*id=([^&]*).*", "$1");
        Map<String, Object> found = null;
        synchronized (this) {
            if (path.equals("wap/site")) {
                id = table("site").isEmpty() ? "" : str(table("site").get(0).get("id"));
            }
            for (Map.Entry<String, List<Map<String, Object>>> records : tables.entrySet()) {
                for (Map<String, Object> r : records.getValue()) {
                    if (id.equals(String.valueOf(r.get("id"))) && r.containsKey("title")) {
                        found = r;
                        if (records.getKey().equals("messages")) {
                            r.put("browse", String.valueOf(Integer.parseInt(str(r.getOrDefault("browse", "0"))) + 1)); // a message read once more
                        }
                    }
                }
            }
        }
        Map<String, Object> share = new LinkedHashMap<>();
        if (found != null) {
            share.put("type", 3);
            share.put("title", found.get("title"));
            share.put("forwarder", found.getOrDefault("author", "社云"));
            share.put("cover", found.getOrDefault("cover", ""));
            share.put("path", baseUrl + "wap/article?id=" + id);
        }
        byte[] body = (found == null ? "<html><body>已删除或不存在</body></html>" : "<html><head><title>" + found.get("title")
                + "</title></head><body><h3>" + found.get("title") + "</h3><p>" + found.getOrDefault("content", "")
                + "</p><button onclick='Android.doshare(" + gson.toJson(gson.toJson(share)) + ")'>分享</button></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(found == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readBody(HttpExchange exchange, Map<String, String> params, Map<String, List<byte[]>> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(bytes.toByteArray(), StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String body = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String field = name.replaceAll("\\[\\d*\\]$", "");
                if (headers.contains("filename=")) {
                    files.computeIfAbsent(field, k -> new ArrayList<>()).add(content);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        return answer;
    }

    private Map<String, Object> params(Map<String, String> params) {
        Map<String, Object> record = new LinkedHashMap<>(params);
        record.remove("id"); // a record's id is the server's own: what the request names by id goes under another field
        record.remove("page");
        record.remove("count");
        record.remove("limit");
        return record;
    }

    /** a new record from the request, a parameter named param>field kept as the field */
    private Map<String, Object> stored(Map<String, String> p, String[] selectors) {
        Map<String, Object> record = params(p);
        for (String selector : selectors) {
            String[] pf = selector.split(">");
            if (pf.length > 1 && !pf[0].equals("self") && p.containsKey(pf[0])) {
                record.remove(pf[0]);
                record.put(pf[1], p.get(pf[0]));
            }
        }
        return record;
    }

    private List<String> save(Map<String, List<byte[]>> files) throws IOException {
        List<String> urls = new ArrayList<>();
        for (List<byte[]> list : files.values()) {
            for (byte[] content : list) {
                String name = (nextId++) + ".bin";
                Files.write(new File(uploads, name).toPath(), content);
                urls.add(baseUrl + "uploads/" + name);
            }
        }
        return urls;
    }

    /** a record as lists show it: one cover picture, the first of its pictures (a candidate's photo); a publication on the shelf (1) until taken off (2); a parking space under the names of a house's title and floor */
    private static void listed(Map<String, Object> r, String table) {
        List<?> pictures = r.get("img_ids") instanceof List ? (List<?>) r.get("img_ids") : new ArrayList<>();
        r.put("img_ids", pictures.isEmpty() ? "" : pictures.get(0));
        if (table.equals("candidates")) {
            r.put("avatar", r.get("img_ids")); // a candidate's photo: his application's picture
        } else {
            r.putIfAbsent("shelves", 1);
        }
        if (table.equals("parks")) {
            r.putIfAbsent("community", r.get("title"));
            r.putIfAbsent("hall", r.get("layer_number"));
        }
    }

    // ---------------------------------------------------------------- actions

    private Object run(String[] rule, Map<String, String> p, Map<String, List<byte[]>> files) throws IOException {
        String action = rule[0];
        String table = rule.length > 1 ? rule[1] : "";
        String[] selectors = rule.length > 2 ? java.util.Arrays.copyOfRange(rule, 2, rule.length) : new String[0];
        switch (action) {
            case "list": {
                if ("0".equals(p.get("experience"))) {
                    p.remove("experience"); // comments of every experience
                }
                if (table.matches("complaintComments|circleComments")) {
                    // a complaint's or a dynamic's details opened: the user has viewed it
                    for (Map<String, Object> r : table(table.equals("complaintComments") ? "complaints" : "dynamics")) {
                        if (str(r.get("id")).equals(p.get("id"))) {
                            String viewers = str(r.getOrDefault("viewers", ""));
                            if (!java.util.Arrays.asList(viewers.split(",")).contains(p.get("user_id"))) {
                                r.put("viewers", viewers.isEmpty() ? p.get("user_id") : viewers + "," + p.get("user_id"));
                            }
                        }
                    }
                }
                List<Map<String, Object>> found = select(table, selectors, p);
                if (table.matches("houses|parks|candidates")) {
                    for (Map<String, Object> r : found) {
                        listed(r, table);
                    }
                    found.removeIf(r -> "2".equals(str(r.get("shelves")))); // taken off the shelf
                }
                if (table.matches("dynamics|complaints")) {
                    // a dynamic or a complaint with its views and comments; a dynamic with its likes, and whether the user liked it (1) or not (2)
                    for (Map<String, Object> r : found) {
                        Map<String, String> q = new HashMap<>();
                        q.put("pid", str(r.get("id")));
                        String viewers = str(r.getOrDefault("viewers", ""));
                        r.put("view_num", String.valueOf(viewers.isEmpty() ? 0 : viewers.split(",").length)); // each user who opened it
                        if (table.equals("complaints")) {
                            r.put("comment_num", String.valueOf(select("complaintComments", new String[]{"pid"}, q).size()));
                            continue;
                        }
                        q.put("user_id", p.get("user_id"));
                        r.put("like_num", select("likes", new String[]{"pid"}, q).size());
                        r.put("like_status", select("likes", new String[]{"pid", "user_id"}, q).isEmpty() ? 2 : 1);
                        r.put("comment_num", select("circleComments", new String[]{"pid"}, q).size());
                    }
                }
                if (table.equals("messages")) {
                    for (Map<String, Object> r : found) {
                        r.putIfAbsent("browse", "0"); // read by nobody yet (its page counts each reading)
                    }
                }
                if (table.equals("records")) {
                    // a medical record with its member's name and sex, and what the member's records cost in all
                    double total = 0;
                    for (Map<String, Object> r : found) {
                        total += Double.parseDouble(str(r.getOrDefault("total_consum", "0")));
                    }
                    for (Map<String, Object> r : found) {
                        for (Map<String, Object> member : table("members")) {
                            if (str(member.get("id")).equals(str(r.get("pid")))) {
                                r.put("name", member.get("name"));
                                r.put("sex", member.get("sex"));
                            }
                        }
                        r.put("total_pay", str(total));
                    }
                }
                if (table.matches("videos|videoCollections")) {
                    // a video as played: its likes and comments, whether the user liked or collected it; a collection shows its video
                    for (Map<String, Object> r : found) {
                        String id = str(r.get(table.equals("videos") ? "id" : "aid"));
                        for (Map<String, Object> v : table.equals("videos") ? new ArrayList<Map<String, Object>>() : table("videos")) {
                            if (id.equals(str(v.get("id")))) {
                                r.put("cid", r.get("id"));
                                r.putAll(v);
                            }
                        }
                        for (Map<String, Object> shop : table("businesses")) {
                            if (str(shop.get("id")).equals(str(r.get("shop_id")))) {
                                r.putIfAbsent("forwarder", shop.get("name")); // a shared video names whose it is
                            }
                        }
                        r.putIfAbsent("forwarder", r.get("nickname"));
                        Map<String, String> q = new HashMap<>(p);
                        q.put("vid", id);
                        r.put("video_id", id);
                        r.put("like", String.valueOf(select("videoLikes", new String[]{"vid"}, q).size()));
                        r.put("islike", !select("videoLikes", new String[]{"vid", "user_id"}, q).isEmpty());
                        r.put("comment", String.valueOf(select("videoComments", new String[]{"vid>topic_id"}, q).size()));
                        q.put("aid", id);
                        r.put("is_collect", !select("videoCollections", new String[]{"aid", "user_id"}, q).isEmpty());
                    }
                }
                return page(found, p);
            }
            case "all": {
                // every record, in the order it was entered (screens read such answers by position)
                List<Map<String, Object>> found = select(table, selectors, p);
                Collections.reverse(found);
                return ok(found);
            }
            case "one": {
                List<Map<String, Object>> found = select(table, selectors, p);
                return ok(found.isEmpty() ? null : found.get(0));
            }
            case "get": {
                List<Map<String, Object>> found = select(table, selectors, p);
                return found.isEmpty() ? error("已删除或不存在") : ok(found.get(0));
            }
            case "count":
                return ok(select(table, selectors, p).size());
            case "add":
                return ok(insert(table, stored(p, selectors)).get("id"));
            case "addCount": {
                insert(table, stored(p, selectors));
                return ok(select(table, selectors, p).size());
            }
            case "upsert":
            case "upsertBy": {
                List<Map<String, Object>> found = action.equals("upsert")
                        ? (p.getOrDefault("id", "").isEmpty() ? new ArrayList<>() : select(table, new String[]{"id"}, p))
                        : select(table, selectors, p);
                if (found.isEmpty()) {
                    return ok(insert(table, params(p)).get("id"));
                }
                String id = String.valueOf(found.get(0).get("id"));
                for (Map<String, Object> r : table(table)) {
                    if (id.equals(r.get("id"))) {
                        r.putAll(params(p));
                        r.put("id", id);
                    }
                }
                return ok(id);
            }
            case "auth": {
                // an owner's certification (audit_status 0: never applied), its region under the names of the app's province table
                List<Map<String, Object>> found = select(table, selectors, p);
                Map<String, Object> auth = found.isEmpty() ? new LinkedHashMap<>(Collections.singletonMap("audit_status", 0)) : found.get(0);
                for (String field : new String[]{"province_id", "city_id", "area_id"}) {
                    if (auth.containsKey(field)) {
                        auth.put(field, region(str(auth.get(field))));
                    }
                }
                return ok(auth);
            }
            case "candidate": {
                // one candidate, numbered as the election's list numbers them, its picture as one text; none: an empty form
                List<Map<String, Object>> found = select(table, selectors, p);
                if (found.isEmpty()) {
                    return ok(new LinkedHashMap<String, Object>());
                }
                Map<String, Object> candidate = found.get(0);
                List<Map<String, Object>> all = select(table, new String[]{"owner_id=" + str(candidate.get("owner_id")), "pid=" + str(candidate.get("pid"))}, p);
                Collections.reverse(all);
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).get("id").equals(candidate.get("id"))) {
                        candidate.put("number", i + 1);
                    }
                }
                listed(candidate, table);
                return ok(candidate);
            }
            case "shelves": {
                // the user's house or parking space taken off the shelf (2) or put back (1): the request names the state it leaves
                for (String kind : new String[]{"houses", "parks"}) {
                    for (Map<String, Object> r : table(kind)) {
                        if (str(r.get("id")).equals(p.get("id")) && str(r.get("user_id")).equals(p.get("user_id"))) {
                            r.put("shelves", "1".equals(p.get("shelves")) ? 2 : 1);
                            return ok(new LinkedHashMap<String, Object>());
                        }
                    }
                }
                return error("已删除或不存在");
            }
            case "published": {
                // the user's houses (house_park 1) and parking spaces (2) of the property, newest first, with their cover picture
                List<Map<String, Object>> out = new ArrayList<>();
                for (String kind : new String[]{"houses", "parks"}) {
                    for (Map<String, Object> r : select(kind, new String[]{"property_id", "user_id"}, p)) {
                        listed(r, kind);
                        r.put("house_park", kind.equals("houses") ? 1 : 2);
                        out.add(r);
                    }
                }
                out.sort((a, b) -> Long.compare(Long.parseLong(str(b.get("id"))), Long.parseLong(str(a.get("id")))));
                return page(out, p);
            }
            case "following":
            case "fans": {
                // whom the user follows, or who follows the user: each shown as that other user, marked mutual when both follow
                boolean fans = action.equals("fans");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> f : select("follows", new String[]{fans ? "uid>follow_id" : "uid>user_id"}, p)) {
                    Map<String, Object> u = user(str(f.get(fans ? "user_id" : "follow_id")));
                    if (u != null) {
                        Map<String, Object> item = new LinkedHashMap<>(f);
                        item.put("follow_id", u.get("user_id"));
                        item.put("nickname", u.get("nickname"));
                        item.put("avatar", u.get("avatar"));
                        item.put("username", u.get("username"));
                        boolean back = fans ? follows(p.get("uid"), str(u.get("user_id"))) : follows(str(u.get("user_id")), p.get("uid"));
                        item.put("follow_msg", back ? "互为关注" : fans ? "关注" : "已关注");
                        out.add(item);
                    }
                }
                return page(pinnedFirst(out), p);
            }
            case "blacklist": {
                // the users that the user blacklisted (each record names one by its username)
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> b : table("blacks")) {
                    Map<String, Object> u = String.valueOf(b.get("user_id")).equals(p.get("user_id")) ? user(String.valueOf(b.get("username"))) : null;
                    if (u != null) {
                        out.add(answerUser(u));
                    }
                }
                return ok(out);
            }
            case "authApply": {
                // an owner's certification, (re)submitted: under review (audit_status 1) until the property decides
                Map<String, String> q = new HashMap<>(p);
                q.put("audit_status", "1");
                String[] rule2 = new String[rule.length];
                System.arraycopy(rule, 0, rule2, 0, rule.length);
                rule2[0] = "upsertBy";
                return run(rule2, q, files);
            }
            case "update": {
                String key = selectors[0];
                List<Map<String, Object>> found = keyed(new String[]{key}, p) ? select(table, new String[]{key}, p) : new ArrayList<>();
                if (found.isEmpty()) {
                    return error("已删除或不存在");
                }
                String[] kf = key.split(">");
                String id = String.valueOf(found.get(0).get(kf.length > 1 ? kf[1] : kf[0]));
                for (Map<String, Object> r : table(table)) {
                    if (id.equals(String.valueOf(r.get(kf.length > 1 ? kf[1] : kf[0])))) {
                        for (int i = 1; i < selectors.length; i++) {
                            String[] fv = selectors[i].split("=");
                            if (fv.length > 1) {
                                r.put(fv[0], fv[1]);
                            } else if (p.containsKey(fv[0])) {
                                r.put(fv[0], p.get(fv[0]));
                            }
                        }
                    }
                }
                return ok(new LinkedHashMap<String, Object>());
            }
            case "delete": {
                List<Map<String, Object>> found = keyed(selectors, p) ? select(table, selectors, p) : new ArrayList<>();
                if (found.isEmpty()) {
                    return error("已删除或不存在");
                }
                for (Map<String, Object> f : found) {
                    table(table).removeIf(r -> r.get("id").equals(f.get("id")));
                }
                return ok(new LinkedHashMap<String, Object>());
            }
            case "toggle": {
                List<Map<String, Object>> found = select(table, selectors, p);
                if (found.isEmpty()) {
                    insert(table, stored(p, selectors));
                    return ok(1);
                }
                table(table).removeIf(r -> r.get("id").equals(found.get(0).get("id")));
                return ok(0);
            }
            case "like": {
                Map<String, String> q = new HashMap<>(p);
                List<Map<String, Object>> likes = select("likes", new String[]{"pid", "user_id"}, q);
                if (likes.isEmpty()) {
                    insert("likes", params(p));
                } else {
                    table("likes").removeIf(r -> r.get("id").equals(likes.get(0).get("id")));
                }
                return ok(likes.isEmpty() ? 1 : 0);
            }
            case "sendCode": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return error("手机号码不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                log("SMS to " + mobile + ": 验证码 " + code);
                return ok(new ArrayList<>());
            }
            case "login": {
                Map<String, Object> u = user(p.getOrDefault("username", ""));
                if (u == null || !String.valueOf(u.get("password")).equals(p.get("password"))) {
                    return error("账号或密码错误");
                }
                return ok(answerUser(u));
            }
            case "codeLogin":
            case "register":
            case "forgetPwd": {
                String mobile = p.getOrDefault("mobile", "");
                if (!p.getOrDefault("verify_code", "").equals(codes.get(mobile))) {
                    return error("验证码错误");
                }
                codes.remove(mobile);
                Map<String, Object> u = user(mobile);
                if (action.equals("forgetPwd")) {
                    if (u == null) {
                        return error("该手机号未注册");
                    }
                    u.put("password", p.get("password"));
                    return ok(new LinkedHashMap<String, Object>());
                }
                if (u == null) {
                    u = newUser(mobile, p.get("password"));
                } else if (action.equals("register")) {
                    return error("该手机号已注册");
                }
                return ok(answerUser(u));
            }
            case "realname": {
                Map<String, Object> u = user(p.getOrDefault("user_id", ""));
                // 0 not applied, 2 under review (after realName), 3 verified (the user's realname)
                return ok(u == null ? 0 : Boolean.TRUE.equals(u.get("realname")) ? 3 : Integer.parseInt(str(u.getOrDefault("auth_state", 0))));
            }
            case "circleInfo": {
                // a user's horizon: counts from what is held; is_follow 1 none, 2 I follow them, 3 each other (0: myself)
                Map<String, Object> u = user(p.getOrDefault("uid", ""));
                if (u == null) {
                    return error("用户不存在");
                }
                Map<String, Object> info = answerUser(u);
                String me = p.getOrDefault("user_id", "");
                String them = String.valueOf(u.get("user_id"));
                boolean iFollow = follows(me, them);
                info.put("is_follow", me.equals(them) ? 0 : iFollow && follows(them, me) ? 3 : iFollow ? 2 : 1);
                info.put("follow_num", String.valueOf(select("follows", new String[]{"user_id=" + them}, p).size()));
                info.put("fans_num", String.valueOf(select("follows", new String[]{"follow_id=" + them}, p).size()));
                info.put("publish_num", String.valueOf(select("dynamics", new String[]{"user_id=" + them}, p).size()));
                int praised = 0;
                for (Map<String, Object> dynamic : select("dynamics", new String[]{"user_id=" + them}, p)) {
                    praised += select("likes", new String[]{"pid=" + str(dynamic.get("id"))}, p).size();
                }
                info.put("praise_num", String.valueOf(praised));
                info.put("circle_cover", u.get("circle_bg"));
                info.put("realname", Boolean.TRUE.equals(u.get("realname")) ? 1 : 0);
                return ok(info);
            }
            case "chatUser":
            case "chatUsers": {
                // the user named by userId, or each user named in number_str (a group's id names none), as the chat shows them
                List<Map<String, Object>> infos = new ArrayList<>();
                for (String name : p.getOrDefault(table, "").split(",")) {
                    Map<String, Object> u = user(name);
                    if (u != null) {
                        Map<String, Object> info = new LinkedHashMap<>();
                        info.put("userId", u.get("username"));
                        info.put("userName", u.get("nickname"));
                        info.put("userPortrait", u.get("avatar"));
                        infos.add(info);
                    }
                }
                if (action.equals("chatUsers")) {
                    return ok(infos);
                }
                return infos.isEmpty() ? error("用户不存在") : ok(infos.get(0));
            }
            case "upload":
                return ok(save(files));
            case "avatar":
            case "circleBg": {
                List<String> urls = save(files);
                Map<String, Object> u = user(p.getOrDefault("user_id", ""));
                if (u == null || urls.isEmpty()) {
                    return error("上传失败");
                }
                u.put(action.equals("avatar") ? "avatar" : "circle_bg", urls.get(0));
                return ok(urls.get(0));
            }
            case "orderFeedback": {
                // an evaluation or a return request with its pictures, kept with the order's shop and the time, as the
                // shop's reviews read it (stars 4-5 a good review, 3 a middling one, 1-2 a bad one); the order takes the field given
                Map<String, Object> record = params(p);
                record.put("sellershow", save(files));
                record.put("add_time", time(System.currentTimeMillis() / 1000));
                int stars = Integer.parseInt(p.getOrDefault("experience", "5"));
                record.put("experience", stars >= 4 ? 1 : stars == 3 ? 2 : 3);
                String[] fv = selectors[0].split("=");
                for (Map<String, Object> order : select("orders", new String[]{"order_id>id", "user_id"}, p)) {
                    record.put("shop_id", order.get("shop_id"));
                    for (Map<String, Object> r : table("orders")) {
                        if (r.get("id").equals(order.get("id"))) {
                            r.put(fv[0], Integer.parseInt(fv[1]));
                        }
                    }
                }
                return record.containsKey("shop_id") ? ok(insert(table, record).get("id")) : error("订单不存在");
            }
            case "orders": {
                // the order tabs: 1 unpaid, 2 paid and to be received, 3 received (evaluated or not); 4 finished:
                // every received order, those being returned (5-7) among them
                int tab = Integer.parseInt(p.getOrDefault("status", "1"));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> order : select("orders", new String[]{"user_id", "ordertype"}, p)) {
                    int status = Integer.parseInt(str(order.get("status")));
                    if (tab == 4 ? status >= 3 : status == tab) {
                        out.add(order);
                    }
                }
                return page(out, p);
            }
            case "orderDetails": {
                // an order as its details show it: the shop, the goods it holds, its address, invoice, delivery fee and times
                List<Map<String, Object>> found = select("orders", new String[]{"order_id>id", "user_id"}, p);
                if (found.isEmpty()) {
                    return error("已删除或不存在");
                }
                Map<String, Object> order = found.get(0);
                Map<String, String> q = new HashMap<>();
                q.put("id", str(order.get("shop_id")));
                for (Map<String, Object> shop : select("businesses", new String[]{"id"}, q)) {
                    order.put("shopname", shop.get("shopname"));
                }
                order.put("goods", gson.fromJson(String.valueOf(order.get("shopcontent")), List.class));
                order.put("order_number", order.get("id"));
                order.put("distribution", new java.math.BigDecimal(str(order.get("pay_money"))).subtract(new java.math.BigDecimal(str(order.getOrDefault("total_money", "0")))).doubleValue());
                order.put("add_time", order.get("create_time"));
                q.put("id", str(order.get("address")));
                for (Map<String, Object> address : keyed(new String[]{"id"}, q) ? select("addresses", new String[]{"id"}, q) : new ArrayList<Map<String, Object>>()) {
                    order.put("detailedaddress", "" + address.get("provincename") + address.get("cityname") + address.get("areaname") + address.get("address"));
                    order.put("buyuser", address.get("name"));
                    order.put("buyphone", address.get("mobile"));
                }
                q.put("id", str(order.get("invoiceid")));
                for (Map<String, Object> invoice : keyed(new String[]{"id"}, q) ? select("invoices", new String[]{"id"}, q) : new ArrayList<Map<String, Object>>()) {
                    order.put("companyname", invoice.get("companyname"));
                }
                return ok(order);
            }
            case "publish": {
                // a dynamic with its pictures (type 1) or video (type 2), each also going to the user's album or videos;
                // or one that shares an article (type 3) or video (type 4) named by its title, path, cover and forwarder
                List<String> urls = save(files);
                Map<String, Object> dynamic = params(p);
                List<Map<String, Object>> medias = new ArrayList<>();
                for (String url : urls) {
                    Map<String, Object> media = new LinkedHashMap<>();
                    media.put("type", Integer.parseInt(p.getOrDefault("type", "1")));
                    media.put("path", url);
                    media.put("cover", url);
                    medias.add(media);
                }
                List<Map<String, Object>> uploaded = new ArrayList<>(medias);
                if (p.getOrDefault("type", "").matches("[34]")) {
                    Map<String, Object> shared = stored(p, new String[]{"title>videoname"});
                    shared.put("type", Integer.parseInt(p.get("type")));
                    medias.add(shared);
                }
                dynamic.put("medias", medias);
                Object id = insert("dynamics", dynamic).get("id");
                for (Map<String, Object> media : uploaded) {
                    Map<String, Object> item = new LinkedHashMap<>(media);
                    item.put("user_id", p.get("user_id"));
                    item.put("pid", id);
                    insert("2".equals(p.get("type")) ? "videos" : "albums", item);
                }
                return ok(id);
            }
            case "createPay": {
                Map<String, Object> order = params(p);
                order.put("status", 1);
                order.put("iscomment", 0);
                order.put("pay_money", cents(p.getOrDefault("pay_money", "0"))); // kept to the cent, as a money column keeps it
                order.put("total_money", cents(p.getOrDefault("total_money", "0")));
                return ok(payInfo(insert("orders", order), p));
            }
            case "orderPay": {
                List<Map<String, Object>> found = select("orders", new String[]{"order_id>id"}, p);
                return found.isEmpty() ? error("订单不存在") : ok(payInfo(found.get(0), p));
            }
            case "apply": {
                Map<String, Object> record = params(p);
                record.put("status", 1);
                record.put("img_ids", save(files));
                // charged the opening price of its kind, as the pay sheet shows: the account kinds 1-5 in their order, 6 the service provider
                int kind = Integer.parseInt(p.getOrDefault("ordertype", "0"));
                record.put("pay_money", cents(str((kind == 6 ? table("advApply").get(1) : table("accountApply").get(kind - 1)).get("open"))));
                Map<String, Object> saved = insert("applications", record);
                Map<String, Object> pay = payInfo(saved, p);
                return ok("1".equals(p.get("type")) ? pay.get("alipay") : gson.fromJson(String.valueOf(pay.get("weixin")), Map.class));
            }
            case "payNotify": {
                String trade = p.getOrDefault("trade_no", "");
                for (String t : new String[]{"orders", "applications"}) {
                    for (Map<String, Object> r : table(t)) {
                        if (trade.equals(r.get("id"))) {
                            r.put("status", 2);
                            r.put("pay_time", time(System.currentTimeMillis() / 1000));
                            return ok(new LinkedHashMap<String, Object>());
                        }
                    }
                }
                return error("订单不存在");
            }
            case "bids": {
                // bids, each with the tender it answers: its title, closing time and phone; by id, the one bid
                List<Map<String, Object>> found = select(table, selectors, p);
                for (Map<String, Object> bid : found) {
                    for (Map<String, Object> tender : table("tenders")) {
                        if (str(tender.get("id")).equals(str(bid.get("pid")))) {
                            bid.put("title", tender.get("title"));
                            bid.put("candidate_time", tender.get("candidate_time"));
                            bid.put("tender_mobile", tender.get("mobile"));
                        }
                    }
                    bid.put("email", bid.get("e_mail"));
                }
                if (!selectors[0].equals("id")) {
                    return page(found, p);
                }
                return found.isEmpty() ? error("已删除或不存在") : ok(found.get(0));
            }
            case "nearby": {
                // businesses nearest first, each with its distance from the user's location (slat, slng)
                double lat = Math.toRadians(Double.parseDouble(p.getOrDefault("slat", "0")));
                double lng = Math.toRadians(Double.parseDouble(p.getOrDefault("slng", "0")));
                List<Map<String, Object>> found = select("businesses", new String[0], p);
                Map<Map<String, Object>, Double> meters = new java.util.IdentityHashMap<>();
                for (Map<String, Object> b : found) {
                    double bLat = Math.toRadians(Double.parseDouble(str(b.getOrDefault("lat", "0"))));
                    double bLng = Math.toRadians(Double.parseDouble(str(b.getOrDefault("lng", "0"))));
                    double h = Math.pow(Math.sin((bLat - lat) / 2), 2) + Math.cos(lat) * Math.cos(bLat) * Math.pow(Math.sin((bLng - lng) / 2), 2);
                    double d = 2 * 6371000 * Math.asin(Math.sqrt(h));
                    meters.put(b, d);
                    b.put("distance", d < 1000 ? Math.round(d) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", d / 1000));
                }
                found.sort((a, b) -> Double.compare(meters.get(a), meters.get(b)));
                return page(found, p);
            }
            case "album": {
                // the user's pictures by the day they were published, newest first
                Map<String, Map<String, Object>> days = new LinkedHashMap<>();
                for (Map<String, Object> picture : select(table, selectors, p)) {
                    String day = str(picture.get("create_time")).substring(0, 10);
                    Map<String, Object> group = days.computeIfAbsent(day, d -> new LinkedHashMap<>(Collections.singletonMap("create_time", d)));
                    @SuppressWarnings("unchecked")
                    List<Object> paths = (List<Object>) group.computeIfAbsent("path", k -> new ArrayList<>());
                    paths.add(picture.get("path"));
                }
                return page(new ArrayList<>(days.values()), p);
            }
            case "voted":
                // 1: the user has voted in this round; 2: the user may still vote
                return ok(select(table, selectors, p).isEmpty() ? 2 : 1);
            case "candidates": {
                // an election's candidates, numbered in the order they applied, with their votes in the open (1) and final (2) rounds
                List<Map<String, Object>> found = select("candidates", new String[]{"owner_id", "pid"}, p);
                Collections.reverse(found);
                Map<String, String> q = new HashMap<>();
                q.put("election_id", p.get("pid"));
                List<Map<String, Object>> votes = select("votes", new String[]{"election_id"}, q);
                for (int i = 0; i < found.size(); i++) {
                    Map<String, Object> candidate = found.get(i);
                    int[] counts = new int[3];
                    for (Map<String, Object> vote : votes) {
                        if (java.util.Arrays.asList(str(vote.get("pid")).split(",")).contains(str(candidate.get("id")))) {
                            counts[Integer.parseInt(str(vote.get("status")))]++;
                        }
                    }
                    listed(candidate, "candidates");
                    candidate.put("number", i + 1);
                    candidate.put("sea_num", counts[1]);
                    candidate.put("post_num", counts[2]);
                }
                return page(found, p);
            }
            case "shop": {
                // a business with its fans (collections), articles, videos and the likes these have
                List<Map<String, Object>> found = select("businesses", new String[]{"shop_id>id"}, p);
                if (found.isEmpty()) {
                    return error("已删除或不存在");
                }
                Map<String, Object> shop = found.get(0);
                Map<String, String> q = new HashMap<>();
                q.put("aid", p.get("shop_id"));
                q.put("shop_id", p.get("shop_id"));
                shop.put("fins", select("collections", new String[]{"aid"}, q).size());
                int articleLikes = 0;
                int videoLikes = 0;
                for (Map<String, Object> article : select("shopArticles", new String[]{"shop_id"}, q)) {
                    q.put("aid", str(article.get("id")));
                    articleLikes += select("articleLikes", new String[]{"aid"}, q).size();
                }
                List<Map<String, Object>> videos = select("videos", new String[]{"shop_id"}, q);
                for (Map<String, Object> video : videos) {
                    q.put("vid", str(video.get("id")));
                    videoLikes += select("videoLikes", new String[]{"vid"}, q).size();
                }
                shop.put("document", select("shopArticles", new String[]{"shop_id"}, q).size());
                shop.put("like", articleLikes);
                shop.put("v_items", videos.size());
                shop.put("v_count", videoLikes);
                return ok(shop);
            }
            case "advs": {
                Map<String, Object> adv = new LinkedHashMap<>();
                adv.put("uplist", select("advs", new String[]{"type", "position=up"}, p));
                adv.put("downlist", select("advs", new String[]{"type", "position=down"}, p));
                return ok(adv);
            }
            case "search": {
                // type 0: users by nickname; else businesses of that kind (1 property, 2 owners' committee, 3 fresh, 4 business, 5 medical) by name
                int type = Integer.parseInt(p.getOrDefault("type", "0"));
                String word = p.getOrDefault("title", "");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> r : table(type == 0 ? "users" : "businesses")) {
                    String name = String.valueOf(r.get(type == 0 ? "nickname" : "name"));
                    if ((type == 0 || str(r.get("type")).equals(String.valueOf(type))) && name.contains(word)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        String id = String.valueOf(r.get(type == 0 ? "user_id" : "id"));
                        item.put("id", id);
                        item.put("name", name);
                        item.put("avatar", r.get("avatar"));
                        item.put("autograph", r.get("autograph"));
                        Map<String, String> q = new HashMap<>();
                        q.put(type == 0 ? "uid" : "aid", id);
                        q.put("user_id", p.get("user_id"));
                        item.put("fans_num", select(type == 0 ? "follows" : "collections", new String[]{type == 0 ? "uid>follow_id" : "aid"}, q).size());
                        item.put("is_collect", !select(type == 0 ? "follows" : "collections", new String[]{type == 0 ? "uid>follow_id" : "aid", "user_id"}, q).isEmpty());
                        out.add(item);
                    }
                }
                return page(out, p);
            }
            case "collected": {
                // the businesses that the user collected, as records of their own with the collection's id as cid
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : select("collections", new String[]{"user_id", "type"}, p)) {
                    for (Map<String, Object> b : table("businesses")) {
                        if (String.valueOf(b.get("id")).equals(String.valueOf(c.get("aid")))) {
                            Map<String, Object> item = withUser(b);
                            item.put("cid", c.get("id"));
                            item.put("top", c.get("top"));
                            item.put("follow_num", String.valueOf(select("collections", new String[]{"aid=" + str(b.get("id"))}, p).size()));
                            item.put("is_collect", true);
                            out.add(item);
                        }
                    }
                }
                return page(pinnedFirst(out), p);
            }
            case "address": {
                // kept as the lists read it: name, mobile and the region names of the app's own table
                Map<String, String> q = new HashMap<>(p);
                q.put("name", p.get("username"));
                q.put("mobile", p.get("phone"));
                q.put("provincename", region(p.get("province_id")));
                q.put("cityname", region(p.get("city_id")));
                q.put("areaname", region(p.get("area_id")));
                return run(new String[]{"upsert", "addresses"}, q, files);
            }
            case "invoice": {
                // kept under the names that the invoice lists read
                Map<String, String> q = new HashMap<>(p);
                q.put("companyname", p.get("company"));
                q.put("taxpayercode", p.get("code"));
                q.put("companyaddress", p.get("address"));
                q.put("companytel", p.get("tel"));
                return run(new String[]{"upsert", "invoices"}, q, files);
            }
            case "tags":
                return ok(new String[]{"全部", "好评", "中评", "差评"});
            case "friends": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> f : select("follows", new String[]{"user_id"}, p)) {
                    Map<String, Object> u = follows(str(f.get("follow_id")), p.get("user_id")) ? user(String.valueOf(f.get("follow_id"))) : null;
                    if (u != null) { // followed back: a friend
                        out.add(answerUser(u));
                    }
                }
                return ok(out);
            }
            case "createGroup":
                return ok(group(insertGroup(p, save(files))));
            case "groupPic": {
                Map<String, Object> g = findGroup(p.get("group_id"));
                List<String> urls = save(files);
                if (g == null || urls.isEmpty()) {
                    return error("群不存在");
                }
                g.put("groupPortrait", urls.get(0));
                return ok(group(g));
            }
            case "group": {
                // a group with its members; given a name, the group renamed first
                Map<String, Object> g = findGroup(p.get("groupId"));
                if (g == null) {
                    return error("群不存在");
                }
                if (p.containsKey("groupName")) {
                    g.put("groupName", p.get("groupName"));
                }
                Map<String, Object> out = group(g);
                List<Map<String, Object>> members = new ArrayList<>();
                for (String name : members(g)) {
                    Map<String, Object> u = user(name);
                    if (u != null) {
                        members.add(answerUser(u));
                    }
                }
                out.put("list", members);
                out.put("count", String.valueOf(members.size()));
                Map<String, Object> me = user(p.getOrDefault("user_id", ""));
                out.put("groupOwner", me != null && me.get("username").equals(g.get("owner")));
                return ok(out);
            }
            case "members": {
                Map<String, Object> g = findGroup(p.get("groupId"));
                List<Map<String, Object>> out = new ArrayList<>();
                for (String name : g == null ? new ArrayList<String>() : members(g)) {
                    Map<String, Object> u = user(name);
                    if (u != null) {
                        out.add(answerUser(u));
                    }
                }
                return ok(out);
            }
            case "joinGroup":
            case "quitGroup": {
                Map<String, Object> g = findGroup(p.get("groupId"));
                if (g == null) {
                    return error("群不存在");
                }
                List<String> members = members(g);
                for (String name : p.getOrDefault("number_str", "").split(",")) {
                    members.remove(name);
                    if (action.equals("joinGroup") && !name.isEmpty()) {
                        members.add(name);
                    }
                }
                g.put("members", String.join(",", members));
                return ok(new LinkedHashMap<String, Object>());
            }
            case "rongConnect": {
                for (Map<String, Object> u : table("users")) {
                    if (String.valueOf(u.get("rong_token")).equals(p.get("token"))) {
                        return ok(u.get("username"));
                    }
                }
                return error("token 不正确");
            }
            case "rongSend": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("conv", conversation(p));
                m.put("sender", p.get("user_id"));
                m.put("content", p.get("content"));
                // a user who blacklisted the sender never gets it, not even once the sender is off his list
                List<String> droppedFor = new ArrayList<>();
                Map<String, Object> g = findGroup(p.getOrDefault("target_id", ""));
                for (String to : "group".equals(p.get("type")) ? members(g == null ? new HashMap<String, Object>() : g)
                        : Collections.singletonList(p.getOrDefault("target_id", ""))) {
                    if (blocked(to, p.get("user_id"))) {
                        droppedFor.add(to);
                    }
                }
                m.put("dropped_for", droppedFor);
                insert("chatMessages", m);
                return ok(new LinkedHashMap<String, Object>());
            }
            case "rongMessages": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> m : table("chatMessages")) {
                    if (m.get("conv").equals(conversation(p)) && !marked("chatCleared", p, m) && !marked("chatRemoved", p, m)
                            && !dropped(p.get("user_id"), m)) {
                        out.add(m);
                    }
                }
                return ok(out);
            }
            case "rongConversations":
                return ok(conversations(p.getOrDefault("user_id", "")));
            case "rongClear":
            case "rongRemove": {
                Map<String, Object> mark = new LinkedHashMap<>();
                mark.put("user_id", p.get("user_id"));
                mark.put("conv", conversation(p));
                mark.put("since", nextId);
                insert(action.equals("rongClear") ? "chatCleared" : "chatRemoved", mark);
                return ok(new LinkedHashMap<String, Object>());
            }
            default:
                return error("不支持的操作：" + action);
        }
    }

    /** the name of the region with the id, from province.json (provinces, their city and area lists) */
    private String region(String id) {
        if (regions == null) {
            regions = new HashMap<>();
            try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("province.json"), StandardCharsets.UTF_8)) {
                addRegions(gson.fromJson(in, List.class));
            } catch (IOException | RuntimeException e) {
                log("no region table: " + e);
            }
        }
        return regions.getOrDefault(String.valueOf(id), "");
    }

    @SuppressWarnings("unchecked")
    private void addRegions(List<Map<String, Object>> list) {
        for (Map<String, Object> r : list == null ? new ArrayList<Map<String, Object>>() : list) {
            regions.put(str(r.get("id")), String.valueOf(r.get("name")));
            addRegions((List<Map<String, Object>>) r.getOrDefault("city", r.get("area")));
        }
    }

    /** the records pinned (top 1) first, each part in its own order */
    private static List<Map<String, Object>> pinnedFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        out.sort((a, b) -> Boolean.compare("1".equals(str(b.get("top"))), "1".equals(str(a.get("top")))));
        return out;
    }

    /** a time in seconds as the app prints it */
    private static String time(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000));
    }

    /** the page of the records that the request asks for, as {list} */
    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int count = Integer.parseInt(p.getOrDefault("count", p.getOrDefault("limit", "20")));
        int from = Math.min(all.size(), (page - 1) * count);
        return ok(Collections.singletonMap("list", all.subList(from, Math.min(all.size(), from + count))));
    }

    /** an amount of money rounded to the cent */
    private static double cents(String amount) {
        return new java.math.BigDecimal(amount).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** what the payment services are handed: the order string holds out_trade_no, WeChat's prepayid */
    private Map<String, Object> payInfo(Map<String, Object> order, Map<String, String> p) {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("code", 1);
        pay.put("type", Integer.parseInt(p.getOrDefault("pay_way", p.getOrDefault("type", "1"))));
        pay.put("alipay", "out_trade_no=" + order.get("id") + "&total_amount=" + order.get("pay_money"));
        Map<String, Object> weixin = new java.util.TreeMap<>();
        weixin.put("appid", "wljy");
        weixin.put("partnerid", "wljy");
        weixin.put("prepayid", String.valueOf(order.get("id")));
        weixin.put("package", "Sign=WXPay");
        weixin.put("noncestr", Long.toHexString(random.nextLong()));
        weixin.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder(); // the fields in their order, signed by MD5
        for (Map.Entry<String, Object> field : weixin.entrySet()) {
            signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        try {
            weixin.put("sign", String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8)))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        pay.put("weixin", gson.toJson(weixin));
        pay.put("msg", "ok");
        return pay;
    }

    private Map<String, Object> insertGroup(Map<String, String> p, List<String> portraits) {
        Map<String, Object> owner = user(p.getOrDefault("user_id", ""));
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("groupName", p.getOrDefault("group_name", p.get("groupName")));
        g.put("owner", owner == null ? "" : owner.get("username"));
        String members = p.getOrDefault("number_str", "");
        g.put("members", (owner == null ? "" : owner.get("username") + ",") + members);
        g.put("groupPortrait", portraits.isEmpty() ? "" : portraits.get(0));
        return insert("groups", g);
    }

    private Map<String, Object> findGroup(String id) {
        for (Map<String, Object> g : table("groups")) {
            if (String.valueOf(g.get("id")).equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, Object> group(Map<String, Object> g) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("groupId", g.get("id"));
        out.put("groupName", g.get("groupName"));
        out.put("groupPortrait", g.get("groupPortrait"));
        return out;
    }

    private static List<String> members(Map<String, Object> g) {
        List<String> out = new ArrayList<>();
        for (String name : String.valueOf(g.get("members")).split(",")) {
            if (!name.isEmpty() && !out.contains(name)) {
                out.add(name);
            }
        }
        return out;
    }

    /** private: the two users' names in order; group: the group */
    private static String conversation(Map<String, String> p) {
        String type = p.getOrDefault("type", "private");
        if (type.equals("group")) {
            return "group:" + p.get("target_id");
        }
        String a = p.getOrDefault("user_id", "");
        String b = p.getOrDefault("target_id", "");
        return "private:" + (a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a);
    }

    /** whether the user cleared (chatCleared) or removed (chatRemoved) the message's conversation after it */
    private boolean marked(String table, Map<String, String> p, Map<String, Object> m) {
        for (Map<String, Object> c : table(table)) {
            if (c.get("user_id").equals(p.get("user_id")) && c.get("conv").equals(m.get("conv"))
                    && Long.parseLong(String.valueOf(m.get("id"))) < ((Number) c.get("since")).longValue()) {
                return true;
            }
        }
        return false;
    }

    /** whether the user (a chat name) put the sender on the blacklist */
    private boolean blocked(String user, Object sender) {
        Map<String, Object> u = user(String.valueOf(user));
        for (Map<String, Object> b : table("blacks")) {
            if (u != null && str(b.get("user_id")).equals(str(u.get("user_id"))) && str(b.get("username")).equals(str(sender))) {
                return true;
            }
        }
        return false;
    }

    /** whether the message was dropped for the user (a chat name) as it was sent */
    private static boolean dropped(String user, Map<String, Object> m) {
        return ((List<?>) m.getOrDefault("dropped_for", Collections.emptyList())).contains(user);
    }

    /** the user's conversations, newest first, each with its last message */
    private List<Map<String, Object>> conversations(String user) {
        Map<String, Map<String, Object>> byConv = new LinkedHashMap<>();
        for (Map<String, Object> m : table("chatMessages")) {
            String conv = String.valueOf(m.get("conv"));
            String[] parts = conv.split(":");
            boolean mine = parts[0].equals("private") ? (parts[1].equals(user) || parts[2].equals(user))
                    : members(findGroup(parts[1]) == null ? new HashMap<String, Object>() : findGroup(parts[1])).contains(user);
            Map<String, String> p = new HashMap<>();
            p.put("user_id", user);
            if (!mine || marked("chatRemoved", p, m) || dropped(user, m)) {
                continue;
            }
            // a cleared history leaves the conversation listed, with no last message
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("type", parts[0]);
            c.put("target_id", parts[0].equals("group") ? parts[1] : (parts[1].equals(user) ? parts[2] : parts[1]));
            c.put("last_message", marked("chatCleared", p, m) ? "" : m.get("content"));
            byConv.remove(conv);
            byConv.put(conv, c);
        }
        List<Map<String, Object>> out = new ArrayList<>(byConv.values());
        Collections.reverse(out);
        return out;
    }
}
