package com.raltevo.android.vhbuildertools.manualaddress

import com.raltevo.android.vhbuildertools.manualaddress.AddressField as ManualAddressField

/**
 * Binds a field update directly to the view model's setter.
 */
class ManualAddressFieldReference(private val receiver: ManualAddressViewModel) : (ManualAddressField, String) -> Unit {

        override operator fun invoke(fieldName: ManualAddressField, fieldValue: String) {
            receiver.onManualAddressFieldChange(fieldName, fieldValue)
        }
    }
