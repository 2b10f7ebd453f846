package com.evdenor.manager;

import android.content.Context;

/**
 * The push SDK's manager, one per process. Push delivery has no service here: configure reads
 * nothing from outside this machine and reports the SDK configured.
 */
public class EvdeNorManager {

    private static EvdeNorManager instance;

    private static int logLevel;

    private final Context context;

    private int defaultSmallIcon;

    private boolean registered;

    private String userId;

    private EvdeNorManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized EvdeNorManager sharedInstance(Context context) {
        if (instance == null) {
            instance = new EvdeNorManager(context);
        }
        return instance;
    }

    public static EvdeNorManager getInstance(Context context) {
        return sharedInstance(context);
    }

    public void configure(String configFileName, PIOConfigurationListener listener) {
        listener.onSDKConfigured(null);
    }

    public void setDefaultSmallIcon(int icon) {
        defaultSmallIcon = icon;
    }

    public void registerApp(boolean useLocation) {
        registered = true;
    }

    public void registerUserId(String userId) {
        this.userId = userId;
    }

    public void unregisterUserId() {
        userId = null;
    }
}
