package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.credit5.CreditRepository
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadedDocumentsUiState
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadingUiState
import com.raltevo.android.vhbuildertools.auth.AuthRepository
import com.raltevo.android.vhbuildertools.pz.a2
import com.raltevo.android.vhbuildertools.pz.d2
import com.raltevo.android.vhbuildertools.pz.t2
import com.raltevo.android.vhbuildertools.pz.u2
import com.raltevo.android.vhbuildertools.lifecycle.v
import com.raltevo.android.vhbuildertools.lifecycle.w
import com.raltevo.android.vhbuildertools.brand.Brand
import com.raltevo.android.vhbuildertools.mz.f
import com.raltevo.android.vhbuildertools.mz.m
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest
import androidx.lifecycle.SavedStateHandle

class AgreementViewModel(
    val creditRepository: CreditRepository,
    val authRepository: AuthRepository,
    brand: Brand,
    savedStateHandle: SavedStateHandle
) : v() {
    /**
     * Counts failed document loads across retries; read by LoadDocumentsLambda to decide if the
     * error can be recovered.
     */
    var attemptCount: Int = 0

    val navArgs: CustomerDetails =
        m.S(CustomerDetails::class.java, savedStateHandle) as CustomerDetails

    val uiState: t2<CreditApplicationStepThreeUiState>

    internal val events: a2<Any>
    internal val effects: a2<Any>

    init {
        val brandName = brand.name()
        val creditCheckResponse = navArgs.creditCheckResponse
        val status = creditCheckResponse.status
        // An assumed pass marks the limit with "*", e.g. a limit of 500 shows as "£500*".
        val assumedSuffix = if (status == CreditCheckResponse.Status.ASSUMED_PASS) "*" else ""
        val limit = "£${creditCheckResponse.creditLimit}$assumedSuffix"
        // Shows the interest figure as a percentage, e.g. 29.9 becomes "29.9%".
        val apr = "${navArgs.creditCheckResponse.expressedInterest}%"

        val initialState = CreditApplicationStepThreeUiState(
            navArgs.customerName,
            status,
            brandName,
            LoadingUiState(false),
            limit,
            apr,
            false, false, false, false
        )

        uiState = u2.a(initialState)
        events = d2.b(0, 0, null, 7)
        effects = d2.b(0, 0, null, 7)

        // Runs last so uiState already holds the initial state when the load starts writing to it.
        loadDocuments()
    }

    /**
     * Can be called again to retry; each call resets the documents state to loading and starts a
     * new load.
     */
    fun loadDocuments() {
        val customerName = navArgs.customerName
        val customerAddr = navArgs.customerAddress
        val address = GetAgreementDocumentRequest.Address(
            flatNumber = customerAddr.flatNumber,
            houseNumber = customerAddr.houseNumber,
            houseName = customerAddr.houseName,
            addressLine1 = customerAddr.addressLine1,
            addressLine2 = customerAddr.addressLine2,
            addressLine3 = customerAddr.addressLine3,
            town = customerAddr.town,
            county = customerAddr.county,
            postCode = customerAddr.postcode,
            country = customerAddr.country
        )
        val creditResp = navArgs.creditCheckResponse
        val creditDetails = CreditDetails(
            creditResp.creditLimit,
            creditResp.currentCreditLimit,
            creditResp.expressedInterest
        )

        // Replaces any previous error or loaded documents so the screen shows loading during a
        // retry.
        uiState.value = CreditApplicationStepThreeUiState.copy(
                    uiState.value,
                    LoadingUiState(false),
                    false, false, false, false, 1015
                )

        f.y(w.a(this), null, null,
            LoadDocumentsLambda(
                viewModel = this@AgreementViewModel,
                creditDetails = creditDetails,
                customerName = customerName,
                customerAddress = address
            ), 3)
    }

    /**
     * Ignored unless documents are loaded; the index is stored as given, with no range check.
     */
    internal fun selectDocument(index: Int) {
        val currentState = uiState.value
        val docState = currentState.documentsUiState
        if (docState is LoadedDocumentsUiState) {
            val items = docState.documents
            uiState.value = CreditApplicationStepThreeUiState.copy(
                        uiState.value,
                        LoadedDocumentsUiState(
                            documents = items,
                            selectedDocument = index
                        ),
                        false, false, false, false, 1015
                    )
        }
    }

    /**
     * The mask 511 keeps the documents state and other flags, changing only the submitting flag.
     */
    internal fun setSubmitting(isSubmitting: Boolean) {
        uiState.value = CreditApplicationStepThreeUiState.copy(
                    uiState.value,
                    null,
                    false, false, false, isSubmitting, 511
                )
    }

    internal companion object {
        /**
         * The mask 767 keeps the documents state and other flags, changing only the processing
         * flag.
         */
        fun setProcessing(viewModel: AgreementViewModel, isProcessing: Boolean) {
            val flow = viewModel.uiState
            flow.value = CreditApplicationStepThreeUiState.copy(
                    flow.value, null, false, false, isProcessing, false, 767
                )
        }
    }
}
