// Stand-in (stubs/) for Firebase App Check's FirebaseAppCheck: the registry does not serve
// com.google.firebase:firebase-appcheck. Only the members the app calls. Tokens come from the
// installed AppCheckProviderFactory's provider; with none installed, a local token that the
// stand-in server accepts ("stand-in-app-check") is handed out. Nothing leaves this machine.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAppCheck {

    private static final Map<String, FirebaseAppCheck> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    private AppCheckProviderFactory factory;

    private FirebaseAppCheck(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAppCheck getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAppCheck getInstance(FirebaseApp app) {
        FirebaseAppCheck appCheck = INSTANCES.get(app.getName());
        if (appCheck == null) {
            appCheck = new FirebaseAppCheck(app);
            INSTANCES.put(app.getName(), appCheck);
        }
        return appCheck;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }

    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        return token();
    }

    public Task<AppCheckToken> getLimitedUseAppCheckToken() {
        return token();
    }

    private synchronized Task<AppCheckToken> token() {
        if (factory != null) {
            return factory.create(app).getToken();
        }
        return Tasks.forResult(AppCheckToken.of("stand-in-app-check", Long.MAX_VALUE));
    }
}
