/*
 * Wraps the caller's ResultCallback around a search request. On success it stops the performance
 * trace. It then forwards the response, unless the response has no product tiles but has a
 * redirect URL, in which case it follows the redirect on an IO coroutine with the original
 * callback. On error it forwards the status and message first, then reports the status code to
 * mPulse when that feature flag is on.
 */
package com.raltevo.android.vhbuildertools.search4

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.config3.SearchServiceConfig
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.akamai.mpulse.android.MPulse
import com.akamai.mpulse.core.MPulseMetricTimerOptions
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal class SearchResponseCallback(
    private val trace: Trace,
    private val callback: ResultCallback,
    private val service: CatalogueSearchService,
    private val searchConfig: SearchServiceConfig,
    private val hitsPerPage: Int?
) : ResultCallback {

    override fun onError(statusCode: Int, message: String) {
        callback.onError(statusCode, message)
        if (FeatureFlags.isMpulseEnabled()) {
            // Report the error code to mPulse as a dimension of an action
            MPulseAnalyticsHelper.ensurePageGroup()
            MPulse.sharedInstance().startAction()
            MPulseMetricTimerOptions().duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
            // The HTTP status code is sent as the "image_code" dimension of a one-off action.
            MPulse.sharedInstance().setDimension("image_code", statusCode.toString())
            MPulse.sharedInstance().stopAction()
        }
    }

    override fun onSuccess(result: Any?) {
        // Throws if the result is null or of another type; the loader is expected to deliver a
        // CatalogueSearchResponseObject.
        val response = result as CatalogueSearchResponseObject
        trace.stop()
        // A redirect is followed only when both conditions hold. A response that has products is
        // passed on even if it also carries a redirect URL.
        if (response.productTileModels.isEmpty() && !response.redirectUrl.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                RedirectSearchLambda(
                    service = service,
                    response = response,
                    searchServiceConfig = searchConfig,
                    callback = callback,
                    hitsPerPage = hitsPerPage
                )()
            }
        } else {
            callback.onSuccess(response)
        }
    }
}
