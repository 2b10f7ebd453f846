/*
 * Wraps one single-argument callback so that a single class can stand in for many different
 * listener lambdas. The integer kind, fixed at construction, decides how each incoming value is
 * cast and whether it is wrapped in an event object before being forwarded. Some kinds wrap the
 * value in an event, some forward it only cast, and kind 24 forwards just a visibility flag. Kind
 * 5 is the only kind that computes something: it works out from layout coordinates whether the
 * element is on screen. If a value's runtime type does not match the cast for its kind, the call
 * throws instead of forwarding.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.navigation.NavOptionsBuilder
import com.raltevo.android.vhbuildertools.composables.LinkAction
import com.raltevo.android.vhbuildertools.creditapplication.AcceptTermsToggle
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState
import com.raltevo.android.vhbuildertools.creditapplication.DocumentState
import com.raltevo.android.vhbuildertools.creditapplication.ViewPreviousDocumentAction
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitOption
import com.raltevo.android.vhbuildertools.creditlimit.SelectionChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import com.raltevo.android.vhbuildertools.navigationactions.NavigateAction
import com.raltevo.android.vhbuildertools.pdpevents.ToggleEvent
import com.raltevo.android.vhbuildertools.pdpevents.OptionChosen
import com.raltevo.android.vhbuildertools.pdpevents.ProductImageEvent
import com.raltevo.android.vhbuildertools.pdpevents.ProductNavigationEvent
import com.raltevo.android.vhbuildertools.pdpevents.SizeSelected
import com.raltevo.android.vhbuildertools.productui.Option
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.selection.SelectionOption
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.zaldenex.sdk.android.ui.TFProductWidget
import java.time.Month
import java.time.Year

class CallbackAdapter(
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> callback(MonthSelection(value as Month?))
            1 -> callback(YearSelection(value as Year?))
            2 -> callback(QueryChanged(value as String))
            3 -> callback(SearchResultClicked(value as CreditResult))
            4 -> callback(value as SelectionOption)
            // The threshold equals the full height, because height * 100 / 100 is integer
            // arithmetic and gives the height back. For example, with height 40 and y 100, bottom
            // is 140 and offset is 40. With a parent box of top 0 and bottom 500, 500 - 100 = 400
            // > 40 and 0 < 100, so the callback gets true. If there is no parent, or no box, the
            // callback is not called at all.
            5 -> {
                // Reports whether the element lies within the bounds of its root
                val coordinates = value as LayoutCoordinates
                val height = coordinates.size.height
                val threshold = height * 100 / 100
                val y = coordinates.positionInRoot().y
                val bottom = height + y
                val parent = coordinates.parentLayoutCoordinates
                if (parent != null) {
                    // The parent's box is measured in root space with clipBounds true, so any part
                    // the parent has clipped away does not count toward the box.
                    val parentRect = parent.findRootCoordinates().localBoundingBoxOf(parent, true)
                    if (parentRect != null) {
                        val offset = threshold.toFloat()
                        if (parentRect.bottom - y > offset && parentRect.top < bottom - offset) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }
            }
            6 -> callback(SelectionChanged(value as CreditLimitOption))
            7 -> callback(SizeSelected(value as String))
            8 -> callback(ToggleEvent(value as Boolean))
            // Kind 9 does exactly the same as kind 8.
            9 -> callback(ToggleEvent(value as Boolean))
            10 -> callback(ProductNavigationEvent(value as LinkAction?))
            11 -> callback(OptionChosen(value as Option))
            12 -> callback(ProductImageEvent(value as LinkAction?))
            // The Int cast only checks the argument's type; its value is thrown away, and the same
            // singleton action is sent every time.
            13 -> {
                value as Int
                callback(ViewPreviousDocumentAction.INSTANCE)
            }
            14 -> callback(DocumentState(value as CreditApplicationStepThreeUiState.DocumentItem))
            15 -> callback(AcceptTermsToggle(value as Boolean))
            16 -> callback(value as Boolean)
            17 -> callback(value as Int)
            // A null Int is passed on as a null Year rather than failing.
            18 -> callback((value as Int?)?.let { Year.of(it) })
            19 -> callback(value as FilterConfig)
            20 -> callback(value as Review2)
            21 -> callback(value as Review2)
            22 -> callback(value as String)
            23 -> callback(NavigateAction(value as NavOptionsBuilder))
            24 -> callback((value as TFProductWidget.WidgetResult).isWidgetVisible)
            else -> callback(value as String)
        }
    }
}
