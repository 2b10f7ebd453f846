// Stand-in server (stubs/): the anonymous-token endpoint, an OAuth2 client-credentials token
// service. The app POSTs grant_type, scope, client_id and client_secret form-encoded to
// tokenEndpointConfig (cartapi/TokenService, anontoken/AnonymousTokenService); oauth/TokenClient
// posts the same fields as JSON to an oAuth block's path (navigationServiceConfig). Clients, scopes,
// environments and lifetimes come from server-data/auth/clients.json; issued tokens expire.
// Other endpoints call TokenEndpoints.check(request) to accept or refuse a Bearer token.
// Setting: stub.token.ttl (seconds) overrides every client's expires_in.
package stubs.server;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenEndpoints {

    /** One issued token. */
    public static final class Issued {
        public final String token;
        public final String clientId;
        public final String environment;
        public final String scope;
        public final long expiresAtMillis;

        Issued(String token, String clientId, String environment, String scope, long expiresAtMillis) {
            this.token = token;
            this.clientId = clientId;
            this.environment = environment;
            this.scope = scope;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    private static final Map<String, Issued> ISSUED = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private TokenEndpoints() {
    }

    static void register() {
        StubServer.route("POST", "/auth/{env}/token", TokenEndpoints::token);
    }

    /** The live token the request carries as "Authorization: Bearer ...", or null. */
    public static Issued check(StubServer.Request request) {
        String header = request.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Issued issued = ISSUED.get(header.substring(7).trim());
        if (issued == null) return null;
        if (issued.expiresAtMillis <= System.currentTimeMillis()) {
            ISSUED.remove(issued.token);
            return null;
        }
        return issued;
    }

    /** Makes a token issued elsewhere (the sign-in service, AccountEndpoints) live for check(). */
    public static void issue(String token, String clientId, String environment, String scope, long expiresIn) {
        ISSUED.put(token, new Issued(token, clientId, environment, scope, System.currentTimeMillis() + expiresIn * 1000L));
    }

    /** Ends a token: check() refuses it from now on. */
    public static void revoke(String token) {
        ISSUED.remove(token);
    }

    /** The live token issued as this value (sent bare, as the navigation service's caller does), or null. */
    public static Issued find(String token) {
        Issued issued = token == null ? null : ISSUED.get(token.trim());
        if (issued == null || issued.expiresAtMillis > System.currentTimeMillis()) return issued;
        ISSUED.remove(issued.token);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response token(StubServer.Request request) throws Exception {
        String env = request.param("env");
        Map<String, String> form = request.form();
        String contentType = request.header("Content-Type");
        if (contentType != null && contentType.contains("json")) {
            // oauth/TokenClient posts the same fields as a JSON object.
            form = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : request.json().entrySet()) {
                if (e.getValue() != null) form.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        String clientId = form.get("client_id");
        String clientSecret = form.get("client_secret");
        String basic = request.header("Authorization");
        if (clientId == null && basic != null && basic.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()));
            int colon = pair.indexOf(':');
            if (colon > 0) {
                clientId = pair.substring(0, colon);
                clientSecret = pair.substring(colon + 1);
            }
        }
        String grantType = form.get("grant_type");
        if (grantType == null || grantType.isEmpty()) {
            return StubServer.Response.error(400, "invalid_request", "grant_type is missing");
        }

        Map<String, Object> client = findClient(clientId);
        if (client == null || clientSecret == null || !clientSecret.equals(client.get("client_secret"))) {
            return StubServer.Response.error(401, "invalid_client", "unknown client or wrong secret");
        }
        if (!((List<Object>) client.get("environments")).contains(env)) {
            return StubServer.Response.error(401, "invalid_client", "client not enabled for " + env);
        }
        if (!((List<Object>) client.get("grant_types")).contains(grantType)) {
            return StubServer.Response.error(400, "unsupported_grant_type", grantType);
        }

        List<Object> allowed = (List<Object>) client.get("scopes");
        String scope = form.get("scope");
        if (scope == null || scope.trim().isEmpty()) {
            scope = String.join(" ", allowed.stream().map(String::valueOf).toArray(String[]::new));
        } else {
            for (String s : scope.trim().split("\\s+")) {
                if (!allowed.contains(s)) return StubServer.Response.error(400, "invalid_scope", s);
            }
            scope = String.join(" ", Arrays.asList(scope.trim().split("\\s+")));
        }

        long expiresIn = Long.getLong("stub.token.ttl", ((Number) client.get("expires_in")).longValue());
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        long now = System.currentTimeMillis();
        ISSUED.values().removeIf(i -> i.expiresAtMillis <= now);
        ISSUED.put(token, new Issued(token, clientId, env, scope, now + expiresIn * 1000L));

        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", token);
        body.put("token_type", "bearer");
        body.put("expires_in", expiresIn);
        body.put("scope", scope);
        return StubServer.Response.json(200, body);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findClient(String clientId) throws Exception {
        if (clientId == null) return null;
        String text = StubServer.readData("auth/clients.json");
        if (text == null) return null;
        for (Object o : (List<Object>) Json.parseObject(text).get("clients")) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (clientId.equals(c.get("client_id"))) return c;
        }
        return null;
    }
}
