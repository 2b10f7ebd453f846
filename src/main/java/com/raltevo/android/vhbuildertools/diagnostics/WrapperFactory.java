/*
 * Wraps the RemoteRepository from a single provider in a new RemotePageRepository on each get
 * call.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.remote.RemoteRepository;

public final class WrapperFactory implements ValueFactory {
    public final ValueProvider firstProvider;

    public WrapperFactory(ValueProvider firstProvider) {
        this.firstProvider = firstProvider;
    }

    @Override
    public final Object get() {
        return new RemotePageRepository((RemoteRepository) firstProvider.get());
    }
}
