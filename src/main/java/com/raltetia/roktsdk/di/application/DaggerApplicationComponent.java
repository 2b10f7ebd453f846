/*
 * Builds the application-level object graph. A factory checks three inputs for null and creates a
 * component. The component hands out objects in two ways: some calls pass straight through to the
 * RoktDependencies and Repositories it was given, and others come from lazily built, cached
 * providers that are wired once in initialize. Injecting a RoktInternalImplementation pulls twelve
 * values from that graph, so the providers must already be set up, which the constructor ensures
 * before any caller can reach the component. The small Get*Provider classes turn one getter of a
 * dependency object into a Provider, so cached objects such as FontManager and InitRequestHandler
 * can receive their inputs as providers rather than as values.
 */
package com.raltetia.roktsdk.di.application;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import com.raltevo.android.vhbuildertools.dagger.DoubleCheck;
import com.raltevo.android.vhbuildertools.dagger.InstanceFactory;
import com.raltevo.android.vhbuildertools.dagger.Preconditions;
import com.raltevo.android.vhbuildertools.di.RoktDependencies;
import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore;
import com.raltevo.android.vhbuildertools.fontitem.RoktLifecycleObserver;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.EventRepository;
import com.raltevo.android.vhbuildertools.repository.EventSink;
import com.raltevo.android.vhbuildertools.repository.ExperienceRepository;
import com.raltevo.android.vhbuildertools.repository.PageRepository;
import com.raltevo.android.vhbuildertools.repository.PageSource;
import com.raltevo.android.vhbuildertools.repository.Repositories;
import com.raltevo.android.vhbuildertools.repository.TimeOnSiteRepository;
import com.raltevo.android.vhbuildertools.repository.TimingsRepository;
import com.raltevo.android.vhbuildertools.rokt.CacheProvider;
import com.raltevo.android.vhbuildertools.rokt.EventProvider;
import com.raltevo.android.vhbuildertools.rokt.PayloadProvider;
import com.raltetia.roktsdk.ActivityLifeCycleObserver;
import com.raltetia.roktsdk.ActivityLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ApplicationStateRepository_Factory;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.DeviceConfigurationProvider_Factory;
import com.raltetia.roktsdk.FontManager;
import com.raltetia.roktsdk.FontManager_Factory;
import com.raltetia.roktsdk.InitRequestHandler;
import com.raltetia.roktsdk.InitRequestHandler_Factory;
import com.raltetia.roktsdk.RoktEventListener;
import com.raltetia.roktsdk.RoktInternalImplementation;
import com.raltetia.roktsdk.RoktInternalImplementation_MembersInjector;

import java.util.Map;

/**
 * Holds no state; callers start from factory().
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    /**
     * Each call returns a new Factory. Each create call on it builds an independent component with
     * its own set of cached objects.
     */
    public static ApplicationComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements ApplicationComponent.Factory {
        @Override
        public ApplicationComponent create(final RoktDependencies commonProvider, final Repositories dataProvider, final Map<String, RoktEventListener> roktEventListenerMap) {
            // All three inputs are checked here, so a null fails when the component is created
            // rather than later inside a getter or provider. getRoktEventListenerMap relies on
            // this, because it returns the map without checking it again.
            Preconditions.checkNotNull(commonProvider);
            Preconditions.checkNotNull(dataProvider);
            Preconditions.checkNotNull(roktEventListenerMap);
            return new ApplicationComponentImpl(commonProvider, dataProvider, roktEventListenerMap);
        }

        private Factory() {
        }
    }

    /**
     * Stores the two dependency objects and the listener map, and keeps Provider fields that
     * initialize fills in. Getters backed by a DoubleCheck provider return the same object on
     * every call for this component. The other getters call the dependency objects each time and
     * return what they give, after a non-null check.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        private final ApplicationComponentImpl applicationComponentImpl = this;
        private final Repositories dataProvider;
        private final RoktDependencies commonProvider;
        private final Map<String, RoktEventListener> roktEventListenerMap;
        /**
         * Cached. The one ApplicationStateRepository is shared by getApplicationStateRepository,
         * DeviceConfigurationProvider and ActivityLifeCycleObserver.
         */
        private Provider<ApplicationStateRepository> applicationStateRepositoryProvider;
        private Provider<PageSource> getInitRepositoryProvider;
        private Provider<DiagnosticRepository> getDiagnosticRepositoryProvider;
        private Provider<CoroutineDispatcher> getCoroutineIODispatcherProvider;
        private Provider<DeviceConfigurationProvider> deviceConfigurationProvider;
        private Provider<Context> getContextProvider;
        /**
         * These three are raw-typed. Their values come from EventProvider, CacheProvider and
         * PayloadProvider, and they are only passed on to FontManager_Factory.
         */
        private Provider preferenceUtilProvider;
        private Provider assetUtilProvider;
        private Provider timeProvider;
        private Provider<SdkConfig> getRoktSdkConfigProvider;
        private Provider<PageRepository> getFontRepositoryProvider;
        private Provider<FontFamilyStore> getFontFamilyStoreProvider;
        private Provider<FontManager> fontManagerProvider;
        private Provider<InitRequestHandler> initRequestHandlerProvider;
        private Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;
        /**
         * Wraps the same map object that was passed to the factory, so ApplicationStateRepository
         * is built with the reference that getRoktEventListenerMap returns. It is assigned inside
         * the first statement of initialize.
         */
        private Provider<Map<String, RoktEventListener>> roktEventListenerMapProvider;

        private ApplicationComponentImpl(final RoktDependencies commonProvider, final Repositories dataProvider, final Map<String, RoktEventListener> roktEventListenerMap) {
            this.dataProvider = dataProvider;
            this.commonProvider = commonProvider;
            this.roktEventListenerMap = roktEventListenerMap;
            // Must stay the last step of the constructor. The Provider fields are null until
            // initialize assigns them, so any cached-provider getter called before this would
            // throw a NullPointerException.
            this.initialize(commonProvider, dataProvider, roktEventListenerMap);
        }

        @Override
        public void inject(final RoktInternalImplementation rokt) {
            // The return value of the helper is ignored because injection changes the argument in
            // place.
            this.injectRoktInternalImplementation(rokt);
        }

        @Override
        public Context getContext() {
            // Not cached: each call asks commonProvider again, and checkNotNullFromComponent
            // throws instead of passing a null result on.
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getContext());
        }

        @Override
        public FontFamilyStore getFontFamilyStore() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getFontFamilyStore());
        }

        @Override
        public ExperienceRepository getLayoutRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getLayoutRepository());
        }

        @Override
        public PageSource getInitRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getInitRepository());
        }

        @Override
        public PageRepository getFontRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getFontRepository());
        }

        @Override
        public ApplicationStateRepository getApplicationStateRepository() {
            // The first call on this component creates the repository from the listener map. Later
            // calls, including those made while building DeviceConfigurationProvider and
            // ActivityLifeCycleObserver, return that same instance.
            return (ApplicationStateRepository) this.applicationStateRepositoryProvider.get();
        }

        @Override
        public DeviceConfigurationProvider getDeviceConfigurationProvider() {
            // Cached like the state repository: the first call builds it around the shared
            // ApplicationStateRepository, and later calls reuse it.
            return (DeviceConfigurationProvider) this.deviceConfigurationProvider.get();
        }

        @Override
        public EventRepository getEventRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getEventRepository());
        }

        @Override
        public TimingsRepository getTimingsRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getTimingsRepository());
        }

        @Override
        public DiagnosticRepository getDiagnosticRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getDiagnosticRepository());
        }

        @Override
        public EventSink getRoktSignalViewedRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getRoktSignalViewedRepository());
        }

        @Override
        public TimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getRoktSignalTimeOnSiteRepository());
        }

        @Override
        public Map<String, RoktEventListener> getRoktEventListenerMap() {
            // Returns the exact map given to the factory. It is not checked here because the
            // factory already rejected null.
            return this.roktEventListenerMap;
        }

        @Override
        public String getHeader() {
            // A plain string read from dataProvider on every call and checked for null each time;
            // getBaseUrl below works the same way.
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getHeader());
        }

        @Override
        public String getBaseUrl() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getBaseUrl());
        }

        @Override
        public RoktLifecycleObserver getRoktLifeCycleObserver() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getRoktLifeCycleObserver());
        }

        @Override
        public CoroutineScope getRoktCoroutineApplicationScope() {
            return Preconditions.checkNotNullFromComponent(this.dataProvider.getRoktCoroutineApplicationScope());
        }

        @Override
        public CoroutineScope getDiagnosticScope() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getDiagnosticScope());
        }

        @Override
        public CoroutineDispatcher getCoroutineMainDispatcher() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getCoroutineMainDispatcher());
        }

        @Override
        public CoroutineDispatcher getCoroutineIODispatcher() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getCoroutineIODispatcher());
        }

        @Override
        public SdkConfig getRoktSdkConfig() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getRoktSdkConfig());
        }

        @Override
        public Map<String, String> getFontMap() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getFontMap());
        }

        @Override
        public Lifecycle getLifecycle() {
            return Preconditions.checkNotNullFromComponent(this.commonProvider.getLifecycle());
        }

        /**
         * Order matters here. Each provider must be assigned before it is passed to a factory that
         * uses it; otherwise that factory would capture null. For example,
         * applicationStateRepositoryProvider comes first because the DeviceConfigurationProvider
         * and ActivityLifeCycleObserver factories take it, and fontManagerProvider must come
         * before InitRequestHandler_Factory. Wrapping in DoubleCheck.provider makes each of these
         * objects lazy and built at most once per component.
         */
        private void initialize(final RoktDependencies commonProvider, final Repositories dataProvider, final Map<String, RoktEventListener> roktEventListenerMap) {
            // The listener-map provider is assigned inside this call, so it exists before
            // ApplicationStateRepository_Factory captures it.
            this.applicationStateRepositoryProvider = DoubleCheck.provider(ApplicationStateRepository_Factory.create(this.roktEventListenerMapProvider = InstanceFactory.create(roktEventListenerMap)));
            // These adapters only hold the dependency object and call its getter on each get, so
            // nothing is read from it at this point.
            this.getInitRepositoryProvider = new GetInitRepositoryProvider(dataProvider);
            this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(dataProvider);
            this.getCoroutineIODispatcherProvider = new GetCoroutineIODispatcherProvider(commonProvider);
            this.deviceConfigurationProvider = DoubleCheck.provider(DeviceConfigurationProvider_Factory.create(this.applicationStateRepositoryProvider));
            this.getContextProvider = new GetContextProvider(commonProvider);
            // Both receive getContextProvider rather than a Context. The Context is looked up from
            // commonProvider only when those objects ask the provider for it.
            this.preferenceUtilProvider = DoubleCheck.provider(new EventProvider(this.getContextProvider));
            this.assetUtilProvider = DoubleCheck.provider(new CacheProvider(this.getContextProvider));
            // Holder.INSTANCE is a single shared object, but DoubleCheck still caches, per
            // component, the first value it produces.
            this.timeProvider = DoubleCheck.provider(PayloadProvider.Holder.INSTANCE);
            this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(commonProvider);
            this.getFontRepositoryProvider = new GetFontRepositoryProvider(dataProvider);
            this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(commonProvider);
            // FontManager takes eight providers: the IO dispatcher, the three cached helpers
            // above, SDK config, font repository, font family store and diagnostics. It is cached
            // per component.
            this.fontManagerProvider = DoubleCheck.provider(FontManager_Factory.create(this.getCoroutineIODispatcherProvider, this.preferenceUtilProvider, this.assetUtilProvider, this.timeProvider, this.getRoktSdkConfigProvider, this.getFontRepositoryProvider, this.getFontFamilyStoreProvider, this.getDiagnosticRepositoryProvider));
            // InitRequestHandler receives the cached FontManager provider, so all injections from
            // this component share one handler and one font manager.
            this.initRequestHandlerProvider = DoubleCheck.provider(InitRequestHandler_Factory.create(this.getInitRepositoryProvider, this.getDiagnosticRepositoryProvider, this.fontManagerProvider, this.getRoktSdkConfigProvider));
            this.activityLifeCycleObserverProvider = DoubleCheck.provider(ActivityLifeCycleObserver_Factory.create(this.applicationStateRepositoryProvider));
        }

        /**
         * Sets twelve members one by one and returns the same instance. InitRequestHandler,
         * ActivityLifeCycleObserver, ApplicationStateRepository and DeviceConfigurationProvider
         * come from cached providers, so injecting a second object with this component reuses
         * them. The other values are fetched again from the dependency objects on each injection.
         */
        private RoktInternalImplementation injectRoktInternalImplementation(final RoktInternalImplementation instance) {
            RoktInternalImplementation_MembersInjector.injectRoktCoroutineApplicationScope(instance, this.getRoktCoroutineApplicationScope());
            RoktInternalImplementation_MembersInjector.injectRoktLayoutRepository(instance, this.getLayoutRepository());
            // The first get on this component builds and caches the InitRequestHandler. Later
            // injections receive the same one.
            RoktInternalImplementation_MembersInjector.injectInitRequestHandler(instance, (InitRequestHandler) this.initRequestHandlerProvider.get());
            RoktInternalImplementation_MembersInjector.injectActivityLifeCycleObserver(instance, (ActivityLifeCycleObserver) this.activityLifeCycleObserverProvider.get());
            // Goes through the getter, but that getter reads the cached provider, so this is the
            // same repository the lifecycle observer above was built with.
            RoktInternalImplementation_MembersInjector.injectApplicationStateRepository(instance, this.getApplicationStateRepository());
            RoktInternalImplementation_MembersInjector.injectRoktEventRepository(instance, this.getEventRepository());
            RoktInternalImplementation_MembersInjector.injectRoktDiagnosticRepository(instance, this.getDiagnosticRepository());
            RoktInternalImplementation_MembersInjector.injectTimingsRepository(instance, this.getTimingsRepository());
            RoktInternalImplementation_MembersInjector.injectMainDispatcher(instance, this.getCoroutineMainDispatcher());
            RoktInternalImplementation_MembersInjector.injectIoDispatcher(instance, this.getCoroutineIODispatcher());
            RoktInternalImplementation_MembersInjector.injectRoktSdkConfig(instance, this.getRoktSdkConfig());
            RoktInternalImplementation_MembersInjector.injectDeviceConfigurationProvider(instance, this.getDeviceConfigurationProvider());
            return instance;
        }

        /**
         * Reads the init repository from dataProvider on every get and keeps no copy. Caching
         * happens only in whichever DoubleCheck-wrapped object consumes the result.
         */
        public static final class GetInitRepositoryProvider implements Provider<PageSource> {
            private final Repositories dataProvider;

            @Override
            public PageSource get() {
                return Preconditions.checkNotNullFromComponent(this.dataProvider.getInitRepository());
            }

            public GetInitRepositoryProvider(final Repositories dataProvider) {
                this.dataProvider = dataProvider;
            }
        }

        /**
         * Same pattern for the diagnostic repository; both FontManager and InitRequestHandler are
         * given this one adapter instance.
         */
        public static final class GetDiagnosticRepositoryProvider implements Provider<DiagnosticRepository> {
            private final Repositories dataProvider;

            @Override
            public DiagnosticRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dataProvider.getDiagnosticRepository());
            }

            public GetDiagnosticRepositoryProvider(final Repositories dataProvider) {
                this.dataProvider = dataProvider;
            }
        }

        /**
         * Defers the IO dispatcher lookup to commonProvider until FontManager asks for it. A null
         * result throws at that moment.
         */
        public static final class GetCoroutineIODispatcherProvider implements Provider<CoroutineDispatcher> {
            private final RoktDependencies commonProvider;

            @Override
            public CoroutineDispatcher get() {
                return Preconditions.checkNotNullFromComponent(this.commonProvider.getCoroutineIODispatcher());
            }

            public GetCoroutineIODispatcherProvider(final RoktDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }
        }

        /**
         * Shared by the two context-based helpers, each of which gets the Context from
         * commonProvider through this adapter.
         */
        public static final class GetContextProvider implements Provider<Context> {
            private final RoktDependencies commonProvider;

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.commonProvider.getContext());
            }

            public GetContextProvider(final RoktDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }
        }

        /**
         * Passed to both FontManager and InitRequestHandler. Each get reads the config again from
         * commonProvider.
         */
        public static final class GetRoktSdkConfigProvider implements Provider<SdkConfig> {
            private final RoktDependencies commonProvider;

            @Override
            public SdkConfig get() {
                return Preconditions.checkNotNullFromComponent(this.commonProvider.getRoktSdkConfig());
            }

            public GetRoktSdkConfigProvider(final RoktDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }
        }

        /**
         * Adapts getFontRepository of dataProvider. The non-null check runs on each get, not when
         * the adapter is created.
         */
        public static final class GetFontRepositoryProvider implements Provider<PageRepository> {
            private final Repositories dataProvider;

            @Override
            public PageRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dataProvider.getFontRepository());
            }

            public GetFontRepositoryProvider(final Repositories dataProvider) {
                this.dataProvider = dataProvider;
            }
        }

        /**
         * Supplies the font family store to FontManager. The value is read from commonProvider on
         * every get.
         */
        public static final class GetFontFamilyStoreProvider implements Provider<FontFamilyStore> {
            private final RoktDependencies commonProvider;

            @Override
            public FontFamilyStore get() {
                return Preconditions.checkNotNullFromComponent(this.commonProvider.getFontFamilyStore());
            }

            public GetFontFamilyStoreProvider(final RoktDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }
        }
    }
}
