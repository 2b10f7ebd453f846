// Stand-in for the ThreatMetrix SDK's per-profile options (SDK public API not shipped).
package com.tortazo.threatmetrix.rl;

import java.util.List;

public class TMXProfilingOptions {
    String sessionId;
    List<String> customAttributes;

    public TMXProfilingOptions setCustomAttributes(List<String> attributes) {
        this.customAttributes = attributes;
        return this;
    }

    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
