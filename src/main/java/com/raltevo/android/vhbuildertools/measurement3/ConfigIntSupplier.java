/*
 * Supplies the service flags' max value as an int, narrowed from the stored Long.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurementinternal.ServiceFlags;
import com.raltevo.android.vhbuildertools.measurementinternal.ServiceFlagsImpl;
import com.raltevo.android.vhbuildertools.measurementinternal.ServiceFlagsProvider;

import java.util.List;

public final class ConfigIntSupplier implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.ALL_FLAGS;
        ((ServiceFlagsImpl) ((ServiceFlags) ServiceFlagsProvider.INSTANCE.get())).getClass();
        // The cast keeps only the low 32 bits, so a Long above Integer.MAX_VALUE wraps, e.g.
        // 2147483648 becomes -2147483648.
        return (int) ((Long) ServiceFlagsImpl.maxValue.value()).longValue();
    }
}
