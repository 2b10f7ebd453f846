package com.raltetia.roktsdk.internal.dagger.widget;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;
import com.raltevo.android.vhbuildertools.vv.e;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;

/**
 * Gets the session id from the placement view data; the error and event handlers use it.
 */
public final class WidgetModule_ProvideSessionIdFactory implements b {
  private final WidgetModule module;

  private final a placementViewDataProvider;

  public WidgetModule_ProvideSessionIdFactory(WidgetModule module,
      a placementViewDataProvider) {
    this.module = module;
    this.placementViewDataProvider = placementViewDataProvider;
  }

  @Override
  public String get() {
    // The placement data is fetched from its provider on each get().
    return provideSessionId(module, (PlacementViewData) placementViewDataProvider.get());
  }

  public static WidgetModule_ProvideSessionIdFactory create(WidgetModule module,
      a placementViewDataProvider) {
    return new WidgetModule_ProvideSessionIdFactory(module, placementViewDataProvider);
  }

  /**
   * The module's session id is handed to e.d before it is returned.
   */
  public static String provideSessionId(WidgetModule instance, PlacementViewData placementViewData) {
    String sessionId = instance.provideSessionId(placementViewData);
    e.d(sessionId);
    return sessionId;
  }
}
