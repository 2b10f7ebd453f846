/*
 * Config value supplier returning the String in FlagsImpl.STRING_FLAG, reached through the shared
 * FlagsProvider instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.FlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.FlagsImpl;
import com.raltevo.android.vhbuildertools.measurement2.FlagsProvider;

import java.util.List;

public final class StringSettingSupplier implements ConfigValueSupplier {
    @Override // com.raltevo.android.vhbuildertools.measurement3.ConfigValueSupplier
    public final Object get() {
        List flags = Config.FLAG_LIST;
        // The result must be a FlagsImpl, or the cast throws.
        FlagsHolder flagsHolder = (FlagsHolder) FlagsProvider.INSTANCE.get();
        ((FlagsImpl) flagsHolder).getClass();
        // Unlike the Boolean and Long suppliers, there is no null check here, so a null value
        // reaches the caller.
        return (String) FlagsImpl.STRING_FLAG.get();
    }
}
