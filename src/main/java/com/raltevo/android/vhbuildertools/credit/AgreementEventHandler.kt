package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.creditapplication.acceptCreditAgreement
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

/**
 * Handles the credit agreement screen's events: the values are
 * the agreement state, navigator, view model, tracker and activity.
 */
class AgreementEventHandler(
    val state: com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState,
    val navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    val presenter: com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel,
    val eventSink: com.raltevo.android.vhbuildertools.analytics3.AnalyticsService,
    val host: CreditApplicationActivity,
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        // Document taps arrive as DocumentState (CallbackAdapter kind 14), the rest as
        // CreditApplicationAction.
        val action = event
        val nav = navigator
        val screenState = state

        when {
            action is com.raltevo.android.vhbuildertools.creditapplication.ErrorState -> {
                presenter.loadDocuments()
            }

            action is com.raltevo.android.vhbuildertools.creditapplication.AcceptTermsToggle -> {
                val model = presenter.uiState
                // Any change to the checkbox also hides the agreement error until the next
                // accept attempt.
                model.value = model.value.copy(userHasAcceptedTerms = action.checked, hasError = false)
            }

            action is com.raltevo.android.vhbuildertools.creditagreement.NextPageClicked -> {
                val documentsState = screenState.documentsUiState
                // Paging only works once documents are loaded. For next page, the
                // analytics event is still tracked when nothing was shown.
                if (documentsState is com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadedDocumentsUiState) {
                    presenter.selectDocument(documentsState.currentIndex + 1)
                }
                eventSink.track(com.raltevo.android.vhbuildertools.creditapplication3.NextDocument.INSTANCE)
            }

            action is com.raltevo.android.vhbuildertools.creditapplication.ViewPreviousDocumentAction -> {
                val documentsState = screenState.documentsUiState
                if (documentsState is com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadedDocumentsUiState) {
                    // No lower bound is applied here, so page 0 gives showPage(-1). Any
                    // clamping must happen in showPage.
                    presenter.selectDocument(documentsState.currentIndex - 1)
                }
            }

            action is com.raltevo.android.vhbuildertools.creditapplication.DocumentState -> {
                val document = action.document
                val activity = host
                val presenterRef = presenter
                // The PDF file name comes from the localised title resource, so the name
                // changes with the device language.
                val documentTitle = activity.resources.getString(document.index)
                presenterRef.viewModelScope.launch(block = {
                    com.raltevo.android.vhbuildertools.filedownload.CreditPdfSaveAction(
                        document.getPdf,
                        { DocumentLoadRetry(presenterRef).invoke() },
                        activity,
                        "$documentTitle.pdf",
                        { uri -> DocumentSavedResult(presenterRef, documentTitle).invoke(uri) }
                    )
                })
            }

            action is com.raltevo.android.vhbuildertools.creditagreement.AgreementCloseClicked -> {
                // Navigating up is blocked while acceptance is in progress, so the request
                // is not abandoned.
                if (!screenState.performingAcceptCreditAgreement) {
                    nav.navigateUp()
                }
            }

            action is com.raltevo.android.vhbuildertools.creditagreement.AgreementCancelClicked -> {
                // The exit sheet asks to continue or cancel; cancelling there finishes the
                // activity.
                nav.navigate(com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination)
            }

            action is com.raltevo.android.vhbuildertools.creditagreement.AcceptClicked -> {
                val presenterRef = presenter
                val model = presenterRef.uiState
                // The checkbox value is read before the state is replaced. If unchecked,
                // the error is shown and nothing is submitted; if checked, any error is
                // cleared.
                val current = model.value.userHasAcceptedTerms
                model.value = model.value.copy(hasError = !current)
                if (current) {
                    // On completion, acceptance navigates to the completion screen.
                    presenterRef.viewModelScope.launch(block = { presenterRef.acceptCreditAgreement(com.raltevo.android.vhbuildertools.sizeguide2.CreditCompleteNavigation(nav)) })
                }
                // The accept event is tracked whether or not the agreement was checked.
                eventSink.track(com.raltevo.android.vhbuildertools.creditapplication3.ContinueCreditTermsTicked.INSTANCE)
            }

            action is com.raltevo.android.vhbuildertools.creditagreement.AgreementHelpClicked -> {
                // No help screen stands in this version and nothing sends this event; only the tap
                // is tracked.
                eventSink.track(com.raltevo.android.vhbuildertools.creditanalytics.HelpClickedEvent)
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
