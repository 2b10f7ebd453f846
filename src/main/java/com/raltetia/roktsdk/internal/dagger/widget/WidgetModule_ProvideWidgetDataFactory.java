/*
 * Derives PlacementViewData from the PlacementStateBag supplied by its provider, through
 * WidgetModule.provideWidgetData, and rejects null. get() resolves the state bag each time it is
 * called. The static method takes a state bag that has already been resolved.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

public final class WidgetModule_ProvideWidgetDataFactory implements Factory {
  private final WidgetModule module;

  /**
   * A raw Provider: the cast in get() throws ClassCastException if it yields anything other than a
   * PlacementStateBag.
   */
  private final Provider placementStateBagProvider;

  public WidgetModule_ProvideWidgetDataFactory(WidgetModule module,
      Provider placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public PlacementViewData get() {
    return provideWidgetData(module, (PlacementStateBag) placementStateBagProvider.get());
  }

  public static WidgetModule_ProvideWidgetDataFactory create(WidgetModule module,
      Provider placementStateBagProvider) {
    return new WidgetModule_ProvideWidgetDataFactory(module, placementStateBagProvider);
  }

  public static PlacementViewData provideWidgetData(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    PlacementViewData placementViewData = instance.provideWidgetData(placementStateBag);
    // A null result throws NullPointerException here, before it can reach the footer data, session
    // id or view model factories built on this data.
    Preconditions.checkNotNullFromProvides(placementViewData);
    return placementViewData;
  }
}
