/*
 * Supplies an Integer config value by narrowing CoreFlagsImpl's Long extraIntSetting to int.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsImpl;

import java.util.List;

public final class IntFlagSupplierTwo implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((CoreFlagsImpl) CoreFlagsHolder.INSTANCE.get()).getClass();
        // Narrowing wraps out-of-range values: -1L stays -1, but 2147483648L becomes -2147483648;
        // a null value throws on unboxing.
        return Integer.valueOf((int) ((Long) CoreFlagsImpl.extraIntSetting.getValue()).longValue());
    }
}
