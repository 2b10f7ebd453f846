/*
 * Effect builder that ignores all state and always yields ClosePlacement.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object RoktViewModelCloseLayoutEffect: () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.ClosePlacement
    }
}
