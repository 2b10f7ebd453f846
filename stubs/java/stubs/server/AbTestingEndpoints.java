// Stand-in server (stubs/): the A/B testing decision API that the Flagship SDK stand-in
// (stubs/java/com/abtasty/flagship) asks for a visitor's flags at start (abtesting/AnalyticsModule).
//   POST /flagship/v2/{envId}/campaigns   {"visitor_id", "context"} with the x-api-key header
// The environment and its key, and the campaigns with their variations' allocations (percent) and
// flags, are in server-data/abtesting/campaigns.json. Each campaign puts the visitor in one
// variation: the bucket is MurmurHash3 (x86, 32 bit, seed 0) of variationGroupId + visitorId,
// mod 100, walked over the variations' allocations in order. Answers {"visitorId", "campaigns":
// [{"id", "name", "type", "variationGroupId", "variationGroupName", "variation": {"id", "name",
// "reference", "modifications": {"type": "FLAG", "value": {flag: value}}}}]}; an unknown
// environment answers 404, a wrong key 403. A test reads a visitor's flags with flags(visitorId)
// and the context the app last sent for it with context(visitorId).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AbTestingEndpoints {

    private static final Map<String, Map<String, Object>> CONTEXTS = new ConcurrentHashMap<>();

    private AbTestingEndpoints() {
    }

    static void register() {
        StubServer.route("POST", "/flagship/v2/{envId}/campaigns", r -> {
            Map<String, Object> data = data();
            Object key = ((Map<?, ?>) data.get("environments")).get(r.param("envId"));
            if (key == null) return StubServer.Response.error(404, "not_found", "unknown environment " + r.param("envId"));
            if (!key.equals(r.header("x-api-key"))) return StubServer.Response.error(403, "forbidden", "wrong api key");
            Map<String, Object> body = r.json();
            String visitorId = (String) body.get("visitor_id");
            if (visitorId == null || visitorId.isEmpty()) throw new IllegalArgumentException("visitor_id is required");
            Object context = body.get("context");
            CONTEXTS.put(visitorId, context instanceof Map ? castMap(context) : new LinkedHashMap<>());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("visitorId", visitorId);
            answer.put("campaigns", decide(data, visitorId));
            return StubServer.Response.json(200, answer);
        });
    }

    /** The flags the campaigns give visitorId, flag name to value. */
    public static Map<String, Object> flags(String visitorId) throws Exception {
        Map<String, Object> flags = new LinkedHashMap<>();
        for (Map<String, Object> campaign : decide(data(), visitorId)) {
            Map<String, Object> modifications = castMap(castMap(campaign.get("variation")).get("modifications"));
            flags.putAll(castMap(modifications.get("value")));
        }
        return flags;
    }

    /** The visitor context the app sent with its last fetch for visitorId, or null. */
    public static Map<String, Object> context(String visitorId) {
        return CONTEXTS.get(visitorId);
    }

    private static List<Map<String, Object>> decide(Map<String, Object> data, String visitorId) {
        List<Map<String, Object>> campaigns = new ArrayList<>();
        for (Object c : (List<?>) data.get("campaigns")) {
            Map<String, Object> campaign = castMap(c);
            String group = (String) campaign.get("variationGroupId");
            int bucket = (int) (Integer.toUnsignedLong(murmur3(group + visitorId)) % 100);
            int upTo = 0;
            for (Object v : (List<?>) campaign.get("variations")) {
                Map<String, Object> variation = castMap(v);
                upTo += ((Number) variation.get("allocation")).intValue();
                if (bucket >= upTo) continue;
                Map<String, Object> modifications = new LinkedHashMap<>();
                modifications.put("type", "FLAG");
                modifications.put("value", variation.get("flags"));
                Map<String, Object> chosen = new LinkedHashMap<>();
                chosen.put("id", variation.get("id"));
                chosen.put("name", variation.get("name"));
                chosen.put("reference", Boolean.TRUE.equals(variation.get("reference")));
                chosen.put("modifications", modifications);
                Map<String, Object> out = new LinkedHashMap<>();
                for (String k : new String[] {"id", "name", "type", "variationGroupId", "variationGroupName"}) out.put(k, campaign.get(k));
                out.put("variation", chosen);
                campaigns.add(out);
                break;
            }
        }
        return campaigns;
    }

    /** MurmurHash3 x86 32-bit, seed 0, over the UTF-8 bytes. */
    static int murmur3(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        int h = 0;
        int blocks = b.length / 4;
        for (int i = 0; i < blocks; i++) {
            int k = (b[4 * i] & 0xff) | (b[4 * i + 1] & 0xff) << 8 | (b[4 * i + 2] & 0xff) << 16 | (b[4 * i + 3] & 0xff) << 24;
            h ^= Integer.rotateLeft(k * 0xcc9e2d51, 15) * 0x1b873593;
            h = Integer.rotateLeft(h, 13) * 5 + 0xe6546b64;
        }
        int k = 0;
        int tail = blocks * 4;
        switch (b.length & 3) {
            case 3: k ^= (b[tail + 2] & 0xff) << 16;
            case 2: k ^= (b[tail + 1] & 0xff) << 8;
            case 1: k ^= b[tail] & 0xff;
                h ^= Integer.rotateLeft(k * 0xcc9e2d51, 15) * 0x1b873593;
            default: break;
        }
        h ^= b.length;
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        return h ^ (h >>> 16);
    }

    private static Map<String, Object> data() throws Exception {
        String text = StubServer.readData("abtesting/campaigns.json");
        if (text == null) throw new IllegalStateException("no abtesting/campaigns.json");
        return Json.parseObject(text);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }
}
