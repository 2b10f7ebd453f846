package com.raltetia.roktsdk.internal.dagger.singleton;

import com.raltevo.android.vhbuildertools.vv.b;
import com.raltevo.android.vhbuildertools.vv.e;

/**
 * Provider for the app config; it is used directly by getRoktAppConfig in the component, not
 * through a field.
 */
public final class AppModule_ProvideRoktAppConfigFactory implements b {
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
    // Each call asks the module again, so callers get whatever the module returns at that moment,
    // after e.d.
    RoktAppConfig config = instance.provideRoktAppConfig();
    e.d(config);
    return config;
  }
}
