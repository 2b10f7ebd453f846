/*
 * Reads the feature_atc_recs flag from the A/B testing service, with false as the default, and
 * returns it.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.CoroutineScope

internal class LoadAtcRecsFlag(private val viewModel: PdpViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.abTestingService.getFlagValue("feature_atc_recs", false)
    }
}
