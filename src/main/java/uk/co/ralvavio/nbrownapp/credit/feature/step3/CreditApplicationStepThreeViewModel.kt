/*
 * Drives step three of the credit application: it builds the initial state from the navigation
 * arguments and the brand, and it fetches agreement documents as soon as the view model is
 * created. Documents move from DocumentsLoadingState to DocumentsLoadedState when the repository
 * call succeeds. selectDocument acts only once documents are loaded, and then replaces the
 * selected index. setLoading sets the isLoading flag apart from document loading.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.brands.Brand
import creditcheck.CreditCheckStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.auth.data.AuthRepository
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepository
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

class CreditApplicationStepThreeViewModel(
    private val creditRepo: CreditRepository,
    private val authRepo: AuthRepository,
    brand: Brand,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = savedStateHandle.navArgs<CreditApplicationStepThreeArgs>()

    val state: MutableStateFlow<CreditApplicationStepThreeState> = MutableStateFlow(
        CreditApplicationStepThreeState(
            applicationId = args.applicationId,
            creditCheckResponseStatus = args.creditCheckResponse.status,
            brand = brand.name,
            documents = DocumentsLoadingState(false),
            amount = args.creditCheckResponse.amount.let {
                // A response with status ASSUMED_PASS gets an asterisk, so an amount of 1000 shows
                // as "£1000*"; any other status shows "£1000".
                val assumedPassSuffix = if (args.creditCheckResponse.status == CreditCheckStatus.ASSUMED_PASS) {
                    "*"
                } else {
                    ""
                }
                "£$it$assumedPassSuffix"
            },
            interestRate = "${args.creditCheckResponse.interestRate}%",
            false,
            false,
            false,
            isLoading = false
        )
    )

    /**
     * These shared flows have no replay, so a value emitted while no collector is subscribed is
     * dropped.
     */
    val events = MutableSharedFlow<CreditApplicationStepThreeEvent>()
    val actions = MutableSharedFlow<CreditApplicationStepThreeAction>()

    var currentPosition: Int = 0

    /**
     * Starts the document fetch at construction, before any UI has subscribed to state.
     */
    init {
        fetchDocuments()
    }

    fun fetchDocuments() {
        val applicationId = args.applicationId
        // Copies the ten address lines from the arguments into the request shape the repository
        // takes.
        val address = GetAgreementDocumentRequest.Address(
            addressLine1 = args.address.line1,
            addressLine2 = args.address.line2,
            addressLine3 = args.address.line3,
            addressLine4 = args.address.line4,
            addressLine5 = args.address.line5,
            addressLine6 = args.address.line6,
            addressLine7 = args.address.line7,
            addressLine8 = args.address.line8,
            addressLine9 = args.address.line9,
            addressLine10 = args.address.line10
        )
        val creditDetails = CreditDetails(
            amount = args.creditCheckResponse.amount,
            reference = args.creditCheckResponse.reference,
            apr = args.creditCheckResponse.interestRate
        )
        // Resets documents to the loading state, so a repeat fetch clears any list and selection
        // loaded earlier.
        state.value = state.value.copy(documents = DocumentsLoadingState(false))
        viewModelScope.launch {
            // If this call throws, the error is caught and the state stays not-loaded.
            try {
                val documents = creditRepo.getAgreementDocuments(applicationId, creditDetails, address)
                // The selection restarts at the first document each time a fetch succeeds.
                state.value = state.value.copy(documents = DocumentsLoadedState(documents, selectedIndex = 0))
            } catch (e: CancellationException) {
                // Rethrows cancellation so the coroutine stops when viewModelScope is cancelled;
                // otherwise the generic catch below would swallow it.
                throw e
            } catch (e: Exception) {
            }
        }
    }

    fun selectDocument(position: Int) {
        val documents = state.value.documents
        // Does nothing while documents are still loading; the position is stored exactly as given.
        if (documents is DocumentsLoadedState) {
            state.value = state.value.copy(
                documents = DocumentsLoadedState(documents.documents, selectedIndex = position)
            )
        }
    }

    internal fun setLoading(isLoading: Boolean) {
        state.value = state.value.copy(isLoading = isLoading)
    }

}
