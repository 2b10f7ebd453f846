package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.competition.CompetitionObject
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyFragment
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/** The competition sheet's enter button (loyalty2.LoyaltyCallback); ClickDispatcher kind 18. */
class EnterCompetitionClickListener(
    val target: CompetitionObject,
    val payload: LoyaltyFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val tracker = FirebaseEventTracker.getInstance()
        // The button click is logged even when the competition is already completed and no
        // request is sent.
        tracker.logButtonClick("Enter competition")
        // Only a progress explicitly marked completed skips entry; a null progress or flag
        // still enters.
        if (target.progress?.is_completed != true) {
            val viewModel = payload.viewModel
            val contestId = target.id
            // Without an account reference no request is built, and the user sees a
            // snackbar error instead.
            val customerId =
                viewModel.loginUserHelper.tokenState.value?.accountRef
            if (customerId != null) {
                viewModel.loadingState.setValue(Event(true))
                // The contest id is recorded before the request, so the callback can tell
                // which contest was entered.
                viewModel.enteredContestId = contestId
                val repository = viewModel.loyaltyRepository
                repository.enterCompetition(customerId, contestId)
            } else {
                val error = ErrorCode.GENERAL_ERROR
                val message = error.message
                viewModel.errorState.setValue(Event(SnackbarMessage(StringResource(message), error.code)))
            }
        }
    }
}
