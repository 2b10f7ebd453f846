/*
 * Supplies the app's display label as a collected value: collectValue returns what getAppName
 * reads from the ApplicationInfo of the context held by the ContextProvider singleton, and getType
 * tags that value with the APP_NAME category.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.pm.ApplicationInfo;

import java.util.Locale;

public class AppNameCollector extends ContextCollector {
    public AppNameCollector(CollectorContext collectorContext, CollectorConfig collectorConfig) {
        super(collectorContext, collectorConfig);
    }

    private String getAppName() {
        String str = null;
        ApplicationInfo applicationInfo = ContextProvider.getInstance().getContext().getApplicationInfo();
        if (applicationInfo != null) {
            int i = applicationInfo.labelRes;
            // A labelRes of 0 means there is no label resource, so the literal nonLocalizedLabel
            // is used instead; if that is also null, the result stays null.
            if (i == 0) {
                CharSequence charSequence = applicationInfo.nonLocalizedLabel;
                if (charSequence != null) {
                    str = charSequence.toString();
                }
            } else {
                str = ContextProvider.getInstance().getContext().getString(i);
            }
        } else {
            // A null ApplicationInfo is only logged, and the method returns null.
            Logger2.e("Context is null");
        }
        Locale locale = Locale.US;
        Logger2.d("Collectors > App name : " + str);
        return str;
    }

    @Override
    public final Category getType() {
        return Categories.APP_NAME;
    }

    @Override
    public final Object collectValue() {
        return getAppName();
    }
}
