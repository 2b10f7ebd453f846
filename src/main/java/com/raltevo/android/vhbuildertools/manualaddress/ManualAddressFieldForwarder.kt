package com.raltevo.android.vhbuildertools.manualaddress

import com.raltevo.android.vhbuildertools.manualaddress.AddressField

// The kind selects the address field that the new value is reported for.
class ManualAddressFieldForwarder(
    private val callback: (AddressField, String) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> callback(AddressField.POSTCODE, value as String)
            // A null house number is reported as the text "null", because toString on a null Int?
            // returns that.
            1 -> callback(AddressField.HOUSE_NUMBER, (value as Int?).toString())
            2 -> callback(AddressField.HOUSE_NAME, value as String)
            3 -> callback(AddressField.FLAT_NUMBER, value as String)
            4 -> callback(AddressField.ADDRESS_LINE_1, value as String)
            5 -> callback(AddressField.ADDRESS_LINE_2, value as String)
            else -> callback(AddressField.TOWN, value as String)
        }
    }
}
