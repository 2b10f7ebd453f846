/*
 * Derives the session id string from the PlacementViewData supplied by its provider, through
 * WidgetModule.provideSessionId, and rejects null. get() resolves the widget data on each call.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;

public final class WidgetModule_ProvideSessionIdFactory implements Factory {
  private final WidgetModule module;

  /**
   * A raw Provider: the cast in get() throws ClassCastException if it yields anything other than
   * PlacementViewData.
   */
  private final Provider placementViewDataProvider;

  public WidgetModule_ProvideSessionIdFactory(WidgetModule module,
      Provider placementViewDataProvider) {
    this.module = module;
    this.placementViewDataProvider = placementViewDataProvider;
  }

  @Override
  public String get() {
    return provideSessionId(module, (PlacementViewData) placementViewDataProvider.get());
  }

  public static WidgetModule_ProvideSessionIdFactory create(WidgetModule module,
      Provider placementViewDataProvider) {
    return new WidgetModule_ProvideSessionIdFactory(module, placementViewDataProvider);
  }

  public static String provideSessionId(WidgetModule instance, PlacementViewData placementViewData) {
    String sessionId = instance.provideSessionId(placementViewData);
    // Throws NullPointerException on a null id, so the error handler and the event handler never
    // receive null from here.
    Preconditions.checkNotNullFromProvides(sessionId);
    return sessionId;
  }
}
