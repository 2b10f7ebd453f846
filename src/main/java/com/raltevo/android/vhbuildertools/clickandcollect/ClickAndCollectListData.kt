/*
 * Describes one parcel shop entry of a click-and-collect list: its id, image id and address, plus
 * display strings. Only isSelected can change after construction.
 */
package com.raltevo.android.vhbuildertools.clickandcollect

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

data class ClickAndCollectListData(
    val id: String,
    var isSelected: Boolean,
    val distanceMiles: String,
    val shopName: String,
    val shopImageId: Int,
    val address: ParcelShop.ParcelShopAddress,
    val openingDatetimeDisplay: String,
    val openingDatetimeRead: String
) : Serializable
