/*
 * Wires the diagnostics dependencies together. Three Provider classes each hold the shared
 * Repositories object and look up one repository on every get() call instead of caching it. The
 * constructor passes the counter and the custom code through ValueProvider.of. It then hands those
 * two values and the three repository providers to a ComponentFactory. The resulting
 * ComponentProvider is exposed through another ValueProvider. Outside callers must use the
 * five-argument constructor, because the four-argument one is private.
 */
package com.raltevo.android.vhbuildertools.diagnostics2;

import com.raltevo.android.vhbuildertools.featureflow.ComponentFactory;
import com.raltevo.android.vhbuildertools.featureflow.ComponentProvider;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.internal.Preconditions;
import com.raltevo.android.vhbuildertools.internal.ValueProvider;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.LayoutRepository;
import com.raltevo.android.vhbuildertools.repository.Repositories;
import com.raltevo.android.vhbuildertools.repository.RoktSignalViewedRepository;
import com.raltevo.android.vhbuildertools.di.RoktDependencies;

public final class DiagnosticsComponent {

    public final LayoutRepositoryProvider layoutRepositoryProvider;
    public final DiagnosticRepositoryProvider diagnosticRepositoryProvider;
    public final RoktSignalViewedRepositoryProvider roktSignalViewedRepositoryProvider;
    public final ValueProvider intProvider;
    public final ValueProvider componentProvider;

    // The trailing int is ignored; it only gives outside callers access to the private constructor.
    public DiagnosticsComponent(Repositories repositories, RoktDependencies roktDependencies, Integer userSpecificCounter,
                                String roktCustomCode, int marker) {
        // Delegates every argument except the marker, so all the wiring lives in the private
        // constructor.
        this(repositories, roktDependencies, userSpecificCounter, roktCustomCode);
    }

    private DiagnosticsComponent(Repositories repositories, RoktDependencies roktDependencies, Integer userSpecificCounter,
                                 String roktCustomCode) {
        // Each provider keeps only the Repositories reference, so no repository is fetched during
        // construction.
        layoutRepositoryProvider = new LayoutRepositoryProvider(repositories);
        diagnosticRepositoryProvider = new DiagnosticRepositoryProvider(repositories);
        roktSignalViewedRepositoryProvider = new RoktSignalViewedRepositoryProvider(repositories);

        // Stored as a field, unlike stringProvider, and the same instance also goes to the
        // factory, so both see one provider of userSpecificCounter.
        intProvider = ValueProvider.of(userSpecificCounter);
        ValueProvider stringProvider = ValueProvider.of(roktCustomCode);

        // All five providers must already exist here, which is why they are created above this
        // call.
        ComponentFactory componentFactory = new ComponentFactory(layoutRepositoryProvider, diagnosticRepositoryProvider,
                roktSignalViewedRepositoryProvider, intProvider, stringProvider);

        // The factory is not kept as a field and stays reachable only through the
        // ComponentProvider wrapped here.
        componentProvider = ValueProvider.of(new ComponentProvider(componentFactory));
    }

    public static final class LayoutRepositoryProvider implements Provider {
        public final Repositories repositories;

        public LayoutRepositoryProvider(Repositories repositories) {
            this.repositories = repositories;
        }

        @Override
        public final Object get() {
            // Each call re-reads the repository from Repositories and passes it through
            // Preconditions.checkNotNull before returning it as a plain Object.
            LayoutRepository layoutRepository = repositories.getLayoutRepository();
            Preconditions.checkNotNull(layoutRepository);
            return layoutRepository;
        }
    }

    public static final class DiagnosticRepositoryProvider implements Provider {
        public final Repositories repositories;

        public DiagnosticRepositoryProvider(Repositories repositories) {
            this.repositories = repositories;
        }

        @Override
        public final Object get() {
            // Same lookup-and-check pattern as the layout provider, applied to the diagnostic
            // repository.
            DiagnosticRepository diagnosticRepository = repositories.getDiagnosticRepository();
            Preconditions.checkNotNull(diagnosticRepository);
            return diagnosticRepository;
        }
    }

    public static final class RoktSignalViewedRepositoryProvider implements Provider {
        public final Repositories repositories;

        public RoktSignalViewedRepositoryProvider(Repositories repositories) {
            this.repositories = repositories;
        }

        @Override
        public final Object get() {
            // Same lookup-and-check pattern again, here for the signal-viewed repository.
            RoktSignalViewedRepository roktSignalViewedRepository = repositories.getRoktSignalViewedRepository();
            Preconditions.checkNotNull(roktSignalViewedRepository);
            return roktSignalViewedRepository;
        }
    }
}
