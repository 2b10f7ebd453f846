package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.creditapplication3.ContinueUcli
import com.raltevo.android.vhbuildertools.creditapplication3.UcliAskEveryTime
import com.raltevo.android.vhbuildertools.creditapplication3.UcliKeepItSimple
import com.raltevo.android.vhbuildertools.creditevents.BackTapped
import com.raltevo.android.vhbuildertools.creditlimit.BackClicked
import com.raltevo.android.vhbuildertools.creditlimit.CancelClicked
import com.raltevo.android.vhbuildertools.creditlimit.ContinueClicked
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitEvent
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitOption
import com.raltevo.android.vhbuildertools.creditlimit.SelectionChanged
import com.raltevo.android.vhbuildertools.credit2.CreditCallbackAdapter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel

/**
 * The credit limit screen's events: primary is the step two
 * view model, secondary the AnalyticsService, tertiary the DestinationsNavigator.
 */
class StepTwoEventHandler(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = run {
        val event = p1 as CreditLimitEvent
        val viewModel = primary as CreditApplicationStepTwoViewModel
        val mutableState = viewModel.uiState
        val tracker = secondary as AnalyticsService
        if (event is SelectionChanged) {
            val selection = event.selection
            mutableState.value = mutableState.value.copy(status = selection, hasError = false)
            when (event.selection) {
                CreditLimitOption.KEEP_IT_SIMPLE -> tracker.track(UcliKeepItSimple.INSTANCE)
                CreditLimitOption.ASK_ME_EVERYTIME -> tracker.track(UcliAskEveryTime.INSTANCE)
                CreditLimitOption.NONE -> Unit
            }
        } else {
            val navigator = tertiary as DestinationsNavigator
            if (event is ContinueClicked) {
                val onValid = CreditCallbackAdapter(navigator, 0)
                // When nothing is selected, the state records this flag. The submit callback
                // is then skipped, but ContinueTapped is still tracked.
                val noSelection = mutableState.value.status == CreditLimitOption.NONE
                mutableState.value = mutableState.value.copy(hasError = noSelection)
                if (!noSelection) {
                    val details = viewModel.args
                    // The last argument is true only when the stored selection is
                    // KEEP_IT_SIMPLE. ASK_ME_EVERYTIME passes false.
                    onValid.invoke(
                        details.customerName,
                        details.customerAddress,
                        details.creditCheckResponse,
                        mutableState.value.status == CreditLimitOption.KEEP_IT_SIMPLE,
                    )
                }
                tracker.track(ContinueUcli.INSTANCE)
            } else if (event is CancelClicked) {
                ExitConfirmationOpener(navigator).invoke()
            } else {
                if (event !is BackClicked) {
                    // Any event other than SelectionChanged, ContinueClicked or BackClicked
                    // ends here with an exception.
                    throw NoWhenBranchMatchedException()
                }
                tracker.track(BackTapped.INSTANCE)
                // BackTapped is tracked before navigation, so the event is recorded even if
                // navigating leaves the screen.
                navigator.navigateUp()
            }
        }
        Unit
    }
}
