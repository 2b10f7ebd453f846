package com.raltevo.android.vhbuildertools.clickandcollect

import androidx.lifecycle.d0
import com.raltevo.android.vhbuildertools.address.AddressApi
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import androidx.lifecycle.MutableLiveData
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult

/**
 * Most fields are backed by saved state under "cc_" keys, so their values come back after the
 * process is recreated. isLoading and the observables created here start fresh.
 */
class ClickAndCollectViewModel(val savedState: d0) {
    //feature preference
    val featureAvailable = savedState.d("cc_featureAvailable", false, true)
    val featureSubText = savedState.d("cc_featureSubText", "", true)

    //searching
    val postcodeSearchInput = savedState.d("cc_postcodeSearchInput", "", true)
    val resultsLiveData = MutableLiveData<CharSequence?>()
    val noResultFound = savedState.d("cc_noResultFound", "", true)
    val resultPostCode = savedState.d("cc_resultPostCode", "", true)
    /**
     * The plain vars are only read from saved state here; assigning them later does not write them
     * back.
     */
    var searchResult: ClickAndCollectSearchResult? = savedState.b("cc_searchResult")

    //map select store name
    val mapDetailsShopName = savedState.d("cc_mapDetailsShopName", "", true)

    val mapDetailsDistanceMiles = savedState.d("cc_mapDetailsDistanceMiles", "", true)
    val mapDetailsFullAddress = savedState.d("cc_mapDetailsFullAddress", "", true)
    val mapDetailsOpeningDateTimeDisplay = savedState.d("cc_mapDetailsOpeningDateTimeDisplay", "", true)
    val mapDetailsOpeningTimeRead = savedState.d("cc_mapDetailsOpeningTimeRead", "", true)
    val mapDetailsIconText = savedState.d("cc_mapDetailsIconText", "", true)

    val tabSelectedPos = savedState.d("cc_tabSelectedPos", 0, true)

    //text resource
    val tryAnotherPostcode = savedState.d("cc_tryAnotherPostcode", "", true)
    val enterPostcodeTitle = savedState.d("cc_enterPostcodeTitle", "", true)
    val enterPostcodeError = savedState.d("cc_enterPostcodeError", "", true)

    // state of auto search has already performed
    val autoSearchAlready = savedState.d("cc_autoSearchAlready", false, true)

    // next day feature enabled
    val featureNextDayEnabled = savedState.d("cc_featureNextDayEnabled", false, true)

    val isExpress = savedState.d("cc_isExpress", false, true)
    //use my location
    var useMyLocation: Boolean = savedState.b("cc_useMyLocation") ?: false
    //selected Address
    var selectedAddress: ParcelShop.ParcelShopAddress? = savedState.b("cc_selectedAddress")
    var selectedShopId: String? = savedState.b("cc_selectedShopId")
    var isLoading: Boolean = false
    var isNearest: Boolean = savedState.b("cc_isNearest") ?: false
    val autoSearchTrigger = MutableLiveData(false)
    val navigationEvents = MutableLiveData<Event<ClickAndCollectNavEvent>>()
    val alertEvents = MutableLiveData<Event<Boolean>>()

    /**
     * Restores the results heading from saved state, converting the stored HTML back into text.
     */
    init {
        savedState.b<String>("cc_resultFor")?.also {
            resultsLiveData.value = HtmlHelper.fromHtmlTrimmed(it, null)
        }
    }

    /**
     * Raises the alert at most once per saved-state lifetime, because the flag is set before the
     * event is posted.
     */
    fun autoSearchOnce() {
        if (autoSearchAlready.d() == false) {
            autoSearchAlready.k(true)
            alertEvents.value = Event(true)
        }
    }

    /**
     * Both shop and position are needed; if either is null, all map details and the selection are
     * cleared.
     */
    fun updateSelectedShop(shop: ClickAndCollectListData?, position: Int?) {
        if (shop != null && position != null) {
            mapDetailsShopName.k(shop.shopName)
            mapDetailsDistanceMiles.k(shop.distanceMiles)
            mapDetailsFullAddress.k(AddressApi.fullAddress(shop.address))
            mapDetailsOpeningDateTimeDisplay.k(shop.openingDatetimeDisplay)
            mapDetailsOpeningTimeRead.k(shop.openingDatetimeRead)
            // The position is zero-based, so the first shop shows the label "1".
            mapDetailsIconText.k((position + 1).toString())
            selectedAddress = shop.address
            selectedShopId = shop.id
        } else {
            // Clear the previous shop details if no shop is selected or valid shop are not available
            mapDetailsShopName.k("")
            mapDetailsDistanceMiles.k("")
            mapDetailsFullAddress.k("")
            mapDetailsOpeningDateTimeDisplay.k("")
            mapDetailsOpeningTimeRead.k("")
            mapDetailsIconText.k("")
            selectedAddress = null
            selectedShopId = null
        }
    }

    companion object {

    }
}
