/*
 * Builds a DiagnosticCoroutineScope from four injected providers and casts each provided value to
 * the matching constructor parameter. A new scope object comes out of every get call. Its
 * dependencies are whatever the providers return at that moment.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.coroutines.ApplicationScope;
import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.fontitem.FontItemRepository;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;

public final class ConfigurationFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;

    public ConfigurationFactory(ValueProvider firstProvider, ValueProvider secondProvider,
                                ValueProvider thirdProvider, ValueProvider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Order matters: an IoDispatcher first, then a DiagnosticRepository, an ApplicationScope
        // and a FontItemRepository. If any provider is wired to a different type, the cast throws
        // a ClassCastException.
        return new DiagnosticCoroutineScope((IoDispatcher) firstProvider.get(), (DiagnosticRepository) secondProvider.get(),
                (ApplicationScope) thirdProvider.get(), (FontItemRepository) fourthProvider.get());
    }
}
