package com.raltetia.roktsdk.internal.dagger.widget;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;
import com.raltevo.android.vhbuildertools.vv.e;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

/**
 * Derives placement view data from the state bag; footer data and the session id both depend on
 * it.
 */
public final class WidgetModule_ProvideWidgetDataFactory implements b {
  private final WidgetModule module;

  private final a placementStateBagProvider;

  public WidgetModule_ProvideWidgetDataFactory(WidgetModule module,
      a placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public PlacementViewData get() {
    // The state bag is read from its provider when get() is called.
    return provideWidgetData(module, (PlacementStateBag) placementStateBagProvider.get());
  }

  public static WidgetModule_ProvideWidgetDataFactory create(WidgetModule module,
      a placementStateBagProvider) {
    return new WidgetModule_ProvideWidgetDataFactory(module, placementStateBagProvider);
  }

  /**
   * The module's widget data is handed to e.d before it is returned.
   */
  public static PlacementViewData provideWidgetData(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    PlacementViewData placementViewData = instance.provideWidgetData(placementStateBag);
    e.d(placementViewData);
    return placementViewData;
  }
}
