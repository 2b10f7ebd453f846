// Stand-in (stubs/) for Firebase Remote Config's RemoteConfigRegistrar: registers
// RemoteConfigComponent with FirebaseApp (firebase-common, served). FirebaseApp finds it through
// the manifest entry, inside <service android:name="com.google.firebase.components.ComponentDiscoveryService">:
// <meta-data android:name="com.google.firebase.components:com.google.firebase.remoteconfig.RemoteConfigRegistrar"
//            android:value="com.google.firebase.components.ComponentRegistrar" />
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(RemoteConfigComponent.class)
                        .name("fire-rc")
                        .add(Dependency.required(Context.class))
                        .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
                        .build());
    }
}
