/*
 * Supplies an Integer config value by narrowing CoreFlagsImpl's Long intSetting to int.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsImpl;

import java.util.List;

public final class IntFlagSupplier implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((CoreFlagsImpl) CoreFlagsHolder.INSTANCE.get()).getClass();
        // The (int) cast keeps only the low 32 bits, so a stored 4294967297L becomes 1; a null
        // value throws NullPointerException when unboxed.
        return Integer.valueOf((int) ((Long) CoreFlagsImpl.intSetting.getValue()).longValue());
    }
}
