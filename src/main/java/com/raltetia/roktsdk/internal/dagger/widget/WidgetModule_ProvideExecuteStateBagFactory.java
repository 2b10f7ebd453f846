/*
 * Builds the PlacementStateBag by passing the repository from its provider into
 * WidgetModule.provideExecuteStateBag, and rejects a null result. get() asks the repository
 * provider again on each call. The static method runs the same step with a repository the caller
 * has already resolved.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

public final class WidgetModule_ProvideExecuteStateBagFactory implements Factory {
  private final WidgetModule module;

  /**
   * A raw Provider: the cast in get() throws ClassCastException if it yields anything other than
   * an ApplicationStateRepository.
   */
  private final Provider applicationStateRepositoryProvider;

  public WidgetModule_ProvideExecuteStateBagFactory(WidgetModule module,
      Provider applicationStateRepositoryProvider) {
    this.module = module;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public PlacementStateBag get() {
    return provideExecuteStateBag(module, (ApplicationStateRepository) applicationStateRepositoryProvider.get());
  }

  public static WidgetModule_ProvideExecuteStateBagFactory create(WidgetModule module,
      Provider applicationStateRepositoryProvider) {
    return new WidgetModule_ProvideExecuteStateBagFactory(module, applicationStateRepositoryProvider);
  }

  public static PlacementStateBag provideExecuteStateBag(WidgetModule instance,
      ApplicationStateRepository applicationStateRepository) {
    PlacementStateBag placementStateBag = instance.provideExecuteStateBag(applicationStateRepository);
    // A null bag throws NullPointerException here, before it can reach the widget data, placement
    // callback or event callback factories.
    Preconditions.checkNotNullFromProvides(placementStateBag);
    return placementStateBag;
  }
}
