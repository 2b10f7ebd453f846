package com.raltevo.android.vhbuildertools.addresscallbacks

import com.raltevo.android.vhbuildertools.addresslist.AddressItem

/**
 * Receives the address list's row actions: a selection change and a tap on a row's edit button.
 */
interface AddressInteractor {
    fun addressSelected(event: AddressEvent)

    fun editAddress(item: AddressItem)
}
