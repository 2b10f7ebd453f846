/*
 * Saves a configuration string into PreferenceStore. The key is built by StringFormatter.format
 * from the current time and the prefix configurationPropertyForLocale/.
 */
package com.raltevo.android.vhbuildertools.feedback;

import com.raltevo.android.vhbuildertools.util.StringFormatter;

import java.util.Locale;

public class SaveLocaleConfigTask extends BaseTask {
    public final String configuration;

    public SaveLocaleConfigTask(String configuration) {
        this.configuration = configuration;
    }

    @Override
    public final void run() {
        Logger2.info("Saving local *Property* configuration storage");
        // The time is read once, so the key and the logged timestamp use the same value.
        long currentTimeMillis = System.currentTimeMillis();
        Locale locale = Locale.US;
        String format = StringFormatter.format(currentTimeMillis, "configurationPropertyForLocale/");
        Logger2.debug("Local *Property* configuration timestamp was updated to " + currentTimeMillis);
        PreferenceStore.put(format, configuration);
    }
}
