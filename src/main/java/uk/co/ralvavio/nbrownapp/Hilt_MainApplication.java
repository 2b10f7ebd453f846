/*
 * Builds the application-wide Dagger component when it is first requested, then fills the fields
 * of MainApplication from it before the platform's onCreate runs. The ComponentSupplier handed to
 * ApplicationComponentManager creates a ComponentHolder, puts an ApplicationContextModule wrapping
 * this application into its cacheStore, fills requestTracker with a ContextHolder when it is null,
 * and builds AppComponent2 from those two values. Both generatedComponent and onCreate go through
 * componentManager, which keeps the component after the first call, so both use one instance. The
 * injected flag makes the field assignments run once per application instance.
 */
package uk.co.ralvavio.nbrownapp;

import android.app.Application;

import com.squareup.moshi.Moshi;
import com.raltevo.android.vhbuildertools.account.AuthRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.ComponentHolder;

public abstract class Hilt_MainApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set on the first onCreate so that entering onCreate again on the same instance does not
     * repeat the assignments.
     */
    public boolean injected = false;
    /**
     * The supplier is not run here; ApplicationComponentManager calls it the first time a
     * component is requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public final Object get() {
            ComponentHolder componentHolder = new ComponentHolder(0);
            // The module wraps this application so that bindings in the component can reach the
            // application context.
            componentHolder.cacheStore = new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_MainApplication.this);
            // requestTracker is replaced only when the holder left it null; both holder values are
            // then passed to the AppComponent2 constructor.
            if (componentHolder.requestTracker == null) {
                componentHolder.requestTracker = new com.raltevo.android.vhbuildertools.appmodule.ContextHolder();
            }
            return new AppComponent2(componentHolder.cacheStore, componentHolder.requestTracker, 0);
        }
    });

    @Override
    public final Object generatedComponent() {
        // Returns the same component that onCreate casts to AppComponent2, so Hilt code elsewhere
        // sees the bindings injected here.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            AppComponent2 component = (AppComponent2) componentManager.generatedComponent();
            // The cast assumes the concrete class is MainApplication; any other subclass would
            // throw ClassCastException here.
            MainApplication mainApplicationOrdin = (MainApplication) this;

            mainApplicationOrdin.brand = (com.raltevo.android.vhbuildertools.brands.Brand) component.brand.get();
            mainApplicationOrdin.authRepository = (AuthRepository) component.repository.get();
            // deviceId is filled from the apiKey provider and, two lines down,
            // crashReportingService from appConfig, so check the component binding before renaming
            // either side.
            mainApplicationOrdin.deviceId = (String) component.apiKey.get();
            mainApplicationOrdin.remoteConfigService = (com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService) component.remoteConfigService.get();
            mainApplicationOrdin.crashReportingService = (com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService) component.appConfig.get();
            // These three are wrapped by DoubleCheck.lazy rather than resolved with get(), so the value is
            // not fetched here.
            mainApplicationOrdin.appCheckTokenProvider = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.appCheckTokenProvider);
            mainApplicationOrdin.analyticsService = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.analyticsTracker);
            mainApplicationOrdin.abTestingService = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.visitorTracker);
            // Resolved only so the provider is initialised; the value is not stored.
            CoroutineScope appScope = (CoroutineScope) component.appScope.get();
            mainApplicationOrdin.environment = (com.raltevo.android.vhbuildertools.environment.Environment) component.environment.get();
            mainApplicationOrdin.pushSetup = (com.raltevo.android.vhbuildertools.pushnotifications.PushSetup) component.pushNotificationService.get();
            mainApplicationOrdin.zaldeNexService = (com.raltevo.android.vhbuildertools.s30.ZaldeNexService) component.zaldeNexService.get();
            mainApplicationOrdin.moshi = (Moshi) component.moshiWithAdapters.get();
            mainApplicationOrdin.onAnalyticsEventTrackedFlow = (MutableSharedFlow) component.eventFlow.get();
            mainApplicationOrdin.facebookService = (com.raltevo.android.vhbuildertools.reviews.ReviewsRepository) component.reviewsRepository.get();
        }
        // Fields are assigned before super.onCreate, so a subclass onCreate that calls super first
        // can read them afterwards.
        super.onCreate();
    }
}
