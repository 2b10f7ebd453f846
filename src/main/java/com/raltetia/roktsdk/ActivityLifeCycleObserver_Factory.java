package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;

/**
 * Builds an ActivityLifeCycleObserver from whatever the provider returns on each get call; the
 * cast fails at runtime if the provider yields another type.
 */
public final class ActivityLifeCycleObserver_Factory implements b {
  private final a applicationStateRepositoryProvider;

  public ActivityLifeCycleObserver_Factory(
      a applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public ActivityLifeCycleObserver get() {
    return newInstance((ApplicationStateRepository) applicationStateRepositoryProvider.get());
  }

  public static ActivityLifeCycleObserver_Factory create(
      a applicationStateRepositoryProvider) {
    return new ActivityLifeCycleObserver_Factory(applicationStateRepositoryProvider);
  }

  public static ActivityLifeCycleObserver newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new ActivityLifeCycleObserver(applicationStateRepository);
  }
}
