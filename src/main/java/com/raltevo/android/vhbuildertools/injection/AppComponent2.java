/*
 * Builds the app-level object graph from five modules and a ProviderSource, and exposes the
 * results as public final fields. Small nested adapters each pull one value from the ProviderGraph
 * that the source must be. The constructor combines those adapters with module-backed factories in
 * dependency order: each factory receives providers created on earlier lines. It ends with the
 * main view-model provider, which consumes the navigator, the route controller and the executors.
 * Adapter constructors only keep the source, so the graph is touched only when get() runs, and it
 * is cast to ProviderGraph on every call.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.context.ContextModule;
import com.raltevo.android.vhbuildertools.core.NavigationModule;
import com.raltevo.android.vhbuildertools.core.NavigatorFactory;
import com.raltevo.android.vhbuildertools.core.RouteControllerFactory;
import com.raltevo.android.vhbuildertools.core.RouterFactory;
import com.raltevo.android.vhbuildertools.dz.Provider;
import com.raltevo.android.vhbuildertools.handler.DefaultHandler;
import com.raltevo.android.vhbuildertools.ln.DoubleCheck;
import com.raltevo.android.vhbuildertools.ln.InstanceFactory;
import com.raltevo.android.vhbuildertools.ln.Preconditions;
import com.raltevo.android.vhbuildertools.modules.AppModule;
import com.raltevo.android.vhbuildertools.modules.ConfigurationFactory;
import com.raltevo.android.vhbuildertools.modules.EventFactory;
import com.raltevo.android.vhbuildertools.modules.ProfileFactory;
import com.raltevo.android.vhbuildertools.modules.RouteFactory;
import com.raltevo.android.vhbuildertools.modules.SessionFactory;
import com.raltevo.android.vhbuildertools.modules.SessionModule;
import com.raltevo.android.vhbuildertools.modules.SessionStoreFactory;
import com.raltevo.android.vhbuildertools.modules.SharedPrefsFactory;
import com.raltevo.android.vhbuildertools.modules.StoreFactory;
import com.raltevo.android.vhbuildertools.modules.SubscriptionFactory;
import com.raltevo.android.vhbuildertools.modules.ViewModelFactory;
import com.raltevo.android.vhbuildertools.ui.MainViewModelFactory;

/**
 * Dependency graph built on top of a {@link ProviderSource}.
 */
public final class AppComponent2 {

    /**
     * Each field is assigned once in the private constructor. Several hold module factories rather
     * than graph adapters, and the storeProvider and profileProvider fields are not instances of
     * the StoreProvider and ProfileProvider adapter classes below.
     */
    public final DispatcherProvider dispatchersProvider;
    public final CacheProvider cacheProvider;
    public final SessionProvider sessionProvider;
    public final ConfigProvider configProvider;
    public final DefaultHandlerProvider defaultHandlerProvider;
    public final AccountProvider accountProvider;
    public final Provider routerProvider;
    public final ApplicationProvider applicationProvider;
    public final Provider eventProvider;
    public final RequestFactoryProvider requestFactoryProvider;
    public final TimerProvider timerProvider;
    public final CallbackProvider callbackProvider;
    public final LoggerProvider loggerProvider;
    public final ConfigurationProvider configurationProvider;
    public final ProfileFactory profileProvider;
    public final SharedPrefsFactory sharedPrefsProvider;
    public final StoreFactory storeProvider;
    public final SubscriptionFactory subscriptionProvider;
    public final InstanceFactory adapterProvider;
    public final ExecutorProvider executorProvider;
    public final Provider navigatorProvider;
    public final ViewModelFactory viewModelProvider;
    public final InstanceFactory contextProvider;
    public final Provider mainViewModelProvider;
    public final EventBusProvider eventBusHolder;
    public final NavigationProvider navigationHolder;
    public final RouteControllerFactory routeController;

    /**
     * Forwards appModule, sessionModule, source, navigationModule and contextModule to the private
     * constructor, which does all of the wiring.
     */
    public AppComponent2(AppModule appModule, SessionModule sessionModule, ProviderSource source, NavigationModule navigationModule,
                         ContextModule contextModule, InjectionModule injectionModule) {
        this(appModule, sessionModule, source, navigationModule, contextModule);
    }

    private AppComponent2(AppModule appModule, SessionModule sessionModule, ProviderSource source, NavigationModule navigationModule,
                          ContextModule contextModule) {
        // Graph adapters come first because later factories take them: accountProvider feeds
        // SessionStoreFactory, and the rest feed NavigatorFactory, RouteFactory and
        // RouteControllerFactory.
        cacheProvider = new CacheProvider(source);
        sessionProvider = new SessionProvider(source);
        configProvider = new ConfigProvider(source);
        defaultHandlerProvider = new DefaultHandlerProvider(source);
        accountProvider = new AccountProvider(source);
        SessionFactory sessionFactory = new SessionFactory(sessionModule);
        // Session chain: SessionFactory and accountProvider go into SessionStoreFactory, and
        // RouterFactory receives that DoubleCheck.a result. The router then feeds EventFactory.
        Provider sessionStoreProvider = DoubleCheck.a(new SessionStoreFactory(sessionModule, accountProvider, sessionFactory));
        Provider sessionStore = sessionStoreProvider;
        routerProvider = DoubleCheck.a(new RouterFactory(sessionStore));
        Provider router = routerProvider;
        applicationProvider = new ApplicationProvider(source);
        // This local adapter reads the graph's contextProvider and reaches only EventFactory. It
        // is distinct from the storeProvider field, which is built from appModule.
        StoreProvider storeProvider2 = new StoreProvider(source);
        StoreProvider store = storeProvider2;
        eventProvider = DoubleCheck.a(new EventFactory(appModule, router, applicationProvider, store));
        requestFactoryProvider = new RequestFactoryProvider(source);
        timerProvider = new TimerProvider(source);
        callbackProvider = new CallbackProvider(source);
        loggerProvider = new LoggerProvider(source);
        configurationProvider = new ConfigurationProvider(source);
        // profileProvider must exist before SharedPrefsFactory and SubscriptionFactory, which both
        // take it. SubscriptionFactory also gets the local ProfileProvider adapter, so it receives
        // both the module-backed and the graph-backed value.
        profileProvider = new ProfileFactory(appModule);
        sharedPrefsProvider = new SharedPrefsFactory(appModule, profileProvider);
        storeProvider = new StoreFactory(appModule);
        ProfileProvider profileProvider2 = new ProfileProvider(source);
        ProfileProvider profile = profileProvider2;
        subscriptionProvider = new SubscriptionFactory(appModule, profileProvider, profile);
        // navigationModule is handed to InstanceFactory.a and becomes the adapterProvider argument
        // of NavigatorFactory.
        adapterProvider = InstanceFactory.a(navigationModule);
        executorProvider = new ExecutorProvider(source);
        // NavigatorFactory takes fifteen providers, all assigned above. They are blank final
        // fields read by simple name, so moving this statement above any of their assignments is a
        // compile error, not a silent null.
        navigatorProvider = DoubleCheck.a(new NavigatorFactory(cacheProvider, sessionProvider, configProvider, defaultHandlerProvider, eventProvider,
                requestFactoryProvider, timerProvider, callbackProvider, loggerProvider, configurationProvider, sharedPrefsProvider, storeProvider,
                subscriptionProvider, adapterProvider, executorProvider));
        // This adapter over the graph's clockProvider is consumed only by MainViewModelFactory, so
        // it can be created this late.
        dispatchersProvider = new DispatcherProvider(source);
        viewModelProvider = new ViewModelFactory(appModule);
        contextProvider = InstanceFactory.a(contextModule);
        eventBusHolder = new EventBusProvider(source);
        navigationHolder = new NavigationProvider(source);
        // RouteFactory mixes module factories (viewModelProvider, and contextProvider from
        // contextModule) with graph adapters. Its DoubleCheck.a result is passed to
        // RouteControllerFactory as route.
        Provider routeControllerProvider = DoubleCheck.a(new RouteFactory(viewModelProvider, contextProvider, eventBusHolder, storeProvider,
                defaultHandlerProvider, navigationHolder, executorProvider));
        Provider route = routeControllerProvider;
        // routeController keeps the plain RouteControllerFactory without DoubleCheck.a, and is
        // then handed to MainViewModelFactory.
        routeController = new RouteControllerFactory(callbackProvider, defaultHandlerProvider, timerProvider, loggerProvider,
                configProvider, configurationProvider, route, subscriptionProvider);
        // Kept local because only MainViewModelFactory uses the graph's backgroundExecutor.
        BackgroundExecutorProvider backgroundExecutorProvider = new BackgroundExecutorProvider(source);
        Provider backgroundExecutor = backgroundExecutorProvider;
        // Built last because it consumes the navigator, route controller, subscription and store
        // factories, the navigation adapter and the background executor, all created above.
        mainViewModelProvider = DoubleCheck.a(new MainViewModelFactory(navigatorProvider, dispatchersProvider, subscriptionProvider, storeProvider, routeController, navigationHolder, backgroundExecutor));
    }

    /**
     * Pattern shared by most nested adapters: store the source, then on each get() cast it to
     * ProviderGraph, read one provider, pass the value to Preconditions.b and return it.
     * DefaultHandlerProvider and ConfigurationProvider differ. A source that is not a
     * ProviderGraph throws ClassCastException at get(), not at construction.
     */
    public static final class DispatcherProvider implements Provider {

        public final ProviderSource source;

        public DispatcherProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads the graph's clockProvider, which ProviderGraph builds from tokenModule.
            Object obj = ((ProviderGraph) source).clockProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class CacheProvider implements Provider {

        public final ProviderSource source;

        public CacheProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads tokenProvider, which ProviderGraph builds from cacheModule and its
            // applicationProvider. NavigatorFactory receives this adapter.
            Object obj = ((ProviderGraph) source).tokenProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class SessionProvider implements Provider {

        public final ProviderSource source;

        public SessionProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads sharedProvider, built from tokenModule. NavigatorFactory is its only consumer
            // here.
            Object obj = ((ProviderGraph) source).sharedProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class ConfigProvider implements Provider {

        public final ProviderSource source;

        public ConfigProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads prefsProvider, which depends on the graph's sync, application and state-store
            // providers. Both NavigatorFactory and RouteControllerFactory take this adapter.
            Object obj = ((ProviderGraph) source).prefsProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class EventBusProvider implements Provider {

        public final ProviderSource source;

        public EventBusProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads userCacheProvider, built from keyModule. It is passed to RouteFactory as
            // eventBusHolder.
            Object obj = ((ProviderGraph) source).userCacheProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class ExecutorProvider implements Provider {

        public final ProviderSource source;

        public ExecutorProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads ioExecutor from IoExecutorFactory. Both NavigatorFactory and RouteFactory
            // receive this adapter.
            Object newCachedThreadPool = ((ProviderGraph) source).ioExecutor.get();
            Preconditions.b(newCachedThreadPool);
            return newCachedThreadPool;
        }
    }

    public static final class BackgroundExecutorProvider implements Provider {

        public final ProviderSource source;

        public BackgroundExecutorProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads backgroundExecutor, a separate networkModule factory from ioExecutor.
            Object newSingleThreadExecutor = ((ProviderGraph) source).backgroundExecutor.get();
            Preconditions.b(newSingleThreadExecutor);
            return newSingleThreadExecutor;
        }
    }

    public static final class LoggerProvider implements Provider {

        public final ProviderSource source;

        public LoggerProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads schedulerProvider, built from a scheduler source and stateStore. It goes to
            // NavigatorFactory and RouteControllerFactory.
            Object obj = ((ProviderGraph) source).schedulerProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class DefaultHandlerProvider implements Provider {

        public final ProviderSource source;

        public DefaultHandlerProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            ((ProviderGraph) source).rootStore.getClass();
            // The getClass() call just above throws NullPointerException when the graph's
            // rootStore is null. Otherwise every call returns a new DefaultHandler.
            return new DefaultHandler();
        }
    }

    public static final class NavigationProvider implements Provider {

        public final ProviderSource source;

        public NavigationProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads notificationProvider, built from httpModule and a networkModule source.
            // RouteFactory and MainViewModelFactory both take this adapter.
            Object obj = ((ProviderGraph) source).notificationProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class TimerProvider implements Provider {

        public final ProviderSource source;

        public TimerProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads repositoryProvider, which combines the storageModule network, cache and
            // storage providers. It is used by NavigatorFactory and RouteControllerFactory.
            Object obj = ((ProviderGraph) source).repositoryProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class CallbackProvider implements Provider {

        public final ProviderSource source;

        public CallbackProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads analyticsProvider, built on an event source from schedulerModule. It is used
            // by NavigatorFactory and RouteControllerFactory.
            Object obj = ((ProviderGraph) source).analyticsProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class ConfigurationProvider implements Provider {

        public final ProviderSource source;

        public ConfigurationProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // No Preconditions.b step here. Each get() calls ConfigurationFactory.provide with the
            // graph's requestHolder module as stored.
            return ConfigurationFactory.provide(((ProviderGraph) source).requestHolder);
        }
    }

    public static final class ApplicationProvider implements Provider {

        public final ProviderSource source;

        public ApplicationProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads the graph's applicationProvider, the one built from httpModule. EventFactory
            // receives this adapter.
            Object obj = ((ProviderGraph) source).applicationProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class ProfileProvider implements Provider {

        public final ProviderSource source;

        public ProfileProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads authProvider, built from keyModule. SubscriptionFactory gets it alongside the
            // module-backed profileProvider.
            Object obj = ((ProviderGraph) source).authProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class AccountProvider implements Provider {

        public final ProviderSource source;

        public AccountProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads userProvider, which ProviderGraph builds from authModule over a local account
            // provider. SessionStoreFactory receives it.
            Object obj = ((ProviderGraph) source).userProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class StoreProvider implements Provider {

        public final ProviderSource source;

        public StoreProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads the graph's contextProvider, derived from its applicationProvider. The local
            // store passed to EventFactory is its one user.
            Object obj = ((ProviderGraph) source).contextProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }

    public static final class RequestFactoryProvider implements Provider {

        public final ProviderSource source;

        public RequestFactoryProvider(ProviderSource source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // Reads httpProvider, built from analyticsModule and the user-cache provider.
            // NavigatorFactory takes it as requestFactoryProvider.
            Object obj = ((ProviderGraph) source).httpProvider.get();
            Preconditions.b(obj);
            return obj;
        }
    }
}
