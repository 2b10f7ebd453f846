/*
 * Builds RoktViewModel instances. Fourteen dependencies come from providers fixed at construction,
 * and the SavedStateHandle is supplied with each call. get resolves every provider, casts each
 * result to the type newInstance expects, and passes them with the handle to the view model
 * constructor in one fixed positional order. The class implements no interface itself;
 * RoktViewModel_Factory_Impl wraps it to offer a create(SavedStateHandle) entry point.
 */
package com.raltetia.roktsdk.ui;

import androidx.lifecycle.SavedStateHandle;

import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore;
import com.raltevo.android.vhbuildertools.fontitem.LifeCycleObserver;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.EventRepository;
import com.raltevo.android.vhbuildertools.repository.ExperienceRepository;
import com.raltevo.android.vhbuildertools.repository.SignalTimeOnSiteRepository;
import com.raltevo.android.vhbuildertools.repository.TimingsRepository;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;

public final class RoktViewModel_Factory {
  /**
   * Supplies the ExperienceRepository that reaches the view model as roktLayoutRepository. Field
   * names follow the view model's parameter names rather than the provided types.
   */
  private final Provider roktLayoutRepositoryProvider;

  private final Provider eventRepositoryProvider;

  private final Provider roktSignalTimeOnSiteRepositoryProvider;

  private final Provider roktDiagnosticRepositoryProvider;

  private final Provider timingsRepositoryProvider;

  private final Provider roktSdkConfigProvider;

  private final Provider deviceConfigurationProvider;

  private final Provider applicationStateRepositoryProvider;

  private final Provider partnerInfoProvider;

  /**
   * Bound to a String, the plugin id, which is cast when get runs.
   */
  private final Provider pluginIdProvider;

  private final Provider fontFamilyStoreProvider;

  /**
   * Supplies the Rokt.RoktEventCallback handed to the view model.
   */
  private final Provider roktEventCallbackProvider;

  /**
   * Supplies the LifeCycleObserver that newInstance receives as vBLifeCycleObserver.
   */
  private final Provider lifeCycleObserverProvider;

  /**
   * Supplies the ExecuteLifeCycleObserver that newInstance receives as
   * roktApplicationStateEventObserver.
   */
  private final Provider executeLifeCycleObserverProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so a wrong or failing binding shows
   * up on the first get rather than here.
   */
  public RoktViewModel_Factory(Provider roktLayoutRepositoryProvider,
      Provider eventRepositoryProvider,
      Provider roktSignalTimeOnSiteRepositoryProvider,
      Provider roktDiagnosticRepositoryProvider,
      Provider timingsRepositoryProvider, Provider roktSdkConfigProvider,
      Provider deviceConfigurationProvider,
      Provider applicationStateRepositoryProvider, Provider partnerInfoProvider,
      Provider pluginIdProvider, Provider fontFamilyStoreProvider,
      Provider roktEventCallbackProvider, Provider lifeCycleObserverProvider,
      Provider executeLifeCycleObserverProvider) {
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.roktSignalTimeOnSiteRepositoryProvider = roktSignalTimeOnSiteRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.pluginIdProvider = pluginIdProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.roktEventCallbackProvider = roktEventCallbackProvider;
    this.lifeCycleObserverProvider = lifeCycleObserverProvider;
    this.executeLifeCycleObserverProvider = executeLifeCycleObserverProvider;
  }

  public RoktViewModel get(SavedStateHandle stateHandle) {
    // Every provider is resolved on each call, so two view models share a dependency only when its
    // provider hands back the same object. The casts run before the constructor, so a binding of
    // the wrong type throws ClassCastException before any view model is created. The stateHandle
    // is passed through untouched as the last argument.
    return newInstance((ExperienceRepository) roktLayoutRepositoryProvider.get(), (EventRepository) eventRepositoryProvider.get(), (SignalTimeOnSiteRepository) roktSignalTimeOnSiteRepositoryProvider.get(), (DiagnosticRepository) roktDiagnosticRepositoryProvider.get(), (TimingsRepository) timingsRepositoryProvider.get(), (SdkConfig) roktSdkConfigProvider.get(), (DeviceConfigurationProvider) deviceConfigurationProvider.get(), (ApplicationStateRepository) applicationStateRepositoryProvider.get(), (PartnerDataInfo) partnerInfoProvider.get(), (String) pluginIdProvider.get(), (FontFamilyStore) fontFamilyStoreProvider.get(), (Rokt.RoktEventCallback) roktEventCallbackProvider.get(), (LifeCycleObserver) lifeCycleObserverProvider.get(), (ExecuteLifeCycleObserver) executeLifeCycleObserverProvider.get(), stateHandle);
  }

  /**
   * Static alias for the constructor. All fourteen parameters are untyped Provider, so arguments
   * in the wrong order still compile and only fail at the casts in get.
   */
  public static RoktViewModel_Factory create(Provider roktLayoutRepositoryProvider,
      Provider eventRepositoryProvider,
      Provider roktSignalTimeOnSiteRepositoryProvider,
      Provider roktDiagnosticRepositoryProvider,
      Provider timingsRepositoryProvider, Provider roktSdkConfigProvider,
      Provider deviceConfigurationProvider,
      Provider applicationStateRepositoryProvider, Provider partnerInfoProvider,
      Provider pluginIdProvider, Provider fontFamilyStoreProvider,
      Provider roktEventCallbackProvider, Provider lifeCycleObserverProvider,
      Provider executeLifeCycleObserverProvider) {
    return new RoktViewModel_Factory(roktLayoutRepositoryProvider, eventRepositoryProvider, roktSignalTimeOnSiteRepositoryProvider, roktDiagnosticRepositoryProvider, timingsRepositoryProvider, roktSdkConfigProvider, deviceConfigurationProvider, applicationStateRepositoryProvider, partnerInfoProvider, pluginIdProvider, fontFamilyStoreProvider, roktEventCallbackProvider, lifeCycleObserverProvider, executeLifeCycleObserverProvider);
  }

  /**
   * The roktStateRepository parameter fills the ApplicationStateRepository slot; this one is the
   * com.raltetia.roktsdk type, not the internal.widget class of the same name.
   */
  public static RoktViewModel newInstance(ExperienceRepository roktLayoutRepository,
      EventRepository eventRepository, SignalTimeOnSiteRepository roktSignalTimeOnSiteRepository,
      DiagnosticRepository roktDiagnosticRepository, TimingsRepository timingsRepository,
      SdkConfig roktSdkConfig, DeviceConfigurationProvider deviceConfigurationProvider,
      ApplicationStateRepository roktStateRepository, PartnerDataInfo partnerData, String pluginId,
      FontFamilyStore fontFamilyStore, Rokt.RoktEventCallback roktEventCallback,
      LifeCycleObserver vBLifeCycleObserver,
      ExecuteLifeCycleObserver roktApplicationStateEventObserver, SavedStateHandle stateHandle) {
    // Passes every argument straight through in the same order, which lets callers that already
    // hold the dependencies build a view model without providers.
    return new RoktViewModel(roktLayoutRepository, eventRepository, roktSignalTimeOnSiteRepository, roktDiagnosticRepository, timingsRepository, roktSdkConfig, deviceConfigurationProvider, roktStateRepository, partnerData, pluginId, fontFamilyStore, roktEventCallback, vBLifeCycleObserver, roktApplicationStateEventObserver, stateHandle);
  }
}
