/*
 * Supplies the RoktAPI that a NetworkModule builds from a client of type g0 and a base URL. get()
 * reads both providers on each call and hands the values to the static provideRoktApi(), which
 * calls the module and rejects a null result. AppComponentImpl creates it with its network client
 * and base URL providers.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.j00.g0;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.raltetia.roktsdk.internal.api.RoktAPI;

public final class NetworkModule_ProvideRoktApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider okHttpClientProvider;

  private final Provider baseUrlProvider;

  public NetworkModule_ProvideRoktApiFactory(NetworkModule module,
      Provider okHttpClientProvider, Provider baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RoktAPI get() {
    // The casts rely on the providers given to create() yielding a g0 and Provider String; any other type
    // fails at runtime with ClassCastException.
    return provideRoktApi(module, (g0) okHttpClientProvider.get(), (String) baseUrlProvider.get());
  }

  /**
   * AppComponentImpl uses this static entry. It only stores its arguments, so a null provider goes
   * unnoticed until get().
   */
  public static NetworkModule_ProvideRoktApiFactory create(NetworkModule module,
      Provider okHttpClientProvider, Provider baseUrlProvider) {
    return new NetworkModule_ProvideRoktApiFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static RoktAPI provideRoktApi(NetworkModule instance, g0 okHttpClient,
      String baseUrl) {
    RoktAPI api = instance.provideRoktApi(okHttpClient, baseUrl);
    // Throws NullPointerException if the module returns null, so get() never yields a null
    // RoktAPI.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
