/*
 * Routes one single-argument callback to one of three behaviours chosen by kind, with offset and
 * function meaning something different in each. A nominated-day pick updates the fragment, logs
 * analytics and closes. A page alpha is computed from scroll position. A numeric text filter
 * forwards the parsed value. The value argument and function must have the types each branch casts
 * to, or the cast throws.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.checkout.CloseNominatedDayAction
import com.raltevo.android.vhbuildertools.common.CommonUtils
import com.raltevo.android.vhbuildertools.delivery.DeliveryDays
import com.raltevo.android.vhbuildertools.inputvalidation.InputPatterns
import com.raltevo.android.vhbuildertools.pager.PageState
import kotlin.math.abs

// kind 0: nominated day selected, 1: page fade by scroll offset, 2: numeric input limited to offset digits
class ActionLambda : Function1<Any?, Unit> {

    val kind: Int
    /**
     * Holds the day position for kind 0, the page index for kind 1, and the maximum text length
     * for the input kinds.
     */
    val offset: Int
    val function: Any

    /**
     * This input-filter form always sets kind to 2.
     */
    constructor(offset: Int, function: Function1<*, *>) {
        kind = 2
        this.offset = offset
        this.function = function
    }

    /**
     * Any kind other than 0 or 1 takes the input-filter branch.
     */
    constructor(function: Any, offset: Int, kind: Int) {
        this.kind = kind
        this.function = function
        this.offset = offset
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        var label: String? = null
        when (kind) {
            0 -> {
                val day = value as DeliveryDays.Day
                val action = function as CloseNominatedDayAction
                val fragment = action.fragment
                fragment.selectNominatedDay(day, offset, action.deliveryMethod)
                fragment.viewModel().refreshRow(2)
                val date = day.date()
                // A missing date leaves label null, so no analytics event is sent, but the close
                // action still runs.
                if (date != null) {
                    label = CommonUtils.formatLabel(date)
                }
                if (label != null && label.length != 0) {
                    fragment.analyticsService().track(
                        AnalyticsEvent.DeliverySelection(
                            label,
                            AnalyticsEvent.DeliverySelection.SelectionSource.NOMINATED_DAY_SELECTION
                        )
                    )
                }
                val closeAction = action.closeAction
                if (closeAction != null) {
                    closeAction.close()
                }
            }
            1 -> {
                val scope = value as GraphicsLayerScope
                val pageState = function as PageState
                // Example: currentPage 3, offset 2 and offsetFraction -0.25 give a distance of
                // 0.75, so lerp receives 0.25. A distance of 1 or more clamps and passes 0.
                val pageOffset = (pageState.currentPage() - offset).toFloat()
                val alpha = CommonUtils.lerp(
                    0.0f,
                    1.0f,
                    1.0f - abs(pageState.scrollPosition.offsetFraction.floatValue() + pageOffset).coerceIn(0.0f, 1.0f)
                )
                scope.alpha = alpha
            }
            else -> {
                val text = value as String
                // Example with offset 3: an empty string passes and sends null, "42" sends 42, and
                // "1234" is dropped without any callback.
                if ((text.length == 0 || InputPatterns.numericRegex.matches(text)) && text.length <= offset) {
                    val length = text.length
                    val callback = function as Function1<Any?, Any?>
                    if (length == 0) {
                        callback.invoke(null)
                    } else {
                        callback.invoke(text.toInt())
                    }
                }
            }
        }
    }
}
