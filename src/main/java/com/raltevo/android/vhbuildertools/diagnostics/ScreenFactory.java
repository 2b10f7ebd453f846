/*
 * Builds an ExperienceRepositoryImpl from five injected providers. They supply a dispatcher, a
 * remote repository, a mapper, a SessionStore and a TimingsRepository. A new repository is made on
 * every get call. The provided parts are not cached by this factory, so each call asks every
 * provider again.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.mapping.ModelMapper;
import com.raltevo.android.vhbuildertools.remote.RemoteRepository;
import com.raltevo.android.vhbuildertools.repository.TimingsRepository;

public final class ScreenFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;

    public ScreenFactory(ValueProvider firstProvider, ValueProvider secondProvider,
                         ValueProvider thirdProvider, ValueProvider fourthProvider,
                         ValueProvider fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // The casts bind each provider to one constructor position. Reordering the providers at
        // the call site without reordering here throws a ClassCastException when get runs.
        return new ExperienceRepositoryImpl((IoDispatcher) firstProvider.get(), (RemoteRepository) secondProvider.get(),
                (ModelMapper) thirdProvider.get(), (SessionStore) fourthProvider.get(),
                (TimingsRepository) fifthProvider.get());
    }
}
