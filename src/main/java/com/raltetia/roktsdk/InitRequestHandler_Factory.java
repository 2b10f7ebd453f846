/*
 * Creates an InitRequestHandler on every get call as a Dagger factory. It pulls a PageSource, a
 * DiagnosticRepository, a FontManager and an SdkConfig from the four stored providers and passes
 * them, in that order, to newInstance. create is a static alias for the constructor.
 */
package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.PageSource;
import dagger.internal.Factory;

/**
 * Builds an InitRequestHandler from four providers on every get call. roktInitRepositoryProvider
 * must yield Provider PageSource, or the cast throws ClassCastException.
 */
public final class InitRequestHandler_Factory implements Factory {
  private final Provider roktInitRepositoryProvider;

  private final Provider diagnosticRepositoryProvider;

  private final Provider fontManagerProvider;

  private final Provider roktSdkConfigProvider;

  public InitRequestHandler_Factory(
      Provider roktInitRepositoryProvider,
      Provider diagnosticRepositoryProvider, Provider fontManagerProvider,
      Provider roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    // Each get produces a new handler. Whether handlers share dependencies depends on what the
    // providers return; a FontManager provider that builds fresh instances gives every handler its
    // own FontManager.
    return newInstance((PageSource) roktInitRepositoryProvider.get(), (DiagnosticRepository) diagnosticRepositoryProvider.get(), (FontManager) fontManagerProvider.get(), (SdkConfig) roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(
      Provider roktInitRepositoryProvider,
      Provider diagnosticRepositoryProvider, Provider fontManagerProvider,
      Provider roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  /**
   * This lets callers that already hold all four dependencies skip the providers; the argument
   * order matches the constructor.
   */
  public static InitRequestHandler newInstance(PageSource roktInitRepository,
      DiagnosticRepository diagnosticRepository, FontManager fontManager,
      SdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
