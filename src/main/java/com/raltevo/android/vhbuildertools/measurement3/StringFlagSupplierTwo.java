/*
 * Supplies a String config value from CoreFlagsImpl's static extraStringSetting, after touching
 * Config and the CoreFlagsHolder instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsImpl;

import java.util.List;

public final class StringFlagSupplierTwo implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((CoreFlagsImpl) CoreFlagsHolder.INSTANCE.get()).getClass();
        // No getClass() null check is made on the value, so a null setting is returned as null.
        return (String) CoreFlagsImpl.extraStringSetting.getValue();
    }
}
