/*
 * Routes each value observed on the loyalty screen to the matching UI or state action. The
 * constructor's branch number fixes which payload type an instance expects: a URL, feed items, a
 * toolbar title, a welcome flag, Event-wrapped API responses, a tapped feed item, a loading flag
 * or an error message. Branches 5, 6 and 8 each store their response on the view model and then
 * pass all three cached responses to handleLoyaltyResponse, so the feed is rebuilt from whichever
 * responses have arrived so far. Branches 7, 12 and 13 clear loadingState before showing a result
 * or calling showError, and error messages reach the default branch as Event-wrapped
 * SnackbarMessage values.
 */
package com.raltevo.android.vhbuildertools.loyalty2

import android.view.LayoutInflater
import android.view.View
import com.raltevo.android.vhbuildertools.binding.RewardsBottomSheetBinding
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.bottomsheet.showBottomSheet
import com.raltevo.android.vhbuildertools.cardinal.RewardsClickListener
import com.raltevo.android.vhbuildertools.clicks.CopyRewardCodeClickListener
import com.raltevo.android.vhbuildertools.clicks.EnterCompetitionClickListener
import com.raltevo.android.vhbuildertools.competition.CompetitionObject
import com.raltevo.android.vhbuildertools.competition.CompetitionsResponse
import com.raltevo.android.vhbuildertools.competition.DoClaimRewardResponse
import com.raltevo.android.vhbuildertools.competition.EnterCompetitionResponse
import com.raltevo.android.vhbuildertools.competition.GetClaimedRewardsResponse
import com.raltevo.android.vhbuildertools.competition.RewardsObject
import com.raltevo.android.vhbuildertools.competition.RewardsResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.listeners.SnackbarHelper
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyState
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyAPIEvent
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.redeem.RedeemStatus
import com.raltevo.android.vhbuildertools.logging.AppLogger as Logger
import com.google.android.material.snackbar.Snackbar
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Shared observer callback for the loyalty screen; the branch index selects which update is handled.
class LoyaltyCallback(val fragment: LoyaltyFragment, val branch: Int) : Function1<Any, Unit> {

    /**
     * Every branch casts the untyped payload, and most casts target generic types that are
     * unchecked at runtime. Pairing a branch number with the wrong observed type fails at the
     * cast, or for generic element types only later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        // Any branch number outside 0 to 13, negative ones included, falls through to the final
        // branch and is treated as an Event of SnackbarMessage.
        when (branch) {
            0 -> {
                val it = p1 as String
                fragment.openUrl(it)
            }

            1 -> {
                val it = p1 as List<LoyaltyObject>
                // The adapter's whole list is replaced and every row is redrawn; no diff is
                // computed, so an empty list clears the feed.
                fragment.adapter.items = it
                fragment.adapter.notifyDataSetChanged()
            }

            2 -> {
                val it = p1 as String
                fragment.mainActivity()?.setToolbarTitle(it, false)
            }

            3 -> {
                val it = p1 as Boolean?
                if (it == true) {
                    fragment.context?.let { context ->
                        SharedPreferencesHelper.putBoolean(
                            context = context,
                            filename = "loyalty_filename",
                            name = "has_seen_loyalty_feed",
                            value = true
                        )
                    }
                }
            }

            4 -> {
                val it = p1 as Event<LoyaltyAPIEvent?>
                // A null result, whether from null content or from an Event that no longer hands
                // out its content, makes the branch do nothing. A redelivered Event therefore does
                // not repeat the opt-in handling.
                val signInState = it.getContentIfNotHandled()
                if (signInState != null) {
                    val accountRef =
                        fragment.viewModel.accountRepository.accountDetails.value?.accountRef
                    // Success needs both error fields to be null and a non-empty account
                    // reference. A missing account counts as a failure even when the API reported
                    // no error.
                    if (signInState.errorCode == null
                        && signInState.errorMsg == null
                        && accountRef != null
                        && accountRef.isNotEmpty()
                    ) {
                        Logger.info("loyalty user opt in success")
                        fragment.viewModel.loadLoyaltyData(accountRef)
                    } else {
                        // On failure the user is marked as signed in without loyalty, the loading
                        // state is cleared, and an error is posted that the final branch will
                        // route to a snackbar.
                        fragment.viewModel.signInState.value =
                            LoyaltyState.SIGNED_IN_DOESNT_HAVE_LOYALTY
                        Logger.error("loyalty user opt in failed")
                        fragment.viewModel.loadingState.value = Event(false)
                        fragment.viewModel.errorState.value = Event(
                            SnackbarMessage(
                                textResource = StringResource(signInState.errorMsg ?: ErrorCode.GENERAL_ERROR.message),
                                code = signInState.errorCode ?: ErrorCode.GENERAL_ERROR.code
                            )
                        )
                    }
                }
            }

            5 -> {
                val it = p1 as Event<RewardsResponse?>
                val activitiesResponse = it.getContentIfNotHandled()
                if (activitiesResponse != null) {
                    // The response is cached before handleLoyaltyResponse runs, so a later rewards
                    // or contests update rebuilds the feed with it. The same applies in branches 6
                    // and 8.
                    fragment.viewModel.activitiesResponse = activitiesResponse
                    fragment.viewModel.handleLoyaltyResponse(
                        activitiesResponse, fragment.viewModel.rewardsResponse,
                        fragment.viewModel.contestsResponse
                    )
                    if (activitiesResponse.errorMsg == null && activitiesResponse.errorCode == null) {
                        // Reads the flag that branch 3 writes, defaulting to true when it was
                        // never stored. A null context yields null, and null is then posted to
                        // welcomeShown. The flag is only read after an activities response with no
                        // error.
                        val hasSeenWelcome = fragment.context?.let { context ->
                            SharedPreferencesHelper.getBoolean(
                                context = context,
                                filename = "loyalty_filename",
                                name = "has_seen_loyalty_feed",
                                defaultValue = true
                            )
                        }
                        fragment.viewModel.welcomeShown.value = hasSeenWelcome
                    }
                }
            }

            6 -> {
                val it = p1 as Event<GetClaimedRewardsResponse?>
                val rewardsResponse = it.getContentIfNotHandled()
                if (rewardsResponse != null) {
                    fragment.viewModel.rewardsResponse = rewardsResponse
                    fragment.viewModel.handleLoyaltyResponse(
                        fragment.viewModel.activitiesResponse, rewardsResponse,
                        fragment.viewModel.contestsResponse
                    )
                }
            }

            7 -> {
                val it = p1 as Event<DoClaimRewardResponse?>
                val response = it.getContentIfNotHandled()
                if (response != null) {
                    // Loading is cleared for every non-null claim response, before any success or
                    // error path runs.
                    fragment.viewModel.loadingState.value = Event(false)
                    if (response.errorCode == null && response.errorMsg == null) {
                        // A response without errorCode or errorMsg can still lack a coupon code.
                        // In that case the nested error object supplies the code and message
                        // instead, and its code must parse as an Int.
                        val code = response.coupon?.code
                        if (code.isNullOrEmpty()) {
                            fragment.showError(
                                errorCode = response.error?.code?.toInt(),
                                errorMessage = response.error?.message
                            )
                        } else {
                            // A coupon already marked as redeemed is not copied. It shows a fixed
                            // -1 error code with the already-redeemed string.
                            if (response.coupon?.status == RedeemStatus.REDEEMED.value) {
                                fragment.showError(
                                    errorCode = -1,
                                    errorMessage =
                                    fragment.getString(StringResources.rewards_redeemed_already)
                                )
                            } else {
                                // Only a non-empty, unredeemed code reaches the clipboard.
                                fragment.copyToClipboard(code)
                            }
                        }
                    } else {
                        fragment.showError(response.errorCode, response.errorMsg)
                    }
                }
            }

            8 -> {
                val it = p1 as Event<CompetitionsResponse?>
                val contestsResponse = it.getContentIfNotHandled()
                if (contestsResponse != null) {
                    fragment.viewModel.contestsResponse = contestsResponse
                    fragment.viewModel.handleLoyaltyResponse(
                        fragment.viewModel.activitiesResponse, fragment.viewModel.rewardsResponse,
                        contestsResponse
                    )
                }
            }

            9 -> {
                val it = p1 as String
                fragment.openUrl(it)
            }

            10 -> {
                val it = p1 as LoyaltyObject
                // Only rewards and competition feed objects open a sheet; any other type,
                // including null, only logs an error.
                when (val feedObject = it.antavoFeedObject) {
                    is RewardsObject -> feedObject.let { rewardsObject ->
                        FirebaseEventTracker.instance.logScreenView(
                            "Loyalty",
                            it.title ?: ""
                        )
                        // A new rewards binding is inflated on every tap, whereas the competition
                        // sheet reuses the fragment's single competitionBottomSheetBinding.
                        val bottomSheetBinding = RewardsBottomSheetBinding.inflate(
                            LayoutInflater.from(
                                fragment.context
                            )
                        )
                        fragment.dialogManager.showBottomSheet(
                            bottomSheetBinding,
                            fragment.requireContext(),
                            isCancelable = true
                        )
                        // Inside this block, `it` is the dialog rather than the tapped
                        // LoyaltyObject, and that dialog is what RewardsClickListener receives.
                        // Nothing is bound if dialogManager holds no dialog after showBottomSheet.
                        fragment.dialogManager.dialog?.let {
                            // Only the exact type string "custom" counts as custom. It switches
                            // the right button to the follow-link label and hides the left
                            // promo-code area.
                            val isCustom = rewardsObject.type == "custom"
                            bottomSheetBinding.rewardsTitle.text = rewardsObject.title
                            fragment.bindLinkText(
                                bottomSheetBinding.tvRewardsDescriptionTitle,
                                bottomSheetBinding.tvRewardsDescription,
                                rewardsObject.description
                            )
                            fragment.bindLinkText(
                                bottomSheetBinding.tvRewardsInstructionsTitle,
                                bottomSheetBinding.tvRewardsInstructions,
                                rewardsObject.instructions
                            )
                            fragment.bindLinkText(
                                bottomSheetBinding.tvRewardsTermsTitle,
                                bottomSheetBinding.tvRewardsTerms,
                                rewardsObject.terms
                            )
                            val expiryDateString = rewardsObject.endsAt
                            val expiryDetails = bottomSheetBinding.rewardsExpiry
                            if (!expiryDateString.isNullOrEmpty()) {
                                // The trailing z expects a zone name after the seconds. A string
                                // that does not match this pattern makes LocalDate.parse throw
                                // here, before any text is set.
                                val pattern = "yyyy-MM-dd'T'HH:mm:ssz"
                                val date =
                                    LocalDate.parse(
                                        expiryDateString,
                                        DateTimeFormatter.ofPattern(pattern)
                                    )
                                // Examples of the suffix choice: day 1 gives 1 % 10 = 1, so "st";
                                // day 22 gives 2, so "nd"; day 12 is caught by the 11..13 range
                                // check, so "th" rather than "nd"; day 30 gives 0, which falls to
                                // "th".
                                val dayOfMonth = date.dayOfMonth
                                // 11th to 13th always take "th", otherwise the suffix follows the last digit
                                val dateFormatter = if (dayOfMonth in 11..13) {
                                    DateTimeFormatter.ofPattern("EEE d'th' MMM yyyy")
                                } else when (dayOfMonth % 10) {
                                    1 -> DateTimeFormatter.ofPattern("EEE d'st' MMM yyyy")
                                    2 -> DateTimeFormatter.ofPattern(
                                        "EEE d'nd' MMM yyyy"
                                    )
                                    3 -> DateTimeFormatter.ofPattern("EEE d'rd' MMM yyyy")
                                    else -> DateTimeFormatter.ofPattern(
                                        "EEE d'th' MMM yyyy"
                                    )
                                }
                                expiryDetails.text =
                                    date.format(dateFormatter)
                            } else {
                                // A null or empty end date hides both the expiry value and its
                                // title instead of showing a blank row.
                                expiryDetails.visibility = View.GONE
                                bottomSheetBinding.rewardsExpiryTitle.visibility =
                                    View.GONE
                            }
                            val cta = bottomSheetBinding.ctaBar
                            cta.rightCtaButton.text =
                                fragment.getString(if (isCustom) StringResources.rewards_follow_link else StringResources.rewards_shop_now)
                            // The listener receives the custom flag, the reward, the fragment, the
                            // current dialog and the constant 1.
                            cta.rightCtaButton.setOnClickListener(
                                RewardsClickListener(isCustom, rewardsObject, fragment, it, 1)
                            )
                            // The left area's visibility is set on both paths.
                            if (isCustom) {
                                cta.leftCtaContainer.visibility = View.GONE
                            } else {
                                cta.leftCtaContainer.visibility = View.VISIBLE
                                cta.leftBlurbText.text =
                                    fragment.getString(StringResources.rewards_get_promo_code)
                                cta.leftCtaText.text =
                                    fragment.getString(StringResources.copy_code)
                                cta.leftCtaText.setOnClickListener(
                                    CopyRewardCodeClickListener(
                                        fragment,
                                        rewardsObject
                                    )
                                )
                            }
                        }
                    }

                    is CompetitionObject -> feedObject.let { competitionObject ->
                        FirebaseEventTracker.instance.logScreenView(
                            "Loyalty",
                            it.title ?: ""
                        )

                        // The shared competition binding keeps whatever text and listeners an
                        // earlier competition set, but every field below is overwritten on each
                        // show.
                        fragment.dialogManager.showBottomSheet(
                            fragment.competitionBottomSheetBinding,
                            fragment.requireContext(),
                            isCancelable = true
                        )

                        fragment.dialogManager.dialog?.let {
                            with(fragment.competitionBottomSheetBinding) {
                                competitionTitle.text = competitionObject.title
                                fragment.bindLinkText(
                                    tvCompetitionDescriptionTitle,
                                    tvCompetitionDescription,
                                    competitionObject.description
                                )
                                fragment.bindLinkText(
                                    tvCompetitionTermsTitle,
                                    tvCompetitionTerms,
                                    competitionObject.terms
                                )
                                // A competition the user has already completed shows the thanks
                                // message as soon as the sheet opens.
                                if (competitionObject.progress?.isCompleted == true) {
                                    fragment.showThanksMessage()
                                }
                                // The listener is replaced on every show, so it always refers to
                                // the competition that was tapped last.
                                enterCompetitionButton.setOnClickListener(
                                    EnterCompetitionClickListener(
                                        competitionObject,
                                        fragment
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        // Unsupported feed objects are only logged; no sheet or screen-view event
                        // is produced for them.
                        Logger.error("Unexpected antavoFeedObject, only rewards and competitions are handled")
                    }
                }
            }

            11 -> {
                val it = p1 as Event<Boolean?>
                val loadingState = it.getContentIfNotHandled()
                if (loadingState != null) {
                    // The loading flag is forwarded unchanged to the activity-level view model, so
                    // the activity rather than this fragment reflects it.
                    fragment.activityViewModel().booleanState.value = loadingState
                }
            }

            12 -> {
                val it = p1 as Event<LoyaltyAPIEvent?>
                val shareResponse = it.getContentIfNotHandled()
                if (shareResponse != null) {
                    fragment.viewModel.loadingState.value = Event(false)
                    if (shareResponse.errorCode == null && shareResponse.errorMsg == null) {
                        // A successful share reloads the landing page, passing true; on failure
                        // only the error is shown.
                        fragment.viewModel.loadLandingPage(true)
                    } else {
                        fragment.showError(shareResponse.errorCode, shareResponse.errorMsg)
                    }
                }
            }

            13 -> {
                val it = p1 as Event<EnterCompetitionResponse?>
                val competitionResponse = it.getContentIfNotHandled()
                if (competitionResponse != null) {
                    fragment.viewModel.loadingState.value = Event(false)
                    if (competitionResponse.errorCode == null && competitionResponse.errorMsg == null) {
                        // Matching items are updated in place through markCompleted. A competition
                        // is matched when its id equals viewModel.lastBrand and its item type is
                        // ANTAVO_OBJECT. If itemsState holds no list, nothing is marked, and null
                        // is posted back.
                        val currentFeedItems = fragment.viewModel.itemsState.value as List<LoyaltyObject>?
                        currentFeedItems?.forEach {
                            if (it.itemType == LoyaltyObjectType.ANTAVO_OBJECT && it.antavoFeedObject is CompetitionObject
                                && (it.antavoFeedObject as CompetitionObject).id == fragment.viewModel.lastBrand
                            ) {
                                (it.antavoFeedObject as CompetitionObject).progress?.markCompleted()
                            }
                        }
                        // Posting the same list again notifies observers of the in-place change,
                        // so branch 1 redraws the feed with the completed state.
                        fragment.viewModel.itemsState.value = currentFeedItems
                        // The thanks message is shown even when no feed item matched lastBrand.
                        fragment.showThanksMessage()
                    } else {
                        fragment.showError(competitionResponse.errorCode, competitionResponse.errorMsg)
                    }
                }
            }

            else -> {
                val it = p1 as Event<SnackbarMessage?>
                val errorState = it.getContentIfNotHandled()
                if(errorState != null){
                    fragment.viewModel.loadingState.value = Event(false)
                    // When a bottom sheet is open and the fragment still has a context, the
                    // message is resolved to text and handled against the dialog window's decor
                    // view. In every other case it goes to the activity's snackbarEvent.
                    val dialogShowing = fragment.dialogManager.dialog?.isShowing == true
                    if (dialogShowing && fragment.context != null) {
                        // Resolving the text needs a context, which the isShowing check alone does
                        // not guarantee, hence the extra context test.
                        val message = errorState.textResource.resolve(fragment.requireContext())
                        fragment.dialogManager.dialog?.window?.decorView?.let {
                            SnackbarHelper(it, text = message, duration = Snackbar.LENGTH_SHORT).dismiss()
                        }
                    }else {
                        // Re-wrapping the message in a new Event lets the activity's observer
                        // consume it once, independently of this fragment's Event.
                        fragment.activityViewModel().snackbarEvent.value = Event(errorState)
                    }
                }
            }
        }
    }
}
