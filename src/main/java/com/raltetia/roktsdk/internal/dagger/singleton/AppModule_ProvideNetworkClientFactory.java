package com.raltetia.roktsdk.internal.dagger.singleton;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.j00.g0;
import com.raltevo.android.vhbuildertools.vv.b;
import com.raltevo.android.vhbuildertools.vv.e;
import com.raltetia.roktsdk.internal.util.DebugUtils;
import com.raltetia.roktsdk.internal.util.Logger;

/**
 * Provider for the network client; it depends on a DebugUtils provider and a Logger provider, both
 * resolved on every get().
 */
public final class AppModule_ProvideNetworkClientFactory implements b {
  private final AppModule module;

  private final a debugUtilsProvider;

  private final a loggerProvider;

  public AppModule_ProvideNetworkClientFactory(AppModule module,
      a debugUtilsProvider, a loggerProvider) {
    this.module = module;
    this.debugUtilsProvider = debugUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public g0 get() {
    // Both dependencies are fetched fresh on each call, so any caching must come from the
    // providers passed in.
    return provideNetworkClient(module, (DebugUtils) debugUtilsProvider.get(), (Logger) loggerProvider.get());
  }

  public static AppModule_ProvideNetworkClientFactory create(AppModule module,
      a debugUtilsProvider, a loggerProvider) {
    return new AppModule_ProvideNetworkClientFactory(module, debugUtilsProvider, loggerProvider);
  }

  public static g0 provideNetworkClient(AppModule instance, DebugUtils debugUtils,
      Logger logger) {
    // The module builds the client from debugUtils and logger; the result goes through e.d before
    // it is handed out.
    g0 client = instance.provideNetworkClient(debugUtils, logger);
    e.d(client);
    return client;
  }
}
