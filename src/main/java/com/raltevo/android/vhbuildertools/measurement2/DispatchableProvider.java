/*
 * Acts as a singleton ValueSupplier whose get returns the value of an InstanceSupplier wrapping a
 * DispatchableImpl, cast to Dispatchable.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.common.InstanceSupplier;
import com.raltevo.android.vhbuildertools.common.ValueSupplier;

public final class DispatchableProvider implements ValueSupplier {
    public static final DispatchableProvider INSTANCE = new DispatchableProvider();
    public final InstanceSupplier supplier = new InstanceSupplier(new DispatchableImpl());

    @Override
    public final Object get() {
        return (Dispatchable) this.supplier.get();
    }
}
