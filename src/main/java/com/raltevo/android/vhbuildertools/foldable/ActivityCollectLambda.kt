/*
 * Builds a flow from the filter's tracker and the given activity, wraps it in ActivityFlow with
 * the same filter, passes it through l.f, then suspends collecting it into an ActivityCollector.
 */
package com.raltevo.android.vhbuildertools.foldable

import android.app.Activity
import com.raltevo.android.vhbuildertools.d9.c0
import com.raltevo.android.vhbuildertools.d9.d0
import com.raltevo.android.vhbuildertools.pz.l
import com.raltevo.android.vhbuildertools.pz.y1

class ActivityCollectLambda(
    private val filter: ActivityFilter,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
        val tracker = filter.tracker as c0
        val block = d0(tracker, activity, null)
        val baseSource = y1(block)

        val filteredFlow = l.f(ActivityFlow(baseSource, filter))

        filteredFlow.collect(ActivityCollector(filter))
    }
}
