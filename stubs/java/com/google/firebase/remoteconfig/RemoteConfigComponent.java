// Stand-in (stubs/) for Firebase Remote Config's RemoteConfigComponent, the per-app holder of one
// FirebaseRemoteConfig per namespace. The app reaches it as
// FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase"); RemoteConfigRegistrar
// makes it a Firebase component. Only the members the app calls.
package com.google.firebase.remoteconfig;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {

    public static final String DEFAULT_NAMESPACE = "firebase";

    private final Context context;
    private final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();

    RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = instances.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig(context, namespace);
            instances.put(namespace, config);
        }
        return config;
    }
}
