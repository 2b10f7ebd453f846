/*
 * Failure callback that passes NETWORK_ERROR to the view model's handleResponseFailure.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

internal class RoktViewModelLoadLayoutFailureLambda(
    private val viewModel: RoktViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.handleResponseFailure(Rokt.UnloadReasons.NETWORK_ERROR)
    }
}
