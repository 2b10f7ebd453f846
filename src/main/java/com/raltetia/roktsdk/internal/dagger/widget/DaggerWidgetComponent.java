/*
 * Builds a per-widget object graph from a WidgetModule and an AppComponent, then injects a
 * RoktWidgetViewModel and a WidgetAnimator into WidgetLegacy, OverlayActivity and
 * BottomSheetActivity. Builder requires both inputs before build() creates WidgetComponentImpl.
 * The constructor's initialize() then wires a chain of providers. The chain starts from the
 * application state repository read through AppComponent, passes through the placement state bag,
 * widget data and session id, and ends in the RoktWidgetViewModel provider. The accessor methods
 * and the nested Get*Provider classes forward to AppComponent and reject a null result.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.vv.f;
import com.raltetia.roktsdk.WidgetLegacy;
import com.raltetia.roktsdk.WidgetLegacy_MembersInjector;
import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent;
import com.raltetia.roktsdk.internal.dagger.singleton.RoktAppConfig;
import com.raltetia.roktsdk.internal.overlay.OverlayActivity;
import com.raltetia.roktsdk.internal.overlay.OverlayActivity_MembersInjector;
import com.raltetia.roktsdk.internal.overlay.bottomsheet.BottomSheetActivity;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler_Factory;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.NavigationManager_Factory;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.ViewErrorHandler_Factory;
import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.util.WidgetAnimator_Factory;
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel_Factory;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel_Factory;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

import java.util.Objects;

/**
 * Has no instances, because its constructor is private; callers start from builder().
 */
public final class DaggerWidgetComponent {
  private DaggerWidgetComponent() {
  }

  /**
   * Returns a new Builder on every call, so inputs set for one component never carry over into
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters can be called in any order, and a later call replaces an earlier value. build() fails
   * until both inputs have been set.
   */
  public static final class Builder {
    private WidgetModule widgetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException here at once; a module that was never set is caught
     * later, in build().
     */
    public Builder widgetModule(WidgetModule widgetModule) {
      this.widgetModule = Objects.requireNonNull(widgetModule);
      return this;
    }

    /**
     * Same rule as widgetModule(): null throws NullPointerException here, while an unset value is
     * caught in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Objects.requireNonNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class while a field
     * is still null. The module is checked first, so if both inputs are missing the error names
     * WidgetModule.
     */
    public WidgetComponent build() {
      Preconditions.checkBuilderRequirement(widgetModule, WidgetModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WidgetComponentImpl(widgetModule, appComponent);
    }
  }

  /**
   * Each instance builds its own set of providers once, in the constructor. Every inject call on
   * the same instance reads from those same provider objects.
   */
  public static final class WidgetComponentImpl implements WidgetComponent {
    /**
     * Used only by the accessor methods; the nested providers get their own reference to
     * AppComponent in initialize().
     */
    private final AppComponent appComponent;

    private final WidgetComponentImpl widgetComponentImpl = this;

    /**
     * These raw Provider fields are null until initialize() assigns them, and nothing reassigns
     * them afterwards.
     */
    private Provider provideExecuteStateBagProvider;

    private Provider provideWidgetDataProvider;

    private Provider provideFooterViewDataProvider;

    private Provider provideActivityProvider;

    private Provider getLoggerProvider;

    private Provider provideExecuteIdProvider;

    private Provider navigationManagerProvider;

    private Provider getApplicationStateBagRepositoryProvider;

    private Provider getDiagnosticRequestHandlerProvider;

    private Provider provideSessionIdProvider;

    private Provider viewErrorHandlerProvider;

    private Provider footerViewModelProvider;

    private Provider getEventRequestHandlerProvider;

    private Provider widgetEventHandlerProvider;

    private Provider providePlacementViewCallbackProvider;

    private Provider provideRoktEventCallbackProvider;

    private Provider roktWidgetViewModelProvider;

    private Provider widgetAnimatorProvider;

    /**
     * The field is stored before initialize() runs, although initialize() itself works from the
     * parameter.
     */
    private WidgetComponentImpl(WidgetModule widgetModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(widgetModuleParam, appComponentParam);
    }

    /**
     * Order matters here, because each factory receives the current value of the fields it depends
     * on. Suppose the session id line were moved below the viewErrorHandler line:
     * ViewErrorHandler_Factory would then be handed null. The viewErrorHandler, footerViewModel
     * and widgetEventHandler providers are stored exactly as create() returns them, without the
     * a.b wrapper the others get.
     */
    private void initialize(final WidgetModule widgetModuleParam, final AppComponent appComponentParam) {
      // Assigned first because the state bag factory on the next line takes it.
      this.getApplicationStateBagRepositoryProvider = new GetApplicationStateBagRepositoryProvider(appComponentParam);
      // The state bag is passed directly to three later factories: widget data, placement view
      // callback and event callback.
      this.provideExecuteStateBagProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvideExecuteStateBagFactory.create(widgetModuleParam, getApplicationStateBagRepositoryProvider));
      // Widget data in turn feeds the footer view data and the session id, so it must precede
      // both.
      this.provideWidgetDataProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvideWidgetDataFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      this.provideFooterViewDataProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvideFooterViewDataFactory.create(widgetModuleParam, provideWidgetDataProvider));
      // The activity and the execute id depend only on the module.
      this.provideActivityProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvideActivityFactory.create(widgetModuleParam));
      this.getLoggerProvider = new GetLoggerProvider(appComponentParam);
      this.provideExecuteIdProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvideExecuteIdFactory.create(widgetModuleParam));
      // NavigationManager_Factory takes the activity, logger and execute id providers, so all
      // three must already be assigned above it.
      this.navigationManagerProvider = com.raltevo.android.vhbuildertools.vv.a.b(NavigationManager_Factory.create(provideActivityProvider, getLoggerProvider, (f) provideExecuteIdProvider));
      this.getDiagnosticRequestHandlerProvider = new GetDiagnosticRequestHandlerProvider(appComponentParam);
      // The session id is derived from the widget data, and it must precede the error handler and
      // the event handler that take it.
      this.provideSessionIdProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvideSessionIdFactory.create(widgetModuleParam, provideWidgetDataProvider));
      this.viewErrorHandlerProvider = ViewErrorHandler_Factory.create(getDiagnosticRequestHandlerProvider, (f) provideSessionIdProvider);
      // Combines the footer data, the navigation manager and the error handler, so it comes after
      // all three.
      this.footerViewModelProvider = FooterViewModel_Factory.create(provideFooterViewDataProvider, navigationManagerProvider, viewErrorHandlerProvider);
      this.getEventRequestHandlerProvider = new GetEventRequestHandlerProvider(appComponentParam);
      // Pairs the session id with the event request handler that is read from AppComponent.
      this.widgetEventHandlerProvider = WidgetEventHandler_Factory.create(provideSessionIdProvider, getEventRequestHandlerProvider);
      this.providePlacementViewCallbackProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvidePlacementViewCallbackFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      this.provideRoktEventCallbackProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetModule_ProvideRoktEventCallbackFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      // Takes nine providers, so it must come after every one of them is assigned.
      this.roktWidgetViewModelProvider = com.raltevo.android.vhbuildertools.vv.a.b(RoktWidgetViewModel_Factory.create(provideWidgetDataProvider, getApplicationStateBagRepositoryProvider, footerViewModelProvider, viewErrorHandlerProvider, widgetEventHandlerProvider, getDiagnosticRequestHandlerProvider, providePlacementViewCallbackProvider, navigationManagerProvider, (f) provideRoktEventCallbackProvider));
      // The animator factory takes no inputs, so its position in this sequence does not matter.
      this.widgetAnimatorProvider = com.raltevo.android.vhbuildertools.vv.a.b(WidgetAnimator_Factory.create());
    }

    @Override
    public void inject(WidgetLegacy widget) {
      injectWidgetLegacy(widget);
    }

    @Override
    public void inject(OverlayActivity overlayActivity) {
      injectOverlayActivity(overlayActivity);
    }

    @Override
    public void inject(BottomSheetActivity bottomSheetActivity) {
      injectBottomSheetActivity(bottomSheetActivity);
    }

    private WidgetLegacy injectWidgetLegacy(WidgetLegacy instance) {
      // The providers are raw, so if they ever yield another type these casts throw
      // ClassCastException.
      WidgetLegacy_MembersInjector.injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
      WidgetLegacy_MembersInjector.injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
      return instance;
    }

    private OverlayActivity injectOverlayActivity(OverlayActivity instance) {
      OverlayActivity_MembersInjector.injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
      OverlayActivity_MembersInjector.injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
      return instance;
    }

    /**
     * Uses OverlayActivity_MembersInjector, making the same two calls as injectOverlayActivity.
     */
    private BottomSheetActivity injectBottomSheetActivity(BottomSheetActivity instance) {
      OverlayActivity_MembersInjector.injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
      OverlayActivity_MembersInjector.injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
      return instance;
    }

    /**
     * Forwards to AppComponent and throws NullPointerException on null, so callers can rely on a
     * non-null result. The same forward-and-check pattern holds for each accessor below.
     */
    @Override
    public Context context() {
      Context context = appComponent.context();
      Preconditions.checkNotNull(context);
      return context;
    }

    @Override
    public Logger getLogger() {
      Logger logger = appComponent.getLogger();
      Preconditions.checkNotNull(logger);
      return logger;
    }

    @Override
    public RoktAPI roktApi() {
      RoktAPI api = appComponent.roktApi();
      Preconditions.checkNotNull(api);
      return api;
    }

    @Override
    public RoktAppConfig getRoktAppConfig() {
      RoktAppConfig roktAppConfig = appComponent.getRoktAppConfig();
      Preconditions.checkNotNull(roktAppConfig);
      return roktAppConfig;
    }

    @Override
    public PreferenceUtil getPreferenceUtil() {
      PreferenceUtil preferenceUtil = appComponent.getPreferenceUtil();
      Preconditions.checkNotNull(preferenceUtil);
      return preferenceUtil;
    }

    @Override
    public DiagnosticsRequestHandler getDiagnosticRequestHandler() {
      DiagnosticsRequestHandler diagnosticRequestHandler = appComponent.getDiagnosticRequestHandler();
      Preconditions.checkNotNull(diagnosticRequestHandler);
      return diagnosticRequestHandler;
    }

    @Override
    public EventRequestHandler getEventRequestHandler() {
      EventRequestHandler eventRequestHandler = appComponent.getEventRequestHandler();
      Preconditions.checkNotNull(eventRequestHandler);
      return eventRequestHandler;
    }

    @Override
    public ApplicationStateRepository getApplicationStateBagRepository() {
      ApplicationStateRepository applicationStateBagRepository = appComponent.getApplicationStateBagRepository();
      Preconditions.checkNotNull(applicationStateBagRepository);
      return applicationStateBagRepository;
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      SchedulerProvider schedulerProvider = appComponent.getSchedulerProvider();
      Preconditions.checkNotNull(schedulerProvider);
      return schedulerProvider;
    }

    /**
     * Reads the logger from AppComponent on every get() call instead of holding Provider copy, so it
     * returns whatever AppComponent gives at that moment.
     */
    public static final class GetLoggerProvider implements a {
      private final AppComponent appComponent;

      public GetLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Logger get() {
        Logger logger = appComponent.getLogger();
        // A null logger fails here rather than being handed to the navigation manager that takes
        // this provider.
        Preconditions.checkNotNull(logger);
        return logger;
      }
    }

    /**
     * Holds no repository itself; it asks AppComponent on each get() call.
     */
    public static final class GetApplicationStateBagRepositoryProvider implements a {
      private final AppComponent appComponent;

      public GetApplicationStateBagRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApplicationStateRepository get() {
        ApplicationStateRepository applicationStateBagRepository = appComponent.getApplicationStateBagRepository();
        // A null repository fails here, before it can reach the state bag factory or the view
        // model factory.
        Preconditions.checkNotNull(applicationStateBagRepository);
        return applicationStateBagRepository;
      }
    }

    /**
     * Read afresh from AppComponent on each get(); this provider feeds both the view error handler
     * and the view model.
     */
    public static final class GetDiagnosticRequestHandlerProvider implements a {
      private final AppComponent appComponent;

      public GetDiagnosticRequestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DiagnosticsRequestHandler get() {
        DiagnosticsRequestHandler diagnosticRequestHandler = appComponent.getDiagnosticRequestHandler();
        // A null handler throws NullPointerException here instead of reaching
        // ViewErrorHandler_Factory or RoktWidgetViewModel_Factory.
        Preconditions.checkNotNull(diagnosticRequestHandler);
        return diagnosticRequestHandler;
      }
    }

    /**
     * Read afresh from AppComponent on each get(); this provider feeds the widget event handler.
     */
    public static final class GetEventRequestHandlerProvider implements a {
      private final AppComponent appComponent;

      public GetEventRequestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventRequestHandler get() {
        EventRequestHandler eventRequestHandler = appComponent.getEventRequestHandler();
        // A null handler throws NullPointerException here instead of reaching
        // WidgetEventHandler_Factory.
        Preconditions.checkNotNull(eventRequestHandler);
        return eventRequestHandler;
      }
    }
  }
}
