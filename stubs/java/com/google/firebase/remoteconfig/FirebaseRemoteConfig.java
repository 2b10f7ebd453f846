// Stand-in (stubs/) for Firebase Remote Config's FirebaseRemoteConfig: the registry does not
// serve com.google.firebase:firebase-config. Only the members the app calls.
// Defaults: the asset remote_config_defaults.json that ships with the app (src/main/assets); a
// value that is a JSON object or array reads as its JSON text. fetch() asks the stand-in server
// (GET http://localhost:<stub.port>/remote-config/<namespace>) for published values; activate()
// puts the last fetched values in force over the defaults. "@STUB_PORT@" in a value is replaced
// at read time by the system property stub.port (default 8089), the stand-in server's port.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    static final String DEFAULTS_ASSET = "remote_config_defaults.json";
    private static final String PORT_PLACEHOLDER = "@STUB_PORT@";
    private static final long DEFAULT_FETCH_INTERVAL_SECONDS = 12 * 60 * 60;
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final Context context;
    private final String namespace;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config-fetch");
        t.setDaemon(true);
        return t;
    });
    private Map<String, String> defaults;
    private Map<String, String> active = Collections.emptyMap();
    private Map<String, String> fetched;
    private long fetchedAtMillis;
    private boolean fetchedPending;
    private int lastFetchStatus = FirebaseRemoteConfigInfo.LAST_FETCH_STATUS_NO_FETCH_YET;

    FirebaseRemoteConfig(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return app.get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
    }

    public Task<Void> fetch() {
        return fetch(DEFAULT_FETCH_INTERVAL_SECONDS);
    }

    /** Fetches unless the last successful fetch is younger than the interval. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        executor.execute(() -> {
            synchronized (this) {
                if (fetched != null
                        && System.currentTimeMillis() - fetchedAtMillis < minimumFetchIntervalInSeconds * 1000L) {
                    done.setResult(null);
                    return;
                }
            }
            try {
                Map<String, String> entries = download();
                synchronized (this) {
                    fetched = entries;
                    fetchedAtMillis = System.currentTimeMillis();
                    fetchedPending = true;
                    lastFetchStatus = FirebaseRemoteConfigInfo.LAST_FETCH_STATUS_SUCCESS;
                }
                done.setResult(null);
            } catch (Exception e) {
                synchronized (this) {
                    lastFetchStatus = FirebaseRemoteConfigInfo.LAST_FETCH_STATUS_FAILURE;
                }
                done.setException(e);
            }
        });
        return done.getTask();
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final int status = lastFetchStatus;
        return () -> status;
    }

    /** True when fetched values not yet in force were put in force. */
    public synchronized Task<Boolean> activate() {
        if (!fetchedPending) return Tasks.forResult(false);
        active = fetched;
        fetchedPending = false;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String v = value(key, true);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        for (boolean fromActive : new boolean[] {true, false}) {
            String v = fromActive ? activeValue(key) : defaultValue(key);
            if (v == null) continue;
            if (TRUE.matcher(v.trim()).matches()) return true;
            if (FALSE.matcher(v.trim()).matches()) return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        for (boolean fromActive : new boolean[] {true, false}) {
            String v = fromActive ? activeValue(key) : defaultValue(key);
            if (v == null) continue;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException ignored) {
                // falls through to the default, as the real client does
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(String key) {
        for (boolean fromActive : new boolean[] {true, false}) {
            String v = fromActive ? activeValue(key) : defaultValue(key);
            if (v == null) continue;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException ignored) {
                // falls through to the default, as the real client does
            }
        }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }

    private String value(String key, boolean orDefault) {
        String v = activeValue(key);
        return v != null || !orDefault ? v : defaultValue(key);
    }

    private synchronized String activeValue(String key) {
        return expand(active.get(key));
    }

    private synchronized String defaultValue(String key) {
        if (defaults == null) defaults = loadDefaults();
        return expand(defaults.get(key));
    }

    private static String expand(String v) {
        if (v == null) return null;
        String port = System.getProperty("stub.port", "8089");
        // @STUB_TLS_PORT@: the stand-in's https port (stub.tls.port), for services that take https only.
        v = v.replace("@STUB_TLS_PORT@", System.getProperty("stub.tls.port", "8443"));
        return v.replace("\"" + PORT_PLACEHOLDER + "\"", port).replace(PORT_PLACEHOLDER, port);
    }

    private Map<String, String> loadDefaults() {
        if (context == null) return Collections.emptyMap();
        try (InputStream in = context.getAssets().open(DEFAULTS_ASSET)) {
            return entries(new JSONObject(read(in)));
        } catch (IOException | JSONException e) {
            System.err.println("Remote Config stand-in: no defaults from " + DEFAULTS_ASSET + ": " + e);
            return Collections.emptyMap();
        }
    }

    private Map<String, String> download() throws IOException, JSONException {
        URL url = new URL("http://localhost:" + System.getProperty("stub.port", "8089") + "/remote-config/" + namespace);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote Config fetch failed: HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                JSONObject body = new JSONObject(read(in));
                if ("NO_TEMPLATE".equals(body.optString("state"))) return Collections.emptyMap();
                JSONObject entries = body.optJSONObject("entries");
                return entries == null ? Collections.emptyMap() : entries(entries);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static Map<String, String> entries(JSONObject json) throws JSONException {
        Map<String, String> out = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object v = json.get(key);
            if (v != JSONObject.NULL) out.put(key, v instanceof String ? (String) v : v.toString());
        }
        return out;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString(StandardCharsets.UTF_8.name());
    }
}
