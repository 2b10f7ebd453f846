// Stand-in server (stubs/): the loyalty (Antavo) service at loyaltyConfig's host, called by
// loyalty/LoyaltyRepository through RewardsService. Every call carries Content-Type, Date, Host and
// an Authorization header "ANTAVO-HMAC-SHA256 Credential=<access key>/<scope>, SignedHeaders=...,
// Signature=..." made by antavo/AntavoRequestSigner; the signature is recomputed here with the same
// scheme and the app's release keys (antavo_access_key, antavo_region, antavo_secret_key in
// src/main/res/values/strings.xml) and a wrong one answers 403. Members are in loyalty/members.json;
// a customer who is not a member answers 401 (the app's "no loyalty yet").
//   GET /customers/{id}/activities/rewards     {"data": the member's rewards}
//   GET /customers/{id}/rewards                {"data": the member's claimed rewards}
//   GET /customers/{id}/activities/contests    {"data": the member's contests}
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LoyaltyEndpoints {

    private LoyaltyEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/customers/{id}/activities/rewards", r -> member(r, "rewards"));
        StubServer.route("GET", "/customers/{id}/rewards", r -> member(r, "claimed"));
        StubServer.route("GET", "/customers/{id}/activities/contests", r -> member(r, "contests"));
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response member(StubServer.Request r, String list) throws Exception {
        StubServer.Response refused = checkSignature(r);
        if (refused != null) return refused;
        String text = StubServer.readData("loyalty/members.json");
        Map<String, Object> members = (Map<String, Object>) Json.parseObject(
                StubServer.expand(text, Map.of())).get("members");
        Map<String, Object> member = (Map<String, Object>) members.get(r.param("id"));
        if (member == null) return antavoError(401, "Customer is not a loyalty member");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", member.get(list));
        return StubServer.Response.json(200, answer);
    }

    /** Null when the Authorization header matches the one this request should carry. */
    static StubServer.Response checkSignature(StubServer.Request r) throws Exception {
        String auth = r.header("Authorization");
        String date = r.header("Date");
        String host = r.header("Host");
        if (auth == null || date == null || host == null || date.length() < 8) {
            return antavoError(403, "Missing signature");
        }
        Map<String, String> keys = appKeys();
        String region = keys.get("antavo_region").toLowerCase(Locale.ENGLISH);
        String dateStamp = date.substring(0, 8);
        String scope = dateStamp + "/" + region + "/api/antavo_request";
        String raw = r.query.isEmpty() ? "" : rawQuery(r);
        String canonical = r.method.toUpperCase(Locale.ENGLISH) + "\n" + r.path + "\n" + raw + "\n"
                + "content-type:application/json\ndate:" + date + "\nhost:" + host + "\n" + "\n"
                + "content-type;date;host\n" + sha256Hex(r.body == null ? "" : r.body);
        String toSign = "ANTAVO-HMAC-SHA256\n" + date + "\n" + scope + "\n" + sha256Hex(canonical);
        byte[] key = hmac(("ANTAVO" + keys.get("antavo_secret_key")).getBytes(StandardCharsets.UTF_8), dateStamp);
        key = hmac(key, region);
        key = hmac(key, "api");
        key = hmac(key, "antavo_request");
        String expected = "ANTAVO-HMAC-SHA256 Credential=" + keys.get("antavo_access_key") + "/" + scope
                + ", SignedHeaders=content-type;date;host, Signature=" + hex(hmac(key, toSign));
        return expected.equals(auth) ? null : antavoError(403, "Signature does not match");
    }

    private static String rawQuery(StubServer.Request r) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=').append(e.getValue());
        }
        return b.toString();
    }

    /** The app's Antavo strings (its release set, which the app signs with). */
    private static Map<String, String> appKeys() throws Exception {
        Path strings = StubServer.dataDir().toAbsolutePath().getParent().getParent()
                .resolve("src/main/res/values/strings.xml");
        String xml = new String(Files.readAllBytes(strings), StandardCharsets.UTF_8);
        Map<String, String> keys = new LinkedHashMap<>();
        Matcher m = Pattern.compile("<string name=\"(antavo_[a-z_]+)\">([^<]*)</string>").matcher(xml);
        while (m.find()) keys.put(m.group(1), m.group(2));
        return keys;
    }

    private static StubServer.Response antavoError(int status, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("type", "error");
        error.put("code", status);
        error.put("message", message);
        return StubServer.Response.json(status, Map.of("error", error));
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x & 0xff));
        return b.toString();
    }
}
