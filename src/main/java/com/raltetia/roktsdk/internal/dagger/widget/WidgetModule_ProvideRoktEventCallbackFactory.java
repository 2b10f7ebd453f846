/*
 * Obtains the RoktLegacyEventCallback from WidgetModule, using the PlacementStateBag supplied by
 * its provider. Unlike its sibling factories, it applies no null check to the result.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.raltetia.roktsdk.RoktLegacy;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

public final class WidgetModule_ProvideRoktEventCallbackFactory implements Factory {
  private final WidgetModule module;

  /**
   * A raw Provider: the cast in get() throws ClassCastException if it yields anything other than a
   * PlacementStateBag.
   */
  private final Provider placementStateBagProvider;

  public WidgetModule_ProvideRoktEventCallbackFactory(WidgetModule module,
      Provider placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public RoktLegacy.RoktLegacyEventCallback get() {
    // Can return null, so any consumer of this provider, such as the view model factory, must
    // handle a missing callback.
    return provideRoktEventCallback(module, (PlacementStateBag) placementStateBagProvider.get());
  }

  public static WidgetModule_ProvideRoktEventCallbackFactory create(WidgetModule module,
      Provider placementStateBagProvider) {
    return new WidgetModule_ProvideRoktEventCallbackFactory(module, placementStateBagProvider);
  }

  // The callback may be null, so it is returned unchecked.
  public static RoktLegacy.RoktLegacyEventCallback provideRoktEventCallback(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    return instance.provideRoktEventCallback(placementStateBag);
  }
}
