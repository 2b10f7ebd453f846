/*
 * Supplies the AppModule's request timeout in milliseconds as a Factory, which is later passed to
 * the diagnostics and event request handlers.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import dagger.internal.Factory;

public final class AppModule_ProvideRequestTimeoutMillisFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideRequestTimeoutMillisFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideRequestTimeoutMillis(module);
  }

  public static AppModule_ProvideRequestTimeoutMillisFactory create(AppModule module) {
    return new AppModule_ProvideRequestTimeoutMillisFactory(module);
  }

  /**
   * Returns a primitive long that get() boxes to Long, read from the module on each call.
   */
  public static long provideRequestTimeoutMillis(AppModule instance) {
    return instance.provideRequestTimeoutMillis();
  }
}
