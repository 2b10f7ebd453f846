/*
 * Supplies a Boolean config value from RuntimeFlagsImpl's static enabled setting, after touching
 * Config and the RuntimeFlagsHolder instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.RuntimeFlags;
import com.raltevo.android.vhbuildertools.measurement2.RuntimeFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.RuntimeFlagsImpl;

import java.util.List;

public final class BooleanFlagSupplierTwo implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((RuntimeFlagsImpl) (RuntimeFlags) RuntimeFlagsHolder.INSTANCE.get()).getClass();
        Object value = RuntimeFlagsImpl.enabled.getValue();
        // getClass() acts as a null check, so callers never receive null.
        value.getClass();
        return (Boolean) value;
    }
}
