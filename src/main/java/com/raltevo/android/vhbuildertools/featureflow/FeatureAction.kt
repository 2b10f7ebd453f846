/*
 * Actions the feature flow can report: a chosen response or URL, each paired with its link target,
 * or plain completion, which carries no data.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.uievent.LinkTarget
import com.raltevo.android.vhbuildertools.uievent.OfferResponse

sealed class FeatureAction {
    data class ResponseSelected(
        val responseOption: OfferResponse,
        val linkTarget: LinkTarget
    ) : FeatureAction()

    object FeatureCompleted : FeatureAction()

    data class UrlSelected(
        val url: String,
        val linkTarget: LinkTarget
    ) : FeatureAction()
}
