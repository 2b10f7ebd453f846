/*
 * Supplies a Long config value from ServiceFlagsImpl's static longSetting, after touching Config
 * and the ServiceFlagsHolder instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.ServiceFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.ServiceFlagsImpl;

import java.util.List;

public final class LongFlagSupplier implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((ServiceFlagsImpl) ServiceFlagsHolder.INSTANCE.get()).getClass();
        Object value = ServiceFlagsImpl.longSetting.getValue();
        // getClass() throws NullPointerException on a null value, so callers never receive null.
        value.getClass();
        return (Long) value;
    }
}
