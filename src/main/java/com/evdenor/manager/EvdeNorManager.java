package com.evdenor.manager;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * The push SDK's manager, one per process. Push delivery has no service here: configure reads
 * nothing from outside this machine and reports the SDK configured.
 */
public class EvdeNorManager {

    /** The message data key of a Responsys push's engagement id (in-app messages read "ei" too). */
    public static final String EVDENOR_ENGAGEMENTID_KEY = "ei";

    private static EvdeNorManager instance;

    private static int logLevel;

    private final Context context;

    private int defaultSmallIcon;

    private boolean registered;

    private String userId;

    private String deviceToken;

    private RemoteMessage lastMessage;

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

    /** A push sent through Responsys carries an engagement id. */
    public boolean isResponsysPush(RemoteMessage message) {
        return message.getData().containsKey(EVDENOR_ENGAGEMENTID_KEY);
    }

    /** No push service runs here: the message is kept as the latest one received. */
    public void handleMessage(RemoteMessage message) {
        lastMessage = message;
    }

    public void setDeviceToken(String token) {
        deviceToken = token;
    }
}
