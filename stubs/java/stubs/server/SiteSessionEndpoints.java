// Stand-in server (stubs/): the brand site's side of the web view's sign-in and its documents.
// Before the web view opens a page that needs sign-in, the app posts the signed-in user's tokens to
// the site (remote config android_redirect_urls.keycloak_redirect_url, under the brand's configUrls
// signInPath); the site answers a session cookie, which the web view's pages then carry.
//   POST /site/{brand}/mobileApp/keycloak-login  Bearer = the user's live access token, body = the
//        token JSON (refresh_token, scope, ...): 200 {} with Set-Cookie site_session for the
//        token's account; 401 without a live user token, 404 for an unknown brand
//   GET  /site/{brand}/documents/{name}          server-data/web/documents/{name} (the PDFs the
//        site's pages link to), as application/pdf; 404 when absent
// A test reads the account a session cookie stands for with accountOf(session).
package stubs.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SiteSessionEndpoints {

    public static final String COOKIE = "site_session";
    /** The account of each site session, by session id. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    private SiteSessionEndpoints() {
    }

    static void register() {
        StubServer.route("POST", "/site/{brand}/mobileApp/keycloak-login", SiteSessionEndpoints::signIn);
        StubServer.route("GET", "/site/{brand}/documents/{name}", SiteSessionEndpoints::document);
    }

    /** The account the site session stands for, or null. */
    public static String accountOf(String session) {
        return session == null ? null : SESSIONS.get(session);
    }

    private static StubServer.Response signIn(StubServer.Request request) throws Exception {
        if (CmsEndpoints.findBrand(request.param("brand")) == null) {
            return StubServer.Response.error(404, "not_found", "no brand " + request.param("brand"));
        }
        TokenEndpoints.Issued issued = TokenEndpoints.check(request);
        String accountRef = issued == null ? null : CreditEndpoints.accountRef(issued.token);
        request.json(); // the token JSON the app hands over; a malformed body answers 400
        if (accountRef == null) {
            return StubServer.Response.error(401, "invalid_token", "no signed-in user");
        }
        String session = UUID.randomUUID().toString();
        SESSIONS.put(session, accountRef);
        StubServer.Response response = StubServer.Response.json(200, Collections.emptyMap());
        response.headers.put("Set-Cookie", COOKIE + "=" + session + "; Path=/");
        return response;
    }

    private static StubServer.Response document(StubServer.Request request) throws Exception {
        Path root = StubServer.dataDir().resolve("web/documents").normalize();
        Path file = root.resolve(request.param("name")).normalize();
        if (CmsEndpoints.findBrand(request.param("brand")) == null || !file.startsWith(root) || !Files.isRegularFile(file)) {
            return StubServer.Response.error(404, "not_found", request.path);
        }
        return new StubServer.Response(200, "application/pdf", Files.readAllBytes(file));
    }
}
