package com.raltetia.roktsdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;

/**
 * Five providers are resolved on each get call. The two Lifecycle providers must stay in this
 * order, process lifecycle then the other, because they share a type and swapping them would still
 * compile.
 */
public final class ExecuteLifeCycleObserver_Factory implements b {
  private final a contextProvider;

  private final a applicationStateRepositoryProvider;

  private final a partnerInfoProvider;

  private final a processLifecycleProvider;

  private final a lifecycleProvider;

  public ExecuteLifeCycleObserver_Factory(a contextProvider,
      a applicationStateRepositoryProvider, a partnerInfoProvider,
      a processLifecycleProvider, a lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ExecuteLifeCycleObserver get() {
    // Argument order must match the ExecuteLifeCycleObserver constructor; the two Lifecycle values
    // cannot be told apart by type.
    return newInstance((Context) contextProvider.get(), (ApplicationStateRepository) applicationStateRepositoryProvider.get(), (PartnerDataInfo) partnerInfoProvider.get(), (Lifecycle) processLifecycleProvider.get(), (Lifecycle) lifecycleProvider.get());
  }

  public static ExecuteLifeCycleObserver_Factory create(a contextProvider,
      a applicationStateRepositoryProvider, a partnerInfoProvider,
      a processLifecycleProvider, a lifecycleProvider) {
    return new ExecuteLifeCycleObserver_Factory(contextProvider, applicationStateRepositoryProvider, partnerInfoProvider, processLifecycleProvider, lifecycleProvider);
  }

  public static ExecuteLifeCycleObserver newInstance(Context context,
      ApplicationStateRepository applicationStateRepository, PartnerDataInfo partnerInfo,
      Lifecycle processLifecycle, Lifecycle lifecycle) {
    return new ExecuteLifeCycleObserver(context, applicationStateRepository, partnerInfo, processLifecycle, lifecycle);
  }
}
