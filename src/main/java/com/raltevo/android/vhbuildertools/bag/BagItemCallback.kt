/*
 * Picks the body of invoke by callbackType. Type 0 finishes a bag wishlist swipe, 1 opens a link
 * action, and 2 and 3 add review rows to a LazyListScope. Type 4 shows or clears a saved-card
 * expiry info box, and any other value handles an address lookup result. The four constructor
 * slots hold different objects for each type and are cast on every call. A caller must therefore
 * pass exactly the types the chosen branch casts to, or the cast throws a ClassCastException.
 */
package com.raltevo.android.vhbuildertools.bag

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.addresssearch.AddressFieldState
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.binding.CheckoutSectionsBinding
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.composables.LinkAction
import com.raltevo.android.vhbuildertools.bag2.PaymentActionHandler
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import androidx.compose.foundation.lazy.LazyListScope
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.reviewsort.IndexedItemMapper
import com.raltevo.android.vhbuildertools.reviewsort.RatingFilterItem
import com.raltevo.android.vhbuildertools.reviewsort.ReturnNullFunction
import com.raltevo.android.vhbuildertools.reviewsort.ReviewItemContent
import com.raltevo.android.vhbuildertools.reviewsort.ReviewItemKey
import com.raltevo.android.vhbuildertools.reviewsort.ReviewItemRenderer
import com.raltevo.android.vhbuildertools.reviewsort.ReviewRatingsContent
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsHeaderItem
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState
import androidx.compose.runtime.internal.ComposableLambda
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView

// Shared body of several callbacks; callbackType selects which one runs and how the captured values are used.
class BagItemCallback(
    val callbackType: Int,
    val bagFragment: Any?,
    val requester: Any?,
    val editable: Any?,
    val viewHolder: Any?
) : (Any?) -> Any? {

    /**
     * The argument is named for swipes, but its type depends on callbackType: a Boolean, a
     * nullable LinkAction, a LazyListScope or an Event.
     */
    override fun invoke(onSwipeRight: Any?): Any? {
        when (callbackType) {
            0 -> {
                // true sends the requester's page object to the wishlist; false tells the adapter
                // to rebind the row at the view holder's current binding position instead.
                val isInWishlist: Boolean = (onSwipeRight as Boolean)

                val bagFragment = this.bagFragment as BagFragment
                if (isInWishlist) {
                    bagFragment.onWishlistAction(requester as LegacyBagPageObject)
                } else {
                    val viewHolder = viewHolder as RecyclerView.ViewHolder
                    (editable as RecyclerView.Adapter<*>).notifyItemChanged(viewHolder.bindingAdapterPosition)
                }
                // This runs on both paths, so the spinner is hidden whether or not the item moved.
                bagFragment.viewModel.shouldShowSpinner.setValue(Event(false))
            }
            1 -> {
                // A null action does nothing.
                val open = onSwipeRight as LinkAction?
                if (open != null) {
                    val consumer = editable as Consumer
                    // ProductDetailsSheetContent passes the application (null when it is not an
                    // ActionsHost) second and the host activity last.
                    val host = requester as ActionsHost?
                    val actions = viewHolder as ActionsCompat
                    val actionHandler = PaymentActionHandler(host, consumer, actions, 0)
                    // Here the bagFragment slot must hold a Context.
                    open.open(bagFragment as Context, actionHandler)
                }
            }
            2 -> {
                val scope = onSwipeRight as LazyListScope
                // In this branch the bagFragment slot holds the ratings map, not a fragment.
                val ratingsMap = bagFragment as Map<Int, Float>
                val response = requester as DisplayReviewResponse
                val ratingState = editable as MutableState<List<Int>>
                val reviewsState = viewHolder as MutableState<*>
                val ratingsContent = ReviewRatingsContent(ratingsMap, response, ratingState, reviewsState)
                // The ratings summary comes first as one item, followed by one item per review.
                scope.item(content = ratingsContent)
                // The list and its size are taken from reviewsState at the moment this branch
                // runs, and the key mapper and renderer both work from that same list.
                val reviews = reviewsState.value as List<*>
                val size = reviews.size
                val contentType = IndexedItemMapper(ReturnNullFunction.INSTANCE, reviews)
                val itemRenderer = ReviewItemRenderer(reviews)
                scope.items(size, contentType = contentType, itemContent = itemRenderer)
            }
            3 -> {
                val scope = onSwipeRight as LazyListScope
                val uiState = bagFragment as ReviewsUiState
                val headerCallback = requester as (Int) -> Unit
                val reviewCallback = editable as (List<String>, Int) -> Unit
                val headerItem = ReviewsHeaderItem(uiState, headerCallback, reviewCallback)
                // Items are added in this order: header, rating filter, then one item per review.
                scope.item(content = headerItem)
                val filterItem = RatingFilterItem(uiState, headerCallback)
                scope.item { with(filterItem) { Content() } }
                // lastIndex is -1 when productReviews is empty; with three reviews it is 2.
                val lastIndex = uiState.productReviews.lastIndex
                val reviews = uiState.productReviews
                val size = reviews.size
                val itemKey = ReviewItemKey(reviews)
                // The same slot holds the header's (List<String>, Int) callback, so a tapped review
                // photo hands on that review's photo URLs and the photo's position.
                val imageCallback: (ProductReview, Int) -> Unit = { review, index -> reviewCallback(review.photos.orEmpty().map { it.normalUrl.orEmpty() }, index) }
                val itemCallback = viewHolder as (ProductReview) -> Unit
                val itemContent = ReviewItemContent(reviews, imageCallback, itemCallback, lastIndex)
                scope.items(size, contentType = itemKey) { index -> with(itemContent) { Content(index) } }
            }
            4 -> {
                // The branch acts only when the Event still yields non-null content.
                val showExpiredInfo = (onSwipeRight as Event<*>).getContentIfNotHandled() as Boolean?
                if (showExpiredInfo != null) {
                    val paymentCardFragment = requester as PaymentCardFragment
                    val infoBox = editable as CloseableInfoBoxView
                    if (showExpiredInfo) {
                        val paymentViewModel = this.bagFragment as PaymentViewModel2
                        val selectedPaymentPayPal = paymentViewModel.isGPayAvailableLive.value
                        // The info box is shown unless both isGPayAvailableLive and
                        // optionsGPaySelected are true; a null in either one counts as not true,
                        // so the box shows.
                        if (selectedPaymentPayPal != true ||
                            paymentViewModel.cardViewState.optionsGPaySelected.value != true
                        ) {
                            val msg = paymentCardFragment.getString(StringResources.payment_saved_card_expired_info)
                            val message = SpannedString.valueOf(SpannableStringBuilder(msg))
                            // The box gets an empty title and the expired-card text, and uses the
                            // ScrollView passed in the viewHolder slot.
                            PaymentCardFragment.showInfoBox(
                                infoBox,
                                viewHolder as ScrollView,
                                "",
                                message,
                                CloseableInfoBoxView.BarColor.BLUE
                            )
                        } else {
                            PaymentCardFragment.clearInfoBox(infoBox)
                        }
                    } else {
                        // false clears the box.
                        PaymentCardFragment.clearInfoBox(infoBox)
                    }
                }
            }
            else -> {
                val state = (onSwipeRight as Event<*>).getContentIfNotHandled() as AddressFieldState?
                if (state != null) {
                    val paymentViewModel = this.bagFragment as PaymentViewModel2
                    // Loading is switched off as soon as a lookup result arrives, before the input
                    // is examined.
                    paymentViewModel.loadingLive.setValue(Event(false))
                    val genericFragment = requester as PaymentCardFragment
                    val paymentOptionsCard = paymentViewModel.cardViewState

                    val current = paymentOptionsCard.billAddressInput.inputFields.deliveryAddress.value
                    val addressInput = paymentOptionsCard.billAddressInput
                    // This searches again with the typed text when the field is non-empty, differs
                    // from the state's text, the state is not for retrieve and it carries a find
                    // response. For example, typed "AB1" against state text "AB" searches "AB1".
                    // Otherwise editing stops.
                    if (current != null && current.length > 0 && current != state.text
                        && !state.isForRetrieve && state.loqateFindResponse != null
                    ) {
                        addressInput.searchAddress(1, current, "")
                    } else {
                        addressInput.isEditing = false
                    }
                    val binding = editable as CheckoutSectionsBinding
                    val scrollView = viewHolder as ScrollView
                    // Suggestions use the find response only while the field has text; an empty or
                    // null field passes null.
                    if (current != null && current.length > 0) {
                        genericFragment.updateAddressSuggestions(paymentOptionsCard, binding, scrollView, state.loqateFindResponse)
                    } else {
                        genericFragment.updateAddressSuggestions(paymentOptionsCard, binding, scrollView, null)
                    }
                }
            }
        }

        // Every branch ends here.
        return Unit
    }
}
