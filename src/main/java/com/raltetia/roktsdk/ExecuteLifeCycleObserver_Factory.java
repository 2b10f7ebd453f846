/*
 * Assembles an ExecuteLifeCycleObserver from five providers as a Dagger factory: a Context, the
 * application state repository, partner data, and two Lifecycle objects. Each get call asks every
 * provider for a value, casts it, and passes the five to newInstance in constructor order. The
 * providers are raw, so a wrong type surfaces only as a ClassCastException at get time.
 */
package com.raltetia.roktsdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ExecuteLifeCycleObserver_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider applicationStateRepositoryProvider;

  private final Provider partnerInfoProvider;

  private final Provider processLifecycleProvider;

  private final Provider lifecycleProvider;

  public ExecuteLifeCycleObserver_Factory(Provider contextProvider,
      Provider applicationStateRepositoryProvider, Provider partnerInfoProvider,
      Provider processLifecycleProvider, Provider lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ExecuteLifeCycleObserver get() {
    // Both Lifecycle arguments use the same cast, so only position tells them apart.
    // processLifecycleProvider fills the fourth constructor parameter and lifecycleProvider the
    // fifth; swapping them in create would compile and run without error.
    return newInstance((Context) contextProvider.get(), (ApplicationStateRepository) applicationStateRepositoryProvider.get(), (PartnerDataInfo) partnerInfoProvider.get(), (Lifecycle) processLifecycleProvider.get(), (Lifecycle) lifecycleProvider.get());
  }

  public static ExecuteLifeCycleObserver_Factory create(Provider contextProvider,
      Provider applicationStateRepositoryProvider, Provider partnerInfoProvider,
      Provider processLifecycleProvider, Provider lifecycleProvider) {
    return new ExecuteLifeCycleObserver_Factory(contextProvider, applicationStateRepositoryProvider, partnerInfoProvider, processLifecycleProvider, lifecycleProvider);
  }

  public static ExecuteLifeCycleObserver newInstance(Context context,
      ApplicationStateRepository applicationStateRepository, PartnerDataInfo partnerInfo,
      Lifecycle processLifecycle, Lifecycle lifecycle) {
    return new ExecuteLifeCycleObserver(context, applicationStateRepository, partnerInfo, processLifecycle, lifecycle);
  }
}
