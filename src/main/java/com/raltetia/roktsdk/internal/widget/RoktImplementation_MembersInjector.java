/*
 * Fills six package-visible fields of a RoktImplementation from providers fixed at construction.
 * injectMembers calls each provider once and casts the result. It assigns the fields through
 * static helpers in a fixed order: activity observer, then the init, execute and close handlers,
 * then the application state repository, then init status. The static helpers can also set a
 * single field without an injector instance.
 */
package com.raltetia.roktsdk.internal.widget;

import com.raltevo.android.vhbuildertools.dagger.MembersInjector;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitStatus;

public final class RoktImplementation_MembersInjector implements MembersInjector {
  /**
   * None of the provider fields is null-checked, so a null provider fails only when injectMembers
   * runs.
   */
  private final Provider activityObserverProvider;

  private final Provider initRequestHandlerProvider;

  private final Provider executeRequestHandlerProvider;

  private final Provider closeRequestHandlerProvider;

  private final Provider applicationStateRepositoryProvider;

  private final Provider initStatusProvider;

  public RoktImplementation_MembersInjector(
      Provider activityObserverProvider,
      Provider initRequestHandlerProvider,
      Provider executeRequestHandlerProvider,
      Provider closeRequestHandlerProvider,
      Provider applicationStateRepositoryProvider,
      Provider initStatusProvider) {
    this.activityObserverProvider = activityObserverProvider;
    this.initRequestHandlerProvider = initRequestHandlerProvider;
    this.executeRequestHandlerProvider = executeRequestHandlerProvider;
    this.closeRequestHandlerProvider = closeRequestHandlerProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.initStatusProvider = initStatusProvider;
  }

  /**
   * Returns the interface type. The argument order must match the constructor, because every
   * parameter is an untyped Provider and a swap would compile but fail at the casts during
   * injection.
   */
  public static MembersInjector create(
      Provider activityObserverProvider,
      Provider initRequestHandlerProvider,
      Provider executeRequestHandlerProvider,
      Provider closeRequestHandlerProvider,
      Provider applicationStateRepositoryProvider,
      Provider initStatusProvider) {
    return new RoktImplementation_MembersInjector(
        activityObserverProvider,
        initRequestHandlerProvider,
        executeRequestHandlerProvider,
        closeRequestHandlerProvider,
        applicationStateRepositoryProvider,
        initStatusProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Bridge for the untyped interface method. Any object that is not a RoktImplementation throws
    // ClassCastException here.
    injectMembers((RoktImplementation) instance);
  }

  /**
   * Providers are queried afresh on every injection, so instances are shared only if a provider
   * returns the same object each time. If a provider or cast throws partway through, the fields
   * set before it stay set.
   */
  public void injectMembers(RoktImplementation instance) {
    injectActivityObserver(instance, (ActivityObserver) activityObserverProvider.get());
    injectInitRequestHandler(instance, (InitRequestHandler) initRequestHandlerProvider.get());
    injectExecuteRequestHandler(instance, (ExecuteRequestHandler) executeRequestHandlerProvider.get());
    injectCloseRequestHandler(instance, (CloseRequestHandler) closeRequestHandlerProvider.get());
    injectApplicationStateRepository(instance, (ApplicationStateRepository) applicationStateRepositoryProvider.get());
    injectInitStatus(instance, (InitStatus) initStatusProvider.get());
  }

  public static void injectActivityObserver(RoktImplementation instance,
      ActivityObserver activityObserver) {
    // These helpers write the fields directly, which needs RoktImplementation's fields to be
    // visible within this package.
    instance.activityObserver = activityObserver;
  }

  public static void injectApplicationStateRepository(RoktImplementation instance,
      ApplicationStateRepository applicationStateRepository) {
    instance.applicationStateRepository = applicationStateRepository;
  }

  public static void injectCloseRequestHandler(RoktImplementation instance,
      CloseRequestHandler closeRequestHandler) {
    instance.closeRequestHandler = closeRequestHandler;
  }

  public static void injectExecuteRequestHandler(RoktImplementation instance,
      ExecuteRequestHandler executeRequestHandler) {
    instance.executeRequestHandler = executeRequestHandler;
  }

  public static void injectInitRequestHandler(RoktImplementation instance,
      InitRequestHandler initRequestHandler) {
    instance.initRequestHandler = initRequestHandler;
  }

  public static void injectInitStatus(RoktImplementation instance, InitStatus initStatus) {
    instance.initStatus = initStatus;
  }
}
