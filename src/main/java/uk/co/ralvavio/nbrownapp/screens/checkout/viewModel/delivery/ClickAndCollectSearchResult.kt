package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery

import android.os.Parcelable
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectNavEvent
import kotlinx.parcelize.Parcelize
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/**
 * A collection point search: where it was searched (location and/or postcode) and the parcel shops
 * found. Kept in saved state by the click and collect view model.
 */
@Parcelize
data class ClickAndCollectSearchResult(
    val latitude: Double?,
    val longitude: Double?,
    val postcode: String,
    val parcelShops: List<ParcelShop>,
) : Parcelable, ClickAndCollectNavEvent
