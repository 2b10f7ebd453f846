/*
 * Builds a Rokt.RoktEventCallback from an ExecuteStateBag by delegating to
 * SdkModule.Companion.provideRoktEventCallback, reading the bag provider on every get.
 */
package com.raltetia.roktsdk.di;

import com.raltevo.android.vhbuildertools.dagger.Factory;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.Rokt;

public final class SdkModule_Companion_ProvideRoktEventCallbackFactory implements Factory<Rokt.RoktEventCallback> {
    /**
     * In the component, this is the DoubleCheck-cached state bag provider.
     */
    private final Provider<ExecuteStateBag> placementStateBagProvider;

    public SdkModule_Companion_ProvideRoktEventCallbackFactory(Provider<ExecuteStateBag> placementStateBagProvider) {
        this.placementStateBagProvider = placementStateBagProvider;
    }

    @Override
    public Rokt.RoktEventCallback get() {
        return provideRoktEventCallback(this.placementStateBagProvider.get());
    }

    public static SdkModule_Companion_ProvideRoktEventCallbackFactory create(Provider<ExecuteStateBag> placementStateBagProvider) {
        return new SdkModule_Companion_ProvideRoktEventCallbackFactory(placementStateBagProvider);
    }

    /**
     * No null check is applied, so whatever the module method returns is passed through unchanged.
     */
    public static Rokt.RoktEventCallback provideRoktEventCallback(ExecuteStateBag executeStateBag) {
        return SdkModule.Companion.provideRoktEventCallback(executeStateBag);
    }
}
