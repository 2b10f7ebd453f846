/*
 * Fills the dependency fields of a RoktInternalImplementation that already exists, taking each
 * value from a Provider that this injector holds. A caller builds the injector once, through
 * create or the constructor, with twelve providers, and then calls injectMembers on each instance.
 * That method asks every provider for a value and hands it to a static inject method, and each of
 * those writes one field. The static methods also work on their own, so a caller can set a single
 * field without building the injector. No null check is made anywhere, so a null provider fails
 * only when injectMembers runs.
 */
package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.injector.MembersInjector;
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository;
import com.raltevo.android.vhbuildertools.repository.EventRepository;
import com.raltevo.android.vhbuildertools.repository.ExperienceRepository;
import com.raltevo.android.vhbuildertools.repository.TimingsRepository;

public final class RoktInternalImplementation_MembersInjector implements MembersInjector<RoktInternalImplementation> {
    private final Provider<CoroutineScope> roktCoroutineApplicationScopeProvider;
    private final Provider<ExperienceRepository> roktLayoutRepositoryProvider;
    private final Provider<InitRequestHandler> initRequestHandlerProvider;
    private final Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;
    private final Provider<EventRepository> roktEventRepositoryProvider;
    private final Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider;
    private final Provider<TimingsRepository> timingsRepositoryProvider;
    /**
     * The main and io dispatchers share the type CoroutineDispatcher, so only their argument
     * position in the constructor and in create keeps them apart. Swapping the two still compiles
     * and gives the instance each dispatcher in the other's place.
     */
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<SdkConfig> roktSdkConfigProvider;
    private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

    /**
     * Only keeps references and calls no provider, so no dependency is obtained until
     * injectMembers runs. A null argument goes unnoticed here and surfaces later as a
     * NullPointerException.
     */
    public RoktInternalImplementation_MembersInjector(Provider<CoroutineScope> roktCoroutineApplicationScopeProvider, Provider<ExperienceRepository> roktLayoutRepositoryProvider, Provider<InitRequestHandler> initRequestHandlerProvider, Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider, Provider<EventRepository> roktEventRepositoryProvider, Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider, Provider<TimingsRepository> timingsRepositoryProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<SdkConfig> roktSdkConfigProvider, Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
        this.roktCoroutineApplicationScopeProvider = roktCoroutineApplicationScopeProvider;
        this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
        this.initRequestHandlerProvider = initRequestHandlerProvider;
        this.activityLifeCycleObserverProvider = activityLifeCycleObserverProvider;
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
        this.roktEventRepositoryProvider = roktEventRepositoryProvider;
        this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
        this.timingsRepositoryProvider = timingsRepositoryProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.roktSdkConfigProvider = roktSdkConfigProvider;
        this.deviceConfigurationProvider = deviceConfigurationProvider;
    }

    /**
     * Returns exactly what the constructor would build, but typed as the MembersInjector
     * interface, so callers depend only on that contract.
     */
    public static MembersInjector<RoktInternalImplementation> create(Provider<CoroutineScope> roktCoroutineApplicationScopeProvider, Provider<ExperienceRepository> roktLayoutRepositoryProvider, Provider<InitRequestHandler> initRequestHandlerProvider, Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider, Provider<EventRepository> roktEventRepositoryProvider, Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider, Provider<TimingsRepository> timingsRepositoryProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<SdkConfig> roktSdkConfigProvider, Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
        return new RoktInternalImplementation_MembersInjector(roktCoroutineApplicationScopeProvider, roktLayoutRepositoryProvider, initRequestHandlerProvider, activityLifeCycleObserverProvider, applicationStateRepositoryProvider, roktEventRepositoryProvider, roktDiagnosticRepositoryProvider, timingsRepositoryProvider, mainDispatcherProvider, ioDispatcherProvider, roktSdkConfigProvider, deviceConfigurationProvider);
    }

    /**
     * Calls get once on every provider for each call, in the order listed, and stores each result
     * directly in the instance. A null result is stored as null. If any get throws, the fields
     * before it are already set and the ones after it keep their previous values.
     */
    @Override
    public void injectMembers(RoktInternalImplementation instance) {
        injectRoktCoroutineApplicationScope(instance, roktCoroutineApplicationScopeProvider.get());
        injectRoktLayoutRepository(instance, roktLayoutRepositoryProvider.get());
        injectInitRequestHandler(instance, initRequestHandlerProvider.get());
        injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
        injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
        injectRoktEventRepository(instance, roktEventRepositoryProvider.get());
        injectRoktDiagnosticRepository(instance, roktDiagnosticRepositoryProvider.get());
        injectTimingsRepository(instance, timingsRepositoryProvider.get());
        injectMainDispatcher(instance, mainDispatcherProvider.get());
        injectIoDispatcher(instance, ioDispatcherProvider.get());
        injectRoktSdkConfig(instance, roktSdkConfigProvider.get());
        injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
    }

    /**
     * Each static inject method writes one field directly, so that field must be visible from this
     * package. Making any of these RoktInternalImplementation fields private would break the
     * matching method.
     */
    public static void injectActivityLifeCycleObserver(RoktInternalImplementation instance, ActivityLifeCycleObserver activityLifeCycleObserver) {
        instance.activityLifeCycleObserver = activityLifeCycleObserver;
    }

    public static void injectApplicationStateRepository(RoktInternalImplementation instance, ApplicationStateRepository applicationStateRepository) {
        instance.applicationStateRepository = applicationStateRepository;
    }

    /**
     * The instance field has the same name as this injector's own deviceConfigurationProvider
     * field, but it receives the provided value, not the Provider that supplies it.
     */
    public static void injectDeviceConfigurationProvider(RoktInternalImplementation instance, DeviceConfigurationProvider deviceConfigurationProvider) {
        instance.deviceConfigurationProvider = deviceConfigurationProvider;
    }

    public static void injectInitRequestHandler(RoktInternalImplementation instance, InitRequestHandler initRequestHandler) {
        instance.initRequestHandler = initRequestHandler;
    }

    public static void injectIoDispatcher(RoktInternalImplementation instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    public static void injectMainDispatcher(RoktInternalImplementation instance, CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }

    public static void injectRoktCoroutineApplicationScope(RoktInternalImplementation instance, CoroutineScope roktCoroutineApplicationScope) {
        instance.roktCoroutineApplicationScope = roktCoroutineApplicationScope;
    }

    public static void injectRoktDiagnosticRepository(RoktInternalImplementation instance, DiagnosticRepository roktDiagnosticRepository) {
        instance.roktDiagnosticRepository = roktDiagnosticRepository;
    }

    public static void injectRoktEventRepository(RoktInternalImplementation instance, EventRepository roktEventRepository) {
        instance.roktEventRepository = roktEventRepository;
    }

    public static void injectRoktLayoutRepository(RoktInternalImplementation instance, ExperienceRepository roktLayoutRepository) {
        instance.roktLayoutRepository = roktLayoutRepository;
    }

    /**
     * Nothing prevents writing a field twice. Calling any inject method, or injectMembers, again
     * replaces the earlier value without any check.
     */
    public static void injectRoktSdkConfig(RoktInternalImplementation instance, SdkConfig roktSdkConfig) {
        instance.roktSdkConfig = roktSdkConfig;
    }

    public static void injectTimingsRepository(RoktInternalImplementation instance, TimingsRepository timingsRepository) {
        instance.timingsRepository = timingsRepository;
    }
}
