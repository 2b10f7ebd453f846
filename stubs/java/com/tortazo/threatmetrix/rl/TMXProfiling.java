// Stand-in for the ThreatMetrix SDK's device profiler (SDK public API not shipped; no registry
// serves it). Profiles nothing and contacts no server: profile() reports TMX_OK at once with the
// session id it was given, so the checkout goes on to its next step (the card and payment
// stand-ins decide the payment, and they answer unpaid). It records the session ids it profiles.
package com.tortazo.threatmetrix.rl;

import java.util.ArrayList;
import java.util.List;

public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXConfig config;
    private final List<String> sessionIds = new ArrayList<>();

    private TMXProfiling() {}

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    /** Stand-in only: the session ids profiled so far, oldest first. */
    public synchronized List<String> sessionIds() {
        return new ArrayList<>(sessionIds);
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, final TMXEndNotifier notifier) {
        final String sessionId = options != null ? options.sessionId : null;
        synchronized (this) {
            sessionIds.add(sessionId);
        }
        TMXProfilingHandle handle = new TMXProfilingHandle() {
            @Override
            public String getSessionID() {
                return sessionId;
            }

            @Override
            public void cancel() {}

            @Override
            public void sendLandaLioData() {}
        };
        if (notifier != null) {
            notifier.complete(new TMXProfilingHandle.Result(sessionId, TMXStatusCode.TMX_OK));
        }
        return handle;
    }
}
