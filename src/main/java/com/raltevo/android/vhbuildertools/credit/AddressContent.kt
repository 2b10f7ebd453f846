/*
 * Renders a postal address as a column of text lines, one per non-empty part and always ending
 * with the postcode. The column's semantics are merged so accessibility services read the address
 * as one item.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import uk.co.ralvavio.nbrownapp.utils.Address

@Composable
fun AddressContent(address: Address) {
    Column(Modifier.semantics(mergeDescendants = true) { }) {
        // If any of flat number, house number or house name is set, the first line is the
        // formatted prefix joined directly to addressLine1, with no separator added here.
        if (address.flatNumber.isNullOrEmpty().not() || address.houseNumber.isNullOrEmpty()
                .not() || address.houseName.isNullOrEmpty().not()
        ) {
            Text(address.format() + address.addressLine1)
        } else {
            Text(address.addressLine1)
        }
        val addressLine2 = address.addressLine2
        if (!addressLine2.isNullOrEmpty()) {
            Text(text = addressLine2)
        }
        val addressLine3 = address.addressLine3
        if (!addressLine3.isNullOrEmpty()) {
            Text(text = addressLine3)
        }
        if (address.town.isNotEmpty()) {
            Text(text = address.town)
        }
        val county = address.county
        if (!county.isNullOrEmpty()) {
            Text(text = county)
        }
        Text(text = address.postcode)
    }
}
