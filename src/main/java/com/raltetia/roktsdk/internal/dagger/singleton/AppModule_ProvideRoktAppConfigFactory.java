/*
 * Supplies the RoktAppConfig held by an AppModule as a Factory.
 * AppComponentImpl.getRoktAppConfig() calls the static provideRoktAppConfig() directly instead of
 * keeping a provider.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRoktAppConfigFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideRoktAppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RoktAppConfig get() {
    return provideRoktAppConfig(module);
  }

  public static AppModule_ProvideRoktAppConfigFactory create(AppModule module) {
    return new AppModule_ProvideRoktAppConfigFactory(module);
  }

  public static RoktAppConfig provideRoktAppConfig(AppModule instance) {
    RoktAppConfig config = instance.provideRoktAppConfig();
    // A null config from the module raises an exception here rather than reaching callers.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
