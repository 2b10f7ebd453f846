/*
 * Builds a SessionStore from a Payload provider and an SdkConfig provider, creating one per get
 * call. SessionStore is the type that CardFactory, ScreenFactory and SummaryFactory cast their
 * last session-related provider to.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.rokt.Payload;

public final class RepositoryFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    public RepositoryFactory(ValueProvider firstProvider, ValueProvider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Payload must come from the first provider and SdkConfig from the second, or the cast
        // fails.
        return new SessionStore((Payload) firstProvider.get(), (SdkConfig) secondProvider.get());
    }
}
