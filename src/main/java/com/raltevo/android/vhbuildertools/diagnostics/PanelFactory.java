/*
 * Builds a PageTimingsRecorder from four injected providers: a dispatcher, a remote repository, a
 * Payload and an SdkConfig. A new recorder is created on each get call.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.rokt.Payload;
import com.raltevo.android.vhbuildertools.remote.RemoteRepository;

public final class PanelFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;

    public PanelFactory(ValueProvider firstProvider, ValueProvider secondProvider,
                        ValueProvider thirdProvider, ValueProvider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast to its constructor slot in order. A provider bound to the
        // wrong type therefore throws a ClassCastException only when get runs, not when the
        // factory is constructed.
        return new PageTimingsRecorder((IoDispatcher) firstProvider.get(), (RemoteRepository) secondProvider.get(),
                (Payload) thirdProvider.get(), (SdkConfig) fourthProvider.get());
    }
}
