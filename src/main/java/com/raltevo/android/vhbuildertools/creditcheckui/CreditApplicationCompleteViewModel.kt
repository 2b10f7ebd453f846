/*
 * Builds the credit complete screen's state once, while the view model is being constructed. It
 * uses the credit check response from the saved navigation arguments and the brand's display name.
 * The result sits in a state flow that the screen collects.
 */
package com.raltevo.android.vhbuildertools.creditcheckui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.creditnavtypes.CreditCheckResponseNavType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

class CreditApplicationCompleteViewModel(
    brand: Brand,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val uiState: StateFlow<CreditApplicationCompleteUiState>

    init {
        // Fails fast: a missing 'creditCheckResponse' argument throws during construction, so the
        // view model cannot exist without a response.
        val creditCheckContainer = CreditCheckContainer(
            CreditCheckResponseNavType.get(savedStateHandle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        )
        val creditCheckResponse = creditCheckContainer.creditCheckResponse
        val creditStatus = creditCheckResponse.status
        // Only an assumed pass marks the limit. A limit that prints as 500 gives "£500*" for
        // ASSUMED_PASS and "£500" for PASS or FAIL.
        val asteriskString = if (creditStatus == CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS) "*" else ""
        val creditLimit = "£${creditCheckResponse.creditLimit}$asteriskString"
        val creditBrandName = brand.displayName
        val apr = creditCheckResponse.variableApr
        // isCheckoutJourney is fixed to true here, so this state always selects the continue
        // checkout button.
        uiState = MutableStateFlow(
            CreditApplicationCompleteUiState(
                creditStatus = creditStatus,
                creditLimit = creditLimit,
                apr = apr,
                creditBrandName = creditBrandName,
                isCheckoutJourney = true,
            )
        )
    }
}
