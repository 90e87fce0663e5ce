/*
 * Stand-in for the app's backend, for the tests and the start command: one small HTTP server on a
 * loopback port, with its own in-memory state (agents, sessions, device binding by OTP, balances,
 * home tiles), no canned replies. It speaks the app's wire contract:
 *   /api/<path>      main API: body {"query": AES(<GraphQL-like operation>)}, dispatched on path and
 *                    operation name; reply {"query": AES(envelope)}, envelope
 *                    {"status":{"status":"200","action":"1000"},"message":..,"data":{requested fields}}
 *   /retaila/<path>  password API: body {"query": AES(json)} (default key); reply plain JSON
 *                    {"status":200,"message":..,"data":{..}}
 *   /lead/<path>     onboarding API: body {"query": AES(json)}; reply {"query": AES({"status":200,..})}
 *   /icons/<key>.png home tile icons
 * The keys come from the app's setting (src/main/assets/config.properties, or the file named by
 * -Dbackend.config; system properties of the same names win). Operations live in *Operations
 * classes, each registering its handlers in {@link Routes}.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;

public final class BackendServer {
    /** The seeded agent: no device bound yet, so its first login from a device asks for an OTP. */
    public static final String USER_ID = "retailer1";
    public static final String PASSWORD = "Retail123";
    public static final String MOBILE = "9876543210";
    /** A seeded agent whose password has expired. */
    public static final String EXPIRED_USER_ID = "retailer2";
    public static final String EXPIRED_PASSWORD = "Expired123";
    public static final String EXPIRED_MOBILE = "9876501234";
    /** The seeded agents' transaction PIN (BackendState.User.pin). */
    public static final String PIN = "2580";
    /** A seeded distributor (retailer1 and retailer2 are its downline; BackendState.seeded). */
    public static final String DISTRIBUTOR_ID = "distributor1";
    public static final String DISTRIBUTOR_PASSWORD = "Distrib123";
    public static final String DISTRIBUTOR_MOBILE = "9876512345";

    /** Where the operations are registered. */
    static final class Routes {
        final Map<String, Operation> api = new HashMap<>();
        final Map<String, Operation> retaila = new HashMap<>();
        final Map<String, Operation> lead = new HashMap<>();

        /** A main-API operation: its path and function name. */
        void api(String path, String function, Operation op) {
            api.put(path + "/" + function, op);
        }

        /** A password-API (third backend) call by path. */
        void retaila(String path, Operation op) {
            retaila.put(path, op);
        }

        /** An onboarding-API call by path. */
        void lead(String path, Operation op) {
            lead.put(path, op);
        }
    }

    private static final Routes ROUTES = new Routes();

    static {
        SessionOperations.register(ROUTES);
        HomeOperations.register(ROUTES);
        HistoryOperations.register(ROUTES);
        AepsOperations.register(ROUTES);
        ProfileOperations.register(ROUTES);
        MoreOperations.register(ROUTES);
        StepsOperations.register(ROUTES);
        PaymentOperations.register(ROUTES);
        AddCreditOperations.register(ROUTES);
        BillsOperations.register(ROUTES);
        TaltazoOperations.register(ROUTES);
        DmtOperations.register(ROUTES);
        GoldOperations.register(ROUTES);
        CmsOperations.register(ROUTES);
        ShoppingOperations.register(ROUTES);
        KhataOperations.register(ROUTES);
        LeadOperations.register(ROUTES);
    }

    private static final Object LOCK = new Object();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern OTP = Pattern.compile("\\b(\\d{6})\\b");
    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile BackendState state;
    private static Properties settings = new Properties();

    private BackendServer() {
    }

    /** Starts the server on the loopback port (0: any free port) with a fresh seeded state; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("backend already running on port " + port());
        settings = loadSettings();
        for (String key : new String[]{"cipher.primary.encrypt", "cipher.primary.decrypt", "cipher.secondary.encrypt", "cipher.default"}) {
            if (setting(key).isEmpty()) {
                throw new IllegalStateException("backend: setting " + key + " missing (-Dbackend.config=<config.properties>)");
            }
        }
        reset();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", BackendServer::handle);
        executor = Executors.newFixedThreadPool(4);
        s.setExecutor(executor);
        s.start();
        server = s;
        return port();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public static synchronized int port() {
        if (server == null) throw new IllegalStateException("backend not running");
        return server.getAddress().getPort();
    }

    /** Base URL of the running server, e.g. url("api/"). */
    public static String url(String path) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/" + path;
    }

    /** Points the app's setting (the base URLs, as system properties) at this server. */
    public static void exportSettings() {
        System.setProperty("api.url", url("api/"));
        System.setProperty("onboarding.url", url("lead/"));
        System.setProperty("retaila.url", url("retaila/"));
        System.setProperty("docs.url", url("docs/"));
        System.setProperty("portal.url", url("portal/"));
        System.setProperty("payment.url", url(""));
    }

    /** Back to the seeded state. */
    public static void reset() {
        synchronized (LOCK) {
            state = BackendState.seeded();
        }
    }

    /** The last text "sent" to a mobile number, or null. */
    public static String lastSms(String mobile) {
        synchronized (LOCK) {
            for (int i = state.outbox.size() - 1; i >= 0; i--) {
                if (state.outbox.get(i).mobile.equals(mobile)) return state.outbox.get(i).text;
            }
            return null;
        }
    }

    /** The OTP in the last text sent to a mobile number, or null. */
    public static String lastOtp(String mobile) {
        String sms = lastSms(mobile);
        Matcher m = sms == null ? null : OTP.matcher(sms);
        return m != null && m.find() ? m.group(1) : null;
    }

    static String setting(String key) {
        String v = System.getProperty(key);
        return v != null ? v : settings.getProperty(key, "");
    }

    private static Properties loadSettings() throws IOException {
        Properties p = new Properties();
        Path file = Path.of(System.getProperty("backend.config", "src/main/assets/config.properties"));
        if (Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                p.load(in);
            }
        }
        return p;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String[] parts = ex.getRequestURI().getPath().substring(1).split("/", 2);
            String path = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "api":
                    if (!HistoryOperations.serveReport(ex, path, state)) api(ex, path);
                    break;
                case "retaila":
                    json(ex, path, ROUTES.retaila, "cipher.default", false);
                    break;
                case "lead":
                    if (!LeadOperations.serveRaw(ex, path, state)) json(ex, path, ROUTES.lead, "cipher.secondary.encrypt", true);
                    break;
                case "files": case "docs": MoreOperations.serve(ex, parts[0], path, state); break;
                case "pay": case "sdk": case "upi": PaymentOperations.serve(ex, parts[0], path); break;
                case "upload": PaymentOperations.upload(ex, path, state); break;
                case "umang": BillsOperations.serve(ex, path, state); break;
                case "dmtkyc": DmtOperations.serve(ex, path, state); break;
                case "goldfiles": GoldOperations.serve(ex, path, state); break;
                case "portal": GoldOperations.portal(ex, path, state); break;
                case "cmspartner": CmsOperations.serve(ex, path, state); break;
                case "insurancepartner": ShoppingOperations.serve(ex, path); break;
                case "posfiles": CmsOperations.serveManual(ex, path); break;
                case "icons":
                    icon(ex, path);
                    break;
                default:
                    send(ex, 404, "text/plain", "no such service: " + parts[0]);
            }
        } catch (RuntimeException e) {
            log(ex.getRequestURI().getPath() + " failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void api(HttpExchange ex, String path) throws IOException {
        GraphQuery query;
        try {
            query = GraphQuery.parse(PayloadCipher.decrypt(setting("cipher.primary.encrypt"), encryptedQuery(ex)));
        } catch (Exception e) {
            send(ex, 400, "text/plain", "unreadable request: " + e.getMessage());
            return;
        }
        Operation op = ROUTES.api.get(path + "/" + query.function);
        Reply reply = op == null
                ? Reply.error(500, "Unknown operation " + query.function + " on " + path)
                : run(op, new Call(path, query, null, state, token(ex), baseUrl(ex)));
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", String.valueOf(reply.status));
        status.put("action", reply.action);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("message", reply.message);
        envelope.put("data", reply.data == null ? null : query.project(reply.data.containsKey("@list") ? reply.data.get("@list") : reply.data));
        log("/api/" + path + " " + query.function + " -> " + reply.status + "/" + reply.action + " " + reply.message);
        String body = GSON.toJson(envelope);
        send(ex, 200, "application/json", GSON.toJson(Map.of("query", PayloadCipher.encrypt(setting("cipher.primary.decrypt"), body))));
    }

    /** The onboarding and password APIs: an encrypted JSON body, dispatched on path. */
    private static void json(HttpExchange ex, String path, Map<String, Operation> routes, String key, boolean encryptReply)
            throws IOException {
        JsonObject body;
        try {
            JsonElement e = JsonParser.parseString(PayloadCipher.decrypt(setting(key), encryptedQuery(ex)));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            send(ex, 400, "text/plain", "unreadable request: " + e.getMessage());
            return;
        }
        Operation op = routes.get(path);
        Reply reply = op == null ? Reply.error(500, "Unknown service " + path)
                : run(op, new Call(path, null, body, state, token(ex), baseUrl(ex)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", reply.status);
        out.put("message", reply.message);
        if (reply.data != null) {
            if (encryptReply) out.putAll(reply.data);
            else out.put("data", reply.data);
        }
        log(ex.getRequestURI().getPath() + " -> " + reply.status + "/" + reply.action + " " + reply.message);
        String text = GSON.toJson(out);
        if (encryptReply) text = GSON.toJson(Map.of("query", PayloadCipher.encrypt(setting("cipher.primary.decrypt"), text)));
        send(ex, 200, "application/json", text);
    }

    private static Reply run(Operation op, Call call) {
        synchronized (LOCK) {
            try {
                return op.handle(call);
            } catch (Operation.Refusal r) {
                return r.reply;
            }
        }
    }

    private static String encryptedQuery(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject().get("query").getAsString();
    }

    private static String token(HttpExchange ex) {
        return ex.getRequestHeaders().getFirst("Authorization");
    }

    private static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : InetAddress.getLoopbackAddress().getHostAddress() + ":" + port()) + "/";
    }

    /** A round coloured icon per tile key. */
    private static void icon(HttpExchange ex, String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f));
        g.fillOval(8, 8, 80, 80);
        g.setColor(Color.WHITE);
        g.fillOval(34, 34, 28, 28);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the exchange with [body] of the content type (an empty body as no body). */
    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void log(String line) {
        if (!Boolean.getBoolean("backend.quiet")) System.err.println("backend: " + line);
    }

    /** The start command's server: port from the argument, else from the setting's api.url. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : -1;
        if (port < 0) {
            settings = loadSettings();
            port = URI.create(setting("api.url")).getPort();
        }
        start(Math.max(port, 0));
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        System.out.println("Stand-in backend on " + url("") + " (user id " + USER_ID + ", password " + PASSWORD + ")");
    }
}
