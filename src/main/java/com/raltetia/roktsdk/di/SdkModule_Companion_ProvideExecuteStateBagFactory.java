/*
 * Builds an ExecuteStateBag by passing an ApplicationStateRepository and an execute id to
 * SdkModule.Companion.provideExecuteStateBag. get reads both providers on every call, so caching
 * is left to the caller; the component wraps this factory in DoubleCheck.
 */
package com.raltetia.roktsdk.di;

import com.raltevo.android.vhbuildertools.dagger.Factory;
import com.raltevo.android.vhbuildertools.dagger.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ExecuteStateBag;

public final class SdkModule_Companion_ProvideExecuteStateBagFactory implements Factory<ExecuteStateBag> {
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;
    private final Provider<String> executeIdProvider;

    public SdkModule_Companion_ProvideExecuteStateBagFactory(Provider<ApplicationStateRepository> applicationStateRepositoryProvider, Provider<String> executeIdProvider) {
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
        this.executeIdProvider = executeIdProvider;
    }

    /**
     * Each call resolves the repository and the id again and then delegates to the static method,
     * so a non-caching caller gets a new bag each time.
     */
    @Override
    public ExecuteStateBag get() {
        return provideExecuteStateBag(this.applicationStateRepositoryProvider.get(), this.executeIdProvider.get());
    }

    public static SdkModule_Companion_ProvideExecuteStateBagFactory create(Provider<ApplicationStateRepository> applicationStateRepositoryProvider, Provider<String> executeIdProvider) {
        return new SdkModule_Companion_ProvideExecuteStateBagFactory(applicationStateRepositoryProvider, executeIdProvider);
    }

    /**
     * A null result from the module method fails checkNotNullFromProvides, so callers never
     * receive a null bag.
     */
    public static ExecuteStateBag provideExecuteStateBag(ApplicationStateRepository applicationStateRepository, String executeId) {
        ExecuteStateBag result = SdkModule.Companion.provideExecuteStateBag(applicationStateRepository, executeId);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
