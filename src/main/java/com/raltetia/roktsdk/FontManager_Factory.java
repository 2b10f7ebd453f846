/*
 * Builds a FontManager from eight providers as a Dagger factory, asking each for a value on every
 * get call and passing the results positionally to newInstance. The providers are raw, so each
 * value is checked only by its cast. A provider holding the wrong type throws ClassCastException
 * when get runs, not when the factory is created. create and the constructor take the providers in
 * the same order as the FontManager constructor takes its arguments.
 */
package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore;
import kotlinx.coroutines.CoroutineDispatcher;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.PageRepository;
import com.raltevo.android.vhbuildertools.rokt.Payload;
import com.raltevo.android.vhbuildertools.rokt.PrivateFileWriter;
import com.raltevo.android.vhbuildertools.rokt.RoktPreferences;
import dagger.internal.Factory;

public final class FontManager_Factory implements Factory {
  private final Provider ioDispatcherProvider;

  private final Provider preferenceUtilProvider;

  private final Provider assetUtilProvider;

  private final Provider timeProvider;

  private final Provider roktSdkConfigProvider;

  private final Provider fontRepositoryProvider;

  private final Provider fontFamilyStoreProvider;

  private final Provider diagnosticRepositoryProvider;

  public FontManager_Factory(Provider ioDispatcherProvider,
      Provider preferenceUtilProvider, Provider assetUtilProvider, Provider timeProvider,
      Provider roktSdkConfigProvider, Provider fontRepositoryProvider,
      Provider fontFamilyStoreProvider, Provider diagnosticRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.timeProvider = timeProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
  }

  @Override
  public FontManager get() {
    // Each position's cast fixes what its provider must yield. The first must be a
    // CoroutineDispatcher, the second the preferences type, the third (assetUtilProvider) a
    // PrivateFileWriter, and the fourth (timeProvider) a Payload. The fifth must be an SdkConfig,
    // the sixth (fontRepositoryProvider) a PageRepository, the seventh a FontFamilyStore and the
    // eighth a DiagnosticRepository.
    return newInstance((CoroutineDispatcher) ioDispatcherProvider.get(), (RoktPreferences) preferenceUtilProvider.get(), (PrivateFileWriter) assetUtilProvider.get(), (Payload) timeProvider.get(), (SdkConfig) roktSdkConfigProvider.get(), (PageRepository) fontRepositoryProvider.get(), (FontFamilyStore) fontFamilyStoreProvider.get(), (DiagnosticRepository) diagnosticRepositoryProvider.get());
  }

  public static FontManager_Factory create(Provider ioDispatcherProvider,
      Provider preferenceUtilProvider, Provider assetUtilProvider, Provider timeProvider,
      Provider roktSdkConfigProvider, Provider fontRepositoryProvider,
      Provider fontFamilyStoreProvider, Provider diagnosticRepositoryProvider) {
    return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider);
  }

  /**
   * This takes already built dependencies and skips the providers, so the result does not depend
   * on how those providers are scoped.
   */
  public static FontManager newInstance(CoroutineDispatcher ioDispatcher,
      RoktPreferences preferenceUtil, PrivateFileWriter assetUtil, Payload time,
      SdkConfig roktSdkConfig, PageRepository fontRepository, FontFamilyStore fontFamilyStore,
      DiagnosticRepository diagnosticRepository) {
    return new FontManager(ioDispatcher, preferenceUtil, assetUtil, time, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository);
  }
}
