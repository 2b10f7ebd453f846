/*
 * Supplies an int setting through ConfigValueSupplier by reading the Long flag
 * LongFlag.INT_THRESHOLD after calling LongFlagProvider.PROVIDER.get().
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.LongFlag;
import com.raltevo.android.vhbuildertools.measurement2.LongFlagProvider;

import java.util.List;

public final class IntThresholdValue implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.values;
        LongFlagProvider.PROVIDER.get();
        // Narrowing keeps the low 32 bits, so a value past Integer.MAX_VALUE wraps.
        return (int) ((Long) LongFlag.INT_THRESHOLD.get()).longValue();
    }
}
