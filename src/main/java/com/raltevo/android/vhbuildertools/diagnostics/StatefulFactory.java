/*
 * Builds a SessionTracker from five injected providers. They supply an application scope, a
 * dispatcher, an EventRepository, a FontItemRepository and an SdkConfig. A new tracker is created
 * on each get call, and every provider is queried again each time.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.coroutines.ApplicationScope;
import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.factory.ValueFactory;
import com.raltevo.android.vhbuildertools.fontitem.FontItemRepository;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.repository.EventRepository;

public final class StatefulFactory implements ValueFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;

    public StatefulFactory(ValueProvider firstProvider, ValueProvider secondProvider,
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
        // Unlike most factories here, the ApplicationScope comes first and the IoDispatcher
        // second. Wiring the providers in dispatcher-first order would throw a ClassCastException
        // on the first cast.
        return new SessionTracker((ApplicationScope) firstProvider.get(), (IoDispatcher) secondProvider.get(),
                (EventRepository) thirdProvider.get(), (FontItemRepository) fourthProvider.get(),
                (SdkConfig) fifthProvider.get());
    }
}
