/*
 * Builds the network client (type g0) from an AppModule, resolving a DebugUtils and a Logger from
 * the two providers given at creation. get() pulls both dependencies, passes them to the module
 * and returns its client, refusing null. AppComponentImpl creates this with a fresh DebugUtilsImpl
 * factory and its logger provider.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.j00.g0;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.util.DebugUtils;
import com.raltetia.roktsdk.internal.util.Logger;

public final class AppModule_ProvideNetworkClientFactory implements Factory {
  private final AppModule module;

  private final Provider debugUtilsProvider;

  private final Provider loggerProvider;

  public AppModule_ProvideNetworkClientFactory(AppModule module,
      Provider debugUtilsProvider, Provider loggerProvider) {
    this.module = module;
    this.debugUtilsProvider = debugUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public g0 get() {
    // Both providers are read on every get(), and each cast throws ClassCastException if its
    // provider yields another type.
    return provideNetworkClient(module, (DebugUtils) debugUtilsProvider.get(), (Logger) loggerProvider.get());
  }

  public static AppModule_ProvideNetworkClientFactory create(AppModule module,
      Provider debugUtilsProvider, Provider loggerProvider) {
    return new AppModule_ProvideNetworkClientFactory(module, debugUtilsProvider, loggerProvider);
  }

  public static g0 provideNetworkClient(AppModule instance, DebugUtils debugUtils,
      Logger logger) {
    g0 client = instance.provideNetworkClient(debugUtils, logger);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
