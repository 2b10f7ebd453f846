package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import kotlinx.coroutines.flow.MutableStateFlow

class CreditApplicationStepTwoViewModel(brand: Brand, savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Arguments are read once from the saved state, so the values survive process recreation.
     */
    private val args = savedStateHandle.navArgs<CreditApplicationStepTwoArgs>()

    val uiState = MutableStateFlow(
        CreditApplicationStepTwoState(
            brand = brand.name,
            creditAmount = "£${args.creditResponse.amount}",
            status = CreditApplicationStepTwoStatus.NONE,
            false
        )
    )

}
