/*
 * Builds the lower-level providers from eleven modules and exposes them as public final fields,
 * which AppComponent2's adapters read after casting a ProviderSource to this class. The
 * constructor wires them in dependency order. applicationProvider comes first because the context,
 * token, sync, event-source and scheduler-source factories take it. The storage, key, token,
 * scheduler and network modules each feed more than one provider. Most results pass through
 * DoubleCheck.a. rootStore and requestHolder are kept as given, and stateStore is a plain factory
 * shared by the prefs and scheduler providers.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.common.SingletonFactory;
import com.raltevo.android.vhbuildertools.core.AnalyticsFactory;
import com.raltevo.android.vhbuildertools.core.ContextFactory;
import com.raltevo.android.vhbuildertools.core.PrefsFactory;
import com.raltevo.android.vhbuildertools.core.RepositoryFactory;
import com.raltevo.android.vhbuildertools.core.SchedulerFactory;
import com.raltevo.android.vhbuildertools.dz.Provider;
import com.raltevo.android.vhbuildertools.ln.DoubleCheck;
import com.raltevo.android.vhbuildertools.modules.AccountFactory;
import com.raltevo.android.vhbuildertools.modules.AnalyticsClientFactory;
import com.raltevo.android.vhbuildertools.modules.AnalyticsModule;
import com.raltevo.android.vhbuildertools.modules.ApplicationFactory;
import com.raltevo.android.vhbuildertools.modules.AuthFactory;
import com.raltevo.android.vhbuildertools.modules.AuthModule;
import com.raltevo.android.vhbuildertools.modules.BackgroundExecutorFactory;
import com.raltevo.android.vhbuildertools.modules.CacheFactory;
import com.raltevo.android.vhbuildertools.modules.CacheModule;
import com.raltevo.android.vhbuildertools.modules.ClockFactory;
import com.raltevo.android.vhbuildertools.modules.EventSourceFactory;
import com.raltevo.android.vhbuildertools.modules.HttpFactory;
import com.raltevo.android.vhbuildertools.modules.HttpModule;
import com.raltevo.android.vhbuildertools.modules.IoExecutorFactory;
import com.raltevo.android.vhbuildertools.modules.KeyModule;
import com.raltevo.android.vhbuildertools.modules.NetworkFactory;
import com.raltevo.android.vhbuildertools.modules.NetworkModule;
import com.raltevo.android.vhbuildertools.modules.NotificationFactory;
import com.raltevo.android.vhbuildertools.modules.NotificationSourceFactory;
import com.raltevo.android.vhbuildertools.modules.RequestModule;
import com.raltevo.android.vhbuildertools.modules.RootStoreModule;
import com.raltevo.android.vhbuildertools.modules.SchedulerModule;
import com.raltevo.android.vhbuildertools.modules.SchedulerSourceFactory;
import com.raltevo.android.vhbuildertools.modules.SharedFactory;
import com.raltevo.android.vhbuildertools.modules.StateStoreFactory;
import com.raltevo.android.vhbuildertools.modules.StorageFactory;
import com.raltevo.android.vhbuildertools.modules.StorageModule;
import com.raltevo.android.vhbuildertools.modules.SyncFactory;
import com.raltevo.android.vhbuildertools.modules.TokenFactory;
import com.raltevo.android.vhbuildertools.modules.TokenModule;
import com.raltevo.android.vhbuildertools.modules.UserCacheFactory;
import com.raltevo.android.vhbuildertools.modules.UserFactory;

/**
 * Final wiring for the app.
 */
public final class ProviderGraph implements ProviderSource {

    /**
     * AppComponent2 reads several fields through adapters with other names; for example, its
     * DispatcherProvider reads clockProvider and its StoreProvider reads contextProvider.
     */
    public final Provider cacheProvider;
    public final RequestModule requestHolder;
    public final Provider authProvider;
    public final Provider repositoryProvider;
    public final Provider sharedProvider;
    public final Provider userProvider;
    public final StateStoreFactory stateStore;
    public final RootStoreModule rootStore;
    public final Provider applicationProvider;
    public final Provider syncProvider;
    public final Provider backgroundExecutor;
    public final Provider analyticsProvider;
    public final Provider ioExecutor;
    public final Provider schedulerProvider;
    public final Provider userCacheProvider;
    public final Provider notificationProvider;
    public final Provider clockProvider;
    public final Provider prefsProvider;
    public final Provider contextProvider;
    public final Provider networkProvider;
    public final Provider tokenProvider;
    public final Provider httpProvider;

    /**
     * Also takes a ProvisionModule but forwards only the eleven other modules to the private
     * constructor.
     */
    public ProviderGraph(AuthModule authModule, StorageModule storageModule,
            HttpModule httpModule, CacheModule cacheModule, TokenModule tokenModule, AnalyticsModule analyticsModule, SchedulerModule schedulerModule,
            RootStoreModule rootStore, RequestModule requestHolder, KeyModule keyModule, NetworkModule networkModule, ProvisionModule provisionModule) {
        this(authModule, storageModule, httpModule, cacheModule, tokenModule, analyticsModule, schedulerModule,
                rootStore, requestHolder, keyModule, networkModule);
    }

	private ProviderGraph(AuthModule authModule, StorageModule storageModule,
            HttpModule httpModule, CacheModule cacheModule, TokenModule tokenModule, AnalyticsModule analyticsModule, SchedulerModule schedulerModule,
            RootStoreModule rootStore, RequestModule requestHolder, KeyModule keyModule, NetworkModule networkModule) {
        // Both are stored as given. AppComponent2 reads rootStore directly and passes
        // requestHolder straight to ConfigurationFactory.provide.
        this.rootStore = rootStore;
        this.requestHolder = requestHolder;
        // Assigned first because contextProvider, tokenProvider, syncProvider and the event and
        // scheduler source factories below take it. Reading this blank final field before its
        // assignment would not compile.
        applicationProvider = DoubleCheck.a(new ApplicationFactory(httpModule));
        Provider context = applicationProvider;
        contextProvider = DoubleCheck.a(new ContextFactory(context));
        // The account provider stays local and only feeds UserFactory, together with the same
        // authModule.
        Provider userProvider2 = DoubleCheck.a(new AccountFactory(authModule));
        Provider account = userProvider2;
        userProvider = DoubleCheck.a(new UserFactory(authModule, account));
        networkProvider = DoubleCheck.a(new NetworkFactory(storageModule));
        cacheProvider = DoubleCheck.a(new CacheFactory(storageModule));
        // The StorageFactory provider is wrapped inline and kept in no field. It joins
        // networkProvider and cacheProvider, all three built from storageModule, in
        // RepositoryFactory.
        repositoryProvider = DoubleCheck.a(new RepositoryFactory(networkProvider, cacheProvider, DoubleCheck.a(new StorageFactory(storageModule))));
        tokenProvider = DoubleCheck.a(new TokenFactory(cacheModule, applicationProvider));
        // sharedProvider and clockProvider are separate providers built from the same tokenModule.
        sharedProvider = DoubleCheck.a(new SharedFactory(tokenModule));
        clockProvider = DoubleCheck.a(new ClockFactory(tokenModule));
        // userCacheProvider must precede HttpFactory, which takes it as tokenManager. httpProvider
        // in turn feeds AnalyticsClientFactory.
        userCacheProvider = DoubleCheck.a(new UserCacheFactory(keyModule));
        Provider tokenManager = userCacheProvider;
        httpProvider = DoubleCheck.a(new HttpFactory(analyticsModule, tokenManager));
        // Created but not stored.
        DoubleCheck.a(new AnalyticsClientFactory(analyticsModule, httpProvider));
        // keyModule backs both authProvider and userCacheProvider.
        authProvider = DoubleCheck.a(new AuthFactory(keyModule));
        // PrefsFactory needs syncProvider and stateStore. stateStore does not pass through
        // DoubleCheck.a and is also given to SchedulerFactory.
        syncProvider = DoubleCheck.a(new SyncFactory(schedulerModule, applicationProvider));
        stateStore = new StateStoreFactory(rootStore);
        prefsProvider = DoubleCheck.a(new PrefsFactory(syncProvider, applicationProvider, stateStore));
        // The event source factory is wrapped inline and kept in no field; it exists only inside
        // analyticsProvider.
        analyticsProvider = DoubleCheck.a(new AnalyticsFactory(DoubleCheck.a(new EventSourceFactory(schedulerModule, applicationProvider))));
        // Created but not stored.
        DoubleCheck.a(SingletonFactory.InstanceHolder.INSTANCE);
        // Combines a scheduler source from schedulerModule and applicationProvider with the shared
        // stateStore.
        schedulerProvider = DoubleCheck.a(new SchedulerFactory(DoubleCheck.a(new SchedulerSourceFactory(schedulerModule, applicationProvider)), stateStore));
        // Combines httpModule with a networkModule notification source wrapped inline.
        notificationProvider = DoubleCheck.a(new NotificationFactory(httpModule, DoubleCheck.a(new NotificationSourceFactory(networkModule))));
        // backgroundExecutor and ioExecutor come from different factories over the same
        // networkModule, so they are distinct providers.
        backgroundExecutor = DoubleCheck.a(new BackgroundExecutorFactory(networkModule));
        ioExecutor = DoubleCheck.a(new IoExecutorFactory(networkModule));
    }
}
