// Stand-in server (stubs/): the one small HTTP server that stands in for the app's back ends on
// this machine. JDK only (com.sun.net.httpserver). It serves what the app calls, working on the
// data files in stubs/server-data.
//
// Settings (system properties):
//   stub.port  port to listen on, default 8089; 0 picks a free port. After start() the chosen
//              port is written back to stub.port, which the Remote Config stand-in reads.
//   stub.data  folder of the data files; default: the first stubs/server-data found from the
//              working folder upwards.
//   stub.log   "true" prints one line per request to stderr.
// Each part registers its endpoints in one module class (see the static block below).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int DEFAULT_PORT = 8089;

    /** One endpoint's work. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** What a handler sees of a request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query;
        public final String body;
        /** The body's bytes as sent (a binary body, e.g. a gzipped beacon batch). */
        public byte[] bytes;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = pathOf(exchange);
            this.query = decodeForm(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** Every value of a query parameter that may repeat (e.g. Filter=a&Filter=b), in order. */
        public List<String> queryAll(String name) {
            List<String> values = new ArrayList<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                Map<String, String> one = decodeForm(pair);
                if (one.containsKey(name)) values.add(one.get(name));
            }
            return values;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body read as application/x-www-form-urlencoded. */
        public Map<String, String> form() {
            return decodeForm(body);
        }

        /** The body read as a JSON object; a malformed body answers 400. */
        public Map<String, Object> json() {
            return Json.parseObject(body == null || body.isEmpty() ? "{}" : body);
        }
    }

    /** A handler's answer. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra response headers (e.g. Location for a redirect). */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, Object value) {
            return new Response(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Response jsonText(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response error(int status, String error, String description) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("error", error);
            m.put("error_description", description);
            return json(status, m);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String[] segments) {
            if (segments.length != parts.length) return null;
            Map<String, String> m = new LinkedHashMap<>();
            for (int k = 0; k < parts.length; k++) {
                String p = parts[k];
                if (p.startsWith("{") && p.endsWith("}")) m.put(p.substring(1, p.length() - 1), segments[k]);
                else if (!p.equals(segments[k])) return null;
            }
            return m;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    private static final Map<String, Integer> FAULTS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static HttpServer tlsServer;
    private static ExecutorService executor;
    private static int port = -1;

    static {
        // One line per part: each module registers the endpoints its jobs call.
        RemoteConfigEndpoints.register();
        CmsEndpoints.register();
        TokenEndpoints.register();
        WishlistEndpoints.register();
        ImageEndpoints.register();
        CartEndpoints.register();
        DeliveryEndpoints.register();
        ProductEndpoints.register();
        SearchEndpoints.register();
        ReviewsEndpoints.register();
        SizeGuideEndpoints.register();
        WebEndpoints.register();
        NavigationEndpoints.register();
        AccountEndpoints.register();
        AddressEndpoints.register();
        CreditEndpoints.register();
        CreditApplicationEndpoints.register();
        PaymentEndpoints.register();
        ParcelShopEndpoints.register();
        LoyaltyEndpoints.register();
        AbTestingEndpoints.register();
        SiteSessionEndpoints.register();
        BeaconEndpoints.register();
        FitAdviceEndpoints.register();
    }

    private StubServer() {
    }

    /** Adds an endpoint; pattern segments in braces are path parameters, e.g. /cms/{env}/{brand}. */
    public static synchronized void route(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern, handler));
    }

    /** Starts the server once (later calls return the same port) and returns the port. */
    public static synchronized int start() throws IOException {
        if (server != null) return port;
        int wanted = Integer.parseInt(System.getProperty("stub.port", String.valueOf(DEFAULT_PORT)));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
        server.createContext("/", StubServer::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        port = server.getAddress().getPort();
        System.setProperty("stub.port", String.valueOf(port));
        startTls();
        return port;
    }

    /**
     * The same endpoints over HTTPS (the sign-in service's token endpoint takes https only), on
     * stub.tls.port (default 0, a free port; written back like stub.port) with the certificate of
     * server-data/auth/stub-tls.p12 (CN and SAN localhost). This machine is the phone's host, so the
     * process's HTTPS connections are set to trust that certificate.
     */
    private static void startTls() {
        try {
            Path file = dataDir().resolve("auth/stub-tls.p12");
            if (!Files.isRegularFile(file)) return;
            char[] pass = "stand-in".toCharArray();
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                keys.load(in, pass);
            }
            javax.net.ssl.KeyManagerFactory km = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, pass);
            javax.net.ssl.TrustManagerFactory tm = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("stub.tls.port", 0)), 0);
            https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
            https.createContext("/", StubServer::dispatch);
            https.setExecutor(executor);
            https.start();
            tlsServer = https;
            System.setProperty("stub.tls.port", String.valueOf(https.getAddress().getPort()));
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (Exception e) {
            System.err.println("[stub] no https: " + e);
        }
    }

    /** Stops the server; the app then finds nothing listening (the "not reachable" case). */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        if (tlsServer != null) tlsServer.stop(0);
        tlsServer = null;
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** The port in use, or the configured one before start(). */
    public static synchronized int getPort() {
        if (port > 0) return port;
        return Integer.parseInt(System.getProperty("stub.port", String.valueOf(DEFAULT_PORT)));
    }

    public static String baseUrl() {
        return "http://localhost:" + getPort();
    }

    /** Requests whose path starts with pathPrefix answer status until clearFaults(). */
    public static void setFault(String pathPrefix, int status) {
        FAULTS.put(pathPrefix, status);
    }

    public static void clearFaults() {
        FAULTS.clear();
    }

    /** The data folder. */
    public static Path dataDir() {
        String set = System.getProperty("stub.data");
        if (set != null) return Paths.get(set);
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs").resolve("server-data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        return dir.resolve("stubs").resolve("server-data");
    }

    /** A data file's text, or null when it does not exist. */
    public static String readData(String relative) throws IOException {
        Path file = dataDir().resolve(relative).normalize();
        if (!file.startsWith(dataDir().normalize()) || !Files.isRegularFile(file)) return null;
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /** Replaces {{base}}, {{port}} and each {{name}} of vars in text. */
    public static String expand(String text, Map<String, String> vars) {
        String out = text.replace("{{base}}", baseUrl()).replace("{{port}}", String.valueOf(getPort()));
        for (Map.Entry<String, String> e : vars.entrySet()) out = out.replace("{{" + e.getKey() + "}}", e.getValue());
        return out;
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * The request's path. A target that starts "//" (an app joining a base URL that ends in "/"
     * with a path that starts with one) is read by the URI parser as an authority; like web servers
     * that merge slashes, it is taken as the path's first segment.
     */
    private static String pathOf(HttpExchange exchange) {
        java.net.URI uri = exchange.getRequestURI();
        return uri.getRawAuthority() == null ? uri.getPath() : "/" + uri.getAuthority() + uri.getPath();
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        String path = pathOf(exchange);
        try {
            response = answer(exchange, path);
        } catch (IllegalArgumentException e) {
            response = Response.error(400, "invalid_request", String.valueOf(e.getMessage()));
        } catch (Exception e) {
            response = Response.error(500, "server_error", String.valueOf(e));
        }
        if (Boolean.getBoolean("stub.log")) {
            System.err.println("[stub] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + response.status);
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        response.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Response answer(HttpExchange exchange, String path) throws Exception {
        for (Map.Entry<String, Integer> fault : FAULTS.entrySet()) {
            if (path.startsWith(fault.getKey())) {
                return Response.error(fault.getValue(), "server_error", "fault set for " + fault.getKey());
            }
        }
        String[] segments = split(path);
        boolean pathKnown = false;
        List<Route> routes;
        synchronized (StubServer.class) {
            routes = new ArrayList<>(ROUTES);
        }
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(exchange.getRequestMethod())) continue;
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            Request request = new Request(exchange, readBody(new java.io.ByteArrayInputStream(bytes)));
            request.bytes = bytes;
            request.params.putAll(params);
            return route.handler.handle(request);
        }
        return pathKnown
                ? Response.error(405, "method_not_allowed", exchange.getRequestMethod() + " " + path)
                : Response.error(404, "not_found", path);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }

    /** Starts the server and keeps it running until the process ends. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on " + baseUrl() + " (data " + dataDir() + ")");
        System.out.flush();
        Thread.currentThread().join();
    }
}
