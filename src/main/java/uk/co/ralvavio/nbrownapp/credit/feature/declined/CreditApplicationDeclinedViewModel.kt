/*
 * Holds a one-off UI state for the declined screen, carrying the given brand's display name.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import kotlinx.coroutines.flow.MutableStateFlow

class CreditApplicationDeclinedViewModel(brand: Brand) : ViewModel() {
    val uiState = MutableStateFlow(DeclinedUiState(brand.displayName))
}
