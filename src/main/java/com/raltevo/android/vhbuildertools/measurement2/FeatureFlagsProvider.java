/*
 * Acts as a singleton ValueSupplier whose get returns the value of an InstanceSupplier wrapping a
 * FeatureFlagsImpl, cast to FeatureFlags.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.common.InstanceSupplier;
import com.raltevo.android.vhbuildertools.common.ValueSupplier;

public final class FeatureFlagsProvider implements ValueSupplier {
    public static final FeatureFlagsProvider INSTANCE = new FeatureFlagsProvider();
    public final InstanceSupplier supplier = new InstanceSupplier(new FeatureFlagsImpl());

    @Override
    public final Object get() {
        return (FeatureFlags) this.supplier.get();
    }
}
