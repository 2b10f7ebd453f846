/*
 * Supplies a Boolean config value from FeatureFlagsImpl's static enabled setting.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.FeatureFlagsHolder;
import com.raltevo.android.vhbuildertools.measurement2.FeatureFlagsImpl;

public final class BooleanFlagSupplier2 implements ConfigValueSupplier {
    @Override
    public final Object get() {
        FeatureFlagsImpl flags = (FeatureFlagsImpl) FeatureFlagsHolder.INSTANCE.get();
        // Both getClass() calls act as null checks: a null holder instance or a null setting value
        // throws NullPointerException.
        flags.getClass();
        Object value = FeatureFlagsImpl.enabled.getValue();
        value.getClass();
        return (Boolean) value;
    }
}
