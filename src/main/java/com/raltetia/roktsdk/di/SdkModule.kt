/*
 * Per-execution bindings: the view model factory binding, plus providers that look up this
 * execution's state bag by executeId and expose that bag's event callback.
 */
package com.raltetia.roktsdk.di

import com.raltevo.android.vhbuildertools.di.ViewModelFactory
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.ExecuteStateBag
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.ui.RoktViewModel

internal abstract class SdkModule {
    abstract fun bindsRoktViewModelFactory(factory: RoktViewModel.Factory): ViewModelFactory

    companion object {
        fun provideRoktEventCallback(
            placementStateBag: ExecuteStateBag,
        ): Rokt.RoktEventCallback? {
            // Yields null when the bag holds no callback, hence the nullable return type.
            return placementStateBag.roktEventCallback
        }

        /**
         * Throws IllegalArgumentException when the repository has no bag for executeId, so
         * provideRoktEventCallback never receives a null bag.
         */
        fun provideExecuteStateBag(
            applicationStateRepository: ApplicationStateRepository,
            executeId: String,
        ): ExecuteStateBag =
            applicationStateRepository.getExecuteStateBag(executeId) ?: throw IllegalArgumentException("Required value was null.")
    }
}
