/*
 * Builds the PlacementViewCallBack from the PlacementStateBag supplied by its provider, through
 * WidgetModule.providePlacementViewCallback, and rejects null. get() resolves the state bag on
 * every call. The static method takes a state bag that has already been resolved.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

public final class WidgetModule_ProvidePlacementViewCallbackFactory implements Factory {
  private final WidgetModule module;

  /**
   * A raw Provider: the cast in get() throws ClassCastException if it yields anything other than a
   * PlacementStateBag.
   */
  private final Provider placementStateBagProvider;

  public WidgetModule_ProvidePlacementViewCallbackFactory(WidgetModule module,
      Provider placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public PlacementViewCallBack get() {
    return providePlacementViewCallback(module, (PlacementStateBag) placementStateBagProvider.get());
  }

  public static WidgetModule_ProvidePlacementViewCallbackFactory create(WidgetModule module,
      Provider placementStateBagProvider) {
    return new WidgetModule_ProvidePlacementViewCallbackFactory(module, placementStateBagProvider);
  }

  public static PlacementViewCallBack providePlacementViewCallback(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    PlacementViewCallBack placementViewCallBack = instance.providePlacementViewCallback(placementStateBag);
    // Throws NullPointerException on a null callback. This differs from the event callback
    // factory, which lets null through.
    Preconditions.checkNotNullFromProvides(placementViewCallBack);
    return placementViewCallBack;
  }
}
