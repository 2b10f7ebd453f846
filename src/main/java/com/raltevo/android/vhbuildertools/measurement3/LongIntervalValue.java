/*
 * Supplies a long setting through ConfigValueSupplier. get reads Config.values, calls
 * LongFlagProvider.PROVIDER.get(), then returns LongFlag.LONG_INTERVAL's value as a Long without
 * converting it.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.LongFlag;
import com.raltevo.android.vhbuildertools.measurement2.LongFlagProvider;

import java.util.List;

public final class LongIntervalValue implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.values;
        LongFlagProvider.PROVIDER.get();
        Long value = (Long) LongFlag.LONG_INTERVAL.get();
        return value;
    }
}
