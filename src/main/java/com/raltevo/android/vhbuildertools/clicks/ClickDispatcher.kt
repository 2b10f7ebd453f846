/*
 * Routes clicks from many screens through one View.OnClickListener: kind picks a branch, and that
 * branch casts target and payload to the types it expects before calling the matching callback,
 * view model or helper listener. Most branches just forward the payload to a callback on the
 * target, while a few delegate to a dedicated listener class built from the same two objects. The
 * loyalty opt-out branch does the most work itself: it reads the typed reason, builds a request,
 * and posts an error when no account reference exists. Callers must pair each kind with the right
 * target and payload types.
 */
package com.raltevo.android.vhbuildertools.clicks

import android.view.View

import com.raltevo.android.vhbuildertools.delivery3.InstructionTitleViewHolder as DeliveryInstructionViewHolder
import com.raltevo.android.vhbuildertools.allreviews.StarRatingSelectedAdapter as StarRatingAdapter
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.bag.SizeColourViewHolder
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.binding.OptOutBottomSheetBinding
import com.raltevo.android.vhbuildertools.carousel.CarouselItem
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment as CheckoutFragment
import com.raltevo.android.vhbuildertools.competition.CompetitionObject
import com.raltevo.android.vhbuildertools.competition.RewardsObject
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.refinements.CheckBoxViewHolder as FilterOptionViewHolder
import com.raltevo.android.vhbuildertools.refinements.FilterSectionViewHolder
import com.raltevo.android.vhbuildertools.refinements.SortOptionViewHolder
import com.raltevo.android.vhbuildertools.homepage.BannerViewHolder as CampaignBannerViewHolder
import com.raltevo.android.vhbuildertools.listeners.ActionClickListener
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyRepository
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyaltyholders.AntavoObjectViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.MailViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.UrlViewHolder
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyFragment
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyOptOutRequest
import com.raltevo.android.vhbuildertools.paymentcards.SavedPaymentCard
import com.raltevo.android.vhbuildertools.checkout4.ExpressDeliveryViewHolder
import com.raltevo.android.vhbuildertools.productdetail.PhotoAdapter
import com.raltevo.android.vhbuildertools.productdetail.PhotoAdapter2
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorAdapter
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOption
import com.raltevo.android.vhbuildertools.productlist2.ProductListFragment
import com.raltevo.android.vhbuildertools.redeem.RedeemStatus
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.review.SortOption
import com.raltevo.android.vhbuildertools.reviews.PhotoAdapter as ReviewPhotoAdapter
import com.raltevo.android.vhbuildertools.reviews.SortOptionsAdapter
import com.raltevo.android.vhbuildertools.payment.adapters.SavedCardAdapter
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.raltevo.android.vhbuildertools.search3.SuggestionAdapter
import com.raltevo.android.vhbuildertools.shopcategories.CategoryCardViewHolder
import com.raltevo.android.vhbuildertools.shopcategories.CategoryItemViewHolder
import com.raltevo.android.vhbuildertools.shopcategories.CategoryObject
import com.raltevo.android.vhbuildertools.shopcategories.SubcategoryViewHolder

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselAdapter as CarouselHolder

/**
 * kind is fixed at construction and only read in onClick; a kind whose target or payload has
 * another type throws ClassCastException at click time, not when the dispatcher is built.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Shortcut for the campaign banner: it sets kind 14 with the item as target and the holder as
     * payload, the order in which branch 14 casts them.
     */
    constructor(banner: CampaignBannerViewHolder, item: HomeScreenItem) : this(14, item, banner)

    override fun onClick(view: View?) {
        // Each bare `target as X` line below smart-casts target for the rest of its branch, since
        // target is a read-only property.
        when (kind) {
            // This is the same listener that BannerViewHolder.bind installs; here the item comes
            // as target and the holder as payload.
            0 -> BannerCallToActionClickListener(target as HomeScreenItem, payload as BannerViewHolder).onClick(view) // call-to-action

            1 -> { // refinement
                target as ProductListFragment
                // Only the option's url is kept; the rest of the refine option is dropped.
                target.viewModel.selectedValue = (payload as SearchServiceResponse.RefineOption).url
            }

            2 -> { // refinement
                target as FilterOptionViewHolder
                (target.onClickListener)(payload as SearchServiceResponse.RefineOption)
            }

            3 -> { // search facet
                target as FilterSectionViewHolder
                (target.onSeeAllClickListener)(payload as SearchServiceResponse.Facet)
            }

            4 -> { // sort option
                target as SortOptionViewHolder
                (target.onClickListener)(payload as CatalogueSearchResponseObject.SortOptionObject)
            }

            5 -> {
                target as PhotoAdapter2
                // bindingAdapterPosition is read at click time, so it follows later moves; for a
                // holder no longer bound it is RecyclerView.NO_POSITION (-1), which is passed on
                // unchanged.
                target.onItemClickListener((payload as PhotoAdapter2.PhotoViewHolder).bindingAdapterPosition)
            }

            6 -> {
                target as PhotoAdapter
                target.onItemClickListener((payload as PhotoAdapter.PhotoViewHolder).bindingAdapterPosition)
            }

            7 -> {
                target as SizeColourSelectorAdapter
                target.onItemClickedListener(payload as SizeColourSelectorOption)
            }

            8 -> {
                target as SizeColourViewHolder
                // Kinds 7 and 8 forward the same option type, to the adapter's callback and the
                // holder's callback respectively.
                target.onClickListener(payload as SizeColourSelectorOption)
            }

            9 -> {
                // The cast to a function type only checks that target is a Function0, since
                // generics are erased; the callback runs before the info box is hidden.
                target as () -> Unit
                target.invoke()
                (payload as CloseableInfoBoxView).visibility = View.GONE
            }

            10 -> { // carousel
                target as CarouselHolder
                // onItemClick is nullable, so with no handler set the click does nothing.
                target.onItemClick?.invoke(payload as CarouselItem)
            }

            11 -> { // sort option
                target as SortOptionsAdapter
                target.onOptionClicked(payload as SortOption)
            }

            12 -> {
                target as ReviewPhotoAdapter
                // The position is read at click time, as in kinds 5 and 6, and names the photo to
                // delete.
                target.deletePhotoClicked((payload as ReviewPhotoAdapter.PhotoViewHolder).bindingAdapterPosition)
            }

            13 -> {
                target as CheckoutFragment
                // The error sheet is dismissed first, then the payload list is handed to
                // removeFailedResults with 0 as the first argument.
                target.errorSheet.dismiss()
                target.viewModel.removeFailedResults(0, payload as List<Nothing>)
            }

            14 -> CampaignBannerClickListener(target as HomeScreenItem, payload as CampaignBannerViewHolder).onClick(view) // campaign

            15 -> { // snack bar
                target as Snackbar
                (payload as ActionClickListener).onClick(view)
                // The snackbar is dismissed only after the action listener has run with the same
                // clicked view.
                target.dismiss()
            }

            16 -> { // rating
                target as StarRatingAdapter
                // payload is unboxed to Int, so a null payload throws here rather than reaching
                // the adapter.
                target.onRatingClicked(payload as Int)
            }

            // Kinds 17 to 19 and 25 build a fresh dedicated listener on each click and forward the
            // view to it.
            17 -> DeliveryInstructionClickListener(target as DeliveryInstruction, payload as DeliveryInstructionViewHolder).onClick(view) // delivery instructions

            18 -> EnterCompetitionClickListener(target as CompetitionObject, payload as LoyaltyFragment).onClick(view) // loyalty

            // Unlike kind 18, the fragment is the target and the reward is the payload here.
            19 -> CopyRewardCodeClickListener(target as LoyaltyFragment, payload as RewardsObject).onClick(view) // loyalty

            20 -> { // loyalty
                // On opt-out submit, the text typed in reasonInput is stored in lastCustomerId and
                // logged, and that stored text is later sent as the reason.
                val frag = target as LoyaltyFragment
                frag.viewModel.lastCustomerId =
                    (payload as OptOutBottomSheetBinding).reasonInput.text.toString()
                AppLogger.log("opt out submit: ${frag.viewModel.lastCustomerId}")
                val viewModel = frag.viewModel
                val customerId =
                    viewModel.loginUserHelper.tokenState.value?.accountRef
                // Worked case: a present accountRef sets loading to Event(true) and sends an
                // opt_out request carrying the reason; a missing token or null accountRef skips
                // the request and posts GENERAL_ERROR's message and code as a snackbar event.
                if (customerId != null) {
                    viewModel.loadingState.setValue(Event(true))
                    val reason = viewModel.lastCustomerId
                    val repository = viewModel.loyaltyRepository
                    val request = LoyaltyOptOutRequest(customerId, "opt_out", LoyaltyOptOutRequest.Data(reason))
                    repository.sendOptOutEvent(request)
                } else {
                    val error = ErrorCode.GENERAL_ERROR
                    val message = error.message
                    viewModel.errorState.setValue(Event(SnackbarMessage(StringResource(message), error.code)))
                }
                // This runs after either branch, so the session tracker finishes whether or not a
                // request was sent.
                frag.sessionTracker.finish()
            }

            21 -> { // search history
                target as SuggestionAdapter.SuggestionViewHolder
                // onQueryChanged is nullable; when it is unset, the suggestion string is ignored.
                target.onQueryChanged?.invoke(payload as String)
            }

            22 -> { // category
                target as CategoryCardViewHolder
                target.onCategoryClicked(payload as CategoryObject)
            }

            23 -> { // category
                target as CategoryItemViewHolder
                target.onCategoryClicked(payload as CategoryObject)
            }

            24 -> { // category
                target as SubcategoryViewHolder
                target.onClickListener(payload as CategoryObject)
            }

            25 -> ExpressDeliverySkuClickListener(target as ExpressDeliveryViewHolder, payload as String).onClick(view) // checkout

            26 -> { // payment cards
                // The select-existing-card event is logged before the card reaches the adapter's
                // callback.
                val tracker = FirebaseEventTracker.getInstance()
                tracker.logAnalyticsEvent(
                    AnalyticsEvent.PaymentInteractionEvent(
                        AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.SELECT_EXISTING_CARD
                    )
                )
                target as SavedCardAdapter
                target.callback.onCardSelected(payload as SavedPaymentCard)
            }

            27 -> { // loyalty
                target as LoyaltyObject
                // A null urlLink means no call is made; otherwise the link string goes to the url
                // holder's onUrlClick.
                target.urlLink?.let { (payload as UrlViewHolder).onUrlClick.invoke(it) }
            }

            28 -> { // loyalty
                target as AntavoObjectViewHolder
                target.onAntavoObjectClicked.invoke(payload as LoyaltyObject)
            }

            else -> { // loyalty
                // Any kind outside 0 to 28, negatives included, lands here; a null title or
                // subtitle is sent as an empty string.
                target as MailViewHolder
                payload as LoyaltyObject
                target.onSendMail(
                    payload.title.orEmpty(),
                    payload.subtitle.orEmpty()
                )
            }
        }
    }
}
