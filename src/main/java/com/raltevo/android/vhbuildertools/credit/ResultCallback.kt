/*
 * Tracks one analytics event when a result Marker is a Success or a HomeScreenCarouselDestination
 * whose value is false. caseIndex 0 tracks CtaEvent, and every other index tracks
 * SecondaryCtaEvent. A p1 that is not a Marker throws at the cast.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.navigation3.HomeScreenCarouselDestination
import com.raltevo.android.vhbuildertools.navigation3.Marker
import com.raltevo.android.vhbuildertools.navigation3.Success
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.creditapplication3.CtaEvent
import com.raltevo.android.vhbuildertools.creditapplication3.SecondaryCtaEvent

class ResultCallback(@JvmField val service: AnalyticsService, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val result = p1 as Marker<*>
        when (caseIndex) {
            0 -> {
                // && binds tighter than ||, so this reads as Success, or carousel destination with
                // value false; a carousel destination holding true tracks nothing, and a
                // non-Boolean value throws.
                if (result is Success || result is HomeScreenCarouselDestination<*> && !(result.value as Boolean)) {
                    service.track(CtaEvent)
                }
            }
            1 -> {
                if (result is Success || result is HomeScreenCarouselDestination<*> && !(result.value as Boolean)) {
                    service.track(SecondaryCtaEvent)
                }
            }
            else -> {
                if (result is Success || result is HomeScreenCarouselDestination<*> && !(result.value as Boolean)) {
                    service.track(SecondaryCtaEvent)
                }
            }
        }
        return Unit
    }
}
