package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

/**
 * Handles the credit application step one events: the values
 * are the step one state, activity, tracker, navigator and view model.
 */
class StepOneEventHandler(
    val state: Any?,
    val host: Any?,
    val eventSink: Any?,
    val navigator: Any?,
    val presenter: Any?,
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        val action = event as UtilityBase
        val eventSinkRef = eventSink as com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
        val nav = navigator as com.ramcosta.composedestinations.navigation.DestinationsNavigator
        val activity = host as CreditApplicationActivity
        val screenState = state as CreditApplicationStepOneUiState
        val presenterRef = presenter as CreditCheckViewModel
        val model = presenterRef.uiState

        when {
            action is DocumentClicked -> {
                val doc = action.item
                val fetch = doc.fetch
                if (fetch != null) {
                    // The PDF is fetched and saved where the user picks; a saved file is announced
                    // with its title, and a failed fetch loads the failed documents again.
                    presenterRef.viewModelScope.launch(block = {
                        com.raltevo.android.vhbuildertools.filedownload.CreditPdfSaveAction(
                            fetch as suspend () -> com.raltevo.android.vhbuildertools.network.Result2<java.io.InputStream>,
                            { presenterRef.viewModelScope.launch(block = { PendingResultsLambda(presenterRef)() }) },
                            activity,
                            "${doc.title}.pdf",
                            { uri -> presenterRef.viewModelScope.launch(block = { ItemUriEmitter(presenterRef, doc, uri).emit() }) }
                        )
                    })
                }
            }

            action is CheckCreditClicked -> {
                eventSinkRef.track(com.raltevo.android.vhbuildertools.creditapplication3.ApplyCreditApplication.INSTANCE)
                val onSuccess = StepTwoNavigation(nav)
                val onDeclined = DeclinedScreenOpener(nav)

                // A check that is already running or an incomplete address is ignored
                // without feedback, so repeated taps cannot start a second credit check.
                if (!model.value.performingCreditCheck && model.value.addressesUiState.isComplete) {
                    val addressUiState = model.value.addressesUiState
                    // Date of birth, start year and start month must all be set before
                    // loading is shown. If any is null, the loading flag is never raised.
                    if (model.value.dateOfBirth != null && addressUiState.startYear != null && addressUiState.startMonth != null) {
                        presenterRef.setLoading(true)
                        // The coroutine runs in the scope from t6.w.a(presenterRef). It
                        // reports to onDeclined or onSuccess, both bound to the same
                        // navigator.
                        presenterRef.viewModelScope.launch(block = { creditCheckCoroutine(presenterRef, addressUiState, { onDeclined() }, { name, address, response -> onSuccess(name, address, response) }) })
                    }
                }
            }

            action is HelpClicked -> {
                eventSinkRef.track(com.raltevo.android.vhbuildertools.creditanalytics.HelpClickedEvent)
                // The date of birth sheet is step one's help: how to have the date of birth
                // changed and the helpline to call.
                nav.navigate(com.raltevo.android.vhbuildertools.credit4.DateOfBirthBottomSheetDestination, null, null)
            }

            action is DetailsClicked -> {
                // The previous address typed in by hand (the manual previous address sheet).
                nav.navigate(com.raltevo.android.vhbuildertools.credit4.ManualPreviousAddressBottomSheetDestination, null, null)
            }

            action is ManualAddressClicked -> {
                eventSinkRef.track(com.raltevo.android.vhbuildertools.creditanalytics.ManualAddressClickedEvent)
                // The home address typed in by hand; its route takes no arguments.
                nav.navigate(com.raltevo.android.vhbuildertools.credit4.ManualAddressDestination, null, null)
            }

            action is NavigateBack -> {
                // Closing is blocked while a credit check runs, so the activity is not
                // finished mid-request.
                if (!screenState.performingCreditCheck) {
                    activity.finish()
                }
            }

            action is InfoClicked -> {
                eventSinkRef.track(com.raltevo.android.vhbuildertools.creditanalytics.InfoClickedEvent)
                // The credit account explanation (the first document) in the terms sheet.
                nav.navigate(com.raltevo.android.vhbuildertools.credit4.TermsAndConditionsBottomSheetDestination.createRequest(0), null, null)
            }

            action is ChangeAddressClicked -> {
                eventSinkRef.track(com.raltevo.android.vhbuildertools.creditapplication3.ChangeAddress.INSTANCE)
                // Clearing selectedAddress sends the user back to choosing an address. The
                // rest of the address state is kept.
                model.value = model.value.copy(addressesUiState = model.value.addressesUiState.copy(selectedAddressId = null))
            }

            action is MonthSelection -> {
                model.value = model.value.copy(addressesUiState = model.value.addressesUiState.copy(startMonth = action.month))
            }

            action is YearSelection -> {
                model.value = model.value.copy(addressesUiState = model.value.addressesUiState.copy(startYear = action.year))
            }

            // The query is saved before any search starts, so the field shows the text
            // even when the search is cancelled.
            action is QueryChanged -> {
                val query = action.query
                model.value = model.value.copy(addressesUiState = model.value.addressesUiState.copy(previousAddressQuery = query))
                // Each keystroke cancels the pending search. Only the latest query's
                // DelayedSearchLambda can publish results.
                presenterRef.searchJob?.cancel(null)
                // An empty query starts no search and clears results at once. Otherwise
                // stale results from a longer query would stay on screen.
                if (query.isNotEmpty()) {
                    presenterRef.searchJob = presenterRef.viewModelScope.launch(block = { DelayedSearchLambda(presenterRef, query)() })
                } else {
                    presenterRef.setResults(emptyList())
                }
            }

            action is SearchResultClicked -> {
                val result = action.result
                // A container result and a single address result use different coroutines.
                // Any other result type throws.
                if (result is com.raltevo.android.vhbuildertools.addresssearch.LinkItem) {
                    presenterRef.viewModelScope.launch(block = { SearchResultFetcher(presenterRef, result)() })
                } else if (result is com.raltevo.android.vhbuildertools.addresssearch.TextItem) {
                    presenterRef.viewModelScope.launch(block = { SearchResultFetcher(presenterRef, result)() })
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            action is RetryDocument -> {
                presenterRef.viewModelScope.launch(block = { PendingResultsLambda(presenterRef)() })
            }

            else -> {
                // An event type with no branch here throws instead of being ignored, so
                // each new event must get a case.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
