/*
 * Supplies a Long config value from CoreFlagsImpl's static longSetting, after touching Config and
 * the CoreFlagsHolder instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.CoreFlagsImpl;

import java.util.List;

public final class LongFlagSupplierTwo implements ConfigValueSupplier {
    @Override
    public final Object get() {
        // Reading the list makes sure Config is initialized first.
        List list = Config.allFlags;
        ((CoreFlagsImpl) CoreFlagsHolder.INSTANCE.get()).getClass();
        Object value = CoreFlagsImpl.longSetting.getValue();
        // getClass() throws NullPointerException on a null value, so callers never receive null.
        value.getClass();
        return (Long) value;
    }
}
