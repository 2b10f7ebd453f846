package com.akamai.android.components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the SDK modules an app ships: each is an application meta-data entry whose name is a
 * ComponentRegistrar class and whose value is "com.akamai.android.components.ComponentRegistrar".
 */
public class ComponentDiscovery {
    private static final String REGISTRAR_VALUE = ComponentRegistrar.class.getName();
    private final Context context;

    private ComponentDiscovery(Context context) {
        this.context = context;
    }

    public static ComponentDiscovery forContext(Context context) {
        return new ComponentDiscovery(context);
    }

    public List<ComponentRegistrar> discoverRegistrars() {
        List<ComponentRegistrar> registrars = new ArrayList<>();
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(Logger.COMMON_TAG, "ComponentDiscovery: application info not found", e);
        }
        if (metaData == null) {
            return registrars;
        }
        for (String key : metaData.keySet()) {
            if (!REGISTRAR_VALUE.equals(metaData.get(key))) {
                continue;
            }
            try {
                Class<?> registrarClass = Class.forName(key);
                if (ComponentRegistrar.class.isAssignableFrom(registrarClass)) {
                    registrars.add((ComponentRegistrar) registrarClass.getDeclaredConstructor().newInstance());
                }
            } catch (Exception e) {
                Logger.e(Logger.COMMON_TAG, "ComponentDiscovery: cannot create " + key, e);
            }
        }
        return registrars;
    }
}
