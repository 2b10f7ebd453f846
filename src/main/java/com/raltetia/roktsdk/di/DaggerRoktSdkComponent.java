/*
 * Builds the object graph for one SDK run. Factory.create checks the arguments it is given and
 * creates a RoktSdkComponentImpl, whose constructor wires every provider through initialize before
 * any getter can be used. Most getters forward to the AppProvider and reject a null result, while
 * partner info and plugin id come from the values given to create. The nested Get...Provider
 * classes wrap the same AppProvider lookups so they run lazily, each time a dependent object is
 * built. initialize chains these into the execute state bag, the event callback, the execute
 * lifecycle observer and the RoktViewModel factory, which getViewModelFactory exposes through a
 * one-entry class map.
 */
package com.raltetia.roktsdk.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import com.raltevo.android.vhbuildertools.dagger.DoubleCheck;
import com.raltevo.android.vhbuildertools.dagger.InstanceFactory;
import com.raltevo.android.vhbuildertools.dagger.Preconditions;
import com.raltevo.android.vhbuildertools.di.AssistedViewModelFactory;
import com.raltevo.android.vhbuildertools.di.Tag;
import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore;
import com.raltevo.android.vhbuildertools.fontitem.RoktLifeCycleObserver;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.marketing.MarketingEntryFeature;
import com.raltevo.android.vhbuildertools.marketingentry.MarketingEntryImplFactory;
import com.raltevo.android.vhbuildertools.offers.Feature;
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.EventRepository;
import com.raltevo.android.vhbuildertools.repository.EventSink;
import com.raltevo.android.vhbuildertools.repository.ExperienceRepository;
import com.raltevo.android.vhbuildertools.repository.PageRepository;
import com.raltevo.android.vhbuildertools.repository.PageSource;
import com.raltevo.android.vhbuildertools.repository.SignalTimeOnSiteRepository;
import com.raltevo.android.vhbuildertools.repository.TimingsRepository;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.vv.f;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;
import com.raltetia.roktsdk.di.application.AppProvider;
import com.raltetia.roktsdk.ui.RoktViewModel;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory_Impl;

import java.util.Collections;
import java.util.Map;

/**
 * Holds only static entry points, and the private constructor stops it from being instantiated.
 */
public final class DaggerRoktSdkComponent {
    private DaggerRoktSdkComponent() {
    }

    /**
     * Each call returns a new Factory, and since Factory has no fields, any instance behaves the
     * same.
     */
    public static RoktSdkComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Stateless builder; every call to create yields a separate component with its own cached
     * singletons.
     */
    public static final class Factory implements RoktSdkComponent.Factory {
        private Factory() {
        }

        /**
         * The four checks run before construction, so a null appProvider, partnerInfo, pluginId or
         * executeId fails here at once rather than later inside a provider's get call.
         */
        @Override
        public RoktSdkComponent create(AppProvider appProvider, PartnerDataInfo partnerInfo, String pluginId, String executeId, Lifecycle lifecycle) {
            Preconditions.checkNotNull(appProvider);
            Preconditions.checkNotNull(partnerInfo);
            Preconditions.checkNotNull(pluginId);
            Preconditions.checkNotNull(executeId);
            return new RoktSdkComponentImpl(appProvider, partnerInfo, pluginId, executeId, lifecycle);
        }
    }

    /**
     * One instance exists per create call. Its provider fields are assigned once, in initialize,
     * and are never reassigned, so objects cached by DoubleCheck live exactly as long as this
     * component.
     */
    public static final class RoktSdkComponentImpl implements RoktSdkComponent {
        private final RoktSdkComponentImpl roktSdkComponentImpl;
        /**
         * Source of the application-wide objects. Every forwarding getter and every nested
         * Get...Provider reads from this same instance.
         */
        private final AppProvider appProvider;
        private final PartnerDataInfo partnerInfo;
        private final String pluginId;
        /**
         * Held through DoubleCheck, so getFeatures returns the same marketing entry object on
         * every call made to this component.
         */
        private Provider marketingEntryImplProvider;
        private RoktSdkComponentImpl.GetLayoutRepositoryProvider getLayoutRepositoryProvider;
        private RoktSdkComponentImpl.GetEventRepositoryProvider getEventRepositoryProvider;
        private RoktSdkComponentImpl.GetRoktSignalTimeOnSiteRepositoryProvider getRoktSignalTimeOnSiteRepositoryProvider;
        private RoktSdkComponentImpl.GetDiagnosticRepositoryProvider getDiagnosticRepositoryProvider;
        private RoktSdkComponentImpl.GetTimingsRepositoryProvider getTimingsRepositoryProvider;
        private RoktSdkComponentImpl.GetRoktSdkConfigProvider getRoktSdkConfigProvider;
        private RoktSdkComponentImpl.GetDeviceConfigurationProviderProvider getDeviceConfigurationProvider;
        private RoktSdkComponentImpl.GetApplicationStateRepositoryProvider getApplicationStateRepositoryProvider;
        /**
         * partnerInfoProvider, pluginIdProvider and executeIdProvider hand back the fixed values
         * given to create, and those values were already null-checked there.
         */
        private Provider<PartnerDataInfo> partnerInfoProvider;
        private Provider<String> pluginIdProvider;
        private RoktSdkComponentImpl.GetFontFamilyStoreProvider getFontFamilyStoreProvider;
        private Provider<String> executeIdProvider;
        /**
         * Cached per component, so every object built here that asks for the state bag receives
         * the same one, including the event callback.
         */
        private Provider<ExecuteStateBag> provideExecuteStateBagProvider;
        private Provider<Rokt.RoktEventCallback> provideRoktEventCallbackProvider;
        private RoktSdkComponentImpl.GetRoktLifeCycleObserverProvider getRoktLifeCycleObserverProvider;
        private RoktSdkComponentImpl.GetContextProvider getContextProvider;
        private RoktSdkComponentImpl.GetLifecycleProvider getLifecycleProvider;
        private Provider<Lifecycle> lifecycleProvider;
        private Provider executeLifeCycleObserverProvider;
        /**
         * Kept unwrapped and uncached, so each request through factoryProvider can build a fresh
         * view model, while the singletons it is given stay shared.
         */
        private RoktViewModel_Factory roktViewModelProvider;
        private Provider factoryProvider;

        /**
         * The fields must be set and initialize must finish inside the constructor. Otherwise a
         * getter such as getFeatures would dereference a provider field that is still null.
         */
        private RoktSdkComponentImpl(AppProvider appProvider, PartnerDataInfo partnerInfoParam, String pluginIdParam, String executeId, Lifecycle lifecycleParam) {
            this.roktSdkComponentImpl = this;
            this.appProvider = appProvider;
            this.partnerInfo = partnerInfoParam;
            this.pluginId = pluginIdParam;
            this.initialize(appProvider, partnerInfoParam, pluginIdParam, executeId, lifecycleParam);
        }

        /**
         * getBaseUrl shows the pattern used by the forwarding getters below: it asks appProvider
         * again on each call, keeps no copy, and fails fast through checkNotNullFromComponent if
         * the result is null.
         */
        @Override
        public String getBaseUrl() {
            String baseUrl = this.appProvider.getBaseUrl();
            Preconditions.checkNotNullFromComponent(baseUrl);
            return baseUrl;
        }

        @Override
        public PageSource getInitRepository() {
            PageSource initSource = this.appProvider.getInitRepository();
            Preconditions.checkNotNullFromComponent(initSource);
            return initSource;
        }

        @Override
        public CoroutineDispatcher getCoroutineIODispatcher() {
            CoroutineDispatcher coroutineIODispatcher = this.appProvider.getCoroutineIODispatcher();
            Preconditions.checkNotNullFromComponent(coroutineIODispatcher);
            return coroutineIODispatcher;
        }

        @Override
        public CoroutineDispatcher getCoroutineMainDispatcher() {
            CoroutineDispatcher coroutineDispatcher = this.appProvider.getCoroutineMainDispatcher();
            Preconditions.checkNotNullFromComponent(coroutineDispatcher);
            return coroutineDispatcher;
        }

        @Override
        public RoktLifeCycleObserver getRoktLifeCycleObserver() {
            RoktLifeCycleObserver roktReporterLifeCycleObserver = this.appProvider.getRoktLifeCycleObserver();
            Preconditions.checkNotNullFromComponent(roktReporterLifeCycleObserver);
            return roktReporterLifeCycleObserver;
        }

        @Override
        public CoroutineScope getDiagnosticScope() {
            CoroutineScope roktDiagnosticScope = this.appProvider.getDiagnosticScope();
            Preconditions.checkNotNullFromComponent(roktDiagnosticScope);
            return roktDiagnosticScope;
        }

        @Override
        public EventSink getRoktSignalViewedRepository() {
            EventSink roktSignalViewedRepository = this.appProvider.getRoktSignalViewedRepository();
            Preconditions.checkNotNullFromComponent(roktSignalViewedRepository);
            return roktSignalViewedRepository;
        }

        @Override
        public CoroutineScope getRoktCoroutineApplicationScope() {
            CoroutineScope roktApplicationScope = this.appProvider.getRoktCoroutineApplicationScope();
            Preconditions.checkNotNullFromComponent(roktApplicationScope);
            return roktApplicationScope;
        }

        /**
         * Returns a new immutable single-entry map on each call, keyed by the
         * MarketingEntryFeature class and holding the cached instance, so callers cannot add
         * features to it.
         */
        @Override
        public Map<Class<? extends Feature>, Feature> getFeatures() {
            return Collections.singletonMap(MarketingEntryFeature.class, (Feature)this.marketingEntryImplProvider.get());
        }

        @Override
        public ExperienceRepository getLayoutRepository() {
            ExperienceRepository layoutRepository = this.appProvider.getLayoutRepository();
            Preconditions.checkNotNullFromComponent(layoutRepository);
            return layoutRepository;
        }

        @Override
        public EventRepository getEventRepository() {
            EventRepository eventsRepository = this.appProvider.getEventRepository();
            Preconditions.checkNotNullFromComponent(eventsRepository);
            return eventsRepository;
        }

        @Override
        public SignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
            SignalTimeOnSiteRepository roktSignalTimeOnSiteRepository = this.appProvider.getRoktSignalTimeOnSiteRepository();
            Preconditions.checkNotNullFromComponent(roktSignalTimeOnSiteRepository);
            return roktSignalTimeOnSiteRepository;
        }

        @Override
        public DiagnosticRepository getDiagnosticRepository() {
            DiagnosticRepository diagnosticRepository = this.appProvider.getDiagnosticRepository();
            Preconditions.checkNotNullFromComponent(diagnosticRepository);
            return diagnosticRepository;
        }

        @Override
        public TimingsRepository getTimingsRepository() {
            TimingsRepository timingsRepository = this.appProvider.getTimingsRepository();
            Preconditions.checkNotNullFromComponent(timingsRepository);
            return timingsRepository;
        }

        @Override
        public SdkConfig getRoktSdkConfig() {
            SdkConfig roktSdkConfig = this.appProvider.getRoktSdkConfig();
            Preconditions.checkNotNullFromComponent(roktSdkConfig);
            return roktSdkConfig;
        }

        @Override
        public Context getContext() {
            Context context = this.appProvider.getContext();
            Preconditions.checkNotNullFromComponent(context);
            return context;
        }

        @Override
        public Lifecycle getLifecycle() {
            Lifecycle lifecycle = this.appProvider.getLifecycle();
            Preconditions.checkNotNullFromComponent(lifecycle);
            return lifecycle;
        }

        @Override
        public String getHeader() {
            String header = this.appProvider.getHeader();
            Preconditions.checkNotNullFromComponent(header);
            return header;
        }

        /**
         * A new AssistedViewModelFactory is built on each call, but every one of them wraps the
         * same factoryProvider.
         */
        @Override
        public Tag getViewModelFactory() {
            return this.daggerViewModelAssistedFactory();
        }

        /**
         * Served from the constructor argument, not from appProvider, so it needs no null check
         * here; Factory.create has already checked it.
         */
        @Override
        public PartnerDataInfo getPartnerInfo() {
            return this.partnerInfo;
        }

        @Override
        public Map<String, String> getFontMap() {
            Map<String, String> fontMap = this.appProvider.getFontMap();
            Preconditions.checkNotNullFromComponent(fontMap);
            return fontMap;
        }

        @Override
        public FontFamilyStore getFontFamilyStore() {
            FontFamilyStore fontFamilyStore = this.appProvider.getFontFamilyStore();
            Preconditions.checkNotNullFromComponent(fontFamilyStore);
            return fontFamilyStore;
        }

        /**
         * Like getPartnerInfo, this returns the create argument directly, and that value has
         * already passed the null check.
         */
        @Override
        public String getPluginId() {
            return this.pluginId;
        }

        @Override
        public PageRepository getFontRepository() {
            PageRepository fontRepository = this.appProvider.getFontRepository();
            Preconditions.checkNotNullFromComponent(fontRepository);
            return fontRepository;
        }

        /**
         * Wraps the class-to-provider map, so the factory can serve only the view model classes
         * that the map contains.
         */
        private AssistedViewModelFactory daggerViewModelAssistedFactory() {
            return new AssistedViewModelFactory(this.mapOfClassOfAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * The order is required. Each provider is created before any provider that takes it as an
         * argument. For example, executeIdProvider and getApplicationStateRepositoryProvider come
         * before the state bag, the bag comes before the callback, and everything comes before
         * roktViewModelProvider. Moving one later would pass a null field into a create call.
         */
        private void initialize(AppProvider appProvider, PartnerDataInfo inputData, String pluginIdParam, String executeId, Lifecycle lifecycleParam) {
            // The shared factory instance is wrapped in DoubleCheck, so each component builds at
            // most one marketing entry object and reuses it.
            this.marketingEntryImplProvider = DoubleCheck.provider(MarketingEntryImplFactory.InstanceHolder.INSTANCE);
            // The Get...Provider wrappers cache nothing. Each get asks appProvider again, so
            // whatever appProvider returns at build time is what a dependent object receives.
            this.getLayoutRepositoryProvider = new RoktSdkComponentImpl.GetLayoutRepositoryProvider(appProvider);
            this.getEventRepositoryProvider = new RoktSdkComponentImpl.GetEventRepositoryProvider(appProvider);
            this.getRoktSignalTimeOnSiteRepositoryProvider = new RoktSdkComponentImpl.GetRoktSignalTimeOnSiteRepositoryProvider(appProvider);
            this.getDiagnosticRepositoryProvider = new RoktSdkComponentImpl.GetDiagnosticRepositoryProvider(appProvider);
            this.getTimingsRepositoryProvider = new RoktSdkComponentImpl.GetTimingsRepositoryProvider(appProvider);
            this.getRoktSdkConfigProvider = new RoktSdkComponentImpl.GetRoktSdkConfigProvider(appProvider);
            this.getDeviceConfigurationProvider = new RoktSdkComponentImpl.GetDeviceConfigurationProviderProvider(appProvider);
            this.getApplicationStateRepositoryProvider = new RoktSdkComponentImpl.GetApplicationStateRepositoryProvider(appProvider);
            this.partnerInfoProvider = InstanceFactory.create(inputData);
            this.pluginIdProvider = InstanceFactory.create(pluginIdParam);
            this.getFontFamilyStoreProvider = new RoktSdkComponentImpl.GetFontFamilyStoreProvider(appProvider);
            this.executeIdProvider = InstanceFactory.create(executeId);
            // Builds at most one state bag per component, from the application state repository
            // and this run's executeId.
            this.provideExecuteStateBagProvider = DoubleCheck.provider(SdkModule_Companion_ProvideExecuteStateBagFactory.create(this.getApplicationStateRepositoryProvider, this.executeIdProvider));
            // Cached, and built from the cached bag above, so the callback and every direct
            // consumer of the bag share one bag.
            this.provideRoktEventCallbackProvider = DoubleCheck.provider(SdkModule_Companion_ProvideRoktEventCallbackFactory.create(this.provideExecuteStateBagProvider));
            this.getRoktLifeCycleObserverProvider = new RoktSdkComponentImpl.GetRoktLifeCycleObserverProvider(appProvider);
            this.getContextProvider = new RoktSdkComponentImpl.GetContextProvider(appProvider);
            this.getLifecycleProvider = new RoktSdkComponentImpl.GetLifecycleProvider(appProvider);
            // The lifecycle handed to the factory is not null-checked, so it may be null here
            this.lifecycleProvider = InstanceFactory.createNullable(lifecycleParam);
            // The observer receives both the null-checked lifecycle from appProvider and the
            // lifecycle given to create. It is cached, so all view models built here share one
            // observer.
            this.executeLifeCycleObserverProvider = DoubleCheck.provider(ExecuteLifeCycleObserver_Factory.create(this.getContextProvider, this.getApplicationStateRepositoryProvider, this.partnerInfoProvider, this.getLifecycleProvider, this.lifecycleProvider));
            // The arguments are positional and must follow the parameter order of
            // RoktViewModel_Factory.create. The execute lifecycle observer provider is cast to the
            // type that parameter expects.
            this.roktViewModelProvider = RoktViewModel_Factory.create(this.getLayoutRepositoryProvider, this.getEventRepositoryProvider, this.getRoktSignalTimeOnSiteRepositoryProvider, this.getDiagnosticRepositoryProvider, this.getTimingsRepositoryProvider, this.getRoktSdkConfigProvider, this.getDeviceConfigurationProvider, this.getApplicationStateRepositoryProvider, this.partnerInfoProvider, this.pluginIdProvider, this.getFontFamilyStoreProvider, this.provideRoktEventCallbackProvider, this.getRoktLifeCycleObserverProvider, (f)this.executeLifeCycleObserverProvider);
            // Adapts the plain view-model factory into the assisted-factory form stored in the
            // view-model map.
            this.factoryProvider = RoktViewModel_Factory_Impl.create(this.roktViewModelProvider);
        }

        /**
         * The map has exactly one entry, mapping RoktViewModel to factoryProvider, and it is
         * rebuilt each time getViewModelFactory is called.
         */
        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModelAssistedFactoryOf() {
            return Collections.singletonMap(RoktViewModel.class, this.factoryProvider);
        }

        /**
         * Like every nested Get...Provider, this one stores only appProvider, calls the matching
         * getter on each get with no caching, and rejects a null result.
         */
        public static final class GetLayoutRepositoryProvider implements Provider<ExperienceRepository> {
            private final AppProvider appProvider;

            public GetLayoutRepositoryProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public ExperienceRepository get() {
                ExperienceRepository layoutRepository = this.appProvider.getLayoutRepository();
                Preconditions.checkNotNullFromComponent(layoutRepository);
                return layoutRepository;
            }
        }

        /**
         * Supplies the event repository to RoktViewModel each time a view model is built.
         */
        public static final class GetEventRepositoryProvider implements Provider<EventRepository> {
            private final AppProvider appProvider;

            public GetEventRepositoryProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public EventRepository get() {
                EventRepository eventsRepository = this.appProvider.getEventRepository();
                Preconditions.checkNotNullFromComponent(eventsRepository);
                return eventsRepository;
            }
        }

        /**
         * Reads the time-on-site repository from appProvider for RoktViewModel.
         */
        public static final class GetRoktSignalTimeOnSiteRepositoryProvider implements Provider<SignalTimeOnSiteRepository> {
            private final AppProvider appProvider;

            public GetRoktSignalTimeOnSiteRepositoryProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public SignalTimeOnSiteRepository get() {
                SignalTimeOnSiteRepository roktSignalTimeOnSiteRepository = this.appProvider.getRoktSignalTimeOnSiteRepository();
                Preconditions.checkNotNullFromComponent(roktSignalTimeOnSiteRepository);
                return roktSignalTimeOnSiteRepository;
            }
        }

        /**
         * Supplies the diagnostic repository and fails fast on null in the same way.
         */
        public static final class GetDiagnosticRepositoryProvider implements Provider<DiagnosticRepository> {
            private final AppProvider appProvider;

            public GetDiagnosticRepositoryProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public DiagnosticRepository get() {
                DiagnosticRepository diagnosticRepository = this.appProvider.getDiagnosticRepository();
                Preconditions.checkNotNullFromComponent(diagnosticRepository);
                return diagnosticRepository;
            }
        }

        /**
         * Supplies the timings repository to RoktViewModel each time one is built.
         */
        public static final class GetTimingsRepositoryProvider implements Provider<TimingsRepository> {
            private final AppProvider appProvider;

            public GetTimingsRepositoryProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public TimingsRepository get() {
                TimingsRepository timingsRepository = this.appProvider.getTimingsRepository();
                Preconditions.checkNotNullFromComponent(timingsRepository);
                return timingsRepository;
            }
        }

        /**
         * Supplies the SDK config and looks it up again on every get.
         */
        public static final class GetRoktSdkConfigProvider implements Provider<SdkConfig> {
            private final AppProvider appProvider;

            public GetRoktSdkConfigProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public SdkConfig get() {
                SdkConfig roktSdkConfig = this.appProvider.getRoktSdkConfig();
                Preconditions.checkNotNullFromComponent(roktSdkConfig);
                return roktSdkConfig;
            }
        }

        /**
         * The component has no public getter for the device configuration provider, so this
         * wrapper is its only route into the graph.
         */
        public static final class GetDeviceConfigurationProviderProvider implements Provider<DeviceConfigurationProvider> {
            private final AppProvider appProvider;

            public GetDeviceConfigurationProviderProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public DeviceConfigurationProvider get() {
                DeviceConfigurationProvider deviceConfigurationProvider = this.appProvider.getDeviceConfigurationProvider();
                Preconditions.checkNotNullFromComponent(deviceConfigurationProvider);
                return deviceConfigurationProvider;
            }
        }

        /**
         * Feeds the state bag, the execute lifecycle observer and RoktViewModel. The component
         * exposes no public getter for this repository.
         */
        public static final class GetApplicationStateRepositoryProvider implements Provider<ApplicationStateRepository> {
            private final AppProvider appProvider;

            public GetApplicationStateRepositoryProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public ApplicationStateRepository get() {
                ApplicationStateRepository applicationStateRepository = this.appProvider.getApplicationStateRepository();
                Preconditions.checkNotNullFromComponent(applicationStateRepository);
                return applicationStateRepository;
            }
        }

        /**
         * Supplies the font family store that RoktViewModel needs.
         */
        public static final class GetFontFamilyStoreProvider implements Provider<FontFamilyStore> {
            private final AppProvider appProvider;

            public GetFontFamilyStoreProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public FontFamilyStore get() {
                FontFamilyStore fontFamilyStore = this.appProvider.getFontFamilyStore();
                Preconditions.checkNotNullFromComponent(fontFamilyStore);
                return fontFamilyStore;
            }
        }

        /**
         * Passes appProvider's lifecycle observer to RoktViewModel, separately from the cached
         * execute lifecycle observer.
         */
        public static final class GetRoktLifeCycleObserverProvider implements Provider<RoktLifeCycleObserver> {
            private final AppProvider appProvider;

            public GetRoktLifeCycleObserverProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public RoktLifeCycleObserver get() {
                RoktLifeCycleObserver roktReporterLifeCycleObserver = this.appProvider.getRoktLifeCycleObserver();
                Preconditions.checkNotNullFromComponent(roktReporterLifeCycleObserver);
                return roktReporterLifeCycleObserver;
            }
        }

        /**
         * Supplies the Context to the execute lifecycle observer.
         */
        public static final class GetContextProvider implements Provider<Context> {
            private final AppProvider appProvider;

            public GetContextProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public Context get() {
                Context context = this.appProvider.getContext();
                Preconditions.checkNotNullFromComponent(context);
                return context;
            }
        }

        /**
         * Reads the lifecycle from appProvider, which is distinct from the lifecycle passed to
         * create and held in lifecycleProvider.
         */
        public static final class GetLifecycleProvider implements Provider<Lifecycle> {
            private final AppProvider appProvider;

            public GetLifecycleProvider(AppProvider appProvider) {
                this.appProvider = appProvider;
            }

            @Override
            public Lifecycle get() {
                Lifecycle lifecycle = this.appProvider.getLifecycle();
                Preconditions.checkNotNullFromComponent(lifecycle);
                return lifecycle;
            }
        }
    }
}
