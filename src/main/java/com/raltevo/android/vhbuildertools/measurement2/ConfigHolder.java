/*
 * Process-wide singleton that supplies the Config through a DelegatingProvider wrapped around a
 * ConfigFactory.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.providers.DelegatingProvider;
import com.raltevo.android.vhbuildertools.providers.ValueProvider;

public final class ConfigHolder implements ValueProvider {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final DelegatingProvider provider;

    public ConfigHolder() {
        ConfigFactory configFactory = new ConfigFactory();
        this.provider = new DelegatingProvider(configFactory);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider returns anything other than a Config.
        return (Config) this.provider.get();
    }
}
