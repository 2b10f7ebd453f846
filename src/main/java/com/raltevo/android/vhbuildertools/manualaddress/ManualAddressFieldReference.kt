/*
 * Passes each field and value from a field-change callback, such as ManualAddressFieldForwarder's,
 * unchanged to the view model's onManualAddressFieldChange.
 */
package com.raltevo.android.vhbuildertools.manualaddress

import com.raltevo.android.vhbuildertools.manualaddress.AddressField

class ManualAddressFieldReference(private val receiver: ManualAddressViewModel) : (AddressField, String) -> Unit {

        override operator fun invoke(fieldName: AddressField, fieldValue: String) {
            receiver.onManualAddressFieldChange(fieldName, fieldValue)
        }
    }
