/*
 * Supplies a boolean setting through ConfigValueSupplier. get reads Config.values and calls
 * BooleanFlagProvider.PROVIDER.get() first, then returns BooleanFlag.FLAG's value cast to Boolean.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.BooleanFlag;
import com.raltevo.android.vhbuildertools.measurement2.BooleanFlagProvider;

import java.util.List;

public final class BooleanFlagValue implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.values;
        BooleanFlagProvider.PROVIDER.get();
        Boolean value = (Boolean) BooleanFlag.FLAG.get();
        return value;
    }
}
