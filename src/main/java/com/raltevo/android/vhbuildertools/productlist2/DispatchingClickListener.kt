/*
 * Routes a click to one of eleven handlers chosen by an integer kind fixed at construction. The
 * owner, firstArg and secondArg fields hold whatever that handler needs and are cast to its types
 * only at click time. The handlers apply a product-list facet option, report filter and
 * delivery-period selections, and toggle an animated tips list. Others add a variant to the bag,
 * handle search suggestions and predictive results with analytics, change billing address entry,
 * and close an unlimited-delivery sheet.
 */
package com.raltevo.android.vhbuildertools.productlist2

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.raltevo.android.vhbuildertools.address7.AddressSuggestionAdapter
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.viewutils.AnimatorEndListener
import com.raltevo.android.vhbuildertools.viewutils.RecyclerHeightAnimator
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject
import com.raltevo.android.vhbuildertools.bagaction.AddToBagCallback
import com.raltevo.android.vhbuildertools.bagaction.DeliveryPdpFragment
import com.raltevo.android.vhbuildertools.bagoptions.NavigationHelper
import com.raltevo.android.vhbuildertools.bagoptions.UnlimitedDeliveryHelper
import com.raltevo.android.vhbuildertools.basket.DeliveryEvent
import com.raltevo.android.vhbuildertools.basket.ServicePeriodAvailability
import com.raltevo.android.vhbuildertools.binding.CheckoutSectionsBinding
import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.cart.BagCheckoutManager
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.delivery3.ProductFilterState
import com.raltevo.android.vhbuildertools.refinements.FilterEntry
import com.raltevo.android.vhbuildertools.refinements.SearchState
import com.raltevo.android.vhbuildertools.model3.AddToBagRequest
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.raltevo.android.vhbuildertools.search3.PredictiveResult
import com.raltevo.android.vhbuildertools.search3.SearchHistoryViewModel
import com.raltevo.android.vhbuildertools.suggestions.SuggestionAdapter
import com.raltevo.android.vhbuildertools.suggestions.SuggestionHolder
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import java.io.Serializable

/** Click listener shared by several screens; [kind] selects which handler runs. */
class DispatchingClickListener private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : View.OnClickListener {

    /**
     * When the third argument is statically Serializable, overload resolution prefers this
     * constructor, and that third argument becomes secondArg.
     */
    constructor(owner: Any?, firstArg: Any?, secondArg: Serializable?, kind: Int) : this(kind, owner, firstArg, secondArg)

    /**
     * The parameter order is swapped here: the second argument is stored as secondArg and the
     * third as firstArg.
     */
    constructor(owner: Any?, secondArg: Any?, firstArg: Any?, kind: Int) : this(kind, owner, firstArg, secondArg)

    /**
     * Each branch casts the stored fields itself, so a listener built with the wrong kind or
     * argument types throws on the click rather than at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The option value may be null and is stored as the view model's selected value before
            // searching.
            0 -> applyFacetOption(owner as ProductListFragment, firstArg as SearchServiceResponse.Facet, secondArg as String?)
            1 -> {
                // Wraps the clicked refine option with its facet's name and passes the entry to
                // the state's option callback.
                val onOptionSelected = (owner as SearchState).onOptionSelected
                val facetName = (firstArg as SearchServiceResponse.Facet).name
                onOptionSelected(FilterEntry(facetName, secondArg as SearchServiceResponse.RefineOption))
            }
            // Toggles the write-review tips list: owner tracks whether it is expanded, and
            // firstArg holds the height to grow back to.
            2 -> {
                val expanded = owner as Ref.BooleanRef
                val fragment = secondArg as ProductDetailsFragment
                // When expanded, the height animates from its current value to 0 over 500 ms and
                // the plus icon is shown; the end listener is attached only on this collapse path.
                if (expanded.element) {
                    val tipsList = fragment.writeReviewBottomSheetBinding.rvNeedSomeTips
                    val animator = ValueAnimator.ofInt(tipsList.height, 0)
                    animator.addUpdateListener(RecyclerHeightAnimator(tipsList, 1))
                    animator.addListener(AnimatorEndListener(tipsList))
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 500
                    animator.start()
                    fragment.writeReviewBottomSheetBinding.ivNeedSomeTips.setImageResource(DrawableIds.ic_plus_black)
                } else {
                    val tipsList = fragment.writeReviewBottomSheetBinding.rvNeedSomeTips
                    // Expanding grows from 0 to the stored height; for example, 0 to 600 when
                    // firstArg holds 600.
                    val animator = ValueAnimator.ofInt(0, (firstArg as Ref.IntRef).element)
                    animator.addUpdateListener(RecyclerHeightAnimator(tipsList, 0))
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 500
                    animator.start()
                    fragment.writeReviewBottomSheetBinding.ivNeedSomeTips.setImageResource(DrawableIds.ic_minus_black)
                }
                // The flag flips right after the animation starts, not when it ends, so a quick
                // second click already takes the other branch.
                expanded.element = !expanded.element
            }
            // Starts the loading indicator, then asks the bag manager to add the variant;
            // AddToBagCallback receives the outcome together with the product, variant and sku.
            3 -> {
                val fragment = owner as DeliveryPdpFragment
                fragment.viewModel.loading.setValue(Event(true))
                val variant = firstArg as ProductDetailsObject.ProductVariant
                // A null sku or display name becomes an empty string instead of failing.
                val sku = variant.sku ?: ""
                val cartService = CartService.getInstance()
                val displayName = variant.displayName ?: ""
                val price = variant.price
                val product = secondArg as ProductDetailsObject
                // The requested quantity is always 1 for this click.
                val request = AddToBagRequest(sku, 1, displayName, price, product = product)
                val callback = AddToBagCallback(fragment, product, variant, sku)
                val activity = fragment.requireActivity()
                BagCheckoutManager.addToBag(cartService, request, callback, activity)
            }
            4 -> {
                // Clicks on a holder whose suggestion is null do nothing.
                val suggestion = (owner as SuggestionHolder).suggestion
                if (suggestion != null) {
                    (secondArg as SuggestionAdapter).onSuggestionClicked(suggestion, firstArg as LegacyBagPageObject)
                }
            }
            // Runs the owner callback before touching the view model, then updates the expanded
            // state and clears focus from the address input.
            5 -> {
                (owner as () -> Unit).invoke()
                val expanded = (secondArg as PaymentCardViewModel).isBillingAddressExpanded
                val current = expanded.d() as Boolean?
                expanded.k(!(current ?: false))
                (firstArg as CheckoutSectionsBinding).addressInput.clearFocus()
            }
            // Switches billing address entry towards manual input, reports whether suggestions
            // exist, and then moves focus to the postcode field.
            6 -> {
                val viewModel = secondArg as PaymentCardViewModel
                viewModel.addressLookup.isManualEntryVisible.k(true)
                val hasSuggestions = viewModel.addressLookup.hasSuggestions
                val binding = firstArg as CheckoutSectionsBinding
                val adapter = binding.billingAddress.addressSearch.rvSuggestions.adapter as AddressSuggestionAdapter
                // The value passed is true only when the adapter holds at least one suggestion;
                // the adapter cast throws if the list uses another adapter type.
                hasSuggestions.k(adapter.suggestions.size > 0)
                binding.billingAddress.addressSearch.postcodeInput.editText.requestFocus()
            }
            // Sends the chosen period through the filter state's action callback, with secondArg,
            // which must be a non-null String, and the period's availability.
            7 -> {
                val onAction = (owner as ProductFilterState).onAction
                val availability = firstArg as ServicePeriodAvailability
                val period = availability.period
                val isAvailable = availability.isAvailable
                onAction(DeliveryEvent.PeriodSelected(secondArg as String, period, isAvailable))
            }
            8 -> {
                // Forwards the predictive result to the view model's callback before logging a
                // search analytics event.
                val onResultClicked = (owner as SearchHistoryViewModel).onResultClicked
                val result = firstArg as PredictiveResult
                onResultClicked(result)
                val originalQuery = secondArg as String?
                if (!originalQuery.isNullOrBlank()) {
                    val event = FirebaseAnalyticsEventData("search", searchType = "suggested_search", searchTerm = originalQuery)
                    FirebaseEventTracker.instance.logEvent(event)
                } else {
                    val event = FirebaseAnalyticsEventData("search", searchType = "recent_search", searchTerm = result.text)
                    FirebaseEventTracker.instance.logEvent(event)
                }
            }
            // Builds a fresh InstructionsBackClickListener on every click and hands it the same
            // view.
            9 -> InstructionsBackClickListener(owner as NavigationHelper, firstArg as DeliveryInstructionsDrawerBottomSheetBinding, secondArg as String).onClick(v)
            else -> {
                // Any kind outside 0 to 9 reads the checked flag, passes it to the owner callback,
                // and then closes the unlimited-delivery bottom sheet.
                val checked = (secondArg as Ref.BooleanRef).element
                (owner as (Boolean) -> Unit).invoke(checked)
                (firstArg as UnlimitedDeliveryHelper).bottomSheet.close()
            }
        }
    }

    companion object {
        /**
         * Stores the chosen value and calls search(false) first, then deselects and drops every
         * filter entry whose facet name matches the clicked facet.
         */
        private fun applyFacetOption(owner: ProductListFragment, facet: SearchServiceResponse.Facet, optionValue: String?) {
            owner.viewModel.selectedValue = optionValue
            owner.viewModel.search(false)
            val viewModel = owner.viewModel
            val selectedFilters = viewModel.selectedFilters
            // Deselect every chosen option of this facet before dropping its entries
            for (entry in selectedFilters.filter { it.facetName == facet.name }) {
                entry.option.clearSelection()
                viewModel.updateFilter(entry.option, entry.facetName, true)
            }
            // The loop iterates a filtered copy, so selectedFilters itself changes only here,
            // after every matching entry has been updated.
            selectedFilters.removeIf { it.facetName == facet.name }
        }
    }
}
