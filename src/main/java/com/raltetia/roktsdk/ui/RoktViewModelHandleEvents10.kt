/*
 * Stateless effect builder whose every invocation returns the ClosePlacement effect.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object RoktViewModelHandleEvents10 : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.ClosePlacement
    }
}
