/*
 * Sends the LayoutRendered event to the view model, with no other data.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.uievent.LayoutRendered

internal fun sendLayoutRendered(viewModel: RoktViewModel) {
    viewModel.setEvent(LayoutRendered)
}
