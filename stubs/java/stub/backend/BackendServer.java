/*
 * Stand-in for the app's backend server, for runs and tests. The app's three placeholder hosts (API, backend,
 * chat stream) point at this one server. It keeps all state in memory (users, tokens, balances, VIP,
 * favourites, conversations per user and role, intimacy, sign-in days, records, notices, uploaded files,
 * purchase tokens), seeded at start with a small catalogue; every answer is built from that state and the
 * request. Answers are {"code": 2000, "msg": ..., "data": ...}; a refusal has another code, a readable msg and
 * data null. The chat model is a plain transform of the user's words with the character's name.
 * Paths: stubs/README.md. Start: `java -cp ... stub.backend.BackendServer [port]`, or BackendServer.start(0) in tests.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Each request goes to handle, which parses it into a Req (parameters from the query and the body,
 * and the user looked up by x-token) and then dispatches it. A POST to the root streams a chat
 * reply, while /files/ and /geoip are answered directly; every other path runs through route while
 * holding lock, and answer wraps the result. Handlers report a failure by throwing Refusal; handle
 * turns that, and any RuntimeException as BAD, into the JSON envelope, always sent with HTTP
 * status 200. All user and catalogue state is guarded by lock, except the files map and the static
 * purchase maps, which are concurrent because serveFile and registerPurchase touch them without
 * it. A purchase token must pass through registerPurchase before /pay/verify credits it. A chat
 * message is checked and recorded under the lock, streamed without it, and then charged under the
 * lock again.
 */
public final class BackendServer {
    /**
     * Values for the envelope's code field. HTTP status stays 200 whatever the code, so clients
     * must read this field to tell success from refusal.
     */
    static final int OK = 2000, NO_USER = 4001, SHORT = 4002, NOT_FOUND = 4003, BAD = 4004, LIMIT = 4005,
            CHAT_OFF = 4007, WRONG_PASSWORD = 4102, NO_ACCOUNT = 4103, TAKEN = 4104, UNPAID = 4201;
    /**
     * START_BALANCE is credited at guest sign-up and FREE_CHAT is how many messages cost nothing.
     * Each *_AD_REWARD is paid per /user/reward call, and each *_AD_MAX caps how many such calls
     * count per day.
     */
    static final int START_BALANCE = 50, FREE_CHAT = 10, INTIMACY_ADD = 2, CHAT_AD_REWARD = 5, CHAT_AD_MAX = 10,
            BUY_AD_REWARD = 10, BUY_AD_MAX = 5, SIGN_AD_REWARD = 10, SIGN_AD_MAX = 3, FIVE_STAR_REWARD = 20;
    /**
     * Coins for check-in days 0 to 6, picked by signCoin through the streak index. For example,
     * day 3 pays 25, or 50 for a VIP.
     */
    static final String SIGN_REWARD = "10;15;20;25;30;35;50";
    /**
     * Format used for every created_at and updated_at the server writes.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Purchase tokens the billing stand-in reported (token → product id); each is credited once. */
    private static final Map<String, String> PURCHASES = new ConcurrentHashMap<>();
    /**
     * Tokens already credited by verify. Like PURCHASES this set is static, so every server
     * started in the same JVM shares it.
     */
    private static final Set<String> SPENT_PURCHASES = ConcurrentHashMap.newKeySet();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    /**
     * Runs the HttpServer's exchanges. It is a cached pool of daemon threads, so a long chat
     * stream does not block other requests.
     */
    private final ExecutorService pool;
    /**
     * Guards tokens, users, the catalogue lists, the id counters and every User and Row field;
     * test accessors and handlers take it before touching any of them.
     */
    private final Object lock = new Object();
    /**
     * Volatile so that a clock set by a test thread is seen by the handler threads at once.
     */
    private volatile Clock clock = Clock.systemDefaultZone();

    /**
     * Each entry is {id, name}, with ids 1 to 4 given by seed.
     */
    private final List<Object[]> cates = new ArrayList<>();
    private final Map<Integer, Role> roles = new LinkedHashMap<>();
    private final List<Object[]> products = new ArrayList<>();
    /**
     * Layout {coin, id, name, new_price, old_price, sku_id}, read by product() and verify; prices
     * are in cents, so 999 becomes an order_amount of 9.99.
     */
    private final Object[] vip = {300, 10, "VIP Monthly", 999, 1999, "vip_month"};
    private final Object[] discount = {500, 20, "First purchase offer", 199, 499, "first_discount"};
    /**
     * Maps each live token to its user. Email login removes the old token first, so only the
     * newest token of that user works.
     */
    private final Map<String, User> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    /**
     * Holds uploads and generated art by file name. It is concurrent because serveFile reads and
     * fills it outside the lock.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Guest ids count up from 10001. Row and notice ids are global across all users, so chatList
     * can order rows from different roles by id.
     */
    private int nextId = 10001, nextRow = 1, nextNotice = 1;
    /**
     * Volatile because login writes it under the lock while tests read it without that lock.
     */
    private volatile String latestToken;

    /**
     * A catalogue character; messageValue is the coin price of one message once the user's free
     * messages are used up.
     */
    static final class Role {
        int id, cate, gender, messageValue;
        boolean recommend;
        String name, intro, firstMessage;
        List<String> tags;
        final List<int[]> images = new ArrayList<>(); // {id, coin, hotness, intimacy}
    }

    /**
     * freeNum counts free messages left; daily counts reward claims keyed by type and date; unread
     * counts notices added since the last /user/message_list.
     */
    static final class User {
        int id, balance, gender, freeNum;
        String token, nickname, avatar = "", birth = "", email = "", password = "", fcmToken = "";
        /**
         * firstDiscount stays true until a purchase is verified; fiveStar turns true once the
         * rating reward is paid, and after that the reward is refused.
         */
        boolean vip, firstDiscount = true, fiveStar, firstLogin = true;
        LocalDate lastSign;
        /**
         * Consecutive check-in days, from 1 to 7; streak() reads it against lastSign to decide
         * whether the run still holds.
         */
        int streak;
        final LinkedHashSet<Integer> favourites = new LinkedHashSet<>();
        /**
         * Conversation rows per role id, oldest first. stream appends to them, and reset and
         * chatDelete drop whole lists.
         */
        final Map<Integer, List<Row>> chats = new LinkedHashMap<>();
        final Map<Integer, Integer> intimacy = new HashMap<>();
        final Set<Integer> unlocked = new LinkedHashSet<>();
        /**
         * Coin history, newest first, because credit inserts at index 0.
         */
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
        final Map<String, Integer> daily = new HashMap<>();
        int unread;
    }

    /**
     * One question of a conversation. answer stays "" until stream has sent the whole reply.
     */
    static final class Row {
        int id, roleId;
        String question, answer = "", answerTran = "", createdAt, updatedAt;
    }

    /**
     * Checked exception that carries an envelope code. handle, and the refusal path in stream,
     * turn its message into msg with data null.
     */
    static final class Refusal extends Exception {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: path, parameters from the query and the body, the user found by x-token. */
    final class Req {
        final HttpExchange ex;
        final String path;
        /**
         * Body values are put after query values, so a body key overwrites a query key of the same
         * name.
         */
        final Map<String, String> p = new HashMap<>();
        final User user;
        String msg = "success";
        byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.path = ex.getRequestURI().getPath();
            // The whole body is read here because upload later parses the raw bytes of a multipart
            // body from it.
            body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type").toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            // A urlencoded body is parsed as a form. Otherwise only a body starting with { is read
            // as a JSON object, so a multipart body adds nothing to p.
            if (type.contains("urlencoded")) {
                form(text);
            } else if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    // A JSON null is stored as null, which s() reads as "" while containsKey still
                    // sees the key. Primitives become text (true becomes "true", 5 becomes "5"),
                    // and arrays or objects keep their JSON text.
                    p.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            // Read under the lock because login and delete change the HashMap. A missing or
            // unknown x-token leaves user null, and only need() refuses that.
            synchronized (lock) { user = tokens.get(header("x-token")); }
        }

        /**
         * Splits a query or form string. A pair without '=' gets an empty value and a repeated key
         * keeps its last value, so "a=1&b&a=2" gives a=2 and b="".
         */
        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                // URLDecoder also turns + into a space.
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /**
         * "true" and "false" become 1 and 0; other text is parsed as a double and cast, so "2.9"
         * gives 2, "-1.5" gives -1, and "1e10" saturates at Integer.MAX_VALUE. Empty or
         * non-numeric text gives def.
         */
        int i(String key, int def) {
            String v = s(key);
            if (v.equals("true")) return 1;
            if (v.equals("false")) return 0;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        /**
         * Each handler that works on a user account calls this first, so a request without a valid
         * token is refused with NO_USER.
         */
        User need() throws Refusal {
            if (user == null) throw new Refusal(NO_USER, "Please sign in again");
            return user;
        }

        /**
         * A missing or non-numeric role_id becomes -1, which matches no role and is refused with
         * NOT_FOUND.
         */
        Role role() throws Refusal {
            Role r = roles.get(i("role_id", -1));
            if (r == null) throw new Refusal(NOT_FOUND, "No such character");
            return r;
        }

        /**
         * Builds links from the request's Host header, so they point back at whatever host and
         * port the client used; without that header it falls back to loopback and the bound port.
         */
        String url(String file) {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1:" + port() : host) + "/files/" + file;
        }

        /**
         * The tl parameter comes first, then the x-lang header, then "en".
         */
        String lang() {
            String tl = s("tl");
            if (tl.isEmpty()) tl = header("x-lang");
            return tl.isEmpty() ? "en" : tl;
        }
    }

    /**
     * The catalogue is seeded before the server starts, so the first request already sees it. The
     * socket is bound to the loopback address only.
     */
    private BackendServer(int port) throws IOException {
        seed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        // A single context on "/" receives every path, and handle does all the dispatching.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = a free one) and returns it. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        // Uses port 8080 when no argument is given; a non-numeric argument throws
        // NumberFormatException.
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port());
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        // shutdownNow interrupts handler threads that are still running, such as open chat
        // streams.
        pool.shutdownNow();
    }

    /** Called by the billing stand-in when it reports a purchase: the token may then be verified once. */
    public static void registerPurchase(String purchaseToken, String productId) {
        // Needs no lock because PURCHASES is concurrent. Registering a token that was already
        // spent again does not make it creditable, since verify checks SPENT_PURCHASES.
        PURCHASES.put(purchaseToken, productId);
    }

    // ---- accessors for tests ----

    /** Sets the clock that gives "now" and "today" (sign-in days, daily caps, timestamps). */
    public void setClock(Clock clock) { this.clock = clock; }

    /** The token most recently given out by /auth/login, or null. */
    public String latestToken() { return latestToken; }

    /**
     * These accessors throw IllegalArgumentException through user() for an unknown token instead
     * of answering with a refusal.
     */
    public int balance(String token) { synchronized (lock) { return user(token).balance; } }

    public boolean isVip(String token) { synchronized (lock) { return user(token).vip; } }

    public int freeMessages(String token) { synchronized (lock) { return user(token).freeNum; } }

    public String nickname(String token) { synchronized (lock) { return user(token).nickname; } }

    /**
     * Returns a copy in the order the favourites were added.
     */
    public List<Integer> favourites(String token) { synchronized (lock) { return new ArrayList<>(user(token).favourites); } }

    public int intimacy(String token, int roleId) { synchronized (lock) { return user(token).intimacy.getOrDefault(roleId, 0); } }

    /** The stored conversation with a role: question, answer, question, answer, ... oldest first. */
    public List<String> conversation(String token, int roleId) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            // A row whose reply is still streaming shows "" as its answer.
            for (Row r : user(token).chats.getOrDefault(roleId, List.of())) {
                out.add(r.question);
                out.add(r.answer);
            }
            return out;
        }
    }

    /** The types of what was credited or spent ("register", "sign", "chat", ...), newest first. */
    public List<String> recordTypes(String token) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> r : user(token).records) out.add((String) r.get("type"));
            return out;
        }
    }

    /**
     * Callers must hold lock, since tokens is a plain HashMap.
     */
    private User user(String token) {
        User u = tokens.get(token);
        if (u == null) throw new IllegalArgumentException("no user with token " + token);
        return u;
    }

    // ---- seed ----

    private void seed() {
        String[] cateNames = {"Romance", "Anime", "Fantasy", "Adventure"};
        // Category ids run from 1, matching the cate values passed to role().
        for (int i = 0; i < cateNames.length; i++) cates.add(new Object[]{i + 1, cateNames[i]});
        role(1, 1, "Luna", 1, true, 2, "A gentle night-shift librarian who loves quiet talks.",
                "Oh, you're still awake too? Come, sit with me a while.", "Gentle", "Caring", "Bookworm");
        role(2, 1, "Aria", 1, false, 2, "A singer in a small jazz bar, warm and teasing.",
                "Hey there, stranger. Want to hear my next song first?", "Playful", "Music");
        role(3, 2, "Kai", 2, false, 3, "A hot-headed rival from the school kendo club.",
                "You again? Fine, let's see if you can keep up today.", "Rival", "Sports");
        role(4, 2, "Sakura", 1, true, 3, "A cheerful classmate who always shares her lunch.",
                "Good morning! I made too many rice balls, take one!", "Cheerful", "School");
        role(5, 3, "Elowen", 1, false, 4, "An elf archer guarding the last silver forest.",
                "Halt, traveller. Few find this path. Why are you here?", "Elf", "Brave");
        role(6, 3, "Draven", 2, true, 4, "A dragon prince in human form, proud but lonely.",
                "So, a mortal dares to speak to me. Amuse me.", "Dragon", "Royal", "Proud");
        role(7, 4, "Mira", 1, false, 2, "A sky-ship navigator charting unknown islands.",
                "Welcome aboard! Grab a rope, we sail at dawn.", "Explorer", "Friendly");
        role(8, 4, "Rex", 2, false, 3, "A treasure hunter with a map he can't read.",
                "Psst. You any good with old maps? I'll split the gold.", "Treasure", "Funny");
        products.add(new Object[]{100, 1, "100 coins", 99, 99, "coins_100"});
        products.add(new Object[]{550, 2, "550 coins", 499, 549, "coins_550"});
        products.add(new Object[]{1200, 3, "1200 coins", 999, 1199, "coins_1200"});
        products.add(new Object[]{2500, 4, "2500 coins", 1999, 2499, "coins_2500"});
    }

    private void role(int id, int cate, String name, int gender, boolean recommend, int value, String intro,
                      String first, String... tags) {
        Role r = new Role();
        r.id = id; r.cate = cate; r.name = name; r.gender = gender; r.recommend = recommend; r.messageValue = value;
        r.intro = intro; r.firstMessage = first; r.tags = Arrays.asList(tags);
        // Each role gets three cards. For role 3 the ids are 301, 302 and 303, the coins 0, 30 and
        // 60, the hotness 71, 121 and 171, and the intimacy 0, 10 and 40; the first card is free
        // and so always open.
        for (int k = 0; k < 3; k++) r.images.add(new int[]{id * 100 + k + 1, k * 30, 50 * (k + 1) + id * 7, k * k * 10});
        roles.put(id, r);
    }

    /**
     * Needs no sign-in. five_star is true only for a signed-in user who has not yet been paid the
     * rating reward.
     */
    private Map<String, Object> config(Req r) {
        StringBuilder hot = new StringBuilder();
        // The length is checked before each name is appended, so the result can go past 40. With
        // the seeded names it is 39 before "Rex", so all eight are joined into 43 characters.
        for (Role role : roles.values()) if (hot.length() < 40) hot.append(hot.length() == 0 ? "" : ";").append(role.name);
        Map<String, Object> c = m("ad_buy_page_id", "stand-in-buy", "ad_chat_page_id", "stand-in-chat", "ad_chat_reward", CHAT_AD_REWARD,
                "ad_chat_show_time", 60, "ad_sign_page_id", "stand-in-sign", "buy_watch_ad_max", BUY_AD_MAX, "buy_watch_ad_reward", BUY_AD_REWARD,
                "chat_type", 0, "contact_us", "https://support.example.com/contact", "contact_us_email", "support@example.com",
                "feedback_cate_list", "Bug;Content;Payment;Other", "firebase_all_topic", "all", "first_pay_max", 1,
                "free_chat_num", FREE_CHAT, "hot_words", hot.toString(), "intimacy_add", INTIMACY_ADD, "point", 0, "sign_reward", SIGN_REWARD,
                "sign_watch_ad_max", SIGN_AD_MAX, "sign_watch_ad_reward", SIGN_AD_REWARD, "update_dialog_button", "", "update_dialog_jump", "",
                "update_dialog_message", "", "update_status", 0, "version", 1, "five_star_reward", FIVE_STAR_REWARD,
                "five_star", r.user != null && !r.user.fiveStar);
        List<Object> cate = new ArrayList<>();
        for (Object[] ct : cates) cate.add(m("id", ct[0], "name", ct[1]));
        List<Object> lang = new ArrayList<>();
        String[][] langs = {{"en", "en", "English"}, {"es", "es", "Español"}, {"fr", "fr", "Français"}, {"de", "de", "Deutsch"},
                {"ja", "ja", "日本語"}, {"pt-BR", "pt", "Português"}};
        // ch is true where the code equals x-lang exactly; "pt-BR" has code "pt", so it is marked
        // by a header of "pt".
        String current = r.header("x-lang");
        for (int i = 0; i < langs.length; i++)
            lang.add(m("id", i + 1, "locale", langs[i][0], "code", langs[i][1], "ch", langs[i][1].equals(current), "trans", langs[i][2]));
        return m("cate", cate, "config", c, "discount", product(discount), "vip", product(vip), "lang", lang);
    }

    /**
     * Index mapping shared with vip, discount and products: 0 coin, 1 id, 2 name, 3 new price, 4
     * old price, 5 SKU.
     */
    private Map<String, Object> product(Object[] p) {
        return m("coin", p[0], "id", p[1], "name", p[2], "new_price", p[3], "old_price", p[4], "sku_id", p[5]);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        // Req is built inside the try, so a malformed JSON body surfaces as a RuntimeException and
        // is answered with BAD.
        try {
            Req r = new Req(ex);
            // Only a POST to the root streams; any other method on "/" falls through to route and
            // is refused as an unknown path.
            if (r.path.equals("/") && ex.getRequestMethod().equals("POST")) {
                stream(r);
                return;
            }
            // Files and geoip are served outside the lock; the files map is concurrent for this
            // reason.
            if (r.path.startsWith("/files/")) {
                serveFile(r);
                return;
            }
            if (r.path.equals("/geoip")) {
                // The IP look-up of the login: the caller's own address, as a GeoIP service answers it (bare JSON).
                String ip = ex.getRemoteAddress().getAddress().getHostAddress();
                byte[] out = gson.toJson(m("ip", ip, "country_code", "", "asn", 0, "isp", "")).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                return;
            }
            Object data;
            // The whole handler runs under the lock, so id counters, balances and caps change
            // atomically per request.
            synchronized (lock) { data = route(r); }
            answer(ex, OK, r.msg, data);
        } catch (Refusal e) {
            answer(ex, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            answer(ex, BAD, "Bad request: " + e.getMessage(), null);
        } finally {
            // Closing in finally ends the exchange on every path, including refusals and streamed
            // replies.
            ex.close();
        }
    }

    /**
     * The HTTP status is 200 even for refusals; the outcome lives only in code and msg.
     */
    private void answer(HttpExchange ex, int code, String msg, Object data) throws IOException {
        byte[] out = gson.toJson(m("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
    }

    /**
     * Maps each path to its handler; paths are matched exactly, so a trailing slash or unknown
     * path is refused with NOT_FOUND.
     */
    private Object route(Req r) throws Refusal {
        switch (r.path) {
            case "/auth/login": return login(r);
            case "/user/info": return userInfo(r.need());
            case "/user/reward": return reward(r);
            case "/user/bind": return bind(r);
            case "/user/update_password": return updatePassword(r);
            case "/user/delete": return delete(r);
            case "/user/update_info": return updateInfo(r);
            case "/user/feedback": return feedback(r);
            case "/user/message_list": return notices(r);
            case "/user/records": return records(r);
            case "/user/sign_list": return signList(r);
            case "/user/sign": return sign(r);
            case "/v1/config": return config(r);
            case "/v1/collect": return collect(r);
            case "/v1/collect_list": return collectList(r);
            case "/v1/role": return roleList(r);
            case "/v2/role_detail": return detail(r);
            case "/v1/translate": return translate(r);
            case "/v1/translate_chat": return translateChat(r);
            case "/v1/chat_list": return chatList(r);
            case "/v1/chat_delete": return chatDelete(r);
            case "/v1/search": return search(r);
            case "/v1/product": return productList();
            case "/v1/intimacy_rank": return intimacyRank(r);
            case "/v1/unlock_image": return unlockImage(r);
            case "/v1/upload": return upload(r);
            case "/chat/start_v2": return chats(r);
            case "/chat/enable": return enable(r);
            case "/chat/reset": return reset(r);
            case "/chat/end": return chatEnd(r);
            case "/pay/verify": return verify(r);
            default: throw new Refusal(NOT_FOUND, "Unknown path " + r.path);
        }
    }

    // ---- users ----

    private Object login(Req r) throws Refusal {
        User u;
        String type = r.s("type");
        // Each guest login makes a brand-new user; a guest can only come back through its token or
        // a bound email.
        if (type.equals("guest")) {
            u = new User();
            u.id = nextId++;
            u.nickname = "Guest" + u.id;
            u.freeNum = FREE_CHAT;
            users.add(u);
            // The welcome credit comes first, so the notice can state the starting balance and
            // records begins with a "register" entry.
            credit(u, START_BALANCE, "register", "Welcome gift");
            notice(u, "Welcome", "Welcome, " + u.nickname + "! You start with " + START_BALANCE + " coins and "
                    + u.freeNum + " free messages.");
        } else if (type.equals("email")) {
            String email = r.s("email");
            if (email.isEmpty() || r.s("password").isEmpty()) throw new Refusal(BAD, "Enter your email and password");
            u = null;
            // Email matching ignores case; bind keeps emails unique, so at most one user matches.
            for (User x : users) if (x.email.equalsIgnoreCase(email)) u = x;
            if (u == null) throw new Refusal(NO_ACCOUNT, "No account is bound to " + email);
            if (!u.password.equals(r.s("password"))) throw new Refusal(WRONG_PASSWORD, "Wrong password");
            u.firstLogin = false;
            // Drops the previous token so an older session stops working.
            tokens.remove(u.token);
        } else {
            throw new Refusal(BAD, "Unknown login type " + type);
        }
        if (!r.s("fcm_token").isEmpty()) u.fcmToken = r.s("fcm_token");
        // 32 hex characters: a random UUID with its dashes removed.
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        latestToken = u.token;
        // first_login is read before it is cleared below, so only a guest's first response reports
        // true.
        Map<String, Object> out = m("balance", u.balance, "env", 1, "first_login", u.firstLogin, "id", u.id, "is_vip", u.vip,
                "nickname", u.nickname, "show_first_discount", u.firstDiscount, "token", u.token);
        u.firstLogin = false;
        return out;
    }

    private Object userInfo(User u) {
        return m("avatar", u.avatar, "balance", u.balance, "birth", u.birth, "env", 1, "gender", u.gender, "id", u.id,
                "is_vip", u.vip, "nickname", u.nickname, "show_first_discount", u.firstDiscount, "message_num", u.unread,
                "email", u.email);
    }

    /**
     * The daily cap is counted per reward type and per day of the clock. For example, the fourth
     * sign_ad on one day is refused with LIMIT, while a new day's key starts again at 0.
     */
    private Object reward(Req r) throws Refusal {
        User u = r.need();
        String type = r.s("type");
        int coin, max;
        String what;
        switch (type) {
            case "chat_ad": coin = CHAT_AD_REWARD; max = CHAT_AD_MAX; what = "Watched an ad in chats"; break;
            case "buy_ad": coin = BUY_AD_REWARD; max = BUY_AD_MAX; what = "Watched an ad in the shop"; break;
            case "sign_ad": coin = SIGN_AD_REWARD; max = SIGN_AD_MAX; what = "Watched an ad at check-in"; break;
            case "five_star":
                // The rating reward is paid at most once per user, through fiveStar, in addition
                // to the daily cap of 1.
                if (u.fiveStar) throw new Refusal(LIMIT, "The rating reward was already given");
                // A missing or non-numeric star becomes 0 and is refused.
                int star = r.i("star", 0);
                if (star < 1 || star > 5) throw new Refusal(BAD, "Give one to five stars");
                u.fiveStar = true;
                coin = FIVE_STAR_REWARD; max = 1; what = "Rated the app " + star + " stars";
                break;
            default: throw new Refusal(BAD, "Unknown reward type " + type);
        }
        // The key is the type, "@", and today's ISO date; keys of past days stay in the map.
        String key = type + "@" + LocalDate.now(clock);
        int done = u.daily.getOrDefault(key, 0);
        if (done >= max) throw new Refusal(LIMIT, "Today's limit for this reward is reached");
        u.daily.put(key, done + 1);
        credit(u, coin, type, what);
        return m("balance", u.balance, "reward", coin);
    }

    private Object bind(Req r) throws Refusal {
        User u = r.need();
        String email = r.s("email"), password = r.s("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(BAD, "Enter a valid email");
        if (password.length() < 6) throw new Refusal(BAD, "The password needs at least 6 characters");
        // Another account holding the same email in any case is refused, while rebinding the
        // caller's own email is allowed.
        for (User x : users) if (x != u && x.email.equalsIgnoreCase(email)) throw new Refusal(TAKEN, "This email is already bound to another account");
        u.email = email;
        u.password = password;
        return m("message", "Bound to " + email);
    }

    private Object updatePassword(Req r) throws Refusal {
        User u = r.need();
        // Only a user with a bound email has a password to change; the old one must match exactly.
        if (u.email.isEmpty()) throw new Refusal(BAD, "Bind an email first");
        if (!u.password.equals(r.s("old_password"))) throw new Refusal(WRONG_PASSWORD, "The old password is wrong");
        if (r.s("new_password").length() < 6) throw new Refusal(BAD, "The password needs at least 6 characters");
        u.password = r.s("new_password");
        return m("message", "Password changed");
    }

    /**
     * Removing the user and its token makes it unreachable both by token and by email login.
     */
    private Object delete(Req r) throws Refusal {
        User u = r.need();
        users.remove(u);
        tokens.remove(u.token);
        return m("message", "The account " + u.nickname + " was deleted");
    }

    /**
     * Only fields present in the request change. The returned update map holds "" or -1 for absent
     * fields, and an empty avatar is ignored while an empty nickname is refused.
     */
    private Object updateInfo(Req r) throws Refusal {
        User u = r.need();
        String nickname = "", avatar = "", birth = "";
        int gender = -1;
        if (r.p.containsKey("nickname")) {
            if (r.s("nickname").isEmpty()) throw new Refusal(BAD, "The nickname cannot be empty");
            u.nickname = nickname = r.s("nickname");
        }
        if (r.p.containsKey("avatar") && !r.s("avatar").isEmpty()) u.avatar = avatar = r.s("avatar");
        if (r.p.containsKey("birth")) u.birth = birth = r.s("birth");
        // An unparseable gender keeps the current value.
        if (r.p.containsKey("gender")) u.gender = gender = r.i("gender", u.gender);
        if (r.p.containsKey("fcm_token")) u.fcmToken = r.s("fcm_token");
        return m("message", "Saved", "update", m("avatar", avatar, "nickname", nickname, "birth", birth, "gender", gender));
    }

    private Object feedback(Req r) throws Refusal {
        User u = r.need();
        String text = r.s("message");
        if (text.isEmpty()) throw new Refusal(BAD, "The message cannot be empty");
        // An unknown or missing role_id simply leaves out the "about" part.
        String about = roles.containsKey(r.i("role_id", -1)) ? " about " + roles.get(r.i("role_id", -1)).name : "";
        notice(u, "Feedback received", "Thanks! We got your " + (r.s("cate").isEmpty() ? "feedback" : r.s("cate"))
                + " report" + about + ": \"" + text + "\"");
        return m("message", "Thank you for your feedback");
    }

    private Object notices(Req r) throws Refusal {
        User u = r.need();
        // Reading the list clears the unread count that user/info reports as message_num.
        u.unread = 0;
        return m("list", new ArrayList<>(u.notices));
    }

    private Object records(Req r) throws Refusal {
        User u = r.need();
        return m("count", u.records.size(), "list", new ArrayList<>(u.records));
    }

    /**
     * coin is negative for spending. Each record stores the balance after the change and is put at
     * the front of records.
     */
    private void credit(User u, int coin, String type, String message) {
        u.balance += coin;
        u.records.add(0, m("balance", u.balance, "coin", coin, "created_at", now(), "message", message, "type", type));
    }

    private void notice(User u, String title, String content) {
        // Notice ids come from one counter shared by all users, and new notices go to the front.
        u.notices.add(0, m("id", nextNotice++, "title", title, "content", content, "created_at", now()));
        u.unread++;
    }

    private String now() { return LocalDateTime.now(clock).format(TIME); }

    // ---- sign-in ----

    /** Days of the current 7-day run already signed (today's included when signed today). */
    private int streak(User u) {
        LocalDate today = LocalDate.now(clock);
        if (u.lastSign == null) return 0;
        if (u.lastSign.equals(today)) return u.streak;
        if (u.lastSign.equals(today.minusDays(1))) return u.streak % 7;
        return 0;
    }

    private int signCoin(int day, boolean vip) {
        // day must be 0 to 6, or the array index throws and the request is answered with BAD.
        int coin = Integer.parseInt(SIGN_REWARD.split(";")[day]);
        return vip ? coin * 2 : coin;
    }

    private Object signList(Req r) throws Refusal {
        User u = r.need();
        int done = streak(u);
        boolean signedToday = LocalDate.now(clock).equals(u.lastSign);
        List<Object> list = new ArrayList<>();
        // Days before done are signed, and only day done can be signed when today is not yet
        // signed. For example, done 3 marks days 0 to 2 as signed and day 3 as can_sign.
        for (int d = 0; d < 7; d++)
            list.add(m("day", d, "coin", signCoin(d, false), "coin_vip", signCoin(d, true), "signed", d < done,
                    "can_sign", d == done && !signedToday));
        return m("list", list);
    }

    private Object sign(Req r) throws Refusal {
        User u = r.need();
        LocalDate today = LocalDate.now(clock);
        // At most one check-in per day of the clock.
        if (today.equals(u.lastSign)) throw new Refusal(LIMIT, "You already checked in today; come back tomorrow");
        // For example, last signed yesterday with streak 2 gives day 2: 20 coins (40 for VIP),
        // streak becomes 3, and the record says "Check-in day 3".
        int day = streak(u);
        int coin = signCoin(day, u.vip);
        u.streak = day + 1;
        u.lastSign = today;
        credit(u, coin, "sign", "Check-in day " + (day + 1));
        return m("balance", u.balance, "reward", coin);
    }

    // ---- roles ----

    private Map<String, Object> card(Role role, Req r) {
        // The cover and its thumbnail use the same generated art URL.
        return m("cover", r.url("art_cover_" + role.id + ".png"), "cover_thumb", r.url("art_cover_" + role.id + ".png"),
                "id", role.id, "name", role.name, "intro", role.intro, "gender", role.gender, "tags", role.tags);
    }

    private Object roleList(Req r) {
        // Pages count from 1 and size is at least 1. For example, 8 roles with size 3 and page 3
        // give from 6 and the last two cards; a page past the end gives an empty list.
        int cate = r.i("cate_id", 0), size = Math.max(1, r.i("page_size", 20)), page = Math.max(1, r.i("page_number", 1));
        List<Object> all = new ArrayList<>(), recommends = new ArrayList<>();
        for (Role role : roles.values()) {
            if (cate != 0 && role.cate != cate) continue;
            all.add(card(role, r));
            // Recommendations share the category filter, come only on page 1 when is_recommend is
            // 1, and are not paged.
            if (role.recommend && page == 1 && r.i("is_recommend", 0) == 1) recommends.add(card(role, r));
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return m("list", all.subList(from, Math.min(all.size(), from + size)), "recommends", recommends);
    }

    private List<Object> images(Role role, User u, Req r) {
        List<Object> out = new ArrayList<>();
        for (int[] im : role.images) {
            // A card is open when free or unlocked. Locked cards keep their thumbnail but get an
            // empty url.
            boolean open = im[1] == 0 || u.unlocked.contains(im[0]);
            out.add(m("coin", im[1], "hotness", im[2], "id", im[0], "intimacy", im[3], "thumb", r.url("art_thumb_" + im[0] + ".png"),
                    "unlock", open, "url", open ? r.url("art_image_" + im[0] + ".png") : ""));
        }
        return out;
    }

    private Object detail(Req r) throws Refusal {
        User u = r.need();
        Role role = r.role();
        return m("id", role.id, "name", role.name, "avatar", r.url("art_avatar_" + role.id + ".png"),
                "cover", r.url("art_cover_" + role.id + ".png"), "intro", role.intro, "intro_translate", "",
                "first_message", role.firstMessage, "first_message_translate", "", "gender", role.gender, "tags", role.tags,
                "image_list", images(role, u, r), "is_collect", u.favourites.contains(role.id), "message_value", role.messageValue,
                "user_intimacy", u.intimacy.getOrDefault(role.id, 0));
    }

    /**
     * Matches a case-insensitive substring of the name; an empty keyword returns an empty list.
     */
    private Object search(Req r) {
        String key = r.s("keyword").toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        if (!key.isEmpty()) for (Role role : roles.values())
            if (role.name.toLowerCase(Locale.ROOT).contains(key))
                list.add(m("id", role.id, "name", role.name, "avatar", r.url("art_avatar_" + role.id + ".png"), "intro", role.intro));
        return m("list", list);
    }

    private Object collect(Req r) throws Refusal {
        User u = r.need();
        Role role = r.role();
        // cancel=1 removes; otherwise the role is added, and a role already in favourites keeps
        // its place.
        if (r.i("cancel", 0) == 1) {
            u.favourites.remove(role.id);
            r.msg = role.name + " removed from favourites";
        } else {
            u.favourites.add(role.id);
            r.msg = role.name + " added to favourites";
        }
        // Returns every favourite id as a string, in the order added, with the action told in msg.
        List<String> out = new ArrayList<>();
        for (int id : u.favourites) out.add(String.valueOf(id));
        return out;
    }

    private Object collectList(Req r) throws Refusal {
        User u = r.need();
        List<Object> list = new ArrayList<>();
        for (int id : u.favourites) {
            Role role = roles.get(id);
            // Inserting at the front reverses the set, so the most recently added favourite comes
            // first.
            list.add(0, m("avatar", r.url("art_avatar_" + id + ".png"), "cover", r.url("art_cover_" + id + ".png"), "id", id,
                    "intro", role.intro, "name", role.name, "tags", role.tags));
        }
        return m("list", list, "count", list.size());
    }

    private Object intimacyRank(Req r) throws Refusal {
        User u = r.need();
        List<Map.Entry<Integer, Integer>> es = new ArrayList<>(u.intimacy.entrySet());
        // Sorted by intimacy, highest first; roles with zero intimacy are left out below.
        es.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : es)
            if (e.getValue() > 0) list.add(m("avatar", r.url("art_avatar_" + e.getKey() + ".png"), "id", e.getKey(),
                    "intimacy", e.getValue(), "name", roles.get(e.getKey()).name));
        return m("count", list.size(), "list", list);
    }

    private Object unlockImage(Req r) throws Refusal {
        User u = r.need();
        Role role = r.role();
        int id = r.i("image_id", -1);
        int[] im = null;
        for (int[] x : role.images) if (x[0] == id) im = x;
        if (im == null) throw new Refusal(NOT_FOUND, "No such card");
        // Free or already unlocked cards cost nothing and still return the url. For example, card
        // 302 costs 30, so a balance of 50 becomes 20 with an unlock_image record of -30.
        if (im[1] > 0 && !u.unlocked.contains(id)) {
            if (u.balance < im[1]) throw new Refusal(SHORT, "Not enough coins: this card costs " + im[1] + ", you have " + u.balance);
            u.unlocked.add(id);
            credit(u, -im[1], "unlock_image", "Unlocked a card of " + role.name);
        }
        return m("balance", u.balance, "reward", 0, "url", r.url("art_image_" + id + ".png"));
    }

    private Object translate(Req r) throws Refusal {
        String text = r.s("text");
        // Needs no sign-in; the result is the text prefixed by the language tag.
        if (text.isEmpty()) throw new Refusal(BAD, "Nothing to translate");
        return m("result", "[" + r.lang() + "] " + text);
    }

    private Object translateChat(Req r) throws Refusal {
        User u = r.need();
        int id = r.i("chat_id", -1);
        for (Row row : u.chats.getOrDefault(r.i("role_id", -1), List.of()))
            if (row.id == id) {
                // A row still streaming has no answer yet and is refused. A stored translation
                // comes back in later chat lists as answer_tran.
                if (row.answer.isEmpty()) throw new Refusal(BAD, "This message has no answer yet");
                row.answerTran = "[" + r.lang() + "] " + row.answer;
                return m("result", row.answerTran);
            }
        throw new Refusal(NOT_FOUND, "No such message");
    }

    private Object productList() {
        List<Object> list = new ArrayList<>();
        for (Object[] p : products) list.add(product(p));
        return m("list", list);
    }

    // ---- chats ----

    private Map<String, Object> chatJson(Row row, User u) {
        // The token counts are word counts from words(), not model tokens.
        return m("answer", row.answer, "answer_tran", row.answerTran, "app_id", 0, "created_at", row.createdAt,
                "created_time", "", "id", row.id, "image_id", 0, "input_tokens", words(row.question),
                "is_delete", 0, "output_tokens", words(row.answer), "question", row.question, "role_id", row.roleId,
                "show_time", false, "type", 0, "updated_at", row.updatedAt, "user_id", u.id, "send_status", 0,
                "custom_type", 2, "is_translate", false);
    }

    /**
     * Counts runs of non-whitespace; a blank string gives 0.
     */
    private static int words(String s) { return s.isBlank() ? 0 : s.trim().split("\\s+").length; }

    private Object chats(Req r) throws Refusal {
        User u = r.need();
        Role role = r.role();
        List<Row> rows = u.chats.getOrDefault(role.id, List.of());
        int size = Math.max(1, r.i("page_size", 20)), page = Math.max(1, r.i("page_number", 1));
        // Pages count back from the newest row, and each page is listed oldest first. For example,
        // 25 rows with size 20: page 1 gives rows 5 to 24, page 2 rows 0 to 4, and page 3 is
        // empty.
        int end = rows.size() - (page - 1) * size;
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, end - size); i < end; i++) list.add(chatJson(rows.get(i), u));
        return m("chat_list", list, "chat_type", u.freeNum > 0 ? "free" : "coin", "free_num", u.freeNum);
    }

    private Object enable(Req r) throws Refusal {
        User u = r.need();
        Role role = r.role();
        // Only checks that a message is affordable; nothing is reserved, and stream checks again
        // before charging.
        if (u.freeNum <= 0 && u.balance < role.messageValue)
            throw new Refusal(CHAT_OFF, "Not enough coins: a message to " + role.name + " costs " + role.messageValue);
        return m("chat_enable", true, "chat_free", u.freeNum > 0, "free_num", u.freeNum);
    }

    /**
     * Drops the role's rows and returns their ids; intimacy and unlocked cards are kept.
     */
    private Object reset(Req r) throws Refusal {
        User u = r.need();
        Role role = r.role();
        List<String> removed = new ArrayList<>();
        for (Row row : u.chats.getOrDefault(role.id, List.of())) removed.add(String.valueOf(row.id));
        u.chats.remove(role.id);
        r.msg = "The chat with " + role.name + " starts anew";
        return removed;
    }

    private Object chatDelete(Req r) throws Refusal {
        User u = r.need();
        int id = r.i("role_id", 0);
        List<String> removed = new ArrayList<>();
        // Iterates over a copy of the keys so removal inside the loop is allowed. A role_id of 0
        // or an absent one deletes every conversation.
        for (Integer roleId : new ArrayList<>(u.chats.keySet()))
            if (id == 0 || roleId == id) {
                u.chats.remove(roleId);
                removed.add(String.valueOf(roleId));
            }
        if (removed.isEmpty()) throw new Refusal(NOT_FOUND, "No such conversation");
        return removed;
    }

    private Object chatList(Req r) throws Refusal {
        User u = r.need();
        List<Row> last = new ArrayList<>();
        // Takes the last row of each conversation; since row ids are global, sorting by id puts
        // the conversation with the most recent question first.
        for (List<Row> rows : u.chats.values()) if (!rows.isEmpty()) last.add(rows.get(rows.size() - 1));
        last.sort((a, b) -> b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (Row row : last) {
            Role role = roles.get(row.roleId);
            list.add(m("answer", row.answer, "avatar", r.url("art_avatar_" + role.id + ".png"), "created_at", row.createdAt,
                    "name", role.name, "question", row.question, "role_id", role.id, "type", 0));
        }
        return m("count", list.size(), "list", list);
    }

    private Object chatEnd(Req r) throws Refusal {
        User u = r.need();
        Role role = r.role();
        int intimacy = u.intimacy.getOrDefault(role.id, 0);
        // Balance, free_num and intimacy are read before any unlock; unlocking here charges no
        // coins.
        Map<String, Object> out = m("balance", u.balance, "free_num", u.freeNum, "intimacy", intimacy, "unlock_image", false,
                "unlock_image_id", 0, "unlock_image_url", "", "unlock_image_weight", 0);
        // Unlocks at most one paid card per call, the first in list order whose intimacy threshold
        // is met. For example, at 2 intimacy per message, 5 messages reach 10 and open the 30-coin
        // card.
        for (int[] im : role.images)
            if (im[1] > 0 && im[3] <= intimacy && !u.unlocked.contains(im[0])) {
                u.unlocked.add(im[0]);
                notice(u, "New card", "Your bond with " + role.name + " unlocked a new card.");
                out.putAll(m("unlock_image", true, "unlock_image_id", im[0], "unlock_image_url", r.url("art_image_" + im[0] + ".png"),
                        "unlock_image_weight", im[3]));
                break;
            }
        return out;
    }

    /** The chat model's stand-in: a reply built from the user's words and the character. */
    static String reply(Role role, String message) {
        String[] ws = message.trim().split("\\s+");
        String longest = "";
        for (String w : ws) {
            String c = w.replaceAll("[^\\p{L}\\p{N}'-]", "");
            if (c.length() > longest.length()) longest = c;
        }
        // gender 1 reads "her" and any other value "his"; the role's first tag must exist.
        return "*" + role.name + (role.gender == 1 ? " tilts her head*" : " tilts his head*") + " You said \"" + message.trim() + "\"... "
                + (longest.isEmpty() ? "Tell me more." : "Tell me more about " + longest.toLowerCase(Locale.ROOT) + "?")
                + " (" + ws.length + (ws.length == 1 ? " word" : " words") + " from you, " + role.tags.get(0).toLowerCase(Locale.ROOT)
                + " as ever.)";
    }

    private void stream(Req r) throws IOException {
        Row row;
        String text;
        User u;
        Role role;
        try {
            // Checks and records the question under the lock. The row's answer stays "" until the
            // finally block, so readers in between see an unanswered row.
            synchronized (lock) {
                u = r.need();
                role = r.role();
                String message = r.s("message");
                if (message.isEmpty()) throw new Refusal(BAD, "The message cannot be empty");
                if (u.freeNum <= 0 && u.balance < role.messageValue)
                    throw new Refusal(CHAT_OFF, "Not enough coins: a message to " + role.name + " costs " + role.messageValue);
                row = new Row();
                row.id = nextRow++;
                row.roleId = role.id;
                row.question = message;
                row.createdAt = row.updatedAt = now();
                u.chats.computeIfAbsent(role.id, k -> new ArrayList<>()).add(row);
                text = reply(role, message);
            }
        } catch (Refusal e) {
            // A refusal goes out as the normal JSON envelope, not as an event stream.
            answer(r.ex, e.code, e.getMessage(), null);
            return;
        }
        r.ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        r.ex.getResponseHeaders().set("Cache-Control", "no-cache");
        // A length of 0 makes the response chunked, so chunks can be flushed as they are written.
        r.ex.sendResponseHeaders(200, 0);
        OutputStream out = r.ex.getResponseBody();
        // The lookbehind keeps each space at the end of its piece, so joined chunks rebuild the
        // text exactly. For example, "a b c d" gives chunks "a b c " and "d".
        String[] parts = text.split("(?<= )");
        try {
            for (int i = 0; i < parts.length; i += 3) {
                String chunk = String.join("", Arrays.copyOfRange(parts, i, Math.min(parts.length, i + 3)));
                out.write(("data: " + gson.toJson(m("chat_id", row.id, "message", chunk)) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } finally {
            // Runs even when a write fails partway, so the answer is stored and the message
            // charged however the stream ends.
            synchronized (lock) {
                row.answer = text;
                row.updatedAt = now();
                // A free message is used first; only when none are left are coins taken.
                if (u.freeNum > 0) u.freeNum--;
                else credit(u, -role.messageValue, "chat", "Message to " + role.name);
                u.intimacy.merge(role.id, INTIMACY_ADD, Integer::sum);
            }
        }
    }

    // ---- purchases, files ----

    private Object verify(Req r) throws Refusal {
        User u = r.need();
        String token = r.s("purchaseToken");
        String productId = PURCHASES.get(token);
        // Refused when the token was never registered, was already spent, or names a different
        // productId than the one sent; an empty productId skips that comparison.
        if (productId == null || SPENT_PURCHASES.contains(token) || (!r.s("productId").isEmpty() && !r.s("productId").equals(productId)))
            throw new Refusal(UNPAID, "This purchase could not be verified");
        Object[] p = null;
        for (Object[] x : products) if (x[5].equals(productId)) p = x;
        // vip and discount are checked after the coin packs, so their SKUs win any clash.
        if (vip[5].equals(productId)) p = vip;
        if (discount[5].equals(productId)) p = discount;
        if (p == null) throw new Refusal(UNPAID, "Unknown product " + productId);
        // The token is marked spent and removed before crediting, so a second verify of it is
        // refused.
        SPENT_PURCHASES.add(token);
        PURCHASES.remove(token);
        if (p == vip) u.vip = true;
        // Any verified purchase ends the first-purchase offer. For example, coins_550 adds 550
        // coins and reports an order_amount of 4.99.
        u.firstDiscount = false;
        credit(u, (Integer) p[0], "purchase", "Bought " + p[2]);
        r.msg = "Thank you for your purchase";
        return m("balance", u.balance, "message", "Bought " + p[2], "is_vip", u.vip, "show_first_discount", u.firstDiscount,
                "order_amount", (Integer) p[3] / 100.0, "product_name", p[2]);
    }

    private Object upload(Req r) throws Refusal {
        User u = r.need();
        String type = r.header("Content-Type");
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Refusal(BAD, "Send the file as multipart/form-data");
        // The boundary may be quoted and may be followed by more parameters after ';'.
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the string
        // handling unchanged.
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            // Only the first part whose headers carry name="file" is stored; other parts are
            // skipped.
            if (head < 0 || !part.substring(0, head).matches("(?is).*name=\"file\".*")) continue;
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            // The extension comes from the last dot of the filename, so "me.photo.JPG" gives
            // ".JPG"; a missing filename or dot gives ".bin".
            String ext = fn.find() && fn.group(1).contains(".") ? fn.group(1).substring(fn.group(1).lastIndexOf('.')) : ".bin";
            String content = part.substring(head + 4);
            // Drops the CRLF that comes before the next boundary line.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            // The sequence number is the map's size plus one, and generated art counts towards it
            // too.
            String name = "u" + u.id + "_" + (files.size() + 1) + ext.replaceAll("[^.A-Za-z0-9]", "");
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            return m("url", r.url(name));
        }
        throw new Refusal(BAD, "No part named file");
    }

    private void serveFile(Req r) throws IOException {
        String name = r.path.substring("/files/".length());
        byte[] data = files.get(name);
        // Unknown names of the art_<word>_<digits>.png form are generated once and cached, whether
        // or not such a role exists.
        if (data == null && name.matches("art_[a-z]+_\\d+\\.png")) data = files.computeIfAbsent(name, BackendServer::art);
        if (data == null) {
            answer(r.ex, NOT_FOUND, "No such file", null);
            return;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        // The content type comes from the file extension only.
        r.ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        r.ex.sendResponseHeaders(200, data.length);
        r.ex.getResponseBody().write(data);
    }

    /** Catalogue art: a plain square in a colour of its own. */
    private static byte[] art(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 8 bits of the name's hash, so each name keeps the same
        // colour.
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * Takes alternating keys and values and keeps their order in the JSON. An odd count throws,
     * and a non-String key fails the cast.
     */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }
}
