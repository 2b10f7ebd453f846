/*
 * Builds an EventBuffer from a dispatcher provider and an EventRepository provider, returning a
 * new buffer on each get call.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.repository.EventRepository;

public final class SessionFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    public SessionFactory(ValueProvider firstProvider, ValueProvider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // The first provider must yield an IoDispatcher and the second an EventRepository, or the
        // cast throws.
        return new EventBuffer((IoDispatcher) firstProvider.get(), (EventRepository) secondProvider.get());
    }
}
