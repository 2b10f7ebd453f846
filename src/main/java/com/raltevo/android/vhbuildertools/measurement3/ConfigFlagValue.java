/*
 * Supplies a boolean setting through ConfigValueSupplier. get reads Config.values and calls
 * ConfigFlagProvider.PROVIDER.get() first, then returns ConfigFlag.FLAG's value cast to Boolean.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.ConfigFlag;
import com.raltevo.android.vhbuildertools.measurement2.ConfigFlagProvider;

import java.util.List;

public final class ConfigFlagValue implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.values;
        ConfigFlagProvider.PROVIDER.get();
        Boolean value = (Boolean) ConfigFlag.FLAG.get();
        return value;
    }
}
