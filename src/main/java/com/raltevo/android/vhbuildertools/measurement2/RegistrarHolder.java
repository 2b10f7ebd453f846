/*
 * Process-wide singleton that supplies the Registrar through a DelegatingProvider built around a
 * RegistrarFactory.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.providers.DelegatingProvider;
import com.raltevo.android.vhbuildertools.providers.ValueProvider;

public final class RegistrarHolder implements ValueProvider {
    public static final RegistrarHolder INSTANCE = new RegistrarHolder();
    public final DelegatingProvider provider;

    public RegistrarHolder() {
        RegistrarFactory registrarFactory = new RegistrarFactory();
        this.provider = new DelegatingProvider(registrarFactory);
    }

    /**
     * Fetches the Registrar and dereferences it. A null result throws NullPointerException, and a
     * result of another type throws ClassCastException.
     */
    public static void verifyInstance() {
        ((Registrar) INSTANCE.get()).getClass();
    }

    @Override
    public final Object get() {
        return (Registrar) this.provider.get();
    }
}
