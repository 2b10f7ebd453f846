// Stand-in server (stubs/): the sign-in service (OpenID Connect, keycloakEndpointConfig baseUrl
// /keycloak/{env}) and the customer details service behind the mobile gateway, for the test users
// of server-data/auth/users.json (client, users with passwords, account references and details).
//   GET|POST /keycloak/{env}/protocol/openid-connect/auth    the browser's sign-in: client_id,
//       redirect_uri, state, nonce, code_challenge, plus the form's username and password; a known
//       user answers 302 to redirect_uri?code=&state=; a wrong password answers 401 (no code).
//       With id_token_hint and no username it ends that user's session and answers 302 back
//       (state only), as the app's sign-out request does.
//   POST /keycloak/{env}/protocol/openid-connect/token       authorization_code (PKCE checked) and
//       refresh_token grants (the refresh token turns over); access tokens are JWTs carrying scope
//       and ralvavioClaim.customerReferenceAccountId, live in TokenEndpoints.check; id_token with
//       iss, aud, nonce, name and email (unsigned).
//   GET|POST /keycloak/{env}/protocol/openid-connect/logout  ends the session of id_token_hint or
//       refresh_token; 302 to post_logout_redirect_uri if given, else 204.
//   GET /gateway/{env}/customer-details-service/details       the Bearer user's details
// A test reads whether a user has a live session with hasSession(username).
package stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountEndpoints {

    private static final String OIDC = "/keycloak/{env}/protocol/openid-connect/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A code the sign-in handed out, until the token call takes it (once). */
    private static final class Grant {
        final Map<String, Object> user;
        final String env, clientId, redirectUri, nonce, scope, challenge;
        long expiresAtMillis = System.currentTimeMillis() + 60_000L;

        Grant(Map<String, Object> user, String env, String clientId, String redirectUri, String nonce, String scope, String challenge) {
            this.user = user;
            this.env = env;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.nonce = nonce;
            this.scope = scope;
            this.challenge = challenge;
        }
    }

    private static final Map<String, Grant> CODES = new ConcurrentHashMap<>();
    /** Live refresh tokens, and which user each access, id and refresh token belongs to. */
    private static final Map<String, Grant> REFRESH = new ConcurrentHashMap<>();
    private static final Map<String, String> OWNER = new ConcurrentHashMap<>();

    private AccountEndpoints() {
    }

    static void register() {
        StubServer.route("GET", OIDC + "auth", AccountEndpoints::authorize);
        StubServer.route("POST", OIDC + "auth", AccountEndpoints::authorize);
        StubServer.route("POST", OIDC + "token", AccountEndpoints::token);
        StubServer.route("GET", OIDC + "logout", AccountEndpoints::logout);
        StubServer.route("POST", OIDC + "logout", AccountEndpoints::logout);
        StubServer.route("GET", "/gateway/{env}/customer-details-service/details", AccountEndpoints::details);
    }

    /** Whether the user signed in and has not signed out (a live refresh token). */
    public static boolean hasSession(String username) {
        return REFRESH.values().stream().anyMatch(g -> username.equals(g.user.get("username")));
    }

    private static Map<String, String> params(StubServer.Request request) {
        Map<String, String> all = new LinkedHashMap<>(request.query);
        if ("POST".equals(request.method)) all.putAll(request.form());
        return all;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data() throws Exception {
        return Json.parseObject(StubServer.readData("auth/users.json"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user(String field, String value) throws Exception {
        for (Object o : (List<Object>) data().get("users")) {
            Map<String, Object> u = (Map<String, Object>) o;
            if (value != null && value.equalsIgnoreCase(String.valueOf(u.get(field)))) return u;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> client(String clientId) throws Exception {
        Map<String, Object> c = (Map<String, Object>) data().get("client");
        return c.get("client_id").equals(clientId) ? c : null;
    }

    private static StubServer.Response redirect(String uri, Map<String, String> query) {
        StringBuilder b = new StringBuilder(uri);
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getValue() == null) continue;
            b.append(b.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        StubServer.Response r = new StubServer.Response(302, "text/plain", new byte[0]);
        r.headers.put("Location", b.toString());
        return r;
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response authorize(StubServer.Request request) throws Exception {
        Map<String, String> p = params(request);
        Map<String, Object> client = client(p.get("client_id"));
        String redirectUri = p.get("redirect_uri");
        if (client == null || !((List<Object>) client.get("redirect_uris")).contains(redirectUri)) {
            return StubServer.Response.error(400, "invalid_request", "unknown client or redirect_uri");
        }
        Map<String, String> back = new LinkedHashMap<>();
        if (p.get("username") == null && p.get("id_token_hint") != null) {
            endSession(OWNER.get(p.get("id_token_hint")));
            back.put("state", p.get("state"));
            return redirect(redirectUri, back);
        }
        Map<String, Object> user = user("username", p.get("username"));
        if (user == null || !String.valueOf(user.get("password")).equals(p.get("password"))) {
            return StubServer.Response.error(401, "invalid_grant", "Invalid username or password.");
        }
        String code = random();
        CODES.put(code, new Grant(user, request.param("env"), p.get("client_id"), redirectUri, p.get("nonce"),
                p.getOrDefault("scope", "openid"), p.get("code_challenge")));
        back.put("code", code);
        back.put("state", p.get("state"));
        return redirect(redirectUri, back);
    }

    private static StubServer.Response token(StubServer.Request request) throws Exception {
        Map<String, String> form = request.form();
        String clientId = form.get("client_id");
        String secret = form.get("client_secret");
        String basic = request.header("Authorization");
        if (basic != null && basic.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            clientId = java.net.URLDecoder.decode(pair.substring(0, Math.max(colon, 0)), StandardCharsets.UTF_8);
            secret = java.net.URLDecoder.decode(pair.substring(colon + 1), StandardCharsets.UTF_8);
        }
        Map<String, Object> client = client(clientId);
        if (client == null || !String.valueOf(client.get("client_secret")).equals(secret == null ? "" : secret)) {
            return StubServer.Response.error(401, "invalid_client", "unknown client or wrong secret");
        }
        String grantType = String.valueOf(form.get("grant_type"));
        Grant grant;
        if (grantType.equals("authorization_code")) {
            grant = CODES.remove(String.valueOf(form.get("code")));
            if (grant == null || grant.expiresAtMillis < System.currentTimeMillis() || !grant.clientId.equals(clientId)
                    || !grant.env.equals(request.param("env")) || !grant.redirectUri.equals(form.get("redirect_uri"))) {
                return StubServer.Response.error(400, "invalid_grant", "Code not valid");
            }
            if (grant.challenge != null && !grant.challenge.equals(s256(form.get("code_verifier")))) {
                return StubServer.Response.error(400, "invalid_grant", "PKCE verification failed");
            }
        } else if (grantType.equals("refresh_token")) {
            grant = REFRESH.remove(String.valueOf(form.get("refresh_token")));
            if (grant == null || grant.expiresAtMillis < System.currentTimeMillis() || !grant.clientId.equals(clientId)) {
                return StubServer.Response.error(400, "invalid_grant", "Token is not active");
            }
        } else {
            return StubServer.Response.error(400, "unsupported_grant_type", grantType);
        }
        return StubServer.Response.json(200, issue(grant, client, grantType.equals("authorization_code")));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> issue(Grant grant, Map<String, Object> client, boolean withNonce) throws Exception {
        long expiresIn = ((Number) client.get("expires_in")).longValue();
        long refreshIn = ((Number) client.get("refresh_expires_in")).longValue();
        long now = System.currentTimeMillis() / 1000L;
        String username = String.valueOf(grant.user.get("username"));
        Map<String, Object> details = (Map<String, Object>) grant.user.get("details");

        Map<String, Object> claim = new LinkedHashMap<>();
        claim.put("customerReferenceAccountId", grant.user.get("accountRef"));
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("sub", grant.user.get("accountRef"));
        access.put("iat", now);
        access.put("exp", now + expiresIn);
        access.put("scope", grant.scope);
        access.put("ralvavioClaim", claim);
        String accessToken = jwt(access);
        TokenEndpoints.issue(accessToken, grant.clientId, grant.env, grant.scope, expiresIn);

        Map<String, Object> id = new LinkedHashMap<>();
        id.put("iss", "https://localhost/keycloak/" + grant.env);
        id.put("sub", grant.user.get("accountRef"));
        id.put("aud", grant.clientId);
        id.put("iat", now);
        id.put("exp", now + expiresIn);
        if (withNonce && grant.nonce != null) id.put("nonce", grant.nonce);
        id.put("name", details.get("firstname") + " " + details.get("lastname"));
        id.put("given_name", details.get("firstname"));
        id.put("family_name", details.get("lastname"));
        id.put("email", grant.user.get("username"));
        String idToken = jwt(id);

        String refreshToken = random();
        Grant refresh = new Grant(grant.user, grant.env, grant.clientId, grant.redirectUri, null, grant.scope, null);
        refresh.expiresAtMillis = System.currentTimeMillis() + refreshIn * 1000L;
        REFRESH.put(refreshToken, refresh);
        OWNER.put(accessToken, username);
        OWNER.put(idToken, username);
        OWNER.put(refreshToken, username);

        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", accessToken);
        body.put("token_type", "Bearer");
        body.put("expires_in", expiresIn);
        body.put("refresh_token", refreshToken);
        body.put("refresh_expires_in", refreshIn);
        body.put("id_token", idToken);
        body.put("scope", grant.scope);
        return body;
    }

    private static StubServer.Response logout(StubServer.Request request) {
        Map<String, String> p = params(request);
        String owner = OWNER.get(String.valueOf(p.getOrDefault("id_token_hint", p.get("refresh_token"))));
        if (owner == null) return StubServer.Response.error(400, "invalid_request", "no session");
        endSession(owner);
        String back = p.get("post_logout_redirect_uri");
        if (back == null) return new StubServer.Response(204, "text/plain", new byte[0]);
        Map<String, String> q = new LinkedHashMap<>();
        q.put("state", p.get("state"));
        return redirect(back, q);
    }

    /** Ends the user's session: refresh tokens go, access tokens stop being accepted. */
    private static void endSession(String username) {
        if (username == null) return;
        List<String> tokens = new ArrayList<>();
        OWNER.forEach((token, who) -> {
            if (who.equals(username)) tokens.add(token);
        });
        for (String token : tokens) {
            OWNER.remove(token);
            REFRESH.remove(token);
            TokenEndpoints.revoke(token);
        }
    }

    private static StubServer.Response details(StubServer.Request request) throws Exception {
        TokenEndpoints.Issued issued = TokenEndpoints.check(request);
        Map<String, Object> user = issued == null ? null : user("username", OWNER.get(issued.token));
        if (user == null) return StubServer.Response.error(401, "unauthorized", "no signed-in user");
        return StubServer.Response.json(200, user.get("details"));
    }

    private static String jwt(Map<String, Object> payload) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        payload.put("jti", random());
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(Json.write(payload).getBytes(StandardCharsets.UTF_8)) + "." + random();
    }

    private static String s256(String verifier) throws Exception {
        if (verifier == null) return null;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    }

    private static String random() {
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
    }
}
