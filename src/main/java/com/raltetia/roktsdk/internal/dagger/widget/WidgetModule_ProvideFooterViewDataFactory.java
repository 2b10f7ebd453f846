package com.raltetia.roktsdk.internal.dagger.widget;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;
import com.raltevo.android.vhbuildertools.vv.e;
import com.raltetia.roktsdk.internal.viewdata.FooterViewData;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;

/**
 * Derives footer view data from the placement view data, so it depends on the widget data
 * provider.
 */
public final class WidgetModule_ProvideFooterViewDataFactory implements b {
  private final WidgetModule module;

  private final a placementViewDataProvider;

  public WidgetModule_ProvideFooterViewDataFactory(WidgetModule module,
      a placementViewDataProvider) {
    this.module = module;
    this.placementViewDataProvider = placementViewDataProvider;
  }

  @Override
  public FooterViewData get() {
    // The placement data is fetched from its provider on each get(), never cached here.
    return provideFooterViewData(module, (PlacementViewData) placementViewDataProvider.get());
  }

  public static WidgetModule_ProvideFooterViewDataFactory create(WidgetModule module,
      a placementViewDataProvider) {
    return new WidgetModule_ProvideFooterViewDataFactory(module, placementViewDataProvider);
  }

  /**
   * The module's footer data is handed to e.d before it is returned.
   */
  public static FooterViewData provideFooterViewData(WidgetModule instance,
      PlacementViewData placementViewData) {
    FooterViewData footerViewData = instance.provideFooterViewData(placementViewData);
    e.d(footerViewData);
    return footerViewData;
  }
}
