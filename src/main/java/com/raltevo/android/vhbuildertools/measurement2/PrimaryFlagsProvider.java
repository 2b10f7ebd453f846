/*
 * Process-wide singleton Supplier handing out PrimaryFlags from a DelegatingSupplier around a
 * PrimaryFlagsSource; get casts the delegate's result to PrimaryFlags.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.suppliers.DelegatingSupplier;
import com.raltevo.android.vhbuildertools.suppliers.Supplier;

public final class PrimaryFlagsProvider implements Supplier {
    public static final PrimaryFlagsProvider INSTANCE = new PrimaryFlagsProvider();
    public final DelegatingSupplier provider = new DelegatingSupplier(new PrimaryFlagsSource());

    @Override
    public final Object get() {
        return (PrimaryFlags) provider.get();
    }
}
