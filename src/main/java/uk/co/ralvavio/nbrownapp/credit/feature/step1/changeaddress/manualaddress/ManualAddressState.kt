package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * The address being entered on the manual address form.
 */
data class ManualAddressState(val address: Address)
