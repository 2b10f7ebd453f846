/*
 * Holds the manual address form state in a state flow, starting from an Address built with ten
 * empty-string arguments.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.utils.Address

class ManualAddressViewModel : ViewModel() {

    val addressState = MutableStateFlow(ManualAddressState(address = Address("", "", "", "", "", "", "", "", "", "")))

}
