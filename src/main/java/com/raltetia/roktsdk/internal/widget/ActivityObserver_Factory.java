/*
 * Builds an ActivityObserver from an ApplicationStateRepository supplied by a provider. get
 * resolves the provider on each call and hands the result to newInstance, so each call yields a
 * new observer.
 */
package com.raltetia.roktsdk.internal.widget;

import com.raltevo.android.vhbuildertools.daggerinternal.Factory;
import com.raltevo.android.vhbuildertools.inject.Provider;

public final class ActivityObserver_Factory implements Factory {
  private final Provider applicationStateRepositoryProvider;

  public ActivityObserver_Factory(Provider applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public ActivityObserver get() {
    // The raw Provider returns Object, so this cast assumes the binding is an
    // ApplicationStateRepository.
    return newInstance((ApplicationStateRepository) applicationStateRepositoryProvider.get());
  }

  public static ActivityObserver_Factory create(Provider applicationStateRepositoryProvider) {
    return new ActivityObserver_Factory(applicationStateRepositoryProvider);
  }

  public static ActivityObserver newInstance(ApplicationStateRepository applicationStateRepository) {
    return new ActivityObserver(applicationStateRepository);
  }
}
