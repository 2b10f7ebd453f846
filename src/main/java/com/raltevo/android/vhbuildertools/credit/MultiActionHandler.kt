/*
 * Runs one of several unrelated three-argument callbacks, selected by mode, and casts the untyped
 * receiver and arguments to the types that branch expects. The branches handle step-two
 * navigation, building a product price for a wishlist item, recommendation clicks, opening a
 * custom PLP product with analytics, forwarding a cancellation cause, creating a channel receive
 * cancellation handler, and releasing a semaphore. If the receiver or an argument has the wrong
 * type, the cast throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.credit

import kotlin.Unit
import com.raltevo.android.vhbuildertools.analytics.ProductAnalyticsEvent
import com.raltevo.android.vhbuildertools.channels.ChannelCore
import com.raltevo.android.vhbuildertools.channels.ReceiveCancellationHandler
import com.raltevo.android.vhbuildertools.customplp.CustomPlpFragment
import com.raltevo.android.vhbuildertools.handlers.CancellationHandler
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.recommendations.RecommendationViewHolder
import com.raltevo.android.vhbuildertools.recommendationscreen.RecommendationListener
import com.raltevo.android.vhbuildertools.recommendationscreen.RecommendationNavigation
import com.raltevo.android.vhbuildertools.selects.SelectInstance
import com.raltevo.android.vhbuildertools.sync.SemaphoreCore
import com.raltevo.android.vhbuildertools.tracking.TrackingModels
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.utils.Address

class MultiActionHandler(
    private val receiver: Any,
    private val mode: Int
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (mode) {
            0 -> return StepTwoNavigation(receiver).invoke(arg1, arg2, arg3)

            1 -> {
                val currency = arg1 as String
                val doubleValue = arg2 as Double
                // The price extras argument is only checked by this cast and is not used in the
                // ProductPrice.
                arg3 as TrackingModels.PriceExtras
                return TrackingModels.ProductPrice(currency, doubleValue, (receiver as WishListItem).getSku5())
            }

            2 -> {
                val title = arg1 as String
                val integer = arg2 as Int?
                val sku = arg3 as String
                val holder = receiver as RecommendationViewHolder
                val position = holder.getItemPosition()
                val listener = holder.listener as RecommendationListener
                val fragment = listener.fragment
                fragment.viewModel.trackProductInteraction(TrackingModels.ProductInteraction.Action.OPEN, title, integer, sku)
                // Navigation receives the holder's position, while tracking receives only the
                // title, the nullable integer and the sku.
                RecommendationNavigation.onRecommendationClicked(fragment.viewModel, title, integer, position)
                return Unit
            }

            3 -> {
                val sku = arg1 as String
                val name = arg2 as String
                val f = arg3 as Float
                val fragment = receiver as CustomPlpFragment
                val viewModel = fragment.viewModel
                // For example, the sku "ABCDE123" gives the prefix "ABCDE". A sku shorter than
                // five characters makes substring throw.
                val skuPrefix = sku.substring(0, 5)
                val event = ProductAnalyticsEvent("product_details", "CUSTOM PLP", name, skuPrefix, f)
                viewModel.tracker.track(event)
                val activity = fragment.baseActivity
                // Opening the product is skipped when the fragment has no activity or the activity
                // has no router, but the analytics event has already been tracked by then.
                activity?.router?.let { router -> router.openProduct(sku) }
                return Unit
            }

            4 -> {
                val cause = arg1 as Throwable
                (receiver as CancellationHandler).invoke(cause)
                return Unit
            }

            5 -> {
                val select = arg1 as SelectInstance
                // Unlike the other branches, this one returns a new handler object instead of
                // Unit, and arg2 is not used.
                return ReceiveCancellationHandler(arg3, receiver as ChannelCore, select)
            }

            else -> {
                (receiver as SemaphoreCore).release()
                // Every mode outside 0 to 5, including negative ones, releases a permit on the
                // receiver semaphore.
                return Unit
            }
        }
    }
}
