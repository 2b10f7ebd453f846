package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.PageSource;
import com.raltevo.android.vhbuildertools.vv.b;

/**
 * Builds an InitRequestHandler from four providers on every get call. roktInitRepositoryProvider
 * must yield a PageSource, or the cast throws ClassCastException.
 */
public final class InitRequestHandler_Factory implements b {
  private final a roktInitRepositoryProvider;

  private final a diagnosticRepositoryProvider;

  private final a fontManagerProvider;

  private final a roktSdkConfigProvider;

  public InitRequestHandler_Factory(
      a roktInitRepositoryProvider,
      a diagnosticRepositoryProvider, a fontManagerProvider,
      a roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    return newInstance((PageSource) roktInitRepositoryProvider.get(), (DiagnosticRepository) diagnosticRepositoryProvider.get(), (FontManager) fontManagerProvider.get(), (SdkConfig) roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(
      a roktInitRepositoryProvider,
      a diagnosticRepositoryProvider, a fontManagerProvider,
      a roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  /**
   * Static path for callers that already hold the dependencies and do not need providers.
   */
  public static InitRequestHandler newInstance(PageSource roktInitRepository,
      DiagnosticRepository diagnosticRepository, FontManager fontManager,
      SdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
