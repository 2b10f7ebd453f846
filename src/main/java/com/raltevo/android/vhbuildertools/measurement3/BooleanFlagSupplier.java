/*
 * Config value supplier returning the Boolean in StaticFlagsHolder.storeSafelistFlag, reached
 * through the shared MeasurementFlagsProvider instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.MeasurementFlags;
import com.raltevo.android.vhbuildertools.measurement2.MeasurementFlagsProvider;
import com.raltevo.android.vhbuildertools.measurement2.StaticFlagsHolder;

import java.util.List;

public final class BooleanFlagSupplier implements ConfigValueSupplier {
    @Override // com.raltevo.android.vhbuildertools.measurement3.ConfigValueSupplier
    public final Object get() {
        List flags = Config.FLAG_LIST;
        // The cast fails with ClassCastException if the provider returns any other
        // MeasurementFlags type.
        MeasurementFlags measurementFlags = (MeasurementFlags) MeasurementFlagsProvider.INSTANCE.get();
        ((StaticFlagsHolder) measurementFlags).getClass();
        Boolean bool = (Boolean) StaticFlagsHolder.storeSafelistFlag.get();
        // getClass() throws NullPointerException on a null value, so get() never returns null.
        bool.getClass();
        return bool;
    }
}
