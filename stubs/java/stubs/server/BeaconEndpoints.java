// Stand-in server (stubs/): the performance-beacon service (mPulse) that the beacon SDK
// (com/akamai/mpulse) reports to; the app starts the SDK with the config URL the published remote
// config names (mpulse_config_url). The app's timers, metrics and dimensions are in
// server-data/mpulse/config.json, each given the index of its place in its list.
//   GET  /mpulse/api/config.json?key=&v=&l=[&si=]  the SDK's config for the app's key: "h.cr",
//        "session_id" (si, else a new one), "beacon_url" (//host:port/mpulse/, the SDK adds
//        "batch"), "beacon_interval", "RT.session_exp", "PageParams" with customTimers,
//        customMetrics, customDimensions ({name, index}) and urlPatterns; 403 for another key
//   POST /mpulse/batch  a gzipped ClientBeaconBatch (protocol buffer) of the app's key: each
//        beacon record is kept with its timer, metric or action read back to names (204)
// A test reads the received beacons with beacons().
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public final class BeaconEndpoints {

    /** The beacon types' wire numbers (ClientBeaconBatch.BeaconType). */
    private static final String[] TYPES = {"page_view", "manual", "spa", "spa_hard", "xhr", "click", "api",
            "api_network_request", "api_custom_metric", "api_custom_timer", "app_launch", "app_inactive",
            "app_error", "batch", "amp", "app_action"};

    private static final List<Map<String, Object>> BEACONS = new ArrayList<>();

    private BeaconEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/mpulse/api/config.json", BeaconEndpoints::config);
        StubServer.route("POST", "/mpulse/batch", BeaconEndpoints::batch);
    }

    /** Every beacon received so far, oldest first: type, key, session, pageGroup, timestamp and its data. */
    public static synchronized List<Map<String, Object>> beacons() {
        return new ArrayList<>(BEACONS);
    }

    private static Map<String, Object> app() throws IOException {
        return Json.parseObject(StubServer.readData("mpulse/config.json"));
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response config(StubServer.Request request) throws Exception {
        Map<String, Object> app = app();
        if (!app.get("apiKey").equals(request.query.get("key"))) {
            return StubServer.Response.error(403, "invalid_key", "no app has key " + request.query.get("key"));
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("xhr", "none");
        params.put("urlPatterns", new ArrayList<>());
        params.put("customTimers", indexed((List<Object>) app.get("customTimers")));
        params.put("customMetrics", indexed((List<Object>) app.get("customMetrics")));
        params.put("customDimensions", indexed((List<Object>) app.get("customDimensions")));
        String session = request.query.get("si");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("h.cr", hex(MessageDigest.getInstance("SHA-256").digest(Json.write(app).getBytes(StandardCharsets.UTF_8))));
        body.put("session_id", session == null || session.isEmpty() ? UUID.randomUUID().toString() : session);
        body.put("beacon_url", StubServer.baseUrl().substring("http:".length()) + "/mpulse/");
        body.put("beacon_interval", app.get("beaconInterval"));
        body.put("RT", Map.of("session_exp", app.get("sessionExpiry")));
        body.put("PageParams", params);
        StubServer.Response response = StubServer.Response.json(200, body);
        response.headers.put("Cache-Control", "max-age=" + app.get("configMaxAge"));
        return response;
    }

    private static List<Object> indexed(List<Object> names) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) out.add(Map.of("name", names.get(i), "index", i));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response batch(StubServer.Request request) throws Exception {
        byte[] raw = request.bytes;
        if ("gzip".equalsIgnoreCase(request.header("Content-Encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new GZIPInputStream(new ByteArrayInputStream(raw)).transferTo(out);
            raw = out.toByteArray();
        }
        Map<String, Object> app = app();
        String key = null;
        String session = null;
        List<byte[]> records = new ArrayList<>();
        for (Proto field = new Proto(raw); field.next(); ) {
            if (field.tag == 3) key = field.string();
            else if (field.tag == 15) records.add(field.bytes);
            else if (field.tag == 13) {
                for (Proto s = new Proto(field.bytes); s.next(); ) if (s.tag == 1) session = s.string();
            }
        }
        if (!app.get("apiKey").equals(key)) return StubServer.Response.error(403, "invalid_key", "no app has key " + key);
        List<Object> timers = (List<Object>) app.get("customTimers");
        List<Object> metrics = (List<Object>) app.get("customMetrics");
        synchronized (BeaconEndpoints.class) {
            for (byte[] record : records) {
                Map<String, Object> beacon = new LinkedHashMap<>();
                beacon.put("key", key);
                beacon.put("session", session);
                Map<String, Object> actionTimers = new LinkedHashMap<>();
                Map<String, Object> actionMetrics = new LinkedHashMap<>();
                for (Proto f = new Proto(record); f.next(); ) {
                    switch (f.tag) {
                        case 1: beacon.put("timestamp", f.value); break;
                        case 2: beacon.put("type", f.value < TYPES.length ? TYPES[(int) f.value] : String.valueOf(f.value)); break;
                        case 3: beacon.put("pageGroup", f.string()); break;
                        case 7: named(f.bytes, timers, beacon, "timer"); break;
                        case 8: named(f.bytes, metrics, beacon, "metric"); break;
                        case 13:
                            for (Proto a = new Proto(f.bytes); a.next(); ) {
                                if (a.tag == 1) beacon.put("duration", a.value);
                                else if (a.tag == 3) beacon.put("action", a.string());
                                else if (a.tag == 6) named(a.bytes, timers, actionTimers, null);
                                else if (a.tag == 7) named(a.bytes, metrics, actionMetrics, null);
                            }
                            beacon.put("timers", actionTimers);
                            beacon.put("metrics", actionMetrics);
                            break;
                        default: break;
                    }
                }
                BEACONS.add(beacon);
            }
        }
        return new StubServer.Response(204, "text/plain", new byte[0]);
    }

    /** A timer's or metric's {value = 1, index = 2} read back to its configured name. */
    private static void named(byte[] data, List<Object> names, Map<String, Object> into, String kind) {
        long value = 0;
        int index = -1;
        for (Proto p = new Proto(data); p.next(); ) {
            if (p.tag == 1) value = (int) p.value;
            else if (p.tag == 2) index = (int) p.value;
        }
        String name = index >= 0 && index < names.size() ? (String) names.get(index) : "#" + index;
        if (kind == null) {
            into.put(name, value);
        } else {
            into.put(kind, name);
            into.put("value", value);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** Reads a protocol buffer message field by field: varints into value, length-delimited into bytes. */
    private static final class Proto {
        private final byte[] data;
        private int pos;
        int tag;
        long value;
        byte[] bytes;

        Proto(byte[] data) {
            this.data = data;
        }

        boolean next() {
            if (pos >= data.length) return false;
            long head = varint();
            tag = (int) (head >>> 3);
            switch ((int) (head & 7)) {
                case 0: value = varint(); break;
                case 1: pos += 8; break;
                case 2:
                    int length = (int) varint();
                    bytes = java.util.Arrays.copyOfRange(data, pos, pos + length);
                    pos += length;
                    break;
                case 5: pos += 4; break;
                default: throw new IllegalArgumentException("wire type " + (head & 7) + " at " + pos);
            }
            return true;
        }

        String string() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        private long varint() {
            long result = 0;
            for (int shift = 0; ; shift += 7) {
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return result;
            }
        }
    }
}
