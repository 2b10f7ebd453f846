// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// Flags are never fetched from a server, so getFlag(key).value(default) answers the default;
// hits are kept in memory only and never sent anywhere.
package com.abtasty.flagship.visitor;

import com.abtasty.flagship.hits.Hit;
import com.abtasty.flagship.model.Flag;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public class Visitor {
    private String visitorId;
    private String anonymousId;
    private final boolean hasConsented;
    private final List<Hit<?>> hits = new ArrayList<>();
    private final Map<String, Object> context = new HashMap<>();

    Visitor(String visitorId, boolean hasConsented) {
        this.visitorId = visitorId;
        this.hasConsented = hasConsented;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public Deferred<Visitor> fetchFlags() {
        return CompletableDeferredKt.CompletableDeferred(this);
    }

    // The visitor's targeting context; kept in memory only (flags never come from a server).
    public void updateContext(String key, Object value) {
        context.put(key, value);
    }

    public Flag getFlag(String key) {
        return new Flag(key);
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
