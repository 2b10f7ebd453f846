/*
 * Adapts a flow of AnalyticsEvent values into Size values and forwards nothing for events where
 * isZero holds. A bounded axis becomes Pixels of its maximum, and an unbounded axis becomes
 * Undefined.
 */
package com.raltevo.android.vhbuildertools.sizemapping

import com.raltevo.android.vhbuildertools.dimension.AnalyticsEvent
import com.raltevo.android.vhbuildertools.ja.Dimension
import com.raltevo.android.vhbuildertools.ja.Size
import kotlinx.coroutines.flow.FlowCollector

class ConstraintsSizeMapper(
    val downstream: FlowCollector<Size>,
) : FlowCollector<AnalyticsEvent> {

    override suspend fun emit(value: AnalyticsEvent) {
        // The elvis return skips the emit entirely, so downstream never receives a null.
        downstream.emit(value.toSizeOrNull() ?: return)
    }

    private fun AnalyticsEvent.toSizeOrNull(): Size? = when {
        AnalyticsEvent.isZero(this) -> null
        else -> {
            val width =
                if (AnalyticsEvent.hasBoundedWidth(this)) Dimension.Pixels(AnalyticsEvent.maxWidth(this)) else Dimension.Undefined
            val height =
                if (AnalyticsEvent.hasBoundedHeight(this)) Dimension.Pixels(AnalyticsEvent.maxHeight(this)) else Dimension.Undefined
            Size(width, height)
        }
    }
}
