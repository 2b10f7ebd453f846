/*
 * Builds a SessionRepositoryImpl by asking four injected providers for its parts and casting each
 * value to the constructor's parameter type. Each get call creates a new repository. Whether the
 * parts themselves are new or shared depends on the providers.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.mapping.ModelMapper;
import com.raltevo.android.vhbuildertools.remote.RemoteRepository;

public final class CardFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;

    public CardFactory(ValueProvider firstProvider, ValueProvider secondProvider,
                       ValueProvider thirdProvider, ValueProvider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Provider order must match the constructor: dispatcher, remote repository, mapper, then
        // session store. A provider that yields another type fails here with a ClassCastException,
        // not when the factory is built.
        return new SessionRepositoryImpl((IoDispatcher) firstProvider.get(), (RemoteRepository) secondProvider.get(),
                (ModelMapper) thirdProvider.get(), (SessionStore) fourthProvider.get());
    }
}
