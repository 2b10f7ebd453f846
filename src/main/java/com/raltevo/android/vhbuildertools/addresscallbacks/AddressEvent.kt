package com.raltevo.android.vhbuildertools.addresscallbacks

import android.view.View
import com.raltevo.android.vhbuildertools.addresslist.AddressItem

/**
 * A selection change in the address list: the item and its position, and the row view that was
 * tapped.
 */
class AddressEvent(
    val item: AddressItem,
    val position: Int,
    val selectedView: View,
)
