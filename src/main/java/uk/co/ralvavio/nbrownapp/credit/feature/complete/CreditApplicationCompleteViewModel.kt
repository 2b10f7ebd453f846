/*
 * Builds the credit-application-complete screen state once, at creation, from the credit check
 * response and the brand's display name; this class never changes the state afterwards.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.raltevo.android.vhbuildertools.brands.Brand

import creditcheck.CreditCheckStatus

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.n0_2

@HiltViewModel
internal class CreditApplicationCompleteViewModel @Inject constructor(
    brand: Brand,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val state: MutableStateFlow<CreditApplicationCompleteUiState>

    init {
        val creditCheckResponse = n0_2.N2(CreditApplicationCompleteNavArgs::class.java, savedStateHandle)
            .creditCheckResponse
        val status = creditCheckResponse.status
        // Assumed passes are marked with an asterisk after the amount
        val suffix = if (status == CreditCheckStatus.ASSUMED_PASS) "*" else ""
        // For example, a limit of 500 with ASSUMED_PASS gives "£500*", and any other status gives
        // "£500".
        val creditLimit = "\u00a3${creditCheckResponse.creditLimit}$suffix"
        val brandName = brand.displayName
        val reference = creditCheckResponse.reference
        // The UiState arguments are positional, so status, limit, reference and brand name must
        // stay in this order.
        state = MutableStateFlow(
            CreditApplicationCompleteUiState(status, creditLimit, reference, brandName, true)
        )
    }
}
