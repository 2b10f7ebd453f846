/*
 * Supplies a String config value from ServiceFlagsImpl's static stringSetting, after touching
 * Config and the ServiceFlagsHolder instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.ServiceFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.ServiceFlagsImpl;

import java.util.List;

public final class ConfigStringFlagSupplier implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((ServiceFlagsImpl) ServiceFlagsHolder.INSTANCE.get()).getClass();
        // No getClass() null check is made on the value, so a null setting is returned as null.
        return (String) ServiceFlagsImpl.stringSetting.getValue();
    }
}
