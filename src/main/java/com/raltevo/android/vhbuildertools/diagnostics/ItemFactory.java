/*
 * Builds a PageRepositoryImpl from three injected providers, creating a new instance on every get
 * call.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.mapping.ModelMapper;
import com.raltevo.android.vhbuildertools.remote.RemoteRepository;

public final class ItemFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;

    public ItemFactory(ValueProvider firstProvider, ValueProvider secondProvider,
                       ValueProvider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // The casts fix the wiring order to dispatcher, mapper, then remote repository. Unlike the
        // other factories, the mapper comes second here, so a provider swapped with another
        // factory's order fails with a ClassCastException.
        return new PageRepositoryImpl((IoDispatcher) firstProvider.get(), (ModelMapper) secondProvider.get(),
                (RemoteRepository) thirdProvider.get());
    }
}
