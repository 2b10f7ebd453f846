/*
 * Supplies the AppModule's debug-build flag as a Factory, which AppComponentImpl hands to the
 * Logger factory.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import dagger.internal.Factory;

public final class AppModule_ProvideDebugBuildStatusFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideDebugBuildStatusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDebugBuildStatus(module);
  }

  public static AppModule_ProvideDebugBuildStatusFactory create(AppModule module) {
    return new AppModule_ProvideDebugBuildStatusFactory(module);
  }

  /**
   * Returns a primitive that get() boxes into a Boolean; no null check is needed because a boolean
   * cannot be null.
   */
  public static boolean provideDebugBuildStatus(AppModule instance) {
    return instance.provideDebugBuildStatus();
  }
}
