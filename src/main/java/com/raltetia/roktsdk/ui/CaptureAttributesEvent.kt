/*
 * Wraps the given fulfillment attributes in a CaptureAttributes event and sends it to the view
 * model.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.uievent.CaptureAttributes

internal fun captureAttributes(
    viewModel: RoktViewModel,
    fulfillmentAttributes: Map<String, String>
) = viewModel.setEvent(
    CaptureAttributes(fulfillmentAttributes)
)
