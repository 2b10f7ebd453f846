/*
 * Singleton Supplier of SecondaryFlags that delegates to a DelegatingSupplier built around a
 * SecondaryFlagsSource, casting the delegate's result.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.suppliers.DelegatingSupplier;
import com.raltevo.android.vhbuildertools.suppliers.Supplier;

public final class SecondaryFlagsProvider implements Supplier {
    public static final SecondaryFlagsProvider INSTANCE = new SecondaryFlagsProvider();
    public final DelegatingSupplier provider = new DelegatingSupplier(new SecondaryFlagsSource());

    /**
     * Forces the flags to be fetched; getClass makes a null result fail with NullPointerException.
     */
    public static void ensureInitialized() {
        ((SecondaryFlags) INSTANCE.get()).getClass();
    }

    @Override
    public final Object get() {
        return (SecondaryFlags) provider.get();
    }
}
