/*
 * Wires the SDK's object graph from an AppModule and a NetworkModule. Builder collects the
 * modules, and build() requires the AppModule and defaults the NetworkModule. AppComponentImpl's
 * constructor runs initialize() once to link the factories into Provider fields in dependency
 * order. After that, the component's getters read those providers, context() and
 * getRoktAppConfig() go straight to the module, and inject() fills a RoktImplementation's fields
 * from six providers.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.InitStatus;
import com.raltetia.roktsdk.internal.requestutils.InitStatus_Factory;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider_Factory;
import com.raltetia.roktsdk.internal.requestutils.SessionHandler_Factory;
import com.raltetia.roktsdk.internal.util.AssetUtil_Factory;
import com.raltetia.roktsdk.internal.util.DebugUtilsImpl_Factory;
import com.raltetia.roktsdk.internal.util.FontManager_Factory;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.Logger_Factory;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.PreferenceUtil_Factory;
import com.raltetia.roktsdk.internal.util.TimeProvider_Factory;
import com.raltetia.roktsdk.internal.widget.ActivityObserver;
import com.raltetia.roktsdk.internal.widget.ActivityObserver_Factory;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository_Factory;
import com.raltetia.roktsdk.internal.widget.RoktImplementation;
import com.raltetia.roktsdk.internal.widget.RoktImplementation_MembersInjector;

import java.util.Objects;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * This is the only way to get a Builder, since both constructors are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the modules until build(). The setters reject null at once, so a missing module is
   * caught either at the setter or in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      Objects.requireNonNull(appModule);
      this.appModule = appModule;
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      Objects.requireNonNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    /**
     * Each call creates a separate AppComponentImpl that shares the same module objects.
     */
    public AppComponent build() {
      // Throws IllegalStateException when appModule() was never called, because there is no
      // default for it, unlike the NetworkModule below.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default NetworkModule is stored in the builder, so later build() calls reuse it.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(appModule, networkModule);
    }
  }

  /**
   * All Provider fields are raw types, so every getter casts the result of get().
   */
  public static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final AppComponentImpl appComponentImpl = this;

    private Provider contextProvider;

    private Provider activityObserverProvider;

    private Provider applicationStateRepositoryProvider;

    private Provider assetUtilProvider;

    private Provider closeRequestHandlerProvider;

    private Provider diagnosticsRequestHandlerProvider;

    private Provider eventRequestHandlerProvider;

    private Provider executeRequestHandlerProvider;

    private Provider fontManagerProvider;

    private Provider initRequestHandlerProvider;

    private Provider initStatusProvider;

    private Provider loggerProvider;

    private Provider preferenceUtilProvider;

    private Provider provideBaseUrlProvider;

    private Provider provideDebugBuildStatusProvider;

    private Provider provideNetworkClientProvider;

    private Provider provideRequestTimeoutMillisProvider;

    private Provider provideRoktApiProvider;

    private Provider schedulerProvider;

    private Provider sessionHandlerProvider;

    /**
     * appModule is kept because context() and getRoktAppConfig() call the module factories
     * directly rather than through provider fields.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam, networkModuleParam);
    }

    /**
     * Order matters. Each create() call receives provider fields assigned on earlier lines, and a
     * field read before its assignment is still null, which fails once get() reaches it. Factories
     * passed through vv.a.b are stored as the returned Provider. contextProvider,
     * provideDebugBuildStatusProvider, provideBaseUrlProvider, provideRequestTimeoutMillisProvider
     * and fontManagerProvider keep the bare factory.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      this.contextProvider = AppModule_ContextFactory.create(appModuleParam);
      this.preferenceUtilProvider = com.raltevo.android.vhbuildertools.vv.a.b(PreferenceUtil_Factory.create(contextProvider));
      this.provideDebugBuildStatusProvider = AppModule_ProvideDebugBuildStatusFactory.create(appModuleParam);
      // The Logger factory gets a vv.a.b-wrapped copy of the debug flag provider, while the field
      // keeps the unwrapped factory.
      this.loggerProvider = com.raltevo.android.vhbuildertools.vv.a.b(Logger_Factory.create(com.raltevo.android.vhbuildertools.vv.a.b(provideDebugBuildStatusProvider)));
      // The local holds the bare factory only briefly. The field on the next line keeps the vv.a.b
      // result, and that is what the RoktAPI provider receives.
      AppModule_ProvideNetworkClientFactory provideNetworkClientProvider = AppModule_ProvideNetworkClientFactory.create(appModuleParam, DebugUtilsImpl_Factory.create(), loggerProvider);
      this.provideNetworkClientProvider = com.raltevo.android.vhbuildertools.vv.a.b(provideNetworkClientProvider);
      this.provideBaseUrlProvider = AppModule_ProvideBaseUrlFactory.create(appModuleParam);
      // The RoktAPI provider depends on the network client and base URL providers assigned just
      // above.
      this.provideRoktApiProvider = com.raltevo.android.vhbuildertools.vv.a.b(NetworkModule_ProvideRoktApiFactory.create(networkModuleParam, this.provideNetworkClientProvider, this.provideBaseUrlProvider));
      this.applicationStateRepositoryProvider = com.raltevo.android.vhbuildertools.vv.a.b(ApplicationStateRepository_Factory.create());
      this.activityObserverProvider = com.raltevo.android.vhbuildertools.vv.a.b(ActivityObserver_Factory.create(applicationStateRepositoryProvider));
      this.schedulerProvider = com.raltevo.android.vhbuildertools.vv.a.b(SchedulerProvider_Factory.create());
      this.provideRequestTimeoutMillisProvider = AppModule_ProvideRequestTimeoutMillisFactory.create(appModuleParam);
      // The preference provider given to SessionHandler is also shared with the font, init and
      // execute providers. The TimeProvider factory is made inline.
      this.sessionHandlerProvider = com.raltevo.android.vhbuildertools.vv.a.b(SessionHandler_Factory.create(preferenceUtilProvider, TimeProvider_Factory.create()));
      // Diagnostics must be assigned before the event, font, init and execute providers, because
      // each of them takes it.
      this.diagnosticsRequestHandlerProvider = com.raltevo.android.vhbuildertools.vv.a.b(DiagnosticsRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, provideRequestTimeoutMillisProvider, loggerProvider, sessionHandlerProvider));
      this.eventRequestHandlerProvider = com.raltevo.android.vhbuildertools.vv.a.b(EventRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, provideRequestTimeoutMillisProvider, loggerProvider, diagnosticsRequestHandlerProvider, sessionHandlerProvider));
      this.assetUtilProvider = com.raltevo.android.vhbuildertools.vv.a.b(AssetUtil_Factory.create(contextProvider));
      // initStatusProvider is shared by the font, init, execute and close providers and is also
      // injected into RoktImplementation.
      this.initStatusProvider = com.raltevo.android.vhbuildertools.vv.a.b(InitStatus_Factory.create());
      // The FontManager factory is stored without vv.a.b and is passed only to the init request
      // handler.
      this.fontManagerProvider = FontManager_Factory.create(provideRoktApiProvider, diagnosticsRequestHandlerProvider, schedulerProvider, contextProvider, assetUtilProvider, preferenceUtilProvider, TimeProvider_Factory.create(), loggerProvider, initStatusProvider);
      this.initRequestHandlerProvider = com.raltevo.android.vhbuildertools.vv.a.b(InitRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, preferenceUtilProvider, loggerProvider, contextProvider, diagnosticsRequestHandlerProvider, fontManagerProvider, initStatusProvider));
      // Execute also takes the event provider, so this line must follow the event assignment.
      this.executeRequestHandlerProvider = com.raltevo.android.vhbuildertools.vv.a.b(ExecuteRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider, preferenceUtilProvider, diagnosticsRequestHandlerProvider, eventRequestHandlerProvider, sessionHandlerProvider));
      this.closeRequestHandlerProvider = com.raltevo.android.vhbuildertools.vv.a.b(CloseRequestHandler_Factory.create(initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider));
    }

    /**
     * The instance comes from the caller. Its fields are filled by injectRoktImplementation(), and
     * the returned reference is dropped.
     */
    @Override
    public void inject(RoktImplementation roktApi) {
      injectRoktImplementation(roktApi);
    }

    /**
     * Calls the module each time without a stored provider, so the result is whatever
     * AppModule.context() returns then, checked for null.
     */
    @Override
    public Context context() {
      return AppModule_ContextFactory.context(appModule);
    }

    /**
     * Each getter calls get() on the stored provider, and its cast matches the factory assigned in
     * initialize().
     */
    @Override
    public Logger getLogger() {
      return (Logger) loggerProvider.get();
    }

    @Override
    public PreferenceUtil getPreferenceUtil() {
      return (PreferenceUtil) preferenceUtilProvider.get();
    }

    @Override
    public DiagnosticsRequestHandler getDiagnosticRequestHandler() {
      return (DiagnosticsRequestHandler) diagnosticsRequestHandlerProvider.get();
    }

    @Override
    public EventRequestHandler getEventRequestHandler() {
      return (EventRequestHandler) eventRequestHandlerProvider.get();
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return (SchedulerProvider) schedulerProvider.get();
    }

    @Override
    public ApplicationStateRepository getApplicationStateBagRepository() {
      return (ApplicationStateRepository) applicationStateRepositoryProvider.get();
    }

    /**
     * Asks the module on each call, since no provider field backs this value.
     */
    @Override
    public RoktAppConfig getRoktAppConfig() {
      return AppModule_ProvideRoktAppConfigFactory.provideRoktAppConfig(appModule);
    }

    /**
     * Reads the same provider that the request handlers were built with.
     */
    @Override
    public RoktAPI roktApi() {
      return (RoktAPI) provideRoktApiProvider.get();
    }

    /**
     * Reads six providers at call time and sets each field through
     * RoktImplementation_MembersInjector. applicationStateRepositoryProvider and
     * initStatusProvider are the same providers the handlers were built with.
     */
    private RoktImplementation injectRoktImplementation(RoktImplementation instance) {
      RoktImplementation_MembersInjector.injectActivityObserver(instance, (ActivityObserver) activityObserverProvider.get());
      RoktImplementation_MembersInjector.injectInitRequestHandler(instance, (InitRequestHandler) initRequestHandlerProvider.get());
      RoktImplementation_MembersInjector.injectExecuteRequestHandler(instance, (ExecuteRequestHandler) executeRequestHandlerProvider.get());
      RoktImplementation_MembersInjector.injectCloseRequestHandler(instance, (CloseRequestHandler) closeRequestHandlerProvider.get());
      RoktImplementation_MembersInjector.injectApplicationStateRepository(instance, (ApplicationStateRepository) applicationStateRepositoryProvider.get());
      RoktImplementation_MembersInjector.injectInitStatus(instance, (InitStatus) initStatusProvider.get());
      return instance;
    }
  }
}
