package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore;
import com.raltevo.android.vhbuildertools.mz.a0;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.PageRepository;
import com.raltevo.android.vhbuildertools.rokt.Payload;
import com.raltevo.android.vhbuildertools.rokt.PrivateFileWriter;
import com.raltevo.android.vhbuildertools.rokt.RoktPreferences;
import com.raltevo.android.vhbuildertools.vv.b;

/**
 * Each get call resolves eight providers and casts each to the constructor's parameter type. The
 * field names do not match those types; for example, timeProvider must yield a Payload and
 * fontRepositoryProvider a PageRepository.
 */
public final class FontManager_Factory implements b {
  private final a ioDispatcherProvider;

  private final a preferenceUtilProvider;

  private final a assetUtilProvider;

  private final a timeProvider;

  private final a roktSdkConfigProvider;

  private final a fontRepositoryProvider;

  private final a fontFamilyStoreProvider;

  private final a diagnosticRepositoryProvider;

  public FontManager_Factory(a ioDispatcherProvider,
      a preferenceUtilProvider, a assetUtilProvider, a timeProvider,
      a roktSdkConfigProvider, a fontRepositoryProvider,
      a fontFamilyStoreProvider, a diagnosticRepositoryProvider) {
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
    // The positional order here is the only thing tying each provider to its parameter, so
    // reordering fields or arguments silently misassigns any that share a type.
    return newInstance((a0) ioDispatcherProvider.get(), (RoktPreferences) preferenceUtilProvider.get(), (PrivateFileWriter) assetUtilProvider.get(), (Payload) timeProvider.get(), (SdkConfig) roktSdkConfigProvider.get(), (PageRepository) fontRepositoryProvider.get(), (FontFamilyStore) fontFamilyStoreProvider.get(), (DiagnosticRepository) diagnosticRepositoryProvider.get());
  }

  public static FontManager_Factory create(a ioDispatcherProvider,
      a preferenceUtilProvider, a assetUtilProvider, a timeProvider,
      a roktSdkConfigProvider, a fontRepositoryProvider,
      a fontFamilyStoreProvider, a diagnosticRepositoryProvider) {
    return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider);
  }

  public static FontManager newInstance(a0 ioDispatcher,
      RoktPreferences preferenceUtil, PrivateFileWriter assetUtil, Payload time,
      SdkConfig roktSdkConfig, PageRepository fontRepository, FontFamilyStore fontFamilyStore,
      DiagnosticRepository diagnosticRepository) {
    return new FontManager(ioDispatcher, preferenceUtil, assetUtil, time, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository);
  }
}
