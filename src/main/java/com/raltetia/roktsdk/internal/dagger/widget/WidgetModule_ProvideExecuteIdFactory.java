/*
 * Supplies the execute id string from WidgetModule, either through get() or through the static
 * provideExecuteId(), and rejects null.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideExecuteIdFactory implements Factory {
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

  public static String provideExecuteId(WidgetModule instance) {
    String executeId = instance.provideExecuteId();
    // A null id throws NullPointerException here rather than reaching NavigationManager_Factory.
    Preconditions.checkNotNullFromProvides(executeId);
    return executeId;
  }
}
