// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// Only the members the app calls. start() keeps the environment and API key that the visitors'
// fetchFlags() send to the decision API; like the other stand-ins on this machine, the decision API
// is the stand-in server (system property stub.port, default 8089; flagship.decision.url overrides).
package com.abtasty.flagship.main;

import android.app.Application;
import com.abtasty.flagship.visitor.Visitor;

public final class Flagship {
    private static String envId;
    private static String apiKey;

    private Flagship() {
    }

    public static void start(Application application, String envId, String apiKey) {
        Flagship.envId = envId;
        Flagship.apiKey = apiKey;
    }

    public static String getEnvId() {
        return envId;
    }

    public static String getApiKey() {
        return apiKey;
    }

    /** The decision API's base, to which "{envId}/campaigns" is added. */
    public static String decisionUrl() {
        return System.getProperty("flagship.decision.url",
                "http://localhost:" + System.getProperty("stub.port", "8089") + "/flagship/v2/");
    }

    public static Visitor.Builder newVisitor(String visitorId, boolean hasConsented) {
        return new Visitor.Builder(visitorId, hasConsented);
    }
}
