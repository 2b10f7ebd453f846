/*
 * Hands out the Android Context kept by an AppModule through the Factory interface. get() forwards
 * to the static context(), which AppComponentImpl also calls directly; it asks the module afresh
 * on every call and throws instead of returning null.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ContextFactory implements Factory {
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static Context context(AppModule instance) {
    Context context = instance.context();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  public static AppModule_ContextFactory create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }
}
