/*
 * Reports the application's package name as the value for the app-id category, reading it through
 * the shared context provider.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.pm.ApplicationInfo;

public class AppIdCollector extends BaseCollector {

    public AppIdCollector(CollectorContext dataModel, CollectorConfig config) {
        super(dataModel, config);
    }

    @Override
    public final Category getSource() {
        return Categories.APP_ID;
    }

    @Override
    public final Object getAppId() {
        ApplicationInfo info = ContextProvider.getInstance().getContext().getApplicationInfo();
        // When no application info is available, this returns null after logging an error, and the
        // debug line then prints null.
        String appId = info != null ? info.packageName : null;
        if (info == null) {
            Logger.e("ApplicationInfo is null");
        }
        Logger.d("Collectors > App id : " + appId);
        return appId;
    }
}
