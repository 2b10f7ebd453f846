/*
 * Effect builder that wraps the selected event's url in OpenUrlExternal and leaves the effect's
 * other parameters at their defaults.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.uievent.UrlSelection
import com.raltetia.roktsdk.RoktSdkContract

internal class RoktViewModelUrlSelectionExternalLambda(
    private val event: UrlSelection,
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.OpenUrlExternal(event.url)
    }
}
