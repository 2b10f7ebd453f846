/*
 * Builds a new ActivityLifeCycleObserver on each get call as a Dagger factory, taking the
 * ApplicationStateRepository from the stored provider at that moment. The provider is raw, so a
 * value of the wrong type fails only when get casts it, with ClassCastException.
 */
package com.raltetia.roktsdk;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivityLifeCycleObserver_Factory implements Factory {
  private final Provider applicationStateRepositoryProvider;

  public ActivityLifeCycleObserver_Factory(
      Provider applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public ActivityLifeCycleObserver get() {
    return newInstance((ApplicationStateRepository) applicationStateRepositoryProvider.get());
  }

  public static ActivityLifeCycleObserver_Factory create(
      Provider applicationStateRepositoryProvider) {
    return new ActivityLifeCycleObserver_Factory(applicationStateRepositoryProvider);
  }

  public static ActivityLifeCycleObserver newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new ActivityLifeCycleObserver(applicationStateRepository);
  }
}
