package com.raltevo.android.vhbuildertools.addresslist

import com.raltevo.android.vhbuildertools.address5.AddressDetails3

/**
 * One address in the address book list: its id ("-1" for the account address), whether it is the
 * selected one, the recipient's name and the address itself.
 */
class AddressItem(
    val id: String,
    var isSelected: Boolean,
    val recipient: String,
    val address: AddressDetails3
)
