/*
 * Stand-in for the app's API server, which can't be had here. A small HTTP server on
 * the JDK's com.sun.net.httpserver with Gson. It serves, under the base path "/prod-api" of
 * http.server.ReleaseServer, the endpoint paths of the app's *Api classes, speaking their plain
 * protocol: a POST whose JSON body holds the Api object's fields (query parameters are read too),
 * the headers Authorization ("Bearer <token>"), timestamp, os, version and channel, and a reply
 * envelope {"code":200,"message":..,"data":..} that http.model.HttpData reads (code 200 is
 * success; code 401 means a missing, unknown or expired token). Bodies are plain JSON: the app's
 * reply path passes a reply without an "encrypt-key" header through as it is, and a request that
 * comes with one is refused, since its key is wrapped with an RSA public key whose private half
 * the code does not carry.
 *
 * Content (dramas, episodes, clips, actors, the theater, rankings, novels, configs, templates,
 * tasks) comes from data.json beside this file; users, tokens and everything a call changes live
 * in memory for as long as the server runs, and in a file too when one is given ({@link #keepState}).
 * SMS codes are random and written to the log. Orders
 * stay unpaid; only a test's own call of {@link #markPaid} pays one.
 *
 * Start: see README ("Stand-ins in stubs/"). Content is described in data.json.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public class ApiServer {

    public static final String BASE_PATH = "/prod-api";
    public static final int OK = 200;
    public static final int TOKEN_INVALID = 401;
    public static final int FAIL = 500;
    /** The code PlayVM takes as "not enough points: top up". */
    public static final int NOT_ENOUGH_POINTS = 260011;
    /** The code WithdrawalVM shows with the server's own message. */
    public static final int WITHDRAW_REFUSED = 300006;
    /** Order states: QueryPaymentApi takes only 2 as paid. */
    public static final int UNPAID = 1;
    public static final int PAID = 2;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The kept state's form: days and times as their ISO text. */
    static final Gson STATE_GSON = GSON.newBuilder().registerTypeAdapter(LocalDate.class, asText(LocalDate::parse))
            .registerTypeAdapter(LocalDateTime.class, asText(LocalDateTime::parse)).create();

    final JsonObject data;
    final SecureRandom random = new SecureRandom();
    final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, User> usersByDevice = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> orderOwners = new HashMap<>();
    final Map<String, Teen> teenByDevice = new HashMap<>();
    final Map<String, Long> clipPlays = new HashMap<>();
    /** Object storage (the TOS stand-in's PUT {base}/tos/{bucket}/{key}): bucket/key to bytes. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** Session tokens handed out with upload credentials; an upload must carry one. */
    final Set<String> uploadTokens = new TreeSet<>();
    final List<User> users = new ArrayList<>();
    JsonObject pendingAppLink;
    Clock clock = Clock.systemDefaultZone();
    long nextId = 10001;
    HttpServer http;
    /** The file that keeps the state between runs ({@link #keepState}); null keeps it in memory only. */
    Path stateFile;
    String savedState;

    public ApiServer(JsonObject data) {
        this.data = data;
        Routes.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        ApiServer server = new ApiServer(load(dataFile));
        server.start(port);
        log("serving http://127.0.0.1:" + server.port() + BASE_PATH + " from " + dataFile);
    }

    public static JsonObject load(Path dataFile) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** What {@link #keepState} keeps: users (with their tokens, state and orders), SMS codes, teen modes. */
    static final class State {
        long nextId;
        List<User> users = new ArrayList<>();
        Map<String, Long> usersByDevice = new HashMap<>();
        Map<String, String> smsCodes = new HashMap<>();
        Map<String, Long> orderOwners = new HashMap<>();
        Map<String, Teen> teenByDevice = new HashMap<>();
        Map<String, Long> clipPlays = new HashMap<>();
    }

    /**
     * Keeps the state in a file, as a real server keeps its users: loads it when the file is there,
     * and writes it (whole, through a temporary file) after each call that changed it.
     */
    public synchronized void keepState(Path file) throws IOException {
        stateFile = file.toAbsolutePath();
        if (!Files.exists(stateFile)) return;
        savedState = Files.readString(stateFile);
        JsonObject tree = JsonParser.parseString(savedState).getAsJsonObject();
        // A user's null fields stay unset: Gson would read a null JsonObject field (shareReward) as JsonNull.
        for (JsonElement u : tree.getAsJsonArray("users")) u.getAsJsonObject().entrySet().removeIf(e -> e.getValue().isJsonNull());
        State s = STATE_GSON.fromJson(tree, State.class);
        nextId = s.nextId;
        users.addAll(s.users);
        for (User u : users) for (String t : u.tokens) tokens.put(t, u);
        s.usersByDevice.forEach((device, id) -> usersByDevice.put(device, userById(id)));
        smsCodes.putAll(s.smsCodes);
        orderOwners.putAll(s.orderOwners);
        teenByDevice.putAll(s.teenByDevice);
        clipPlays.putAll(s.clipPlays);
    }

    private void saveState() {
        State s = new State();
        s.nextId = nextId;
        s.users = users;
        usersByDevice.forEach((device, u) -> s.usersByDevice.put(device, u.id));
        s.smsCodes = smsCodes;
        s.orderOwners = orderOwners;
        s.teenByDevice = teenByDevice;
        s.clipPlays = clipPlays;
        String text = STATE_GSON.toJson(s);
        if (text.equals(savedState)) return;
        try {
            Path tmp = stateFile.resolveSibling(stateFile.getFileName() + ".tmp");
            Files.createDirectories(stateFile.getParent());
            Files.writeString(tmp, text);
            Files.move(tmp, stateFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            savedState = text;
        } catch (IOException e) {
            log("state not written to " + stateFile + ": " + e);
        }
    }

    static <T> TypeAdapter<T> asText(Function<String, T> parse) {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                out.value(value.toString());
            }

            @Override
            public T read(JsonReader in) throws IOException {
                return parse.apply(in.nextString());
            }
        }.nullSafe();
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for MMKV "environment": ReleaseServer's host, to which each Api path is added. */
    public String address() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    /**
     * Test-only: pays an order as the payment gateway would, and gives what it bought: membership
     * days, or points; a book order's points then buy the chapter it was made for.
     */
    public synchronized boolean markPaid(String orderId) {
        Long owner = orderOwners.get(orderId);
        User u = owner == null ? null : userById(owner);
        Order o = u == null ? null : u.orders.get(orderId);
        if (o == null || o.status == PAID) return false;
        o.status = PAID;
        o.payTime = now();
        if (o.memberDays > 0) {
            LocalDateTime from = u.isMember(clock) ? u.memberUntil : LocalDateTime.now(clock);
            u.memberUntil = from.plusDays(o.memberDays);
        }
        if (o.keep) u.autoRenew = true;
        if (o.points > 0) u.addPoints(o.points, o.title, "充值", now());
        JsonObject book = o.bookId == null ? null : find("novels", o.bookId);
        int gold = book == null ? 0 : book.get("chapterGold").getAsInt();
        if (book != null && o.chapterId != null && u.points >= gold && u.unlockedChapters.add(o.bookId + ":" + o.chapterId)) {
            u.addPoints(-gold, "解锁《" + book.get("name").getAsString() + "》", "解锁章节", now());
        }
        return true;
    }

    /**
     * Test-only: a friend joined through the user's share (token), which earns a reward of type
     * "member" or "money" for that many days; the app receives it once.
     */
    public synchronized boolean grantShareReward(String token, String type, int day) {
        User u = tokens.get(token);
        if (u == null) return false;
        giveShareReward(u, type, day);
        return true;
    }

    /** A share reward for the user, which the next RewardShareApi call receives ("member" days are given at once). */
    void giveShareReward(User u, String type, int day) {
        u.shareReward = new JsonObject();
        u.shareReward.addProperty("type", type);
        u.shareReward.addProperty("day", String.valueOf(day));
        if ("member".equals(type)) {
            u.memberUntil = (u.isMember(clock) ? u.memberUntil : LocalDateTime.now(clock)).plusDays(day);
        }
    }

    /** Test-only: the ids of the orders made so far, oldest first, as the payment gateway knows them. */
    public synchronized List<String> orderIds() {
        List<String> ids = new ArrayList<>(orderOwners.keySet());
        ids.sort(java.util.Comparator.comparingLong(Long::parseLong));
        return ids;
    }

    /** Test-only: staff answer a complaint, as the back office would. */
    public synchronized boolean replyComplaint(String complaintId, String content) {
        for (User u : users) for (JsonObject c : u.complaints) if (stringOf(c, "id").equals(complaintId)) {
            c.addProperty("isReply", 1);
            c.addProperty("isRead", 0);
            c.addProperty("replyContent", content);
            c.addProperty("updateTime", now());
            return true;
        }
        return false;
    }

    /**
     * Test-only: an ad attribution, as the ad network would report it, that the next app link
     * start answers with (once). Without one, app link start answers with no data.
     */
    public synchronized void attribute(String videoId, int playEpisode) {
        pendingAppLink = new JsonObject();
        pendingAppLink.addProperty("entryPage", 1);
        pendingAppLink.addProperty("videoId", videoId);
        pendingAppLink.addProperty("playEpisode", playEpisode);
    }

    /** Test-only: the SMS code last sent to a phone number, as the user would read it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test-only: whether an account holds the phone number, as the back office would look it up. */
    public synchronized boolean hasAccount(String phone) {
        for (User u : users) if (phone.equals(u.phone)) return true;
        return false;
    }

    /** Test-only: the server's clock, so that day rules can be seen to change with the day. */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    // ---- frame ----

    interface Route {
        Object call(Req r);
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final class Req {
        final JsonObject body;
        final String token;
        final String pathTail;
        /** The app's version header ("1.7.11"); null when not sent. */
        String version;
        User user;

        Req(JsonObject body, String token, String pathTail) {
            this.body = body;
            this.token = token;
            this.pathTail = pathTail;
        }

        User user() {
            if (user == null) throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            return user;
        }

        String str(String... names) {
            for (String n : names) {
                JsonElement e = body.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        int num(String name, int dflt) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? dflt : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(name);
            // A list sent in a form field arrives as its JSON text.
            if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("[")) e = JsonParser.parseString(e.getAsString());
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            return out;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(BASE_PATH + "/tos/")) {
            storage(ex, path.substring((BASE_PATH + "/tos/").length()));
            return;
        }
        if (path.equals(BASE_PATH + stringOf(obj("newestVersion"), "url"))) {
            // the newest version's file, which the update downloads: a stand-in of a few bytes
            byte[] apk = ("stand-in APK of version " + stringOf(obj("newestVersion"), "version")).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            send(ex, 200, apk);
            return;
        }
        for (Map.Entry<String, JsonElement> page : obj("marketActivity").entrySet()) {
            // a page type's marketing page (/base/marketActivity): its file under stubs/server at that path
            if (!path.equals(BASE_PATH + page.getValue().getAsString())) continue;
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            send(ex, 200, Files.readAllBytes(Paths.get("stubs/server" + page.getValue().getAsString())));
            return;
        }
        Object reply;
        synchronized (this) {
            reply = dispatch(ex, path);
            if (stateFile != null) saveState();
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, reply == null ? 404 : 200, reply == null ? null : bytes);
    }

    /** Answers with the status and the body (none when null), and ends the exchange. */
    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        ex.close();
    }

    /** PUT stores an object for a holder of upload credentials (ETag: its MD5); GET reads it back. */
    private void storage(HttpExchange ex, String key) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out = null;
        int status;
        synchronized (this) {
            if ("PUT".equals(ex.getRequestMethod())) {
                status = uploadTokens.contains(ex.getRequestHeaders().getFirst("x-tos-security-token")) ? 200 : 403;
                if (status == 200) {
                    objects.put(key, body);
                    try {
                        StringBuilder md5 = new StringBuilder();
                        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02x", b));
                        ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                    } catch (java.security.NoSuchAlgorithmException e) {
                        throw new IOException(e);
                    }
                }
            } else {
                out = objects.get(key);
                status = out == null ? 404 : 200;
            }
        }
        send(ex, status, out);
    }

    private JsonObject dispatch(HttpExchange ex, String path) {
        if (!path.startsWith(BASE_PATH + "/")) return null;
        String api = path.substring(BASE_PATH.length());
        Route route = routes.get(api);
        String tail = null;
        if (route == null) {
            int cut = api.lastIndexOf('/');
            route = routes.get(api.substring(0, cut + 1) + "*");
            tail = api.substring(cut + 1);
        }
        if (route == null) return null;
        try {
            if (ex.getRequestHeaders().getFirst("encrypt-key") != null) {
                throw new ApiError(FAIL, "encrypted request bodies are not supported");
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            String query = ex.getRequestURI().getRawQuery();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // A form body (BodyType.FORM) reads as query parameters do.
            if (type != null && type.startsWith("application/x-www-form-urlencoded") && !text.isEmpty()) {
                query = query == null ? text : query + "&" + text;
            }
            if (query != null) for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                if (!body.has(p[0])) body.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
            Req r = new Req(body, token, tail);
            r.user = token == null ? null : tokens.get(token);
            r.version = ex.getRequestHeaders().getFirst("version");
            return envelope(OK, "success", toJson(route.call(r)));
        } catch (ApiError e) {
            log(api + " -> " + e.code + " " + e.getMessage());
            return envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException | IOException e) {
            log(api + " -> " + e);
            return envelope(FAIL, "server error: " + e.getMessage(), JsonNull.INSTANCE);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        o.add("data", data);
        return o;
    }

    static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    static void log(String s) {
        System.out.println("[api-server] " + s);
    }

    // ---- users ----

    static final class Teen {
        int on;
        String password;
    }

    static final class Order {
        String orderId;
        int orderType;
        int payChannel;
        int status;
        String title;
        String amountYuan;
        int memberDays;
        boolean keep;
        int points;
        String videoId;
        String bookId;
        String chapterId;
        String createTime;
        String payTime;
        boolean deleted;
    }

    static final class User {
        long id;
        String nickname;
        String phone;
        String deviceCode;
        final Set<String> tokens = new LinkedHashSet<>();
        JsonObject shareReward;
        LocalDateTime memberUntil;
        boolean autoRenew;
        int points;
        long coins;
        long cashCents;
        String boundPlatform;
        String boundNickname;
        String createTime;
        final LinkedHashSet<String> chase = new LinkedHashSet<>();
        final LinkedHashSet<String> likedVideos = new LinkedHashSet<>();
        final LinkedHashMap<String, String> likedClips = new LinkedHashMap<>();
        final LinkedHashMap<String, String> followed = new LinkedHashMap<>();
        final LinkedHashMap<String, JsonObject> history = new LinkedHashMap<>();
        final LinkedHashMap<String, JsonObject> novelHistory = new LinkedHashMap<>();
        final Set<String> unlocked = new TreeSet<>();
        final Set<String> unlockedChapters = new TreeSet<>();
        final TreeSet<LocalDate> checkIns = new TreeSet<>();
        final Map<String, Integer> taskDone = new HashMap<>();
        final Set<String> taskGot = new TreeSet<>();
        final Set<String> taskDoubled = new TreeSet<>();
        final TreeSet<LocalDate> memberSignDays = new TreeSet<>();
        /** Until when each drama is all unlocked (its all-unlock videos watched). */
        final Map<String, LocalDateTime> allUnlockUntil = new HashMap<>();
        /** How many times each drama list was refreshed (换一换): the next set starts after them. */
        final Map<String, Integer> dramaListTurns = new HashMap<>();
        /** The day each market page type (theater_market) was last offered. */
        final Map<String, LocalDate> marketOffered = new HashMap<>();
        final LinkedHashMap<String, Order> orders = new LinkedHashMap<>();
        final List<JsonObject> pointRecords = new ArrayList<>();
        final List<JsonObject> coinRecords = new ArrayList<>();
        final List<JsonObject> complaints = new ArrayList<>();
        /** The share rewards received (share_activity_award), newest first. */
        final List<JsonObject> shareAwards = new ArrayList<>();
        int readMessages;

        /** Whether the drama's all-unlock still lasts by the clock. */
        boolean allUnlocked(String dramaId, Clock clock) {
            LocalDateTime until = allUnlockUntil.get(dramaId);
            return until != null && until.isAfter(LocalDateTime.now(clock));
        }

        boolean isMember(Clock clock) {
            return memberUntil != null && memberUntil.isAfter(LocalDateTime.now(clock));
        }

        void addPoints(int n, String title, String sub, String time) {
            points += n;
            JsonObject rec = new JsonObject();
            rec.addProperty("createTime", time);
            rec.addProperty("timeFormat", time);
            rec.addProperty("mainTitle", title);
            rec.addProperty("pointNum", n);
            rec.addProperty("recordType", n >= 0 ? 1 : 2);
            rec.addProperty("subTitleOne", sub);
            rec.addProperty("subTitleTwo", "");
            pointRecords.add(0, rec);
        }
    }

    String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    User userById(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User newUser(String deviceCode) {
        User u = new User();
        u.id = nextId++;
        u.nickname = "游客" + u.id;
        u.deviceCode = deviceCode;
        u.createTime = now();
        users.add(u);
        return u;
    }

    String issueToken(User u) {
        String t = newToken();
        u.tokens.add(t);
        tokens.put(t, u);
        return t;
    }

    void dropUser(User u) {
        for (String t : u.tokens) tokens.remove(t);
        u.tokens.clear();
        users.remove(u);
        usersByDevice.values().removeIf(x -> x == u);
    }

    JsonObject loginUser(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(u.id));
        o.addProperty("nickname", u.nickname);
        o.addProperty("phone", u.phone);
        o.addProperty("identity", u.phone == null ? 0 : 1);
        o.addProperty("appVer", "");
        o.addProperty("withdrawAccountId", u.boundPlatform == null ? null : String.valueOf(u.id));
        return o;
    }

    // ---- content ----

    JsonArray arr(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject obj(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    JsonObject find(String array, String id) {
        for (JsonElement e : arr(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    JsonObject drama(String id) {
        JsonObject d = id == null ? null : find("dramas", id);
        if (d == null) throw new ApiError(FAIL, "短剧不存在");
        return d;
    }

    List<JsonObject> dramas(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("dramas")) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static String stringOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) c.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
        return c;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray strings(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    /** A JSON value the app reads as a string holding JSON: data.json keeps it as plain JSON. */
    static JsonElement asText(JsonElement e) {
        return e == null || e.isJsonNull() || e.isJsonPrimitive() ? e : new JsonPrimitive(e.toString());
    }

    JsonArray episodes(JsonObject d) {
        return d.getAsJsonArray("episodes");
    }

    boolean locked(User u, JsonObject d, int no) {
        int pay = intOf(d, "payEpisode");
        if (pay <= 0 || no < pay) return false;
        return u == null || !(u.isMember(clock) || u.unlocked.contains(stringOf(d, "id") + ":" + no) || u.allUnlocked(stringOf(d, "id"), clock));
    }

    /** The Volcengine-style play token: Base64 of the JSON that names the episode's source. */
    static String playAuthToken(JsonObject ep) {
        JsonObject t = copy(ep, "vid", "url", "duration");
        return Base64.getEncoder().encodeToString(t.toString().getBytes(StandardCharsets.UTF_8));
    }

    int chaseTotal(String videoId) {
        int n = 0;
        for (User u : users) if (u.chase.contains(videoId)) n++;
        return n;
    }

    /** The fields that the app's drama-list beans share. */
    JsonObject videoItem(JsonObject d, User u) {
        String id = stringOf(d, "id");
        JsonObject o = copy(d, "id", "name", "cover", "shotIntroduce", "themeNames", "totalEpisode", "updateStatus",
                "payEpisode", "episodeGold", "author", "recordNumber", "protagonist");
        o.addProperty("videoParam", videoParam(id));
        o.addProperty("isChase", u != null && u.chase.contains(id) ? 1 : 0);
        o.addProperty("isLike", u != null && u.likedVideos.contains(id) ? 1 : 0);
        o.addProperty("free", intOf(d, "payEpisode") <= 0 ? 1 : 0);
        o.addProperty("chaseTotal", String.valueOf(intOf(d, "chaseBase") + chaseTotal(id)));
        o.addProperty("popularityValue", String.valueOf(intOf(d, "hot")));
        o.addProperty("popularityValueSort", String.format(java.util.Locale.ROOT, "%.1f", intOf(d, "hot") / 10000.0)); // in 万 (the list adds W)
        o.addProperty("cornerInfoStatus", 0);
        o.addProperty("cornerLabel", 0);
        o.addProperty("videoChargeType", intOf(d, "payEpisode") <= 0 ? 0 : 1);
        o.addProperty("userWholePay", false);
        o.addProperty("likeTotal", String.valueOf(intOf(d, "likeBase")));
        o.addProperty("likeTotalV2", String.valueOf(intOf(d, "likeBase")));
        return o;
    }

    /** An item's videoParam: the JSON of the app's VideoPlaySensorBean.ChannelInfo (where the item is shown), naming the item. */
    static String videoParam(String id) {
        JsonObject p = new JsonObject();
        p.addProperty("bookId", id);
        return p.toString();
    }

    /** One episode as WatchEpisodeBean.RecordsBean carries it. */
    JsonObject episode(JsonObject d, JsonObject ep, User u) {
        String id = stringOf(d, "id");
        int no = intOf(ep, "no");
        JsonObject o = copy(ep, "id", "duration", "vid");
        o.addProperty("videoId", id);
        o.addProperty("videoName", stringOf(d, "name"));
        o.addProperty("name", stringOf(d, "name"));
        o.addProperty("title", stringOf(d, "name") + " 第" + no + "集");
        o.addProperty("cover", stringOf(d, "cover"));
        o.addProperty("episodeNo", no);
        o.addProperty("playAuthToken", playAuthToken(ep));
        o.addProperty("lockFlag", locked(u, d, no));
        o.addProperty("gold", intOf(d, "episodeGold"));
        o.addProperty("isChase", u != null && u.chase.contains(id) ? 1 : 0);
        o.addProperty("isLike", u != null && u.likedVideos.contains(id) ? 1 : 0);
        o.addProperty("style", 0);
        o.addProperty("publishStatus", 1);
        o.addProperty("hasAddGift", 0);
        JsonObject h = u == null ? null : u.history.get(id);
        o.addProperty("recordDuration", h != null && intOf(h, "episodeNo") == no ? intOf(h, "playSecond") : 0);
        return o;
    }

    JsonObject actor(String id) {
        JsonObject a = find("actors", id);
        if (a == null) throw new ApiError(FAIL, "演员不存在");
        return a;
    }

    JsonObject actorInfo(JsonObject a, User u) {
        JsonObject o = copy(a, "id", "userId", "name", "headPic", "profile", "sex", "role", "play");
        o.addProperty("cared", u != null && u.followed.containsKey(stringOf(a, "id")) ? 1 : 0);
        return o;
    }

    /** One clip as FoundEllatiaApi.Bean and ClipsDetailsApi.Bean carry it. */
    JsonObject clip(JsonObject c, User u) {
        String id = stringOf(c, "id");
        JsonObject o = copy(c, "id", "title", "cover", "duration", "videoId", "vid", "firstFrame", "publishTime");
        o.addProperty("videoVid", stringOf(c, "vid"));
        o.addProperty("videoPlayToken", playAuthToken(c));
        o.addProperty("nextVideoId", stringOf(c, "videoId"));
        o.addProperty("type", 1);
        o.addProperty("status", 3);
        o.addProperty("liked", u != null && u.likedClips.containsKey(id) ? 1 : 0);
        int likes = intOf(c, "likeBase");
        for (User x : users) if (x.likedClips.containsKey(id)) likes++;
        o.addProperty("totalLikeNum", likes);
        o.addProperty("totalPlayNum", intOf(c, "playBase") + clipPlays.getOrDefault(id, 0L));
        o.add("actorInfo", actorInfo(actor(stringOf(c, "actorId")), u));
        JsonObject d = drama(stringOf(c, "videoId"));
        o.add("videoInfo", copy(d, "id", "name", "cover", "totalEpisode"));
        return o;
    }

    static JsonObject page(List<JsonObject> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        JsonObject p = new JsonObject();
        p.add("dataList", array(all.subList(from, to)));
        p.add("records", array(all.subList(from, to)));
        p.addProperty("total", all.size());
        p.addProperty("maxOffset", to);
        p.addProperty("offset", to);
        p.addProperty("completed", to >= all.size());
        p.addProperty("current", limit <= 0 ? 1 : from / limit + 1);
        p.addProperty("size", limit);
        p.addProperty("pages", limit <= 0 ? 1 : (all.size() + limit - 1) / limit);
        return p;
    }
}
