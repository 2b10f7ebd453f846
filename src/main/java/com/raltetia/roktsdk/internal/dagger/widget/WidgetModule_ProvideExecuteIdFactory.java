package com.raltetia.roktsdk.internal.dagger.widget;

import com.raltevo.android.vhbuildertools.vv.b;
import com.raltevo.android.vhbuildertools.vv.e;

/**
 * Supplies the execute id from the module; NavigationManager uses it.
 */
public final class WidgetModule_ProvideExecuteIdFactory implements b {
  private final WidgetModule module;

  public WidgetModule_ProvideExecuteIdFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideExecuteId(module);
  }

  public static WidgetModule_ProvideExecuteIdFactory create(WidgetModule module) {
    return new WidgetModule_ProvideExecuteIdFactory(module);
  }

  /**
   * The module's id is handed to e.d before it is returned.
   */
  public static String provideExecuteId(WidgetModule instance) {
    String executeId = instance.provideExecuteId();
    e.d(executeId);
    return executeId;
  }
}
