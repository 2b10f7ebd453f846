/*
 * Supplies an int setting through ConfigValueSupplier by reading the Long flag LongFlag.INT_LIMIT
 * after calling LongFlagProvider.PROVIDER.get().
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.LongFlag;
import com.raltevo.android.vhbuildertools.measurement2.LongFlagProvider;

import java.util.List;

public final class IntLimitValue implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.values;
        LongFlagProvider.PROVIDER.get();
        // The cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return (int) ((Long) LongFlag.INT_LIMIT.get()).longValue();
    }
}
