// Stand-in server (stubs/): the Remote Config back end that the Firebase Remote Config stand-in
// (stubs/java/com/google/firebase/remoteconfig) fetches from. The app's own defaults ship with the
// app (src/main/assets/remote_config_defaults.json); this serves the published values that
// override them: server-data/remote-config/{namespace}.json plus values a test sets.
//   GET    /remote-config/{namespace}        {"state": "UPDATE"|"NO_TEMPLATE", "entries": {key: string}}
//   PUT    /remote-config/{namespace}/{key}  body = the new value (a test's own call)
//   DELETE /remote-config/{namespace}/{key}  drops a value set by PUT or set()
package stubs.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfigEndpoints {

    private static final Map<String, Map<String, String>> SET = new ConcurrentHashMap<>();

    private RemoteConfigEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/remote-config/{namespace}", RemoteConfigEndpoints::fetch);
        StubServer.route("PUT", "/remote-config/{namespace}/{key}", r -> {
            set(r.param("namespace"), r.param("key"), r.body);
            return StubServer.Response.json(200, Collections.singletonMap(r.param("key"), r.body));
        });
        StubServer.route("DELETE", "/remote-config/{namespace}/{key}", r -> {
            boolean had = SET.getOrDefault(r.param("namespace"), Collections.emptyMap()).remove(r.param("key")) != null;
            return had ? StubServer.Response.json(200, Collections.emptyMap())
                    : StubServer.Response.error(404, "not_found", r.param("key"));
        });
    }

    /** Publishes value under key for the next fetch of namespace. */
    public static void set(String namespace, String key, String value) {
        SET.computeIfAbsent(namespace, n -> new ConcurrentHashMap<>()).put(key, value);
    }

    /** Drops every value set by set() or PUT. */
    public static void reset() {
        SET.clear();
    }

    private static StubServer.Response fetch(StubServer.Request request) throws Exception {
        String namespace = request.param("namespace");
        Map<String, String> entries = new LinkedHashMap<>();
        String text = StubServer.readData("remote-config/" + namespace + ".json");
        if (text != null) {
            for (Map.Entry<String, Object> e : Json.parseObject(text).entrySet()) {
                Object v = e.getValue();
                entries.put(e.getKey(), v instanceof String ? (String) v : Json.write(v));
            }
        }
        entries.putAll(SET.getOrDefault(namespace, Collections.emptyMap()));
        entries.replaceAll((k, v) -> StubServer.expand(v, Collections.emptyMap()));

        Map<String, Object> body = new LinkedHashMap<>();
        body.put("state", text == null && entries.isEmpty() ? "NO_TEMPLATE" : "UPDATE");
        body.put("entries", entries);
        return StubServer.Response.json(200, body);
    }
}
