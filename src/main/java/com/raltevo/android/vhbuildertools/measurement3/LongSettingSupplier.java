/*
 * Config value supplier returning the Long in FlagsImpl.LONG_FLAG, reached through the shared
 * FlagsProvider instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.FlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.FlagsImpl;
import com.raltevo.android.vhbuildertools.measurement2.FlagsProvider;

import java.util.List;

public final class LongSettingSupplier implements ConfigValueSupplier {
    @Override // com.raltevo.android.vhbuildertools.measurement3.ConfigValueSupplier
    public final Object get() {
        List flags = Config.FLAG_LIST;
        // The result must be a FlagsImpl, or the cast throws.
        FlagsHolder flagsHolder = (FlagsHolder) FlagsProvider.INSTANCE.get();
        ((FlagsImpl) flagsHolder).getClass();
        Long l = (Long) FlagsImpl.LONG_FLAG.get();
        // getClass() throws NullPointerException on a null value, so get() never returns null.
        l.getClass();
        return l;
    }
}
