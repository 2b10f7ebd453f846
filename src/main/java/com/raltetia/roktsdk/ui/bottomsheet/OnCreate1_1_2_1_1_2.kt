/*
 * Error callback for opening an external URL that forwards the received UrlError to the view model
 * after UrlError.withMoveToNextOffer attaches the stored effect's moveToNextOffer flag.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.uievent.UrlError
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel

internal class OnCreate1_1_2_1_1_2(
    private val viewModel: RoktViewModel,
    private val effect: RoktSdkContract.Effect,
) : (UrlError) -> Unit {
    override fun invoke(urlError: UrlError) {
        // Throws ClassCastException unless effect is an OpenUrlExternal.
        val moveToNextOffer = (effect as RoktSdkContract.Effect.OpenUrlExternal).moveToNextOffer
        viewModel.setEvent(
            UrlError.withMoveToNextOffer(urlError, moveToNextOffer),
        )
    }
}
