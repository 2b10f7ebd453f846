/*
 * Derives FooterViewData from the PlacementViewData supplied by its provider, by calling
 * WidgetModule.provideFooterViewData, and rejects a null result. get() resolves the widget data
 * each time it is called. The static method takes widget data that has already been resolved.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.viewdata.FooterViewData;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;

public final class WidgetModule_ProvideFooterViewDataFactory implements Factory {
  private final WidgetModule module;

  /**
   * A raw Provider: the cast in get() throws ClassCastException if it yields anything other than
   * PlacementViewData.
   */
  private final Provider placementViewDataProvider;

  public WidgetModule_ProvideFooterViewDataFactory(WidgetModule module,
      Provider placementViewDataProvider) {
    this.module = module;
    this.placementViewDataProvider = placementViewDataProvider;
  }

  @Override
  public FooterViewData get() {
    return provideFooterViewData(module, (PlacementViewData) placementViewDataProvider.get());
  }

  public static WidgetModule_ProvideFooterViewDataFactory create(WidgetModule module,
      Provider placementViewDataProvider) {
    return new WidgetModule_ProvideFooterViewDataFactory(module, placementViewDataProvider);
  }

  public static FooterViewData provideFooterViewData(WidgetModule instance,
      PlacementViewData placementViewData) {
    FooterViewData footerViewData = instance.provideFooterViewData(placementViewData);
    // Throws NullPointerException if the module returns null, so the footer view model never
    // receives null footer data from here.
    Preconditions.checkNotNullFromProvides(footerViewData);
    return footerViewData;
  }
}
