package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.competition.RewardsObject
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyFragment
import com.raltevo.android.vhbuildertools.redeem.RedeemStatus
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/**
 * A reward's "copy code" link (loyalty2.LoyaltyCallback): copies an already claimed coupon, else
 * claims the reward; ClickDispatcher kind 19.
 */
class CopyRewardCodeClickListener(
    val target: LoyaltyFragment,
    val payload: RewardsObject
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val tracker = FirebaseEventTracker.getInstance()
        tracker.logButtonClick("Copy code")
        val frag = target
        val claimedRewards = frag.viewModel.rewardsResponse?.data
        val reward = payload
        if (claimedRewards != null) {
            // Only coupons on a reward that has already been claimed are checked. If none
            // is redeemed or claimed, a new claim is sent.
            for (claimedReward in claimedRewards) {
                if (claimedReward.id == reward.id) {
                    val coupons = claimedReward.coupons
                    if (coupons != null) {
                        // The first redeemed or claimed coupon of the matching reward decides the action
                        for (coupon in coupons) {
                            if (coupon.status == RedeemStatus.REDEEMED.value) {
                                frag.showError(-1, frag.getString(StringResources.rewards_redeemed_already))
                                // The return leaves onClick entirely, skipping the claim
                                // request below.
                                return
                            }
                            if (coupon.status == RedeemStatus.CLAIMED.value) {
                                frag.copyToClipboard(coupon.code)
                                return
                            }
                        }
                    }
                }
            }
        }
        val viewModel = frag.viewModel
        val rewardId = reward.id
        val customerId =
            viewModel.loginUserHelper.tokenState.value?.accountRef
        if (customerId != null) {
            viewModel.loadingState.setValue(Event(true))
            val repository = viewModel.loyaltyRepository
            repository.claimReward(customerId, rewardId)
        } else {
            val error = ErrorCode.GENERAL_ERROR
            val message = error.message
            viewModel.errorState.setValue(Event(SnackbarMessage(StringResource(message), error.code)))
        }
    }
}
