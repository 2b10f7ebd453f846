/*
 * Holds the state of the agreement step of the credit application. At construction it builds the
 * initial UI state from the navigation arguments and the brand, then starts loading documents at
 * once. Loading runs LoadDocumentsLambda in viewModelScope, and that lambda writes a loaded or
 * error state back into uiState and raises attemptCount. The other methods each replace one flag
 * of the state through copy. startInit checks sign-in again on the IO dispatcher while the sign-in
 * dialog is shown. uiState, events and effects must all be assigned in init before loadDocuments
 * runs, because it reads uiState.value.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.credit5.CreditRepository
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadedDocumentsUiState
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadingUiState
import com.raltevo.android.vhbuildertools.account.AuthRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.brands.Brand
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.app.Activity
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationStepThreeScreenDestination
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent

class AgreementViewModel(
    val creditRepository: CreditRepository,
    val authRepository: AuthRepository,
    brand: Brand,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Number of failed document loads, raised by LoadDocumentsLambda on each failure; from the
     * third failure the error state no longer offers a retry.
     */
    var attemptCount: Int = 0

    /**
     * Read once from the saved state; its customer name, address and credit check response feed
     * both the initial state and every document request.
     */
    val navArgs: CustomerDetails =
        CreditApplicationStepThreeScreenDestination.argsFrom(savedStateHandle)

    /**
     * Every writer replaces the value with a copy of the current one, changing only the fields it
     * owns.
     */
    val uiState: MutableStateFlow<CreditApplicationStepThreeUiState>

    internal val events: MutableSharedFlow<CreditNavConstants>
    internal val effects: MutableSharedFlow<TitleUriEvent>

    init {
        val brandName = brand.name
        val creditCheckResponse = navArgs.creditCheckResponse
        val status = creditCheckResponse.status
        // A star marks a limit granted under an assumed pass: a limit of 500 with ASSUMED_PASS
        // shows as £500*, and with any other status as £500.
        val assumedSuffix = if (status == CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS) "*" else ""
        val limit = "£${creditCheckResponse.creditLimit}$assumedSuffix"
        val apr = "${navArgs.creditCheckResponse.variableApr}%"

        // Arguments are positional; the screen starts in the loading state with all four trailing
        // flags false.
        val initialState = CreditApplicationStepThreeUiState(
            navArgs.customerName,
            status,
            brandName,
            LoadingUiState(false),
            limit,
            apr,
            false, false, false, false
        )

        uiState = MutableStateFlow(initialState)
        // Shared flows created with defaults keep no replay, so a value emitted while nothing
        // collects is not seen later.
        events = MutableSharedFlow()
        effects = MutableSharedFlow()

        // Loading starts here, so the screen opens already in the loading state with requests in
        // flight.
        loadDocuments()
    }

    /**
     * Maps the navigation address into the request address (flatNumber to flatId, isoCountryCode
     * to country) and the credit figures into CreditDetails. It then runs the loader in
     * viewModelScope, so the loader is cancelled together with the view model.
     */
    fun loadDocuments() {
        val customerName = navArgs.customerName
        val customerAddr = navArgs.customerAddress
        val address = GetAgreementDocumentRequest.Address(
            flatId = customerAddr.flatNumber,
            houseNo = customerAddr.houseNumber,
            houseName = customerAddr.houseName,
            addressLine1 = customerAddr.addressLine1,
            addressLine2 = customerAddr.addressLine2,
            addressLine3 = customerAddr.addressLine3,
            town = customerAddr.town,
            county = customerAddr.county,
            postcode = customerAddr.postcode,
            country = customerAddr.isoCountryCode
        )
        val creditResp = navArgs.creditCheckResponse
        val creditDetails = CreditDetails(
            creditResp.creditLimit,
            creditResp.annualInterestRate,
            creditResp.variableApr
        )

        // Resetting to loading before the request means a retry after an error shows progress
        // again.
        uiState.value = uiState.value.copy(documentsUiState = LoadingUiState(false))

        viewModelScope.launch {
            // The loader gets the launched coroutine's scope, so the requests it starts are
            // children of this job.
            LoadDocumentsLambda(
                viewModel = this@AgreementViewModel,
                creditDetails = creditDetails,
                customerName = customerName,
                customerAddress = address
            )(this)
        }
    }

    /**
     * Changes the index only while documents are loaded; in the loading or error state nothing
     * happens, and the index is not checked against the list size.
     */
    internal fun selectDocument(index: Int) {
        val currentState = uiState.value
        val docState = currentState.documentsUiState
        if (docState is LoadedDocumentsUiState) {
            val items = docState.documents
            uiState.value = uiState.value.copy(
                        documentsUiState = LoadedDocumentsUiState(
                            documents = items,
                            currentIndex = index
                        )
                    )
        }
    }

    /**
     * The flag is stored as showLoginDialog, which is the condition startInit checks on each
     * resume.
     */
    internal fun setSubmitting(isSubmitting: Boolean) {
        uiState.value = uiState.value.copy(showLoginDialog = isSubmitting)
    }

    /**
     * Run on each resume of the agreement screen: while the sign-in dialog shows, the sign-in state
     * is checked again off the main thread (LoginCheckCoroutine).
     */
    fun startInit(activity: Activity?) {
        if (uiState.value.showLoginDialog) {
            // The activity is passed on as is, including when it is null.
            viewModelScope.launch(Dispatchers.IO) {
                LoginCheckCoroutine(this@AgreementViewModel, activity).run()
            }
        }
    }

    internal companion object {
        /**
         * Replaces only performingAcceptCreditAgreement on the given view model's state and keeps
         * every other field.
         */
        fun setProcessing(viewModel: AgreementViewModel, isProcessing: Boolean) {
            val flow = viewModel.uiState
            flow.value = flow.value.copy(performingAcceptCreditAgreement = isProcessing)
        }
    }
}
