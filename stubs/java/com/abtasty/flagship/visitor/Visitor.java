// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// fetchFlags() asks the decision API (Flagship.decisionUrl()) for the flags the campaigns give
// this visitor, off the caller's thread, and completes once answered (or failed: flags then keep
// their defaults); hits are kept in memory only and never sent anywhere.
package com.abtasty.flagship.visitor;

import com.abtasty.flagship.hits.Hit;
import com.abtasty.flagship.main.Flagship;
import com.abtasty.flagship.model.Flag;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import org.json.JSONArray;
import org.json.JSONObject;

public class Visitor {
    private String visitorId;
    private String anonymousId;
    private final boolean hasConsented;
    private final List<Hit<?>> hits = new ArrayList<>();
    private final Map<String, Object> context = new HashMap<>();
    private final Map<String, Object> flags = new ConcurrentHashMap<>();

    Visitor(String visitorId, boolean hasConsented) {
        this.visitorId = visitorId;
        this.hasConsented = hasConsented;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public Deferred<Visitor> fetchFlags() {
        CompletableDeferred<Visitor> done = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
        new Thread(() -> {
            try {
                download();
            } catch (Exception e) {
                System.err.println("Flagship stand-in: flags not fetched: " + e);
            }
            done.complete(this);
        }, "flagship-fetch").start();
        return done;
    }

    private void download() throws Exception {
        if (Flagship.getEnvId() == null) throw new IllegalStateException("Flagship.start was not called");
        URL url = new URL(Flagship.decisionUrl() + URLEncoder.encode(Flagship.getEnvId(), "UTF-8").replace("+", "%20") + "/campaigns");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("x-api-key", Flagship.getApiKey());
        JSONObject body = new JSONObject();
        body.put("visitor_id", visitorId);
        body.put("anonymous_id", anonymousId == null ? JSONObject.NULL : anonymousId);
        body.put("visitor_consent", hasConsented);
        synchronized (context) {
            body.put("context", new JSONObject(context));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) throw new IllegalStateException("decision API answered " + status);
        JSONArray campaigns = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONArray("campaigns");
        Map<String, Object> fetched = new HashMap<>();
        for (int i = 0; i < campaigns.length(); i++) {
            JSONObject value = campaigns.getJSONObject(i).getJSONObject("variation").getJSONObject("modifications").getJSONObject("value");
            for (java.util.Iterator<String> keys = value.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!value.isNull(key)) fetched.put(key, value.get(key));
            }
        }
        flags.clear();
        flags.putAll(fetched);
    }

    /** The fetched value of the flag key, or null when none was fetched. */
    public Object getFlagValue(String key) {
        return flags.get(key);
    }

    // The visitor's targeting context, sent with the next fetchFlags().
    public void updateContext(String key, Object value) {
        synchronized (context) {
            context.put(key, value);
        }
    }

    public Flag getFlag(String key) {
        return new Flag(key, this);
    }

    public void sendHit(Hit<?> hit) {
        if (hasConsented) {
            hits.add(hit);
        }
    }

    public void authenticate(String visitorId) {
        if (anonymousId == null) {
            anonymousId = this.visitorId;
        }
        this.visitorId = visitorId;
    }

    public void unauthenticate() {
        if (anonymousId != null) {
            visitorId = anonymousId;
            anonymousId = null;
        }
    }

    public static class Builder {
        private final String visitorId;
        private final boolean hasConsented;

        public Builder(String visitorId, boolean hasConsented) {
            this.visitorId = visitorId;
            this.hasConsented = hasConsented;
        }

        public Visitor build() {
            return new Visitor(visitorId, hasConsented);
        }
    }
}
