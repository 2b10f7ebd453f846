package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.addresslist.AddressItem

/**
 * The address list's order: the account address ("-1") first, then the saved addresses in the
 * order the service gives them (the sort is stable).
 */
class AddressComparator : Comparator<AddressItem> {
    override fun compare(a: AddressItem, b: AddressItem): Int =
        (if (a.id == "-1") 0 else 1) - (if (b.id == "-1") 0 else 1)
}
