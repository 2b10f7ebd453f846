/*
 * Assembles the objects behind the Repositories getters from a RoktDependencies host, a
 * PartnerAppConfig, a base url and a header string. Host-owned values are reached through the
 * small Provider classes nested here: two dispatchers, Context, SdkConfig, a diagnostic
 * CoroutineScope and a RoktLifeCycleObserver. Each of these classes asks the host on every get()
 * and runs a not-null check. Everything the graph builds itself is a factory wrapped with
 * Providers.lazy. The constructor creates these wrappers in dependency order, because each factory
 * is handed the providers made before it. The getters call get() on a wrapper and cast the result
 * to the interface type.
 */
package com.raltevo.android.vhbuildertools.component;

import android.content.Context;

import com.raltevo.android.vhbuildertools.partnerconfig.PartnerAppConfig;
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import kotlinx.coroutines.CoroutineScope;
import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import com.raltevo.android.vhbuildertools.diagnostics.CardFactory;
import com.raltevo.android.vhbuildertools.diagnostics.ConfigurationFactory;
import com.raltevo.android.vhbuildertools.diagnostics.ItemFactory;
import com.raltevo.android.vhbuildertools.diagnostics.PanelFactory;
import com.raltevo.android.vhbuildertools.diagnostics.RepositoryFactory;
import com.raltevo.android.vhbuildertools.diagnostics.ScreenFactory;
import com.raltevo.android.vhbuildertools.diagnostics.SessionFactory;
import com.raltevo.android.vhbuildertools.diagnostics.StatefulFactory;
import com.raltevo.android.vhbuildertools.diagnostics.SummaryFactory;
import com.raltevo.android.vhbuildertools.diagnostics.WrapperFactory;
import com.raltevo.android.vhbuildertools.di.RoktDependencies;
import com.raltevo.android.vhbuildertools.di.RoktDependencyImpl;
import com.raltevo.android.vhbuildertools.domain.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.domain.EventRepository;
import com.raltevo.android.vhbuildertools.domain.EventSink;
import com.raltevo.android.vhbuildertools.domain.ExperienceRepository;
import com.raltevo.android.vhbuildertools.domain.PageRepository;
import com.raltevo.android.vhbuildertools.domain.PageSource;
import com.raltevo.android.vhbuildertools.domain.Repositories;
import com.raltevo.android.vhbuildertools.domain.SignalTimeOnSiteRepository;
import com.raltevo.android.vhbuildertools.domain.TimingsRepository;
import com.raltevo.android.vhbuildertools.inject.LazyProvider;
import com.raltevo.android.vhbuildertools.inject.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Providers;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.network.ConfigModule_Holder_ProvideConfigStoreFactory;
import com.raltevo.android.vhbuildertools.network.NetworkServiceProvider;
import com.raltevo.android.vhbuildertools.observer.RoktLifeCycleObserver;
import com.raltevo.android.vhbuildertools.payload.PayloadProvider_Holder_ProvidePayloadProviderFactory;
import com.raltevo.android.vhbuildertools.provider.Provider;
import com.raltevo.android.vhbuildertools.remote.ClockModule_Holder_ProvideClockFactory;
import com.raltevo.android.vhbuildertools.remote.ConfigProvider;
import com.raltevo.android.vhbuildertools.remote.ConfigRepositoryProvider;
import com.raltevo.android.vhbuildertools.remote.NetworkRepositoryProvider;
import com.raltevo.android.vhbuildertools.serialization.SerializerModule_Holder_ProvideJsonFactory;
import com.raltevo.android.vhbuildertools.serialization.SerializerProvider;

public final class DependencyGraph implements Repositories {
  /**
   * Reads the IO dispatcher from the host on each get() instead of storing it, so a null from the
   * host fails the Preconditions check here rather than reaching a factory.
   */
  public static final class IoDispatcherProvider implements Provider {
    public final RoktDependencies dependencies;

    public IoDispatcherProvider(RoktDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      IoDispatcher coroutineIODispatcher = dependencies.getCoroutineIODispatcher();
      Preconditions.checkNotNull(coroutineIODispatcher);
      return coroutineIODispatcher;
    }
  }

  /**
   * Same pattern for the main dispatcher, which the host exposes with the IoDispatcher type; only
   * the ConfigurationFactory behind applicationScope receives it.
   */
  public static final class MainDispatcherProvider implements Provider {
    public final RoktDependencies dependencies;

    public MainDispatcherProvider(RoktDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      IoDispatcher coroutineMainDispatcher = dependencies.getCoroutineMainDispatcher();
      Preconditions.checkNotNull(coroutineMainDispatcher);
      return coroutineMainDispatcher;
    }
  }

  /**
   * Supplies the host Context; it is created inline for localStoreProvider and not kept in a
   * field.
   */
  public static final class ContextProvider implements Provider {
    public final RoktDependencies dependencies;

    public ContextProvider(RoktDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      Context context = dependencies.getContext();
      Preconditions.checkNotNull(context);
      return context;
    }
  }

  /**
   * Host SdkConfig, passed to the factories for cacheRepositoryProvider, timingsRepository and
   * signalTimeOnSiteRepository.
   */
  public static final class SdkConfigProvider implements Provider {
    public final RoktDependencies dependencies;

    public SdkConfigProvider(RoktDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      SdkConfig roktSdkConfig = dependencies.getRoktSdkConfig();
      Preconditions.checkNotNull(roktSdkConfig);
      return roktSdkConfig;
    }
  }

  /**
   * Host diagnostic scope; only the ConfigurationFactory behind applicationScope receives it.
   */
  public static final class DiagnosticScopeProvider implements Provider {
    public final RoktDependencies dependencies;

    public DiagnosticScopeProvider(RoktDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      CoroutineScope diagnosticScope = dependencies.getDiagnosticScope();
      Preconditions.checkNotNull(diagnosticScope);
      return diagnosticScope;
    }
  }

  /**
   * Host lifecycle observer, given to the factories for applicationScope and
   * signalTimeOnSiteRepository.
   */
  public static final class LifecycleObserverProvider implements Provider {
    public final RoktDependencies dependencies;

    public LifecycleObserverProvider(RoktDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      RoktLifeCycleObserver roktLifeCycleObserver = dependencies.getRoktLifeCycleObserver();
      Preconditions.checkNotNull(roktLifeCycleObserver);
      return roktLifeCycleObserver;
    }
  }

  /**
   * Returned by getBaseUrl and also wrapped in a ValueProvider for NetworkRepositoryProvider, so
   * the network layer and callers see the same string.
   */
  public final String baseUrl;

  /**
   * Only returned by getHeader; no factory in the graph receives it.
   */
  public final String header;

  public final IoDispatcherProvider ioDispatcherProvider;

  /**
   * Used only by NetworkRepositoryProvider.
   */
  public final LazyProvider clockProvider;

  /**
   * Fixed wrapper around the PartnerAppConfig given to the constructor.
   */
  public final ValueProvider partnerConfigProvider;

  public final LazyProvider configStoreProvider;

  /**
   * Combines partner config, config store and the host Context.
   */
  public final LazyProvider localStoreProvider;

  /**
   * Shared by six factories: timings, layout, diagnostic, event, init and font repositories.
   */
  public final LazyProvider networkServiceProvider;

  /**
   * Used by the layout, diagnostic, event and init factories.
   */
  public final LazyProvider serializerProvider;

  public final LazyProvider sdkPayloadProvider;

  public final SdkConfigProvider sdkConfigProvider;

  /**
   * Built from the payload provider and SdkConfig; used by the layout, diagnostic and event
   * factories.
   */
  public final LazyProvider cacheRepositoryProvider;

  public final MainDispatcherProvider mainDispatcherProvider;

  public final DiagnosticScopeProvider diagnosticScopeProvider;

  public final LifecycleObserverProvider lifecycleObserverProvider;

  /**
   * Depends on applicationScope and diagnosticRepository, and is itself passed to both signal
   * repositories.
   */
  public final LazyProvider eventRepository;

  /**
   * Produced by ConfigurationFactory from the main dispatcher, diagnostic repository, diagnostic
   * scope and lifecycle observer.
   */
  public final LazyProvider applicationScope;

  public final LazyProvider initRepository;

  public final LazyProvider fontRepository;

  public final LazyProvider timingsRepository;

  /**
   * Its factory takes timingsRepository, so timings must be wired first.
   */
  public final LazyProvider layoutRepository;

  public final LazyProvider diagnosticRepository;

  public final LazyProvider signalTimeOnSiteRepository;

  public final LazyProvider signalViewedRepository;

  public DependencyGraph(RoktDependencyImpl dependencies, PartnerAppConfig config, String baseUrl,
      String header) {
    // Widens the implementation to the RoktDependencies interface, which is all the private
    // constructor works with.
    this((RoktDependencies) dependencies, config, baseUrl, header);
  }

  private DependencyGraph(RoktDependencies dependencies, PartnerAppConfig config, String baseUrl,
      String header) {

    this.baseUrl = baseUrl;
    this.header = header;
    this.ioDispatcherProvider = new IoDispatcherProvider(dependencies);
    this.clockProvider = Providers.lazy(ClockModule_Holder_ProvideClockFactory.InstanceHolder.INSTANCE);
    this.partnerConfigProvider = ValueProvider.of(config);
    ConfigModule_Holder_ProvideConfigStoreFactory configStoreFactory = ConfigModule_Holder_ProvideConfigStoreFactory.InstanceHolder.INSTANCE;
    // The config store is built from a single shared factory instance.
    this.configStoreProvider = Providers.lazy(new ConfigProvider(configStoreFactory));
    // Must follow the assignments of partnerConfigProvider and configStoreProvider, because their
    // values are passed in here.
    this.localStoreProvider = Providers.lazy(new ConfigRepositoryProvider(partnerConfigProvider, configStoreProvider, new ContextProvider(dependencies)));
    ValueProvider baseUrlProvider = ValueProvider.of(baseUrl);
    // Local only: this data service exists solely to feed networkServiceProvider.
    LazyProvider dataServiceProvider = Providers.lazy(new NetworkRepositoryProvider(clockProvider, localStoreProvider, baseUrlProvider));
    this.networkServiceProvider = Providers.lazy(new NetworkServiceProvider(dataServiceProvider));
    // Local only: the JSON provider feeds serializerProvider and nothing else.
    LazyProvider jsonProvider = Providers.lazy(SerializerModule_Holder_ProvideJsonFactory.InstanceHolder.INSTANCE);
    this.serializerProvider = Providers.lazy(new SerializerProvider(jsonProvider));
    this.sdkPayloadProvider = Providers.lazy(PayloadProvider_Holder_ProvidePayloadProviderFactory.InstanceHolder.INSTANCE);
    this.sdkConfigProvider = new SdkConfigProvider(dependencies);
    this.cacheRepositoryProvider = Providers.lazy(new RepositoryFactory(sdkPayloadProvider, sdkConfigProvider));
    // Assigned before layoutRepository, whose factory receives it.
    this.timingsRepository = Providers.lazy(new PanelFactory(ioDispatcherProvider, networkServiceProvider, sdkPayloadProvider, sdkConfigProvider));
    this.layoutRepository = Providers.lazy(new ScreenFactory(ioDispatcherProvider, networkServiceProvider, serializerProvider, cacheRepositoryProvider, timingsRepository));
    this.mainDispatcherProvider = new MainDispatcherProvider(dependencies);
    // Assigned before applicationScope and eventRepository, which both take it.
    this.diagnosticRepository = Providers.lazy(new CardFactory(ioDispatcherProvider, networkServiceProvider, serializerProvider, cacheRepositoryProvider));
    this.diagnosticScopeProvider = new DiagnosticScopeProvider(dependencies);
    this.lifecycleObserverProvider = new LifecycleObserverProvider(dependencies);
    // Must exist before eventRepository and signalTimeOnSiteRepository, whose factories take it.
    this.applicationScope = Providers.lazy(new ConfigurationFactory(mainDispatcherProvider, diagnosticRepository, diagnosticScopeProvider, lifecycleObserverProvider));
    this.eventRepository = Providers.lazy(new SummaryFactory(applicationScope, ioDispatcherProvider, networkServiceProvider, diagnosticRepository, serializerProvider, cacheRepositoryProvider));
    // Placed after eventRepository because both signal repositories receive it.
    this.signalViewedRepository = Providers.lazy(new SessionFactory(ioDispatcherProvider, eventRepository));
    this.signalTimeOnSiteRepository = Providers.lazy(new StatefulFactory(applicationScope, ioDispatcherProvider, eventRepository, lifecycleObserverProvider, sdkConfigProvider));
    this.initRepository = Providers.lazy(new ItemFactory(ioDispatcherProvider, serializerProvider, networkServiceProvider));
    this.fontRepository = Providers.lazy(new WrapperFactory(networkServiceProvider));
  }

  @Override
  public final String getBaseUrl() {
    return baseUrl;
  }

  @Override
  public final DiagnosticRepository getDiagnosticRepository() {
    // Each getter casts whatever the lazy wrapper returns; a factory yielding another type would
    // surface here as a ClassCastException.
    return (DiagnosticRepository) diagnosticRepository.get();
  }

  @Override
  public final EventRepository getEventRepository() {
    return (EventRepository) eventRepository.get();
  }

  @Override
  public final PageRepository getFontRepository() {
    return (PageRepository) fontRepository.get();
  }

  @Override
  public final String getHeader() {
    return header;
  }

  @Override
  public final PageSource getInitRepository() {
    return (PageSource) initRepository.get();
  }

  @Override
  public final ExperienceRepository getLayoutRepository() {
    return (ExperienceRepository) layoutRepository.get();
  }

  @Override
  public final CoroutineScope getRoktCoroutineApplicationScope() {
    // The scope handed out is the one ConfigurationFactory produced, which the event and
    // time-on-site factories also receive.
    return (CoroutineScope) applicationScope.get();
  }

  @Override
  public final SignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
    return (SignalTimeOnSiteRepository) signalTimeOnSiteRepository.get();
  }

  @Override
  public final EventSink getRoktSignalViewedRepository() {
    return (EventSink) signalViewedRepository.get();
  }

  @Override
  public final TimingsRepository getTimingsRepository() {
    return (TimingsRepository) timingsRepository.get();
  }
}
