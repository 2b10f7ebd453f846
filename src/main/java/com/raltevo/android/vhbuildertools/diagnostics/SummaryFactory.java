/*
 * Builds an EventCollector, the owner that CollectionEmitter reads handled events and a dispatcher
 * from, out of six injected providers. A new collector is made on every get call, with parts taken
 * fresh from each provider.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.coroutines.ApplicationScope;
import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.mapping.ModelMapper;
import com.raltevo.android.vhbuildertools.remote.RemoteRepository;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;

public final class SummaryFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;
    public final ValueProvider sixthProvider;

    public SummaryFactory(ValueProvider firstProvider, ValueProvider secondProvider,
                          ValueProvider thirdProvider, ValueProvider fourthProvider,
                          ValueProvider fifthProvider, ValueProvider sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        // Parameter order is scope, dispatcher, remote repository, DiagnosticRepository, mapper,
        // then SessionStore. A provider bound out of this order fails its cast with a
        // ClassCastException at the moment get is called.
        return new EventCollector((ApplicationScope) firstProvider.get(), (IoDispatcher) secondProvider.get(),
                (RemoteRepository) thirdProvider.get(), (DiagnosticRepository) fourthProvider.get(),
                (ModelMapper) fifthProvider.get(), (SessionStore) sixthProvider.get());
    }
}
