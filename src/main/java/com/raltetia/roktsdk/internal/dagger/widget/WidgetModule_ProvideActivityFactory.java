/*
 * Supplies the Activity held by WidgetModule, either through get() or through the static
 * provideActivity(), and rejects a null result.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideActivityFactory implements Factory {
  private final WidgetModule module;

  public WidgetModule_ProvideActivityFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static WidgetModule_ProvideActivityFactory create(WidgetModule module) {
    return new WidgetModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(WidgetModule instance) {
    Activity activity = instance.provideActivity();
    // Throws NullPointerException if the module returns null, so the navigation manager never
    // receives a null activity from here.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}
