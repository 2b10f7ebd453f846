/*
 * Supplies a Boolean config value from GeneralFlagsImpl's static enabled setting, after touching
 * Config and the GeneralFlagsHolder instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.GeneralFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.GeneralFlagsImpl;

import java.util.List;

public final class BooleanFlagSupplierThree implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((GeneralFlagsImpl) GeneralFlagsHolder.INSTANCE.get()).getClass();
        Object value = GeneralFlagsImpl.enabled.getValue();
        // A null setting throws NullPointerException here instead of being returned.
        value.getClass();
        return (Boolean) value;
    }
}
