/*
 * Success callback for opening an external URL that tells the view model UrlOpenedSuccessfully,
 * carrying the moveToNextOffer flag from the stored effect.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.uievent.UrlOpenedSuccessfully
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel

internal class OnCreate1_1_2_1_1_1(
    private val viewModel: RoktViewModel,
    private val effect: RoktSdkContract.Effect,
) : () -> Unit {
    override fun invoke() {
        viewModel.setEvent(
            UrlOpenedSuccessfully(
                (effect as RoktSdkContract.Effect.OpenUrlExternal).moveToNextOffer,
            ),
        )
    }
}
