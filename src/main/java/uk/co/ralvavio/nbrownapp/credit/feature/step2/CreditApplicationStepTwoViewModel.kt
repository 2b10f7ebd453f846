/*
 * Seeds the step-two UI state from the brand and the navigation arguments kept in the
 * SavedStateHandle. The flow starts with no credit limit option chosen and a false flag, and
 * nothing in this class changes it afterwards.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.credit2.CreditApplicationStepTwoArgs
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitOption
import com.ramcosta.composedestinations.generated.credit.navArgs
import kotlinx.coroutines.flow.MutableStateFlow

class CreditApplicationStepTwoViewModel(brand: Brand, savedStateHandle: SavedStateHandle) : ViewModel() {

    val args = savedStateHandle.navArgs<CreditApplicationStepTwoArgs>()

    val uiState = MutableStateFlow(
        CreditApplicationStepTwoState(
            brand = brand.name,
            creditAmount = "£${args.creditCheckResponse.creditLimit}",
            status = CreditLimitOption.NONE,
            false
        )
    )

}
